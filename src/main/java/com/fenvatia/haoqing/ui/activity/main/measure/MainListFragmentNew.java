/*
 * Runs the home list screen: it fills its views from view binding, drives a RecyclerView of cards,
 * and runs a pull-down header that opens a full-screen "second floor" ad. Scrolling the list fades
 * in the title bar and slides the activities view aside. Pulling the header fades both out.
 * EventBus events drive most updates: the login-status event reads the new-user gift config and
 * sets up a countdown timer, a popup or snackbar and the top guide icon; other events report share
 * tasks, handle device binding and show scale help dialogs. The lifecycle order matters: the
 * presenter is set before super.onCreate, views are bound before anything touches them, and
 * onDestroy unregisters listeners and timers. The ad fields secondFloorAd and adAlreadyShown are
 * shared by showAds, the two-level header listener and adjustTipHeaderMargin.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.registry.ServiceRegistry;

import flags.AppFlags;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.biz.config.EnumIntegralTask;
import com.fenvatia.haoqing.account.export.AccountEvents;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.FDJsonUtil;
import app.util7.ResourceUtils;
import app.util7.SchemeRouter;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.UserManager;
import events.AppEventTypes;
import com.fenvatia.haoqing.component.YmDialogLoading;
import app.storage.UserDataFacade;
import app.device2.BindEvents;
import galtelin.ScaleDeviceInfoProvider;
import device.export.DeviceRouter;
import com.fenvatia.haoqing.export.AppEvents;
import com.fenvatia.haoqing.integral.IntegralTaskHelper;
import com.fenvatia.haoqing.integral.export.IntegralExports;
import com.fenvatia.haoqing.integral.export.IntegralReportExtKt;
import com.fenvatia.haoqing.integral.newuser.NewUserCallback;
import com.fenvatia.haoqing.integral.newuser.NewUserMainHomeListener;
import com.fenvatia.haoqing.integral.newuser.NewUserMainHomePopupDialog;
import com.fenvatia.haoqing.integral.newuser.NewUserMainHomeSnackbarView;
import app.share.ShareHolders;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.logic.advertisement.bean.NewUserGiftBean;
import com.fenvatia.haoqing.logic.advertisement.bean.NewUserGuideBean;
import com.fenvatia.haoqing.logic.advertisement.view.ActivitiesHomeView;
import com.fenvatia.haoqing.logic.analysis.YMAnalysis;
import com.fenvatia.haoqing.logic.appImage.AppImageLoader;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.main.NewRoofCardItem;
import com.fenvatia.haoqing.logic.login.AccountWeightDataManager;
import analytics2.ToggleState;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.mall.model.AdModel;
import app.di4.PlusMemberService;
import app.di4.RepositoryProvider;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.client.SportManager;
import com.fenvatia.haoqing.running.client.StepServiceManager;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.running.service.running.provider.RunStepDisposableObserver;
import app.scale.config.ScaleModels;
import app.devicecontrol.BleDeviceHelper;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity;
import com.fenvatia.haoqing.ui.activity.main.appscore.AppScoreHelper;
import com.fenvatia.haoqing.ui.activity.main.guide.ScaleBindFirstGuideDialog;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractCard;
import app.list.holder.ExposureViewHolder;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.hasmain.FlyweightMainFactory;
import com.fenvatia.haoqing.ui.activity.main.usetarget.UseAppTargetEnum;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewThemeTipDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.dialog.MainIntegralWindow;
import com.fenvatia.haoqing.ui.versionguide.main.GuideMainActivityDeviceV41X;
import com.fenvatia.haoqing.ui.versionguide.main.GuideMainActivityTargetV41X;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.TargetPlanTipsFragment;
import com.fenvatia.haoqing.ui.view.WrapContentLinearLayoutManager;
import app.weight.digits.WeightDigitBitmaps;
import app.routing.WebViewNavigator;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.databinding.FragmentMainListNewBinding;
import app.util2.ModelHolder;
import app.util2.ClickInterceptListener;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.ScreenUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.List;

import kotlin.Unit;

import logging.Logger;

import sleep.SleepMeditationEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import signin.PageLauncher;

import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;

import timber.log.Timber;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Serves as the presenter's MainListView and as the new-user snackbar's dismiss listener; the
 * snackbar is given this fragment through setOnDismissListener.
 */
