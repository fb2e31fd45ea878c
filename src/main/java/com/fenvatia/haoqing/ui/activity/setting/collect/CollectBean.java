/*
 * Holds one expert advice of the collection list as plain fields with a getter and a setter for
 * each, so it can be serialised and filled from parsed data. The type field picks the category,
 * and isFavorite records the collect state that the list shows and toggles.
 */
package com.fenvatia.haoqing.ui.activity.setting.collect;

import java.io.Serializable;

/**
 * One collectable expert advice: id is the expertAdviceId sent when (un)collecting, isFavorite 1
 * means collected, type 1 sport, 2 diet, 3 science, 4 habit.
 */
public class CollectBean implements Serializable {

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
