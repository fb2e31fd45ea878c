package com.fenvatia.imageselector.tool;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows a local or remote picture in an image view, decoded at most size x size pixels and
 * center-cropped (the selector's thumbnails and previews).
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView imageView, String path, int size) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop();
        if (size > 0) {
            options = options.override(size, size);
        }
        Glide.with(imageView).load(path).apply(options).into(imageView);
    }
}
