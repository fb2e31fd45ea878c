/*
 * Declares the two halves of a view–presenter pair for editing a family member. The presenter
 * receives edit events such as name, signature, relation, birthday, height and sex changes, plus
 * initialize, save and delete requests. The view exposes the current input through getters and
 * takes values back through show and restore methods. Only the signatures are declared here, so
 * call order and state belong to the implementations.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EditMemberContract {

    /**
     * Screen side of the pair: getters read what the user typed, show methods render values, and
     * restore methods put a previous value back into an input.
     */
    public interface View {
        void initAction(EnumEditMemberAction action);

        Context getContext();

        void showToast(String msg);

        String getName();

        void isShowLoading(boolean isShow);

        void setIntentResult();

        void showUserAvatar(String avatarUrl, int defDrawable);

        void showNameText(String name);

        void restoreUserName(String name);
        String getRelevanceTxt();
        void showRelevanceTxt(String text);
        void restoreUserRelevanceTxt(String text);
        void showSexText(short sex);
        boolean isEdited();
        String getBriefText();
        void showBriefText(String text);
        void restoreUserSignature(String signature);
        void finish();
        /**
         * Takes a birth year and month rather than a computed age.
         */
        void showAgeText(int year,int month);
        void showHeightText(String text);
        /**
         * Switches the save control for a child user on or off.
         */
        void showChildUserSaveEnable(boolean isEnable);
    }

    /**
     * Logic side of the pair; it also inherits whatever BasePresenter2 declares.
     */
    public interface Presenter extends BasePresenter2 {
        /**
         * 初始化
         */
        void initialize(boolean isFromSetting, UserBase childUser, boolean canUnBind);

        /**
         * 删除用户
         */
        void deleteMember(UserBase childUser);

        /**
         * 保存用户信息
         */
        void saveUser(boolean isFromSetting, Runnable onSuccess);

        long getSexChangeTime();

        void setSexChangeTime2(long time);

        /**
         * 真实姓名变更时
         */
        void onRealNameChanged(String newName);

        /**
         * 简介text变更时
         */
        void onSignatureChanged(String newSignature);
        /**
         * 关系text变更时
         */
        void onRelevanceChanged(String newName);
        /**
         * 生日变更时
         */
        void onBirthdaySelected(int year, int month);

        /**
         * 身高变更
         */
        void setHeight(int height);

        void onDestroy();

        /**
         * 刷新保存状态
         */
        void refreshSaveEnable();

        /**
         * Returns int even though setSex takes a short.
         */
        int getSex2();
        void setSex(short sex);

        int getAge();

        int getBirthYear();
        int getBirthMonth();
        int getHeight();
        int getDefaultLimit();

        void onAvatarClick();
    }
}
