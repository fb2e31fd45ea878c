package com.fenvatia.scale.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Older version's image loader (it stands nowhere else; written from GuideSetTrueNameActivity's
 * calls): loadImage fetches a picture through the program's image pipeline (Fresco, which keeps
 * its own cache) and hands the bitmap to the load listener on the main thread.
 */
public final class ImageHelper {

    private ImageHelper() {
    }

    /** Told of each picture loadImage fetched (bitmap null when it could not be had). */
    public interface LoadListener {
        void onLoaded(String url, @Nullable Bitmap bitmap);
    }

    public static final class ImageLoader {

        private static ImageLoader instance;

        private final Context context;
        private String cachePath;
        private LoadListener loadListener;

        private ImageLoader(Context context) {
            this.context = context;
        }

        public static synchronized ImageLoader getInstance(Context context) {
            if (instance == null) {
                instance = new ImageLoader(context.getApplicationContext());
            }
            return instance;
        }

        /** The older cache folder; the pipeline's own disk cache holds the pictures. */
        public void setCachePath(String cachePath) {
            this.cachePath = cachePath;
        }

        public void setLoadListener(LoadListener loadListener) {
            this.loadListener = loadListener;
        }

        public void loadImage(final String url) {
            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                    .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build(), context);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (loadListener != null) {
                        // The pipeline frees its bitmap once this returns, so the listener gets a copy.
                        loadListener.onLoaded(url, bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    if (loadListener != null) {
                        loadListener.onLoaded(url, null);
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }
}
