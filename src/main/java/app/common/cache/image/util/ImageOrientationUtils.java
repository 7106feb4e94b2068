package app.common.cache.image.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * A photo's rotation from its EXIF orientation tag, in degrees clockwise (0, 90, 180 or 270).
 */
public final class ImageOrientationUtils {

    /**
     * 0 when the file has no tag or can't be read.
     */
    public static int readOrientation(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * True when the stored picture lies on its side (90 or 270), so that it shows with width and
     * height swapped.
     */
    public static boolean isUpright(int orientation) {
        return orientation % 180 != 0;
    }

    /**
     * The bitmap turned by the degrees; null or an unturned bitmap is given back as it is.
     */
    public static Bitmap applyOrientation(Bitmap bitmap, int orientation) {
        if (bitmap == null || orientation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
