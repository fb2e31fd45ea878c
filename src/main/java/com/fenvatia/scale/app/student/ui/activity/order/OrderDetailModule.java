package com.fenvatia.scale.app.student.ui.activity.order;

import android.os.Bundle;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the course order page its presenter (written from its callers, StudentOrderDetailActivity
 * and DaggerOrderDetailComponent): the page's course is the base and sku ids the page was opened
 * with (StudentOrderDetailActivity.toActivity).
 */
@Module
public class OrderDetailModule {

    private final StudentOrderDetailActivity activity;

    public OrderDetailModule(StudentOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Provides
    OrderDetailPresenter providePresenter() {
        Bundle extras = activity.getIntent().getExtras();
        int baseId = extras != null ? extras.getInt("baseId") : 0;
        int skuId = extras != null ? extras.getInt("skuId") : 0;
        return new OrderDetailPresenter(activity, activity, baseId, skuId);
    }
}
