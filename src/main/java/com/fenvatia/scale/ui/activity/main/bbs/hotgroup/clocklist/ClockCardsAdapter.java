package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

import android.app.Activity;

import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.logic.bean.weightcard.Cards;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.HotgroupLoadingHelper;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.loader.HotGroupCardLoader;
import com.scale.yunmaihttpsdk.HttpCallback;

/**
 * A clock list of cards (older-version helper, written from ClockListFragment). For a card group (Cards) the pages
 * are the group's category pages, the request the card flow sends for them (503: category, order, 21 cards, page
 * from 1), held per list by ClockListAdapter. For a topic (one Card) the sources give no request: its load is answered as failed.
 */
public class ClockCardsAdapter extends ClockListAdapter {

    private final Cards cards;
    private final Card card;

    public ClockCardsAdapter(Activity activity, String from, Cards cards) {
        this.cards = cards;
        this.card = null;
    }

    public ClockCardsAdapter(Activity activity, Card card) {
        this.cards = null;
        this.card = card;
    }

    @Override
    public void loadNextPage(HttpCallback<?> callback) {
        if (cards == null) {
            HotgroupLoadingHelper.failLoad(callback);
            return;
        }
        HotGroupCardLoader.requestPage(hashCode(), callback, cards.getCategoryId(), cards.getOrderType(), page + 1);
    }
}
