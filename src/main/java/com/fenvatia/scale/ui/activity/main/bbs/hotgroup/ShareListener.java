/*
 * Repeats a Weibo share once, with a thumbnail, when its ShareRunnable asks for it. After the
 * first cancel, error or result it sets the runnable's image as the thumbnail and its description,
 * then shares again. thumbPending starts from withThumb and is cleared after the repeat, so later
 * outcomes run only the parent handlers.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.fenvatia.scale.modules.share.ShareAction;
import com.fenvatia.scale.modules.share.content.ShareContent;

class ShareListener extends ShareAction {
    final ShareRunnable runnable;
    private boolean thumbPending;

    ShareListener(ShareRunnable runnable, ShareContent content) {
        super(content);
        this.runnable = runnable;
        this.thumbPending = runnable.withThumb;
    }

    /**
     * Each outcome handler calls this after the parent handler runs.
     */
    private void applyThumbOnce() {
        if (thumbPending) {
            ShareContent content = this.content;
            content.mediaObject.setThumb(new UMImage(content.context, runnable.imageUrl));
            this.content.description = runnable.description;
            share();
            thumbPending = false;
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        super.onCancel(media);
        applyThumbOnce();
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        super.onError(media, throwable);
        applyThumbOnce();
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        super.onResult(media);
        this.applyThumbOnce();
    }
}
