// Stand-in for the ly fastdevelop utility library (com.ly.fastdevelop).
package com.ly.fastdevelop.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from the web (or a local path) off the main thread, caching them in memory and in
 * a cache folder, and hands them to an image view or a listener on the main thread.
 */
public class ImageLoader {

    /** Told when loadBitmap is done; the bitmap is null when loading failed. */
    public interface OnLoadListener {
        void onLoadComplete(String url, Bitmap bitmap);
    }

    private static final LruCache<String, Bitmap> MEMORY = new LruCache<>(32);
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final File defaultCacheDir;
    private String cacheDir;
    private String savePath;
    private OnLoadListener onLoadListener;

    private ImageLoader(Context context) {
        defaultCacheDir = context.getApplicationContext().getCacheDir();
    }

    /** A loader of its own (settings and listener are per loader); the memory cache is shared. */
    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** Where loaded pictures are also saved as files (null: not saved). */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public void loadBitmap(final String url) {
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = load(url);
            mainHandler.post(() -> {
                if (onLoadListener != null) {
                    onLoadListener.onLoadComplete(url, bitmap);
                }
            });
        });
    }

    public void displayImage(final String url, final ImageView view, int loadingResId, final int failResId) {
        view.setTag(url);
        Bitmap cached = url == null ? null : MEMORY.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageResource(loadingResId);
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = load(url);
            mainHandler.post(() -> {
                if (url != null && !url.equals(view.getTag())) {
                    return; // the view shows another picture by now
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    view.setImageResource(failResId);
                }
            });
        });
    }

    private Bitmap load(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Bitmap bitmap = MEMORY.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        try {
            File file = cacheFile(url);
            if (!url.startsWith("http")) {
                file = new File(url);
            } else if (!file.exists()) {
                download(url, file);
            }
            bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap != null) {
                MEMORY.put(url, bitmap);
                if (savePath != null) {
                    File out = new File(savePath, file.getName() + ".png");
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    }
                }
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private File cacheFile(String url) {
        File dir = cacheDir != null ? new File(cacheDir) : defaultCacheDir;
        dir.mkdirs();
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    private static void download(String url, File target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        File tmp = new File(target.getPath() + ".tmp");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        if (!tmp.renameTo(target)) {
            throw new java.io.IOException("cannot store " + target);
        }
    }
}
