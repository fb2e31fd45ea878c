package com.fenvatia.scale.logic.bean;

/**
 * One row of the older health report (HealthReportActivity); it stands nowhere in the sources and is written from
 * its caller: an index's icon, title, brief text, the question-mark tip icon, and its long text with the "more" label
 * that opens it.
 */
public class ReportItem {

    private int iconRes;
    private String title;
    private String content;
    private int tipIconRes;
    private String detail;
    private String moreText;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTipIconRes() {
        return tipIconRes;
    }

    public void setTipIconRes(int tipIconRes) {
        this.tipIconRes = tipIconRes;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMoreText() {
        return moreText;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }
}
