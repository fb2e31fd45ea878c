/*
 * Watches weight-info database inserts for a NewRoofCardItem. When a non-empty list is created
 * while the card already shows a chart, it posts InfoRefreshRunnable to the UI thread, which
 * reruns the card's device check and reload.
 */
package com.fenvatia.scale.logic.bean.main;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.List;

import unnamed.AbstractDBChange;

class InfoLoadCallback extends AbstractDBChange<WeightInfo> {
    final NewRoofCardItem card;
    final Context context;

    InfoLoadCallback(NewRoofCardItem card, Context context) {
        this.card = card;
        this.context = context;
    }

    @Override
    public void onCreateList(List<WeightInfo> weightInfos) {
        super.onCreateList(weightInfos);
        if (weightInfos != null && weightInfos.size() > 0 && card.currentChart != null) {
            ActivityStack.getInstance().runOnUiThread(new InfoRefreshRunnable(this));
        }
    }
}
