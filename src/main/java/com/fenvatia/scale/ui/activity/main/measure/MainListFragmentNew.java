/*
 * Runs the home list screen. It hosts a RecyclerView whose adapter arrives through
 * setMainListAdapter. As the first item scrolls away, it fades in the title bar and slides the
 * activities view, and it records a banner impression when the visible range changes. EventBus
 * subscriber methods handle share results, device changes, scroll and touch toggles, and a
 * first-scale flag: onFirstScale sets the flag in the scale config and onResume consumes it to
 * open the bind dialog. onCreate sets up the running trackers, checks for an unfinished run on an
 * IO thread and may schedule the step-by-step home guide. Callers push the gift box state and home
 * popups through showNewUserTask and showHomePopup.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvatia.imageselector.tool.ScreenUtil;
import com.fenvatia.runningmodule.log.RunningLog;
import com.fenvatia.runningmodule.manager.RunningTracker;
import com.fenvatia.runningmodule.manager.SportManager;
import com.fenvatia.runningmodule.service.bean.RunRecordBean;
import com.fenvatia.runningmodule.service.running.provider.SimpleObserver;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.youzan.model.AdModel;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.ViewUtil;
import app.date.DensityUtils;
import com.fenvatia.scale.common.LinkRouter;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.event.CommonEvents;
import logging.AppLogger;
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinHelper;
import com.fenvatia.scale.event.ShareEvents;
import com.fenvatia.scale.lib.util.EmsEvents;
import com.fenvatia.scale.lib.util.ClickInterceptor;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.logic.bean.main.HabitBannerBean;
import com.fenvatia.scale.logic.bean.main.MensBannerBean;
import com.fenvatia.scale.logic.bean.main.SportsBannerBean;
import com.fenvatia.scale.logic.bean.main.recipe.RecipeBannerBean;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.share.tracking.ShareTracker;
import com.fenvatia.scale.prefs.UserSettings;
import app.registry.ServiceRegistry;
import com.fenvatia.scale.ui.ActivityStackManager;
import com.fenvatia.scale.ui.activities.ActivitiesHomeView;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import com.fenvatia.scale.ui.activity.device.activity.main.DeviceMainActivity;
import com.fenvatia.scale.ui.activity.event.ScaleEvents;
import com.fenvatia.scale.ui.activity.loginusermanager.LoginAccountActivity;
import com.fenvatia.scale.ui.activity.main.appscore.AppScoreManager;
import com.fenvatia.scale.ui.activity.main.dialog.BindFirstScaleDialog;
import com.fenvatia.scale.ui.activity.main.item.ListItem;
import com.fenvatia.scale.ui.activity.main.measure.model.NewUserActivityBean;
import com.fenvatia.scale.ui.activity.main.measure.model.TaskTypeEnum;
import com.fenvatia.scale.ui.basic.BaseMvpFragment;
import com.fenvatia.scale.ui.basic.BasePresenter;
import com.fenvatia.scale.ui.dialog.BottomDialog;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import com.fenvatia.scale.ui.versionguide.main.GuideMainActivityV400;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.WrapContentLinearLayoutManager;
import com.fenvatia.scale.ui.view.guideview.GuideTaskActivity;
import com.fenvatia.scale.ui.view.guideview.GuideTaskHomeView;
import com.fenvatia.scale.ui.view.main.imagenumview.ImageNumCache;
import com.fenvatia.utils.common.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MainListFragmentNew extends BaseMvpFragment {

    @BindView(R.id.iv_new_user_task)
    GuideTaskHomeView guideTaskHomeView;

    @BindView(R.id.main_list_rv)
    RecyclerView mainListRv;

    @BindView(R.id.user_heard)
    ImageDraweeView userHeard;

    @BindView(R.id.activies_view)
    ActivitiesHomeView activitiesHomeView;

    @BindView(R.id.device_image)
    ImageView deviceImage;

    @BindView(R.id.title_ll)
    ConstraintLayout titleLl;

    @BindView(R.id.user_heard_layout)
    RelativeLayout userHeardLayout;

    /**
     * Holds the home popup most recently built by showHomePopup, so a second popup is refused
     * while this one is still showing.
     */
    private BottomDialog bottomDialog;

    /**
     * Last seen first and last visible adapter positions. Both start at 0, and the scroll-state
     * callback compares against them so that an impression event fires only when the visible range
     * actually moves.
     */
    private int firstVisiblePosition;
    private int lastVisiblePosition;

    /**
     * Holds the dialog most recently created by toggleBindFirstScaleDialog, so a repeated show
     * request is ignored while it is open and a hide request can dismiss it.
     */
    private BindFirstScaleDialog bindFirstScaleDialog;

    private LinearLayoutManager layoutManager;

    /**
     * Set together with newUserActivity by showNewUserTask; startTaskJump and onResume read it to
     * decide where the gift box leads and whether to restart its animation.
     */
    private TaskTypeEnum taskType; //当前礼盒的类型
    private NewUserActivityBean newUserActivity; //活动信息
    public boolean hasShownGuide = false;

    private ConnectStateFragment connectStateFragment; // 连接状态的 fragment

    private SportManager sportManager;  // 跑步结束异常检测
    private RunningTracker runningTracker;

    /**
     * Added to the list as its scroll listener in initRecyclerView, and forwards callbacks to
     * scrollListener; onDestroy detaches scrollListener from it.
     */
    private final ScrollDispatchHelper scrollHelper = new ScrollDispatchHelper();

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Read the positions on every state change, but act only when they differ from the
            // stored pair; that keeps repeated idle and settling callbacks from logging the same
            // banner twice.
            int currentFirstPosition = layoutManager.findFirstVisibleItemPosition();
            int currentLastPosition = layoutManager.findLastVisibleItemPosition();
            MainListAdapter mainListAdapter = (MainListAdapter) recyclerView.getAdapter();

            if (firstVisiblePosition != currentFirstPosition || lastVisiblePosition != currentLastPosition) {
                firstVisiblePosition = currentFirstPosition;
                lastVisiblePosition = currentLastPosition;

                // Guards against a missing item list and against positions that are -1 (nothing
                // laid out) or beyond the list, before reading the item at the last visible
                // position.
                if (currentLastPosition >= 0 && mainListAdapter.getItems() != null && currentLastPosition < mainListAdapter.getItems().size()) {
                    ListItem item = (ListItem) mainListAdapter.getItems().get(currentLastPosition);
                    // Only the banner type at the bottom edge of the visible range is reported,
                    // one event per range change.
                    if (item instanceof RecipeBannerBean) {
                        SensorsTracker.getInstance().trackRecipeBannerShow();
                    } else if (item instanceof SportsBannerBean) {
                        SensorsTracker.getInstance().trackEvent("SportsBannerShow");
                    } else if (item instanceof HabitBannerBean) {
                        SensorsTracker.getInstance().trackEvent("HabitBannerShow");
                    } else if (item instanceof MensBannerBean) {
                        SensorsTracker.getInstance().trackEvent("MensBannerShow");
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View topView = recyclerView.getChildAt(0);
            if (topView == null) return;
            int topViewPosition = recyclerView.getLayoutManager().getPosition(topView);
            // The fade depends on the first adapter item's own offset, so scrolling while any
            // other item is topmost changes nothing and the last applied colour stays.
            if (topViewPosition != 0) {
                return;
            }
            int offset = -topView.getTop(); //相对于屏幕顶部的距离

            int visibleIndex = 60;
            // Fade progress is the scrolled distance over 60dp, capped at 1. For example, at 3x
            // density 60dp is 180px, so a 90px scroll gives alpha 0.5.
            float alpha = offset / (float) DensityUtils.dp2px(visibleIndex);
            if (alpha > 1) alpha = 1;

            // Moves alpha into the top byte of an ARGB int: 0.5 gives (int)127.5 = 127, which is
            // 0x7F000000, and 1 gives 0xFF000000. That byte is ORed into the resource colour, so
            // alpha bits already present in the resource stay set.
            int newAlpha = (int) (alpha * 255) << 24;
            int color = getResources().getColor(R.color.newmain_white_end_title) | newAlpha;

            if (titleLl != null) {
                titleLl.setBackgroundColor(color);
            }

            if (activitiesHomeView != null) {
                // Shifts the activities view sideways in step with the fade. At full alpha it is
                // moved by its measured width minus 15dp.
                activitiesHomeView.setTranslationX(alpha * (activitiesHomeView.getMeasuredWidth() - DensityUtils.dp2px(15)));
            }
        }
    };

    /**
     * Target size in pixels passed to the image loader for the avatar.
     */
    private int avatarSize = DensityUtils.dp2px(32);

    private void initView() {
        // The visitor account id, 199999999, is checked here and again in several places below to
        // switch the screen into visitor behaviour.
        int userId = UserManager.getInstance().getUserId();
        VisitorInterceptType avatarInterceptType = VisitorInterceptType.NOT_INTERCEPT;
        VisitorInterceptType deviceInterceptType = VisitorInterceptType.NOT_INTERCEPT;
        // 游客账号
        if (userId == 199999999) {
            avatarInterceptType = VisitorInterceptType.LOGIN_INTERCEPT;
            deviceInterceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        }
        // The click interceptor is given the intercept type; for visitors the avatar uses a login
        // intercept and the device icon a login-confirm intercept. Only clicks the interceptor
        // lets through reach onValidClick. initView runs again on every RefreshScaleTitleEvent, so
        // the listeners are rebuilt with the current user's types.
        userHeardLayout.setOnClickListener(new ClickInterceptor(avatarInterceptType) {
            @Override
            public void onValidClick(View v) {
                Intent intent = new Intent(getContext(), LoginAccountActivity.class);
                startActivity(intent);
            }
        });
        deviceImage.setOnClickListener(new ClickInterceptor(deviceInterceptType) {
            @Override
            public void onValidClick(View v) {
                DeviceMainActivity.gotoActivity(MainListFragmentNew.this.getActivity());
                SensorsTracker.getInstance().trackEvent("EqManageButtenClick");
            }
        });
    }

    /**
     * 首页引导
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showNewUserGuide() {
        // Runs from a 2s delayed post made in onCreate, so the fragment may be hidden, the user
        // may be the visitor, or the views may be gone by then; each case skips the guide.
        if (!isVisible()) {
            return;
        }
        if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
            return;
        }
        if (rootView == null || mainListRv == null || getContext() == null) {
            return;
        }
        // Status bar height in pixels, used by the finish callback to scroll the list back up by
        // three times this amount.
        int translationY = ScreenUtil.getStatusBarHeight(getContext());
        // Six target view ids, ordered from the device icon down through the list cards; the guide
        // receives them together with the callback list.
        List<Integer> childIds = new ArrayList<>();
        childIds.add(R.id.device_image);
        childIds.add(R.id.item_roof_card_new_layout);
        childIds.add(R.id.item_gym_layout);
        childIds.add(R.id.item_main_tips_layout);
        childIds.add(R.id.item_main_recipe_new_layout);
        childIds.add(R.id.item_main_habit_and_drink_layout);

        // Five callbacks passed with the targets. The first does nothing and the rest scroll the
        // list down by fixed dp distances of 360, 156, 56 and 312.
        List<Function0<Unit>> callbackBlocks = new ArrayList<>();

        callbackBlocks.add(() -> null);

        callbackBlocks.add(() -> {
            mainListRv.smoothScrollBy(0, DensityUtils.dp2px(360));
            return null;
        });

        callbackBlocks.add(() -> {
            mainListRv.smoothScrollBy(0, DensityUtils.dp2px(156));
            return null;
        });

        callbackBlocks.add(() -> {
            mainListRv.smoothScrollBy(0, DensityUtils.dp2px(56));
            return null;
        });

        callbackBlocks.add(() -> {
            mainListRv.smoothScrollBy(0, DensityUtils.dp2px(312));
            return null;
        });

        // 引导展示期间屏蔽列表触摸
        mainListRv.setOnTouchListener((v, event) -> true);

        // Half a second later the guide starts, provided the root view and list still exist.
        // Touches stay blocked until then.
        ActivityStackManager.getInstance().postDelayed(() -> {
            if (rootView == null || mainListRv == null) {
                return;
            }
            GuideMainActivityV400 guideMainActivityV400 = new GuideMainActivityV400(getContext());
            guideMainActivityV400.startGuide(rootView, childIds, callbackBlocks, () -> {
                if (mainListRv != null) {
                    mainListRv.smoothScrollBy(0, -translationY * 3);
                }
                return null;
            });
            // Touch handling is restored right after startGuide is called, and the guide config
            // entry for this guide key is set to false.
            mainListRv.setOnTouchListener((v, event) -> false);
            ServiceRegistry.getInstance().getGuideConfig().setGuideShow("GuideMainActivityV410", false);
        }, 500L);
    }

    public RecyclerView getRecyclerView() {
        return mainListRv;
    }

    public void toggleBindFirstScaleDialog(boolean isShow) {
        if (isShow) {

            if (bindFirstScaleDialog != null && bindFirstScaleDialog.isShowing()) {
                return;
            }
            FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();
            // Any fragment still registered under the dialog tag is removed in its own committed
            // transaction before a fresh dialog is created and shown under the same tag.
            Fragment fragment = getChildFragmentManager().a("bindFirstScaleDialog");
            if (fragment != null) {
                mFragmentTransaction.remove(fragment);
                mFragmentTransaction.commit();
            }

            bindFirstScaleDialog = BindFirstScaleDialog.newInstance();
            // The new dialog is always assigned to the field, but it is shown only while the
            // fragment is attached to an activity.
            if (getActivity() != null) {
                bindFirstScaleDialog.show(getChildFragmentManager(), "bindFirstScaleDialog");
            }
        } else {
            if (bindFirstScaleDialog != null && bindFirstScaleDialog.isShowing()) {
                bindFirstScaleDialog.dismiss();
            }
        }
    }

    public void setConnectStateVisible(boolean visible) {
        if (connectStateFragment != null) {
            connectStateFragment.showConnectState(visible);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageFlowShareEvent(ShareEvents.ShareSuccessEvent event) {
        int isShareMsgBodyEvent = event.getEventType();
        SHARE_MEDIA shareMedia = event.getShareMedia();
        String shareWay = "";
        // Only QQ and SINA give a share channel name; any other platform leaves shareWay empty,
        // which suppresses every tracking call below. The integral task completion for types 14,
        // 15 and 16 runs whatever the platform.
        if (!shareMedia.toString().equals("QQ")) {
            if (shareMedia.toString().equals("SINA")) {
                shareWay = "新浪微博";
            }
        } else {
            shareWay = "QQ";
        }
        // Each branch requires its own extra fields to be non-empty before tracking; with type 12
        // and an empty push id nothing is recorded.
        if (isShareMsgBodyEvent == 12) {
            String pushId = event.getPushId();
            if (!TextUtils.isEmpty(pushId) && !TextUtils.isEmpty(shareWay)) {
                ShareTracker.trackPushShare(pushId, shareWay);
            }
        } else if (isShareMsgBodyEvent == 13) {
            if (!TextUtils.isEmpty(shareWay)) {
                ShareTracker.trackPushDataShare(shareWay);
            }
        } else if (isShareMsgBodyEvent == 14 || isShareMsgBodyEvent == 16 || isShareMsgBodyEvent == 15) {
            IntegralTaskHelper.completeTask(getContext(), EnumIntegralTask.TASK_SHARE_BODY);
            String shareData = event.getShareData();
            String shareUrl = event.getShareUrl();
            if (!(TextUtils.isEmpty(shareData) || TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(shareWay))) {
                ShareTracker.trackBodyShare(shareUrl, shareWay, shareData);
            }
        }

        // Type 15 also passes through the body-share branch above, so it both completes the
        // integral task and notifies the app score manager.
        if (isShareMsgBodyEvent == 15) {
            AppScoreManager.onShareSuccess();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().b(this)) {
            EventBus.getDefault().e(this);
        }

        // Resets the shared image number cache each time this fragment is created.
        ImageNumCache.getInstance().reset();

        Context mContext = getContext().getApplicationContext();
        runningTracker = new RunningTracker(getActivity());
        // Both helpers get the application context and a supplier that reads the user session, so
        // each call observes the session as it is at that time.
        runningTracker.init(mContext, () -> UserManager.getUserSession());

        sportManager = new SportManager(getActivity());
        sportManager.init(mContext, () -> UserManager.getUserSession());

        // Checks for an unfinished run of the current user off the main thread, then handles the
        // result on the main thread.
        sportManager.checkUnfinishedRun(mContext, UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<RunRecordBean>(getContext()) {
                    @Override
                    public void onNext(RunRecordBean bean) {
                        // The fragment may already be destroyed when the result arrives, and
                        // onDestroy destroys the manager.
                        if (sportManager == null) {
                            RunningLog.error("APP启动，检测有未结束跑步，SportManager为空。");
                            return;
                        }

                        // Only a non-null run record restarts the running service; otherwise
                        // nothing happens.
                        if (bean != null) {
                            RunningLog.info("APP启动，检测有未结束跑步，初始化跑步服务。");
                            sportManager.initRunningService();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RunningLog.error("APP启动，检测是否有结束跑步异常，Throwable:" + e.getMessage());
                    }
                });

        // The guide is scheduled 2s ahead when no guide time was ever saved (value 0), or when the
        // saved time falls on today's date number; a saved time from another day skips it.
        if (UserSettings.getLastGuideTime() == 0 || DateUtil.getDateNum(System.currentTimeMillis()) == DateUtil.getDateNum((long) UserSettings.getLastGuideTime())) {
            ActivityStackManager.getInstance().postDelayed(this::showNewUserGuide, 2000L);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept across view recreation, so later calls return the same view
        // tree and its bound views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_list_new, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Detaches the forwarding listener from the helper, which stays attached to the
        // RecyclerView.
        if (scrollHelper != null) {
            scrollHelper.removeListener(scrollListener);
        }
        if (EventBus.getDefault().b(this)) {
            EventBus.getDefault().g(this);
        }
        if (sportManager != null) {
            sportManager.destroy();
        }
        if (runningTracker != null) {
            runningTracker.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the pending first-scale flag when the view goes away, so a stale request cannot
        // open the bind dialog on a later resume.
        ServiceRegistry.getInstance().getScaleConfig().setNeedBindFirstScale(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChanged(ScaleEvents.DeviceChangedEvent changeEvent) {
        // Acts only for a non-null event whose device name the helper recognizes as supported. It
        // then turns off the device tip and device card for the current user and removes the tip
        // item.
        if (changeEvent != null && changeEvent.getDeviceName() != null && GalteLinHelper.Companion.isSupportedDevice(changeEvent.getDeviceName())) {
            int userId = UserManager.getInstance().getCurrentUser().getUserId();
            ServiceRegistry.getInstance().getUserConfig().setDeviceTipsShow(userId, false);
            ServiceRegistry.getInstance().getUserConfig().setDeviceCardShow(userId, false);
            TipsManagerInstance.INSTANCE.removeItemTips();
        }
    }

    @Subscribe
    public void onEmsGotoStaticsActivity(EmsEvents.GotoStatisticsEvent successOperation) {
        LinkRouter.open("scaleapp://usercenter/sporttime?type=ems");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstScale(ScaleEvents.FirstScaleEvent firstScaleEvent) {
        // Only sets the flag; the dialog itself opens on the next onResume while the first main
        // tab is selected.
        if (firstScaleEvent.isFirstScale()) ServiceRegistry.getInstance().getScaleConfig().setNeedBindFirstScale(true);
    }

    @Subscribe
    public void onHomeScollEable(CommonEvents.HomeScrollEnableEvent homeScrollEvent) {
        // Unlike the touch handler below, this does not check mainListRv for null before using it.
        mainListRv.setNestedScrollingEnabled(homeScrollEvent.isEnable());
    }

    @Subscribe
    public void onMainListRvScrolEnablel(CommonEvents.MainListTouchEvent evnet) {
        if (mainListRv == null) return;

        // The listener returns the event's intercept flag: when it is true every touch is consumed
        // and the list cannot be scrolled or tapped; when it is false touches pass through
        // normally.
        mainListRv.setOnTouchListener((v, event) -> evnet.intercept);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshScaleTitle(CommonEvents.RefreshScaleTitleEvent event) {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the avatar and activities area on every resume, so changes made on other
        // screens show up.
        refreshTopArea();
        // The gift box animation is restarted only for the two task types that make the box
        // visible in showNewUserTask.
        if (guideTaskHomeView != null && (taskType == TaskTypeEnum.ACTIVITY || taskType == TaskTypeEnum.INTEGRAL)) {
            guideTaskHomeView.playAnim();
        }
        // Consumes the flag set by onFirstScale before showing the dialog, so one first-scale
        // event opens the dialog at most once.
        if (ServiceRegistry.getInstance().getScaleConfig().isNeedBindFirstScale() && MainApplication.mainTabIndex == 0) {
            ServiceRegistry.getInstance().getScaleConfig().setNeedBindFirstScale(false);
            toggleBindFirstScaleDialog(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.setStatusBarMode(getActivity(), true);
        // The layout manager must exist before anything reads positions from it, because the
        // scroll listener calls it directly.
        initRecyclerView();

        // 加入连接状态
        connectStateFragment = ConnectStateFragment.Companion.newInstance(1);
        getChildFragmentManager().a()
                .b(R.id.fl_connect_state, connectStateFragment)
                .f();
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Supplies the presenter that showNewUserTask casts back to MainListPresenter to ask
        // whether the new-user activity dialog may show.
        return new MainListPresenter(this);
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @OnClick(R.id.rl_new_user_gift)
    public void startTaskJump(View view) {
        if (getActivity() == null) {
            return;
        }
        Timber.d("新手注册任务 礼盒点击 type：" + taskType, new Object[0]);
        // ACTIVITY opens the stored activity link and does nothing if no activity bean was given;
        // INTEGRAL records a click and opens the guide task screen; any other type does nothing.
        if (taskType == TaskTypeEnum.ACTIVITY) {
            if (newUserActivity == null) return;
            LinkRouter.open(newUserActivity.getLinkUrl());
        } else if (taskType == TaskTypeEnum.INTEGRAL) {
            ShareTracker.trackClick("intro_newmission_click");
            GuideTaskActivity.to(getActivity());
        }
    }

    public void refreshTopArea() {
        updateAvatar(UserManager.getInstance().getCurrentUser());
        // Visitors get the local visitor avatar and a hidden activities view; other users get
        // their avatar loaded and the activities view refreshed.
        if (UserManager.getInstance().getUserId() == 199999999) {
            ViewUtil.hideViews(new View[]{activitiesHomeView});
        } else {
            activitiesHomeView.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs the flag; no other behaviour depends on it.
        AppLogger.debug(getTag(), "isVisibleToUser : " + isVisibleToUser);
    }

    public void initRecyclerView() {
        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        mainListRv.setLayoutManager(layoutManager);

        Point dimensions = DensityUtils.getScreenSize();
        // Measures the layout manager at screen width by three screen heights.
        layoutManager.setMeasuredDimension(dimensions.x, dimensions.y * 3);

        // 禁用动画
        mainListRv.setItemAnimator(null);

        mainListRv.addOnScrollListener(scrollHelper);
        // The helper is attached to the list and scrollListener to the helper, so list scroll
        // events reach the fade and impression logic through the helper.
        scrollHelper.addListener(scrollListener);
    }

    /**
     * 取消点击事件
     */
    public void cancelTouchEvent() {
        if (mainListRv != null) {
            // Sends a synthetic ACTION_CANCEL at (0,0) so the list drops any gesture in progress.
            mainListRv.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        }
    }

    public void showNewUserTask(TaskTypeEnum taskTypeEnum, boolean isWeight, NewUserActivityBean activityBean) {
        Timber.d("新手注册任务 显示礼盒 type：" + taskTypeEnum + " 注册：" + isWeight, new Object[0]);
        // Both values are stored even when the view is missing or the type is null, so later
        // clicks and resumes use the latest state.
        taskType = taskTypeEnum;
        newUserActivity = activityBean;
        if (taskTypeEnum != null && guideTaskHomeView != null) {
            if (taskTypeEnum == TaskTypeEnum.ACTIVITY || taskTypeEnum == TaskTypeEnum.INTEGRAL) {
                // The activity popup is shown only for ACTIVITY, when isWeight is false, an
                // activity bean exists and the presenter allows it; showHomePopup then marks it as
                // shown for this user.
                if (!isWeight && presenter != null && activityBean != null && taskTypeEnum == TaskTypeEnum.ACTIVITY && ((MainListPresenter) presenter).canShowNewUserActivityDialog()) {
                    showHomePopup(null, activityBean.getImgUrl(), activityBean.getLinkUrl(), 13, 0, "新手任务-5天自律养成挑战", true);
                }
                guideTaskHomeView.setVisibility(View.VISIBLE);
                // The animation starts half a second after the box becomes visible, and only if
                // the view still exists then.
                guideTaskHomeView.postDelayed(() -> {
                    if (guideTaskHomeView != null) {
                        guideTaskHomeView.playAnim();
                    }
                }, 500);
            } else {
                // Every other non-null type hides the box and stops its animation.
                guideTaskHomeView.setVisibility(View.GONE);
                guideTaskHomeView.stopAnim();
            }
        }
    }

    public void setMainListAdapter(RecyclerView.Adapter mainListAdapter) {
        if (mainListRv != null) {
            mainListRv.setAdapter(mainListAdapter);
        }
    }

    private void updateAvatar(UserBase userInfoBean) {
        if (UserManager.getInstance().getUserId() == 199999999) {
            userHeard.setLocalImage(R.drawable.ic_visitor_main_title_avatar);
        } else {
            int defaultId = R.drawable.setting_male_bg;
            // Sex value 1 selects the male placeholder and any other value the female one; the
            // same resource is used for both the placeholder and error images.
            if (userInfoBean.getSex() != 1) {
                defaultId = R.drawable.setting_female_bg;
            }
            AppImageManager.getInstance().loadImage(userInfoBean.getAvatarUrl(), userHeard, avatarSize, defaultId, defaultId);
        }
    }


    public void showHomePopup(AdModel mAdModel, String imageUrl, String linkUrl, int defaultContentResId, int closeTypeResId, String title, boolean isNewUserActivity) {
        try {
            Timber.d("展示首页弹窗  是否新手活动弹窗：" + isNewUserActivity, new Object[0]);
            // At most one home popup is shown at a time; a call made while one is showing is
            // dropped, not queued.
            if (bottomDialog != null && bottomDialog.isShowing()) {//首页弹窗正在展示
                Timber.d("展示首页弹窗展示中。。 是否新手活动弹窗：" + isNewUserActivity, new Object[0]);
                return;
            }

            YmBasicActivity activity = (YmBasicActivity) getActivity();

            bottomDialog = new BottomDialog(getActivity());
            bottomDialog.setImageUrl(imageUrl);
            bottomDialog.setLinkUrl(linkUrl);
            bottomDialog.setCloseTypeResId(closeTypeResId);
            bottomDialog.setDefaultContentResId(defaultContentResId);
            bottomDialog.setTitle(title);

            // The popup is shown only while the host activity exists, is not finishing and reports
            // itself active. Otherwise it is built but never shown, and neither flag below is
            // written.
            if (bottomDialog != null && !bottomDialog.isShowing() && getActivity() != null && !getActivity().isFinishing() && activity.isActive()) {
                bottomDialog.showBottom(0, 0, Gravity.CENTER);
                // A new-user popup turns off this user's new-user activity flag; otherwise a given
                // ad model has its current image ad banned with argument 4.
                if (isNewUserActivity) {
                    int userId = UserManager.getInstance().getCurrentUser().getUserId();
                    ServiceRegistry.getInstance().getUserConfig().setNewUserActivityShow(userId, false);
                } else if (mAdModel != null) {
                    mAdModel.banCurrentImageAd(getActivity(), 4);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
