/*
 * Shows the summary page of one finished run, including a map with the route, the headline
 * numbers, pace, step and altitude charts, and a mood picker. onCreate reads runId and fromType
 * from the intent, caches views in bindViews, starts the MapView and sets up the collapsing app
 * bar, then asks the presenter for the run. The presenter is built with this activity as its host
 * and answers through callbacks such as showUi and toShareActivity. showUi stores runRecordBean
 * and the isOpenPrivacy, isWeakSignal and systemSleep flags, which showPrivacy, onMoodSelect and
 * the share dialog read later. MapView lifecycle calls are forwarded from the matching activity
 * callbacks.
 */
package com.fenvatia.haoqing.running.activity.runfinish;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import analytics2.SensorsTracker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.google.android.material.appbar.AppBarLayout;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareMultiContentBean;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.RunEnumMood;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.RunningUtils;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunFinishCurveView;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunFinishSpeedView;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMapLineView;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMoodSelectLayout;
import com.fenvatia.haoqing.running.activity.setting.premission.RunPremissionActivity;
import com.fenvatia.haoqing.running.activity.share.RunShareCardView;
import com.fenvatia.haoqing.running.activity.share.RunShareCustomView;
import com.fenvatia.haoqing.running.activity.share.RunShareScreenShotView;
import com.fenvatia.haoqing.running.bean.RunningPaceBean;
import com.fenvatia.haoqing.running.databinding.RunActivityRunFinishBinding;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumDateFormatter;

import running.RunningConfig;

import app.compose.stability.FlagHolder;

import app.logging.FileLogger;

import fold.FoldUtil;

import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import logging.Logger;

import jalderio.JaldeRioConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.share2.ShareLauncher;

import app.util2.ClickInterceptListener;
import app.util2.ShareImageUtil;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

/**
 * 跑步结束页面
 */
