/*
 * Runs the home screen: a RecyclerView list, a title bar, a guide banner, an ad slot, an AI
 * assistant view and a pull-down "second floor" ad in the refresh header, with the data driven by
 * MainListPresenter through the AdvertisementView callbacks and the public show/hide methods.
 * onCreate creates the presenter, registers on EventBus, starts the step and sport managers and
 * checks for an unfinished run record; onViewCreated caches the bound views before building the
 * list and the click handlers; onDestroy unregisters and releases the same objects. The EventBus
 * handlers react to login, scale, membership, share and scroll events. The fields shared across
 * methods are linkUrl (written by the login-status handler, read by the guide click),
 * secondFloorAd and secondFloorAdViewed (written by showAdvertisements, read and changed by
 * SecondFloorHeaderListener) and the new-user countDownTimer.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sync.AiChatNavigator;
import analytics.PointTracker;
import analytics2.SensorsTracker;
import analytics2.ToggleState;
import app.device2.BindEvents;
import app.devicecontrol.BleDeviceHelper;
import app.di4.PlusMemberService;
import app.di4.RepositoryProvider;
import app.dialog2.BottomTipDialog;
import app.guide.GuideScaleDialog;
import app.health4.HealthNavigationKt;
import app.list.holder.ExposureViewHolder;
import app.locator.RunStepCallbackServiceKt;
import app.locator.RunStepCallback;
import app.locator.Wrappers;
import app.logging.FileLogger;
import app.login.SyncEventPoster;
import app.registry.ServiceRegistry;
import app.routing.WebViewNavigator;
import app.scale.config.ScaleModels;
import app.share.ShareHolders;
import app.storage.UserDataFacade;
import app.util2.ClickInterceptListener;
import app.util2.ModelHolder;
import app.util7.DisplayUtils;
import app.util7.ResourceUtils;
import app.util7.SchemeRouter;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.util7.ViewUtil;
import app.weight.digits.WeightDigitBitmaps;
import common.Containers;
import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;
import display.DensityUtil;
import galtelin.ScaleDeviceInfoProvider;
import events.AppEventTypes;
import flags.AppFlags;
import fold.FoldUtil;
import logging.Logger;
import org.greenrobot.eventbus.Subscribe;
import report.ReportSyncHelper;
import sleep.SleepMeditationEvents;
import com.fenvatia.haoqing.ui.ActivityStack;
import event.AppEvents;
import app.date.DensityUtils;
import app.date.StringUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.facebook.drawee.drawable.ScalingUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.fenvatia.haoqing.AdListener;
import com.fenvatia.haoqing.JgSspAdUtil;
import com.fenvatia.haoqing.app.databinding.FragmentMainListNewBinding;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.component.YmDialogLoading;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.logic.advertisement.bean.HomeShowInfoBean;
import com.fenvatia.haoqing.logic.advertisement.bean.HomeTopBarBean;
import com.fenvatia.haoqing.logic.advertisement.bean.InviteActivityBean;
import com.fenvatia.haoqing.logic.advertisement.view.ActivitiesHomeView;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.mall.model.AdModel;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.client.RunRecordSync;
import com.fenvatia.haoqing.running.client.SportManager;
import com.fenvatia.haoqing.running.client.StepServiceManager;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.running.service.running.provider.RunStepDisposableObserver;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.hasmain.FlyweightMainFactory;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.dialog.MainIntegralWindow;
import com.fenvatia.haoqing.ui.versionguide.main.GuideMainActivityTargetV41X;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.TargetPlanTipsDialog;
import com.fenvatia.haoqing.ui.view.WrapContentLinearLayoutManager;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 首页Fragment（新版）
 */
