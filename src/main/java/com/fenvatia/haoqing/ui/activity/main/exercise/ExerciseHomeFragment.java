/*
 * Runs the exercise home screen: a ViewPager of plan, course and run pages under a custom tab
 * strip, plus a LesMills page that is inserted at index 2 or removed whenever the presenter
 * reports the entry state. The fragments and tabNames lists are the same objects the pager adapter
 * holds, so adapter inserts and removals change them directly. Swipes, tab clicks and EventBus
 * open-tab events all end in refreshCurrentPage, which keeps currentPage, the tab strip and the
 * pager in step. Account changes resave running user data and trigger a debounced reload of the
 * LesMills entry.
 */
package com.fenvatia.haoqing.ui.activity.main.exercise;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.account.export.AccountChangeListener;
import com.fenvatia.haoqing.account.export.AccountMonitorSource;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.UserManager;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.eventbus.CollectEvents;
import com.fenvatia.haoqing.course.bean.CourseLesMillsEntryBean;
import com.fenvatia.haoqing.course.home.outer.CourseHomeOuterFragmentNew;
import com.fenvatia.haoqing.course.home.outer.LesmillsFragment;
import com.fenvatia.haoqing.export.AppEvents;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.activity.RunMainOuterFragment;
import com.fenvatia.haoqing.running.client.SportClient;
import com.fenvatia.haoqing.running.db.RunningDbHelper;
import com.fenvatia.haoqing.running.net.RunningUserUploader;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment;
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.haoqing.ui.activity.rank.ui.RankActivity;
import com.fenvatia.haoqing.ui.view.ViewPageFix;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieController;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.scale.R;
import com.fenvatia.scale.databinding.FragmentExerciseHomeBinding;
import colorutil.SkinManager;
import com.fenvatia.utils.common.ScreenUtils;

import config.AppConfig;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@AndroidEntryPoint
public class ExerciseHomeFragment extends BaseMvpFragment<ExerciseHomePresenter, FragmentExerciseHomeBinding> implements AccountChangeListener, ExerciseContract.View {

    /**
     * Holds ExerciseIndicatorView children; child 2 is shown or hidden together with the LesMills
     * page.
     */
    private LinearLayout tabLayout;


    /**
     * Last page chosen through refreshCurrentPage; reapplied to the tabs after the LesMills page
     * is added or removed.
     */
    private int currentPage;
    @Inject
    AccountMonitorSource accountManager;
    private ExerciseHomePagerAdapter pagerAdapter;
    /**
     * Same list instance the adapter holds, so insertFragment and removeFragment on the adapter
     * change this list too.
     */
    private List<Fragment> fragments;
    private List<String> tabNames;
    private CustomLottieController lottieHelper;
    ViewPageFix viewPager;
    CustomLottieView rankImage;

    /**
     * Acts only once setupPages and onViewCreated have set every field. It publishes the entry
     * flags to AppConfig, then makes the LesMills page match canShowLesMillsEntry: with three
     * pages, inserting at 2 places it between course and run, so run moves from index 2 to 3;
     * hiding removes it wherever it is found.
     */
    @Override
    public void onLesMillsEntryChanged(@Nullable CourseLesMillsEntryBean bean) {
        if (bean != null && fragments != null && viewPager != null && tabLayout != null && pagerAdapter != null && tabNames != null) {
            // Pages and titles are read by the same index, so nothing is changed once they
            // disagree in size.
            if (tabNames.size() != fragments.size()) {
                return;
            }
            // 获取各种状态值
            boolean canShowLesMills = bean.canShowLesMillsEntry();
            boolean isBindLesMills = bean.bindLesMills();
            int laimeiFellowStatus = bean.getLaimeiFellowStatus();

            // 设置全局配置状态
            AppConfig.canShowExchangeEntry = bean.canShowExchangeEntry();
            AppConfig.bindLesMills = isBindLesMills;
            AppConfig.laimeiFellow = laimeiFellowStatus == 1;

            // 检查当前是否已经有 LesmillsFragment
            int lesmillsFragmentIndex = -1;
            // Searching by type means repeated callbacks neither add a second LesMills page nor
            // try to remove one that is absent.
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof LesmillsFragment) {
                    lesmillsFragmentIndex = i;
                    break;
                }
            }

