// Stand-in for the forward androids library (cn.forward.androids): its image loaders.
package cn.forward.androids.Image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures off the main thread into views (an ImageView's picture, another view's
 * background), showing a loading drawable meanwhile and a failed drawable on error. This one reads
 * http(s) addresses.
 */
public class ImageLoader {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    protected final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LruCache<String, Bitmap> memoryCache = new LruCache<>(4 * 1024 * 1024);
    private Drawable loadingDrawable;
    private Drawable failedDrawable;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    void setMemoryCache(LruCache<String, Bitmap> memoryCache) {
        this.memoryCache = memoryCache;
    }

    public void setLoadingDrawable(Drawable drawable) {
        this.loadingDrawable = drawable;
    }

    public void setFailedDrawable(Drawable drawable) {
        this.failedDrawable = drawable;
    }

    /** Whether this loader reads the given address. */
    public boolean canLoad(String uri) {
        return uri != null && (uri.startsWith("http://") || uri.startsWith("https://"));
    }

    /** Reads the picture, scaled down to about the given size (0: any size); null on failure. */
    protected Bitmap loadBitmap(String uri, int width, int height) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } finally {
            connection.disconnect();
        }
    }

    public void display(final View view, final String uri) {
        view.setTag(uri);
        Bitmap cached = uri == null ? null : memoryCache.get(uri);
        if (cached != null) {
            show(view, new BitmapDrawable(context.getResources(), cached));
            return;
        }
        show(view, loadingDrawable);
        final int width = view.getWidth();
        final int height = view.getHeight();
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = uri == null ? null : loadBitmap(uri, width, height);
            } catch (Exception ignored) {
                // shown as failed below
            }
            if (bitmap != null) {
                memoryCache.put(uri, bitmap);
            }
            final Bitmap result = bitmap;
            mainHandler.post(() -> {
                if (uri != null && !uri.equals(view.getTag())) {
                    return; // the view shows another picture by now
                }
                show(view, result != null ? new BitmapDrawable(context.getResources(), result) : failedDrawable);
            });
        });
    }

    private static void show(View view, Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }
}
