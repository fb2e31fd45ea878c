/*
 * Contract between the EMS home screen and its presenter. The presenter loads data, learns of page
 * changes and is torn down by the view. It calls back into the view to switch tabs, end the
 * activity or show guide and warning dialogs.
 */
package com.fenvatia.emsmodule.activity.home;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EmsHomeContract {
    interface View {

        void bindGuideClick();

        Fragment getFragment();

        int getPosition();

        void finishActivity();

        Context getContext();

        void refreshFirstWorkIndex(int position);//刷新第一个工作的tab下标

        void showBindGuide();//引导弹窗

        void showBindedNextGuide(boolean isConneted);//绑定弹窗

        void showNoPositionDialog(int errorno);//没有部位弹窗

        void showNoReceiveConfigDialog();//未收到配置弹窗

        void showNoWeightDialog();//没有体重
    }


    interface Presenter extends BasePresenter2 {
        void initData();

        void onDestroy();

        void onPageSelected(int position);
    }
}
