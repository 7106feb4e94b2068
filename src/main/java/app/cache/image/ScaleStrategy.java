package app.cache.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a file scaled to a box: CENTER_INSIDE fits the whole picture inside it, and
 * CENTER_CROP_TRANSPARENT covers it, leaving what overflows to be cut when it is centred.
 */
public enum ScaleStrategy implements BitmapLoader {
    CENTER_INSIDE(false),
    CENTER_CROP_TRANSPARENT(true);

    private final boolean cover;

    ScaleStrategy(boolean cover) {
        this.cover = cover;
    }

    @Override
    public Bitmap load(String path, int w, int h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0 || w <= 0 || h <= 0) {
            return null;
        }
        float wr = (float) w / options.outWidth;
        float hr = (float) h / options.outHeight;
        float scale = cover ? Math.max(wr, hr) : Math.min(wr, hr);
        // Subsampling by powers of two while the picture stays at least the wanted size.
        options.inSampleSize = 1;
        while (options.outWidth * scale * options.inSampleSize * 2 <= options.outWidth
                && options.outHeight * scale * options.inSampleSize * 2 <= options.outHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }
}
