/*
 * Defines the two sides of a habit's punch-history screen. The presenter sends server requests to
 * leave a habit, change a day's punch and page through history. It answers through the view
 * callbacks: showUi for a loaded page, afreshGetHistory to reload after a change, and
 * isShowLoading and getRecycleView for progress and pull-to-refresh state.
 */
package com.fenvatia.haoqing.health.habit;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HabitCardHistoryBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class HabitContract {
    public interface HabitListView {

        void exitHabitSucc();

        void afreshGetHistory();

        void showUi(HabitCardHistoryBean bean);

        void showToast(String s);

        void isShowLoading(boolean isLoading);

        PullToRefreshRecyclerView getRecycleView();

        Context getContext();
    }


    public interface HabitListPresenter extends BasePresenter2 {

        void exitHabit(HabitCardBean habit);

        void repairPunchCard(HabitCardBean habit,int day);

        void clear();

        void removePunchRecord(HabitCardBean habit,int day);

        /**
         * The implementation creates its repository here, so init has to be called before any
         * request method.
         */
        void init();

        /**
         * Page numbers start at 1; the implementation shows the full-screen loading state only for
         * page 1.
         */
        void loadHistory(CustomDate customDate, HabitCardBean habit, int page, int pageSize);
    }

}
