/*
 * Pairs a settings view with its presenter: the presenter's checkDayFollowFans and checkAppmallDot
 * feed the view's updateDayFollowFansView and refreshAppmallDot, and the view supplies the Context
 * and toasts.
 */
package com.fenvatia.scale.ui.activity.main.setting;

import android.content.Context;

import com.fenvatia.scale.ui.base.IBasePresenter;

public interface SettingContract {
    interface View2{
        void showToast(String msg);
        Context getContext();
        void  updateDayFollowFansView(int newDayFollowCount, int newDayFansCount, int curUserIdentityType);
        void refreshAppmallDot();
    }

    interface Presenter extends IBasePresenter{
        void loadSettings();
        void checkUpdate();
        void checkDayFollowFans();
        void checkAppmallDot();
    }
}
