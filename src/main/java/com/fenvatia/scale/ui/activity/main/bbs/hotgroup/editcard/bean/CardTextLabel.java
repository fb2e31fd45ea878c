package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean;

/**
 * A character tag of the card editor (older-version bean, written from HotGroupEditPhotoActivity and its
 * CardTagAdapter): its id, type (0 the first built-in tag, 1 the others) and name; request 519 answers them under
 * these names.
 */
public class CardTextLabel extends CardSubTag {

    private int id;
    private String name;

    public CardTextLabel() {
    }

    public CardTextLabel(int id, int type, String name) {
        super(type);
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
