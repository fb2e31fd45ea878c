package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

import java.util.Date;

/**
 * One weighing of the weight detail list: its record id, its time, and whether its row shows the
 * body composition.
 */
public class ZalvaDexDetailItemData implements ZalvaDexDetailData {
    private final long id;
    private final Date date;
    private boolean expanded;

    public ZalvaDexDetailItemData(long id, Date date) {
        this.id = id;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
