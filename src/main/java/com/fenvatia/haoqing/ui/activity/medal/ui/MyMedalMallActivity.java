/*
 * Shows a medal wall for the user id passed in the intent, either the viewer's own wall or another
 * user's. initView picks the matching header and asks the presenter for medals with the viewer and
 * owner ids. getMyMedals keeps only categories that contain at least one received medal and feeds
 * them to a new list adapter, or shows the empty state when the received count is zero or the
 * result is null. showOthersUserName fills in the other user's name.
 */
package com.fenvatia.haoqing.ui.activity.medal.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.date.DensityUtils;
import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.medal.R;
import com.fenvatia.haoqing.medal.databinding.ActivityMedalMallBinding;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalCategoryBean;
import com.fenvatia.haoqing.medal.export.bean.MyMedalBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.CustomScrollView;

import analytics2.SensorsTracker;

import logging.Logger;

import com.fenvatia.haoqing.ui.activity.medal.presenter.MedalContract;
import com.fenvatia.haoqing.ui.activity.medal.presenter.MedalPresenter;

import com.fenvatia.haoqing.ui.activity.medal.adapter.MedalListAdpater;

import java.util.ArrayList;
import java.util.List;

public class MyMedalMallActivity extends BaseMVPViewBindingActivity<MedalContract.Presenter, ActivityMedalMallBinding> implements MedalContract.MedalView {
    /**
     * Same string as MyMedalActivity.USERID, which that page uses when it opens this one.
     */
    private static final String USERID = "USERID";
    private MedalListAdpater medalAdapter;
    /**
     * Set in createPresenter. initView calls it without a null check, so the presenter must exist
     * before onCreate runs initView.
     */
    private MedalPresenter presenter;

    // 标题背景颜色
    private int titleBarColor;

    private int userId;

    /**
     * Adds the same bottom gap under every category row; initView uses 12 dp.
     */
    public static class MallSpaceDecoration extends RecyclerView.ItemDecoration {

        // 设置条目间的底部间距
        private final int bottomMargin;

        public MallSpaceDecoration(int bottomMargin) {

            this.bottomMargin = bottomMargin;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = bottomMargin; // 底部预留空间
        }
    }

    /**
     * Only the close button finishes the page, and unlike MyMedalActivity no close events are
     * posted.
     */
    private final View.OnClickListener closeClickListener = view -> {
        int id = view.getId();
        if (id == com.fenvatia.scale.R.id.ll_close_button) {
            finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    private final CustomScrollView.ScrollChangeCallback scrollListener = new CustomScrollView.ScrollChangeCallback() {
        @Override
        public void onScrollChanged2(int l, int t, int oldl, int oldt) {
            // Same fade as the medal page: alpha = min(t / 60 dp, 1) × 255, so at density 3 a
            // scroll of 90 px gives alpha 127.
            float scrollY = t;
            float topViewHeight = DensityUtils.dpToPx(MyMedalMallActivity.this, 60);
            if ((scrollY / topViewHeight) > 1) {
                scrollY = topViewHeight;
            }
            float scaleValue = scrollY / topViewHeight;
            if (binding.titleView != null) {
                binding.titleView.setBackgroundColor(titleBarColor);
                binding.titleView.getBackground().setAlpha((int) (scaleValue * 255));
            }
        }
    };

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, MyMedalMallActivity.class);
        intent.putExtra(USERID, userId);
        context.startActivity(intent);
    }

    private void initView() {
        binding.titleView.setBackOnClickListener(closeClickListener);
        binding.targetHomeScrollview.setOnScrollChangeListener(scrollListener);
        binding.tvMeadlNum.setTypeface(FontCache.getBoldTypeface(this));
        binding.recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycleview.addItemDecoration(new MallSpaceDecoration(DensityUtils.dpToPx(this, 12)));
        titleBarColor = getResources().getColor(R.color.color_12161C);
        // A missing extra gives 0, which is then treated as another user's wall unless the current
        // user's id is also 0.
        userId = getIntent().getIntExtra(USERID, 0);
        if (userId == UserInfoUtil.getInstance().getCurrentUser().getUserId()) {
            Logger.error(MyMedalMallActivity.class.getSimpleName() + " initView() 我的勋章墙");
            binding.hisMedalTvLayout.setVisibility(View.GONE);
            binding.myMedalTvLayout.setVisibility(View.VISIBLE);
            // For the own wall the same id is passed as viewer and owner; for another user's wall
            // the viewer comes first and the owner second.
            presenter.loadMyMedals(userId, userId);
        } else {
            Logger.error(MyMedalMallActivity.class.getSimpleName() + " initView() 对方勋章墙");
            binding.hisMedalTvLayout.setVisibility(View.VISIBLE);
            binding.myMedalTvLayout.setVisibility(View.GONE);
            presenter.loadMyMedals(UserInfoUtil.getInstance().getCurrentUser().getUserId(), userId);
            SensorsTracker.getInstance().trackOthersMedalView();
            // Pushes the top section 120 dp down on another user's wall, if it has constraint
            // layout params.
            ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) binding.top.getLayoutParams();
            if (constraintLayoutParams != null) {
                constraintLayoutParams.topMargin = DensityUtils.dpToPx(this, 120);
                binding.top.setLayoutParams(constraintLayoutParams);
            }
        }

    }

    @NonNull
    @Override
    public MedalContract.Presenter createPresenter() {
        this.presenter = new MedalPresenter(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, false);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Keeps a category only if at least one of its medals has getIsReceive() == 1. For example, A
     * with [0, 1], B with [0, 0] and C empty keep only A. A positive count whose categories all
     * fail this test still shows the list, just with no rows.
     */
    @Override
    public void getMyMedals(MyMedalBean myMedalBean) {
        boolean hasReceiveMedal = false;
        if (myMedalBean != null) {
            binding.tvMeadlNum.setText(String.valueOf(myMedalBean.getReceiveCount()));
            int receiveCount = myMedalBean.getReceiveCount();
            if (receiveCount > 0) {
                hasReceiveMedal = true;
                List<MedalCategoryBean> categoryBeans = myMedalBean.getCategorys();
                List<MedalCategoryBean> dataList = new ArrayList<>();
                if (categoryBeans != null) {
                    for (MedalCategoryBean categoryBean : categoryBeans) {
                        if (categoryBean == null) continue;
                        List<MedalBean> medalBeans = categoryBean.getMedals();
                        if (medalBeans != null && !medalBeans.isEmpty()) {
                            boolean hasReceived = false;
                            for (MedalBean medalBean : medalBeans) {
                                if (medalBean != null && medalBean.getIsReceive() == 1) {
                                    hasReceived = true;
                                    break;
                                }
                            }
                            if (hasReceived) {
                                dataList.add(categoryBean);
                            }
                        }
                    }

                }
                // A new adapter is built on every result, with display mode 2 and the wall owner's
                // id.
                medalAdapter = new MedalListAdpater(this, dataList, 2, userId);
                binding.recycleview.setAdapter(medalAdapter);
            }
        }

        showMedalList(hasReceiveMedal);
    }

    @Override
    public void showOthersUserName(String userName) {
        // A null name leaves the previous text in place.
        if (userName != null) {
            binding.tvHis.setText(userName);
        }
    }

    private void showMedalList(boolean isShow) {
        // Exactly one of the list and the empty-state view is visible at a time.
        if (isShow) {
            binding.recycleview.setVisibility(View.VISIBLE);
            binding.llNoMedal.setVisibility(View.GONE);
        } else {
            binding.recycleview.setVisibility(View.GONE);
            binding.llNoMedal.setVisibility(View.VISIBLE);
        }
    }
}
