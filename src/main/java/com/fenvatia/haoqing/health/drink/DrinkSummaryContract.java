/*
 * Declares a view that supplies a Context, reports whether it has finished and renders several
 * drink results. These are drink info with a boolean flag, an activity skin config, per-day
 * records, a total summary and a recent-week period. Its presenter adds one action callback to
 * BasePresenter2.
 */
package com.fenvatia.haoqing.health.drink;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.health.bean.SkinActivityConfigBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class DrinkSummaryContract {
    public static final int STABILITY = 0;

    public interface DrinkSummaryView {
        @NonNull
        Context context();

        boolean isFinish();

        void showDrinkInfo(@NonNull DrinkData.DrinkInfoBean drinkInfo, boolean from);

        void showDrinkActivityInfo(@NonNull SkinActivityConfigBean skinActivityBean);

        void showListRecord(@NonNull DrinkData.ListRecordByDayBean dayBean);

        void showTotalSummary(@NonNull DrinkData.SummaryBean summaryBean);

        void showRecentWeek(@NonNull DrinkData.ListRecordByPeriodBean periodBean);
    }

    public interface DrinkSummaryPresenter extends BasePresenter2 {
        void onDrinkAction();
    }
}
