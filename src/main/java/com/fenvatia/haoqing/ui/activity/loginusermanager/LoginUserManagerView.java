/*
 * Screen contract the presenter drives: stored login users, family members or their load error,
 * and the loading dialog toggle.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager;

import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;

import java.util.List;

public interface LoginUserManagerView {

    void initView();

    void initEvent();

    void initData();

    void showLoginUsers(List<LoginUser> list);

    void showFamilyUserList(List<UserBase> userBases);

    void showFamilyUserError();

    void showLoadingDialog(boolean show);

}
