package com.fenvatia.scale.modules.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvatia.scale.R;
import com.fenvatia.scale.modules.share.content.ShareContent;

import logging.Logger;
import toast.AppToast;

/**
 * One share of a clock-in card (older-version helper, written from its callers HotGroupAddPhotoActivity and
 * hotgroup.ShareListener): {@link #share()} sends the content to WeChat Moments, {@link #start()} to Weibo, through
 * the share SDK's ShareAction as the program's share3.ShareHelper does; the outcome is told as ShareHelper tells it.
 */
public class ShareAction implements UMShareListener {

    private static final String TAG = "ShareAction";

    protected ShareContent content;

    public ShareAction(ShareContent content) {
        this.content = content;
    }

    public void share() {
        shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public void start() {
        shareTo(SHARE_MEDIA.SINA);
    }

    private void shareTo(SHARE_MEDIA media) {
        if (content.context == null || content.mediaObject == null) {
            return;
        }
        content.mediaObject.setTitle(content.title);
        content.mediaObject.setDescription(content.description != null ? content.description : content.summary);
        new com.umeng.socialize.ShareAction(content.context)
                .setPlatform(media)
                .setCallback(this)
                .withMedia(content.mediaObject)
                .withText(content.text != null ? content.text : content.cardText)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        AppToast.makeShortToast(R.string.share_ok);
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        Logger.error(TAG, "share failed: " + throwable.getMessage());
        AppToast.makeShortToast(R.string.share_error);
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        AppToast.makeShortToast(R.string.share_cancel);
    }
}
