/*
 * Serializable holder for the parts of one share action: an icon, a title, body text, a link and
 * the shareSinaText value. Each field is set and read on its own with no checks or defaults, so
 * any field left unset stays null.
 */
package com.fenvatia.haoqing.ui.activity.recipe.bean;

import java.io.Serializable;

public class HtmlShareInfoBean implements Serializable {
    private String shareIcon;

    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareSinaText;

    public String getShareContent() {
        return shareContent;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareSinaText() {
        return shareSinaText;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setShareSinaText(String shareSinaText) {
        this.shareSinaText = shareSinaText;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * The output lists icon, title, content and shareSinaText; shareUrl is not part of it, so a
     * logged instance does not show its link.
     */
    @Override
    public String toString() {
        return "ShareInfoBean{"
                + "shareIcon='" + shareIcon + '\''
                + ", shareTitle='" + shareTitle + '\''
                + ", shareContent='" + shareContent + '\''
                + ", shareSinaText='" + shareSinaText + '\''
                + '}';
    }
}
