/*
 * Screen that lists family messages and lets the user answer each application. onCreate binds the
 * views, configures the list and asks the presenter to load, and only then wires the back button.
 * The presenter supplies a ready-made adapter through showFamilyMemberContent and reports results
 * back through the other FamilyMessageView methods. Accept and reject buttons in each row carry
 * the message id as a tag and are routed to presenter.handleApply. mIsPause gates every callback
 * that touches the UI.
 */
package com.fenvatia.haoqing.ui.activity.family;

import app.util7.StatusBarUtils;
import app.date.DensityUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivityFamilyMemberMessageBinding;
import com.fenvatia.haoqing.logic.bean.FamilyMessageBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.YmDialogLoading;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public class FamilyMemberMessageActivity extends BaseMVPViewBindingActivity<FamilyMemberMessagePresenter, ActivityFamilyMemberMessageBinding> implements FamilyMessageView {
    public RecyclerView mRecyclerView = null;
    public CustomTitleView mMyTitleView = null;
    public FamilyMemberMessagePresenter mPresenter = null;
    public YmDialogLoading loadingDialog = null;
    public CustomListNoDataLayout mNoDataLayout = null;
    // true while the activity is paused or destroyed; UI callbacks are skipped then
    public boolean mIsPause = false;
    /**
     * Handles the close button and the two reply buttons that the presenter's adapter gets through
     * getClickEvent.
     */
    public View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            if (id == com.fenvatia.scale.R.id.ll_close_button) {
                FamilyMemberMessageActivity.this.finish();
            } else if (id == R.id.id_left_tv) {
                Object tag = v.getTag();
                if (tag != null) {
                    // The tag's text is parsed as an int id, so a tag that is not numeric throws
                    // NumberFormatException here.
                    int id2 = Integer.parseInt(tag.toString());
                    // The left button passes true and the right button passes false for the same
                    // message id.
                    FamilyMemberMessageActivity.this.mPresenter.handleApply(true, id2);
                }
            } else if (id == R.id.id_right_tv) {
                Object tag2 = v.getTag();
                if (tag2 != null) {
                    int id3 = Integer.parseInt(tag2.toString());
                    FamilyMemberMessageActivity.this.mPresenter.handleApply(false, id3);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public View.OnClickListener getClickEvent() {
        return this.mClickListener;
    }

    /**
     * Sets up a vertical list with a gap under each item before asking the presenter to load, so
     * the adapter arrives at a configured view.
     */
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(1);
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // No offset is added while the list has no layout manager.
                if (parent.getLayoutManager() == null) {
                    return;
                }
                // Every item, the last included, gets a 24 dp bottom gap converted to pixels for
                // this screen's density.
                outRect.bottom = DensityUtils.dpToPx(FamilyMemberMessageActivity.this, 24.0f);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Colour 0 is fully transparent, so this draws nothing visible behind the items.
                c.drawColor(0);
            }
        });
        this.mPresenter.initData();
    }

    public void initEvent() {
        this.mMyTitleView.setBackOnClickListener(this.mClickListener);
    }

    public void initView() {
        this.mMyTitleView = ((ActivityFamilyMemberMessageBinding) getBinding()).idFamilyTitleLayout;
        this.mRecyclerView = ((ActivityFamilyMemberMessageBinding) getBinding()).mergeRecyclerView;
        this.mNoDataLayout = ((ActivityFamilyMemberMessageBinding) getBinding()).idFamilyMemberSizeLayout;
        this.loadingDialog = new YmDialogLoading.Builder(this).build(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBarMode(this, true);
        this.mIsPause = false;
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        super.onDestroy();
        this.mIsPause = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mIsPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mIsPause = false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void addFamilyResponse(String message) {
        if (this.mIsPause) {
            return;
        }
        showToast(message);
    }

    @Override
    public void replyFriendApply(FamilyMessageBean messageBean) {
        if (this.mIsPause) {
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(messageBean);
    }

    @Override
    public void settingTitleBarStatus(int unreadMsgCount) {
        if (this.mIsPause) {
            return;
        }
        this.mMyTitleView.updateMessageRedDot(unreadMsgCount);
    }

    @Override
    public void showFamilyMemberContent(RecyclerView.Adapter adapter) {
        if (this.mIsPause) {
            return;
        }
        this.mRecyclerView.setAdapter(adapter);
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
    public void showRecyclerView(boolean isShow) {
        if (this.mIsPause || this.mRecyclerView == null) {
            return;
        }
        if (!isShow) {
            this.mRecyclerView.setVisibility(8);
            this.mNoDataLayout.setVisibility(0);
            return;
        }
        this.mRecyclerView.setVisibility(0);
        this.mNoDataLayout.setVisibility(8);
    }

    @Override
    public FamilyMemberMessagePresenter createPresenter() {
        this.mPresenter = new FamilyMemberMessagePresenter(this, this);
        return this.mPresenter;
    }

    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FamilyMemberMessageActivity.class);
        context.startActivity(intent);
    }
}
