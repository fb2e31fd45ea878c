package com.fenvatia.scale.ui.activity.menstruation;

import android.content.Context;

import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

/**
 * 标题：姨妈周期
 */

public class MenstruationCalenderContract {

    public interface MenstruationView extends BaseView {

        public void syncCalender(List<MenstruationMonthBean> mMonthBeans);

        public Context getContext();
    }

    public interface Presenter extends IBasePresenter {

        public MenstrualSetBean getSetting();

        public void saveCycle(int cycle, int days);

        public List<MenstruationRecord> getRecords();

        public void addRecord(MenstruationRecord record);

        public void deleteRecord(MenstruationRecord record);

        public void saveRecords();

        public void refreshCalendar();

        public List<MenstruationMonthBean> getMonthBeans();

        void loadData();
    }
}
