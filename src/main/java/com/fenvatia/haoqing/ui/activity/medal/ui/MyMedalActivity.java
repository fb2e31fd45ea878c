/*
 * Runs the current user's medal page: a bobbing worn-medal header, a medal count that opens the
 * medal wall, and two tabs of medal categories. On every resume and on each wear-status event it
 * asks the presenter for the user's medals. getMyMedals then splits the categories by type into
 * the two fragments, binds the worn medal, and opens a detail page once if the launch name code
 * matches a medal. Pending medals come from listWaitReceive, requested at creation and 200 ms
 * after a refresh event, and are handed to ReceiveMedalsActivity. EventBus registration lasts from
 * onCreate to onDestroy, and leaving through back or close posts the finish and check events.
 */
package com.fenvatia.haoqing.ui.activity.medal.ui;

import io.reactivex.Observer;
import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.lazy.ZendeRaPagerAdapter;
import app.compose.stability.FlagHolder;
import app.date.DensityUtils;
import app.ui.ViewClickKt;
import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.medal.R;
import com.fenvatia.haoqing.medal.databinding.ActivityMyMedalBinding;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalCategoryBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.medal.export.bean.MyMedalBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;

import analytics2.SensorsTracker;

import com.fenvatia.haoqing.ui.activity.medal.presenter.MedalContract;
import com.fenvatia.haoqing.ui.activity.medal.presenter.MedalPresenter;

import io.reactivex.disposables.Disposable;

import com.fenvatia.haoqing.ui.activity.medal.adapter.MedalListAdpater;

import model.holders.DataModels;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Routed screen; callers may also use start(), which passes the optional name code and
 * pending-medal extras.
 */
@Route(path = "/medalmodule/my/mymedal")
public class MyMedalActivity extends BaseMVPViewBindingActivity<MedalPresenter, ActivityMyMedalBinding> implements MedalContract.MedalView {
    /**
     * Intent extra keys. USERID must keep the same string that MyMedalMallActivity reads
     * privately, since both the medal-count click and the unworn-medal click pass the user id
     * under it.
     */
    public static final String NAMECODE = "NAMECODE";
    public static final String MEDALLISTBEAN = "MEDALLISTBEAN";
    public static final String USERID = "USERID";
    public static final String CATEGORY = "CATEGORY";
    public static final String MEDALBEAN = "MEDALBEAN";
    public static final String PAGERROM = "PAGERROM";

    private MedalListAdpater medalAdapter;
    private MedalPresenter presenter;
    /**
     * Both fragments are created up front, but getMyMedals only pushes data into a fragment once
     * it is added, so a result that arrives before the pager attaches them is not shown until the
     * next reload.
     */
    private MyMedalFragment comprehensiveFragment = new MyMedalFragment();
    private MyMedalFragment activityFragment = new MyMedalFragment();
    private LottieAnimPlayer medalLightAnimation;

    /**
     * The values must match MedalCategoryBean.getType(): 1 goes to the comprehensive tab, 2 to the
     * activity tab, and a category of any other type appears in neither. setValue changes the
     * constant for every user of the enum, which also changes how getMyMedals routes categories.
     */
    public enum MEDAL_GROUP_TYPE {
        COMPREHENSIVE(1), // 综合
        ACTIVITY(2); //活动
        private int value;

        MEDAL_GROUP_TYPE(int value) {
            this.value = value;
        }

