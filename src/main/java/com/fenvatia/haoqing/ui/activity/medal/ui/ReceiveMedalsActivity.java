/*
 * Shows a horizontal carousel of several newly earned medals, read from the MedalListBean under
 * the intent key "MEDALLISTBEAN". As soon as the list is bound, it asks the presenter to receive
 * every medal for the current user. The presenter answers through receiveAll. On success it posts
 * an EventBus event and reports each medal to analytics; on failure it shows the server message. A
 * throttled tap on the background closes the screen.
 */
package com.fenvatia.haoqing.ui.activity.medal.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvatia.haoqing.medal.databinding.ActivityReceiveMedalsBinding;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;

import com.fenvatia.haoqing.ui.activity.medal.adapter.ReceiveMedalListAdpater;

import com.fenvatia.haoqing.ui.activity.medal.library.CarouselSnapHelper;

import com.fenvatia.haoqing.ui.activity.medal.presenter.MedalContract;
import com.fenvatia.haoqing.ui.activity.medal.presenter.MedalPresenter;

import app.ui.ViewClickKt;

import model.holders.DataModels;

import analytics2.SensorsTracker;

import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

public class ReceiveMedalsActivity extends BaseMVPViewBindingActivity<MedalContract.Presenter, ActivityReceiveMedalsBinding> implements MedalContract.MedalView {
    /**
     * Set in createPresenter; onDestroy and showMedalList use it without a null check, so both
     * rely on the base class having created it first.
     */
    public MedalPresenter presenter;
    public MedalListBean medalListBean;
    public ReceiveMedalListAdpater adapter;
    public CarouselSnapHelper snapHelper = null;
    /**
     * The same view type goes to both the adapter and the snap helper so they agree on which items
     * the carousel snaps to.
     */
    public final int viewType = 77;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        initView();
        setupBackgroundClick();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // A missing extra leaves the list empty and never sends the receive-all request.
        medalListBean = (MedalListBean) getIntent().getSerializableExtra("MEDALLISTBEAN");
        if (medalListBean != null) {
            showMedalList(medalListBean);
        }
    }

    private void setupBackgroundClick() {
        ViewClickKt.setThrottledClickListeners(
                new View[]{
                        binding.contentBg,
                }, 1000, v -> {
                    // 统一处理，通过 v.getId() 区分
                    int id = v.getId();
                    if (id == com.fenvatia.haoqing.medal.R.id.content_bg) {
                        finish();
                    }
                    return null;
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public MedalContract.Presenter createPresenter() {
        return presenter = new MedalPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public final void showMedalList(MedalListBean listBean) {
        // The total from the bean fills the count placeholder in the medal_get_num string.
        binding.tvMedalGetNum.setText(getResources().getString(com.fenvatia.haoqing.medal.R.string.medal_get_num, String.valueOf(listBean.getTotal())));
        adapter = new ReceiveMedalListAdpater(this, listBean.getRows(), viewType);
        binding.recyclerView.setAdapter(adapter);

        // 关键：设置对齐方式
        snapHelper = new CarouselSnapHelper(viewType);
        // Attached after the adapter is set, so the helper works on a RecyclerView that already
        // has its items.
        snapHelper.attach(binding.recyclerView);

        // The receive request goes out as soon as the list is displayed, with the current user's
        // id; the result comes back through receiveAll.
        presenter.receiveAll(UserInfoUtil.getInstance().getCurrentUser().getUserId());
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void receiveAll(boolean isSuccess, String msg) {
        if (isSuccess) {
            // The empty event tells any subscriber that the medals were received, so it can
            // refresh.
            org.greenrobot.eventbus.EventBus.getDefault().post(new DataModels.EmptyBeanD());
            // Analytics are recorded only after the server confirms; a failed request reports
            // nothing.
            trackMedals();
        } else {
            showToastL(msg);
        }
    }

    public final void trackMedals() {
        if (medalListBean != null && medalListBean.getRows() != null) {
            // Iterates the list kept in the field, not the one passed to showMedalList, and skips
            // null entries.
            for (int i = 0; i < medalListBean.getRows().size(); i++) {
                MedalBean medalBean = medalListBean.getRows().get(i);
                if (medalBean != null) {
                    SensorsTracker.getInstance().trackReceiveMedal(medalBean.getCategoryName(), medalBean.getName());
                }
            }
        }
    }
}
