package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

/**
 * A header row of the weight detail list, showing one title.
 */
public class ZalvaDexDetailHeaderData implements ZalvaDexDetailData {
    private final String title;

    public ZalvaDexDetailHeaderData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
