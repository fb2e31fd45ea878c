/*
 * Pairs the running page's view and presenter roles: View2 is what RunningPagePresenter calls on
 * RunningPageActivity, and Presenter adds onDestory for releasing the presenter's registrations.
 */
package com.fenvatia.haoqing.running.activity.run;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class RunningPageContract {
    public interface View2 {
        void openScreenOnEvent();

        void closeScreenOnEvent();

        RunRecordBean getRunRecord();

        void showLoading();

        void hideLoading();

        Context getContext();

        FragmentActivity getActivity();

        void gotoNextPage();

        void gotoBackPage();
    }

    public interface Presenter extends BasePresenter2 {
        void onDestory();

    }

}
