package com.fenvatia.scale.logic.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.umeng.socialize.media.UMImage;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;

import app.share2.ShareImageSaver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import share3.ShareHelper;

/**
 * The older version's share manager of a captured card (medal, habit, punch card, train day
 * shares). Written from its callers: it holds the card's image path and bitmap, and each share
 * goes through the program's own share3.ShareHelper, so the platform shares, the community
 * publish page and the share events are the program's. shareType is the page's fromType, which
 * the share events carry back to the caller.
 */
public class MessageFlowShareManagerV2 {

    private final Activity activity;
    private final String imagePath;
    private final String title;
    private final UMImage.CompressStyle compressStyle;
    private Bitmap shareBitmap;
    private int shareType;
    // The share config's own default.
    private int maxSize = 500;

    public MessageFlowShareManagerV2(Activity activity, String imagePath, String title, Bitmap shareBitmap,
                                     UMImage.CompressStyle compressStyle) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.title = title;
        this.shareBitmap = shareBitmap;
        this.compressStyle = compressStyle;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /** Size limit of the shared image, in KB. */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public void shareToQQ() {
        helper(com.fenvatia.haoqing.logic.share.PublishTypeEnum.NORMAL, 0).shareToQq();
    }

    public void shareToWechat() {
        helper(com.fenvatia.haoqing.logic.share.PublishTypeEnum.NORMAL, 0).shareToWeixin();
    }

    public void shareToWechatCircle() {
        helper(com.fenvatia.haoqing.logic.share.PublishTypeEnum.NORMAL, 0).shareToWeixinCircle();
    }

    public void shareToSina() {
        helper(com.fenvatia.haoqing.logic.share.PublishTypeEnum.NORMAL, 0).shareToSina();
    }

    /**
     * Opens the community's publish page with the card image. The older version's publish type
     * is handed on as the program's type of the same name.
     */
    public void publish(PublishTypeEnum publishType, int ramMode) {
        helper(com.fenvatia.haoqing.logic.share.PublishTypeEnum.valueOf(publishType.name()), ramMode)
                .publishMomentTask();
    }

    /** Saves the view as a picture in the gallery; emits whether the save succeeded. */
    public Observable<Boolean> saveImage(View view, String fileName) {
        return Observable.fromCallable(() -> ShareImageSaver.Companion.saveViewAsImage(view, fileName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ShareHelper helper(com.fenvatia.haoqing.logic.share.PublishTypeEnum publishType, int ramMode) {
        YMShareConfig config = new YMShareConfig.Builder(activity, YMShareConfig.Builder.TYPE_IMAGE,
                new ShareModuleBean(shareType, "", ""), ShareCategoryEnum.IMAGE_SHOW, publishType)
                .withImagePath(imagePath)
                .withShareTitle(title)
                .withShareBitmap(shareBitmap)
                .withCompressStyle(compressStyle)
                .withShareMaxSize(maxSize)
                .withHQCommunityRamMode(ramMode)
                .withAutoRecycledBitmap(false)
                .build();
        return new ShareHelper(config);
    }
}
