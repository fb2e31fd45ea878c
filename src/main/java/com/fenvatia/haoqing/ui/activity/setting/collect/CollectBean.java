package com.fenvatia.haoqing.ui.activity.setting.collect;

/**
 * One collected expert advice: type 1 sport, 2 diet, 3 science, 4 habit; isFavorite 1 while
 * collected, 0 after it was removed.
 */
public class CollectBean {

    private String id;
    private String title;
    private String content;
    private int type;
    private int isFavorite;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }
}