public class MainListFragmentNew extends BaseMVPViewBindingFragment<MainListPresenterNew, FragmentMainListNewBinding>
        implements MainListContract.MainListView, NewUserMainHomeListener {

    /**
     * This view reference and the ones below are copied from the binding in bindViews, so they are
     * null until onViewCreated has run; many methods null-check them for that reason.
     */
    RecyclerView mainListRecyclerView;

    ConstraintLayout titleLayout;

    ImageDraweeView userAvatar;

    RelativeLayout userLayout;

    ImageView myDeviceIcon;

    ImageView signInIcon;

    ImageDraweeView userGuidelineImage;

    View userGuidelineDot;

    NewUserMainHomeSnackbarView newUserSnackbar;

    ActivitiesHomeView activitiesView;

    public boolean needRefresh = false;

    private LinearLayoutManager layoutManager;

    private ScaleBindFirstGuideDialog bindFirstGuideDialog;

    private MainIntegralWindow integralWindow;

    private ScaleTitleFragment titleFragment;

    private YmDialogLoading loadingDialog;

    /**
     * Only one countdown exists at a time: startCountDown cancels any previous timer before
     * creating a new one, and stopCountDown cancels it and clears this field.
     */
    private CountDownTimer countDownTimer;

    private long pendingTime;

    private NewUserMainHomePopupDialog newUserDialog;

    /**
     * Link opened by the top guide icon; the login-status handler sets it from the new-user or
     * old-user guide config, and it is only overwritten there, never cleared.
     */
    private String guideUrl = null;

    /**
     * Set when showGuidesIfNeeded opens the target plan tips directly; the new-user popup's close
     * callback reads it, posts GuideShownEvent once and clears it.
     */
    private boolean targetGuidePending = false;

    // 二楼广告相关字段
    private AdvertisementChildBean secondFloorAd = null;

    /**
     * Starts as true so the tip header gets no extra banner offset before showAds has compared the
     * current ad id with the stored one.
     */
    private boolean adAlreadyShown = true;

    /**
     * Added to the RecyclerView as its only scroll listener in setupRecyclerView; it forwards
     * scroll callbacks to listeners registered with it, such as scrollListener below.
     */
    private final ScrollListenerDispatcher scrollStateManager = new ScrollListenerDispatcher();

    /**
     * Fades in the title background and slides the activities view out while the first list item
     * scrolls off the top; once the first item has left the screen, the last values set stay in
     * place.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Child 0 is the topmost attached view, which need not be adapter position 0 after
            // scrolling.
            View itemView = recyclerView.getChildAt(0);
            if (itemView == null) return;

            int position = recyclerView.getLayoutManager().getPosition(itemView);
            if (position != 0) return; // 已经滚出顶部，不需要透明

            // Fade distance of 60dp: the title becomes fully opaque after the first item has moved
            // up this far.
            float alphaDistance = DensityUtils.dp2px(60);
            // getTop() turns negative as the item scrolls up, so negating it gives the distance
            // scrolled in pixels.
            float scrolledDistance = -itemView.getTop();

            // Example: with 60dp equal to 180px and 90px scrolled, the factor is 0.5, giving alpha
            // (int)(0.5*255) = 127; past 180px the factor is capped at 1, giving 255.
            float alphaFactor = scrolledDistance / alphaDistance;
            if (alphaFactor > 1f) {
                alphaFactor = 1f;
            }
            int alpha = (int) (alphaFactor * 255);

            int baseColor = getResources().getColor(R.color.newmain_white_end_title);
            // Puts the computed alpha into the top byte of the colour; with alpha 127 the result
            // is 0x7F000000 ORed with the resource colour.
            int finalColor = (alpha << 24) | baseColor;

            if (null != titleLayout) {
                titleLayout.setBackgroundColor(finalColor);
            }
            if (activitiesView != null) {
                float moveOutScale = alphaFactor;
                // Moves the view right in step with the fade; at a factor of 1 it is shifted by
                // its width minus 15dp, so a 15dp strip stays where the view's left edge was.
                activitiesView.setTranslationX(moveOutScale * (activitiesView.getMeasuredWidth() - DensityUtils.dp2px(15)));
            }
        }
    };
    /**
     * Pixel size handed to the image loader for the avatar, computed once when the fragment is
     * constructed.
     */
    private final int avatarSize = DensityUtils.dp2px(32);

    private SportManager runClient;
    private StepServiceManager runningManager;


    /**
     * Reloads presenter data only on devices DeviceUtils reports as flip devices;
     * resetScreenLayoutParams is the caller, so this reacts to screen layout changes on those
     * devices.
     */
    private void refreshData() {
        if (!DeviceUtils.isFlipDevice(BaseApplication.mContext)) {
            return;
        }
        if (null != mPresenter) {
            mPresenter.loadData();
        }
    }


    /**
     * Shows the target plan tips sheet; when the sheet finishes, its callback runs
     * showTargetGuideCard to point at the target card.
     */
    private void showTargetPlanTips() {
        if (getContext() == null) {
            return;
        }
        String tag = TargetPlanTipsFragment.class.getSimpleName();

        TargetPlanTipsFragment fragment = TargetPlanTipsFragment.newInstance(this::showTargetGuideCard);
        fragment.show(getChildFragmentManager(), tag);
    }

    /**
     * Puts the top bar back to its default state: sign-in icon visible, guide icon and its dot
     * hidden, and the snackbar's auto-dismiss cancelled before it is hidden.
     */
    private void resetNewUserViews() {
        if (signInIcon != null) {
            signInIcon.setVisibility(View.VISIBLE);
        }
        if (userGuidelineImage != null) {
            userGuidelineImage.setVisibility(View.GONE);
        }
        if (userGuidelineDot != null) {
            userGuidelineDot.setVisibility(View.GONE);
        }
        if (newUserSnackbar != null) {
            newUserSnackbar.cancelAutoDismiss();
            newUserSnackbar.setVisibility(View.GONE);
        }
    }

    /**
     * This method and the two below all call the presenter's refreshData; the login-status handler
     * posts them with a 1.5 second delay on its different branches.
     */
    private void reloadMainData() {
        mPresenter.refreshData();
    }

    private void reloadMainDataAfterDelay() {
        mPresenter.refreshData();
    }

    private void reloadMainDataLater() {
        mPresenter.refreshData();
    }

    /**
     * Confirm action of the mini5 help dialog; it opens a fixed knowledge page in the web view
     * unless the host activity is gone or finishing.
     */
    private void openMini5Guide() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        WebViewNavigator.openMain(
                getActivity(),
                "https://knowledge.example/page/202506/a548efe7e3ec460f857a99b2d5916f56.html"
        );
    }

    /**
     * Returns a Kotlin Unit so it can be passed as a completion callback; after the device guide
     * closes it opens the target plan tips if the target guide has not been shown yet.
     */
    private Unit showTargetGuideIfNeeded() {
        if (!GuideMainActivityTargetV41X.MainCompanion.isShown()) {
            showTargetPlanTips();
        }
        return null;
    }

    /**
     * Completion callback for the target guide: stores true for the guide's TAG in the guide
     * storage from the service registry.
     */
    private static Unit markTargetGuideSeen() {
        ServiceRegistry.getInstance().getGuideUse().storeFlag(GuideMainActivityTargetV41X.TAG, true);
        return null;
    }

    /**
     * Anchors the target guide on the view with id fl_target_card, looked up from the binding root
     * each time; markTargetGuideSeen runs when the guide completes.
     */
    private Unit showTargetGuideCard() {
        new GuideMainActivityTargetV41X(getContext())
                .showGuide(getBinding().getRoot().findViewById(R.id.fl_target_card), MainListFragmentNew::markTargetGuideSeen);
        return null;
    }

    /**
     * Click handler for the title bar; it only passes the view to the analytics auto-track helper
     * and performs no other action.
     */
    @SensorsDataInstrumented
    private static void trackViewClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Supplier handed to the step service manager in onCreate, so the current running user info is
     * read each time the supplier is called.
     */
    private static RunningUserInfo runningUserInfoForService() {
        return UserManager.getRunningUserInfo();
    }

    private static RunningUserInfo runningUserInfoForClient() {
        return UserManager.getRunningUserInfo();
    }

    /**
     * Sets the click handlers for the title bar, avatar area, device icon, sign-in icon and guide
     * icon; onRefreshScaleTitle calls it again, which replaces the listeners and re-reads visitor
     * status.
     */
    private void initView() {
        titleLayout.setOnClickListener(MainListFragmentNew::trackViewClick);
        VisitorInterceptType type = VisitorInterceptType.NOT_INTERCEPT;
        VisitorInterceptType userInterceptType = type;
        // For the visitor id (the same id the login handler names isVisitor), the avatar area uses
        // LOGIN_INTERCEPT and the other icons use LOGIN_CONFIRM_INTERCEPT; everyone else gets
        // NOT_INTERCEPT for all of them.
        if (UserManager.getInstance().getUserId() == 199999999) {
            type = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
            userInterceptType = VisitorInterceptType.LOGIN_INTERCEPT;
        }
        final VisitorInterceptType finalType1 = type;
        final VisitorInterceptType finalType2 = userInterceptType;
        userLayout.setOnClickListener(new ClickInterceptListener(finalType2) {
            @Override
            public void onValidClick(View v) {
                Intent intent = new Intent(getContext(), LoginAccountActivity.class);
                startActivity(intent);
            }
        });
        myDeviceIcon.setOnClickListener(new ClickInterceptListener(finalType1) {
            @Override
            public void onValidClick(View v) {
                DeviceRouter.startDeviceMain(getActivity());
                SensorsTracker.getInstance().track("EqManageButtenClick");
            }
        });
        signInIcon.setOnClickListener(new ClickInterceptListener(finalType1) {
            @Override
            public void onValidClick(View v) {
                PageLauncher.open(getActivity());
            }
        });

        userGuidelineImage.setOnClickListener(new ClickInterceptListener(finalType1) {
            @Override
            public void onValidClick(View v) {
                // Does nothing until the login-status handler has set guideUrl; on a click it
                // hides the red dot, opens the page and stores the expanded flag for the current
                // user.
                if (!StringUtils.isEmpty(guideUrl)) {
                    if (userGuidelineDot != null) {
                        userGuidelineDot.setVisibility(View.GONE);
                    }
                    WebActivity.toActivity(getActivity(), guideUrl);
                    int userId = UserManager.getInstance().getCurrentUser().getUserId();
                    ServiceRegistry.getInstance().getRegister().setExpanded(userId, true);
                }
            }
        });

    }

    /**
     * Used as the RecyclerView's touch listener result; an OnTouchListener that returns true
     * consumes the touch before the RecyclerView's own touch handling runs.
     */
    private static boolean isScrollEnabled(AppEventTypes.MainListScrollEnableEvent scrollEnabledEvent, View view, MotionEvent motionEvent) {
        return scrollEnabledEvent.enabled;
    }

    /**
     * Positions the tip header under the title bar: top margin = title height - tip height, plus
     * the banner image and text heights while the second-floor ad is still unseen.
     */
    private void adjustTipHeaderMargin() {
        // Example: title 200px, tip 80px, banner 100px + 40px gives 120 + 140 = 260px while
        // unseen, and 120px once adAlreadyShown is true.
        if (checkStateInvalid()) return;
        int titleHeight = getBinding().titleLl.getHeight();
        int activityBannerHeight = getBinding().ivSecondBanner.getHeight() + getBinding().tvSecondBanner.getHeight();
        int tipHeaderHeight = getBinding().tipHeader.getHeight();

        View view = getBinding().tipHeader;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (titleHeight - tipHeaderHeight) + (adAlreadyShown ? 0 : activityBannerHeight);
        }
        getBinding().tipHeader.setLayoutParams(layoutParams);

    }

    /**
     * Chooses the avatar image: visitors get a fixed drawable and return early; others load their
     * avatar URL, with a male placeholder when sex is 1 and a female one otherwise, passed for
     * both fallback arguments.
     */
    private void loadUserAvatar(UserBase user) {
        if (UserManager.getInstance().getUserId() == 199999999) {
            if (null != userAvatar) {
                userAvatar.setImageResourceId(R.drawable.ic_visitor_main_title_avatar);
            }
            return;
        }
        int defaultImgResId = (user.getSex() == 1 ? R.drawable.setting_male_bg : R.drawable.setting_female_bg);
        AppImageLoader.getInstance().loadImage(user.getAvatarUrl(), userAvatar, avatarSize, defaultImgResId, defaultImgResId);
    }

    /**
     * time is in seconds, e.g. 3600 becomes a 3,600,000 ms timer that ticks about once a second;
     * each tick is passed on to the integral report instance, and finishing hides the new-user
     * gift and reports the finish.
     */
    private void startCountDown(long time) {
        Logger.debug("MainListFragmentNew", "startCountDownTimer");
        stopCountDown();
        countDownTimer = new CountDownTimer(time * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.debug("MainListFragmentNew", "onTick");
                // If the user becomes the visitor while the timer runs, the timer stops itself on
                // the next tick instead of reporting.
                if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
                    stopCountDown();
                    return;
                }
                IntegralReportExtKt.getInstance(IntegralExports.Companion).onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                Logger.debug("MainListFragmentNew", "onFinish");
                stopCountDown();
                activitiesView.hideNewUserGift();
                IntegralReportExtKt.getInstance(IntegralExports.Companion).onFinish();
            }
        }.start();
    }

    /**
     * Safe to call when no timer exists; it also runs from onDestroy, so the timer does not
     * outlive the fragment; any exception from cancel is logged, not thrown.
     */
    private void stopCountDown() {
        Logger.debug("MainListFragmentNew", "stopCountDownTimer");
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            Logger.error("MainListFragmentNew", "stopCountDownTimer error " + e.getMessage());
        }

    }

    /**
     * Must run first in onViewCreated, because initView, setupRecyclerView and the event handlers
     * read the fields set here; it also wires the refresh header and its two-level (second floor)
     * behaviour.
     */
    private void bindViews() {
        mainListRecyclerView = getBinding().mainListRv;
        titleLayout = getBinding().titleLl;
        userAvatar = getBinding().mainUserIv;
        userLayout = getBinding().mainUserLl;
        myDeviceIcon = getBinding().mainMyDeviceIv;
        signInIcon = getBinding().mainSignInIv;
        activitiesView = getBinding().activiesView;
        userGuidelineImage = getBinding().ivMainUserGuideline;
        userGuidelineDot = getBinding().viewUserGuidelineRemindDot;
        newUserSnackbar = getBinding().layoutNewUserSnackbar;
        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(@NonNull RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                if (checkStateInvalid()) return;
                // percent passes 1 when the header is pulled beyond its height, so it is capped
                // before use; e.g. percent 0.4 leaves the title and banner at alpha 0.6 and any
                // pull at or past 1 hides them.
                getBinding().titleLl.setAlpha(1f - Math.min(percent, 1));
                getBinding().topBgHome.setAlpha(1f - Math.min(percent, 1));
                getBinding().topBgHomeView.setAlpha(1f - Math.min(percent, 1));
                getBinding().ivSecondBanner.setAlpha(1f - Math.min(percent, 1));
                getBinding().tvSecondBanner.setAlpha(1f - Math.min(percent, 1));
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // When the layout leaves the TwoLevel state, the preview image is shown again and
                // the opened content image is hidden, ready for the next pull.
                if (RefreshState.TwoLevel == oldState) {
                    if (checkStateInvalid()) return;
                    getBinding().secondFloor.setVisibility(View.VISIBLE);
                    getBinding().secondFloorContent.setVisibility(View.GONE);
                }
            }
        });
        getBinding().header.setOnTwoLevelListener(new OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(@NonNull RefreshLayout f) {
                if (checkStateInvalid()) return false;
                if (null != secondFloorAd && !StringUtils.isEmpty(secondFloorAd.getLinkUrl())) {
                    // The link, id and name are copied into locals so the delayed actions below
                    // use this ad even if showAds replaces secondFloorAd in the meantime.
                    String currentLinkUrl = secondFloorAd.getLinkUrl();
                    int currentAdId = secondFloorAd.getAdId();
                    String currentBannerName = secondFloorAd.getName();
                    getBinding().secondFloor.setVisibility(View.GONE);
                    getBinding().secondFloorContent.setVisibility(View.VISIBLE);
                    getBinding().groupSecondBanner.setVisibility(View.GONE);
                    // 二楼广告首次打开时记录广告 id，并收起引导条的位置
                    if (!adAlreadyShown) {
                        adAlreadyShown = true;
                        int userId = UserManager.getInstance().getCurrentUser().getUserId();
                        // Storing this ad id means the next showAds call finds it equal to the
                        // stored value, sets adAlreadyShown and keeps the banner hidden.
                        ServiceRegistry.getInstance().getScaleGuide().setSettingValue(userId, currentAdId);
                        int titleHeight = getBinding().titleLl.getHeight();
                        int tipHeaderHeight = getBinding().tipHeader.getHeight();

                        ViewGroup.LayoutParams layoutParams = getBinding().tipHeader.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = titleHeight - tipHeaderHeight;
                        }
                        getBinding().tipHeader.setLayoutParams(layoutParams);
                    }

                    // The ad link is opened after 200 ms and the second floor is closed after 1200
                    // ms; both delayed actions check state first because the fragment may be gone
                    // by then.
                    ActivityStack.getInstance().postDelayed(() -> {
                        openAd(currentLinkUrl, currentBannerName);
                    }, 200);
                    ActivityStack.getInstance().postDelayed(() -> {
                        refreshHeader();
                    }, 1200);
                    return true;
                }
                return false;
            }

            private void openAd(String currentLinkUrl, String currentBannerName) {
                if (checkStateInvalid()) return;
                SchemeRouter.handleSchemeUrl(currentLinkUrl);
                // Routes the ad link through the scheme router and records an ad click with the
                // banner name and a fixed position label.
                SensorsTracker.getInstance().trackAdClick(currentBannerName, "\u9996\u9875\u4e8c\u697c\u5e7f\u544a");
            }

            private void refreshHeader() {
                if (checkStateInvalid()) return;
                getBinding().header.finishTwoLevel();
            }
        });

    }

    /**
     * Runs on each login status event: it decides between the new-user gift period and the
     * old-user top bar, updates the top icons, the gift view, the countdown and the roof card, and
     * schedules a data reload.
     */
    @Subscribe
    public void GetCurrentTimeEvent(final event.AppEvents.LoginStatusEvent event) {
        Logger.debug("MainListFragmentNew", "GetCurrentTimeEvent");
        if (event != null) {
            final UserBase user = UserManager.getInstance().getCurrentUser();
            if (user != null) {
                NewRoofCardItem newRoofCardItem = null;
                if (mainListRecyclerView != null &&
                        mainListRecyclerView.getAdapter() != null &&
                        mainListRecyclerView.getAdapter() instanceof MainListAdapter) {
                    List<ExposureViewHolder> cards = ((MainListAdapter) mainListRecyclerView.getAdapter()).getItems();
                    // The roof card is looked for only at adapter index 1, and only when the list
                    // has at least two items; any other type there leaves newRoofCardItem null.
                    Object abstractCard = cards.size() > 1 ? cards.get(1) : null;
                    if (abstractCard instanceof NewRoofCardItem) {
                        newRoofCardItem = (NewRoofCardItem) abstractCard;
                    }
                }
                boolean isVisitor = user.getUserId() == 199999999;
                if (isVisitor) {
                    stopCountDown();
                }
                // The gift config is a JSON string in common prefs; when it is missing or fails to
                // parse, the handler clears all new-user UI and the countdown and reloads after
                // 1.5 s.
                String jsonValue = ServiceRegistry.getInstance().commonPrefs().getStr("new_user_credit_exchange_info");
                Logger.debug("ActivitiesHomeView", "refreshNewUserGift value = " + jsonValue);
                Logger.debug("ActivitiesHomeView", "refreshNewUserGift currentTime = " + event.serverTime + ";createTime = " + user.getCreateTime());
                NewUserGiftBean newUserGiftBean = FDJsonUtil.fromJson(jsonValue, NewUserGiftBean.class);
                if (null == newUserGiftBean) {
                    stopCountDown();
                    if (null != activitiesView) {
                        activitiesView.hideNewUserGift();
                    }
                    resetNewUserViews();
                    if (null != newRoofCardItem) {
                        newRoofCardItem.setCountingDown(false);
                    }
                    ActivityStack.getInstance().postDelayed(() -> {
                        reloadMainDataAfterDelay();
                    }, 1500);
                    return;
                }
                // Example: days 7 gives 604,800 s; serverTime and createTime are subtracted as
                // seconds, so an account 2 days old has pastSecond 172,800 and 432,000 s left.
                long totalSecond = newUserGiftBean.getDays() * 24 * 3600L;
                long pastSecond = event.serverTime - user.getCreateTime();
                // The new-user branch needs alwaysShowModal == 1 and an account younger than the
                // gift period; a period that has run out, or any other flag value, takes the
                // old-user branch.
                if (newUserGiftBean.getAlwaysShowModal() == 1 && pastSecond < totalSecond) {
                    if (null != newRoofCardItem) {
                        // Visitors never see the roof card countdown, even inside the gift period.
                        newRoofCardItem.setCountingDown(!isVisitor);
                    }
                    if (null != activitiesView) {
                        activitiesView.showNewUserGift();
                    }
                    NewUserGuideBean useGuide = newUserGiftBean.getUseGuide();
                    // The guide icon needs a guide config with a non-empty link and a non-visitor
                    // user; otherwise iconPath stays null and the sign-in icon shows instead.
                    boolean isShowUseGuide = null != useGuide && StringUtils.isNotEmpty(useGuide.getLinkUrl()) && !isVisitor;
                    String iconPath = null;
                    if (isShowUseGuide) {
                        guideUrl = useGuide.getLinkUrl();
                        iconPath = useGuide.getIcon();
                    }
                    if (null != signInIcon) {
                        signInIcon.setVisibility(isShowUseGuide ? View.GONE : View.VISIBLE);
                    }
                    if (null != userGuidelineImage) {
                        userGuidelineImage.setContentDescription(ResourceUtils.getString(R.string.sensors_new_user_guide_description));
                        userGuidelineImage.setVisibility(isShowUseGuide ? View.VISIBLE : View.GONE);
                        userGuidelineImage.loadImageResized(iconPath, DensityUtils.dp2px(26));
                    }
                    if (null != userGuidelineDot) {
                        boolean isShown = ServiceRegistry.getInstance().getRegister().isSelected(user.getUserId());
                        // The red dot shows only while the guide icon is shown and the user's
                        // stored flag is not set.
                        userGuidelineDot.setVisibility(!isShown && isShowUseGuide ? View.VISIBLE : View.GONE);
                    }
                    // While the popup is already open, everything below is skipped, including
                    // restarting the countdown.
                    if (null != newUserDialog && newUserDialog.isShowing()) {
                        return;
                    }
                    // The profile counts as complete when sex and age are above 0 and height is
                    // above 80; an incomplete profile or a non-init event only logs, and the
                    // countdown below still starts.
                    boolean isCompletedUserData = user.getSex() > 0 && user.getAge() > 0 && user.getHeight() > 80;
                    if (!isCompletedUserData || !event.isInit) {
                        Timber.e("\u65b0\u7528\u6237\u79ef\u5206\u5e7f\u544a\uff0c\u672a\u5b8c\u5584\u7528\u6237\u4fe1\u606f\uff0c\u65b0\u624b\u4e0d\u5c55\u793a");
                    } else {
                        if (isShowUseGuide) {
                            SensorsTracker.getInstance().trackExposure("\u653b\u7565", "\u65b0\u4eba\u653b\u7565", "\u9996\u9875\u9876\u90e8\u65b0\u4eba\u653b\u7565");
                        }
                        // The popup appears at most once per day number for each user and never
                        // after the gift is received; the day is marked as shown before the dialog
                        // opens, so a second event that day takes the snackbar branch.
                        boolean hasReceive = ServiceRegistry.getInstance().giftPrefs().hasReceivedNewUserGift(user.getUserId());
                        int timeTodayLaunch = DateUtils.getDayNum(new Date());
                        boolean todayHasLaunch = ServiceRegistry.getInstance().giftPrefs().isPopupShownOnDay(user.getUserId(), timeTodayLaunch);
                        if (!hasReceive && !todayHasLaunch) {
                            ServiceRegistry.getInstance().giftPrefs().setPopupShownOnDay(user.getUserId(), timeTodayLaunch, true);
                            newUserDialog = NewUserMainHomePopupDialog.newInstance(newUserGiftBean);
                            newUserDialog.setCallback(new NewUserCallback() {
                                @Override
                                public void onDialogClose(@Nullable NewUserGiftBean bean) {
                                    // After the popup closes, the snackbar takes over, and a
                                    // target guide that was waiting on the popup is released once
                                    // through GuideShownEvent.
                                    getBinding().layoutNewUserSnackbar.setOnDismissListener(MainListFragmentNew.this);
                                    getBinding().layoutNewUserSnackbar.bind(newUserGiftBean, true);
                                    if (targetGuidePending) {
                                        targetGuidePending = false;
                                        EventBus.getDefault().post(new ScaleModels.GuideShownEvent());
                                    }
                                }

                                @Override
                                public void onGiftChanged(@Nullable NewUserGiftBean bean) {
                                    if (null != activitiesView && null != bean) {
                                        activitiesView.updateNewUserGift(bean);
                                    }
                                }
                            });
                            newUserDialog.show(getChildFragmentManager(), "NewUserMainHomePopupDialog");
                        } else {
                            // When the popup is not due, the snackbar is bound directly and the
                            // list reloads 1.5 s later.
                            getBinding().layoutNewUserSnackbar.setOnDismissListener(this);
                            getBinding().layoutNewUserSnackbar.bind(newUserGiftBean, true);
                            ActivityStack.getInstance().postDelayed(() -> {
                                reloadMainDataLater();
                            }, 1500);

                        }
                    }
                    // Passes the remaining seconds, e.g. 604,800 - 172,800 = 432,000.
                    startCountDown(totalSecond - pastSecond);

                } else {
                    // Old-user branch: the countdown and gift view are cleared, and the top bar
                    // link, if present and the user is not the visitor, takes over the guide icon.
                    stopCountDown();
                    if (null != activitiesView) {
                        activitiesView.hideNewUserGift();
                    }
                    NewUserGuideBean oldUserTopBar = newUserGiftBean.getOldUserTopBar();

                    boolean isOldUserShow = null != oldUserTopBar && StringUtils.isNotEmpty(oldUserTopBar.getLinkUrl()) && !isVisitor;
                    String iconUrl = null;
                    if (isOldUserShow) {
                        guideUrl = oldUserTopBar.getLinkUrl();
                        iconUrl = oldUserTopBar.getIcon();
                    }
                    if (null != signInIcon) {
                        signInIcon.setVisibility(isOldUserShow ? View.GONE : View.VISIBLE);
                    }
                    if (null != userGuidelineImage) {
                        userGuidelineImage.setContentDescription(ResourceUtils.getString(R.string.sensors_old_user_guide_description));
                        userGuidelineImage.setVisibility(isOldUserShow ? View.VISIBLE : View.GONE);
                        userGuidelineImage.loadImageResized(iconUrl, DensityUtils.dp2px(26));
                    }
                    if (null != newUserSnackbar) {
                        newUserSnackbar.cancelAutoDismiss();
                        newUserSnackbar.setVisibility(View.GONE);
                    }
                    // Exposure for the old-user bar is tracked only on the init event, so repeated
                    // events in one session do not report it again.
                    if (isOldUserShow && event.isInit) {
                        SensorsTracker.getInstance().trackExposure("\u6d3b\u52a8", "\u6210\u719f\u671f\u6d3b\u52a8", "\u9996\u9875\u9876\u90e8");
                    }

                    if (null != newRoofCardItem) {
                        newRoofCardItem.setCountingDown(false);
                    }
                    ActivityStack.getInstance().postDelayed(() -> {
                        reloadMainData();
                    }, 1500);
                }
            }
        }
    }

    /**
     * Presenter callback with the home ads; only the first ad is used. Without an ad that has a
     * link, pull-to-refresh and the banner are turned off, so the second floor cannot be reached.
     */
    @Override
    public void showAds(List<AdvertisementChildBean> ads) {

        if (checkStateInvalid()) return;

        if (null == ads || ads.isEmpty()) {
            getBinding().refreshLayout.setEnableRefresh(false);
            getBinding().groupSecondBanner.setVisibility(View.GONE);
            return;
        }
        secondFloorAd = ads.get(0);
        if (null != secondFloorAd && !StringUtils.isEmpty(secondFloorAd.getLinkUrl())) {
            getBinding().refreshLayout.setEnableRefresh(true);
            int userId = UserManager.getInstance().getCurrentUser().getUserId();
            int lastShowAdId = ServiceRegistry.getInstance().getScaleGuide().getSettingValue(userId);
            int currentAdId = secondFloorAd.getAdId();
            // The guide banner shows only when this ad's id differs from the one stored when the
            // user last opened the second floor.
            adAlreadyShown = currentAdId == lastShowAdId;
            getBinding().groupSecondBanner.setVisibility(adAlreadyShown ? View.GONE : View.VISIBLE);
            if (!adAlreadyShown) {
                SensorsTracker.getInstance().trackExposure("\u5f15\u5bfc", "\u9996\u9875\u4e8c\u697c\u5e7f\u544a\u5f15\u5bfc", "\u9996\u9875\u4e8c\u697c");
            }
            int screenWidth = ScreenUtils.getScreenWidth(BaseApplication.mContext);
            getBinding().ivSecondBanner.loadImageResized(secondFloorAd.getThumbnailImgUrl(), screenWidth);
            int secondFloorBackgroundColor = Color.WHITE;
            if (StringUtils.isNotEmpty(secondFloorAd.getBgColor())) {
                try {
                    // bgColor is taken as hex without '#', e.g. "FF8800" becomes "#FF8800"; a
                    // value parseColor rejects leaves the background white and is logged.
                    secondFloorBackgroundColor = Color.parseColor("#" + secondFloorAd.getBgColor());
                } catch (Exception e) {
                    Logger.warn("\u8bbe\u7f6e\u4e8c\u697c\u80cc\u666f\u8272\u5f02\u5e38\uff1a" + e.getMessage());
                }
            }
            getBinding().refreshLayout.setBackgroundColor(secondFloorBackgroundColor);
            getBinding().secondFloor.loadImageResized(secondFloorAd.getImgUrl(), screenWidth);
            getBinding().secondFloorContent.loadImageResized(secondFloorAd.getImgUrl(), screenWidth);
            // Posted so the banner and title have been laid out and report real heights when the
            // margin is computed.
            getBinding().ivSecondBanner.post(this::adjustTipHeaderMargin);
            return;
        }
        getBinding().refreshLayout.setEnableRefresh(false);
        getBinding().groupSecondBanner.setVisibility(View.GONE);

    }

    /**
     * Shows the mini5 help dialog only when the scale guide reports syncing, and turns its
     * notifications setting off before showing; confirming opens the guide page. onResume and two
     * event handlers call it.
     */
    public void showMini5ScaleHelp() {
        if (!ServiceRegistry.getInstance().getScaleGuide().isSyncing()) {
            Timber.e("helper:checkShowMini5ScaleHelpDialog \u4e0d\u9700\u8981\u5c55\u793amini5\u5f15\u5bfc\u5f39\u7a97");
            return;
        }
        Timber.e("helper:checkShowMini5ScaleHelpDialog \u5c55\u793amini5\u5f15\u5bfc\u5f39\u7a97");
        ServiceRegistry.getInstance().getScaleGuide().setNotificationsEnabled(false);

        NewThemeTipDialog.Companion.newInstanceWithConfirmListener("",
                false,
                0,
                false,
                ResourceUtils.getString(R.string.mini5_scale_help_dialog_content), null,
                ResourceUtils.getString(R.string.mini5_scale_help_dialog_confirm),
                ResourceUtils.getString(R.string.cancel),
                Gravity.START,
                true,
                true,
                false,
                true,
                this::openMini5Guide
        ).show(getChildFragmentManager(), "mini5HelpDialog");

    }

    /**
     * Presenter callback; passes a non-null gift bean to the activities view for display.
     */
    @Override
    public void showNewUserGift(NewUserGiftBean bean) {
        if (null != activitiesView && null != bean) {
            activitiesView.updateNewUserGift(bean);
        }
    }

    public RecyclerView getMainListRecyclerView() {
        return this.mainListRecyclerView;
    }

    /**
     * Runs the first-use guides for a logged-in non-visitor while AppFlags.appState is 0. If the
     * product target is selected and the device guide is due, that guide runs and chains to the
     * target tips. Otherwise the target tips open directly and the guide is marked pending for the
     * new-user popup.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showGuidesIfNeeded() {

        if (checkStateInvalid()) return;

        if (AppFlags.appState != 0) {
            return;
        }
        if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
            return;
        }
        if (getBinding().getRoot() == null || mainListRecyclerView == null || getContext() == null) {
            return;
        }
        // Turns off the BLE connect permission flag in the user data facade before any guide is
        // shown.
        UserDataFacade.setBleConnectPermission(false);
        if (ServiceRegistry.getInstance().getRegister().getSelectedIds().contains(UseAppTargetEnum.APP_TARGET_PRODUCT.getItemId())
                && GuideMainActivityDeviceV41X.Companion.shouldShow()) {
            new GuideMainActivityDeviceV41X(getContext())
                    .show(getBinding().getRoot().findViewById(R.id.main_my_device_iv), this::showTargetGuideIfNeeded);
        } else if (!GuideMainActivityTargetV41X.MainCompanion.isShown()) {
            targetGuidePending = true;
            showTargetPlanTips();
        }
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void hideLoadDialog() {
        if ((null != loadingDialog) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called from onResume: reloads the avatar, then hides the activities views and new-user UI
     * for the visitor, or refreshes the activities view for other users.
     */
    public void refreshUserHeader() {
        UserBase user = UserManager.getInstance().getCurrentUser();
        loadUserAvatar(user);
        if (UserManager.getInstance().getUserId() == 199999999) {
            if (null != activitiesView) activitiesView.hideViews();
            resetNewUserViews();
        } else if (null != activitiesView) {
            activitiesView.refresh();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mainListRecyclerView != null) {
            mainListRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Maps share count values to rewards: 15 and 16 report the body share task, 18 reports the
     * daily run share task, and 15 also records a share for the app score helper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageFlowShareEvent(ShareHolders.ShareCount event) {
        int id = event.getCount();
        if (id == 16 || id == 15) {
            IntegralTaskHelper.reportTask(getContext(), EnumIntegralTask.TASK_SHARE_BODY);
        }
        if (id == 18) {
            IntegralTaskHelper.reportTask(getContext(), EnumIntegralTask.TASK_DAILY_SHARE_RUN);
        }
        if (id == 15) {
            AppScoreHelper.recordShare();
        }

    }

    /**
     * Run once from onViewCreated. The layout manager is given a measured size of screen width by
     * three screen heights, e.g. 1080x2400 gives 1080x7200. Item animations are turned off, and
     * scrolling goes through scrollStateManager.
     */
    public void setupRecyclerView() {
        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        mainListRecyclerView.setLayoutManager(layoutManager);
        Point screenSize = DensityUtils.getScreenSize();
        layoutManager.setMeasuredDimension(screenSize.x, 3 * screenSize.y);
        mainListRecyclerView.setItemAnimator(null);
        mainListRecyclerView.addOnScrollListener(this.scrollStateManager);
        this.scrollStateManager.addListener(this.scrollListener);
    }

    /**
     * Only module 1 in the event triggers the account weight upload-and-reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAIRefreshModule(AppEvents.AiRefreshEvent event) {
        if (event.getModules().contains(1)) {
            Logger.info("AI \u9875\u9762\u9000\u51fa\uff0c \u4f53\u91cd\u53d8\u66f4 \u5237\u65b0\u4f53\u91cd\u6570\u636e");
            new AccountWeightDataManager(BaseApplication.mContext).runUploadAndReset();
        }
    }

    /**
     * Removes the card of type 216 from the list and, when sleep meditation is enabled, inserts a
     * type 213 card at the same index; removal happens only when the found index is above 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseSleepMeditationModuleEvent(SleepMeditationEvents.CloseModule event) {
        if (checkStateInvalid()) return;
        if (mainListRecyclerView != null &&
                mainListRecyclerView.getAdapter() != null &&
                mainListRecyclerView.getAdapter() instanceof MainListAdapter) {
            MainListAdapter mainListAdapter = (MainListAdapter) mainListRecyclerView.getAdapter();
            int index = mainListAdapter.findPositionByType(216);
            if (index > 0) {
                mainListAdapter.removeItem(index);
            }
            if (AppFlags.sleepMeditationEnabled) {
                ExposureViewHolder mainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(213, new View(mainListRecyclerView.getContext()));
                if (null != mainCard) {
                    mainListAdapter.insertItem(index, mainCard);
                }
            }
        }
    }

    /**
     * The presenter is set before super.onCreate so mPresenter is non-null from the first
     * lifecycle step; EventBus registration is guarded because registering twice throws.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setPresenter(new MainListPresenterNew(this));
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        WeightDigitBitmaps.getInstance().load();
        // Both running managers get the application context and a user info supplier; the latest
        // run record is then queried on the io scheduler and observed on the main thread.
        Context applicationContext = getContext().getApplicationContext();
        runningManager = new StepServiceManager(getActivity());
        runningManager.init(applicationContext, MainListFragmentNew::runningUserInfoForService);
        runClient = new SportManager(getActivity());
        runClient.init(applicationContext, MainListFragmentNew::runningUserInfoForClient);

        runClient.queryLatestRunRecord(applicationContext, UserManager.getInstance().getUserId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RunStepDisposableObserver<RunRecordBean>(getContext()) {
                    @Override
                    public void onNext(RunRecordBean runRecordBean) {
                        if (runClient == null) {
                            RunLogger.INSTANCE.logError("APP\u542f\u52a8\uff0c\u68c0\u6d4b\u6709\u672a\u7ed3\u675f\u8dd1\u6b65\uff0cSportManager\u4e3a\u7a7a\u3002");
                            return;
                        }
                        // A non-null latest record makes the sport manager start its service after
                        // a delay; a null record does nothing.
                        if (runRecordBean != null) {
                            RunLogger.INSTANCE.logInfo("APP\u542f\u52a8\uff0c\u68c0\u6d4b\u6709\u672a\u7ed3\u675f\u8dd1\u6b65\uff0c\u521d\u59cb\u5316\u8dd1\u6b65\u670d\u52a1\u3002");
                            runClient.startServiceDelayed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RunLogger.INSTANCE.logError("APP\u542f\u52a8\uff0c\u68c0\u6d4b\u662f\u5426\u6709\u7ed3\u675f\u8dd1\u6b65\u5f02\u5e38\uff0cThrowable:" + e.getMessage());
                    }
                });
        // Asks the presenter to schedule the home ad with true as its argument.
        mPresenter.scheduleHomeAd(true);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Releases in order: presenter, scroll forwarding, EventBus, both running managers, then the
     * countdown, before the base class teardown.
     */
    @Override
    public void onDestroy() {
        if (null != mPresenter) {
            mPresenter.onDestroy();
        }
        if (this.scrollStateManager != null) {
            this.scrollStateManager.removeListener(this.scrollListener);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != runClient) {
            runClient.onDestroy();
        }
        if (null != runningManager) {
            runningManager.release();
        }
        stopCountDown();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Resets the scale guide's unit metric flag when the view goes away.
        super.onDestroyView();
        ServiceRegistry.getInstance().getScaleGuide().setUnitMetric(false);
    }

    /**
     * When the bound MAC belongs to a known scale, the buy-scale tip and weight guide tip are
     * turned off for the current user and the item tips are removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChanged(BindEvents.BindRequest event) {
        if (event != null && event.getMacNo() != null) {
            if (ScaleDeviceInfoProvider.instance.isKnownDevice(event.getMacNo())) {
                int userId = UserManager.getInstance().getCurrentUser().getUserId();
                ServiceRegistry.getInstance().getAppPreferences().setBuyScalesTips(userId, false);
                ServiceRegistry.getInstance().getAppPreferences().setWeightGuideTipsContent(userId, false);
                TipsManagerInstance.INSTANCE.removeItemTips();
            }
        }
    }

    /**
     * Opens the sport time page for the ems type through the scheme router.
     */
    @Subscribe
    public void onEmsGotoStaticsActivity(ModelHolder.PlaceholderModel emsStaticsEvent) {
        SchemeRouter.handleSchemeUrl("haoqing://usercenter/sporttime?type=ems");
    }

    /**
     * A set flag stores unit metric true, which the next onResume consumes once to show the
     * bind-first dialog; a bonded device turns scale guide notifications back on; the member
     * status cache is always cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstScale(ScaleModels.StringFlagResult event) {
        if (event.isFlag()) {
            ServiceRegistry.getInstance().getScaleGuide().setUnitMetric(true);
        }
        if (BleDeviceHelper.isBonded(event.getText())) {
            ServiceRegistry.getInstance().getScaleGuide().setNotificationsEnabled(true);
        }
        RepositoryProvider.getRepository(PlusMemberService.DEFAULT).clearMemberStatus();
    }

    @Subscribe
    public void onHomeScollEable(AppEventTypes.HomeScrollEnableEvent homeScrollEnableEvent) {
        // Enables or disables nested scrolling on the list to match the event; this handler does
        // not null-check the list.
        mainListRecyclerView.setNestedScrollingEnabled(homeScrollEnableEvent.isEnabled());
    }

    @Subscribe
    public void onMainListRvScrolEnablel(AppEventTypes.MainListScrollEnableEvent scrollEnabledEvent) {
        if (null != mainListRecyclerView) {
            // Each event installs a new touch listener that holds that event, replacing the
            // previous one.
            mainListRecyclerView.setOnTouchListener((view, motionEvent) -> isScrollEnabled(scrollEnabledEvent, view, motionEvent));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMini5ScaleHelpDialogEvent(ScaleModels.Mini5HelpEvent event) {
        showMini5ScaleHelp();
    }

    @Override
    public void onPause() {
        // Pausing sends every collected exposure record for upload, after the presenter's own
        // pause.
        super.onPause();
        if (null != mPresenter) {
            mPresenter.onPause();
        }
        YMAnalysis.getInstance().uploadAllExposures();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshScaleTitle(ScaleModels.RefreshTitleEvent event) {
        // Re-runs initView so the click handlers use the current visitor status.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mPresenter) {
            mPresenter.onResume();
        }
        refreshUserHeader();
        // With AppFlags.appState at 0, a pending unit metric flag is consumed here (set false,
        // then the bind dialog shown) and the mini5 help check runs on every resume.
        if (AppFlags.appState == 0) {
            if (ServiceRegistry.getInstance().getScaleGuide().isUnitMetric()) {
                ServiceRegistry.getInstance().getScaleGuide().setUnitMetric(false);
                showBindFirstScaleDialog(true);
            }
            showMini5ScaleHelp();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views are bound before the presenter's onCreate and before the list and
        // click setup that read them.
        bindViews();
        if (null != mPresenter) {
            mPresenter.onCreate();
        }
        StatusBarUtils.setStatusBarMode(getActivity(), true);
        setupRecyclerView();
        // The title fragment is added only when no fragment tagged "title" exists, so a restored
        // fragment is not added twice; titleFragment is assigned only in this case.
        if (getChildFragmentManager().findFragmentByTag("title") == null) {
            titleFragment = ScaleTitleFragment.Companion.newInstance(1);
            getChildFragmentManager().beginTransaction().add(R.id.fl_connect_state, titleFragment, "title").commitAllowingStateLoss();
        }
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebReceiveDeviceBenefitsEvent(WebViewEventBusIds.DeviceBenefitsEvent event) {
        // Clears the cached member status when the web view sends a device benefits event.
        RepositoryProvider.getRepository(PlusMemberService.DEFAULT).clearMemberStatus();
    }

    /**
     * true shows a new bind-first dialog unless one is already showing, and turns off the shared
     * ToggleState first; false dismisses a showing dialog.
     */
    public void showBindFirstScaleDialog(boolean isShow) {
        if (isShow) {
            if ((null != bindFirstGuideDialog) && bindFirstGuideDialog.isShowing()) {
                return;
            }
            bindFirstGuideDialog = ScaleBindFirstGuideDialog.newInstance();
            if (getActivity() != null) {
                ToggleState.getSharedInstance().setEnabled(false);
                bindFirstGuideDialog.show(getChildFragmentManager(), "bindFirstScaleDialog");
            }
        } else if ((null != bindFirstGuideDialog) && bindFirstGuideDialog.isShowing()) {
            bindFirstGuideDialog.dismiss();
        }
    }

    /**
     * Shows the home popup window, but not on flip devices or while one is already showing. The
     * parameters map as title to image URL, content to jump URL, type to ad position, style to
     * action type and massage to redirect URL. Any exception, including a failed cast of the host
     * activity, is caught and printed.
     */
    public void showIntegralWindow(AdModel adModel, String title, String content, int style, int type, String massage, boolean isShow) {
        try {
            Timber.e("\u5c55\u793a\u9996\u9875\u5f39\u7a97  \u662f\u5426\u65b0\u624b\u6d3b\u52a8\u5f39\u7a97\uff1a" + isShow);
            if (DeviceUtils.isFlipDevice(BaseApplication.mContext)) {
                Timber.e("\u5c55\u793a\u9996\u9875\u5f39\u7a97\u5c55\u793a\u4e2d\u3002\u3002 \u5c0f\u7c73Flip\u4e0d\u663e\u793a\uff1a");
                return;
            }
            if ((null != integralWindow) && integralWindow.isShowing()) {
                Timber.e("\u5c55\u793a\u9996\u9875\u5f39\u7a97\u5c55\u793a\u4e2d\u3002\u3002 \u662f\u5426\u65b0\u624b\u6d3b\u52a8\u5f39\u7a97\uff1a" + isShow);
                return;
            }
            YmBasicActivity ymBasicActivity = (YmBasicActivity) this.getActivity();
            integralWindow = new MainIntegralWindow(getActivity());
            integralWindow.setImageUrl(title);
            integralWindow.setJumpUrl(content);
            integralWindow.setAdPosition(type);
            integralWindow.setActionType(style);
            integralWindow.setRedirectUrl(massage);
            if (null != integralWindow && !integralWindow.isShowing() &&
                    getActivity() != null && !getActivity().isFinishing() && ymBasicActivity.isActive()) {
                integralWindow.showBottom(0, 0, Gravity.CENTER);
                // After showing, a new-user popup (isShow) clears the user's show-new-user-popup
                // pref; otherwise the ad model bans the current image ad with the value 4.
                if (isShow) {
                    int userId = UserManager.getInstance().getCurrentUser().getUserId();
                    ServiceRegistry.getInstance().commonPrefs().setShowNewUserPopup(userId, false);
                } else if (null != adModel) {
                    adModel.banCurrentImageAd(this.getActivity(), 4);
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when titleFragment is null, which is the case when onViewCreated found an
     * existing "title" fragment instead of adding one.
     */
    public void updateTitleFragment(boolean connectState) {
        if (null != titleFragment) {
            titleFragment.setOldConnectStateVisible(connectState);
        }
    }


    /**
     * After the base class resets the layout, data reloads only while the fragment is attached and
     * not destroyed, and refreshData itself limits this to flip devices.
     */
    @Override
    public void resetScreenLayoutParams(boolean isForce) {
        super.resetScreenLayoutParams(isForce);
        if (this.isDestroy() || !this.isAdded()) {
            return;
        }
        this.refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs the visibility flag.
        Logger.debug(getTag(), "isVisibleToUser : " + isVisibleToUser);
    }

    /**
     * The dialog is built once, so isShowCancel only matters on the first call; errors from show
     * are logged.
     */
    @Override
    public void showLoadDialog(boolean isShowCancel) {
        if (loadingDialog == null) {
            loadingDialog = new YmDialogLoading.Builder(getActivity()).createDialog(isShowCancel);
        }
        try {
            loadingDialog.show();
        } catch (Exception e) {
            Logger.warn(e.toString() + "");
        }
    }

    /**
     * Sends a synthetic ACTION_CANCEL at (0,0) to the list so any gesture in progress ends without
     * a click or fling.
     */
    public void cancelRecyclerTouch() {
        if (mainListRecyclerView != null) {
            mainListRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        }
    }

    /**
     * A second event type that opens the same mini5 help check as onMini5ScaleHelpDialogEvent for
     * Mini5HelpEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMini5ScaleHelpDialogEvent(AppEventTypes.Mini5ScaleHelpDialogEvent event) {
        showMini5ScaleHelp();
    }
}