        public static int toValue(MEDAL_GROUP_TYPE type) {
            return type.getValue();
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    // 标题背景颜色
    private int titleBarColor;

    private int userId;
    private ZendeRaPagerAdapter pagerAdapter;
    private String nameCode;
    /**
     * Pending medals. Set from the launch extra, replaced by each presenter result, and cleared
     * once ReceiveMedalsActivity is launched, so a batch is shown only once.
     */
    private MedalListBean waitReceiveBean;
    /**
     * Holds only the current float pass. Each startMedalFloat call replaces it, and disposing it
     * in onDestroy ends the bobbing loop because the next pass is only started from onComplete.
     */
    private Disposable animationDisposable;
    /**
     * Gives every item the same bottom gap, in pixels.
     */
    public static class MedalSpaceDecoration extends RecyclerView.ItemDecoration {
        // 设置条目间的底部间距
        private final int bottomMargin;

        public MedalSpaceDecoration(int bottomMargin) {
            this.bottomMargin = bottomMargin;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = bottomMargin; // 底部预留空间
        }
    }

    /**
     * Only the close button posts the close events and finishes the page; a click from any other
     * view is just reported to analytics.
     */
    private final View.OnClickListener closeClickListener = view -> {
        int id = view.getId();
        if (id == com.fenvatia.scale.R.id.ll_close_button) {
            postCloseEvents();
            finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    private final CustomScrollView.ScrollChangeCallback scrollListener = new CustomScrollView.ScrollChangeCallback() {
        @Override
        public void onScrollChanged2(int l, int t, int oldl, int oldt) {
            // Fades the title bar in over the first 60 dp of scroll. At a density of 3, 60 dp is
            // 180 px: t = 90 gives a ratio of 0.5 and alpha 127, and any t of 180 or more is
            // clamped to alpha 255.
            float scrollY = t;
            float topViewHeight = DensityUtils.dpToPx(MyMedalActivity.this, 60);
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

    private void initMedalCountClick() {

        // One 1000 ms throttle covers the number, its unit and its icon. Any of the three opens
        // the medal wall for the current user.
        ViewClickKt.setThrottledClickListeners(new View[]
                        {
                                binding.tvMeadlNum,
                                binding.tvMeadlNumUnit,
                                binding.ivMeadlNum
                        },
                1000,
                view -> {
                    Intent intent = new Intent(MyMedalActivity.this, MyMedalMallActivity.class);
                    intent.putExtra(USERID, userId);
                    startActivity(intent);

                    SensorsTracker.getInstance().trackPersonMedalView("勋章数量入口");
                    // The listener is a Kotlin function type, so the Java lambda has to return
                    // something; null is returned.
                    return null;
                });
    }

    /**
     * Each extra is added only when it is non-null, so initView reads null for a missing name code
     * or pending-medal bean.
     */
    public static void start(Context context, String nameCode, MedalListBean medalListBean) {
        Intent intent = new Intent(context, MyMedalActivity.class);
        if (nameCode != null) {
            intent.putExtra(NAMECODE, nameCode);
        }
        if (medalListBean != null) {
            intent.putExtra(MEDALLISTBEAN, medalListBean);
        }
        context.startActivity(intent);
    }

    private void initView() {
        binding.titleView.setBackOnClickListener(closeClickListener);

        binding.targetHomeScrollview.setOnScrollChangeListener(scrollListener);
        binding.tvMeadlNum.setTypeface(FontCache.getBoldTypeface(this));
        titleBarColor = getResources().getColor(R.color.color_12161C);

        // userId is taken from the logged-in user, so this page always shows that user's own
        // medals.
        userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        nameCode = getIntent().getStringExtra(NAMECODE);
        waitReceiveBean = (MedalListBean) getIntent().getSerializableExtra(MEDALLISTBEAN);
        medalLightAnimation = new LottieAnimPlayer(
                binding.medalWearLightView);
        // Starts the header light animation and the float loop, with the first pass moving up.
        medalLightAnimation.playMedalMainLight().showAnimation();
        startMedalFloat(true);
        // 切换tab
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titleList.add(getString(R.string.recommend_dynamic_filter_composite));
        titleList.add(getString(R.string.bbs_tab_activies));
        fragments.add(comprehensiveFragment);
        fragments.add(activityFragment);
        binding.tabLayout.addTab(titleList.get(0));
        binding.tabLayout.addTab(titleList.get(1));
        binding.viewPager.setCanScroll(false);
        binding.viewPager.setAdapter(new ZendeRaPagerAdapter(getSupportFragmentManager(), fragments, titleList));
        // The limit equals the tab count, so the pager keeps both fragments alive and each can
        // receive showCategories, even while hidden.
        binding.viewPager.setOffscreenPageLimit(titleList.size());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Re-lays out the pager on every page change, so its size is recomputed for the
                // page that is now selected.
                binding.viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // No pending-medal request is made if the presenter has not been created yet.
        if (presenter != null) {
            presenter.listWaitReceive(userId);
        }
    }

    /**
     * 是否需要跳转详情(通过nameCode)
     */
    private void openMedalByNameCode(List<MedalCategoryBean> list) {
        // Searches the categories in order and the medals in order, and opens the first medal
        // whose name code matches. Clearing nameCode to "" keeps later reloads from onResume or
        // wear events from opening the detail page again; if nothing matches, the code stays and
        // is tried again on the next load.
        if (!TextUtils.isEmpty(nameCode)) {
            for (MedalCategoryBean medalCategoryBean : list) {
                List<MedalBean> medals = medalCategoryBean.getMedals();

                if (medals != null && medals.size() > 0) {
                    for (MedalBean medalBean : medals) {
                        if (nameCode.equals(medalBean.getNameCode())) {
                            nameCode = "";
                            MedalDetailActivity.start(this, medalBean, medalCategoryBean.getCategory(), userId, 1);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells other subscribers that the medal page is closing, and posts a state-check event.
     */
    private void postCloseEvents() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new events.MedalEvents.FinishMedalEvent());
        org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder.CheckState());
    }

    @Override
    public void onBackPressed() {
        // Back navigation posts the same events as the close button, after the default back
        // handling.
        super.onBackPressed();
        postCloseEvents();
    }

    @NonNull
    @Override
    public MedalPresenter createPresenter() {
        this.presenter = new MedalPresenter(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBarStyle(this, false);
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        initView();
        initMedalCountClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter must be non-null here; it is set in createPresenter.
        presenter.onDestroy();
        if (animationDisposable != null) {
            animationDisposable.dispose();
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the page returns to the front, for example after a detail or receive
        // page, with the same id as both viewer and owner.
        if (presenter != null) presenter.loadMyMedals(userId, userId);
    }

    /**
     * Routes categories by type. For example, types [1, 2, 1, 3] give two comprehensive
     * categories, one activity category, and type 3 is dropped. If getCategorys() is null, only
     * the count is updated, and the worn medal is not rebound either.
     */
    @Override
    public void getMyMedals(MyMedalBean myMedalBean) {
        if (myMedalBean != null) {
            binding.tvMeadlNum.setText(String.valueOf(myMedalBean.getReceiveCount()));
            List<MedalCategoryBean> categoryBeans = myMedalBean.getCategorys();
            if (categoryBeans != null) {
                List<MedalCategoryBean> comprehensiveList = new ArrayList<>();
                List<MedalCategoryBean> activityList = new ArrayList<>();
                for (MedalCategoryBean categoryBean : categoryBeans) {
                    if (categoryBean.getType() == MEDAL_GROUP_TYPE.toValue(MEDAL_GROUP_TYPE.COMPREHENSIVE)) {
                        comprehensiveList.add(categoryBean);
                    }
                    if (categoryBean.getType() == MEDAL_GROUP_TYPE.toValue(MEDAL_GROUP_TYPE.ACTIVITY)) {
                        activityList.add(categoryBean);
                    }
                }

                if (comprehensiveFragment.isAdded())
                    comprehensiveFragment.showCategories(userId, comprehensiveList);
                if (activityFragment.isAdded()) activityFragment.showCategories(userId, activityList);
                // The name-code lookup runs on the full, unfiltered list, so a medal in a category
                // of neither type can still be opened.
                if (categoryBeans.size() > 0) {
                    openMedalByNameCode(categoryBeans);
                }
                bindWearMedal(myMedalBean);
            }
        }
    }
    /**
     * Moves the header 0.6 px per tick for 60 ticks spaced 20 ms apart, with the first tick
     * immediate. That is 36 px over about 1.2 s, after which onComplete starts a pass in the
     * opposite direction, giving an endless up-and-down bob. An error ends the loop with no
     * further movement.
     */
    private void startMedalFloat(boolean isAdd) {
        float v = isAdd ? -0.6f : 0.6f;
        Observable.interval(0, 20, TimeUnit.MILLISECONDS)
                .take(60) // 取 60 次
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        animationDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each step is relative to the current Y, so the motion adds to wherever
                        // the layout has placed the view.
                        binding.medalWearLayout.setY(binding.medalWearLayout.getY() + v);//上下浮动
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        startMedalFloat(!isAdd);
                    }
                });
    }

    /**
     * With no worn medal, a placeholder is shown that opens the medal wall. With a worn medal that
     * has an image, the image is loaded at 98 dp and opens its detail page. A worn medal with a
     * null image leaves the previous image and click listener in place.
     */
    private void bindWearMedal(MyMedalBean bean) {
        if (bean != null) {
            MedalBean wearMedal = bean.getWearMedal();
            if (wearMedal == null) {
                binding.ivMedalUnwear.setVisibility(View.VISIBLE);
                binding.ivMedalWear.setImageResourceId(R.drawable.medal_unwear);
                binding.ivMedalWear.setOnClickListener(v -> {
                    SensorsTracker.getInstance().trackPersonMedalView("勋章页图标");
                    Intent intent = new Intent(getContext(), MyMedalMallActivity.class);
                    intent.putExtra(USERID, userId);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                String path = wearMedal.getImg();
                if (path != null) {
                    binding.ivMedalUnwear.setVisibility(View.GONE);
                    binding.ivMedalWear.loadImageResized(path, DensityUtils.dpToPx(this, 98));
                    binding.ivMedalWear.setOnClickListener(v -> {
                        SensorsTracker.getInstance().trackMedalPageView("勋章");
                        Intent intent = new Intent(getContext(), MedalDetailActivity.class);
                        // Only name, name code, level and category are copied into a new bean for
                        // the detail page, and PAGERROM 1 is passed, matching the value
                        // openMedalByNameCode passes to MedalDetailActivity.start.
                        MedalBean medalBean = new MedalBean();
                        medalBean.setName(wearMedal.getName());
                        medalBean.setNameCode(wearMedal.getNameCode());
                        medalBean.setLevel(wearMedal.getLevel());
                        medalBean.setCategory(wearMedal.getCategory());
                        intent.putExtra(MEDALBEAN, medalBean);
                        intent.putExtra(CATEGORY, medalBean.getCategory());
                        intent.putExtra(USERID, userId);
                        intent.putExtra(PAGERROM, 1);
                        SensorsTracker.getInstance().trackMedalDetailView(wearMedal.getName(), "勋章");

                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
        }
    }

    @Override
    public void getWaitReceive(MedalListBean medalListBean) {
        // Replaces any pending bean from the launch intent before the receive page is considered.
        waitReceiveBean = medalListBean;
        showReceiveMedals();
    }


    @org.greenrobot.eventbus.Subscribe
    public void refreshMyMedal(events.MedalEvents.WearStatusChangeEvent event) {
        if (event != null) {
            // A wear change elsewhere reloads the header count, the worn medal and both tabs.
            presenter.loadMyMedals(userId, userId);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void refreshWaitReceive(events.MedalEvents.RefreshWaitReceiveEvent event) {
        if (event != null) {
            // The request waits 200 ms and is skipped if the page is already finishing by then.
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null && !isFinishing()) {
                        presenter.listWaitReceive(userId);
                    }
                }
            }, 200L);

        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void showReceiveMedals() {
        // Only a bean with a positive total opens the receive page; a null bean or a zero total
        // does nothing.
        if (waitReceiveBean != null && waitReceiveBean.getTotal() > 0) {
            Intent intent = new Intent(this, ReceiveMedalsActivity.class);
            intent.putExtra(MEDALLISTBEAN, waitReceiveBean);
            startActivity(intent);
            waitReceiveBean = null;
        }
    }
}
