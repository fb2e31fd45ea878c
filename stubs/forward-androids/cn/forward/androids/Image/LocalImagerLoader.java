// Stand-in for the forward androids library (cn.forward.androids): its image loaders.
package cn.forward.androids.Image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Reads pictures from local file paths, scaled down to about the view's size. */
public class LocalImagerLoader extends ImageLoader {
    public LocalImagerLoader(Context context) {
        super(context);
    }

    @Override
    public boolean canLoad(String uri) {
        return uri != null && (!uri.contains("://") || uri.startsWith("file://"));
    }

    @Override
    protected Bitmap loadBitmap(String uri, int width, int height) {
        String path = uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
