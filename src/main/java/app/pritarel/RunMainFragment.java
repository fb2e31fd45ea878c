/*
 * Runs the home screen of the running feature as the view side of a presenter. The presenter fills
 * the view through the show callbacks: home totals, courses, advertisements and articles. onCreate
 * reads JaldeRioConfig.isPending into privacyAgreed, and onViewCreated uses it to choose a page.
 * When privacyAgreed is true, the full page is bound and data is loaded. When it is false, only a
 * reduced page is shown and only articles are loaded. Starting a run passes through the offline
 * check, then the GPS state, then the location permission, and the locationRequesting flag stops
 * this from overlapping. Course and article clicks leave this screen as EventBus posts.
 */
package app.pritarel;

import app.dialog.GpsDialogFragment;

import observer.HttpObserver;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapsInitializer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.compose.stability.FlagHolder;
import app.persistence.RunSettingCache;
import app.persistence.RunTargetCache;
import app.persistence.StepSettingCache;
import app.permission.Permission2;
import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import app.relax.StatisticsRouter;
import app.registry.ServiceRegistry;
import app.share.ShareHolders;
import app.util2.ClickInterceptListener;
import app.util2.LocationUtil;
import app.util2.ModelHolder;
import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import running.RunningConfig;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.RunningUtils;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.activity.setting.RunSettingActivity;
import com.fenvatia.haoqing.running.activity.setting.premission.RunPremissionActivity;
import com.fenvatia.haoqing.running.activity.target.RunTargetActivity;
import com.fenvatia.haoqing.running.bean.RunArticleChildBean;
import com.fenvatia.haoqing.running.bean.PritaRelHomeChildBean;
import com.fenvatia.haoqing.running.bean.RunHomeDataBean;
import com.fenvatia.haoqing.running.databinding.RunMainOuterFragmentBinding;
import com.fenvatia.haoqing.running.service.utils.StepCountCheckUtil;
import jalderio.JaldeRioConfig;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;
import util.date.DateUtils2;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import logging.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;



import org.libpag.PAGFile;
import org.libpag.PAGView;

import org.greenrobot.eventbus.EventBus;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * Uses onClick as the single listener for every clickable control that bindViews registers, and
 * the presenter's HomeView callbacks land here.
 */
public class RunMainFragment extends BaseMVPViewBindingFragment<RunningHomePresenterImpl, RunMainOuterFragmentBinding> implements HomeContract.HomeView, View.OnClickListener {
    public ConstraintLayout allInfoLayout;
    public RelativeLayout controlLayout;
    public TextView distanceText;
    public ImageView preImage;
    public ImageView afterImage;
    public ConstraintLayout activityLayout;
    public ImageDraweeView activityImage;
    public ImageView activityCloseImage;
    public TextView activityText;
    public RecyclerView articleList;
    public PAGView runAnimView;
    public TextView articleTitle;
    /**
     * Holds the first two entries of the last course list that had at least two entries, read by
     * the course image clicks; both stay null until such a list arrives.
     */
    public PritaRelHomeChildBean preCourse = null;
    public PritaRelHomeChildBean afterCourse = null;
    public RunningHomePresenterImpl presenter;
    /**
     * Holds the last RunHomeDataBean given to showHomeData; it is null until the presenter
     * delivers one.
     */
    public RunHomeDataBean homeData;

    /**
     * Guards the run button: it is set true before checkLocationAndRun, and further taps are
     * ignored until a branch there, onComplete of the permission stream, or onDestroy clears it.
     */
    public boolean locationRequesting;
    public boolean privacyAgreed;

