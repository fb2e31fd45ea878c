/*
 * Hosts the exercise home screen: a pager with three child pages under a row of custom tab
 * indicators, plus a rank button. Tab clicks, page swipes and EventBus open-tab events all lead to
 * refreshCurrentPage, which restyles the indicators and moves the pager, so indices 0, 1 and 2
 * must mean the same page everywhere. The running module's user info is copied into its stores
 * when the pager is built and again on account changes. The account listener added in onCreate and
 * the EventBus registration made in init are both undone in onDestroy.
 */
package com.fenvatia.scale.ui.activity.main.exercise;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenvatia.runningmodule.RunningUserInfo;
import com.fenvatia.runningmodule.activity.RunMainFragment;
import com.fenvatia.runningmodule.net.RunUserInfoProvider;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.ui.ActivityStackManager;
import com.fenvatia.scale.ui.activity.community.adapter.FragmentPagerAdapterImpl;
import com.fenvatia.scale.ui.activity.course.home.outer.CourseHomeOuterFragmentNew;
import com.fenvatia.scale.ui.activity.cydetor.home.CydeTorFragment;
import com.fenvatia.scale.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.scale.ui.activity.rank.ui.RankActivity;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.view.ViewPageFix;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper;
import com.fenvatia.utils.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.EventMessages;
import unnamed.RunSettingStore;
import colorutil.SkinManager;
import unnamed.UserCacheManager;

public class ExerciseHomeFragment extends BaseFragment implements AccountLogicManager.AccountChangeListener {

    @BindView(R.id.exercise_tab_layout)
    LinearLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPageFix mViewPager;
    @BindView(R.id.rankImg)
    CustomLottieView rankImg;

    private List<Fragment> fragments;
    private FragmentPagerAdapterImpl pagerAdapter;
    /**
     * Filled in initViewPager in the same order as the fragments list, and the adapter takes both,
     * so their lengths and order must match.
     */
    private final String[] titles = new String[3];

    private LottieAnimHelper lottieRankHelper;


    /**
     * Reads the running user info once and writes it to three places: the user cache as a fastjson
     * string, and the run setting store and run user info provider as the object itself.
     */
    private void syncUserInfo() {
        RunningUserInfo userInfo = UserManager.getRunningUserInfo();
        String info = JSON.toJSONString(userInfo);
        UserCacheManager.INSTANCE.saveRunningUserInfo(getContext(), info);

        RunSettingStore.getInstance().setRunningUserInfo(userInfo);
        RunUserInfoProvider.saveUserInfo(getContext(), userInfo);
    }

