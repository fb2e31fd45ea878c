package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean;

import java.util.List;

/**
 * The answer of request 519 (older-version bean, written from HotGroupEditPhotoActivity): the character tags the
 * card editor offers and the tags a card may be published under.
 */
public class CardTagListResponse {

    private List<CardTextLabel> characterTags;
    private List<CardTextLabel> publishTags;

    public List<CardTextLabel> getCharacterTags() {
        return characterTags;
    }

    public void setCharacterTags(List<CardTextLabel> characterTags) {
        this.characterTags = characterTags;
    }

    public List<CardTextLabel> getPublishTags() {
        return publishTags;
    }

    public void setPublishTags(List<CardTextLabel> publishTags) {
        this.publishTags = publishTags;
    }
}