            // 根据是否可以显示 LESMILLS 进行相应处理
            if (canShowLesMills) {
                // 可以显示：确保 LesmillsFragment 存在且已添加
                tabLayout.getChildAt(2).setVisibility(View.VISIBLE);
                if (lesmillsFragmentIndex == -1) {
                    // 如果没有 LesmillsFragment，则添加
                    pagerAdapter.insertFragment(2, new LesmillsFragment(), ResourceUtils.getString(R.string.exercise_lesmills));
                }
            } else {
                // 不能显示：确保移除了 LesmillsFragment
                tabLayout.getChildAt(2).setVisibility(View.GONE);
                if (lesmillsFragmentIndex != -1) {
                    // 如果存在 LesmillsFragment，则移除
                    pagerAdapter.removeFragment(lesmillsFragmentIndex);
                }
            }

            // Raises the limit after a page is added so every page, including the new one, stays
            // attached.
            viewPager.setOffscreenPageLimit(fragments.size());
            // The set of visible tab views may have changed, so indexes and styling are reapplied.
            updateTab(currentPage);

        }
    }

    /**
     * Subscribes to account changes until onDestroy; the presenter is assigned before the base
     * onCreate runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setPresenter(new ExerciseHomePresenter(this));
        super.onCreate(savedInstanceState);
        accountManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        accountManager.unregister(this);
        // Drops a reload still waiting on the shared handler so it cannot run after this fragment
        // is destroyed.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (lottieHelper != null) {
            lottieHelper.release();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = getBinding().exerciseTabLayout;
        rankImage = getBinding().rankImg;
        viewPager = getBinding().viewpager;

        ViewClickUtils.clickLambda(getBinding().rankLayout, 1000L, v -> handleRankClick(v));
        init();
        // Styles tab 0 as selected at start, matching the initial currentPage of 0.
        updateTab(0);
    }

    /**
     * Saves and syncs running user info first, then builds the three fixed pages in the same order
     * as their titles, since both lists are read by position. It ends by asking the presenter for
     * the LesMills entry, whose answer may add a fourth page.
     */
    private void setupPages() {
        getData();
        fragments = new ArrayList<>();
        fragments.add(CydeTorFragment.newInstance(true));
        fragments.add(new CourseHomeOuterFragmentNew());
        fragments.add(new RunMainOuterFragment());

        tabNames = new ArrayList<>();
        tabNames.add(ResourceUtils.getString(R.string.plan));
        tabNames.add(ResourceUtils.getString(R.string.exercise_course));
        tabNames.add(ResourceUtils.getString(R.string.exercise_run));

        pagerAdapter = new ExerciseHomePagerAdapter(getChildFragmentManager(), fragments, tabNames);
        viewPager.setAdapter(pagerAdapter);

        // A limit equal to the page count keeps every page attached while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes take the same path as tab clicks, and each selection is also broadcast
                // with its position.
                selectPage(position);
                EventBus.getDefault().post(new AppEvents.PageSelectedEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getMPresenter().getLesMillsEntry();
    }

    /**
     * One stored instance, so removeCallbacks in onUserInfoChanged and onDestroy find the runnable
     * that was posted.
     */
    private final Runnable refreshRunnable = this::reloadPresenterData;


    private void reloadPresenterData() {
        getMPresenter().getLesMillsEntry();
    }

    /**
     * Adapts onRankClick to the Kotlin function type that clickLambda takes.
     */
    private Unit handleRankClick(View view) {
        onRankClick(view);
        return null;
    }

    /**
     * Serializes the current running user info to JSON for local storage, then hands the same
     * object to SportClient and RunningUserUploader.
     */
    private void getData() {
        RunningUserInfo info = UserManager.getRunningUserInfo();
        String json = JSON.toJSONString(info);
        RunningDbHelper.instance.saveUserInfo(getContext(), json);

        SportClient.getInstance().refreshUser(info);
        RunningUserUploader.syncUserInfo(getContext(), info);
    }

    private void init() {
        StatusBarUtils.transparentStatusBar(getLifecycleActivity());
        StatusBarUtils.setDarkText(getLifecycleActivity(), true);

        // EventBus throws when a subscriber registers twice, so registration is guarded; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Top padding equal to the status bar height keeps content below the transparent status
        // bar.
        getBinding().bbsFragmentWholeLayout.setPadding(0, ScreenUtils.getStatusBarHeight(BaseApplication.mContext), 0, 0);
        setupPages();
        lottieHelper = new CustomLottieController(rankImage);
        lottieHelper.getAnimation().start();
    }


    /**
     * Single path for every page change. When the page differs from the pager's item,
     * setCurrentItem fires onPageSelected, which calls back here once more with the same page;
     * that second pass finds the item unchanged and goes no further.
     */
    private void refreshCurrentPage(int page) {
        Timber.e("tubage:onPageSelected position:" + page);
        currentPage = page;
        updateTab(page);
        viewPager.setCurrentItem(page);
    }

    /**
     * Numbers only the visible tab views, so with the LesMills tab hidden the run tab gets index
     * 2, matching pager position 2. Each visible tab takes its title from tabNames at that index,
     * is styled as selected when its index equals position, and selects that index when clicked.
     */
    private void updateTab(int position) {
        if (tabLayout == null) {
            return;
        }
        AppConfig.currentTab = position;
        List<ExerciseIndicatorView> tabs = new ArrayList<>();
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ExerciseIndicatorView view = (ExerciseIndicatorView) tabLayout.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                tabs.add(view);
            }
        }
        for (int i = 0; i < tabs.size(); i++) {
            ExerciseIndicatorView view = tabs.get(i);
            TextView tabText = view.findViewById(R.id.tab_name);
            View tabLine = view.findViewById(R.id.tab_index);
            view.setTag(i);
            view.setPosition(i);
            // Extra visible tab views beyond the titles get an empty name instead of failing.
            if (i < tabNames.size()) {
                view.setTabName(tabNames.get(i));
            } else {
                view.setTabName("");
            }

            // Selected tab: 24sp bold text with its underline shown; others: 16sp regular with the
            // underline gone.
            if (position == i) {
                tabText.setTextSize(24);
                tabText.setTextColor(getResources().getColor(R.color.theme_text_color));
                tabText.setTypeface(Typeface.DEFAULT_BOLD);
                tabLine.setBackground(SkinManager.getInstance().getDrawable(R.drawable.shape_theme_black_btn_4_no_gradient));
                tabLine.setVisibility(View.VISIBLE);
            } else {
                tabText.setTextSize(16);
                tabText.setTextColor(getResources().getColor(R.color.theme_text_color_60));
                tabText.setTypeface(Typeface.DEFAULT);
                tabLine.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = ((ExerciseIndicatorView) v).getPosition();
                    selectPage(index);
                }
            });
        }

    }

    /**
     * Ignores changes while the visitor activity is open, for one fixed user id, for a non-zero
     * PUId and for RESET_PRECISION; a null info passes every check. Otherwise it resaves running
     * user data at once and schedules the LesMills reload 300 ms later, cancelling any pending one
     * so a burst of changes yields a single request.
     */
    @Override
    public void onUserInfoChanged(UserBase info, USER_ACTION_TYPE actionType) {
        if(ActivityStack.getInstance().isOpened(getLifecycleActivity(), NewVisitorActivity.class)){
            return;
        }
        if (info != null && info.getUserId() == 199999999) {
            return;
        }
        if (info != null && info.getPUId() != 0) {
            return;
        }
        if (info != null && actionType == USER_ACTION_TYPE.RESET_PRECISION) {
            return;
        }
        getData();
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(refreshRunnable, 300);
    }

    private void selectPage(int position) {
        refreshCurrentPage(position);
    }

    @SuppressLint("NonConstantResourceId")
    public void onRankClick(View view) {
        switch (view.getId()) {
            case R.id.rankLayout:
                int current = viewPager.getCurrentItem();
                int lastIndex = 0;
                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter != null) {
                    lastIndex = adapter.getCount();
                }
                lastIndex = lastIndex - 1;
                if (current == lastIndex) {
                    RankActivity.startRankActivity(getContext(), 2, 0);
                } else {
                    RankActivity.startRankActivity(getContext(), 0, 0);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Course sits at index 1 whether or not the LesMills page exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOpenCourseTabEvent(CollectEvents.OpenCourseTabEvent event) {
        if (event != null) {
            refreshCurrentPage(1);
        }
    }

    /**
     * Plan is always index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOpenPlanTabEvent(CollectEvents.OpenPlanTabEvent event) {
        if (event != null) {
            refreshCurrentPage(0);
        }
    }

    /**
     * Run is last, at 2 or 3 depending on the LesMills page, so its index comes from the list
     * size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOpenRunTabEvent(CollectEvents.OpenRunTabEvent event) {
        if (event != null) {
            if (fragments != null && !fragments.isEmpty()) {
                refreshCurrentPage(fragments.size() - 1);
            }
        }
    }
}
