package com.fenvatia.haoqing.logic.bean.main;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.DbChangeListener;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.List;

/**
 * Any WeightInfo query with rows triggers a full reload, but only once the card already holds a
 * chart.
 */
class WeightInfoListener extends DbChangeListener<WeightInfo> {
    final NewRoofCardItem owner;
    final Context context;

    WeightInfoListener(NewRoofCardItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onQueryResult(List<WeightInfo> list) {
        super.onQueryResult(list);
        if (list != null && list.size() > 0) {
            if (owner.latestWeightChart != null) {
                ActivityStack.getInstance().runWhenReady(new WeightInfoRefresher(this));
            }
        }
    }
}
