package com.fenvatia.emsmodule.activity.report;

import android.content.Context;

import com.fenvatia.emsmodule.net.EmsDailyBean;
import com.fenvatia.scale.ui.base.BasePresenter;

/**
 * Links the report screen and its presenter; the view receives one daily bean at a time.
 */
public class EmsReportContract {

    interface Presenter extends BasePresenter {
        void initData();

        void onDestroy();
    }

    interface View  {

        Context getContext();

        void refreshItem(EmsDailyBean dailyBean);
    }
}
