/*
 * Runs a multi-exercise jump-rope session. The group passed in the intent is expanded by repeat
 * count into a flat train list, and each train becomes a timed or counted page, with rest and
 * preview pages between them, all shown in one pager. The presenter drives the screen through the
 * View2 callbacks: it moves between pages, advances the progress bar and saves the record at the
 * end. The page timer listener and progressView share totalDuration, the running time carried
 * across pages. initView must run before initData, because initData needs the pager and the
 * progress view.
 */
package com.fenvatia.scale.dralerex.main.train.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.dralerex.bean.RopeV2SingleTrainBean;
import com.fenvatia.scale.dralerex.bean.RopeV2TrainGroupGetSingleBean;
import com.fenvatia.scale.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.scale.dralerex.main.train.views.RopeV2TrainProgressView;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import unnamed.RopeV2RestPageFactory;
import unnamed.RopeV2TrainPage;
import unnamed.RopeV2TrainPageFactory;

public class RopeV2GroupTrainActivity extends BaseMVPActivity implements RopeV2GroupTrainContract.View2 {

    private RopeV2GroupTrainViewPage viewPager;
    private TrainPagerAdapter pagerAdapter;
    private RopeV2GroupTrainPresenter presenter;
    private RopeV2TrainProgressView progressView;
    private ArrayList<RopeV2SingleTrainBean> trainList;
    private ArrayList<RopeV2TrainPage> pages;
    /**
     * Time already shown on progressView before the current page's timer started; it is rebased
     * whenever the reporting index changes, and getTotalDuration returns it.
     */
    private int totalDuration = 0; //总时间累计
    /**
     * Index last seen by the time listener; it starts at 0, so early reports from index 0 do not
     * rebase totalDuration.
     */
    private int lastIndex;
    private CustomLottieView heartRateWarningView;
    private LottieAnimHelper heartRateLottie;


    /**
     * Builds the page list and stores the expanded train list in trainList. The order is a preview
     * of the first train and the first train, then for each later train a rest page, a preview and
     * the train. For two expanded trains that gives preview, train, rest, preview, train, which is
     * 5 pages; N trains give 3N - 1.
     */
    private ArrayList<RopeV2TrainPage> createFragments(List<RopeV2SingleTrainBean> trains) {
        ArrayList<RopeV2TrainPage> fragments = new ArrayList<>();
        ArrayList<RopeV2SingleTrainBean> curTrainList = new ArrayList<>();
        // Shared by every training and rest page. When a new index reports, the time already on
        // progressView becomes the base; with a base of 30 and curTime 5 the bar shows 35, so it
        // counts the whole session rather than one page.
        RopeV2TrainBaseFragment.OnTimeRefreshListener listener = (index, curTime) -> {
            if (lastIndex != index) {
                totalDuration = progressView.getCurrentTime();
                lastIndex = index;
            }
            progressView.setCurrentTime(totalDuration + curTime);
        };
        // Expands repeats: a train with repeat count 3 is added three times in a row as the same
        // object, and a count of 0 or less adds nothing.
        for (RopeV2SingleTrainBean train : trains) {
            int count = train.getRepeatCount();
            while (count-- > 0) {
                curTrainList.add(train);
            }
        }
        // Number of expanded trains, given to every training page; rest and preview pages are not
        // counted.
        int totalCount = curTrainList.size();
        for (int i = 0; i < curTrainList.size(); i++) {
            RopeV2SingleTrainBean train = curTrainList.get(i);
            // An unsupported type stops the loop; the pages built so far are kept, but trainList
            // still holds every expanded train.
            if (train.getType() != RopeV2Enums.TrainMode.COUNT.getValue() && train.getType() != RopeV2Enums.TrainMode.TIME.getValue()) {
                Logger.error(getTag(), "初始化fragment队列异常，模式错误");
                break;
            }
            RopeV2TrainPage fragment;
            if (train.getType() == RopeV2Enums.TrainMode.COUNT.getValue()) {
                fragment = RopeV2TrainBaseFragment.newInstance(RopeV2Enums.TrainMode.COUNT, train.getCount(), listener);
            } else {
                fragment = RopeV2TrainBaseFragment.newInstance(RopeV2Enums.TrainMode.TIME, train.getDuration(), listener);
            }
            fragment.setTrainCount(totalCount);
            fragment.setTitle(((train.getType() == RopeV2Enums.TrainMode.COUNT.getValue()) ? (train.getCount() + "个跳绳训练") : (train.getDuration() + "计时训练")));
            if (i == 0) {
                // Only the first train gets a leading preview here; each later preview is added
                // after the rest page of the train before it.
                fragments.add(RopeV2TrainPageFactory.newInstance(train.getCount(), train.getDuration(), true));
            }
            fragments.add(fragment);
            // The rest page uses the current train's rest duration but the next train's count and
            // duration; nothing is added after the last train.
            if (i < curTrainList.size() - 1) {
                RopeV2SingleTrainBean nextTrain = curTrainList.get(i + 1);
                RopeV2TrainPage restFragment = RopeV2RestPageFactory.newInstance(nextTrain.getCount(), nextTrain.getDuration(), train.getRestDuration(), listener);
                restFragment.setBetweenTrains(true);
                RopeV2TrainPage singleFragment = RopeV2TrainPageFactory.newInstance(nextTrain.getCount(), nextTrain.getDuration(), false);
                singleFragment.setBetweenTrains(true);
                fragments.add(restFragment);
                fragments.add(singleFragment);
            }
        }
        // Index and count are set only after all pages exist, because the total is not known
        // before then.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setPageIndex(i);
            fragments.get(i).setPageCount(fragments.size());
            fragments.get(i).setGroupMode(true);
            if (i == fragments.size() - 1) {
                fragments.get(i).setLastPage(true);
            }
        }

