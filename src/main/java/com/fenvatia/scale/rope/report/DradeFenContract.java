package com.fenvatia.scale.rope.report;

import android.content.Context;

import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

/**
 * Contract between the rope report view and its presenter. Tab positions pass between them as
 * plain ints, and neither interface checks their range.
 */
public class DradeFenContract {

    public interface DailyView extends BaseView {

        /**
         * Receives a tab position. Nothing here limits which values are valid.
         */
        void change(int position);

        Context getContext();
    }

    public interface Presenter extends IBasePresenter {

        void loadData();

        /**
         * 切换tab
         */
        void changeType(int position);


        /**
         * 删除单列
         */
        void deleteRow(RopeRowDetailBean bean);


        /**
         * 获取最新的日报数据
         * @return 日报数据
         */
        RopeDailyBean getLatestDaily();


        /**
         * 获取周数据
         */
        List<RopeDailyBean> getWeeklyData();


        /**
         * 获取月数据
         */
        List<RopeDailyBean> getMonthlyData();


        /**
         * 重新获取数据
         */
        void refreshData();


        int getCurrentPosition();
    }
}
