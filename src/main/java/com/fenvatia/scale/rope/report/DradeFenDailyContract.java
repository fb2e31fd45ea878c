package com.fenvatia.scale.rope.report;

import android.content.Context;

import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

/**
 * Daily counterpart of DradeFenContract. The view drops a row by its int row id.
 */
public class DradeFenDailyContract {

    public interface DailyView extends BaseView {

        void removeData(int rowid);

        Context getContext();
    }

    public interface Presenter extends IBasePresenter {


        void loadData();


        /**
         * 删除单列
         */
        void deleteRow(RopeRowDetailBean rowDetailBean);



        void refreshDailyData();
    }
}
