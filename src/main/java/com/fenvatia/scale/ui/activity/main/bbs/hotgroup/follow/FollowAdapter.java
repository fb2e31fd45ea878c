package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.follow;

import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.CardFlowAdapter;

import java.util.List;

import app.player.BasePlayerItem;

/**
 * The follow feed's rows (older-version helper, written from FollowFragment): the cards of the users followed first,
 * then the extra cards shown after them, each a card row of the card flow; getItemsProvider is the list the
 * fragment's visibility calculator watches.
 */
public class FollowAdapter extends CardFlowAdapter {

    private int followCount;

    public FollowAdapter(BasePlayerItem player) {
        super(player);
    }

    public List<CardItem> getItemsProvider() {
        return getItems();
    }

    public boolean hasFollowCards() {
        return followCount > 0;
    }

    public void clearCards() {
        followCount = 0;
        setData(null);
    }

    /** Adds followed users' cards after those shown, before the extra cards. */
    public void addFollowCards(List<CardsDetailBean> cards) {
        if (cards == null) {
            return;
        }
        for (CardsDetailBean card : cards) {
            getItems().add(followCount++, new CardItem(card));
        }
        notifyDataSetChanged();
    }

    /** Adds extra cards at the end. */
    public void addExtraCards(List<CardsDetailBean> cards) {
        updateCards(cards);
    }

    /** Shows these extra cards in place of the extra cards shown (the flag changes nothing the sources show). */
    public void setExtraCards(List<CardsDetailBean> cards, boolean first) {
        getItems().subList(followCount, getItems().size()).clear();
        addExtraCards(cards);
    }

    /** Whether the feed's page shows: the rows look the same. */
    public void setPageVisible(boolean visible) {
    }
}
