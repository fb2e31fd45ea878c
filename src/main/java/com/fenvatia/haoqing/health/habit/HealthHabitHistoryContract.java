/*
 * Pairs the habit history screen's view and presenter. The view gives its context, loading state,
 * list widget and toasts, and receives the loaded history, exit success and a request to fetch
 * history again. The presenter offers init, paged history loading by date and type, repair, punch,
 * exit and clear for a HabitCardBean.
 */
package com.fenvatia.haoqing.health.habit;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HabitCardHistoryBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class HealthHabitHistoryContract {
    public interface HealthHabitHistoryView {
        Context getContext();

        void isShowLoading(boolean isShow);

        PullToRefreshRecyclerView getRecycleView();

        void showUi(HabitCardHistoryBean result);

        void exitHabitSucc();

        void showToast(String s);

        void afreshGetHistory();
    }

    public interface Presenter extends IBasePresenter {
        void init();

        void loadHistory(CustomDate date, HabitCardBean habitBean,
                         int type, int pageIndex);

        void repairHabit(HabitCardBean detail, int type);

        void exitHabit(HabitCardBean habitCardBean);

        void punchHabit(HabitCardBean detail, int type);

        void clear();
    }
}
