package com.fenvatia.scale.ui.activity.main.bbs.hotgroup;

import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot group's cards kept for the card flow a card opens (older-version helper, written from
 * newcardflow.CardFlowActivity, which copies them): one list for the process, filled by whoever shows the cards.
 */
public final class HotGroupCardCache {

    private static final List<CardsDetailBean> CARDS = new ArrayList<>();

    private HotGroupCardCache() {
    }

    public static List<CardsDetailBean> getCards() {
        return CARDS;
    }
}
