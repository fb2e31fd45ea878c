/*
 * Declares the callbacks the family member presenter drives: refreshing and showing the member
 * list, the add, prompt and send-success windows, the send button, the title bar's unread count,
 * and loading state.
 */
package com.fenvatia.haoqing.ui.activity.family;

import java.util.ArrayList;

/**
 * The family member screen as FamilyMemberPresenter drives it.
 */
public interface FamilyMemberView {
    void onRefreshComplete();

    void addFamilyResponse(String message);

    void dismissAbsWindow();

    void resetSendButton();

    void settingTitleBarStatus(int unreadMsgCount);

    void showAddWindow(FamilyMemberInfoBean data);

    void showFamilyList(ArrayList<FamilyMemberInfoBean> familyMemberInfoBeanArray);

    void showLoadingDialog(boolean isShow);

    void showPromptWindow();

    void showRecyclerView(boolean isShow);

    void showSendSuccessWindow();
}
