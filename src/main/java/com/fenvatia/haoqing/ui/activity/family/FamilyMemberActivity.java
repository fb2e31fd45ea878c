/*
 * Screen that shows the family member list, built in onCreate by initView and then initData.
 * initView must run first, since initData uses the recycler view and add button it binds, and both
 * initData and the refresh listener call mPresenter, which createPresenter assigns. A single click
 * listener and a single long-click listener are handed to the adapter and the title bar, and they
 * route taps by view id into the popup methods and the other activities. The presenter reports
 * back through the FamilyMemberView methods below. The popup methods share mButtonText,
 * mCommonPopBean and mCommonAbsWindow, and each call replaces them.
 */
package com.fenvatia.haoqing.ui.activity.family;

import app.dialog.PopupController;
import app.registry.ServiceRegistry;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import org.greenrobot.eventbus.Subscribe;
import appevent.AppEvents;
import app.date.StringUtil;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivityFamilyMemberBinding;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.FamilyUserAddWindow;
import com.fenvatia.haoqing.ui.dialog.SuccessWindow;
import com.fenvatia.haoqing.ui.dialog.UserFamilyBindWindow;
import com.fenvatia.haoqing.ui.dialog.UserFamilyHintWindow;
import com.fenvatia.haoqing.ui.dialog.YmDialogLoading;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.dialog.PopupWindowBean;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists family members with pull-to-refresh and opens the add, bind, delete and message flows.
 * Callbacks from the presenter check mIsPause first, so results that arrive after pause or destroy
 * do not open dialogs or windows.
 */
public class FamilyMemberActivity extends BaseMVPViewBindingActivity<FamilyMemberPresenter, ActivityFamilyMemberBinding> implements FamilyMemberView {

