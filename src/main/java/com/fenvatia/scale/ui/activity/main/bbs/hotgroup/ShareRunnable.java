/*
 * Runnable that shareCardToWeibo posts with a delay. It builds the share content from the given
 * text, a capture of the activity's screen and the activity's cardText, then starts a
 * ShareListener that may repeat the share.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup;

import app.util2.ShareImageUtil;
import com.fenvatia.scale.modules.share.content.ShareContent;

class ShareRunnable implements Runnable {
    final HotGroupAddPhotoActivity activity;
    final String text;
    final boolean withThumb;
    final String imageUrl;
    final String description;

    ShareRunnable(HotGroupAddPhotoActivity activity, String text, boolean withThumb, String imageUrl, String description) {
        this.activity = activity;
        this.text = text;
        this.withThumb = withThumb;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    @Override
    public void run() {
        // cardText is read here at run time, so the value set by punchCallback is used.
        ShareContent content = new ShareContent.Builder(activity.getCurrentActivity(), 1)
                .setTitle(text)
                .setImage(ShareImageUtil.captureActivityScreen(activity))
                .setText(text)
                .setSummary(text)
                .setCardText(activity.cardText)
                .build();
        new ShareListener(this, content).start();
    }
}
