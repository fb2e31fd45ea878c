/*
 * Receives the decoded tip bitmap and fits its size to the tip view's measured bounds. It then
 * resizes the image view to match, loads the URL into it and makes the tip view visible. A failure
 * is only logged, and the tip stays hidden.
 */
package com.fenvatia.haoqing.ui.view;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

public class ImageSubscriber extends BaseBitmapDataSubscriber {

    public final ImageLoadTask task;

    public ImageSubscriber(ImageLoadTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {
        Log.e("tipdev", "findTab onFailureImpl ");
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // Without an anchor, or with a missing container, image view or bitmap, the result is
        // dropped and the tip stays hidden.
        if (task.anchor == null) {
            return;
        }

        if (HomeFindTipView.getContainer(task.tipView) == null ||
                HomeFindTipView.getImage(task.tipView) == null ||
                bitmap == null) {
            return;
        }

        Log.d("tipdev", "findTab bitmap width =  test!!!!!!!!!!");
        Log.d("tipdev", "findTab bitmap width =  " + bitmap.getWidth() + " hight = " + bitmap.getHeight());
        int width;
        int height;
            // 图片超出视图尺寸时按宽高比缩放
            if (bitmap.getWidth() > task.tipView.getMeasuredWidth() ||
                    bitmap.getHeight() > task.tipView.getMeasuredHeight()) {
                // A wider bitmap is fitted to the view's width with its aspect ratio kept:
                // 1000x500 in a 600x400 view gives width 600 and height (int)(0.5*600) = 300.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    width = task.tipView.getMeasuredWidth();
                    float ratio = (bitmap.getHeight() * 1.0f / bitmap.getWidth() * 1.0f);
                    height = (int) (ratio * task.tipView.getMeasuredWidth());
                } else {
                    // A bitmap at least as tall as it is wide is fitted to the view's height:
                    // 300x900 in a 600x400 view gives height 400 and width (int)(400/3) = 133.
                    height = task.tipView.getMeasuredHeight();
                    float ratio = (bitmap.getWidth() * 1.0f) / (bitmap.getHeight() * 1.0f);
                    width = (int) (ratio * task.tipView.getMeasuredHeight());
                }
            } else {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }



        // The params object is changed in place and then set back, so the view picks up the new
        // size.
        ViewGroup.LayoutParams layoutParams = HomeFindTipView.getImage(task.tipView).getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        HomeFindTipView.getImage(task.tipView).setLayoutParams(layoutParams);
        Log.d("tipdev", "findTab width =  " + width + " hight = " + height);
        // The bitmap here only drives the sizing; the image view fetches the same URL through its
        // own loadImage call.
        HomeFindTipView.getImage(task.tipView).loadImage(HomeFindTipView.getTipBean(task.tipView).getImgUrl());

        // The container is the tip view itself, so this shows the tip that renderTip left
        // INVISIBLE.
        HomeFindTipView.getContainer(task.tipView).setVisibility(View.VISIBLE);
    }
}