        // trainList is the expanded list, so its indices match the train index on progressView
        // that getCurrentGroupSerialNo reads.
        trainList = curTrainList;
        Logger.info(getTag(), "包括休息在内共" + fragments.size() + "个界面");
        return fragments;
    }


    /**
     * Passes the group as a serializable extra under the key that initData reads back.
     */
    public static void startActivity(Context context, RopeV2TrainGroupGetSingleBean bean) {
        context.startActivity(new Intent(context, RopeV2GroupTrainActivity.class)
                .putExtra("key_train_combination_data", bean));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dralerex_group_train_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new RopeV2GroupTrainPresenter(this);
        return presenter;
    }

    @Override
    public void showLoading() {
        ActivityStack.getInstance().runOnUiThread(() -> showLoadDialog(false));
    }

    @Override
    public void hideLoading() {
        ActivityStack.getInstance().runOnUiThread(() -> hideLoadDialog());
    }

    @Override
    public void showMsg(String msg) {
        ActivityStack.getInstance().runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void finish() {
        super.finish();
    }


    @RequiresApi(api = 19)
    public void initData() {
        try {
            RopeV2TrainGroupGetSingleBean combination = (RopeV2TrainGroupGetSingleBean) getIntent().getSerializableExtra("key_train_combination_data");
            if (combination == null || combination.getTrains() == null || combination.getTrains().size() == 0) {
                finish();
                return;
            }

            pages = createFragments(combination.getTrains());
            if (presenter != null) {
                presenter.setGroupInfo(combination.getId(), combination.getGroupName());
            }
            // The adapter and pages hold the same list object.
            pagerAdapter = new TrainPagerAdapter(getSupportFragmentManager(), pages);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(0);
            viewPager.setCurrentItem(0);
            // The total index is the number of expanded trains, not of pages, so rest and preview
            // pages do not count as steps on the bar.
            progressView.setTotalIndex(trainList.size());
            // If the first entry had an unsupported type, pages is empty and this throws. The
            // catch below logs it and the screen closes.
            progressView.setDescription(pages.get(0).b2());
            progressView.resetIndex();
        } catch (Exception e) {
            Logger.error(getTag(), "序列化转换异常");
            finish();
        }
    }

    /**
     * The progress bar starts hidden, and gotoPage sets its visibility for each page. Its top
     * margin grows by the status bar height because the status bar is made translucent and
     * overlays the layout.
     */
    public void initView() {
        viewPager = findViewById(R.id.dralerex_group_train_viewpager);
        progressView = findViewById(R.id.dralerex_group_train_title_layout);
        progressView.setVisibility(View.GONE);
        heartRateWarningView = findViewById(R.id.dralerex_train_heart_rate_warning_bg);
        heartRateLottie = new LottieAnimHelper(heartRateWarningView).loop();

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkText(this, true);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();
        params.topMargin += StatusBarUtil.getStatusBarHeight(this);
        progressView.setLayoutParams(params);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first because initData uses viewPager and progressView; null views would
        // throw there, and the catch would turn that into finish().
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // The adapter and pages share one list, so clearing either empties both.
        // presenter.onDestroy unregisters the presenter from EventBus, so no further events reach
        // this activity.
        super.onDestroy();
        if (pagerAdapter != null)
            pagerAdapter.clearFragments(); // 清除 Fragment 引用
        if (viewPager != null)
            viewPager.removeAllViews(); // 清除 ViewPager 中的视图
        if (pages != null)
            pages.clear(); // 清除页面数据
        if (trainList != null)
            trainList.clear(); // 清除训练数据
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Back presses are ignored; the screen closes only through finish(), called by the presenter
     * or by initData.
     */
    @Override
    public void onBackPressed() {
        //训练中禁止返回键
    }


    @Override
    public void refreshProgress() {
        if (progressView == null) {
            return;
        }
        // Moves the bar to the next train and turns burn mode off until setHeartRateBurning turns
        // it back on.
        progressView.nextIndex();
        progressView.setBurnMode(false);
    }

    @Override
    public void setHeartRateWarning(boolean isWaring) {
        // The warning animation loops while it is shown, and it is stopped before the view is
        // hidden.
        if (isWaring) {
            heartRateWarningView.setVisibility(View.VISIBLE);
            if (heartRateLottie != null) {
                heartRateLottie.play();
            }
        } else {
            if (heartRateLottie != null) {
                heartRateLottie.stop();
            }
            heartRateWarningView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHeartRateBurning(boolean isBurning) {
        progressView.setBurnMode(isBurning);
    }

    @Override
    @RequiresApi(api = 19)
    public void onTargetFinish(boolean isFinish) {
        presenter.onTargetFinish(isFinish);
    }

    @Override
    public int getCurrentGroupSerialNo() {
        // Returns 0 before setup or when the bar's index runs past the train list; otherwise
        // returns the group serial of the current expanded train.
        if (progressView == null || trainList == null || progressView.getCurrentIndex() >= trainList.size()) {
            return 0;
        }
        return trainList.get(progressView.getCurrentIndex()).getGroupSerialNo();
    }

    @Override
    public int getTotalDuration() {
        return totalDuration;
    }

    @Override
    public void gotoPage(int index) {
        if (pages == null || trainList == null) {
            return;
        }
        // An index past the end is clamped to the last page, and the record is saved as finished
        // through onTargetFinish(true) before that page is shown; with 5 pages, index 5 shows page
        // 4.
        if (index >= pages.size()) {
            index = pages.size() - 1;
            onTargetFinish(true);
        }
        RopeV2TrainPage curPage = pages.get(index);
        if (progressView != null && curPage != null) {
            // Progress bar visibility follows the target page, so the bar can hide on some pages
            // and reappear on others.
            progressView.setVisibility(curPage.u0() ? View.GONE : View.VISIBLE);
        }
        viewPager.setCurrentItem(index);

    }


    /**
     * Serves the prebuilt page instances: getItem returns the stored object for a position instead
     * of creating a new one.
     */
    static class TrainPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private final ArrayList<RopeV2TrainPage> fragments;

        public TrainPagerAdapter(FragmentManager fragmentManager, ArrayList<RopeV2TrainPage> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        public void clearFragments() {
            if (fragments != null) {
                fragments.clear();
            }
        }
    }


}
