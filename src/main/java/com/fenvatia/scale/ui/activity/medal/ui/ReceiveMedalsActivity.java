/*
 * Shows several medals received at once, passed as a serialized MedalListBean under MEDALLISTBEAN,
 * in a horizontal list. initView sets the layout manager and, when the bean is present, calls
 * initData. initData shows the total, sets the adapter and scroll helper, and asks the presenter
 * to mark all medals received for the signed-in user. The outcome arrives in receiveAll: success
 * posts a RefreshEvent and tracks each medal, failure shows the error as a toast. Tapping the
 * background closes the page.
 */
package com.fenvatia.scale.ui.activity.medal.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean;
import com.fenvatia.scale.ui.activity.medal.bean.MedalListBean;
import com.fenvatia.scale.ui.activity.medal.library.RecyclerScrollHelper;
import com.fenvatia.scale.ui.activity.medal.library.SpeedRecyclerView;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalContract;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalPresenter;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalViewHelper;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import unnamed.MedalEvents;
import unnamed.MedalListAdapter;

/**
 * 获得勋章
 */
public class ReceiveMedalsActivity extends BaseMVPActivity implements MedalContract.MedalView<MedalListBean> {


    @BindView(R.id.content_bg)
    FrameLayout mFrameLayoutContentBg;

    @BindView(R.id.tv_medal_get_num)
    TextView mTextViewMedalGetNum;

    @BindView(R.id.recyclerView)
    SpeedRecyclerView mRecyclerView;

    /**
     * Set only from the intent extra and read by trackMedals once receiveAll succeeds.
     */
    private MedalListBean medalListBean;
    private MedalListAdapter adapter;
    private final int medalType = 77;


    /**
     * Replaced by a new helper on each initData call.
     */
    private RecyclerScrollHelper speedScroller = null;


    private MedalPresenter medalPresenter;


    /**
     * Sends one analytics event per non-null row. Does nothing when the bean or its rows are null.
     */
    private void trackMedals() {
        if (medalListBean != null && medalListBean.getRows() != null) {
            for (int i = 0; i < medalListBean.getRows().size(); i++) {
                MedalBean bean = medalListBean.getRows().get(i);
                if (bean != null) {
                    SensorsTracker.getInstance().trackMedalReceived(bean.getCategoryName(), bean.getName());
                }
            }
        }
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(ReceiveMedalsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        medalListBean = (MedalListBean) getIntent().getSerializableExtra("MEDALLISTBEAN");
        // Without the extra nothing is shown and receiveAll is never requested.
        if (medalListBean != null) {
            initData(medalListBean);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this, true);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on createPresenter having set medalPresenter.
        medalPresenter.onDestroy();
    }


    @OnClick({R.id.content_bg})
    public void onClickEvent(View v) {
        if (v.getId() == R.id.content_bg) {
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_medals;
    }

    @Override
    public Context getContext() {
        return ReceiveMedalsActivity.this;
    }

    @Override
    public BasePresenter createPresenter() {
        medalPresenter = new MedalPresenter(this);
        return medalPresenter;
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        MedalViewHelper.showLoadingDialog(this, isShow);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void wearMedal(MedalBean bean, int position, boolean isSelected, String msg) {
        MedalViewHelper.wearMedal(this, bean, position, isSelected, msg);
    }

    @Override
    public void getWaitReceive(MedalListBean medalListBean) {
        MedalViewHelper.getWaitReceive(this, medalListBean);
    }

    @Override
    public void receiveAll(boolean isSuccess, String errorMessage) {
        // Success posts RefreshEvent on the default EventBus before tracking. Failure only shows
        // the message, with no retry.
        if (isSuccess) {
            // 请求所有勋章
            EventBus.getDefault().post(new MedalEvents.RefreshEvent());
            trackMedals();
        } else {
            showToastL(errorMessage);
        }
    }

    @Override
    public void showOthersUserName(String userName) {
        MedalViewHelper.showOthersUserName(this, userName);
    }

    /**
     * Expects a non-null list, which initView ensures before calling it. Each call also asks the
     * presenter to receive all medals for the signed-in user, so every call sends another request.
     */
    @Override
    public void initData(MedalListBean medalList) {

        // Fills the medal_get_num format string with the total as text.
        mTextViewMedalGetNum.setText(getResources().getString(R.string.medal_get_num, String.valueOf(medalList.getTotal())));

        adapter = new MedalListAdapter(ReceiveMedalsActivity.this, medalList.getRows(), medalType);
        mRecyclerView.setAdapter(adapter);

        speedScroller = new RecyclerScrollHelper(77);
        speedScroller.attachToRecyclerView(mRecyclerView);

        // 将勋章都设为已读状态（调用接口）
        medalPresenter.receiveAll(UserManager.getInstance().getCurrentUser().getUserId());
    }
}