    private void initViewPager() {
        syncUserInfo();

        // The order of adds here fixes the tab indices used across the class: 0 is the plan page,
        // 1 the course page, 2 the run page.
        fragments = new ArrayList<>();

        // 计划
        CydeTorFragment cydeTorFragment = new CydeTorFragment();
        fragments.add(cydeTorFragment);

        // 课程
        CourseHomeOuterFragmentNew courseHomeOuterFragment = new CourseHomeOuterFragmentNew();
        fragments.add(courseHomeOuterFragment);

        RunMainFragment runMainFragment = new RunMainFragment();
        fragments.add(runMainFragment);

        titles[0] = getResources().getString(R.string.plan);
        titles[1] = getResources().getString(R.string.exercise_course);
        titles[2] = getResources().getString(R.string.exercise_run);

        pagerAdapter = new FragmentPagerAdapterImpl(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page retained while switching tabs, so none
        // is torn down and rebuilt.
        mViewPager.setOffscreenPageLimit(3);
        // Only selection is handled: it keeps the indicator row in step with swipes and broadcasts
        // the new index as ExerciseTabSelectedEvent to other subscribers.
        mViewPager.c(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                refreshCurrentPage(position);
                EventBus.getDefault().post(new EventMessages.ExerciseTabSelectedEvent(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void init() {
        StatusBarUtil.setTranslucentStatusBar(getActivity());
        StatusBarUtil.setStatusBarDarkFont(getActivity(), true);
        // init runs on every onCreateView, and EventBus throws when the same subscriber registers
        // twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ViewGroup viewLayout = rootView.findViewById(R.id.bbs_fragment_whole_layout);
        // The status bar is now translucent, so content would draw under it; padding the top by
        // the status bar height keeps it below.
        viewLayout.setPadding(0, ScreenUtils.getStatusBarHeight(MainApplication.mContext), 0, 0);

        initViewPager();
        lottieRankHelper = new LottieAnimHelper(rankImg);
        lottieRankHelper.loadAnimation().play();
    }

    private void refreshCurrentPage(int position) {
        Timber.e("devuser:onPageSelected position:" + position);
        updateTab(position);
        // updateTab returns early when the tab layout is null and this guard skips a null pager,
        // so a call while the bound views are cleared does nothing harmful.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    private void updateTab(int index) {
        if (mTabLayout == null) {
            return;
        }
        // Records the selected index in a static on the application class before restyling the
        // tabs.
        MainApplication.exerciseTabIndex = index;
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            // Every child of the tab layout must be an ExerciseIndicatorView, or this cast throws
            // ClassCastException.
            ExerciseIndicatorView childView = (ExerciseIndicatorView) mTabLayout.getChildAt(i);
            TextView tabName = childView.findViewById(R.id.tab_name);
            View tabIndex = childView.findViewById(R.id.tab_index);
            childView.setTag(i);
            // setPosition also sets the label text, so the indicator labels come from each child's
            // index, not from the titles array.
            childView.setPosition(i);

            if (index == i) {
                // Selected tab: 24 sp bold in the theme colour with the indicator bar shown; the
                // other tabs drop to 16 sp regular in a muted colour with the bar gone.
                tabName.setTextSize(24);
                tabName.setTextColor(getResources().getColor(R.color.theme_text_color));
                tabName.setTypeface(Typeface.DEFAULT_BOLD);
                tabIndex.setBackground(SkinManager.getInstance().getDrawable(R.drawable.shape_theme_black_btn_4_no_gradient));
                tabIndex.setVisibility(View.VISIBLE);
            } else {
                tabName.setTextSize(16);
                tabName.setTextColor(getResources().getColor(R.color.menstrual_desc_color_60));
                tabName.setTypeface(Typeface.DEFAULT);
                tabIndex.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on each call; it reads the index back from the
            // clicked view, so clicking the third indicator calls refreshCurrentPage(2).
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExerciseIndicatorView exerciseIndicatorView = (ExerciseIndicatorView) v;
                    int position = exerciseIndicatorView.getPosition();
                    refreshCurrentPage(position);
                }
            });
        }

    }


    @Override
    public void onUserChanged(UserBase newUser, AccountLogicManager.USER_ACTION_TYPE userActionTypeType) {
        // Ignored while NewVisitorActivity is on top, so no sync happens during that flow.
        if (ActivityStackManager.getInstance().isActivityOnTop(getActivity(), NewVisitorActivity.class)) {
            return;
        }
        //未登录游客
        if (newUser != null && newUser.getUserId() == 199999999) {

            return;
        }
        syncUserInfo();
    }

    @Override
    public void onWeightTypeChanged(WeightType weightType) {

    }

    /**
     * Each open-tab handler runs on the main thread and jumps to a fixed index; for example
     * OpenRunTabEvent selects 2, the run page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOpenCourseTabEvent(EventMessages.OpenCourseTabEvent event) {
        if (event != null) {
            refreshCurrentPage(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOpenPlanTabEvent(EventMessages.OpenPlanTabEvent event) {
        if (event != null) {
            refreshCurrentPage(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOpenRunTabEvent(EventMessages.OpenRunTabEvent event) {
        if (event != null) {
            refreshCurrentPage(2);
        }
    }

    /**
     * 去排行
     */
    @OnClick({R.id.rankLayout})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.rankLayout:
                int currentItemIndex = mViewPager.getCurrentItem();
                // The plan and course pages (0 and 1) open the same ranking with first argument 0;
                // the run page opens it with 2.
                if (currentItemIndex == 0 || currentItemIndex == 1) {
                    RankActivity.startRankActivity(getContext(), 0, 0);
                } else if (currentItemIndex == 2) {// 去跑表排行
                    RankActivity.startRankActivity(getContext(), 2, 0);
                }
                break;

            default:
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated and bound only once and reused when the view is created again, but
        // init and updateTab(0) run on every call, so the pager and its pages are rebuilt and the
        // first tab is selected each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exercise_home, container, false);

            onCreateViewInflated(rootView);
        }
        init();
        updateTab(0);

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so the fragment holds one account registration for
        // its whole lifetime.
        AccountLogicManager.getInstance().addAccountChangeListener(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountLogicManager.getInstance().removeAccountChangeListener(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The helper is only created in init, so it is null if the view was never created.
        if (lottieRankHelper != null) {
            lottieRankHelper.release();
        }
    }

}
