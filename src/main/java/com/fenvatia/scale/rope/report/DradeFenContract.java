package com.fenvatia.scale.rope.report;

import android.content.Context;

import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

/**
 * Contract between the rope report view and its presenter. Tab positions pass between them as
 * plain ints, and neither interface checks their range. View and Presenter hold the members the two
 * (DradeFenFragment, DradeFenPresenter) call.
 */
public class DradeFenContract {

    public interface DailyView extends BaseView {

        /**
         * Receives a tab position. Nothing here limits which values are valid.
         */
        void change(int position);

        Context getContext();
    }

    /** The rope report page, as its presenter drives it. */
    public interface View extends BaseView {

        /** Redraws the given tab (DradeFenFragment.TYPE_DETAIL, TYPE_WEEK or TYPE_DAY). */
        void onTabChanged(int type);

        Context getContext();
    }

    public interface Presenter extends IBasePresenter {

        /** Queries the report data; the answer redraws the stored tab. */
        void initData();

        void deleteData(RopeRowDetailBean bean);

        /** Unregisters from the event bus. */
        void clear();

        int getType();

        void setType(int type);

        /** Today's record, or null. */
        RopeDailyBean getCurrentBean();

        /** The days of the last week. */
        List<RopeDailyBean> getWeekBeans();

        /** The days of the last 30 days. */
        List<RopeDailyBean> getDayBeans();
    }
}
