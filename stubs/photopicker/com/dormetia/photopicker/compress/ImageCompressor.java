// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): compresses pictures into the cache, off the
// main thread (scaled to fit the options' size, JPEG at their quality), and tells the listener on the
// main thread.
package com.dormetia.photopicker.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageCompressor {
    private final Context context;
    private final CompressConfig config;
    private final ArrayList<TImage> images;
    private final CompressCallbacks.OnCompressListener listener;

    private ImageCompressor(Context context, CompressConfig config, ArrayList<TImage> images,
                            CompressCallbacks.OnCompressListener listener) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.images = images;
        this.listener = listener;
    }

    public static ImageCompressor compress(Context context, CompressConfig config, ArrayList<TImage> images,
                                           CompressCallbacks.OnCompressListener listener) {
        return new ImageCompressor(context, config, images, listener);
    }

    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String error = null;
            for (TImage image : images) {
                try {
                    image.setCompressPath(compress(image.getOriginalPath()));
                    image.setCompressed(true);
                } catch (Exception e) {
                    error = e.getMessage() == null ? e.toString() : e.getMessage();
                    break;
                }
            }
            String failure = error;
            main.post(() -> {
                if (failure == null) {
                    listener.onSuccess(images);
                } else {
                    listener.onFail(images, failure);
                }
            });
        }, "image-compressor").start();
    }

    private String compress(String path) throws Exception {
        LubanOptions options = config.getLubanOptions();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("not a picture: " + path);
        }
        int sample = 1;
        while ((options.getMaxWidth() > 0 && bounds.outWidth / (sample * 2) >= options.getMaxWidth())
                || (options.getMaxHeight() > 0 && bounds.outHeight / (sample * 2) >= options.getMaxHeight())) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        float scale = 1f;
        if (options.getMaxWidth() > 0) {
            scale = Math.min(scale, options.getMaxWidth() / (float) bitmap.getWidth());
        }
        if (options.getMaxHeight() > 0) {
            scale = Math.min(scale, options.getMaxHeight() / (float) bitmap.getHeight());
        }
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, options.getQuality(), stream);
        } finally {
            bitmap.recycle();
        }
        if (!config.isReserveRaw()) {
            new File(path).delete();
        }
        return out.getAbsolutePath();
    }
}
