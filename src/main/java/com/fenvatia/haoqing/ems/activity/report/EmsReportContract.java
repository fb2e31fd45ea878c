/*
 * Declares the report screen's MVP pair: the presenter loads and later releases daily data, and
 * the view redraws one item per EmsDailyBean it is given.
 */
package com.fenvatia.haoqing.ems.activity.report;

import android.content.Context;

import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EmsReportContract {

    public interface Presenter extends BasePresenter2 {


        /**
         * 初始化数据
         */
        void initData();

        void onDestroy();
    }

    public interface View {

        Context getContext();

        void refreshItem(EmsDailyBean dailyBean);
    }
}
