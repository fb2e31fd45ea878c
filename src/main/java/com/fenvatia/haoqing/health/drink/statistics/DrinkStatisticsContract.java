/*
 * Declares a view that receives one month's records (possibly null), stops syncing and shows an
 * end-of-data state, plus a presenter told which year and month were selected.
 */
package com.fenvatia.haoqing.health.drink.statistics;

import com.fenvatia.haoqing.health.bean.DrinkData;

import java.util.List;

import androidx.annotation.Nullable;

public interface DrinkStatisticsContract {

    interface DrinkStatisticsView {

        void updateMonthDetailData(@Nullable List<DrinkData.RecordListBean> monthDetailData);

        void stopSync();

        void showNoMore();
    }

    interface DrinkStatisticsPresenter {

        void onMonthSelected(int year, int month);
    }
}