@Route(path = "/runmodule/activity/runningfinish")
public class RunFinishActivity extends BaseMVPViewBindingActivity<RunFinishContract.RunFinishView, RunActivityRunFinishBinding>
        implements RunFinishContract.RunFinishHost, RunMoodSelectLayout.MoodSelectListener, View.OnClickListener {

    /**
     * Values for the "fromType" intent extra. Only FROM_LIST triggers the offline check, both in
     * to() and in onCreate.
     */
    public static final int FROM_LIST = 0;
    public static final int FROM_RUN_END = 1;
    /**
     * Overlay above the map. The app bar listener fades its background from transparent to the
     * page color as the bar collapses.
     */
    public View mapCover;
    /**
     * Shared evaluator that the app bar listener uses to blend the overlay color for a given
     * collapse fraction.
     */
    public static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();
    /**
     * True shows the map normally with the "privacy open" icon. showUi sets it from the record's
     * private mode, and the privacy icon toggles it. The share views receive its inverse as their
     * private mode.
     */
    public boolean isOpenPrivacy = true;
    /**
     * Set from signalStatus == 1 in showUi. Together with systemSleep it decides whether
     * showPrivacy shows the weak GPS notice.
     */
    public boolean isWeakSignal = true;
    /**
     * Read from the intent with a default of 0, then passed to the presenter's showRunIndex.
     */
    public int runId;
    public int fromType;
    public AMap aMap;

    public MapView mapView;

    public FrameLayout titleLayout;

    public ImageDraweeView avatarView;

    public TextView userNameText;

    public TextView createTimeText;

    public TextView distanceText;

    public TextView userTimeText;

    public TextView avgSpeedText;

    public TextView avgStepFreqText;

    public TextView calorieText;

    public CustomScrollView scrollView;

    public LinearLayout gpsWeakLayout;
    public RelativeLayout gpsSettingLayout;

    public LinearLayout moodLayout;
    public LinearLayout showMoodLayout;
    public ImageView moodIconView;
    public TextView moodText;
    public RunMoodSelectLayout selectMoodLayout;

    public RunFinishSpeedView speedView;

    public FrameLayout speedOpenLayout;

    public ImageView speedOpenIcon;

    public RunFinishCurveView stepFreqCurve;
    public RunFinishCurveView altitudeCurve;

    public LinearLayout speedLayout;
    public LinearLayout stepLayout;
    public TextView itemAvgStepFreqText;
    public TextView itemAltitudeText;
    public LinearLayout scrollViewLayout;
    public LinearLayout altitudeLayout;

    public ImageView privacyIcon;

    public ImageView mapLocationIcon;
    public TextView gpsErrorText;

    public RunMapLineView mapLineView;

    public ImageView targetCompleteIcon;

    public AppBarLayout appBar;

    /**
     * Stays null until showUi runs. onMoodSelect ignores picks while it is null, and the presenter
     * can read it through getRunRecordBean.
     */
    public RunRecordBean runRecordBean;
    /**
     * Set from getSystemSleep() == 1 in showUi. When true, showPrivacy shows the sleep tip and the
     * GPS settings entry.
     */
    public boolean systemSleep = false;

    /**
     * The run is requested from the presenter by id. The header's user info does not depend on the
     * record, so it is filled at once.
     */
    private void initData() {
        getMPresenter().showRunIndex(runId);
        loadUserInfo();
    }


    /**
     * 进入运动结束页面
     *
     * @param context 上下文对象
     * @param runId   runId
     */
    public static void to(Context context, int runId, int fromType) {
        // Only entries from the list check the offline state. When the check shows its toast and
        // returns true, no activity is started.
        if (fromType == FROM_LIST) {
            if (JaldeRioConfig.showOfflineToastIfNeeded(context)) {
                return;
            }
        }
        // onCreate reads both extras back by these keys, so the key strings must stay in sync.
        Intent intent = new Intent(context, RunFinishActivity.class);
        intent.putExtra("runId", runId);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread, and any non-null CheckState event closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFinishMedalEvent(FlagHolder.CheckState event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * The presenter receives this activity as its host. Through the getters below it reaches the
     * context, the route line view and the current record.
     */
    @Override
    public RunFinishContract.RunFinishView createPresenter() {
        return new RunFinishPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RunMapLineView getMapLineView() {
        return mapLineView;
    }

    @Override
    public RunRecordBean getRunRecordBean() {
        return runRecordBean;
    }

    /**
     * Lets the presenter show or hide the base class's loading dialog.
     */
    @Override
    public void isShowLoading(boolean show) {
        if (show) {
            showLoadDialog(true);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // If the helper does not grant this view id, the click is dropped before any other
        // handling.
        if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
            return;
        }
        // 199999999 is the visitor account
        boolean isVisitor = RunningConfig.getUserInfo().getUserId() == 199999999;
        // Visitors are stopped only for sharing, the privacy toggle and the GPS settings entry.
        // The intercept listener is run only for its own click handling (its onValidClick is
        // empty), and then the click ends. Expand, back and relocate still work for visitors.
        if (isVisitor) {
            if (v.getId() == R.id.share_layout || v.getId() == R.id.iv_privacy || v.getId() == R.id.ll_gps_setting_layout) {
                new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onValidClick(View view) {

                    }
                }.onClick(v);
                return;
            }

        }
        if (v.getId() == R.id.share_layout) {
            // 生成分享长图

            Logger.e("robin:scrollView:" + scrollView.getHeight());

            // The loading dialog stays up while the presenter renders the map and scroll view for
            // sharing. toShareActivity hides it when the presenter calls back.
            showLoadDialog(false);
            getMPresenter().showMapView(aMap, scrollView, isOpenPrivacy);

        } else if (v.getId() == R.id.iv_privacy) {
            // Only the display changes here; the record's private mode is not updated.
            isOpenPrivacy = !isOpenPrivacy;
            showPrivacy(isOpenPrivacy);
            Logger.e("robin: isOpenPrivacy = " + isOpenPrivacy);

        } else if (v.getId() == R.id.ll_speed_open) {
            // The icon's rotation follows the new expanded state: 180 when expanding, 0 when
            // collapsing.
            boolean show = !speedView.isExpanded();
            if (show) {
                speedOpenIcon.setRotation(180);
            } else {
                speedOpenIcon.setRotation(0);
            }
            speedView.setOpne(show);

        } else if (v.getId() == R.id.run_finish_back_layout) {
            finish();

        } else if (v.getId() == R.id.running_map_location_img) {
            // Reruns the presenter's map setup for the location button.
            getMPresenter().initMap(aMap);

        } else if (v.getId() == R.id.ll_gps_setting_layout) {
            RunPremissionActivity.to(this);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra counts as FROM_LIST, so such starts also get the offline check.
        fromType = getIntent().getIntExtra("fromType", FROM_LIST);
        if (fromType == FROM_LIST) {
            // Returning here skips bindViews, so mapView stays null. onDestroy's null check covers
            // this path.
            if (JaldeRioConfig.showOfflineToastIfNeeded(this)) {
                finish();
                return;
            }
        }

        // Makes the status bar transparent with dark icons, then pads the title so it sits below
        // the status bar.
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        StatusBarUtils.applyStatusBarPadding(getBinding().runTitle);

        // Must run before any later step, because all of them use the cached view fields.
        bindViews();

        // The map SDK's privacy notice and consent flags are set before the MapView is created and
        // used.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        runId = getIntent().getIntExtra("runId", 0);

        // MapView needs onCreate before getMap is used. The same saved state is later written back
        // in onSaveInstanceState.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        // Any stored map style files are removed, then the normal style is applied to this map.
        RunningUtils.deleteMapStyleFiles(this);
        RunningUtils.applyNormalMapStyle(this, aMap);

        // The app bar listener and the presenter's onMapReady are set up before the run is
        // requested in initData.
        initAppBar(savedInstanceState);
        initData();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after the base class. The map view is destroyed only if
        // bindViews ever ran.
        getMPresenter().onDestory();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    /**
     * Visitors get the login intercept with a null view and nothing changes. Without a loaded
     * record the pick is ignored. Otherwise the mood is stored on the record, the picker switches
     * to the display layout, and the enum goes to the presenter.
     */
    @Override
    public void onMoodSelect(int type, RunEnumMood runEnumMood) {
        if (RunningConfig.getUserInfo().getUserId() == 199999999) {
            new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View view) {

                }
            }.onClick(null);
            return;
        }
        if (runRecordBean == null) {
            return;
        }
        runRecordBean.setMood(runEnumMood.getType());
        showMood(runEnumMood.getType());
        getMPresenter().showMood(runEnumMood);


    }

    /**
     * MapView must receive the activity's pause and resume calls to stop and restart its
     * rendering.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The dip2px result is not stored. `white` is read from the transparent color resource and is
     * the start color of the blend.
     */
    public final void initAppBar(Bundle savedInstanceState) {
        DensityUtils.dip2px(this, 364.0f);
        final int white = getResources().getColor(com.fenvatia.haoqing.base.view.R.color.transparent);
        final int color = getResources().getColor(R.color.run_activity_bg);

        //自定义字体生效
        final Typeface fontBold = FontCache.getBoldTypeface(this);
        // The bold face goes to distance and time, and the regular face to the three smaller
        // figures.
        final Typeface fontRegular = FontCache.getRegularTypeface(this);

        distanceText.setTypeface(fontBold);
        userTimeText.setTypeface(fontBold);
        avgSpeedText.setTypeface(fontRegular);
        avgStepFreqText.setTypeface(fontRegular);
        calorieText.setTypeface(fontRegular);
        mapView.setVisibility(View.VISIBLE);

        mapCover.setVisibility(View.VISIBLE);

        privacyIcon.setVisibility(View.VISIBLE);
        // mutate() gives this view its own drawable state, so setting alpha 0 does not affect
        // other users of the same drawable. The app bar also starts fully transparent.
        scrollView.getBackground().mutate().setAlpha(0);
        appBar.setAlpha(0.0f);
        // The collapse fraction is |offset| / totalScrollRange. For example, with a range of 600
        // and an offset of -150, alpha is 0.25: the overlay is a quarter of the way from
        // transparent to run_activity_bg, and both map icons shrink to 0.75. At full collapse they
        // scale to 0, and an offset of 0 restores them.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) > 0) {
                float alpha = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                FileLogger.debug("dana", "alpha = " + alpha);
                int evaluate = (int) ARGB_EVALUATOR.evaluate(alpha, white, color);
                mapCover.setBackgroundColor(evaluate);
                privacyIcon.setScaleX(1 - alpha);
                mapLocationIcon.setScaleX(1 - alpha);
                privacyIcon.setScaleY(1 - alpha);
                mapLocationIcon.setScaleY(1 - alpha);
            } else {
                mapCover.setBackgroundColor(white);
                privacyIcon.setScaleX(1);
                mapLocationIcon.setScaleX(1);
                privacyIcon.setScaleY(1);
                mapLocationIcon.setScaleY(1);
            }
        });

        // The cast needs titleLayout's parent to be a CoordinatorLayout. The top margin equals the
        // status bar height, so the title clears it.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) titleLayout.getLayoutParams();
        params.topMargin = StatusBarUtils.getStatusBarHeight(this);
        titleLayout.setLayoutParams(params);

        // Hands the configured map to the presenter as the last step of app bar setup.
        getMPresenter().onMapReady(aMap);
    }

    /**
     * Builds the altitude chart from the run duration and altitude samples with
     * RunningUtils.buildDistanceCurve.
     */
    public final void showAltitudeCurve(int duration, List<Double> altitudeList) {
        RunFinishCurveView.CurveData curveData = RunningUtils.buildDistanceCurve(this, duration, altitudeList);
        altitudeCurve.setValueHolder(curveData);
    }

    /**
     * On a closed flip device, the compact report view is shown and the navigation bar takes the
     * fold background color. Otherwise the report view is gone and the bar is white.
     */
    @Override
    public void resetScreenLayoutParams(boolean isLandScape) {
        super.resetScreenLayoutParams(isLandScape);
        boolean illFlipDeviceStatus = FoldUtil.isFlipDeviceClosed(BaseApplication.mContext);
        getBinding().flipFoldRunFinishReportView.setVisibility(illFlipDeviceStatus ? View.VISIBLE : View.GONE);
        getBinding().runFlipRecordView.setRunAvgStepFreqVisible(true);
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, illFlipDeviceStatus ? R.color.run_flip_fold_background_color : com.fenvatia.haoqing.resource.skin.R.color.white));
        }
    }

    /**
     * In open mode the map type returns to normal and the mood, speed, step and altitude sections
     * are shown. In closed mode only the icon and the privacy map style change, and section
     * visibility is left as it was.
     */
    public final void showPrivacy(boolean isOpenPrivacy) {
        Logger.e("robin:dana showIsOpenPtivacy = " + isOpenPrivacy);

        if (isOpenPrivacy) {
            privacyIcon.setImageResource(R.drawable.runner_button_privacy_open);

            // The notice is hidden only when both flags are false. For example, a weak signal with
            // no sleep shows it with its default text.
            gpsWeakLayout.setVisibility(!isWeakSignal && !systemSleep ? View.GONE : View.VISIBLE);
            if (systemSleep) {
                // The sleep tip replaces the notice text and also reveals the GPS settings entry,
                // which opens RunPremissionActivity.
                gpsErrorText.setText(R.string.run_detail_gps_sleep_tip);
                gpsSettingLayout.setVisibility(View.VISIBLE);
            }
            moodLayout.setVisibility(View.VISIBLE);
            speedLayout.setVisibility(View.VISIBLE);
            stepLayout.setVisibility(View.VISIBLE);
            altitudeLayout.setVisibility(View.VISIBLE);

            aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        } else {
            privacyIcon.setImageResource(R.drawable.runner_button_privacy_close);
            RunningUtils.applyPrivacyMapStyle(this, aMap);
        }
    }

    /**
     * Shows the target-complete badge. showUi calls it only with true.
     */
    public void showTargetComplete(boolean show) {
        targetCompleteIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUi(RunRecordBean runRecordBean) {
        // 跑步距离，精确到两位
        float distance = NumberUtils.roundFloatHalfUp(runRecordBean.getDistance() / 1000f, 2);
        FileLogger.debug("dana", " showUi  " + runRecordBean);
        this.runRecordBean = runRecordBean;
        // The record's timestamp is in seconds, so it is scaled to milliseconds for Date.
        Date zeroDate = new Date(1000L * runRecordBean.getTimestamp());
        createTimeText.setText(DateUtils2.format2(zeroDate, EnumDateFormatter.DATE_DOT_YEAR) + " "
                + DateUtils2.format2(zeroDate, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR));
        // The same half-up rounding as above, formatted as text: 5234 m shows "5.23".
        distanceText.setText(NumberUtils.formatFloatHalfUp(runRecordBean.getDistance() / 1000f, 2));
        userTimeText.setText(DateUtils2.formatHms(runRecordBean.getDuration()));
        avgSpeedText.setText(DateUtils2.formatMinutesSeconds(runRecordBean.getAvgPace()));
        avgStepFreqText.setText(runRecordBean.getAvgStep() + "");
        calorieText.setText(NumberUtils.roundDoubleToInt(runRecordBean.getEnergy()) + "");
        itemAvgStepFreqText.setText(getResources().getString(R.string.run_finish_item_step_freq, runRecordBean.getAvgStep() + ""));

        // The flip-device report view is filled with the same formatted values as the main header.
        getBinding().runFlipRecordView.setRunDistance(NumberUtils.formatFloatHalfUp(runRecordBean.getDistance() / 1000f, 2));

        getBinding().runFlipRecordView.setRunTime(DateUtils2.formatHms(runRecordBean.getDuration()));

        getBinding().runFlipRecordView.setRunPace(DateUtils2.formatMinutesSeconds(runRecordBean.getAvgPace()));

        getBinding().runFlipRecordView.setRunAvgStepFreq(runRecordBean.getAvgStep() + "");

        getBinding().runFlipRecordView.setRunCalorie(NumberUtils.roundDoubleToInt(runRecordBean.getEnergy()) + "");

        // Reports the run's distance, duration, pace, average step frequency and rounded energy to
        // the analytics tracker.
        SensorsTracker.getInstance().trackRecordRun(distance, runRecordBean.getDuration(),
                runRecordBean.getAvgPace() + "", runRecordBean.getAvgStep(),
                NumberUtils.roundDoubleToInt(runRecordBean.getEnergy()));
        showMood(runRecordBean.getMood());
        // The pace view is filled only when a pace list exists. The step and altitude curves below
        // are built even when their lists are null.
        if (runRecordBean.getRunningPaceBeanList() != null) {
            showSpeedView(runRecordBean.getRunningPaceBeanList(), runRecordBean.getDuration());
        }

        FileLogger.debug("runclient", "RunFinishActivity showUi  " + runRecordBean.getRunningStepList() + " :runRecordBean.getDuration(): " + runRecordBean.getDuration());
        showStepFreqCurve(runRecordBean.getDuration(), runRecordBean.getRunningStepList());
        showAltitudeCurve(runRecordBean.getDuration(), runRecordBean.getRunningAltitudeList());

        // The max altitude label is set only for a non-empty list with a positive maximum.
        // intValue truncates, so a maximum of 35.8 shows 35.
        if (runRecordBean.getRunningAltitudeList() != null && runRecordBean.getRunningAltitudeList().size() > 0) {
            Double maxAltitude = Collections.max(runRecordBean.getRunningAltitudeList());
            if (maxAltitude > 0) {
                itemAltitudeText.setText(String.format(getString(R.string.run_max_altitude), "" + maxAltitude.intValue()));
            }
        }

        // The route is drawn before showPrivacy below switches the map style for the privacy mode.
        getMPresenter().drawRunLines(aMap, runRecordBean.getRunningLocationsList());
        // A targetStatus of 1 shows the target badge. Other values leave it as it was.
        if (runRecordBean.getTargetStatus() == 1) {
            showTargetComplete(true);
        }
        Logger.e("robin:getPrivateMode :" + runRecordBean.getPrivateMode());

        // A private mode of "0" means the map is shown openly. All three flags must be set before
        // showPrivacy reads them.
        isOpenPrivacy = runRecordBean.getPrivateMode().equals("0");
        isWeakSignal = runRecordBean.getSignalStatus() == 1;
        systemSleep = runRecordBean.getSystemSleep() == 1;

        showPrivacy(isOpenPrivacy);
        Logger.e("robin: isOpenPrivacy 11111 = " + isOpenPrivacy);

        // The presenter's showRunRecord runs only when the record has no image URL.
        if (StringUtil.isNullOrEmpty(runRecordBean.getImgUrl())) {
            getMPresenter().showRunRecord(aMap, runRecordBean);
        }

    }

    /**
     * 根据心情显示
     *
     * @param mood mood
     */
    public final void showMood(int mood) {

        // A mood of 0 means none was picked yet, so the picker is shown with this activity as its
        // listener. Any other value is looked up with RunEnumMood.getMood and shown as an icon and
        // text.
        if (mood == 0) {
            selectMoodLayout.setVisibility(View.VISIBLE);
            selectMoodLayout.setMoodSelectLastener(this);

            showMoodLayout.setVisibility(View.GONE);
        } else {
            selectMoodLayout.setVisibility(View.GONE);
            showMoodLayout.setVisibility(View.VISIBLE);

            RunEnumMood runEnumMood = RunEnumMood.getMood(mood);
            moodIconView.setImageResource(runEnumMood.getMoodResId());
            moodText.setText(runEnumMood.getMoodDes());
        }
    }

    @Override
    public void toShareActivity(String screenshotCachePath,
                                String mapMaskPath,
                                String dataImagePath,
                                List<android.graphics.Point> pointList,
                                boolean isOpenPrivacy) {
        // Closes the loading dialog opened by the share click. The three tab titles pair by
        // position with the three content beans below, and the order is full screenshot, card,
        // custom.
        hideLoadDialog();
        List<String> shareTabTitleList = new ArrayList<>();
        shareTabTitleList.add(getString(com.fenvatia.haoqing.base.view.R.string.ym_share_multi_run_full_tab));
        shareTabTitleList.add(getString(com.fenvatia.haoqing.base.view.R.string.ym_share_multi_run_card_tab));
        shareTabTitleList.add(getString(com.fenvatia.haoqing.base.view.R.string.ym_share_multi_run_custom_tab));

        RunShareScreenShotView fullScreenShotView = new RunShareScreenShotView(this, screenshotCachePath, mapMaskPath,
                dataImagePath, runRecordBean);
        // The screenshot and card views get the inverse of isOpenPrivacy as their private mode.
        // The custom view gets the map points instead.
        fullScreenShotView.setPrivateMode(!isOpenPrivacy);
        RunShareCardView runShareCardView = new RunShareCardView(this);
        runShareCardView.bindRecord(runRecordBean, mapMaskPath, dataImagePath);
        runShareCardView.setPrivateMode(!isOpenPrivacy);
        RunShareCustomView runShareCustomView = new RunShareCustomView(this);
        runShareCustomView.bindRunRecord(runRecordBean, pointList);

        List<YMShareMultiContentBean> shareContentList = new ArrayList<>();
        shareContentList.add(new YMShareMultiContentBean(fullScreenShotView, null));
        shareContentList.add(new YMShareMultiContentBean(runShareCardView, null));
        // Only the custom view's content bean is built with the extra true argument.
        shareContentList.add(new YMShareMultiContentBean(runShareCustomView, null, true));

        YMShareKeyboardConfig ymShareKeyboardConfig = new YMShareKeyboardConfig(false, true);

        // The share module takes the distance text currently shown on the page. The numeric
        // arguments here and in the builder are passed as they stand.
        ShareModuleBean shareModuleBean = new ShareModuleBean(18, "跑步", distanceText.getText().toString());
        // Path for the shared image, under the file name ShareRunRecord.png.
        String imagePath = ShareImageUtil.createCustomPicPath(this, "ShareRunRecord.png");
        YMShareConfig ymShareConfig = new YMShareConfig.Builder(this, 2, shareModuleBean, ShareCategoryEnum.MULTI_TAB, PublishTypeEnum.RUNNING, ymShareKeyboardConfig)
                .withImagePath(imagePath)
                .withShareMultiTabList(shareTabTitleList)
                .withShareMultiContentList(shareContentList)
                .withHQCommunityRamMode(7)
                .withShareMaxSize(800)
                .build();
        // The share dialog is shown through this activity's fragment manager with the multi-tab
        // configuration.
        ShareLauncher shareDlg = new ShareLauncher(this, getSupportFragmentManager(), ymShareConfig);
        shareDlg.showShare();
    }

    /**
     * 展示速度view
     */
    public final void showSpeedView(List<RunningPaceBean> runningPaceBeanList, int duration) {
        // Only each entry's pace is passed on. With more than five entries the view gets false and
        // the expand toggle appears; with five or fewer it gets true and the toggle is hidden. For
        // example, eight entries give false with the toggle shown.
        List<Integer> list = new ArrayList<>();
        for (RunningPaceBean runningPaceBean : runningPaceBeanList) {
            list.add(runningPaceBean.getPace());
        }
        Logger.e("dana showSpeedView = " + list);

        if (runningPaceBeanList.size() > 5) {
            speedView.setSpeedData(list, false, duration);
            speedOpenLayout.setVisibility(View.VISIBLE);
        } else {
            speedView.setSpeedData(list, true, duration);
            speedOpenLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the step frequency chart with RunningUtils.buildStepCurve from the duration and the
     * step samples, which may be null.
     */
    public final void showStepFreqCurve(int duration, List<Integer> integers) {
        RunFinishCurveView.CurveData curveData = RunningUtils.buildStepCurve(this, duration, integers);
        stepFreqCurve.setValueHolder(curveData);
    }

    /**
     * Visitors get the default avatar and the visitor name, then the method returns. Other users
     * get their nickname and avatar URL, or "" when the URL is empty. The placeholder and failure
     * images follow the sex, and any value other than 1 gets the female drawable.
     */
    public final void loadUserInfo() {
        RunningUserInfo userInfo = RunningConfig.getUserInfo();
        if (userInfo.getUserId() == 199999999) {
            avatarView.setPlaceholderRes(com.fenvatia.haoqing.base.view.R.drawable.ic_visitor_default_avatar).setFailureImageRes(com.fenvatia.haoqing.base.view.R.drawable.ic_visitor_default_avatar).setImageResourceId(com.fenvatia.haoqing.base.view.R.drawable.ic_visitor_default_avatar);
            userNameText.setText(getString(com.fenvatia.haoqing.base.common.R.string.visitor_def_name));
            return;
        }
        userNameText.setText(userInfo.getNickName());
        String userImageTag = "";
        if (!StringUtil.isNullOrEmpty(userInfo.getAvatarUrl())) {
            userImageTag = userInfo.getAvatarUrl();
        }

        // 1 = male
        if (userInfo.getSex() == 1) {
            AppImageManager.getInstance().loadImage(userImageTag, avatarView, com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg, com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg);
        } else {
            AppImageManager.getInstance().loadImage(userImageTag, avatarView, com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg, com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg);
        }
    }

    /**
     * Caches the binding's views in fields for the other methods. It then registers this activity
     * as the click listener for the six views that onClick handles.
     */
    public final void bindViews() {
        mapCover = getBinding().mapCover;
        mapView = getBinding().mapview;
        scrollView = getBinding().scrollView;
        avatarView = getBinding().runFiniishLayout.ivAvator;
        userNameText = getBinding().runFiniishLayout.tvUsername;
        createTimeText = getBinding().runFiniishLayout.tvCreattime;
        distanceText = getBinding().runFiniishLayout.tvDistance;
        userTimeText = getBinding().runFiniishLayout.tvUserTime;
        avgSpeedText = getBinding().runFiniishLayout.tvAvgSpeed;
        avgStepFreqText = getBinding().runFiniishLayout.tvAvgStepFreq;
        calorieText = getBinding().runFiniishLayout.tvCalorie;
        gpsWeakLayout = getBinding().runFiniishLayout.llGpsWeak;
        gpsErrorText = getBinding().runFiniishLayout.llGpsDataerrorText;
        gpsSettingLayout = getBinding().runFiniishLayout.llGpsSettingLayout;

        moodLayout = getBinding().runFiniishLayout.llMood;
        showMoodLayout = getBinding().runFiniishLayout.llShowMood;
        moodIconView = getBinding().runFiniishLayout.ivMood;
        moodText = getBinding().runFiniishLayout.tvMood;
        selectMoodLayout = getBinding().runFiniishLayout.selectMood;

        speedView = getBinding().runFiniishLayout.speedView;
        speedOpenLayout = getBinding().runFiniishLayout.llSpeedOpen;
        speedOpenIcon = getBinding().runFiniishLayout.ivSpeedOpen;
        stepFreqCurve = getBinding().runFiniishLayout.stepFreqCurve;
        altitudeCurve = getBinding().runFiniishLayout.altituteCurve;

        speedLayout = getBinding().runFiniishLayout.llSpeed;
        stepLayout = getBinding().runFiniishLayout.llStep;
        itemAvgStepFreqText = getBinding().runFiniishLayout.tvItemAvgStepFreq;
        itemAltitudeText = getBinding().runFiniishLayout.tvItemAltituteFreq;
        scrollViewLayout = getBinding().runFiniishLayout.llScrollview;
        altitudeLayout = getBinding().runFiniishLayout.llAltitute;
        privacyIcon = getBinding().ivPrivacy;
        mapLocationIcon = getBinding().runningMapLocationImg;
        mapLineView = getBinding().mapLine;

        targetCompleteIcon = getBinding().runFiniishLayout.targetCompleteImageview;

        appBar = getBinding().appBar;
        titleLayout = getBinding().llTitle;

        getBinding().shareLayout.setOnClickListener(this);
        getBinding().ivPrivacy.setOnClickListener(this);
        getBinding().runFiniishLayout.llSpeedOpen.setOnClickListener(this);
        getBinding().runFinishBackLayout.setOnClickListener(this);
        getBinding().runningMapLocationImg.setOnClickListener(this);
        getBinding().runFiniishLayout.llGpsSettingLayout.setOnClickListener(this);

    }

}
