package com.fenvatia.haoqing.health.drink;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.health.bean.SkinActivityConfigBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import annotations2.NonNull2;

@StabilityInferred(parameters = 1)
public final class DrinkSummaryContract {
    public static final int STABILITY = 0;

    /**
     * Every show method takes a non-null bean, so the presenter must not call one without data.
     */
    public interface DrinkSummaryView {
        @NonNull2
        Context context();

        boolean isFinish();

        /**
         * The from flag is passed through unchanged with the drink info.
         */
        void showDrinkInfo(@NonNull2 DrinkData.DrinkInfoBean drinkInfo, boolean from);

        void showDrinkActivityInfo(@NonNull2 SkinActivityConfigBean skinActivityBean);

        void showListRecord(@NonNull2 DrinkData.ListRecordByDayBean dayBean);

        void showTotalSummary(@NonNull2 DrinkData.SummaryBean summaryBean);

        void showRecentWeek(@NonNull2 DrinkData.ListRecordByPeriodBean periodBean);
    }

    public interface DrinkSummaryPresenter extends BasePresenter2 {
        /**
         * This is the only method added beyond BasePresenter2.
         */
        void onDrinkAction();
    }
}
