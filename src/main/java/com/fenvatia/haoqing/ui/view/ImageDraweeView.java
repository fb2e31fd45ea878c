/*
 * Wraps a Fresco drawee view with loaders that turn a URL, path or resource id into a new drawee
 * controller, and can first rewrite URLs on the listed image hosts to request a resized webp. Each
 * loader attaches whatever is in controllerListener at that moment, so setLoadListener must run
 * before the load it should observe. The hierarchy setters (rounding, failure and placeholder
 * images) change the shared hierarchy for whatever is drawn next, and each returns this for
 * chaining. Several methods only forward to another loader or setter under a second name.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

public class ImageDraweeView extends SimpleDraweeView {
    /**
     * 下面几个变量用来检测需要追加图片处理参数的图片域名
     */
    public static String sqImagesHost = "images.sq.photohost.example";
    /**
     * These hosts are public and mutable, so reassigning one changes the match for every later
     * appendResizeParams call in the process.
     */
    public static String sqImagesDashHost = "images-sq.photohost.example";
    public static String imagesHost = "images.photohost.example";
    public static String vimgHost = "vimg.photohost.example";

    /**
     * Read by each loader when it builds a controller and kept until replaced, so one listener
     * also applies to every later load.
     */
    public ControllerListener controllerListener;

    /**
     * Unlike the other constructors, this one keeps the inherited background rather than forcing
     * it transparent.
     */
    public ImageDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public ImageDraweeView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public ImageDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public ImageDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public ImageDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public static String appendResizeParams(String imageUrl, int width, boolean is_round_corner) {
        String url = imageUrl;

        if (imageUrl != null && (imageUrl.indexOf(sqImagesHost) > 0 ||
                imageUrl.indexOf(sqImagesDashHost) > 0 ||
                imageUrl.indexOf(imagesHost) > 0 ||
                imageUrl.indexOf(vimgHost) > 0)) {
            // An existing '?' means a query is already present, so the parameter is joined with
            // '&' instead of opening a new query.
            if(imageUrl.lastIndexOf("?") > 0) {
                url = url + "&x-oss-process=image/resize,w_"+width+"/quality,Q_90/format,webp";
            } else {
                url = url + "?x-oss-process=image/resize,w_"+width+"/quality,Q_90/format,webp";
            }

            if (is_round_corner){//圆角图片
                url = url + "/rounded-corners,r_15";
            }
            Log.d("","displayImage:"+url);
        }

        return url;
    }

    public static String appendThumbnailSuffix(String imageUrl) {
        return imageUrl + "@4096-1ci.webp";
    }

    public static Uri parseUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return Uri.EMPTY;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://") && !url.startsWith("content://") && !url.startsWith("asset://") && !url.startsWith("res://")) {
            return Uri.fromFile(new File(url));
        }

        return Uri.parse(url);
    }

    //根据resId 加载图片
    public ImageDraweeView setImageResourceId(int resid) {
        // The res scheme makes the id go through the same image pipeline as a remote URL.
        setImageURI("res:///" + resid);
        return this;
    }

    /**
     * 加载地址 直接使用Fresco 加载
     *
     * @param url 图片地址
     */
    public void loadImage(String url) {
        // A fresh builder with no old controller is used, so the previous controller is replaced
        // rather than reused, unlike in loadStaticImage.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        if (controllerListener != null) {
            controller.setControllerListener(controllerListener);
        }
        setController(controller.setUri(url)
                .build());
    }

    /**
     * 加载图片压缩的图片
     *
     * @param url   图片地址
     * @param width 图片宽度
     */
    public void loadImageResized(String url, int width) {
        // The rewrite happens before the controller is built, so the request uses the rewritten
        // URL.
        url = appendResizeParams(url, width, false);
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        if (controllerListener != null) {
            controller.setControllerListener(controllerListener);
        }
        setController(controller.setUri(url)
                .build());
    }

    /**
     * 加载图片压缩的图片
     *
     * @param url             图片地址
     * @param width           图片宽度
     * @param is_round_corner 是否圆角
     */
    public void loadImageRounded(String url, int width,boolean is_round_corner) {
        // Rounding here is asked for only through the URL and leaves the hierarchy's
        // RoundingParams untouched.
        url = appendResizeParams(url, width, is_round_corner);
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        if (controllerListener != null) {
            controller.setControllerListener(controllerListener);
        }
        setController(controller.setUri(url)
                .build());
    }

    /** The resized load under the name part of its callers use. */
    public void loadImage(String url, int width) {
        loadImageResized(url, width);
    }

    /** The resized, optionally rounded load under the name part of its callers use. */
    public void loadImage(String url, int width, boolean is_round_corner) {
        loadImageRounded(url, width, is_round_corner);
    }

    /** setImageResourceId under the name part of its callers use. */
    public ImageDraweeView loadResource(int resid) {
        return setImageResourceId(resid);
    }

    /** loadImage(String) under the name part of its callers use. */
    public void loadUrl(String url) {
        loadImage(url);
    }

    /**
     * 静态加载图片（不播放动画）
     *
     * @param origin 图片地址
     */
    public void loadStaticImage(String origin) {

        // Building an ImageRequest lets decode options be attached. A forced static image plus
        // autoplay turned off below keeps animated formats still.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(parseUri(origin)).setImageDecodeOptions(ImageDecodeOptions.newBuilder().setForceStaticImage(true).build())
                .build();

        AbstractDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        if (controllerListener != null) {
            controller.setControllerListener(controllerListener);
        }

        // Passing the current controller as the old one lets Fresco reuse it. The cast is needed
        // because setOldController returns the generic builder type.
        setController(
                ((PipelineDraweeControllerBuilder) controller.setOldController(getController()))
                        .setImageRequest(request)
                        .setAutoPlayAnimations(false)
                        .build());
    }

    /**
     * 压缩加载图片
     *
     * @param url   url
     * @param width 图片宽度
     */
    public void loadStaticImageResized(String url, int width) {
        url = appendResizeParams(url, width, false);
        loadStaticImage(url);
    }

    /**
     * 是否为圆形
     *
     * @param isShow 是否显示为圆形
     * @return 当前控件
     */
    public ImageDraweeView setRoundAsCircle(boolean isShow) {
        // Existing params are reused so corner radii already set survive, and setRoundingParams is
        // called again so the hierarchy applies the change.
        GenericDraweeHierarchy hierarchy = getHierarchy();
        RoundingParams roundingParams;
        if (hierarchy.getRoundingParams() != null) {
            roundingParams = hierarchy.getRoundingParams();
        } else {
            roundingParams = new RoundingParams();
        }
        roundingParams.setRoundAsCircle(isShow);
        hierarchy.setRoundingParams(roundingParams);
        return this;
    }

    /**
     * 设置加载监听
     *
     * @param loadListener 加载监听
     * @return 当前控件
     */
    public ImageDraweeView setLoadListener(final LoadListener loadListener) {
        // Stores an adapter to the given LoadListener in controllerListener. It only affects loads
        // started after this call, and a null loadListener installs an adapter that reports
        // nothing.
        BaseControllerListener<ImageInfo> mGifListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {
                super.onSubmit(id, callerContext);
            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // The first argument is Fresco's controller id, not the URL, and the size comes
                // from the decoded image info. A null info skips the callback.
                if (loadListener != null && imageInfo != null) {
                    loadListener.onSuccess(id, imageInfo.getWidth(), imageInfo.getHeight());
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (loadListener != null) {
                    loadListener.onFailure(id, throwable);
                }
            }
        };
        controllerListener = mGifListener;

        return this;
    }

    /**
     * Ids 0 and -1 both mean no resource and leave the current failure image in place. Any other
     * id must name a drawable.
     */
    public ImageDraweeView setFailureImageRes(final int failureImageRes) {
        if(failureImageRes == -1 || failureImageRes == 0) return this;
        getHierarchy().setFailureImage(getResources().getDrawable(failureImageRes));//设置加载失败图
        return this;
    }

    /** setFailureImageRes under the name part of its callers use. */
    public ImageDraweeView setFailureRes(int failureImageRes) {
        return setFailureImageRes(failureImageRes);
    }

    /**
     * Same 0/-1 guard as setFailureImageRes, but the id becomes the image shown while loading.
     */
    public ImageDraweeView setPlaceholderRes(final int failureImageRes) {
        if(failureImageRes == -1 || failureImageRes == 0) return this;
        getHierarchy().setPlaceholderImage(failureImageRes);//设置加载时默认图
        return this;
    }

    /**
     * New RoundingParams replace the old ones, so an earlier setRoundAsCircle(true) is dropped.
     */
    public ImageDraweeView setCornerRadius(float radius){
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(radius, radius, radius, radius);
        getHierarchy().setRoundingParams(roundingParams);//设置圆角
        return this;
    }

    /**
     * Radii go clockwise from the top-left, and any earlier rounding settings are replaced.
     */
    public ImageDraweeView setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft){
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        getHierarchy().setRoundingParams(roundingParams);//设置圆角
        return this;
    }

    public interface LoadListener {

        void onSuccess(String url, int width, int height);

        void onFailure(String url, Throwable throwable);
    }
}
