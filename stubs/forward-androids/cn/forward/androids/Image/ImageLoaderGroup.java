// Stand-in for the forward androids library (cn.forward.androids): its image loaders.
package cn.forward.androids.Image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Several loaders sharing one memory cache; each address goes to the first loader that reads it. */
public class ImageLoaderGroup {
    private final LruCache<String, Bitmap> memoryCache;
    private final ImageLoader defaultLoader;
    private final List<ImageLoader> loaders = new ArrayList<>();

    /** memoryCacheSize in bytes; diskCacheSize is not used (nothing is written to disk). */
    public ImageLoaderGroup(Context context, int memoryCacheSize, long diskCacheSize) {
        memoryCache = new LruCache<String, Bitmap>(Math.max(1, memoryCacheSize)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        defaultLoader = new ImageLoader(context);
        defaultLoader.setMemoryCache(memoryCache);
    }

    public void addImageLoader(ImageLoader loader) {
        loader.setMemoryCache(memoryCache);
        loaders.add(loader);
    }

    /** The loader used for addresses no added loader reads (http and https). */
    public ImageLoader getDefaultImageLoader() {
        return defaultLoader;
    }

    public void display(View view, String uri) {
        for (ImageLoader loader : loaders) {
            if (loader.canLoad(uri)) {
                loader.display(view, uri);
                return;
            }
        }
        defaultLoader.display(view, uri);
    }
}
