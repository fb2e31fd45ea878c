/*
 * Listens for WeightInfo batch inserts. When the card already shows a chart, it schedules a full
 * reload of the latest chart through WeightInfoRefresher once ActivityStack is ready. Empty or
 * null batches, and cards without a chart, are ignored.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.EntityClassHolder;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.List;

class WeightInfoListener extends EntityClassHolder<WeightInfo> {
    final NewRoofCardItem owner;
    final Context context;

    WeightInfoListener(NewRoofCardItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onBatchInserted(List<WeightInfo> list) {
        super.onBatchInserted(list);
        if (list != null && list.size() > 0) {
            if (owner.latestWeightChart != null) {
                ActivityStack.getInstance().runWhenReady(new WeightInfoRefresher(this));
            }
        }
    }
}
