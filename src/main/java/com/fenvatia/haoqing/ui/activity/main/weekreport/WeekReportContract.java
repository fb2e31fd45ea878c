/*
 * Defines how the weekly report list screen and its presenter talk to each other. The view exposes
 * loading, list, refresh-finished and error hooks that the presenter drives. The presenter exposes
 * the paging, open, delete and health-report checks that the view triggers.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.logic.bean.WeekReportItemBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

@StabilityInferred(parameters = 1)
public final class WeekReportContract {
    public final static int STABLE = 0;

    public interface WeekReportView {

        void showLoading(boolean isLoading);

        /**
         * The presenter passes null here when a page load fails, and again right after a
         * successful delete, before it reloads from page one.
         */
        void addItemList(@Nullable List<WeekReportItemBean> itemList);

        void refreshComplete();

        void showHealthWeekReportBtn();

        @NonNull
        Context getContext();

        void showErrorToast();
    }


    public interface WeekReportPresenter extends BasePresenter2 {

        void checkHealthReport();

        void loadMore();

        void openItem(@NonNull WeekReportItemBean reportBean);

        void deleteItem(@NonNull WeekReportItemBean bean);
    }

}
