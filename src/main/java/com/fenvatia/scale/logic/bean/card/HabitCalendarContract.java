package com.fenvatia.scale.logic.bean.card;

import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;

/**
 * The text a published card is shared with (older-version helper, written from its caller HotGroupAddPhotoActivity,
 * which hands it to the share as the card's text): the card's own text, trimmed ("" for none).
 */
public class HabitCalendarContract {

    private final CardsDetailBean card;

    public HabitCalendarContract(CardsDetailBean card) {
        this.card = card;
    }

    public String buildShareText() {
        String content = card.getContent();
        return content == null ? "" : content.trim();
    }
}
