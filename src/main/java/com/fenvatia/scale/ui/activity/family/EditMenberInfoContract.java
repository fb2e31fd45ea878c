/*
 * Presenter and view pair for editing a member's profile. The presenter loads and holds sex, age,
 * height, weight goal and birth year, accepts a new sex or birth year and month, saves or submits
 * changes, and uploads an avatar. The view displays each field, returns the entered name and brief
 * text, reports whether anything was edited, and can show toasts or finish.
 */
package com.fenvatia.scale.ui.activity.family;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

public class EditMenberInfoContract {
    public interface Presenter extends IBasePresenter {
        void loadUserInfo();

        void setSex(int sex);

        void setAge(int year, int month);

        void saveInfo();

        void uploadAvatar();

        int getAge();

        int getHeight();

        int getSex();

        int getWeightGoal();

        int getBirthYear();

        void submitChanges();
    }


    public interface EditMenberInfoView extends BaseView {

        void showBriefText(String brief);

        void showUserAvatar(String headPic, int defaultResId);

        void showSexText(short sex);

        void showAgeText(int age, int hour);

        void showNameText(String realName);

        void showToast(String networkError);

        void finish();

        String getName();

        Context getContext();

        String getBriefText();

        boolean isEdited();

        void showHeightText(String s);

        void showRemainNumText(String more);

    }
}