public class MainListFragment extends BaseMVPViewBindingFragment<MainListPresenter, FragmentMainListNewBinding>
        implements MeasureContracts.AdvertisementView {

    /**
     * Pixel size given to loadImageResized for non-GIF avatars; it is converted from 60dp once,
     * when the fragment object is created.
     */
    private final int AVATAR_SIZE = DisplayUtils.dpToPx(60);

    // 布局控件
    private RecyclerView recyclerView;
    /**
     * Created in initRecyclerView and returned by getLayoutManager, so it is null until
     * onViewCreated has run.
     */
    private LinearLayoutManager layoutManager;
    private ConstraintLayout titleLayout;
    private ImageDraweeView userAvatar;
    private RelativeLayout userLayout;
    private ActivitiesHomeView activitiesView;
    private ImageDraweeView guidelineImage;
    private View guidelineRemindDot;

    // 运动管理
    private SportManager sportManager;
    /**
     * Both sport managers are created in onCreate with the application context and released in
     * onDestroy, through sportManager.onDestroy and sportClient.release.
     */
    private StepServiceManager sportClient;

    // 对话框
    private GuideScaleDialog scaleDialog;
    /**
     * Kept so that showIntegralWindow can skip a new popup while an earlier one is still showing.
     */
    private MainIntegralWindow integralWindow;

    // 连接状态Fragment
    private ScaleTitleFragment2 connectStateFragment;
    /**
     * Built lazily by the first showLoadDialog call and reused by every later call.
     */
    private YmDialogLoading loadingDialog;

    // 倒计时
    private CountDownTimer countDownTimer;

    // 状态变量
    boolean isInitialized = false;
    /**
     * Target of the guide image click; written by GetCurrentTimeEvent, where an invite link
     * overrides a top-bar link, and while it is null or empty the click does nothing.
     */
    private String linkUrl = null;
    /**
     * Set by checkShowGuide and consumed once by GetCurrentTimeEvent, which clears it and posts
     * GuideShownEvent.
     */
    private boolean needShowGuide = false;
    /**
     * Package-private so SecondFloorHeaderListener can read it; holds the first entry passed to
     * showAdvertisements.
     */
    AdvertisementChildBean secondFloorAd = null;
    /**
     * Starts true, so the second-floor banner counts as seen until showAdvertisements compares the
     * ad id with the stored one; SecondFloorHeaderListener sets it back to true after the first
     * open.
     */
    boolean secondFloorAdViewed = true;

    /**
     * Dispatcher attached to the RecyclerView in initRecyclerView; scrollListener is registered on
     * it there and removed in onDestroy.
     */
    private final ScrollListenerDispatcher scrollHelper = new ScrollListenerDispatcher();
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Each scroll step both slides the activities view and rescales the AI view, using the
            // position of list item 0.
            updateActivitiesTranslation(recyclerView);
            updateXiaoqingAiScale();
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化ViewBinding绑定的控件引用
     */
    private void initBindingViews() {
        // Must run before initView and initRecyclerView, because both dereference these cached
        // fields without a null check on recyclerView.
        recyclerView = getBinding().mainListRv;
        titleLayout = getBinding().titleLl;
        userAvatar = getBinding().mainUserIv;
        userLayout = getBinding().mainUserLl;
        activitiesView = getBinding().activiesView;
        guidelineImage = getBinding().ivMainUserGuideline;
        guidelineRemindDot = getBinding().viewUserGuidelineRemindDot;


        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Leaving the TwoLevel state undoes the swap made in
                // SecondFloorHeaderListener.onTwoLevel: the static second-floor image comes back
                // and the content image is hidden again.
                if (oldState == RefreshState.TwoLevel && !checkStateInvalid()) {
                    getBinding().secondFloor.setVisibility(View.VISIBLE);
                    getBinding().secondFloorContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                if(!checkStateInvalid()){
                    // percent is the header pull fraction and is capped at 1, so alpha runs from 1
                    // down to 0; for example, a percent of 0.4 gives alpha 0.6, and any pull
                    // beyond the full header height keeps alpha at 0.
                    getBinding().titleLl.setAlpha(1 - Math.min(percent, 1));
                    getBinding().topBgHome.setAlpha(1 - Math.min(percent, 1));
                    getBinding().topBgHomeView.setAlpha(1 - Math.min(percent, 1));
                    getBinding().ivSecondBanner.setAlpha(1 - Math.min(percent, 1));
                    getBinding().tvSecondBanner.setAlpha(1 - Math.min(percent, 1));
                }
            }
        });

        // This listener decides whether a full pull opens the second floor, based on the ad stored
        // by showAdvertisements.
        getBinding().header.setOnTwoLevelListener(new SecondFloorHeaderListener(this));

    }

    /**
     * 初始化视图和事件监听
     * 根据是否为访客，为各点击事件创建对应的拦截器
     */
    private void initView() {
        // The title bar only reports the click to analytics, but because it has a click listener
        // it takes taps on its empty area instead of letting them reach views below.
        titleLayout.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        VisitorInterceptType secondLevelVisitorType;
        VisitorInterceptType loginVisitorType;
        // For the visitor id the avatar uses LOGIN_INTERCEPT and the other entries use
        // LOGIN_CONFIRM_INTERCEPT; every other user gets NOT_INTERCEPT on both.
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            secondLevelVisitorType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
            loginVisitorType = VisitorInterceptType.LOGIN_INTERCEPT;
        } else {
            secondLevelVisitorType = VisitorInterceptType.NOT_INTERCEPT;
            loginVisitorType = secondLevelVisitorType;
        }

        userLayout.setOnClickListener(new ClickInterceptListener(loginVisitorType) {
            @Override
            public void onValidClick(View view) {
                Intent intent = new Intent(getContext(), LoginAccountActivity.class);
                startActivity(intent);
            }
        });

        ClickInterceptListener dietCalorieListener =
                new ClickInterceptListener(secondLevelVisitorType) {
                    @Override
                    public void onValidClick(View v) {
                        // Guards the view state before starting the diet calorie query page.
                        if (checkStateInvalid()) return;
                        HealthNavigationKt.openQueryDietCalorie(v.getContext());
                    }
                };
        getBinding().layoutFoodCalorie.setOnClickListener(dietCalorieListener);

        ClickInterceptListener linkUrlListener = new ClickInterceptListener(secondLevelVisitorType) {
            @Override
            public void onValidClick(View view) {
                // Stays inert until GetCurrentTimeEvent has stored a link for the current user
                // type.
                if (StringUtil.isNullOrEmpty(linkUrl)) {
                    return;
                }
                // The red dot is hidden locally at once, before setExpanded is called for the
                // current user id.
                if (guidelineRemindDot != null) {
                    guidelineRemindDot.setVisibility(View.GONE);
                }
                WebActivity.toActivity(getActivity(), linkUrl);

                int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
                ServiceRegistry.getInstance().getRegister().setExpanded(userId,true);

            }
        };
        guidelineImage.setOnClickListener(linkUrlListener);

        ClickInterceptListener xiaoqingAiClickListener =
                new ClickInterceptListener(secondLevelVisitorType) {
                    @Override
                    public void onValidClick(View v) {
                        // Opens the AI chat page through the same visitor interceptor as the other
                        // second-level entries.
                        AiChatNavigator.openXiaoqingAiChatPage(requireContext());
                    }
                };
        getBinding().viewXiaoqingAi.setOnClickListener(xiaoqingAiClickListener);
    }


    /**
     * 翻盖设备状态下刷新测量数据
     */
    private void requestDataIfNetworkAvailable() {
        // Continues only when isFlipDeviceClosed reports true; in every other device state the
        // method returns without loading anything.
        if (!FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
            return;
        }

        if (mPresenter != null) {
            ((MainListPresenter) mPresenter).loadMeasureData();
        }
    }


    /**
     * 更新头像显示
     *
     * @param userInfo 用户信息
     */
    private void updateAvatar(UserBase userInfo) {
        // The visitor id gets a fixed visitor avatar; for other users a sex of 1 selects the male
        // background, and any other value selects the female one, as placeholder and failure
        // image.
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            if (userAvatar != null) {
                userAvatar.setImageResourceId(R.drawable.ic_visitor_main_title_avatar);
            }
        } else {
            int sexResId = userInfo.getSex() == 1
                    ? R.drawable.setting_male_bg
                    : R.drawable.setting_female_bg;

            if (userAvatar != null) {
                String avatarUrl = userInfo.getAvatarUrl();
                if (StringUtil.isNullOrEmpty(avatarUrl)) {
                    userAvatar.setImageResource(sexResId);
                } else {
                    userAvatar.setPlaceholderRes(sexResId).setFailureImageRes(sexResId);

                    // Any URL that contains ".gif", in any letter case, is loaded as a static
                    // image; all other URLs are loaded resized to AVATAR_SIZE.
                    if (avatarUrl.toLowerCase().contains(".gif")) {
                        userAvatar.loadStaticImage(avatarUrl);
                    } else {
                        userAvatar.loadImageResized(avatarUrl, AVATAR_SIZE);
                    }
                }
            }
        }
    }

    /**
     * 更新活动视图的平移动画
     */
    private void updateActivitiesTranslation(RecyclerView recyclerView) {
        View firstView = recyclerView.getChildAt(0);
        // Acts only while the first attached child is adapter position 0; once item 0 has been
        // recycled away, the translation keeps its last value.
        if (firstView != null && recyclerView.getLayoutManager().getPosition(firstView) == 0) {
            int firstViewTop = firstView.getTop();
            // The offset is how far item 0 has scrolled up, divided by 60dp and capped at 1; for
            // example, a top of -30dp gives 0.5, which moves the view by half of (its width -
            // 15dp), and 60dp or more moves it the full distance.
            float positionOffset = (float) -firstViewTop / DisplayUtils.dpToPx(60);
            if (positionOffset > 1) {
                positionOffset = 1;
            }

            if (activitiesView != null) {
                activitiesView.setTranslationX(positionOffset * (activitiesView.getMeasuredWidth() - DisplayUtils.dpToPx(15)));
            }
        }
    }

    @Override
    public void resetScreenLayoutParams(boolean isFoldStatus) {
        // After the base class has handled the fold change, data is reloaded only if the fragment
        // is still attached and not destroyed.
        super.resetScreenLayoutParams(isFoldStatus);

        if (!isDestroy() && this.isAdded()) {
            requestDataIfNetworkAvailable();
        }
    }

    public void showBindScaleDialog(boolean isShow) {
        if (isShow) {
            // A new dialog is built only when none exists or the current one is hidden;
            // ToggleState is disabled just before it is shown.
            if (scaleDialog == null || !scaleDialog.isShowing()) {
                scaleDialog = GuideScaleDialog.newInstance();
                // Without a host activity the fresh dialog is assigned but never shown.
                if (getActivity() != null) {
                    ToggleState.getSharedInstance().setEnabled(false);
                    scaleDialog.show(getChildFragmentManager(), "bindFirstScaleDialog");
                }
            }
        } else {
            // Dismissal happens only when the stored dialog is actually showing.
            if (scaleDialog != null && scaleDialog.isShowing()) {
                scaleDialog.dismiss();
            }
        }
    }

    public void showIntegralWindow(AdModel model, String imgUrl, String jumpUrl, int anInt, int anInt1, String url) {
        try {
            // A closed flip device suppresses the popup, and so does a window that is already on
            // screen.
            if (FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
                Logger.error("展示首页弹窗展示中。。 小米Flip不显示：");
                return;
            }
            if (integralWindow != null && integralWindow.isShowing()) {
                Logger.error("展示首页弹窗展示中。。 ");
                return;
            }
            // The host must be a YmBasicActivity; any failure in this block, including a failed
            // cast, falls into the catch below, which prints the stack trace and returns.
            YmBasicActivity activity = (YmBasicActivity) getActivity();

            integralWindow = new MainIntegralWindow(getActivity());
            integralWindow.setImageUrl(imgUrl);
            integralWindow.setJumpUrl(jumpUrl);
            integralWindow.setAdPosition(anInt1);
            integralWindow.setActionType(anInt);
            integralWindow.setRedirectUrl(url);
            // The window is shown only while the host is neither finishing nor inactive, and the
            // image ad is banned only after it has really been shown.
            if (integralWindow != null && !integralWindow.isShowing() && getActivity() != null
                    && !getActivity().isFinishing() && activity.isActive()) {
                integralWindow.showBottom(0, 0, Gravity.CENTER);

                // 封禁此时此刻的图片广告
                if (model != null) {
                    model.banCurrentImageAd(getActivity(), 4);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showAdContainer and showUserGuideline toggle the same two views in opposite ways, so only
     * one of them is visible at a time.
     */
    public void showAdContainer() {
        if (checkStateInvalid()) return;
        getBinding().clUserGuideline.setVisibility(View.GONE);
        getBinding().flAdContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Passed to JgSspAdUtil in loadAd; a load failure falls back to the user guideline, and a
     * click or an exposure is reported through the presenter.
     */
    AdListener adListener = new AdListener() {
        @Override
        public void onAdLoadFailed() {
            showUserGuideline();
        }

        @Override
        public void onAdClick() {
            // The presenter check runs before the state guard, so it still happens when the views
            // are gone; performClick then fires the container's own click listener.
            mPresenter.checkExtremeAdSwitch();
            if (checkStateInvalid()) return;
            getBinding().flAdContainer.performClick();
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdExpose() {
            //广告实际展示时
            mPresenter.reportAdView();
            SensorsTracker.getInstance().trackAppShow("广告", "首页极光广告", "首页左上角");
        }

        @Override
        public void onAdRenderFailed() {
        }

        @Override
        public void onAdLoaded() {

        }
    };

    public void setConnectStateVisible(boolean visible) {
        // Null until onViewCreated adds the title child fragment, and in that case the call does
        // nothing.
        if (null != connectStateFragment) {
            connectStateFragment.setOldConnectStateVisible(visible);
        }
    }

    public void showXiaoqingAi(String xiaoqingAiType) {
        // Unlike showXiaoqingAiWithName, this method has no checkStateInvalid guard, so it needs a
        // live binding.
        getBinding().viewXiaoqingAi.setVisibility(View.VISIBLE);
        getBinding().viewXiaoqingAi.setXiaoqingAiName(xiaoqingAiType);
    }

    @Subscribe
    public void GetCurrentTimeEvent(AppEvents.LoginStatusEvent event) {
        // Builds the guide banner for the current user from the "home_show_info" JSON stored in
        // app preferences, splitting users into new and old by account age against server time.
        FileLogger.debug("MainListFragmentNew", "GetCurrentTimeEvent");

        if (event == null) return;

        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        if (userBase == null) return;

        // A visitor never gets a running countdown, and the visitor check removes both top bars
        // for them, but an invite activity can still be shown.
        boolean isVisitor = userBase.getUserId() == 199999999;
        if (isVisitor) {
            stopCountDownTimer();
        }

        String value = ServiceRegistry.getInstance().getAppPreferences().getStr("home_show_info");

        FileLogger.debug("ActivitiesHomeView", "首页配置信息 value = " + value);
        FileLogger.debug("ActivitiesHomeView", "首页配置信息 currentTime = " + event.serverTime + ";createTime = " + userBase.getCreateTime());

        HomeShowInfoBean homeShowInfoBean = FDJsonUtil.fromJson(value, HomeShowInfoBean.class);

        // Missing or unparsable config gives null: the countdown stops, the guide views are hidden
        // and the measure view is refreshed after 1.5 s.
        if (homeShowInfoBean == null) {
            // 配置信息缺失，隐藏引导，更新显示
            stopCountDownTimer();
            hideGuideViews();
            ActivityStack.getInstance().getHandler().postDelayed(() -> mPresenter.updateMeasureView(), 1500L);
            return;
        }

        InviteActivityBean inviteActivity = homeShowInfoBean.getInviteActivity();
        boolean inviteShow = inviteActivity != null && inviteActivity.getShow() == 1;

        // newUserDays is turned into seconds and compared with serverTime - createTime; for
        // example, 7 days is 604800 s, so an account created 172800 s before server time counts as
        // new and has 432000 s left.
        long newUserTimeVal = homeShowInfoBean.getNewUserDays() * 24 * 60 * 60L;
        long joinTimeVal = event.serverTime - userBase.getCreateTime();
        AppFlags.isNewUser = joinTimeVal < newUserTimeVal;
        String iconUrl = null;

        if (joinTimeVal < newUserTimeVal) {
            // 新用户引导
            HomeTopBarBean newUserTopBar = homeShowInfoBean.getNewUserTopBar();
            boolean topBarShow = newUserTopBar != null
                    && StringUtil.hasValue(newUserTopBar.getLinkUrl())
                    && !isVisitor;

            // The invite block runs second, so when both are active the invite link and icon
            // override the top-bar ones.
            if (topBarShow) {
                linkUrl = newUserTopBar.getLinkUrl();
                iconUrl = newUserTopBar.getIcon();
            }

            if (inviteShow) {
                linkUrl = inviteActivity.getLinkUrl();
                iconUrl = inviteActivity.getIcon();
            }

            if (guidelineImage != null) {
                guidelineImage.setContentDescription(inviteShow
                        ? ResourceUtils.getString(R.string.sensors_invite_guide_description)
                        : ResourceUtils.getString(R.string.sensors_new_user_guide_description));
                // The image shows if either source is active; when neither is, iconUrl stays null
                // and the image is hidden.
                guidelineImage.setVisibility((topBarShow || inviteShow) ? View.VISIBLE : View.GONE);
                // Invite icons are scaled with CENTER_INSIDE, while top-bar icons are stretched
                // with FIT_XY.
                guidelineImage.getHierarchy().setActualImageScaleType(inviteShow ? ScalingUtils.ScaleType.CENTER_INSIDE : ScalingUtils.ScaleType.FIT_XY);
                guidelineImage.loadImage(iconUrl);
            }

            // 新人攻略红点逻辑
            if (guidelineRemindDot != null && !inviteShow) {
                ServiceRegistry registry = ServiceRegistry.getInstance();
                boolean visited = registry.getRegister().isSelected(userBase.getUserId());
                guidelineRemindDot.setVisibility(visited || !topBarShow ? View.GONE : View.VISIBLE);
            }

            // 用户信息完整时触发埋点+更新
            boolean hasUserInfo = userBase.getSex() > 0 && userBase.getAge() > 0 && userBase.getHeight() > 80;
            if (hasUserInfo && event.isInit) {
                if (inviteShow) {
                    SensorsTracker.getInstance().trackAppShow("邀请", "老带新", "首页顶部老带新");
                } else if (topBarShow) {
                    SensorsTracker.getInstance().trackAppShow("攻略", "新人攻略", "首页顶部新人攻略");
                }
                // Consumes the flag set by checkShowGuide, so GuideShownEvent is posted at most
                // once per checkShowGuide call.
                if (needShowGuide) {
                    needShowGuide = false;

                    org.greenrobot.eventbus.EventBus.getDefault().post(new ScaleModels.GuideShownEvent());
                }
                ActivityStack.getInstance().getHandler().postDelayed(() -> MainListFragment.this.mPresenter.updateMeasureView(), 1500L);
            }

            // Counts down the seconds left in the new-user window; with the numbers above this is
            // 604800 - 172800 = 432000.
            startCountDown(newUserTimeVal - joinTimeVal);
        } else {
            // 非新用户引导
            stopCountDownTimer();

            HomeTopBarBean oldUserTopBar = homeShowInfoBean.getOldUserTopBar();
            boolean topBarShow = oldUserTopBar != null
                    && StringUtil.hasValue(oldUserTopBar.getLinkUrl())
                    && !isVisitor;

            if (topBarShow) {
                linkUrl = oldUserTopBar.getLinkUrl();
                iconUrl = oldUserTopBar.getIcon();
            }

            if (inviteShow) {
                linkUrl = inviteActivity.getLinkUrl();
                iconUrl = inviteActivity.getIcon();
            }

            if (guidelineImage != null) {
                guidelineImage.setContentDescription(inviteShow
                        ? ResourceUtils.getString(R.string.sensors_invite_guide_description)
                        : ResourceUtils.getString(R.string.sensors_old_user_guide_description));
                // Visibility follows the same rule as the new-user branch; only the description
                // text and the analytics labels differ.
                guidelineImage.setVisibility(!inviteShow && !topBarShow ? View.GONE : View.VISIBLE);
                guidelineImage.getHierarchy().setActualImageScaleType(inviteShow ? ScalingUtils.ScaleType.CENTER_INSIDE : ScalingUtils.ScaleType.FIT_XY);
                guidelineImage.loadImage(iconUrl);
            }


            // Analytics fire only for the initial event, and an invite takes precedence over the
            // top bar.
            if (inviteShow && event.isInit) {
                SensorsTracker.getInstance().trackAppShow("邀请", "老带新", "首页顶部老带新");
            } else if (topBarShow && event.isInit) {
                SensorsTracker.getInstance().trackAppShow("活动", "成熟期活动", "首页顶部");
            }
            // Old users always get the measure refresh after 1.5 s, whatever event.isInit or the
            // profile contents are.
            ActivityStack.getInstance().getHandler().postDelayed(() -> MainListFragment.this.mPresenter.updateMeasureView(), 1500L);
        }
    }

    private void updateXiaoqingAiScale() {
        // The scroll ratio of item 0 is mapped to a scale; for example, a ratio of 0.45 gives 0.8.
        float scrollRatio = getFirstItemScrollRatio();
        float scale = calcScaleByOffset(scrollRatio);

        FileLogger.debug("luanqi", "showXiaoqingAI() scale:" + scale);
        getBinding().viewXiaoqingAi.updateScale(scale);
    }

    private void startCountDown(long timeVal) {
        FileLogger.debug("MainListFragmentNew", "startCountDownTimer");
        // Cancels any previous timer first, so at most one countdown is held in countDownTimer.
        stopCountDownTimer();

        // timeVal is in seconds and is converted to milliseconds, with one tick per second; for
        // example, 432000 s becomes 432000000 ms.
        countDownTimer = new CountDownTimer(timeVal * 1000, 1000) {
            @Override
            public void onTick(long l) {
                FileLogger.debug("MainListFragmentNew", "onTick");
                // Each tick checks again for the visitor id, so the countdown stops as soon as the
                // user becomes a visitor.
                if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                    stopCountDownTimer();
                    return;
                }
                // Each remaining-time value is handed to the IntegralTaskListener that the service
                // locator resolves.
                ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).onTick(l);
            }

            @Override
            public void onFinish() {
                FileLogger.debug("MainListFragmentNew", "onFinish");
                stopCountDownTimer();
                // The listener is told the window has ended, and the global new-user flag set in
                // GetCurrentTimeEvent is cleared.
                ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).onFinish();
                AppFlags.isNewUser = false;
            }
        };
        countDownTimer.start();
    }

    private void stopCountDownTimer() {
        FileLogger.debug("MainListFragmentNew", "stopCountDownTimer");

        // May be called with no timer running; exceptions from cancel are logged rather than
        // thrown, and the field is cleared so a later start begins fresh.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            FileLogger.error("MainListFragmentNew", "stopCountDownTimer error " + e.getMessage());
        }
    }

    /**
     * 向列表分发取消事件，重置触摸状态
     */
    public void cancelRecyclerTouch() {

        if (recyclerView != null) {
            // A synthetic ACTION_CANCEL at (0,0), stamped with the current uptime, ends any
            // gesture or drag that is in progress in the list.
            recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL, 0, 0, 0));
        }
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so mPresenter is available to the rest
        // of this method.
        setPresenter(new MainListPresenter(this));
        super.onCreate(savedInstanceState);

        // Registration is guarded against duplicates and undone in onDestroy.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        WeightDigitBitmaps.getInstance().load();

        Context context = getContext().getApplicationContext();
        sportClient = new StepServiceManager(getActivity());
        sportClient.init(context, UserInfoUtil::createRunningUser);

        sportManager = new SportManager(getActivity());
        sportManager.init(context, UserInfoUtil::createRunningUser);
        // If the step callback service is not ready, the sport service is bound with a record sync
        // and ads are refreshed early; otherwise the latest run record is queried on the IO
        // scheduler and delivered on the main thread.
        boolean isStepServiceRunning = RunStepCallbackServiceKt.getRunStepCallback(RunStepCallback.INSTANCE).isReady(context);
        if (!isStepServiceRunning) {
            int uid = UserInfoUtil.getInstance().getStoredUId();
            sportManager.bindSport(() -> RunRecordSync.syncRecords(context, uid));
            mPresenter.refreshAds(true);
            return;
        }
        sportManager.queryLatestRunRecord(context, UserInfoUtil.getInstance().getStoredUId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RunStepDisposableObserver<RunRecordBean>(getContext()) {
                    @Override
                    public void onNext(RunRecordBean bean) {
                        if (sportManager == null) {
                            RunLogger.INSTANCE.logError("APP启动，检测有未结束跑步，SportManager为空。");
                            return;
                        }
                        // A non-null record is treated as an unfinished run: the sport service is
                        // bound if the step service is still not ready, and otherwise it is
                        // started with a delay.
                        if (bean != null) {
                            if (!RunStepCallbackServiceKt.getRunStepCallback(RunStepCallback.INSTANCE).isReady(context)) {
                                sportManager.bindSport(() -> RunRecordSync.syncRecords(context, UserInfoUtil.getInstance().getStoredUId()));
                            } else {
                                RunLogger.INSTANCE.logInfo("APP启动，检测有未结束跑步，初始化跑步服务。");
                                sportManager.startServiceDelayed();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RunLogger.INSTANCE.logError("APP启动，检测是否有结束跑步异常，Throwable:" + e.getMessage());
                    }
                });
        // The ad refresh runs on both paths; the early-return path calls it before returning.
        mPresenter.refreshAds(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the views are cached first, and then the presenter, the list, the title
        // fragment and the click handlers are set up, since all of them use those fields.
        initBindingViews();
        if (mPresenter != null) {
            ((MainListPresenter) mPresenter).onCreate();
        }
        StatusBarUtils.setFullScreenTransparent(getActivity(), true);

        initRecyclerView();

        // The tag check avoids adding a second title fragment when a restored child fragment
        // already exists.
        if (getChildFragmentManager().findFragmentByTag("title") == null) {
            connectStateFragment = ScaleTitleFragment2.Companion.newInstance(1);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_connect_state, connectStateFragment, "title")
                    .commitAllowingStateLoss();
        }

        initView();

    }

    @SuppressLint("ClickableViewAccessibility")
    public void checkShowGuide() {
        // The guide runs only when appState is 0, the user is not the visitor id and the layout
        // and list exist.
        if (checkStateInvalid()) return;
        if (AppFlags.appState != 0) return;
        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) return;

        if (getBinding().getRoot() == null || recyclerView == null || getContext() == null) {
            // 布局尚未加载完成
            return;
        }

        // The BLE permission flag and the guide state are reset before isEnabled decides whether
        // the guide is shown.
        UserDataFacade.setBleConnectPermission(false);
        ServiceRegistry.getInstance().getRegister().resetGuideState();

        boolean canGuideShow = GuideMainActivityTargetV41X.MainCompanion.isEnabled();
        if (canGuideShow) {
            // Setting needShowGuide lets the next LoginStatusEvent post GuideShownEvent.
            needShowGuide = true;
            showGuideDialog();
        }
    }

    private void showGuideDialog() {
        if (getContext() == null) return;
        String tag = TargetPlanTipsDialog.class.getSimpleName();

        // When the tips dialog's callback runs, the target guide is anchored on fl_target_card,
        // and when that finishes a sync event with true is posted; the lambdas return null to
        // satisfy the Kotlin callback types.
        TargetPlanTipsDialog.newInstance(() -> {
            new GuideMainActivityTargetV41X(getContext()).showGuide(getBinding().getRoot().findViewById(R.id.fl_target_card),
                    () -> {
                        SyncEventPoster.postSyncEvent(true);
                        return null;
                    });
            return null;
        }).show(getChildFragmentManager(), tag);
    }

    public void showUserGuideline() {
        if (checkStateInvalid()) return;
        // The guideline and the ad container are shown in opposite ways; this method is also the
        // ad-load-failure fallback.
        getBinding().clUserGuideline.setVisibility(View.VISIBLE);
        getBinding().flAdContainer.setVisibility(View.GONE);
    }

    public void initRecyclerView() {
        layoutManager = new WrapContentLinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        Point screenSize = DisplayUtils.getScreenSize();
        // The manager is given a measured size of the screen width by three screen heights, and
        // item animations are switched off.
        layoutManager.setMeasuredDimension(screenSize.x, screenSize.y * 3);
        recyclerView.setItemAnimator(null);

        recyclerView.addOnScrollListener(scrollHelper);
        // The scroll listener is reached through the dispatcher rather than being added to the
        // RecyclerView directly.
        scrollHelper.addListener(scrollListener);
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        // Teardown clears the ad views, the presenter, the scroll listener, the EventBus
        // registration, the sport managers and the timer, all before super.onDestroy.
        if (getBinding().flAdContainer != null) {
            getBinding().flAdContainer.removeAllViews();
        }

        if (mPresenter != null) {
            ((MainListPresenter) mPresenter).onDestroy();
        }
        if (scrollHelper != null) {
            scrollHelper.removeListener(scrollListener);
        }

        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        if (sportManager != null) {
            sportManager.onDestroy();
        }
        if (sportClient != null) {
            sportClient.release();
        }
        stopCountDownTimer();
        super.onDestroy();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (null != recyclerView) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the unit-metric flag whenever the view goes away, so the bind-scale dialog in
        // onResume is not shown later.
        ServiceRegistry.getInstance().getScaleGuide().setUnitMetric(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            ((MainListPresenter) mPresenter).onResume();
        }
        updateUserInfo();
        // With appState 0, a unit-metric flag set by onFirstScale is cleared and the bind-scale
        // dialog is shown; the mini5 help check then runs in either case.
        boolean isFirst = AppFlags.appState == 0;
        if (isFirst) {
            if (ServiceRegistry.getInstance().getScaleGuide().isUnitMetric()) {
                ServiceRegistry.getInstance().getScaleGuide().setUnitMetric(false);
                showBindScaleDialog(true);
            }
            checkShowMini5ScaleHelpDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            ((MainListPresenter) mPresenter).onPause();
        }
        // Pending exposure records are uploaded each time the fragment pauses.
        PointTracker.getInstance().uploadAllExposures();
    }

    public void updateUserInfo() {
        UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();

        updateAvatar(currentUser);


        // The visitor id hides the activities view and the guide views; every other user gets the
        // activities view shown.
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            ViewUtil.hideViews(activitiesView);
            hideGuideViews();
            return;
        }
        if (activitiesView != null) {
            activitiesView.show();
        }
    }

    public void loadAd() {
        if (checkStateInvalid()) return;
        // The ad container is shown before loading starts; a load failure then switches back to
        // the guideline through adListener.
        showAdContainer();
        JgSspAdUtil.loadJgSspAd(getActivity(), getBinding().flAdContainer, adListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs the visibility change; super.setUserVisibleHint is not called.
        FileLogger.debug(getTag(), "isVisibleToUser : " + isVisibleToUser);
    }


    public void hideXiaoqingAi() {
        if (checkStateInvalid()) return;
        getBinding().viewXiaoqingAi.playOrPausePag2(false);
    }

    public void showXiaoqingAiWithName(String xiaoqingAiType) {
        if (checkStateInvalid()) return;
        getBinding().viewXiaoqingAi.playOrPausePag2(true);
        getBinding().viewXiaoqingAi.setXiaoqingAiName(xiaoqingAiType);
    }


    public void checkShowMini5ScaleHelpDialog() {
        // The dialog is built only while isSyncing reports true; setNotificationsEnabled(false) is
        // called before it is shown.
        boolean needShow = ServiceRegistry.getInstance().getScaleGuide().isSyncing();
        if (!needShow) {
            Logger.error("tubage:checkShowMini5ScaleHelpDialog 不需要展示mini5引导弹窗");
            return;
        }
        Logger.error("tubage:checkShowMini5ScaleHelpDialog 展示mini5引导弹窗");

        ServiceRegistry.getInstance().getScaleGuide().setNotificationsEnabled(false);
        BottomTipDialog bottomTipDialog = BottomTipDialog.newWithConfirmListener("", false, 0, false,
                ResourceUtils.getString(R.string.mini5_scale_help_dialog_content),
                null, ResourceUtils.getString(R.string.mini5_scale_help_dialog_confirm),
                ResourceUtils.getString(R.string.cancel),
                Gravity.START, true, true, false, true, () -> {
                    // The confirm action opens a knowledge web page, but only while the host
                    // activity is present and not finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {


                        WebViewNavigator.openMain(getActivity(), "https://knowledge.example/page/202506/a548efe7e3ec460f857a99b2d5916f56.html");
                    }

                });

        bottomTipDialog.show(getChildFragmentManager(), "mini5HelpDialog");
    }

    private void hideGuideViews() {
        if (guidelineImage != null) {
            guidelineImage.setVisibility(View.GONE);
        }
        if (guidelineRemindDot != null) {
            guidelineRemindDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadDialog(boolean isShow) {
        // The dialog is built once, with the first isShow value; later calls reuse it whatever
        // isShow is, and a failing show is logged.
        if (loadingDialog == null) {
            loadingDialog = new YmDialogLoading.Builder(getActivity())
                    .createDialog(isShow);
        }
        try {
            loadingDialog.show();
        } catch (Exception e) {
            FileLogger.logError(e.toString() + "");
        }
    }

    @Override
    public void hideLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * These thresholds and scale values define the linear shrink of the AI view used by
     * calcScaleByOffset.
     */
    private final float SCALE_MIN_THRESHOLD = 0.2f;
    private final float SCALE_MAX_THRESHOLD = 0.7f;
    private final float SCALE_TARGET_VALUE = 0.6f;  // 最小目标值
    private final float SCALE_START_VALUE = 1.0f;  // 初始值

    /**
     * 根据偏移量计算缩放值
     * - ≤0.2：返回1.0f（初始值）
     * - ≥0.7：返回0.6f（最小目标值）
     */
    private float calcScaleByOffset(float offset) {
        // Between the thresholds the scale falls linearly from 1.0 to 0.6; for example, an offset
        // of 0.45 gives 1 - (0.25 / 0.5) * 0.4 = 0.8.
        if (offset <= SCALE_MIN_THRESHOLD) {
            return SCALE_START_VALUE;
        } else if (offset >= SCALE_MAX_THRESHOLD) {
            return SCALE_TARGET_VALUE;
        } else {
            float range = SCALE_MAX_THRESHOLD - SCALE_MIN_THRESHOLD;
            return SCALE_START_VALUE - (offset - SCALE_MIN_THRESHOLD) / range * (SCALE_START_VALUE - SCALE_TARGET_VALUE);
        }
    }

    // 获取偏移量：第1个item滑出屏幕的比例（0-1）
    private float getFirstItemScrollRatio() {
        // The cast holds because initRecyclerView installs a WrapContentLinearLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // 找到第一个可见Item的位置
        int firstVisiblePos = manager.findFirstVisibleItemPosition();

        // An empty list, or a list scrolled past item 0, returns 1, which gives the minimum scale
        // of 0.6.
        if (firstVisiblePos == RecyclerView.NO_POSITION || firstVisiblePos > 0) {
            return 1.0f;  // 第1个item不可见，返回最大值
        }
        View firstItem = manager.findViewByPosition(0);

        if (firstItem == null) {
            return 0.0f;  // 无法获取item，返回初始值
        }

        // The ratio is the scrolled-off part of item 0 over its height, clamped to [0,1]; for
        // example, a top of -150 with a height of 300 gives 0.5.
        float itemSlideOut = -firstItem.getTop();
        float itemHeight = firstItem.getHeight();

        return Math.max(0, Math.min(1, itemSlideOut / itemHeight));
    }

    @Override
    public void showAdvertisements(List<AdvertisementChildBean> data) {
        if(checkStateInvalid()){
            return;
        }
        // Only the first ad is used. setEnableRefresh is passed false whenever there is no usable ad or link,
        // and true otherwise.
        if(data == null || data.isEmpty()){
            getBinding().refreshLayout.setEnableRefresh(false);
            getBinding().groupSecondBanner.setVisibility(View.GONE);
            return;
        }


        this.secondFloorAd = data.get(0);
        if(secondFloorAd == null || StringUtil.isNullOrEmpty(secondFloorAd.getLinkUrl())){
            getBinding().refreshLayout.setEnableRefresh(false);
            getBinding().groupSecondBanner.setVisibility(View.GONE);
            return;
        }
        getBinding().refreshLayout.setEnableRefresh(true);
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        // The ad id stored for the user is compared with this ad's id; a match means
        // SecondFloorHeaderListener already saved it after an open, so the banner stays hidden.
        int adId = ServiceRegistry.getInstance().getScaleGuide().getSettingValue(userBase.getUserId());
        this.secondFloorAdViewed = secondFloorAd.getAdId() == adId;

        getBinding().groupSecondBanner.setVisibility(secondFloorAdViewed ? View.GONE:View.VISIBLE);

        if(!secondFloorAdViewed){
            SensorsTracker.getInstance().trackAppShow("引导","首页二楼广告引导","首页二楼");
        }

        int screenWidth = DensityUtils.getScreenWidthPx(BaseApplication.mContext);
        getBinding().ivSecondBanner.loadImageResized(secondFloorAd.getThumbnailImgUrl(),screenWidth);

        // The background colour is stored as hex without '#', so the prefix is added here; a parse
        // failure is logged and the colour stays white.
        int bgColor = Color.WHITE;
        if(StringUtil.hasValue(secondFloorAd.getBgColor())){
            try {
                String colorStr = "#" + secondFloorAd.getBgColor();
                bgColor = Color.parseColor(colorStr);
            } catch (Exception e) {
                FileLogger.logError("设置二楼背景色异常：" + e.getMessage());
            }
        }
        getBinding().refreshLayout.setBackgroundColor(bgColor);
        // Both second-floor views load the same image; onTwoLevel and onStateChanged switch which
        // of them is visible.
        getBinding().secondFloor.loadImageResized(secondFloorAd.getImgUrl(),screenWidth);
        getBinding().secondFloorContent.loadImageResized(secondFloorAd.getImgUrl(),screenWidth);

        // Posted so the heights are read after layout; for example, a title of 100, a banner of 80
        // and a tip header of 40 give a topMargin of 140 while the banner is unseen and 60 once it
        // has been seen.
        getBinding().ivSecondBanner.post(()->{
            if(checkStateInvalid()) return;
            int titleHeight = getBinding().titleLl.getHeight();
            int bannerHeight = getBinding().ivSecondBanner.getHeight() + getBinding().tvSecondBanner.getHeight();

            int tipHeaderHeight = getBinding().tipHeader.getHeight();
            ViewGroup.LayoutParams params = getBinding().tipHeader.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                int topMargin = secondFloorAdViewed ?titleHeight : (titleHeight + bannerHeight);

                ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin - tipHeaderHeight;

            }
            getBinding().tipHeader.setLayoutParams(params);
        });

    }

    /**
     * 打开会员页面
     */
    private void showMembershipDialog() {
        if (checkStateInvalid()) {
            return;
        }
        // Opens the member page through the PlusMemberService repository once the view state has
        // been checked.
        RepositoryProvider.getRepository(PlusMemberService.DEFAULT).openMemberPage(getActivity(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseSleepMeditationModuleEvent(SleepMeditationEvents.CloseModule closeModuleEvent) {
        if (checkStateInvalid()) return;

        // Acts only when the list adapter is a MainListAdapter.
        if (null == recyclerView || null == recyclerView.getAdapter() || !(recyclerView.getAdapter() instanceof MainListAdapter)) {
            return;
        }
        MainListAdapter adapter = (MainListAdapter) recyclerView.getAdapter();
        int insertPosition = adapter.findPositionByType(216);
        // An existing type-216 card is removed only at a position above 0; the type-213 card built
        // next is inserted at that same insertPosition.
        if (insertPosition > 0) {
            adapter.removeItem(insertPosition);
        }

        if (AppFlags.sleepMeditationEnabled) {
            View view = new View(recyclerView.getContext());
            ExposureViewHolder holder = FlyweightMainFactory.INSTANCE.getAbstractMainCard(213, view);

            if (null != holder) {
                adapter.insertItem(insertPosition, holder);
            }
        }
    }

    @Subscribe
    public void onMainListRvScrolEnablel(AppEventTypes.MainListScrollEnableEvent enable) {
        if (recyclerView != null) {
            // The listener returns the event flag, so the list consumes and ignores touches while
            // it is true and handles them normally while it is false.
            recyclerView.setOnTouchListener((v, event) -> enable.enabled);
        }
    }

    @Subscribe
    public void onEmsGotoStaticsActivity(ModelHolder.PlaceholderModel str) {
        SchemeRouter.handleSchemeUrl("haoqing://usercenter/sporttime?type=ems");
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshScaleTitle(ScaleModels.RefreshTitleEvent event) {
        // Rebuilds the click interceptors so they follow the current visitor status.
        initView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleTitleEvent(Wrappers.Flag event) {
        updateTitleLayout(event.enabled);
    }

    private void updateTitleLayout(boolean isSmall) {
        if (checkStateInvalid()) return;
        ConstraintLayout group = getBinding().titleLl;
        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(group);

        // The small layout detaches the calorie card's start edge, pins its end 16dp from the
        // parent and fixes its width at 90dp; the full layout stretches it from message_center_rl
        // (+20dp) to the parent end (-16dp) with width 0, which means match constraint.
        if (isSmall) {
            constraintSet.clear(R.id.layout_food_calorie, ConstraintSet.START);
            constraintSet.connect(R.id.layout_food_calorie,  ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, DensityUtil.dpToPx(16));
            constraintSet.constrainWidth(R.id.layout_food_calorie, DensityUtil.dpToPx(90));
        } else {
            constraintSet.connect(R.id.layout_food_calorie,  ConstraintSet.START,  R.id.message_center_rl, ConstraintSet.END, DensityUtil.dpToPx(20));
            constraintSet.connect(R.id.layout_food_calorie,  ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, DensityUtil.dpToPx(16));
            constraintSet.constrainWidth(R.id.layout_food_calorie, 0);
        }

        Transition cardSizeTransition = createCalorieTransition(isSmall);

        // The transition must begin before applyTo so the constraint change is animated.
        TransitionManager.beginDelayedTransition(group, cardSizeTransition);
        constraintSet.applyTo(group);
    }

    @NonNull
    private Transition createCalorieTransition(boolean isSmall) {
        Transition cardSizeTransition = new AutoTransition();
        cardSizeTransition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                // The hint text is swapped only after the size animation ends, and the listener
                // then removes itself so each transition updates the text once.
                if (checkStateInvalid()) return;
                getBinding().searchTv.setText(ResourceUtils.getString(isSmall ? R.string.health_main_title_query_food_calorie_hint_thumbnail : R.string.health_main_title_query_food_calorie_hint_full));
                transition.removeListener(this);
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {

            }
        });
        return cardSizeTransition;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMini5ScaleHelpDialogEvent(AppEventTypes.Mini5ScaleHelpDialogEvent event) {
        checkShowMini5ScaleHelpDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMini5ScaleHelpDialogEvent(ScaleModels.Mini5HelpEvent event) {
        checkShowMini5ScaleHelpDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstScale(ScaleModels.StringFlagResult result){
        // A true flag marks unit metric, which onResume then turns into the bind-scale dialog; a
        // bonded device enables the scale-guide notifications, and the member status is cleared in
        // every case.
        if(result.isFlag()){
            ServiceRegistry.getInstance().getScaleGuide().setUnitMetric(true);
        }
        if(BleDeviceHelper.isBonded(result.getText())){
            ServiceRegistry.getInstance().getScaleGuide().setNotificationsEnabled(true);
        }
        RepositoryProvider.getRepository(PlusMemberService.DEFAULT).clearMemberStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebReceiveDeviceBenefitsEvent(WebViewEventBusIds.DeviceBenefitsEvent event) {
        RepositoryProvider.getRepository(PlusMemberService.DEFAULT).clearMemberStatus();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageFlowShareEvent(ShareHolders.ShareCount shareCount) {
        // Only a share count of exactly 15 triggers the immediate report sync.
        if(shareCount.getCount() == 15){
            ReportSyncHelper.syncNow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlusMemberOperationEvent(Containers.Config event) {
        showMembershipDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChanged(BindEvents.BindRequest event) {
        // Null or unknown MAC addresses are ignored; a known device turns off the buy-scale and
        // weight-guide tips for the current user and removes the item tips.
        if (event == null || event.getMacNo() == null || !ScaleDeviceInfoProvider.instance.isKnownDevice(event.getMacNo())) {
            return;
        }

        int uid = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        ServiceRegistry.getInstance().getAppPreferences().setBuyScalesTips(uid, false);
        ServiceRegistry.getInstance().getAppPreferences().setWeightGuideTipsContent(uid, false);
        TipsManagerInstance.INSTANCE.removeItemTips();
    }

    @Subscribe
    public void onHomeScollEable(AppEventTypes.HomeScrollEnableEvent enable){
        // No null check on recyclerView here, so the event must arrive after onViewCreated.
        recyclerView.setNestedScrollingEnabled(enable.isEnabled());
    }

}
