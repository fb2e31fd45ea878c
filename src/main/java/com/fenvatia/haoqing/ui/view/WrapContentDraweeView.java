/*
 * Sizes an image view to the picture it loads. setImageURI builds a pipeline controller that
 * carries controllerListener2. Once an intermediate or final image arrives, applyImageInfo sets
 * the aspect ratio and replaces the layout width and height. The new size is the image's pixel
 * size scaled by scaledDensity / 3.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public class WrapContentDraweeView extends ImageDraweeView {

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WrapContentDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }


    public void applyImageInfo(@Nullable ImageInfo imageInfo) {
        if (imageInfo != null) {
            // Width over height, so a 300 x 150 image gives 2.0.
            this.setAspectRatio((float) imageInfo.getWidth() / (float) imageInfo.getHeight());
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            // Example: a 300 x 150 image becomes 300 x 150 px at scaledDensity 3 and 200 x 100 px
            // at scaledDensity 2. The int casts drop any fraction.
            float sc = this.getResources().getDisplayMetrics().scaledDensity / 3.0F;
            if (layoutParams != null) {
                layoutParams.width = (int) ((float) imageInfo.getWidth() * sc);
                layoutParams.height = (int) ((float) imageInfo.getHeight() * sc);
            } else {
                // Without existing params, a plain ViewGroup.LayoutParams is created, which
                // setLayoutParams then attaches.
                layoutParams = new ViewGroup.LayoutParams((int) ((float) imageInfo.getWidth() * sc), (int) ((float) imageInfo.getHeight() * sc));
            }

            this.setLayoutParams(layoutParams);
        }

    }

    public final ControllerListener controllerListener2 = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            applyImageInfo(imageInfo);
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            // Progressive intermediate images resize the view too, so its size can change again
            // when the final image arrives.
            applyImageInfo(imageInfo);
        }
    };

    @Override
    public void setImageURI(@Nullable Uri uri, @Nullable Object callerContext) {

        // This listener replaces any listener set earlier on the builder. Passing the current
        // controller as the old one lets the builder reuse it where possible.
        PipelineDraweeControllerBuilder builder =
                ((PipelineDraweeControllerBuilder) getControllerBuilder())
                        .setControllerListener(controllerListener2)
                        .setCallerContext(callerContext);

        DraweeController controller =
                builder.setUri(uri)
                        .setOldController(getController())
                        .build();

        setController(controller);

    }
}
