package com.fenvatia.scale.logic.bean.weightcard;

import java.io.Serializable;

/**
 * The hot group's own clock-in box (older-version bean, written from the hot group list, which asks for it by
 * request 501 and shows it above the card groups): its title and text.
 */
public class CardGroupBean implements Serializable {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