    public static RunMainFragment newInstance() {
        return new RunMainFragment();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RunMainFragment.class);
        context.startActivity(starter);
    }

    /**
     * Builds the full page: caches the bound views, shows the offline notice, loads the home data,
     * starts the animation and attaches this fragment as the click listener. It is only reached
     * when privacyAgreed is true.
     */
    private void bindViews(Bundle savedInstanceState) {
        allInfoLayout = getBinding().runAllInfoLayout;
        controlLayout = getBinding().runMainControl;
        distanceText = getBinding().runDistance;
        preImage = getBinding().runPreImg;
        afterImage = getBinding().runAfterImg;
        activityLayout = getBinding().activityLayout;
        activityImage = getBinding().activityImg;
        activityCloseImage = getBinding().activityCloseImg;
        activityText = getBinding().activityText;
        articleList = getBinding().articleRv;
        runAnimView = getBinding().runImg;
        articleTitle = getBinding().articleTitle;

        getBinding().jaldeRioNotice.setVisibility(View.VISIBLE);
        getBinding().jaldeRioNoticeText.setText(JaldeRioConfig.getOfflineText(requireContext()));
        // Closing the notice only hides it for now; refreshOfflineNotice makes it visible again on
        // the next resume or visibility change.
        getBinding().jaldeRioNoticeClose.setOnClickListener(v -> {
            getBinding().jaldeRioNotice.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Here hideLoading reveals allInfoLayout, which has just been assigned; before this
        // assignment the null check in hideLoading makes it do nothing.
        hideLoading();

        Typeface typeface = FontCache.getRegularTypeface(getContext());
        distanceText.setTypeface(typeface);

        // Requests home data before the listeners below are attached, so the result arrives
        // through showHomeData.
        presenter.getHomeData();

        // Loads the bundled running animation from the app assets and plays it on repeat;
        // onDestroy stops it.
        runAnimView.setComposition(PAGFile.Load(getContext().getAssets(), "pag/running_man.pag"));
        runAnimView.setRepeatCount(-1);
        runAnimView.play();

        getBinding().runSetTargetLayout.setOnClickListener(this);

        getBinding().runMainGohistory.setOnClickListener(this);
        getBinding().runMainControl.setOnClickListener(this);
        getBinding().runSetSettingLayout.setOnClickListener(this);

        getBinding().runPreImg.setOnClickListener(this);
        getBinding().runAfterImg.setOnClickListener(this);
    }

    /**
     * Shows only the first advertisement. An empty or null list leaves the banner in its current
     * state, and a null first item does too.
     */
    @Override
    public void showAdvertisements(List<AdvertisementChildBean> advertisementChildBeanlist) {
        if (advertisementChildBeanlist == null || advertisementChildBeanlist.size() == 0) {
            return;
        }

        AdvertisementChildBean item = advertisementChildBeanlist.get(0);
        if (item != null) {
            activityLayout.setVisibility(View.VISIBLE);
            if (item.getTag() != null) {
                activityText.setText(item.getTag());
            }
            // Sizes the image load to 342 dp converted to pixels for the current display.
            activityImage.loadImageResized(item.getImgUrl(), DensityUtils.dpToPx(getActivity(), 342.0F));
            activityCloseImage.setOnClickListener(v -> {
                activityLayout.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Tapping the banner posts the advertisement's link URL in a LabelHolder over
            // EventBus, so the screen that subscribes handles it.
            activityImage.setOnClickListener(v -> {
                ShareHolders.LabelHolder labelHolder = new ShareHolders.LabelHolder();
                labelHolder.setLabel(item.getLinkUrl());
                EventBus.getDefault().post(labelHolder);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }

    }

    @Override
    public void showLoading() {

    }

    /**
     * Needs at least two entries. With fewer, the earlier courses are kept, and while they are
     * null the course clicks fall back to their built-in course numbers.
     */
    @Override
    public void showCourses(List<PritaRelHomeChildBean> courseHomeChildBeanlist) {
        if (courseHomeChildBeanlist == null || courseHomeChildBeanlist.size() < 2) {
            return;
        }

        preCourse = courseHomeChildBeanlist.get(0);
        afterCourse = courseHomeChildBeanlist.get(1);
    }

    /**
     * Decides how a run starts. Offline ends the attempt. Location on plus both permissions opens
     * the run page. Location on without permission shows a rationale dialog first. Location off
     * shows the GPS dialog, but only when the activity's state allows it.
     */
    public void checkLocationAndRun(int reqCode) {
        if (JaldeRioConfig.showOfflineToastIfNeeded(requireContext())) {
            locationRequesting = false;
            return;
        }
        // The requester is built from the top activity of the ActivityStack, not from this
        // fragment, and it is stored for requestLocationPermission. That method must therefore run
        // only after this assignment.
        if (ActivityStack.getInstance().getTopActivity() instanceof YmBasicActivity) {
            YmBasicActivity activity = ((YmBasicActivity) ActivityStack.getInstance().getTopActivity());
            if (activity != null) {
                permissionRequester = new PermissionRequester(activity);
                boolean enabled = LocationUtil.isLocationEnabled(getContext());
                if (enabled) {
                    // Both fine and coarse location must already be granted; if either is missing,
                    // the permission dialog path runs.
                    if (new PermissionRequester(this).isGranted(
                            Manifest.permission.ACCESS_FINE_LOCATION) && new PermissionRequester(this).isGranted(
                            Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        toRunPage();
                    } else {
                        PermissionHelper.showRequestPermissionDialog(getChildFragmentManager(),
                                R.string.permission_gps_running_desc, () -> {
                                    requestLocationPermission(reqCode);
                                });
                    }
                    // The flag is cleared here even when the rationale dialog is still open. A new
                    // tap can then start again while the request is pending.
                    locationRequesting = false;
                } else {
                    if (activity.isStateEnable()) {
                        // In the GPS path the flag stays set. It is cleared only when the later
                        // permission stream completes in onComplete.
                        showGpsDialog(activity, reqCode);
                    } else {
                        locationRequesting = false;
                    }
                }
            }
        } else {
            locationRequesting = false;
        }
    }

    /**
     * Is assigned in checkLocationAndRun and read by requestLocationPermission; it is null until
     * the run button has been tapped once.
     */
    public PermissionRequester permissionRequester;
    /**
     * Requests both location permissions, and requestEach emits one Permission2 per permission.
     * Completion clears locationRequesting so that the run button works again.
     */
    public final void requestLocationPermission(int reqCode) {
        permissionRequester.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new HttpObserver<Permission2>() {
                    // Makes sure that two granted emissions open the run page only once: the fine
                    // grant opens it, and the coarse grant then returns early at the check below.
                    private boolean runPageOpened;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission2 permission) {
                        if (permission.granted && runPageOpened) {
                            return;
                        }
                        // The OR-assignment latches true on the first grant; a denial before it
                        // leaves the latch false, so a later grant still opens the page.
                        runPageOpened |= permission.granted;
                        handleLocationPermission(permission);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        locationRequesting = false;
                    }
                });
    }

    /**
     * A grant opens the run page. A denial where the system would still show a rationale is only
     * logged. A denial without a rationale opens the app settings screen.
     */
    private void handleLocationPermission(Permission2 permission) {
        if (permission.granted) {
            toRunPage();
        } else {
            if (permission.shouldShowRationale) {
                Logger.e("devuser:shouldShowRequestPermissionRationale");
            } else {
                Logger.e("devuser:denie Location permission");
                PermissionHelper.openAppSettings();
            }
        }
    }

    /**
     * Builds the reduced page used when privacyAgreed is false. It caches only the views it needs,
     * hides the map, stats, activity, buttons and courses, and shows the more-section with the
     * offline page title.
     */
    public final void showOfflineState() {
        allInfoLayout = getBinding().runAllInfoLayout;
        activityLayout = getBinding().activityLayout;
        articleList = getBinding().articleRv;
        articleTitle = getBinding().articleTitle;
        runAnimView = getBinding().runImg;

        // The offline notice is hidden here as well. refreshOfflineNotice returns early while
        // privacyAgreed is false, so it never shows the notice on this page.
        getBinding().jaldeRioNotice.setVisibility(View.GONE);
        getBinding().imageMap.setVisibility(View.GONE);
        getBinding().runAllInfoLayout.setVisibility(View.GONE);
        getBinding().activityLayout.setVisibility(View.GONE);
        getBinding().btnLayout.setVisibility(View.GONE);
        getBinding().courseLayout.setVisibility(View.GONE);
        getBinding().moreLayout.setVisibility(View.VISIBLE);

        articleTitle.setText(com.fenvatia.haoqing.running.R.string.running_offline_page_title);
        articleTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the application context while attached. When requireActivity throws because the
     * fragment is detached, it falls back to the context held by RunningConfig. Every getContext
     * call in this class, including the caches and the font loading, uses this result.
     */
    @Override
    public Context getContext() {
        try {
            return requireActivity().getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
            return RunningConfig.getContext();
        }
    }

    /**
     * Ignores results that arrive after the activity is gone or finishing, because the views and
     * caches below would then be used on a dead screen.
     */
    @Override
    public void showHomeData(RunHomeDataBean runHomeDataBean) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        homeData = runHomeDataBean;
        // 显示数据
        String distance = NumberUtils.formatFloatHalfUp(runHomeDataBean.getDistance() / 1000f, 2);
        distanceText.setText(distance);
        app.date.DateUtils2.toDate(runHomeDataBean.getDuration());

        Logger.e("devuser:getMaxPace:" + homeData.getMaxPace() + " dinstance:" + homeData.getMaxDistance());
        int userid = RunningConfig.getUserInfo().getUserId();
        // Saves max pace as the target count and max distance as the target level for this user
        // id, then saves the home path, so that later screens read these values from the caches.
        RunTargetCache.helper.saveTargetCount(getContext(), userid, homeData.getMaxPace());
        RunTargetCache.helper.saveTargetLevel(getContext(), userid, homeData.getMaxDistance());
        RunSettingCache.helper.saveHomePath(getContext(), userid, homeData.getHomePath());

        // Stores the same formatted distance string in the shared registry cache under this user
        // id.
        ServiceRegistry.getInstance().getCache().setRunningDistance(userid, distance);
    }

    /**
     * Shows the notice again only when the full page is active, the fragment is visible to the
     * user and the view exists. Without the getView check, a call made before onViewCreated would
     * reach the binding with no view.
     */
    public final void refreshOfflineNotice() {
        if (!privacyAgreed || !getUserVisibleHint() || getView() == null) {
            return;
        }
        getBinding().jaldeRioNotice.setVisibility(View.VISIBLE);
    }

    /**
     * A run setting missing from the cache sends the user to the permission setup screen first.
     * When one is present, an EmptyFlags event is posted and then the running page opens with
     * arguments 0 and -1.
     */
    public void toRunPage() {
        if (JaldeRioConfig.showOfflineToastIfNeeded(requireContext())) {
            return;
        }
        int userid = RunningConfig.getUserInfo().getUserId();
        String setting = RunSettingCache.helper.getRunSetting(getContext(), userid);
        if (StringUtil.isNullOrEmpty(setting)) {
            RunPremissionActivity.to(getActivity());
        } else {
            EventBus.getDefault().post(new FlagHolder.EmptyFlags());
            RunningPageActivity.toActivity(getActivity(), 0, -1);
        }
    }

    /**
     * An empty or null list hides the article title and leaves the list as it is. Otherwise each
     * call attaches a new adapter and layout manager, so the previous adapter is dropped and not
     * updated.
     */
    @Override
    public void showArticles(List<RunArticleChildBean> articleChildBeanlist) {
        if (articleChildBeanlist == null || articleChildBeanlist.size() == 0) {
            if (articleTitle != null) {
                articleTitle.setVisibility(View.GONE);
            }
            return;
        }

        if (articleTitle != null) {
            articleTitle.setVisibility(View.VISIBLE);
        }

        PritaRelChildAdapter mAdapter = new PritaRelChildAdapter();
        if (articleList != null) {
            articleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            articleList.setAdapter(mAdapter);
        }
        mAdapter.setList(articleChildBeanlist);
    }

    /**
     * ACTIVITY_RECOGNITION is a runtime permission from API 29. Below that level, the
     * RunFinishEvent is posted at once with no prompt.
     */
    @SuppressLint("CheckResult")
    public final void checkStepPermission() {
        if (Build.VERSION.SDK_INT >= 29) {
            boolean permission = new PermissionRequester(this).isGranted(Manifest.permission.ACTIVITY_RECOGNITION);
            if (!permission) {
                // When step counting is disabled in StepSettingCache, the method logs and returns
                // without asking, even though the permission is missing.
                if (!StepSettingCache.helper.isStepCountEnabled(getContext())) {
                    Logger.warn("devuser:isSupportStepCountSensor error！not start StepSerivce！！！！！");
                    return;
                }
                // 有计步器 但是无权限
                Logger.e("devuser:isSupportStepCountSensor ACTIVITY_RECOGNITION error!!！" + permission);

                PermissionHelper.showRequestPermissionDialog(getChildFragmentManager(),
                        R.string.permission_step_running_desc, () -> {
                            // A grant posts RunFinishEvent. A denial where a rationale is still
                            // allowed does nothing. A permanent denial opens the app settings
                            // screen.
                            new PermissionRequester(this).requestEach(Manifest.permission.ACTIVITY_RECOGNITION).subscribe(permission2 -> {
                                if (permission2.granted) {
                                    Logger.e("devuser:isSupportStepCountSensor ACTIVITY_RECOGNITION 权限给予!!！");
                                    EventBus.getDefault().post(new RunningEventBusIds.RunFinishEvent());
                                } else if (permission2.shouldShowRationale) {
                                } else {
                                    PermissionHelper.openAppSettings();
                                }
                            });
                        });
            }
        } else {
            EventBus.getDefault().post(new RunningEventBusIds.RunFinishEvent());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if (TouchAreaHelper.isRapidRepeat(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v.getId() == com.fenvatia.haoqing.running.R.id_2.run_set_target_layout) {

            // For user id 199999999, a ClickInterceptListener of type LOGIN_CONFIRM_INTERCEPT
            // handles the click and its onValidClick is empty, so the target screen does not open.
            // The history button below works the same way.
            if (RunningConfig.getUserInfo().getUserId() == 199999999) {
                new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onValidClick(View view) {

                    }
                }.onClick(null);
            } else {
                RunTargetActivity.toActivity(getActivity());
            }

        } else if (v.getId() == com.fenvatia.haoqing.running.R.id_2.run_main_gohistory) {
            if (RunningConfig.getUserInfo().getUserId() == 199999999) {
                new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onValidClick(View view) {

                    }
                }.onClick(null);
            } else {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    StatisticsRouter.openPort(activity, StatisticsSportType.SPORT_TYPE_RUN.getSportTypeString());
                }
            }
        } else if (v.getId() == com.fenvatia.haoqing.running.R.id_2.run_main_control) {
            if (RunningConfig.getUserInfo().getUserId() == 199999999) {
                // For user id 199999999 the run start goes through a WARNING_INTERCEPT listener,
                // and onValidClick then runs the same guarded checkLocationAndRun as the else
                // branch. The request code 200 is passed on to the later permission request.
                new ClickInterceptListener(VisitorInterceptType.WARNING_INTERCEPT) {
                    @Override
                    public void onValidClick(View view) {
                        if (!locationRequesting) {
                            locationRequesting = true;
                            checkLocationAndRun(200);
                        }
                    }
                }.onClick(null);
            } else {
                if (!locationRequesting) {
                    locationRequesting = true;
                    checkLocationAndRun(200);
                }
            }
        } else if (v.getId() == com.fenvatia.haoqing.running.R.id_2.run_set_setting_layout) {
            RunSettingActivity.toActivity(getActivity());
        } else if (v.getId() == com.fenvatia.haoqing.running.R.id_2.runPreImg) {

            // Uses the course number from preCourse when showCourses has set it, and the built-in
            // default otherwise; the chosen id is posted in a ContentHolder over EventBus.
            String preCId = "381a0d1295ce428a86b1416d669e5a7c";
            if (preCourse != null) {
                preCId = preCourse.getCourseNo();
            }

            ShareHolders.ContentHolder contentHolder = new ShareHolders.ContentHolder();
            contentHolder.setContent(preCId);
            EventBus.getDefault().post(contentHolder);
        } else if (v.getId() == com.fenvatia.haoqing.running.R.id_2.runAfterImg) {
            String afterCId = "1e0806ff043740738376b12c10660fe8";
            if (afterCourse != null) {
                afterCId = afterCourse.getCourseNo();
            }

            ShareHolders.ContentHolder contentHolder = new ShareHolders.ContentHolder();
            contentHolder.setContent(afterCId);
            EventBus.getDefault().post(contentHolder);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows a non-cancelable GPS notice on the activity's fragment manager. Whenever it is
     * dismissed, location permission is requested 500 ms later through ActivityStack, whether or
     * not GPS was turned on.
     */
    public final void showGpsDialog(YmBasicActivity activity, int reqCode) {
        GpsDialogFragment dialogFragment = new GpsDialogFragment();
        dialogFragment.setDetailText(getString(com.fenvatia.haoqing.running.R.string.run_no_open_gps));
        dialogFragment.setCheckBoxHidden(true);
        dialogFragment.show(activity.getSupportFragmentManager(), "GpsDialogFragment");
        dialogFragment.setCancelable(false);
        dialogFragment.setDismissListener2(() -> {
            Logger.e("devuser:gps dialog dismiss");
            // 直接请求权限
            ActivityStack.getInstance().postDelayed(() -> {
                Logger.e("devuser:request permission");
                requestLocationPermission(reqCode);
            }, 500);
        });
    }
    /**
     * The presenter calls this from its constructor, in onCreate, before the view exists; the
     * views are bound later in onViewCreated (bindViews or showOfflineState), so nothing is built here.
     */
    @Override
    public void initView() {
    }

    /**
     * presenter must exist before super.onCreate because the presenter constructor calls initView.
     * The saved user info is restored into RunningConfig before anything reads
     * RunningConfig.getUserInfo.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // privacyAgreed holds JaldeRioConfig.isPending and decides which page is built in
        // onViewCreated.
        privacyAgreed = JaldeRioConfig.isPending(requireContext());
        presenter = new RunningHomePresenterImpl(this);
        setPresenter(presenter);
        if (null != savedInstanceState) {
            if (savedInstanceState.containsKey("user")) {
                RunningUserInfo userInfo = savedInstanceState.getParcelable("user");
                RunningConfig.init(getContext(), userInfo);
            }
        }
        super.onCreate(savedInstanceState);
        // The map SDK's privacy consent calls and the data load run only when privacyAgreed is
        // true; the reduced page never loads home data.
        if (privacyAgreed) {
            MapsInitializer.updatePrivacyShow(getContext(), true, true);
            MapsInitializer.updatePrivacyAgree(getContext(), true);
            presenter.loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Clearing the flag here means a pending permission stream cannot leave it stuck, and the
     * animation is stopped only when bindViews created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        locationRequesting = false;
        presenter.onDestory();
        if (runAnimView != null) {
            runAnimView.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each resume shows the offline notice again if it was closed, under the conditions that
     * refreshOfflineNotice checks.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshOfflineNotice();
    }

    /**
     * Saves the current user info under "user" so that onCreate can restore it into RunningConfig
     * after the process is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("user", RunningConfig.getUserInfo());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtils.setTransparent(getActivity());
        StatusBarUtils.setDarkMode(getActivity(), true);
        // On the reduced page only articles are requested and the delayed weight and step checks
        // are skipped.
        if (!privacyAgreed) {
            showOfflineState();
            presenter.loadArticles();
            return;
        }
        bindViews(savedInstanceState);
        // Map style files are deleted each time the full page's view is created.
        RunningUtils.deleteMapStyleFiles(getContext());
        // 没有体重跳转到设置页
        ActivityStack.getInstance().postDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            float weigth = RunningConfig.getUserInfo().getWeight();

            Logger.e("devuser:showNoWeightDialog oncreate！" + weigth);
            // A weight of 0 for any user id other than 199999999 opens the weight dialog and skips
            // the step check. Otherwise the step permission is checked, but only on devices with a
            // step sensor.
            if (weigth == 0) {
                if (RunningConfig.getUserInfo().getUserId() != 199999999) {
                    showNoWeightDialog();
                } else {
                    if (StepCountCheckUtil.Companion.hasStepSensor(getContext().getApplicationContext())) {
                        checkStepPermission();
                    }
                }
            } else {
                if (StepCountCheckUtil.Companion.hasStepSensor(getContext().getApplicationContext())) {
                    checkStepPermission();
                }
            }
        }, 1000);
    }

    /**
     * The old hint is read before super changes it, so the refresh runs only on a change from
     * hidden to visible and not on repeated visible calls.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean shouldRefresh = isVisibleToUser && !getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (shouldRefresh) {
            refreshOfflineNotice();
        }
    }

    /**
     * The dialog cannot be cancelled. Yes posts ResultCode 100 over EventBus to go and enter a
     * weight, and No sets the user's weight to 60 so that the weight check no longer sees 0.
     */
    @Override
    public void showNoWeightDialog() {
        YmDialogYesNo dialogYesNo = new YmDialogYesNo(getActivity(), getString(com.fenvatia.haoqing.running.R.string.running_noweight_dialog_message));
        dialogYesNo.setCancelable(false);
        dialogYesNo.setBtnYesText(getString(com.fenvatia.haoqing.running.R.string.run_sure_quick), (dialog, which) -> {
            dialogYesNo.dismiss();
            // 去输入体重
            EventBus.getDefault().post(new ModelHolder.ResultCode(100));

            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setBtnNoText(getString(com.fenvatia.haoqing.running.R.string.run_sure_after), (dialog, which) -> {
            dialogYesNo.dismiss();

            RunningConfig.getUserInfo().setWeight(60);

            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).show();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    /**
     * Makes allInfoLayout visible only once bindViews has assigned it; on the reduced page the
     * layout is never assigned, so nothing happens.
     */
    @Override
    public void hideLoading() {
        if (allInfoLayout != null) {
            allInfoLayout.setVisibility(View.VISIBLE);
        };
    }
}
