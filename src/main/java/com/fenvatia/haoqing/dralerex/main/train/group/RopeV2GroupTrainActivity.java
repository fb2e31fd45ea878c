/*
 * Runs a combined rope training as a locked pager of pages built from the training list passed in
 * the intent. onCreate registers for theme events, then initView binds the pager and the progress
 * view before initData reads the intent, builds the pages and installs the adapter; initData uses
 * both views, so the order matters. createPageList expands each training by its repeat count and
 * turns the result into count-down, training, rest and count-down pages, all sharing one listener
 * that adds each page's time to the progress view. The TrainView methods move the pager, update
 * progress, heart-rate state and theme, and onDestroy unregisters and empties the shared lists.
 */
package com.fenvatia.haoqing.dralerex.main.train.group;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvatia.haoqing.dralerex.bean.RopeV2SingleTrainBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetSingleBean;
import com.fenvatia.haoqing.dralerex.databinding.Ropev2GroupTrainLayoutBinding;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.haoqing.dralerex.main.train.views.RopeV2TrainProgressView;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import java.util.ArrayList;
import java.util.List;

import app.fragment.RalviVoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;

import app.rope.rest.RestFragment;

import app.util7.StatusBarUtils;
import app.util7.ViewUtil;
import app.util7.ResourceUtils;

import app.logging.FileLogger;

import app.rope2.TrainModels;

import com.fenvatia.haoqing.dralerex.main.train.fragment.countdown.GroupRopeV2TrainCountDownBaseFragment;

import com.fenvatia.haoqing.ui.ActivityStack;

