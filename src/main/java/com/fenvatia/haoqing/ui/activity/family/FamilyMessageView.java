/*
 * Declares the calls a presenter makes on the family message screen: it reads the screen's click
 * listener, hands over the list adapter, toggles loading and list visibility, sets the unread
 * count and passes replies on.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.logic.bean.FamilyMessageBean;

/**
 * The family message screen as FamilyMemberMessagePresenter drives it.
 */
public interface FamilyMessageView {
    View.OnClickListener getClickEvent();

    void addFamilyResponse(String message);

    void replyFriendApply(FamilyMessageBean messageBean);

    void settingTitleBarStatus(int unreadMsgCount);

    void showFamilyMemberContent(RecyclerView.Adapter adapter);

    void showLoadingDialog(boolean isShow);

    void showRecyclerView(boolean isShow);
}
