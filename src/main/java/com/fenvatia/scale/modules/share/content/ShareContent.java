package com.fenvatia.scale.modules.share.content;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

/**
 * What one share of a clock-in card carries (older-version helper, written from its callers HotGroupAddPhotoActivity
 * and hotgroup.ShareRunnable/ShareListener): the picture (a URL or a bitmap) as the share's media, its title, text,
 * summary, the card's text and a description. Type 1, the one kind the callers build, is a picture share.
 */
public class ShareContent {

    public final Activity context;
    public final int type;
    public BaseMediaObject mediaObject;
    public String title;
    public String text;
    public String summary;
    public String cardText;
    public String description;

    private ShareContent(Builder builder) {
        context = builder.context;
        type = builder.type;
        mediaObject = builder.mediaObject;
        title = builder.title;
        text = builder.text;
        summary = builder.summary;
        cardText = builder.cardText;
    }

    public static class Builder {
        private final Activity context;
        private final int type;
        private BaseMediaObject mediaObject;
        private String title;
        private String text;
        private String summary;
        private String cardText;

        public Builder(Activity context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            mediaObject = new UMImage(context, imageUrl);
            return this;
        }

        public Builder setImage(Bitmap image) {
            mediaObject = new UMImage(context, image);
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder setCardText(String cardText) {
            this.cardText = cardText;
            return this;
        }

        public ShareContent build() {
            return new ShareContent(this);
        }
    }
}
