/*
 * Produces a bitmap of exactly the requested size for a Photo and reuses results through the
 * shared BitmapCache, keyed by photo and size. On a miss it picks a scale strategy from the crop
 * mode and loads the image, swapping width and height for quarter turns. It then draws the image
 * onto a fresh ARGB_8888 bitmap filled with the placeholder colour, applying rotation, centring
 * and mirroring, and caches that result.
 */
package app.cache.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import app.cache.memory.BitmapCache;

import com.quatatro.common.photo.Photo;

public class ScaledBitmapLoader implements BitmapLoader {
    private Photo photo;

    public ScaledBitmapLoader(Photo photo) {
        this.photo = photo;
    }

    @Override
    public Bitmap load(String path, int w, int h) {
        if (photo == null) {
            return null;
        }
        
        Bitmap bitmap = null;
        String key = cacheKey(w, h);
        bitmap = BitmapCache.getInstance().get(key);
        // A recycled cached bitmap counts as a miss and is reloaded.
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        
        BitmapLoader loader = chooseScaleType();
        
        // a photo turned a quarter or three quarters is loaded with swapped dimensions
        if ((photo.getRotation() % 180) == 0) {
            bitmap = loader.load(path, w, h);
        } else {
            bitmap = loader.load(path, h, w);
        }
        
        if (bitmap != null) {
            bitmap = fitBitmap(bitmap, w, h);
            BitmapCache.getInstance().put(key, bitmap);
        }
        
        return bitmap;
    }
    
    /**
     * The key is the photo's string form plus the size, for example "P_640_480", so distinct
     * photos need distinct toString results.
     */
    private String cacheKey(int width, int height) {
        StringBuilder sb = new StringBuilder();
        
        sb.append(photo.toString()).append("_")
            .append(width).append("_")
            .append(height);
        
        return sb.toString();
    }
    
    private BitmapLoader chooseScaleType() {
        if (photo.getCropMode() == Photo.CropMode.CENTER_INSIDE) {
            return ScaleStrategy.CENTER_INSIDE;
        }
        
        // Any crop mode other than CENTER_INSIDE uses the transparent centre-crop strategy.
        return ScaleStrategy.CENTER_CROP_TRANSPARENT;
    }
    
    private Bitmap fitBitmap(Bitmap src, int width, int height) {
        if (src == null || photo == null) {
            return src;
        }
        
        Matrix matrix = new Matrix();
        if (photo.getRotation() % 360 != 0) {
            int srcW = src.getWidth();
            int srcH = src.getHeight();
            matrix.postRotate(photo.getRotation(), srcW / 2, srcH / 2);
            // With a 480x640 source in a 640x480 result, rotating about (240,320) and then
            // shifting by (80,-80) puts the image centre at (320,240).
            matrix.postTranslate((width - srcW) / 2, (height - srcH) / 2);
        } else {
            matrix.postTranslate((width - src.getWidth()) / 2, (height - src.getHeight()) / 2);
        }
        
        if (photo.isMirror()) {
            // Mirroring flips horizontally about the output's vertical centre line, after rotation
            // and centring.
            matrix.postScale(-1.0f, 1.0f, width / 2, height / 2);
        }
        
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(photo.getPlaceholderColor());
        canvas.drawBitmap(src, matrix, null);

        return result;
    }
}
