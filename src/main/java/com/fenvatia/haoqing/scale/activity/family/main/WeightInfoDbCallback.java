/*
 * Reloads the family member page whenever a non-empty batch of weight info rows is inserted.
 */
package com.fenvatia.haoqing.scale.activity.family.main;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import com.fenvatia.haoqing.logic.db.EntityClassHolder;

import java.util.List;

import com.fenvatia.haoqing.ui.ActivityStack;

class WeightInfoDbCallback extends EntityClassHolder<WeightInfo> {
    private final FamilyMemberMainPresenter presenter;

    WeightInfoDbCallback(FamilyMemberMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBatchInserted(List<WeightInfo> data) {
        super.onBatchInserted(data);
        if (data != null && data.size() > 0) {
            // Any non-empty batch triggers it, whatever user the rows belong to; loadData then
            // re-checks exitDevice and re-queries the latest chart.
            ActivityStack.getInstance().post(presenter::loadData);
        }
    }
}
