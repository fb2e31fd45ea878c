/*
 * Image view that keeps a URL from setUrl and, on loadImage, requests it resized to the given
 * width with sign_default as both placeholder and failure image; setUrl must come first or the
 * stored URL is still null.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class KnowledgeListsImageView extends ImageDraweeView {
    private String url;

    public KnowledgeListsImageView(Context context) {
        this(context,null);
    }

    public KnowledgeListsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(int defWidth) {
        setPlaceholderImageRes(R.drawable.sign_default).setFailureImageRes(R.drawable.sign_default).setImageUrlResized(url, defWidth);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
