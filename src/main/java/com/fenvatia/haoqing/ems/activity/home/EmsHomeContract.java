/*
 * Defines the contract between the EMS home screen and its presenter: the view exposes dialogs,
 * guides, page switching, its context, fragment and current page, while the presenter receives
 * data loading, page selection and teardown calls.
 */
package com.fenvatia.haoqing.ems.activity.home;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EmsHomeContract {

    public interface View {

        Context getContext();

        void refreshFirstWorkIndex(int firstindex);

        void showNoWeightDialog();

        void showBindedNextGuide(boolean isScaningSucc);

        void showBindGuide();

        void showNoReceiveConfigDialog();

        Fragment getFragment();

        void bindGuideClick();

        void finishActivity();

        int getPosition();

        void showNoPositionDialog(int pos);

    }

    public interface Presenter extends BasePresenter2 {

        void initData();

        void onPageSelected(int pos);

        void onDestroy();
    }

}
