package com.fenvatia.scale.logic.bean.weightcard;

import java.io.Serializable;

/**
 * A tag activity's detail (older-version bean, written from the tag activities page, which shows it above the tag's
 * cards): the tag's id and name under the names the card JSON gives tags, and its text.
 */
public class CardActivitiesDetailBean implements Serializable {

    private int tagsId;
    private String tagsName;
    private String description;

    public int getTagsId() {
        return tagsId;
    }

    public void setTagsId(int tagsId) {
        this.tagsId = tagsId;
    }

    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
