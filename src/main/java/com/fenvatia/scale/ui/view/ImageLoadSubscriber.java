/*
 * Receives the decoded bitmap fetched by ImageLoadTask and uses only its size to lay out the tip.
 * The image view is sized to the bitmap, or scaled down to fit the tip's measured bounds, and then
 * loads the ad URL itself. A right margin then moves the tip so its centre lines up with the
 * anchor's centre, and the tip is made visible. Failures are only logged, so the tip stays
 * invisible.
 */
package com.fenvatia.scale.ui.view;
import com.fenvatia.haoqing.ui.view.ImageLoadTask;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import app.date.DensityUtils;

class ImageLoadSubscriber extends BaseBitmapDataSubscriber {
    final ImageLoadTask imageLoadTask;

    ImageLoadSubscriber(ImageLoadTask imageLoadTask) {
        super();
        this.imageLoadTask = imageLoadTask;
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {
        Log.e("wenny", "findTab onFailureImpl ");
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // If any needed view is missing, nothing is laid out and the tip stays invisible.
        if (imageLoadTask.anchorView == null || imageLoadTask.homeFindTipView.rootView == null || imageLoadTask.homeFindTipView.imageView == null) {
            return;
        }
        if (bitmap != null) {
            int width = 0;
            int height = 0;
            Log.d("wenny", "findTab bitmap width =  test!!!!!!!!!!");
            Log.d("wenny", "findTab bitmap width =  " + bitmap.getWidth() + " hight = " + bitmap.getHeight());
            // A bitmap that fits both measured dimensions keeps its natural size.
            if (bitmap.getWidth() <= imageLoadTask.homeFindTipView.getMeasuredWidth() && bitmap.getHeight() <= imageLoadTask.homeFindTipView.getMeasuredHeight()) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            } else {
                // 宽大于高的缩放到控件宽
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    width = imageLoadTask.homeFindTipView.getMeasuredWidth();
                    // Aspect ratio is kept. Example: a 600x300 bitmap in a tip 300 wide gives
                    // width 300 and height 300/600*300 = 150.
                    height = (int) (1.0f * bitmap.getHeight() / bitmap.getWidth() * 1.0f * imageLoadTask.homeFindTipView.getMeasuredWidth());
                } else {
                    // Square or tall bitmaps scale to the tip's height. Example: 300x600 in a tip
                    // 200 high gives height 200 and width 100.
                    height = imageLoadTask.homeFindTipView.getMeasuredHeight();
                    width = (int) (1.0f * bitmap.getWidth() / bitmap.getHeight() * 1.0f * imageLoadTask.homeFindTipView.getMeasuredHeight());
                }
            }

            // The existing params are changed in place and set back, which requests a new layout.
            ViewGroup.LayoutParams layoutParams = imageLoadTask.homeFindTipView.imageView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            imageLoadTask.homeFindTipView.imageView.setLayoutParams(layoutParams);
            Log.d("wenny", "findTab width =  " + width + " hight = " + height);
            imageLoadTask.homeFindTipView.imageView.setImageUrl(imageLoadTask.homeFindTipView.adBean.getImgUrl());
            int[] xy = new int[2];
            imageLoadTask.anchorView.getLocationOnScreen(xy);
            // cX is the anchor's horizontal centre in screen coordinates.
            int cX = xy[0] + imageLoadTask.anchorView.getMeasuredWidth() / 2;
            // The cast requires the tip's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageLoadTask.homeFindTipView.rootView.getLayoutParams();
            // Example: screen 1080, anchor at x 800 with width 100, so cX = 850; a tip 300 wide
            // gives margin 1080 - 850 - 150 = 80. The tip then spans 700..1000, centred on 850, if
            // it is right-aligned in a parent as wide as the screen.
            lp.rightMargin = DensityUtils.getScreenWidth() - cX - imageLoadTask.homeFindTipView.getMeasuredWidth() / 2;
            imageLoadTask.homeFindTipView.rootView.setLayoutParams(lp);
            imageLoadTask.homeFindTipView.rootView.setVisibility(View.VISIBLE);
        }
    }
}
