/*
 * Sizes and shows a tip's banner once a Fresco bitmap request delivers a decoded image. On a
 * result, it reads the task's tip view and scales the bitmap by its longer side to the view's
 * measured size. It writes that size into the banner image's layout params, loads the tip's URL
 * into the banner and shows the root. Failures are only logged.
 */
package com.fenvatia.haoqing.ui.view;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

class ImageLoadSubscriber extends BaseBitmapDataSubscriber {
    final ImageLoadTask task;

    ImageLoadSubscriber(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {
        Log.e("mira", "findTab onFailureImpl ");
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // Any missing piece ends the call silently, so the root keeps whatever visibility it had.
        if (task.anchor == null
                || task.tipView.getRoot() == null
                || task.tipView.getBannerImage() == null
                || bitmap == null) {
            return;
        }

        Log.d("mira", "findTab bitmap width =  test!!!!!!!!!!" );
        Log.d("mira", "findTab bitmap width =  " + bitmap.getWidth() + " hight = " + bitmap.getHeight() );
        int width;
        int height;
        // A bitmap that fits both measured dimensions keeps its own size.
        if (bitmap.getWidth() <= task.tipView.getMeasuredWidth() && bitmap.getHeight() <= task.tipView.getMeasuredHeight()) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } else {
            // For example, 400x200 into a 300-wide view gives 300x150; the short side can still
            // exceed the view, and square bitmaps take the height branch.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                width = task.tipView.getMeasuredWidth();
                height = (int) ((bitmap.getHeight() * 1f / bitmap.getWidth() * 1f) * task.tipView.getMeasuredWidth());
            } else {
                height = task.tipView.getMeasuredHeight();
                width = (int) ((bitmap.getWidth() * 1f / bitmap.getHeight() * 1f) * task.tipView.getMeasuredHeight());
            }
        }
        ViewGroup.LayoutParams lp = task.tipView.getBannerImage().getLayoutParams();
        lp.height = height;
        lp.width = width;
        task.tipView.getBannerImage().setLayoutParams(lp);
        Log.d("mira", "findTab width =  " + width + " hight = " + height );
        // The bitmap only supplies dimensions; the banner fetches its image from the tip's URL.
        task.tipView.getBannerImage().loadImage(task.tipView.getTipBean().getImgUrl());
        task.tipView.getRoot().setVisibility(View.VISIBLE);
    }
}
