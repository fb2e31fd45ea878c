package com.fenvatia.scale.ui.activity.menstruation;

import android.content.Context;

import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseView;

import java.util.List;

/**
 * 标题：姨妈周期
 */

public class MenstruationCalenderContract {

    public interface MenstruationCalenderViewContract extends BaseView {

        public void syncCalender(List<MenstruationMonthBean> mMonthBeans);

        public Context getContext();
    }

    public interface MenstruationCalenderPresenterContract extends BasePresenter2 {

        /** Registers for the settings changes and reads the settings. */
        void init();

        /** Ends what init started. */
        void clear();

        List<MenstruationMonthBean> getMonthBeans();

        MenstrualSetBean getSetBean();

        List<MenstruationRecord> getRecords();

        /** Loads the stored records and has the view draw the calendar from them. */
        void loadAllRecords();

        void addRecord(int startTime, int endTime);

        void updateRecord(MenstruationRecord record);

        void deleteRecord(MenstruationRecord record);
    }
}
