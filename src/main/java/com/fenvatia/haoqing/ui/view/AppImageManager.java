package com.fenvatia.haoqing.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.fenvatia.haoqing.community.publish.PublishMomentActivity;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.ui.ActivityStack;


/**
 * getInstance and createDefault both hand out the one object held by Holder.
 */
public class AppImageManager {

    public static final String TAG = "AppImageManager";


    public static AppImageManager instance;

    /** Where a clock-in photo came from (the older photo clock-in screens hand it on as the "ImageSrc" extra). */
    public enum AppImageSrc {
        NORMAL, ALBUM, CAMERA
    }

    public static class Holder {
        /**
         * Created when Holder is first used, not when AppImageManager loads.
         */
        public static AppImageManager instance = new AppImageManager();

        public static AppImageManager getInstance() {
            return instance;
        }
    }

    public static AppImageManager createDefault() {
        return Holder.getInstance();
    }

    /**
     * Caches the Holder instance in the outer field, so both entry points return the same object.
     */
    public static AppImageManager getInstance() {
        if (instance == null) {
            instance = AppImageManager.createDefault();
        }
        return instance;
    }


    /**
     * 加载图片
     * @param imageUrl 图片URL
     * @param imageView 图片视图
     * @param placeholderRes 占位图资源ID
     * @param failureRes 加载失败时的图片资源ID
     */
    public void loadImage(String imageUrl, View imageView, int placeholderRes, int failureRes) {
        // A null view or a view that is not ImageDraweeView is ignored, and nothing is loaded.
        if (imageView != null && imageView instanceof ImageDraweeView) {
            ((ImageDraweeView) imageView)
                    .setPlaceholderRes(placeholderRes)
                    .setFailureImageRes(failureRes)
                    .loadImage(imageUrl);
        }
    }

    /**
     * imageDrawScale is passed unchanged to loadImageResized.
     */
    public void loadImageWithScale(String imageUrl, View imageView, int imageDrawScale, int placeholderRes, int failureRes) {
        if (imageView != null && imageView instanceof ImageDraweeView) {
            ((ImageDraweeView) imageView)
                    .setPlaceholderRes(placeholderRes)
                    .setFailureImageRes(failureRes)
                    .loadImageResized(imageUrl, imageDrawScale);
        }
    }


    /**
     * 加载静态图片
     */
    public void loadRoundedImage(String imageUrl, View imageView, int placeholderRes, int failureRes) {
        if (imageView != null && imageView instanceof ImageDraweeView) {
            ((ImageDraweeView) imageView)
                    .setPlaceholderRes(placeholderRes)
                    .setFailureImageRes(failureRes)
                    .loadStaticImage(imageUrl);
        }
    }

    /** Whether a photo can be taken now: a screen is in front to open the camera from. */
    public boolean isAvailable() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        return activity != null && !activity.isFinishing();
    }

    /**
     * Opens the camera from the screen in front (the older hot group's photo clock-in); the photo comes back to that
     * screen's onActivityResult under requestCode. The callback and the data the older callers hand on are not
     * read: the sources show no use of them.
     */
    public void takePhoto(Object callback, int requestCode, Object data) {
        if (!isAvailable()) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    /**
     * Opens the community's publish page for a finished check-in of the older check-in screens,
     * with the check-in's text (the publish page takes local pictures only; the check-in result
     * carries none).
     */
    public void showSignInImage(Activity activity, String text) {
        PublishMomentActivity.goActivity(activity, null, text, "", 1, PublishTypeEnum.PUNCH_CARD);
    }
}
