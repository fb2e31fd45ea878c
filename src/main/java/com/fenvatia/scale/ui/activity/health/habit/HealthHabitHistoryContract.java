/*
 * Declares the presenter and view interfaces for a habit history screen. The presenter loads and
 * refreshes history, and can query it for a date and habit together with an old and a new goal-day
 * count. It can also exit, punch or update a habit, with punch and update taking a list position.
 */
package com.fenvatia.scale.ui.activity.health.habit;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.scale.ui.activity.health.bean.HabitCardHistoryBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class HealthHabitHistoryContract {
    public interface Presenter extends IBasePresenter{

        void loadHistory();

        void refresh();

        /**
         * Both the old and new goal-day counts are passed, so an implementation gets the value
         * before and after a goal change in one call.
         */
        void queryHistory(CustomDate customDate, HabitCardBean habitCardBean, int oldGoalDays, int newGoalDays);

        void exitHabit(HabitCardBean habitCardBean);

        void punchHabit(HabitCardBean habitCardBean ,int position);

        void updateHabit(HabitCardBean habitCardBean , int position);
    }

    /**
     * The view renders a HabitCardHistoryBean, owns the pull-to-refresh list, shows loading and
     * toasts, and is told through exitHabitSucc and afreshGetHistory.
     */
    public interface HealthHabitHistoryView extends BaseView{
        void showUi(HabitCardHistoryBean habitCardHistoryBean);
        void afreshGetHistory();
        Context getContext();
        PullToRefreshRecyclerView getRecycleView();
        void isShowLoading(boolean isShow);
        void showToast(String message);
        void exitHabitSucc();
    }
}
