/*
 * Wraps a Fresco SimpleDraweeView so callers can load an image by resource id or by URL. URLs on
 * the configured OSS hosts can be rewritten to ask the server for a resize to a given width, WebP
 * output and optional rounded corners. Each load builds a fresh pipeline controller and attaches
 * the listener last stored by setImageLoadCallback, so the callback must be set before the load it
 * should observe. The fluent setters change the drawee hierarchy (rounding, placeholder, failure
 * image) and return this for chaining.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import oss.upload.OssConfig;

/**
 * Fresco 的 SimpleDraweeView 的封装，优化图片加载和缩放
 *
 */
public class ImageDraweeView extends SimpleDraweeView {
    /**
     * Written only by setImageLoadCallback. Null means loads start with no listener. A new value
     * reaches only controllers built after it is set, not one already in place.
     */
    private ControllerListener controllerListener;

    public ImageDraweeView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public ImageDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public ImageDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public ImageDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Unlike the other constructors, this one leaves the background colour unchanged.
     */
    public ImageDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public void setImageResId(int resId) {
        setImageURI("res:///" + resId);
    }

    public void setImageUrl(String url) {
        // A new builder on every call, so nothing carries over from earlier loads except the
        // stored listener.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        if (controllerListener != null) {
            builder.setControllerListener(controllerListener);
        }
        DraweeController controller = builder.setUri(url).build();
        setController(controller);
    }

    /**
     * 加载 OSS 图片并自动裁剪缩放。
     * @param url 图片 url
     * @param size 期望大小
     */
    public void setImageUrlResized(String url, int size) {
        // Passing false keeps the rounded-corner step off; otherwise this matches
        // setImageUrlResizedRounded.
        String resizeUrl = buildResizeUrl(url, size, false);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        if (controllerListener != null) {
            builder.setControllerListener(controllerListener);
        }

        DraweeController controller = builder.setUri(resizeUrl).build();
        setController(controller);
    }

    /**
     * 加载 OSS 图片并自动裁剪缩放，可设置圆角。
     * @param url 图片 url
     * @param size 期望大小
     * @param roundCorner 是否设置圆角
     */
    public void setImageUrlResizedRounded(String url, int size, boolean roundCorner) {
        String resizeUrl = buildResizeUrl(url, size, roundCorner);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        if (controllerListener != null) {
            builder.setControllerListener(controllerListener);
        }

        DraweeController controller = builder.setUri(resizeUrl).build();
        setController(controller);
    }

    /**
     * Null passes straight through. A URL is rewritten only when one of the three OssConfig hosts
     * appears at an index above 0; any other URL comes back unchanged. The processing value joins
     * with '&' when a '?' already appears after the start, otherwise with '?'. Example: a plain
     * URL on one of those hosts with size 200 gains
     * "?x-oss-process=image/resize,w_200/quality,Q_90/format,webp".
     */
    public static String buildResizeUrl(String url, int size, boolean roundCorner) {
        if (url == null) {
            return url;
        }
        if (url.indexOf(OssConfig.OSS_HOST) > 0
                || url.indexOf(OssConfig.OSS_CDN_HOST) > 0
                || url.indexOf(OssConfig.OSS_IMAGE_HOST) > 0) {
            String append;
            if (url.lastIndexOf("?") > 0) {
                append = "&x-oss-process=image/resize,w_" + size + "/quality,Q_90/format,webp";
            } else {
                append = "?x-oss-process=image/resize,w_" + size + "/quality,Q_90/format,webp";
            }
            url += append;
            // The corner step is chained onto the same processing value after the format step.
            // r_15 is a fixed radius that does not depend on size.
            if (roundCorner) {
                url += "/rounded-corners,r_15";
            }
        }
        return url;
    }

    public static String appendWebpSuffix(String url) {
        // Appends a fixed suffix unconditionally, whatever the host or any existing query string.
        return url + "@4096-1ci.webp";
    }

    /**
     * 设置圆形，复用已有的 RoundingParams
     * @param isCircle 是否为圆形
     */
    public ImageDraweeView setRoundAsCircle(boolean isCircle) {
        GenericDraweeHierarchy hierarchy = getHierarchy ();
        RoundingParams roundingParams = null;
        // Reuses existing params so radii or borders set earlier survive and only the circle flag
        // changes. Setting the params back on the hierarchy applies the change.
        if (hierarchy.getRoundingParams () != null) {
            roundingParams = hierarchy.getRoundingParams ();
        } else {
            roundingParams = new RoundingParams ();
        }
        roundingParams.setRoundAsCircle (isCircle);
        hierarchy.setRoundingParams (roundingParams);
        return this;
    }

    /**
     * Only loads started after registration report here. The string passed as url is the id that
     * the controller listener receives.
     */
    public interface ImageLoadCallback {
        void onImageLoaded(String url, int width, int height);
        void onFailure(String url, Throwable throwable);
    }

    public ImageDraweeView setImageLoadCallback(final ImageLoadCallback callback) {
        // Replaces any earlier listener. A null callback still installs a listener, but it
        // forwards nothing.
        controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // Fresco may pass null imageInfo, so success is forwarded only when dimensions are
                // available.
                if (callback != null && imageInfo != null) {
                    callback.onImageLoaded(id, imageInfo.getWidth(), imageInfo.getHeight());
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (callback != null) {
                    callback.onFailure(id, throwable);
                }
            }

            @Override
            public void onSubmit(String id, Object callerContext) {
                super.onSubmit(id, callerContext);
            }
        };

        return this;
    }

    public ImageDraweeView setFailureImageRes(int res) {
        // -1 and 0 both mean "no image", so callers can pass a default. Any other value must be a
        // valid drawable id, or getDrawable throws Resources.NotFoundException.
        if (res != -1 && res != 0) {
            getHierarchy().setFailureImage(getResources().getDrawable(res));
        }

        return this;
    }

    public ImageDraweeView setPlaceholderImageRes(int res) {
        if (res != -1 && res != 0) {
            getHierarchy().setPlaceholderImage(res);
        }

        return this;
    }

    public ImageDraweeView setCornerRadius(float radii) {
        // Builds fresh RoundingParams, which drops any circle flag or border set earlier, unlike
        // setRoundAsCircle.
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(radii, radii, radii, radii);
        getHierarchy().setRoundingParams(roundingParams);
        return this;
    }

    public ImageDraweeView setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        getHierarchy().setRoundingParams(roundingParams);

        return this;
    }
}
