/*
 * Pairs the body detail screen with its presenter. The presenter pulls the selected composition,
 * trend, last loaded date and current items from the view. It then hands each built page back
 * through renderLoad, or reports an empty result with showNoDataView.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import weight.history.adapter.DashboardViewItem;

import java.util.Date;
import java.util.List;

public class BodyDetailContract {

    public interface BodyDetailView {

        /**
         * 获取上下文
         */
        Context getAppContext();

        /**
         * 获取选择的身体成分
         */
        EnumBodyComposition getBodyComposition();

        /**
         * 获取选择的趋势
         */
        EnumBodyTrend getBodyTrend();

        /**
         * 获取最后一条数据的时间
         */
        Date getLastDate();

        /**
         * 获取当前list数据
         */
        List<DashboardViewItem> getWeightHistoryDetails();

        /**
         * 加载更多数据
         */
        void renderLoad(boolean more, Date date, List<DashboardViewItem> weightHistoryDetails);

        /**
         * 显示无数据
         */
        void showNoDataView();
    }

    public interface Presenter extends BasePresenter2 {
        /**
         * 加载更多数据
         */
        void loadMore();

        /**
         * 加载数据
         */
        void loadData();
    }

}
