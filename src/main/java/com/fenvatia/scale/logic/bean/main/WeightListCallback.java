/*
 * Watches bulk creation of weight records. If the card already shows a chart, it posts a
 * DailyRefreshTask so the card reloads its latest weight data. Every other event keeps
 * DataCallback's behaviour.
 */
package com.fenvatia.scale.logic.bean.main;

import android.content.Context;

import com.fenvatia.scale.db.observer.DataCallback;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.List;

class WeightListCallback extends DataCallback<WeightInfo> {
    final RoofCardItem roofCardItem;
    final Context context;

    WeightListCallback(RoofCardItem roofCardItem, Context context) {
        super();
        this.roofCardItem = roofCardItem;
        this.context = context;
    }

    @Override
    public void onCreateAll(List<WeightInfo> result) {
        super.onCreateAll(result);
        // Nothing happens for a null or empty batch, or while the card has no chart yet. The
        // records' contents and user are not inspected.
        if (result != null && result.size() > 0 && roofCardItem.weightChart != null) {
            ActivityStack.getInstance().post(new DailyRefreshTask(this));
        }
    }
}
