package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newest;

import com.fenvatia.scale.logic.bean.weightcard.Card;

import java.util.ArrayList;

/** The first page of the newest list (older-version helper): its cards and its tags. */
public class CardsPage {

    private ArrayList<Card> cards;
    private ArrayList<TagItem> tags;

    public ArrayList<Card> getCards() {
        return cards;
    }

    public void setCards(ArrayList<Card> cards) {
        this.cards = cards;
    }

    public ArrayList<TagItem> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagItem> tags) {
        this.tags = tags;
    }
}