    public PullToRefreshRecyclerView mRefreshRecyclerView = null;
    public FamilyMemberPresenter mPresenter = null;
    /**
     * Icon and button-label lists fed to PopupWindowBean; the popup methods rebuild them on every
     * call instead of appending.
     */
    public List<Integer> mIconId = null;
    public List<String> mButtonText = null;
    public TextView mAddFamilyTv = null;
    public YmDialogLoading loadingDialog = null;
    public CustomTitleView mMyTitleView = null;
    public YmDialogYesNo yesNoDialog = null;
    public AbstractPopupWindow mPopWindow = null;
    /**
     * Success window built once in initData, so showSendSuccessWindow can check whether it is
     * already up.
     */
    public AbstractPopupWindow mSendPopWindow = null;
    public CustomListNoDataLayout mNoDataLayout = null;
    public PopupController mCommonPopController = null;
    public PopupWindowBean mCommonPopBean = null;
    /**
     * The add or bind window currently shown by showAddWindow; dismissAbsWindow and
     * resetSendButton act on whichever one it holds.
     */
    public AbstractPopupWindow mCommonAbsWindow = null;
    // true while the activity is paused or destroyed; UI callbacks are skipped then
    public boolean mIsPause = false;
    public FamilyMemberAdapter mAdapter = null;
    /**
     * Opens the delete dialog only for an item row whose long-click tag holds a member, and
     * returns true on every path, so the long press is always consumed.
     */
    public final View.OnLongClickListener mLongListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (view.getId() == R.id.id_item_layout) {
                Object tag = view.getTag(R.id.tag_family_member_long_click);
                if (tag != null) {
                    FamilyMemberActivity.this.showDeleteDialog((FamilyMemberInfoBean) tag);
                    return true;
                }
                return true;
            }
            return true;
        }
    };
    /**
     * Shared by the title bar, the add button and adapter rows; which branch runs depends only on
     * the clicked view's id.
     */
    public final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            // ignore clicks that come too quickly after the previous one
            if (!TouchAreaHelper.tryAcquireDefault(id)) {
                // The throttled click is still reported to analytics before returning.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (id == R.id.id_add_family_tv) {
                // A null member selects the invite flow in showAddWindow.
                FamilyMemberActivity.this.showAddWindow(null);
            } else if (id == R.id.id_bind_prompt_iv) {
                FamilyMemberActivity.this.showPromptWindow();
            } else if (id == com.fenvatia.haoqing.base.view.R.ViewIds.ll_close_button) {
                FamilyMemberActivity.this.finish();
            } else if (id == R.id.id_bind_tv) {
                // The bind button's plain tag carries the member to bind, so the bind window opens
                // for that member.
                Object tag = v.getTag();
                if (tag != null) {
                    FamilyMemberActivity.this.showAddWindow((FamilyMemberInfoBean) tag);
                }
            } else if (id == com.fenvatia.haoqing.base.view.R.ViewIds.id_family_red_layout) {
                ServiceRegistry.getInstance().getFamily().setEnabled(false);
                // Passing 0 clears the title-bar red dot before the message list opens.
                FamilyMemberActivity.this.settingTitleBarStatus(0);
                FamilyMemberMessageActivity.startActivity(FamilyMemberActivity.this);
            } else if (id == R.id.id_item_layout) {
                // Row taps read a different tag key from long presses, so a row can carry the same
                // member under both keys.
                Object tag2 = v.getTag(R.id.tag_family_member_click);
                if (tag2 != null) {
                    FamilyMemberReportActivity.goFamilyReport(FamilyMemberActivity.this, (FamilyMemberInfoBean) tag2);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public View.OnClickListener getClickEvent() {
        return this.mClickListener;
    }

    public View.OnLongClickListener getLongClickEvent() {
        return this.mLongListener;
    }

    /**
     * Needs initView to have run. The list is vertical and not reversed (1 is
     * RecyclerView.VERTICAL), only pull-from-start is enabled so the pull-up callback stays empty,
     * and the first load runs after the listeners are wired.
     */
    public void initData() {
        this.mIconId = new ArrayList();
        this.mButtonText = new ArrayList();
        this.mRefreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.mRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.mAdapter = new FamilyMemberAdapter(this, getClickEvent(), getLongClickEvent());
        this.mRefreshRecyclerView.getRecyclerView().setAdapter(this.mAdapter);
        this.mRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                FamilyMemberActivity.this.mPresenter.loadFamilyList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        this.mSendPopWindow = new SuccessWindow(this);
        initEvent();
        this.mPresenter.loadFamilyList();
    }

    /**
     * Routes the add button, back button and family message button to the shared click listener.
     */
    public void initEvent() {
        this.mAddFamilyTv.setOnClickListener(this.mClickListener);
        this.mMyTitleView.setBackOnClickListener(this.mClickListener);
        this.mMyTitleView.setFamilyClickListener(this.mClickListener);
    }

    public void initView() {
        this.mMyTitleView = ((ActivityFamilyMemberBinding) getBinding()).idFamilyTitleLayout;
        this.mRefreshRecyclerView = ((ActivityFamilyMemberBinding) getBinding()).mergeRecyclerView;
        this.mAddFamilyTv = ((ActivityFamilyMemberBinding) getBinding()).idAddFamilyTv;
        this.mNoDataLayout = ((ActivityFamilyMemberBinding) getBinding()).idFamilyMemberSizeLayout;
        this.loadingDialog = new YmDialogLoading.Builder(this).build(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBarMode(this, true);
        this.mIsPause = false;
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Dialog dialog = this.yesNoDialog;
        if (dialog != null && dialog.isShowing()) {
            this.yesNoDialog.dismiss();
        }
        PopupWindow popupWindow = this.mSendPopWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.mSendPopWindow.dismiss();
        }
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (this.mCommonAbsWindow != null && this.mCommonAbsWindow.isShowing()) {
            this.mCommonAbsWindow.dismiss();
        }
        if (this.mPopWindow != null && this.mPopWindow.isShowing()) {
            this.mPopWindow.dismiss();
        }
        this.mIsPause = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mIsPause = true;
    }

    @Override
    public void onRefreshComplete() {
        this.mRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mPresenter.initData();
        this.mIsPause = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUIForRedDot(AppEvents.RedDotEvent message) {
        if (this.mMyTitleView != null && !this.mIsPause) {
            this.mMyTitleView.updateMessageRedDot(1);
        }
    }

    @Override
    public void addFamilyResponse(String message) {
        if (this.mIsPause) {
            return;
        }
        showToast(message);
    }

    @Override
    public void dismissAbsWindow() {
        if (!this.mIsPause && this.mCommonAbsWindow != null && this.mCommonAbsWindow.isShowing()) {
            this.mCommonAbsWindow.dismiss();
        }
    }

    @Override
    public void resetSendButton() {
        // Only the invite window has a send button, so nothing happens while the bind window is
        // showing.
        if (!this.mIsPause && this.mCommonAbsWindow != null && this.mCommonAbsWindow.isShowing() && (this.mCommonAbsWindow instanceof FamilyUserAddWindow)) {
            ((FamilyUserAddWindow) this.mCommonAbsWindow).resetSendButton();
        }
    }

    @Override
    public void settingTitleBarStatus(int unreadMsgCount) {
        if (this.mIsPause) {
            return;
        }
        this.mMyTitleView.updateMessageRedDot(unreadMsgCount);
    }

    @Override
    public void showAddWindow(FamilyMemberInfoBean data) {
        if (this.mIsPause) {
            return;
        }
        this.mButtonText = new ArrayList();
        this.mCommonPopBean = new PopupWindowBean();
        this.mCommonPopBean.setTitle(data == null ? getString(R.string.family_add_member) : getString(R.string.alone_reg_title));
        this.mCommonPopBean.setMessage(data == null ? getString(R.string.family_add_member_introduce) : getString(R.string.alone_reg_prompt));
        this.mCommonPopBean.setGravity(17);
        if (data == null) {
            this.mButtonText.add(getString(R.string.family_send_add_request));
            this.mCommonPopBean.setItems(this.mButtonText);
            this.mCommonAbsWindow = new FamilyUserAddWindow(this, this, new FamilyUserAddWindow.OnUserAddListener() {
                @Override
                public void onUserAdd(UserBase mAddUser, int addType) {
                    FamilyMemberActivity.this.mPresenter.sendInvite(mAddUser, addType);
                }
            });
        } else {
            this.mButtonText.add(getString(R.string.family_reg_and_bind));
            this.mCommonPopBean.setItems(this.mButtonText);
            this.mCommonAbsWindow = new UserFamilyBindWindow(this);
            // Only the member's user id is copied into a new UserBase for the bind window.
            UserBase userBase = new UserBase();
            userBase.setUserId(data.getUserId());
            ((UserFamilyBindWindow) this.mCommonAbsWindow).setBindParams(new BindResultHandler(), userBase, false);
        }
        this.mCommonAbsWindow.setFocusable(true);
        // A new controller wraps the new window each time, replacing the previous one.
        this.mCommonPopController = new PopupController(this.mCommonAbsWindow);
        this.mCommonPopController.show(this.mCommonPopBean);
    }

    @Override
    public void showFamilyList(ArrayList<FamilyMemberInfoBean> familyMemberInfoBeanArray) {
        // Has no pause check, so the adapter data is updated even while paused.
        this.mAdapter.setData(familyMemberInfoBeanArray);
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        if (this.mIsPause && isShow) {
            return;
        }
        if (isShow) {
            if (!this.loadingDialog.isShowing()) {
                this.loadingDialog.show();
            }
        } else if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void showPromptWindow() {
        if (this.mIsPause) {
            return;
        }
        this.mButtonText = new ArrayList();
        this.mIconId = new ArrayList();
        this.mIconId.add(Integer.valueOf(R.drawable.alone_me_family));
        this.mButtonText.add(getString(R.string.account_iknow));
        this.mCommonPopBean = new PopupWindowBean();
        this.mCommonPopBean.setTitle(getString(R.string.family_hint_title));
        this.mCommonPopBean.setMessage(getString(R.string.family_hint_introduce));
        this.mCommonPopBean.setColors(this.mIconId);
        this.mCommonPopBean.setItems(this.mButtonText);
        this.mCommonPopBean.setGravity(17);
        this.mPopWindow = new UserFamilyHintWindow(this);
        this.mCommonPopController = new PopupController(this.mPopWindow);
        this.mCommonPopController.show(this.mCommonPopBean);
    }

    @Override
    public void showRecyclerView(boolean isShow) {
        if (this.mIsPause || this.mRefreshRecyclerView == null) {
            return;
        }
        if (!isShow) {
            this.mRefreshRecyclerView.setVisibility(8);
            this.mNoDataLayout.setVisibility(0);
            return;
        }
        this.mRefreshRecyclerView.setVisibility(0);
        this.mNoDataLayout.setVisibility(8);
    }

    @Override
    public void showSendSuccessWindow() {
        // Skipped while paused or when the success window is already showing, so repeated
        // successes do not stack.
        if (this.mIsPause || this.mSendPopWindow == null || this.mSendPopWindow.isShowing()) {
            return;
        }
        this.mSendPopWindow.showBottom(0, 0, 17);
    }

    @Override
    public FamilyMemberPresenter createPresenter() {
        this.mPresenter = new FamilyMemberPresenter(this, this);
        return this.mPresenter;
    }

    /**
     * Reloads the list only when a bind, not an unbind, returns a non-null user.
     */
    public class BindResultHandler implements BindResultListener {
        @Override
        public void onBindResult(UserBase userBase, boolean isUnbind) {
            if (userBase != null && !isUnbind) {
                FamilyMemberActivity.this.mPresenter.loadFamilyList();
            }
        }
    }

    /**
     * Does nothing while paused or while a delete dialog is already up. A member with
     * isIndependence 1 gets a different message text. Touching outside or pressing cancel just
     * closes the dialog, and pressing yes asks the presenter to delete the member and then closes
     * it.
     */
    public final void showDeleteDialog(final FamilyMemberInfoBean item) {
        if (!this.mIsPause && (this.yesNoDialog == null || !this.yesNoDialog.isShowing())) {
            this.yesNoDialog = new YmDialogYesNo(this, StringUtil.getStringRes(R.string.menberDeltitle, this), item.getIsIndependence() == 1 ? StringUtil.getStringRes(R.string.family_member_not_phone_del, this) : StringUtil.getStringRes(R.string.family_member_del, this));
            this.yesNoDialog.setCanceledOnTouchOutside(true);
            this.yesNoDialog.setBtnNoText(StringUtil.getStringRes(com.fenvatia.maiutils.R.string.btnCancel, this), new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            this.yesNoDialog.setBtnYesText(StringUtil.getStringRes(R.string.btnYes, this), new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    FamilyMemberActivity.this.mPresenter.deleteMember(item);
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            this.yesNoDialog.show();
        }
    }

    /**
     * Callback the bind window uses to report whether a user was bound or unbound.
     */
    public interface BindResultListener {
        void onBindResult(UserBase user, boolean isUnbind);
    }
}
