/*
 * Pairs the presenter and view interfaces for editing a family member's profile. The presenter
 * holds the member's values and pushes display text to the view through its show methods. The view
 * hands the current input text and its edited state back to the presenter.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

public class EditMenberInfoContract {
    public interface Presenter extends IBasePresenter {

        int getChildAge();

        int getGender();

        int getHeight();

        long getUserId8();

        int getRelevanceCode();

        int getWeightUnit();

        void setName(String s);

        /**
         * Age is passed as whole years plus months, the same pair the view receives in
         * showAgeText.
         */
        void setAgeValue(int age, int month);

        /**
         * Sex travels as a short code, the same type the view gets back in showSexText.
         */
        void setSex(short code);

        void setHeight(int height);

        void setRelevanceText(String result);

        void setBriefText(String result);

        /**
         * 检查有没有修改并询问保存
         * @param hasEdit 是否将进入有过操作的页面，有true
         * @param gotoTraget 将进入的页面
         */
        void checkAndSave(boolean hasEdit, Runnable gotoTraget);

        /**
         * 保存编辑信息
         */
        void save();

        /**
         * 加载数据
         */
        void loadData();

        void setUserId(long userId8);

        int getAge();

        void onDestroy();

        /**
         * The old UserBase and the newBind flag are passed in by the caller rather than read from
         * presenter state.
         */
        void saveMemberInfo(boolean isGotoHome, UserBase oldUserInfo, boolean newBind);

        void bindUser(UserBase newUserInfo);

    }

    public interface EditMemberView {
        void initAction(EnumEditMemberAction action);

        Context getContext();

        void finish();

        void showNameText(String result);

        void showAgeText(int age, int month);

        void showHeightText(String height);

        void showSexText(short code);

        void showToast(String text);

        void setIntentResult();

        void showRelevanceTxt(String result);

        /**
         * These getters let the presenter read the user's current input from the view instead of
         * keeping its own copy.
         */
        String getName();

        void showUserAvatar(String avatar, int defaultBg);

        void isShowLoading(boolean b);

        void restoreUserName(String name);

        void restoreUserSignature(String signature);

        void restoreUserRelevanceTxt(String relevance);

        /**
         * The view reports whether anything was changed, which a presenter can use in
         * checkAndSave.
         */
        boolean isEdited();

        String getRelevanceTxt();

        String getBriefText();

        void showChildUserSaveEnable(boolean enable);

        void showBriefText(String result);

    }
}
