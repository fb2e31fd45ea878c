/*
 * Shows a medal wall for either the signed-in user or another user, chosen by comparing the USERID
 * intent extra with the signed-in user's id. onCreate calls initView, which wires the title and
 * scroll listeners, picks which header to show and asks the MedalPresenter to load medals. Results
 * come back through initData, which fills the received count and shows either the category list or
 * the empty layout. Scrolling fades the title bar in. The loading, wear, wait-receive and
 * receive-all callbacks are passed straight to MedalViewHelper.
 */
package com.fenvatia.scale.ui.activity.medal.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean;
import com.fenvatia.scale.ui.activity.medal.bean.MedalCategoryBean;
import com.fenvatia.scale.ui.activity.medal.bean.MedalListBean;
import com.fenvatia.scale.ui.activity.medal.bean.MyMedalBean;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalContract;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalPresenter;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalViewHelper;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;

import java.util.List;

import timber.log.Timber;
import unnamed.MedalCategoryAdapter;

/**
 * 我的勋章墙页面
 */
public class MyMedalMallActivity extends BaseMVPActivity implements MedalContract.MedalView<MyMedalBean> {

    @BindView(R.id.title_view)
    CustomTitleView mCustomTitleView;

    @BindView(R.id.target_home_scrollview)
    CustomScrollView mCustomScrollView;

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_meadl_num)
    TextView mTextViewMedalNum; // 已领取勋章数

    @BindView(R.id.ll_no_medal)
    LinearLayout mLinearLayoutNoMedal;

    @BindView(R.id.hisMedalTvLayout)
    LinearLayout mRelativeLayoutHis; // 他人的勋章墙标题

    @BindView(R.id.tv_his)
    TextView mTextViewHis;

    @BindView(R.id.myMedalTvLayout)
    ConstraintLayout myMedalTvLayout; // 我的勋章墙标题

    @BindView(R.id.top)
    ConstraintLayout topLayout;

    /**
     * Title bar background colour, read from resources in initView. The scroll listener reapplies
     * it on every scroll before changing its alpha.
     */
    private int titleColor;
    /**
     * Id of the user whose wall is shown, or 0 when the intent has no USERID extra. It is also
     * handed to the category adapter.
     */
    private int userId;

    /**
     * Replaced by a new adapter each time initData gets a received count above zero, and left
     * unset otherwise.
     */
    private MedalCategoryAdapter adapter;

    private MedalPresenter medalPresenter;


    /**
     * Only a view with id ll_close_button closes the page, but every click is still reported to
     * the analytics helper.
     */
    private final View.OnClickListener backClickListener = view -> {
            if (view.getId() == R.id.ll_close_button) {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    private final CustomScrollView.ScrollChangeListener scrollListener = new CustomScrollView.ScrollChangeListener() {
        @Override
        public void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Fades the title bar in over the first 60dp of scrolling. Alpha is scrollY divided by
            // 60dp in pixels, capped at 1, then scaled to 0–255. For example, if 60dp is 180px,
            // scrollY 90 gives 0.5 and alpha 127, while scrollY 400 caps at 255.
            float alpha = (float) scrollY / (float) (DensityUtil2.dpToPx(60.0f));
            if (alpha > 1) {
                alpha = 1;
            }
            // The bound field is nulled by the binding's unbind, so it is checked before use.
            if (mCustomTitleView != null) {
                mCustomTitleView.setBackgroundColor(titleColor);
                mCustomTitleView.getBackground().setAlpha((int) (alpha * 255));
            }
        }
    };

    /**
     * Shows exactly one of the medal list and the empty-state layout.
     */
    private void setListVisible(boolean visible) {
        if (visible) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLinearLayoutNoMedal.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLinearLayoutNoMedal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after the views are bound and after createPresenter has set medalPresenter, because
     * it calls loadMyMedals on it.
     */
    private void initView() {
        mCustomTitleView.setBackOnClickListener(backClickListener);
        mCustomScrollView.setOnScrollChangeListener(scrollListener);
        mTextViewMedalNum.setTypeface(FontUtils.getTypeface(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration((int) DensityUtil2.dpToPx(12)));
        titleColor = getResources().getColor(R.color.color_12161C);

        // A missing extra gives 0, which then only matches if the signed-in user's id is also 0.
        userId = getIntent().getIntExtra("USERID", 0);
        if (userId == UserManager.getInstance().getCurrentUser().getUserId()) {
            Timber.e(MyMedalMallActivity.class.getSimpleName() + " initView() 我的勋章墙");
            mRelativeLayoutHis.setVisibility(View.GONE);
            myMedalTvLayout.setVisibility(View.VISIBLE);
            // On the user's own wall the viewer and the owner are the same id, so userId is passed
            // for both.
            medalPresenter.loadMyMedals(userId, userId);
        } else {
            Timber.e(MyMedalMallActivity.class.getSimpleName() + " initView() 对方勋章墙");
            mRelativeLayoutHis.setVisibility(View.VISIBLE);
            myMedalTvLayout.setVisibility(View.GONE);
            // On another user's wall the first argument is the signed-in viewer and the second is
            // the owner being viewed.
            medalPresenter.loadMyMedals(UserManager.getInstance().getCurrentUser().getUserId(), userId);
            SensorsTracker.getInstance().trackOthersMedalWall();

            // Pushes the top section down by 120dp on another user's wall. This is skipped when
            // the view has no layout params.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = DensityUtil2.dpToPx(120);
                topLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_mall;
    }

    @Override
    public Context getContext() {
        return MyMedalMallActivity.this;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this, false);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and relies on createPresenter having set medalPresenter.
        medalPresenter.onDestroy();
    }

    @Override
    public void showOthersUserName(String userName) {
        // A null name leaves the header text as it was.
        if (userName != null) {
            mTextViewHis.setText(userName);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Keeps a typed reference so the page can call MedalPresenter methods such as
        // loadMyMedals.
        medalPresenter = new MedalPresenter(this);
        return medalPresenter;
    }

    @Override
    public void initData(MyMedalBean data) {
        // The list is shown only for non-null data with a received count above 0. A count of 0
        // shows "0" and the empty layout. Null data also shows the empty layout and leaves the
        // count text unchanged.
        boolean visible = false;
        if (data != null) {
            mTextViewMedalNum.setText(String.valueOf(data.getReceiveCount()));
            List<MedalCategoryBean> categoryBeanList = data.getCategorys();
            if (data.getReceiveCount() > 0) {
                visible = true;
                // Built anew on each load that has received medals, and given the viewed userId.
                adapter = new MedalCategoryAdapter(this, categoryBeanList, 2, userId);
                mRecyclerView.setAdapter(adapter);
            }
        }
        setListVisible(visible);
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
        MedalViewHelper.receiveAll(this, isSuccess, errorMessage);
    }

    /**
     * Adds the given pixel gap below every item, including the last. The other sides keep whatever
     * the superclass sets.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int offset;

        public SpaceItemDecoration(int space) {
            this.offset = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = offset;
        }
    }
}
