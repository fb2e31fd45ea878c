/*
 * Shows the signed-in user's family request messages in a list and lets them accept or reject each
 * one. Views are bound first, then the presenter (set up by createPresenter) fills the list and
 * calls back through the FamilyMemberMessageView methods. One click listener serves both the
 * title's close button and each row's accept and reject buttons, and those buttons forward to the
 * presenter. A paused flag, true between onPause and onResume and after onDestroy, makes most
 * callbacks return at once, so asynchronous results that arrive after the screen has left the
 * foreground do not touch its views.
 */
package com.fenvatia.scale.ui.activity.family;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.logic.bean.FamilyMessageBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.LoadingDialog;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.DensityUtil;

public class FamilyMemberMessageActivity extends BaseMVPActivity implements FamilyMemberMessageView {

    @BindView(R.id.id_family_title_layout)
    CustomTitleView mCustomTitleView;

    @BindView(R.id.merge_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_family_member_size_layout)
    CustomListNoDataLayout mFamilyMemberCountLayout;

    private Unbinder unbinder = null;

    private FamilyMemberMessagePresenter presenter = null;

    private LoadingDialog loadingDialog = null;

    /**
     * Set false in onCreate and onResume, and true in onPause and onDestroy. Every view callback
     * below checks it first; showLoadingDialog still lets a dismiss through.
     */
    private boolean paused = false;

    /**
     * Sends no extras; the screen's content comes from the presenter's lookup for the current
     * user.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FamilyMemberMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_member_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this, true);
        // Binding has to come before initView, initData and initEvent, because initData and
        // initEvent dereference the bound fields.
        unbinder = ButterKnife.bind(this);
        // Cleared here as well as in onResume, so callbacks that fire during creation are not
        // dropped.
        paused = false;
        initView();
        initData();
        initEvent();
    }

    /**
     * The title view gets this listener through initEvent, and the row adapter gets it through
     * getClickEvent, so the row buttons land here too. Each row button's tag holds the request id
     * as text: a tag of "42" parses to 42, and a left-button click then calls
     * replyFamilyRequest(true, 42). A tag that is not numeric makes parseInt throw.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_close_button:
                    finish();
                    break;
                // The left button accepts the request; the right button further down rejects it
                // with the same id handling.
                case R.id.id_left_tv:
                    Object tag = v.getTag();
                    if (tag != null) {
                        Integer id = Integer.parseInt(tag.toString());
                        presenter.replyFamilyRequest(true, id);
                    }
                    break;
                case R.id.id_right_tv:
                    tag = v.getTag();
                    if (tag != null) {
                        Integer id = Integer.parseInt(tag.toString());
                        presenter.replyFamilyRequest(false, id);
                    }
                    break;
            }
            // Runs for every click, including ids that match no case.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public BasePresenter createPresenter() {
        presenter = new FamilyMemberMessagePresenter(this, this); //创建presenter
        return presenter;
    }

    @Override
    public void initEvent() {
        mCustomTitleView.setBackOnClickListener(clickListener);
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog.Builder(this).create(false);
    }

    @Override
    public void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Adds a 24dp gap below every row and draws only a transparent colour, so rows are
        // separated by space and not by a visible line.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getLayoutManager() == null) {
                    return;
                }

                outRect.bottom = DensityUtil.dp2px(FamilyMemberMessageActivity.this, 24f);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

                c.drawColor(Color.TRANSPARENT);
            }
        });
        // Runs after the layout manager is set, so the adapter the presenter hands back attaches
        // to a list that is already configured.
        presenter.initData();

    }


    @Override
    public View.OnClickListener getClickEvent() {
        return clickListener;
    }

    @Override
    public void showFamilyMemberContent(RecyclerView.Adapter adapter) {
        if (paused) {
            return;
        }
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * While paused, requests to show the dialog are ignored but requests to hide it still go
     * through, so a dialog left open is not stranded. The isShowing checks keep repeated calls
     * from showing or dismissing it twice.
     */
    @Override
    public void showLoadingDialog(boolean loading) {
        if (paused && loading) {
            return;
        }
        if (loading) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * false hides the list and shows the empty-state layout; true does the reverse.
     */
    @Override
    public void showRecyclerView(boolean notEmpty) {
        if (paused) {
            return;
        }
        if (mRecyclerView != null) {
            if (!notEmpty) {
                mRecyclerView.setVisibility(View.GONE);
                mFamilyMemberCountLayout.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mFamilyMemberCountLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Posts the accepted request's bean to the FamilyMessageBus singleton.
     */
    @Override
    public void replyFriendApply(final FamilyMessageBean bean) {
        if (paused) {
            return;
        }

        FamilyMessageBus.getInstance().post(bean);
    }

    @Override
    public void addFamilyResponse(String msg) {
        if (paused) {
            return;
        }
        showToast(msg);
    }

    @Override
    public void settingTitleBarStatus(int status) {
        if (paused) {
            return;
        }

        mCustomTitleView.showMessageRedDot(status);
    }

    /**
     * The dialog is dismissed before super.onDestroy so its window is not left attached to the
     * closing activity. paused is then set so late presenter callbacks return early. unbind nulls
     * the bound view fields, and those callbacks would otherwise read them.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        paused = true;
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
