package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

import android.app.Activity;

import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.HotgroupLoadingHelper;
import com.scale.yunmaihttpsdk.HttpCallback;

/**
 * A clock list of the users who hold a card (older-version helper, written from ClockListFragment's single mode):
 * the sources give no request for a card's user groups and the program has none, so a load is answered as failed.
 */
public class ClockUserGroupAdapter extends ClockListAdapter {

    private final Card card;

    public ClockUserGroupAdapter(Activity activity, Card card) {
        this.card = card;
    }

    @Override
    public void loadNextPage(HttpCallback<?> callback) {
        HotgroupLoadingHelper.failLoad(callback);
    }
}
