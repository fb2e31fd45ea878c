package com.fenvatia.haoqing.health.drink.statistics;

import com.fenvatia.haoqing.health.bean.DrinkData;

import java.util.List;

import annotations2.Nullable2;

public interface DrinkStatisticsContract {

    interface DrinkStatisticsView {

        /**
         * The month list may be null, so the view must handle both null and empty.
         */
        void updateMonthDetailData(@Nullable2 List<DrinkData.RecordListBean> monthDetailData);

        void stopSync();

        void showNoMore();
    }

    interface DrinkStatisticsPresenter {

        /**
         * Takes year and month as separate ints.
         */
        void onMonthSelected(int year, int month);
    }
}
