/*
 * A serializable set of share fields: icon, title, content, a separate Sina text and a URL, all
 * stored as given.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import java.io.Serializable;

public class HtmlShareInfoBean implements Serializable {

    private String shareIcon;
    private String shareTitle;
    private String shareContent;
    private String shareSinaText;

    private String shareUrl;

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareSinaText() {
        return shareSinaText;
    }

    public void setShareSinaText(String shareSinaText) {
        this.shareSinaText = shareSinaText;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public String toString() {
        // The output is labelled `ShareInfoBean` and leaves out `shareUrl`, so the URL must be
        // read through its getter when debugging.
        return "ShareInfoBean{" +
                "shareIcon='" + shareIcon + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", shareSinaText='" + shareSinaText + '\'' +
                '}';
    }
}
