/*
 * Pairs the report presenter, which loads data and is released by onDestroy, with a view that
 * shows one daily bean per item.
 */
package com.fenvatia.emsmodule.activity.report;

import android.content.Context;

import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EmsReportContract {

    interface Presenter extends BasePresenter2 {
        void initData();

        void onDestroy();
    }

    interface View  {

        Context getContext();

        void refreshItem(EmsDailyBean dailyBean);
    }
}
