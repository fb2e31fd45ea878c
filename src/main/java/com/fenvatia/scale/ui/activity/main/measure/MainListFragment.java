/*
 * Runs the home screen's main list. It hosts the RecyclerView, the title bar, the activity entry
 * and the new-user task icon, and reacts to app-wide events. onCreate registers on EventBus and
 * starts the run and sport managers. It then checks off the main thread for an unfinished run,
 * asks the presenter to load data, connects or disconnects the scale as Bluetooth turns on or off,
 * and schedules the guide overlay. onViewCreated wires the scroll listeners, which fade the title
 * background and slide the activity entry. The presenter fills the screen through
 * setRecyclerAdapter, showNewUserTask, showHomeAdDialog and showBindFirstScaleDialog. onDestroy
 * undoes the registrations and releases both managers.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import log.core.file.writer.RunLogger;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleStateChangeReceiver;
import com.fenvatia.imageselector.tool.ViewConfigUtils;
import com.fenvatia.runningmodule.manager.RunManager;
import com.fenvatia.runningmodule.manager.SportManager;
import com.fenvatia.runningmodule.service.bean.RunRecordBean;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.youzan.model.AdModel;
import observer.HttpObserver;
import com.fenvatia.scale.common.JumpUtils;
import com.fenvatia.scale.common.StatusBarHelper;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.ViewUtils;
import app.date.DensityUtils;
import com.fenvatia.scale.common.WeighingData;
import com.fenvatia.scale.common.event.EventCenter;
import logging.Logger;
import com.fenvatia.scale.deviceinfo.galtelin.DeviceListHolder;
import com.fenvatia.scale.logic.bean.main.HabitBannerBean;
import com.fenvatia.scale.logic.bean.main.MensBannerBean;
import com.fenvatia.scale.logic.bean.main.SportsBannerBean;
import com.fenvatia.scale.logic.bean.main.recipe.RecipeBean;
import com.fenvatia.scale.scale.api.ble.connect.ScaleApi;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activities.ActivitiesHomeView;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import com.fenvatia.scale.ui.activity.main.measure.model.NewUserActivityBean;
import com.fenvatia.scale.ui.activity.main.measure.model.TaskTypeEnum;
import com.fenvatia.scale.ui.activity.main.measure.view.MainTitleLayout;
import com.fenvatia.scale.ui.activity.main.bind.BindFirstScaleDialog;
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportActivity;
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportType;
import com.fenvatia.scale.ui.basic.BaseFragment;
import com.fenvatia.scale.ui.basic.BasePresenter;
import com.fenvatia.scale.ui.dialog.AdDialog;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskUtil;
import com.fenvatia.scale.ui.versionguide.main.GuideMainActivityV400;
import com.fenvatia.scale.ui.view.WrapContentLinearLayoutManager;
import com.fenvatia.scale.ui.view.guideview.GuideTaskActivity;
import com.fenvatia.scale.ui.view.guideview.GuideTaskHomeView;
import com.fenvatia.scale.ui.view.main.WeighingLayout;
import com.fenvatia.scale.ui.view.main.imagenumview.ImageNumViewManager;
import com.fenvatia.scale.thirdparty.tracker.TrackerManager;
import com.fenvatia.scale.thirdparty.stat.event.EventTracker;
import com.fenvatia.scale.thirdparty.share.ShareEvent;
import com.fenvatia.scale.ui.activity.device.event.DeviceChangedEvent;
import com.fenvatia.scale.ui.activity.device.event.ScaleConnectedEvent;
import com.fenvatia.scale.ui.activity.device.event.FirstScaleEvent;
import com.fenvatia.scale.lib.util.event.EmsGotoEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainListFragment extends BaseFragment {
    public boolean ready = false;

    @BindView(R.id.main_title)
    MainTitleLayout titleLayout;

    @BindView(R.id.main_list_rv)
    RecyclerView mainListRv;

    @BindView(R.id.title_ll)
    LinearLayout titleLl;

    @BindView(R.id.activies_view)
    ActivitiesHomeView activitiesHomeView;

    /**
     * Created lazily by initWeighingLayout and added to the activity's decor view, so it overlays
     * the whole window instead of living inside this fragment's layout; it stays GONE until
     * showWeighingLayout is called.
     */
    public WeighingLayout weighingLayout;

    private AdDialog popupDialog;   //开机弹框首页活动弹窗

    @BindView(R.id.iv_new_user_task)
    GuideTaskHomeView guideTaskHomeView;//新手任务

    /**
     * Written only by showNewUserTask; startTaskJump chooses its click target from it, and
     * onResume restarts the icon animation when it is ACTIVITY or INTEGRAL.
     */
    private TaskTypeEnum taskType; //为了点击事件保存的状态

    private NewUserActivityBean newUserActivity; //为了点击事件保存的状态

    private LinearLayoutManager layoutManager;
    /**
     * Last visible item range seen by scrollCallback; both start at 0, and banner exposure is
     * tracked only when this range changes.
     */
    private int firstVisiblePosition, lastVisiblePosition;

    /**
     * Kept so a second request does not stack another dialog and so a hide request can dismiss the
     * one already shown.
     */
    private BindFirstScaleDialog bindDialog;


    //跑步处理
    private SportManager sportManager;
    private RunManager runManager;
    /**
     * Debug output is switched off in onCreate before either manager starts.
     */
    private final RunLogger logger = new RunLogger("run_log");


    // 是否可以使用蓝牙 ，蓝牙广播
    private BleStateChangeReceiver bleStateReceiver = null;

    /**
     * Runs from onCreateView only when rootView is first inflated, and the null check keeps a
     * single overlay even if it is called again; it needs an attached activity, because it reaches
     * the window's decor view.
     */
    private void initWeighingLayout() {
        if (weighingLayout == null) {
            weighingLayout = new WeighingLayout(getActivity());
            weighingLayout.setVisibility(View.GONE);
            weighingLayout.setStartDelayTime(300);
            ((ViewGroup)getActivity().getWindow().getDecorView()).addView(weighingLayout);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showGuide() {
        if (!isVisible()) {
            return;
        }

        if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
            return;
        }

        if (rootView == null || mainListRv == null || getContext() == null) {
            return;
        }

        // Captured before the delay so the finish callback can nudge the list without needing the
        // context again.
        final int touchSlop = ViewConfigUtils.getTouchSlop(getContext());

        final List<Integer> targetIds = new ArrayList<>();
        targetIds.add(R.id.main_my_device_iv);
        targetIds.add(R.id.item_roof_card_new_layout);
        targetIds.add(R.id.item_gym_layout);
        targetIds.add(R.id.item_main_tips_layout);
        targetIds.add(R.id.item_main_recipe_new_layout);
        targetIds.add(R.id.item_main_habit_layout);

        final List<Function0<Unit>> scrollActions = new ArrayList<>();
        scrollActions.add(() -> null);
        scrollActions.add(() -> {
            mainListRv.smoothScrollBy(0, DensityUtils.dp2px(360));
            return null;
        });
        scrollActions.add(() -> {
            mainListRv.smoothScrollBy(0, DensityUtils.dp2px(156));
            return null;
        });
        scrollActions.add(() -> {
            mainListRv.smoothScrollBy(0, DensityUtils.dp2px(56));
            return null;
        });
        scrollActions.add(() -> {
            mainListRv.smoothScrollBy(0, DensityUtils.dp2px(312));
            return null;
        });

        // 引导展示前屏蔽列表触摸
        mainListRv.setOnTouchListener((view, motionEvent) -> true);
        // The 500 ms delay lets the fragment be torn down in between, hence the second null check
        // inside.
        ActivityStack.getInstance().postDelayed(() -> {
            if (rootView == null || mainListRv == null) {
                return;
            }
            GuideMainActivityV400 toolHelp = new GuideMainActivityV400(getContext());
            // The finish callback scrolls the list back up by three touch slops; for example, a
            // slop of 24 px moves it 72 px toward the top.
            toolHelp.show(rootView, targetIds, scrollActions, () -> {
                if (mainListRv != null) {
                    mainListRv.smoothScrollBy(0, -touchSlop * 3);
                }
                return null;
            });
            // Touch is restored as soon as show returns, not when the user finishes the guide.
            mainListRv.setOnTouchListener((view, motionEvent) -> false);
        }, 500);
    }

    /**
     * Does nothing before onCreateView has created the overlay.
     */
    public void setWeighingVisible(boolean isVisibility) {
        if (weighingLayout != null) {
            weighingLayout.setWeighingVisible(isVisibility);
        }
    }

    /**
     * 获取首页列表
     */
    public RecyclerView getRecyclerView() {
        return mainListRv;
    }

    /**
     * 【添加体重计】引导提示
     */
    public void showBindFirstScaleDialog(boolean show) {
        // Returns early if the dialog is already up. Otherwise any fragment still registered under
        // the same tag is removed in its own committed transaction before a fresh dialog is shown,
        // and it is shown only while the fragment has an activity.
        if (show) {
            if (bindDialog != null && bindDialog.isShowing()) {
                return;
            }
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag("bindFirstScaleDialog");
            if (prev != null) {
                transaction.remove(prev);
                transaction.commit();
            }

            bindDialog = BindFirstScaleDialog.newInstance();
            if (null != getActivity()) {
                bindDialog.show(getChildFragmentManager(), "bindFirstScaleDialog");
            }
        } else {
            // Hiding touches only a dialog that is currently showing; a dialog that was never
            // shown is left alone.
            if (bindDialog != null && bindDialog.isShowing()) {
                bindDialog.dismiss();
            }
        }
    }

    /**
     * 设置标题显示状态
     */
    public void setTitleVisible(boolean visible) {
        if (titleLayout != null) {
            titleLayout.setTitleVisible(visible);
        }
    }

    /**
     * 记录活动分享埋点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageFlowShareEvent(ShareEvent event) {
        int eventType = event.getEventType();
        SHARE_MEDIA shareMedia = event.getShareMedia();
        // Only "QQ" and "SINA" map to a channel name; any other share medium gives an empty
        // channel, which suppresses the tracking calls below but not the points award.
        String channel = shareMedia.toString().equals("QQ") ? "QQ" : shareMedia.toString().equals("SINA") ? "新浪微博" : "";
        // Type 12 reports an activity share only when both the activity id and the channel are
        // present.
        if (eventType == 12) {
            String activity_id = event.getActivityId();
            if (!TextUtils.isEmpty(activity_id) && !TextUtils.isEmpty(channel)) {
                EventTracker.onActivityShare(activity_id, channel);
            }
        }
        else if (eventType == 13) {
            if (!TextUtils.isEmpty(channel)) {
                EventTracker.onMessageShare(channel);
            }
        }
        else if (eventType == 14
                || eventType == 16
                || eventType == 15) {
            // 增加积分
            IntegralTaskUtil.completeTask(getContext(), EnumIntegralTask.TASKI_SHARE_BODY);
            // 分享成功数据收集
            String arcticleId = event.getArticleId();
            String url = event.getUrl();

            // The article share is recorded only when the article id, the url and the channel are
            // all non-empty; the points task above is completed either way.
            if (!TextUtils.isEmpty(arcticleId) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(channel)) {
                EventTracker.onArticleShare(url, channel, arcticleId);
            }
        }
        // This is a separate if, so type 15 runs both the points and article branch above and this
        // notification.
        if (eventType == 15) {
            com.fenvatia.scale.ui.activity.main.appscore.AppScoreManager.onShareSuccess();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new MainListPresenter(this);
    }

    public LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Guards against registering twice; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ImageNumViewManager.getInstance().init();

        // 获取跑步会缓存的数据
        Context applicationContext = getContext().getApplicationContext();
        logger.setDebug(false);

        // Both managers get the application context and a supplier that reads the login info
        // lazily on each call.
        runManager = new RunManager(getActivity());
        runManager.init(applicationContext, () -> UserManager.getLoginInfo());

        sportManager = new SportManager(getActivity());
        sportManager.init(applicationContext, () -> UserManager.getLoginInfo());

        // The lookup runs on the io scheduler and delivers on the main thread; the run service is
        // resumed only when an unfinished record comes back.
        sportManager.queryUnfinishedRun(applicationContext, UserManager.getInstance().getCurrentUserId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<RunRecordBean>(getContext()) {
                    @Override
                    public void onNext(RunRecordBean bean) {
                        // The callback may arrive after onDestroy has released the manager, so it
                        // checks for null and logs instead of resuming.
                        if (sportManager == null) {
                            logger.error("APP启动，检测有未结束跑步，SportManager为空。");
                            return;
                        }
                        if (bean != null) {
                            logger.info("APP启动，检测有未结束跑步，初始化跑步服务。");
                            sportManager.resumeRunService();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.error("APP启动，检测是否有结束跑步异常，Throwable:" + e.getMessage());
                    }
                });

        // The presenter's first data load is started here with a null argument, before the view
        // exists.
        if (presenter != null) {
            ((MainListPresenter) presenter).loadData(null);
        }

        // 蓝牙广播链接
        bleStateReceiver = new BleStateChangeReceiver(getContext(), response -> {
            // On BLEON it reconnects the scale and notifies listeners, but only while attached to
            // an activity; ScaleConnectedEvent is posted only if the presenter reports a bound
            // scale. On BLEOFF it disconnects without any activity check.
            BleResponse.BleResponseCode code = response.getCode();
            if (code == BleResponse.BleResponseCode.BLEON) {
                if (getActivity() != null) {
                    ScaleApi.connect(getActivity());
                    ScaleApi.notifyStateChanged();
                    if (presenter != null) {
                        if (((MainListPresenter) presenter).hasBoundScale()) {
                            EventBus.getDefault().post(new ScaleConnectedEvent());
                        }
                    }
                }
            }
            if (code == BleResponse.BleResponseCode.BLEOFF) {
                ScaleApi.disconnect();
                ScaleApi.notifyStateChanged();
            }
        });
        // Paired with unregister in onDestroy, so the receiver lives for the fragment's whole
        // lifetime, not just its view's.
        bleStateReceiver.register();

        // Combined with the 500 ms wait inside showGuide, the overlay appears about 2.5 s after
        // creation, and only if the fragment is visible at that moment.
        ActivityStack.getInstance().postDelayed(() -> showGuide(), 2000);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a recreated view reuses the same hierarchy and
        // initWeighingLayout does not add a second overlay.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_list, container, false);
            initWeighingLayout();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Teardown releases the title, detaches the scroll callback, unregisters from EventBus and
        // the Bluetooth receiver, and releases both managers before the base class runs.
        titleLayout.release();

        if (scrollTracker != null) {
            scrollTracker.removeScrollListener(scrollCallback);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (bleStateReceiver != null) {
            bleStateReceiver.unregister();
        }

        if (sportManager != null) {
            sportManager.release();
        }

        if (runManager != null) {
            runManager.release();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != titleLayout) {
            titleLayout.onViewDestroyed();
        }

        // Clears the bind-scale guide flag, so a pending request set by onFirstScale is dropped
        // once the view is gone.
        com.fenvatia.scale.data.preference.AppPreferences.getInstance().getMainPreferences().setShowBindScaleGuide(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChanged(DeviceChangedEvent event) {
        if (event != null && event.getDevice() != null) {
            // Only scale devices reset the current user's tips-loaded and recommend-loaded flags
            // and drop the tips item, so that both can be loaded again.
            if (DeviceListHolder.Companion.isScaleDevice(event.getDevice())) {
                // 重置该用户的提示标记
                int userId = UserManager.getInstance().getCurrentUser().getUserId();
                com.fenvatia.scale.data.preference.AppPreferences.getInstance().getUserPreferences().setTipsLoaded(userId, false);
                com.fenvatia.scale.data.preference.AppPreferences.getInstance().getUserPreferences().setRecommendLoaded(userId, false);

                TipsManagerInstance.INSTANCE.removeItemTips();
            }
        }
    }

    @Subscribe
    public void onEmsGotoStaticsActivity(EmsGotoEvent event) {
        // No thread mode is given, so this runs on the posting thread; requireNonNull throws if
        // the fragment is detached when the event arrives.
        StatisticsSportActivity.start(Objects.requireNonNull(getContext()), StatisticsSportType.SPORT_TYPE_EMS.getSportTypeString());
    }

    /**
     * 第一次接入体重计
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstScale(FirstScaleEvent event) {
        // Only sets the flag; the dialog itself is shown by onResume or dropped by onDestroyView.
        if (event.isFirstScale()) {
            com.fenvatia.scale.data.preference.AppPreferences.getInstance().getMainPreferences().setShowBindScaleGuide(true);
        }
    }

    @Subscribe
    public void onHomeScollEable(EventCenter.HomeScrollEvent event) {
        // Runs on the posting thread and toggles nested scrolling straight from the event.
        mainListRv.setNestedScrollingEnabled(event.isEnable());
    }

    @Subscribe
    public void onMainListRvScrolEnablel(EventCenter.MainListRvScrollEvent scrollEvent) {
        if (mainListRv != null) {
            // The listener returns the event's intercept value, so true swallows every touch on
            // the list; it replaces any listener that showGuide installed.
            mainListRv.setOnTouchListener((view, motionEvent) -> scrollEvent.intercept);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshTitle();

        if (guideTaskHomeView != null) {
            // Restarts the gift icon animation on return, which is needed only for the two task
            // types that show the icon.
            if (taskType == TaskTypeEnum.ACTIVITY || taskType == TaskTypeEnum.INTEGRAL) {
                guideTaskHomeView.startAnimation();
            }
        }

        // The flag is consumed only when the first main tab is selected, and it is cleared before
        // the dialog is shown so the guide appears once.
        if (com.fenvatia.scale.data.preference.AppPreferences.getInstance().getMainPreferences().isShowBindScaleGuide()
                && MainApplication.mainTabIndex == 0) {
            // 【引导绑定】  绑定状态变化
            com.fenvatia.scale.data.preference.AppPreferences.getInstance().getMainPreferences().setShowBindScaleGuide(false);
            // 显示【引导绑定】
            showBindFirstScaleDialog(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.setStatusBarLightMode(getActivity(), true);
        // The list must be set up before titleLayout.init, and initRecyclerView expects mainListRv
        // to be bound already.
        initRecyclerView();
        if (titleLayout != null) {
            titleLayout.init();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs the visibility hint; nothing else depends on it here.
        Logger.debug(getTag(), "isVisibleToUser : " + isVisibleToUser);
    }

    @OnClick(R.id.iv_new_user_task)
    public void startTaskJump(View view) {
        if (getActivity() == null) {
            return;
        }
        timber.log.Timber.d("新手注册任务 礼盒点击 type：" + taskType, new Object[0]);
        // ACTIVITY opens the saved activity link if one was stored, INTEGRAL records the event and
        // opens the task page, and any other type does nothing.
        if (taskType == TaskTypeEnum.ACTIVITY) {
            if (newUserActivity == null) {
                return;
            }
            JumpUtils.openUrl(newUserActivity.getLinkUrl());
        } else if (taskType == TaskTypeEnum.INTEGRAL) {
            EventTracker.onEvent("intro_newmission_click");
            GuideTaskActivity.to(getActivity());
        }
    }

    public void refreshTitle() {
        // 刷新标题栏用户信息
        if (titleLayout != null) {
            titleLayout.setUserInfo(UserManager.getInstance().getCurrentUser());
            // The same fixed user id that skips the guide also hides the activity entry; every
            // other user gets a refresh of that entry.
            if (UserManager.getInstance().getCurrentUserId() == 199999999) {
                ViewUtils.setGone(activitiesHomeView);
            }
            else {
                activitiesHomeView.refresh();
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        // The layout manager is given a measured size of screen width by three screen heights, for
        // example 1080 x 2340 becomes 1080 x 7020, and item animations are turned off.
        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        mainListRv.setLayoutManager(layoutManager);
        Point point = DensityUtils.getScreenSize();
        layoutManager.setMeasuredDimension(point.x, point.y * 3);
        mainListRv.setItemAnimator(null);
        // Each listener is removed before it is added, so calling this again does not register it
        // twice.
        mainListRv.removeOnScrollListener(scrollTracker);
        mainListRv.addOnScrollListener(scrollTracker);
        scrollTracker.removeScrollListener(scrollCallback);
        scrollTracker.addScrollListener(scrollCallback);
    }

    /**
     * Attached as the list's scroll listener; scrollCallback is registered with it rather than
     * with the list directly, and removed from it in onDestroy.
     */
    private ScrollTracker scrollTracker = new ScrollTracker();


    private RecyclerView.OnScrollListener scrollCallback = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Both positions are read on every scroll-state change, using layoutManager, which
            // initRecyclerView must have set.
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();

            MainListAdapter adapter = (MainListAdapter) recyclerView.getAdapter();

            // 如果范围变了代表看到不同的界面了，就埋点
            if (firstVisiblePosition == firstVisible && lastVisiblePosition == lastVisible) {
                return;
            }

            // The range is stored before the bounds check, so an out-of-range position still
            // counts as seen and is not retried on the next change.
            firstVisiblePosition = firstVisible;
            lastVisiblePosition = lastVisible;

            // A position of -1 means nothing is visible; positions past the adapter's item list
            // are ignored as well.
            if (lastVisible < 0 || adapter.getItems() == null || lastVisible >= adapter.getItems().size()) {
                return;
            }

            // Only the bottom visible item is examined, so a banner is tracked when it becomes the
            // last item on screen after the range changes.
            Object object = adapter.getItems().get(lastVisible);
            if (object instanceof RecipeBean) {
                TrackerManager.getInstance().onRecipeBannerShow();
            } else if (object instanceof SportsBannerBean) {
                TrackerManager.getInstance().onBannerShow("SportsBannerShow");
            } else if (object instanceof HabitBannerBean) {
                TrackerManager.getInstance().onBannerShow("HabitBannerShow");
            } else if (object instanceof MensBannerBean) {
                TrackerManager.getInstance().onBannerShow("MensBannerShow");
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Acts only while item 0 is the first child, so once it scrolls off, the alpha and
            // translation keep their last values.
            View firstChild = recyclerView.getChildAt(0);
            if (firstChild == null) {
                return;
            }

            int firstItemPosition = recyclerView.getLayoutManager().getPosition(firstChild);
            if (firstItemPosition != 0) {
                return;
            }

            // Fraction of 60 dp scrolled past the top. With the top at -30 dp, percent is 0.5 and
            // intAlpha is 127; at -90 dp it is 1.5 and is clamped to 1, giving 255. It is clamped
            // only from above.
            float percent = (float) -firstChild.getTop() / DensityUtils.dp2px(60);

            percent = percent > 1 ? 1 : percent;

            //alpha值随滑动距离从0过渡到1，滑动60dp时alpha=1

            int intAlpha = (int) (255 * percent);
            int baseColor = 0x00000000 | getResources().getColor(R.color.newmain_white_end_title);
            // The alpha is shifted into the top byte and ORed into the resource color; 127 gives
            // 0x7F000000 in that byte.
            int color = (intAlpha << 24) | baseColor;
            if (titleLl != null) {
                titleLl.setBackgroundColor(color);
            }

            //滚动过程中平移活动入口
            if (activitiesHomeView != null) {
                // The entry slides right by percent of its width less 15 dp; for example, a width
                // of 200 px at 3x density slides it 155 px at full scroll.
                float controlWidth = activitiesHomeView.getMeasuredWidth() - DensityUtils.dp2px(15);
                activitiesHomeView.setTranslationX(percent * controlWidth);
            }
        }
    };

    /**
     * Dispatches a synthetic ACTION_CANCEL at (0, 0) so the list drops whatever gesture it is
     * tracking.
     */
    public void cancelTouch() {
        if (mainListRv != null) {
            mainListRv.dispatchTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        }
    }

    /**
     * Shows the overlay made by initWeighingLayout and hands it the data; does nothing before
     * onCreateView.
     */
    public void showWeighingLayout(WeighingData weighingData) {
        if (weighingLayout != null) {
            weighingLayout.setVisibility(View.VISIBLE);
            weighingLayout.setWeighingData(weighingData);
        }
    }

    public void showNewUserTask(TaskTypeEnum type, boolean isShowDialog, NewUserActivityBean activityBean) {
        timber.log.Timber.d("新手注册任务 显示礼盒 type：" + type + " 注册：" + isShowDialog, new Object[0]);
        // Type and activity are stored before the null checks, so startTaskJump and onResume see
        // them even when the icon view is missing.
        taskType = type;
        newUserActivity = activityBean;
        if (type == null || guideTaskHomeView == null) {
            return;
        }
        if (type == TaskTypeEnum.ACTIVITY || type == TaskTypeEnum.INTEGRAL) {
            if (!isShowDialog) {
                //显示新手任务弹窗
                if (presenter != null && activityBean != null && taskType == TaskTypeEnum.ACTIVITY && ((MainListPresenter) presenter).shouldShowNewUserActivity()) {
                    // Shown only for ACTIVITY with a bean, when the presenter allows it. It passes
                    // jump type 13, display type 0 and a true flag, so showHomeAdDialog clears the
                    // user's new-user dialog flag after showing.
                    showHomeAdDialog(null, activityBean.getImgUrl(), activityBean.getLinkUrl(), 13, 0, "新手任务-5天自律养成挑战", true);
                }
            }
            guideTaskHomeView.setVisibility(View.VISIBLE);
            // The animation starts 500 ms later, and the view is checked again in case it is gone
            // by then.
            guideTaskHomeView.postDelayed(() -> {
                if (guideTaskHomeView != null) {
                    guideTaskHomeView.startAnimation();
                }
            }, 500);

        } else {
            // Any other non-null type hides the icon and stops its animation.
            guideTaskHomeView.setVisibility(View.GONE);
            guideTaskHomeView.stopAnimation();
        }

    }

    public void setRecyclerAdapter(RecyclerView.Adapter adapter) {
        if (mainListRv != null) {
            mainListRv.setAdapter(adapter);
        }
    }

    /**
     * 展示首页弹窗
     */
    public void showHomeAdDialog(AdModel adModel, String url, String linkUrl, int jumpType, int displayType, String lowerTitle, boolean isShowDialog) {
        // Every exception is caught and printed, including a failed cast of the activity to
        // YmBasicActivity.
        try {
            timber.log.Timber.d("展示首页弹窗  是否新手活动弹窗：" + isShowDialog, new Object[0]);
            // Only one popup at a time: a call that arrives while one is showing is dropped, not
            // queued.
            if (popupDialog != null && popupDialog.isShowing()) {
                timber.log.Timber.d("展示首页弹窗展示中。。 是否新手活动弹窗：" + isShowDialog, new Object[0]);
                return;
            }
            YmBasicActivity activity = (YmBasicActivity) getActivity();

            popupDialog = new AdDialog(getActivity());
            popupDialog.setImageUrl(url);//设置弹窗图片
            popupDialog.setLinkUrl(linkUrl);//设置点击链接
            popupDialog.setDisplayType(displayType);//设置图片展示类型
            popupDialog.setJumpType(jumpType);//设置图片跳转类型
            popupDialog.setBottomTitle(lowerTitle);//设置底部文案
            // The popup is built before this check, so when the activity is finishing or inactive
            // it is created but never shown; since it is not showing, the next call replaces it.
            if (popupDialog != null && !popupDialog.isShowing() && getActivity() != null && !getActivity().isFinishing() && activity.isActive()) {
                popupDialog.showBottom(0, 0, Gravity.CENTER);//居中展示

                // After a successful show, the new-user popup clears the per-user show flag;
                // otherwise the ad model, if any, is asked to ban its current image ad with the
                // value 4.
                if (isShowDialog) {
                    int userId = UserManager.getInstance().getCurrentUser().getUserId();
                    com.fenvatia.scale.data.preference.AppPreferences.getInstance().getUserPreferences().setShowNewUserDialog(userId, false);
                } else {
                    if (adModel != null) {
                        adModel.banCurrentImageAd(getActivity(), 4);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
