/*
 * Groups two callback interfaces for step history. One reports a delete result code and error
 * text. The other lets a screen toggle loading and receive history data, delete outcomes and
 * failures.
 */
package com.fenvatia.haoqing.statistics.step;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class StepHistoryContract {
    public static final int VERSION = 0;

    public interface HistoryCallback {
        void onDeleteResult(int errorCode);

        void onErrorMessage(@NotNull String message);
    }

    public interface HistoryView {
        void deleteHistory();

        void deleteHistoryError();

        void showLoading(boolean isShow);

        /**
         * Receives the loaded history as a chart bean; updateHistoryDataError is the failure
         * counterpart.
         */
        void updateHistoryData(@NotNull StatisticsSportChartBean bean);

        void updateHistoryDataError();
    }
}