public class RopeV2GroupTrainActivity extends BaseMVPViewBindingActivity<GroupTrainPresenter, Ropev2GroupTrainLayoutBinding>
        implements TrainContract.TrainView {

    /**
     * Every page in pager order; the adapter holds this same list.
     */
    public ArrayList<RalviVoFragment> pageList;

    /**
     * One entry per training repetition, the expanded list from createPageList, indexed by the
     * progress view's current index.
     */
    public ArrayList<RopeV2SingleTrainBean> singleTrainList;

    public RopeV2GroupTrainViewPage viewPager;

    public GroupPagerAdapter pagerAdapter;

    public GroupTrainPresenter presenter;

    public RopeV2TrainProgressView progressView;

    /**
     * Progress time captured when the shared listener first hears from a new page index; each
     * page's own time is added to it.
     */
    public int baseTime;

    /**
     * Page index of the last onTimeUpdate; it starts at 0.
     */
    public int currentGroupIndex;

    public String deviceName;


    /**
     * initData reads the bean back with getSerializableExtra under the same key.
     */
    public static void startActivity(Context context, RopeV2TrainGroupGetSingleBean bean, String deviceName) {
        context.startActivity(new Intent(context, RopeV2GroupTrainActivity.class)
                .putExtra("key_device_name", deviceName)
                .putExtra("key_train_combination_data", bean));
    }

    @Override
    public GroupTrainPresenter createPresenter() {
        presenter = new GroupTrainPresenter(this);
        return presenter;
    }

    public void initView() {

        viewPager = binding.ropev2GroupTrainViewpager;
        progressView = binding.ropev2GroupTrainTitleLayout;
        progressView.setVisibility(View.GONE);

        // Posted so the anchor has been laid out first. The point is the anchor's centre in screen
        // coordinates: at (100, 200) with size 40×60 it is (120, 230).
        binding.anchorPoint.post(() -> {

            int[] location = ViewUtil.getScreenLocation(binding.anchorPoint);

            int width = binding.anchorPoint.getMeasuredWidth();
            int height = binding.anchorPoint.getMeasuredHeight();

            binding.anchorView.setAnchorPoint(new PointF(width / 2F + (location[0] * 1F), height / 2F + (location[1] * 1F)));

        });

        presenter.refreshTheme();

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initData() {

        try {
            // A failed cast or read here is caught below. The error is logged and the activity
            // closes.
            RopeV2TrainGroupGetSingleBean bean = (RopeV2TrainGroupGetSingleBean) getIntent().getSerializableExtra("key_train_combination_data");
            deviceName = getIntent().getStringExtra("key_device_name");

            // With no trainings there is nothing to show, so the activity closes at once.
            if (bean == null || bean.getTrains() == null || bean.getTrains().size() == 0) {
                finish();
                return;
            }

            // Also fills singleTrainList, which setTotalIndex below reads, so this call must come
            // first.
            pageList = createPageList(bean.getTrains());

            if (presenter != null) {
                presenter.setTarget(bean.getId(), bean.getGroupName());
            }

            pagerAdapter = new GroupPagerAdapter(getSupportFragmentManager(), pageList);

            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(0);
            viewPager.setCurrentItem(0);

            progressView.setTotalIndex(singleTrainList);
            // If createPageList built no pages, get(0) throws and the catch closes the activity.
            progressView.setDescription(pageList.get(0).getTrainName());
            progressView.reset();

        } catch (Exception e) {

            FileLogger.error(getTag(), "序列化转换异常");
            finish();
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRalviVoThemeChangeEvent(TrainModels.Toggle event) {

        refreshTrainThemeUi(event.getEnabled());

    }

    /**
     * 三部分组成：
     * - 开始倒计时
     * - 每组本身 （个数或者时间）
     * - 休息时间
     */
    public final ArrayList<RalviVoFragment> createPageList(List<RopeV2SingleTrainBean> trainBeans) {

        var fragments = new ArrayList<RalviVoFragment>();

        // 完整列表
        var fullList = new ArrayList<RopeV2SingleTrainBean>();

        // One listener shared by every training and rest page. When a report comes from a new page
        // index, the current progress time becomes baseTime, so times add up across pages: if the
        // view shows 30 when page 2 first reports 5, it then shows 35.
        RopeV2TrainBaseFragment.OnTimeRefreshListener timeRefreshListener = new RopeV2TrainBaseFragment.OnTimeRefreshListener() {

            @Override
            public void onTimeUpdate(int index, int time) {
                if (currentGroupIndex != index) {
                    baseTime = progressView.getCurrentTime();
                    currentGroupIndex = index;
                }
                progressView.setTime(baseTime + time);
            }
        };


        // Each training appears repeatCount times in fullList; a count of 0 or less drops it.
        for (RopeV2SingleTrainBean trainBean : trainBeans) {

            int repeat = trainBean.getRepeatCount();

            for (int m = 0; m < repeat; m++) {
                fullList.add(trainBean);
            }

        }

        int totalCount = fullList.size();

        // Example: A (COUNT, repeat 2) and B (TIME, repeat 1) give fullList [A, A, B] and the
        // pages count-down, A, rest, count-down, A, rest, count-down, B, eight in all.
        for (int i = 0; i < fullList.size(); i++) {

            RopeV2SingleTrainBean bean = fullList.get(i);

            // A type other than COUNT or TIME stops the loop; the pages built so far are kept.
            if (bean.getType() != RopeV2Enums.TrainMode.COUNT.getValue() && bean.getType() != RopeV2Enums.TrainMode.TIME.getValue()) {
                FileLogger.error(getTag(), "初始化fragment队列异常，模式错误");
                break;
            }

            RalviVoFragment realTrainFragment;
            if (bean.getType() == RopeV2Enums.TrainMode.COUNT.getValue()) {
                // Only the first training page (i == 0) gets the enter animation.
                realTrainFragment = RopeV2TrainBaseFragment.createFragment(RopeV2Enums.TrainMode.COUNT, bean.getCount(), timeRefreshListener, deviceName, i == 0);
            } else {
                realTrainFragment = RopeV2TrainBaseFragment.createFragment(RopeV2Enums.TrainMode.TIME, bean.getDuration(), timeRefreshListener, deviceName, i == 0);
            }

            realTrainFragment.setGroupSize(totalCount);
            realTrainFragment.setTrainName(bean.getType() == RopeV2Enums.TrainMode.COUNT.getValue() ? bean.getCount() + "个跳绳训练" : bean.getDuration() + "计时训练");

            // only first time show forward count down
            if (i == 0) {
                // The opening count-down uses the first training's count and duration and passes
                // true; the later count-downs pass false.
                fragments.add(GroupRopeV2TrainCountDownBaseFragment.newInstance(bean.getCount(), bean.getDuration(), true));
            }

            fragments.add(realTrainFragment);

            final boolean hasNextLargeTrain = i < fullList.size() - 1;

            if (hasNextLargeTrain) {
                RopeV2SingleTrainBean nextBigBean = fullList.get(i + 1);

                // The rest page gets this training's rest time and the next training's count and
                // duration, and it reports time through the shared listener.
                RalviVoFragment restFragment = RestFragment.newInstance(nextBigBean.getCount(), nextBigBean.getDuration(), bean.getRestDuration(), timeRefreshListener);
                restFragment.setAutoStart(true);

                RalviVoFragment nexCountFragment = GroupRopeV2TrainCountDownBaseFragment.newInstance(nextBigBean.getCount(), nextBigBean.getDuration(), false);
                nexCountFragment.setAutoStart(true);

                fragments.add(restFragment);
                fragments.add(nexCountFragment);
            }
        }

        // Each page gets its pager position as its group index and the total page count through
        // setIntervalSeconds, and is locked; only the last page is marked ended.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setGroupIndex(i);
            fragments.get(i).setIntervalSeconds(fragments.size());
            fragments.get(i).setLocked(true);
            if (i == fragments.size() - 1) {
                fragments.get(i).setEnded(true);
            }
        }

        // Set only here; initData and getCurrentGroupSerialNo read it.
        this.singleTrainList = fullList;

        FileLogger.debug(getTag(), "包括休息在内共" + fragments.size() + "个界面");


        return fragments;
    }

    @Override
    public void refreshProgress() {
        if (progressView == null) {
            return;
        }
        // Steps the progress view on and turns burn mode off.
        progressView.advance();
        progressView.setBurnMode(false);
    }

    public void refreshProgressIndex(int index) {

        if (progressView != null) {
            progressView.updateRealtimeProgress(index);
        }

    }

    @Override
    public void setHeartRateBurning(boolean value) {
        progressView.setBurnMode(value);
    }

    @Override
    public void setHeartRateWarning(boolean value) {

        if (value) {
            binding.pagRopev2TrainHeartRateWarning.setVisibility(View.VISIBLE);
            binding.pagRopev2TrainHeartRateWarning.play();
        } else {
            binding.pagRopev2TrainHeartRateWarning.stop();
            binding.pagRopev2TrainHeartRateWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshTrainThemeUi(boolean themeDark) {
        // Theme events can still arrive while the activity is closing; in that case nothing is
        // redrawn.
        if (isFinishing()) return;

        StatusBarUtils.setFullScreenTransparent(this, !themeDark);

        binding.getRoot().setBackgroundColor(ResourceUtils.getAppColor(themeDark ? com.fenvatia.haoqing.rope.res.R.color.color_111111 : com.fenvatia.haoqing.resource.skin.R.color.white));
        binding.darkThemeMask.setBackgroundResource(themeDark ? com.fenvatia.haoqing.dralerex.R.drawable.ic_rope_train_bg_dark : com.fenvatia.haoqing.dralerex.R.drawable.ic_rope_train_bg_light);
        progressView.applyTheme(themeDark);

        // The warning animation is reloaded on each theme change so that it matches the theme.
        final String heartRateWariningPagPath = themeDark ? "pag/rope/pag_heart_waring_dark.pag" : "pag/rope/pag_heart_waring_light.pag";
        binding.pagRopev2TrainHeartRateWarning.setComposition(PAGFile.Load(getAssets(), heartRateWariningPagPath));
        binding.pagRopev2TrainHeartRateWarning.setRepeatCount(0);
    }

    @Override
    public void showMsg(String msg) {
        ActivityStack.getInstance().runOnUiThread(() -> {
            showToast(msg);
        });
    }

    @Override
    public void gotoPage(int page) {

        if (pageList == null || singleTrainList == null) return;

        // A page past the end means the whole group is done: it reports onTargetFinish(true) and
        // stays on the last page. With eight pages, gotoPage(8) shows page 7.
        if (page >= pageList.size()) {
            page = pageList.size() - 1;
            onTargetFinish(true);
        }
        RalviVoFragment fragment = pageList.get(page);

        if (progressView != null && fragment != null) {
            // The progress bar is hidden on pages that report isAutoPause.
            progressView.setVisibility(fragment.isAutoPause() ? View.GONE : View.VISIBLE);
        }

        if (fragment != null) {
            // The anchor animation plays only for pages whose getRunning is true; otherwise the
            // anchor is hidden.
            animIn(fragment.getRunning());
        }

        FileLogger.logError("组合训练开始下一页" + page);
        viewPager.setCurrentItem(page);
    }

    public void animIn(boolean show) {
        if (show) {
            // Posted to run after pending layout; the listener hides the anchor again once its
            // animation ends.
            binding.anchorView.post(new Runnable() {
                @Override
                public void run() {
                    binding.anchorView.setAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(@NonNull Animator animation, boolean isReverse) {
                            super.onAnimationEnd(animation, isReverse);

                            binding.anchorView.setVisibility(View.GONE);
                        }
                    });
                    binding.anchorView.setVisibility(View.VISIBLE);
                    binding.anchorView.startAnimation();
                }
            });
        } else {
            binding.anchorView.setVisibility(View.GONE);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onTargetFinish(boolean isContinue) {
        presenter.onTargetFinish(isContinue);
    }

    @Override
    public void showLoading() {
        ActivityStack.getInstance().runOnUiThread(() -> {
            showLoadDialog(false);
        });
    }

    @Override
    public void hideLoading() {
        ActivityStack.getInstance().runOnUiThread(() -> {
            hideLoadDialog();
        });
    }

    @Override
    public int getCurrentGroupSerialNo() {
        // Returns 0 when the views or the list are not ready, or when the index is past the list.
        // The index counts training repetitions, not pages.
        if (progressView == null || singleTrainList == null || progressView.getCurrentIndex() >= singleTrainList.size()) {
            return 0;
        }
        return singleTrainList.get(progressView.getCurrentIndex()).getGroupSerialNo();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The isRegistered check avoids the exception EventBus throws when a subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        initData();
    }

    @Override
    public int getTotalDuration() {
        // Returns the time captured at the last page change, without the current page's time.
        return baseTime;
    }

    /**
     * Empty body, so the back key does not leave the training.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    public void onDestroy() {

        // Unregistered first, so no theme event reaches the activity while it is being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        if (pagerAdapter != null) {
            // The adapter's list is pageList itself, so pageList.clear below finds it already
            // empty.
            pagerAdapter.clearPages();
        }

        if (viewPager != null) {
            viewPager.removeAllViews();
        }

        if (pageList != null) {
            pageList.clear();
        }

        if (singleTrainList != null) {
            singleTrainList.clear();
        }

        if (presenter != null) {
            presenter.onDestroy();
        }
    }


    /**
     * Serves the prebuilt page instances by position; getItem returns the stored fragment and does
     * not make a new one.
     */
    public static class GroupPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<RalviVoFragment> pages;

        public GroupPagerAdapter(FragmentManager fm, ArrayList<RalviVoFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        public void clearPages() {
            if (pages != null) {
                pages.clear();
            }
        }

        @Override
        public int getCount() {
            return pages != null ? pages.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }
}
