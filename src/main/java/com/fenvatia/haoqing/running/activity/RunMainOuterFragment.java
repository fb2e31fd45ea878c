/*
 * Drives the running home screen: the presenter created in onCreate loads home totals, a course
 * pair, articles and an advertisement, and reports back through the load callbacks, which fill
 * views cached in initViews. A tap on the start control runs a chain of checks before the running
 * page opens: the top activity type, the GPS switch, fine and coarse location permission, and then
 * a stored GPS permission flag. isBusy keeps that chain from starting twice, and permissionHelper,
 * created in checkGpsAndLocation, must exist before requestLocationPermission runs. A delayed task
 * after view creation asks for a weight or for the step-counting permission. Results leave the
 * screen mostly as EventBus events, per-user storage writes and a widget update.
 */
package com.fenvatia.haoqing.running.activity;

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

import app.registry.ServiceRegistry;

import com.amap.api.maps.MapsInitializer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.RunMapHelper;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.activity.setting.RunSettingActivity;
import com.fenvatia.haoqing.running.activity.setting.premission.RunPremissionActivity;
import com.fenvatia.haoqing.running.activity.target.RunTargetActivity;
import com.fenvatia.haoqing.running.bean.RunArticleChildBean;
import com.fenvatia.haoqing.running.bean.PritaRelHomeChildBean;
import com.fenvatia.haoqing.running.bean.RunHomeDataBean;
import com.fenvatia.haoqing.running.databinding.RunMainOuterFragmentBinding;
import com.fenvatia.haoqing.running.db.RunDatabase;
import com.fenvatia.haoqing.running.db.RunSetDao;
import com.fenvatia.haoqing.running.db.StepSensorHelper;
import com.fenvatia.haoqing.running.net.UserManager;
import com.fenvatia.haoqing.running.service.utils.StepCountCheckUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.dialog.GpsDialogFragment;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.widgets.export.WidgetsManager;
import com.fenvatia.haoqing.widgets.export.WidgetsManagerExtKt;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.lib.util.EventTypes;
import com.fenvatia.scale.lib.util.GpsUtil;
import com.fenvatia.haoqing.community.publish.topic.detail.VisitorInterceptClickListener;
import com.fenvatia.scale.permission.PermissionDialogs;
import com.fenvatia.scale.permission.PermissionHelper;
import com.fenvatia.scale.permission.PermissionResult;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.libpag.PAGFile;
import org.libpag.PAGView;

import runevents.RunEvents;
import runformat.TimeFormatUtils;
import sporthistory.SportHistoryRouter;
import timber.log.Timber;

/**
 * Acts as the presenter's view: RunMainPresenter gets this instance in onCreate and reports
 * through the RunMainView callbacks, while the same object handles all six clicks registered in
 * initViews.
 */
public class RunMainOuterFragment extends BaseMVPViewBindingFragment<RunMainPresenter, RunMainOuterFragmentBinding>
    implements BodyIndexStandards.RunMainView, View.OnClickListener {
  /**
   * Last home totals delivered by onHomeDataLoaded; null until the presenter has answered.
   */
  private RunHomeDataBean homeData;
  ConstraintLayout allInfoLayout;
  RelativeLayout mainControlLayout;
  TextView distanceText;
  ImageView preImage;
  ImageView afterImage;
  ConstraintLayout activityLayout;
  ImageDraweeView activityImage;
  ImageView activityCloseImage;
  TextView activityText;
  RecyclerView articleList;
  PAGView runAnimation;
  /**
   * Created in onCreate before super.onCreate, so it exists when initViews calls getHomeData and
   * when onDestroy calls onDestory.
   */
  private RunMainPresenter presenter;
  TextView articleTitle;
  /**
   * Set when a start tap begins the GPS and location chain, so further taps are ignored meanwhile;
   * cleared on each early return, after the GPS-on branch, in the permission observer's onComplete
   * and in onDestroy.
   */
  private boolean isBusy;
  /**
   * Bound to the top YmBasicActivity in checkGpsAndLocation; the GPS dialog and description dialog
   * callbacks use it later through requestLocationPermission, so it must be set before they fire.
   */
  private PermissionHelper permissionHelper;
  /**
   * Courses behind the two video images; both stay null until the presenter delivers at least two
   * courses, and onClick then falls back to fixed course numbers.
   */
  private PritaRelHomeChildBean preCourse = null;
  private PritaRelHomeChildBean afterCourse = null;

  public static RunMainOuterFragment newInstance() {
    RunMainOuterFragment fragment = new RunMainOuterFragment();
    return fragment;
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, RunMainOuterFragment.class);
    context.startActivity(intent);
  }

  @Override
  public void hideLoading() {
  }

  /**
   * Takes the first two entries in order; a null list or a list with one course is ignored,
   * leaving the previous pair, or null, in place.
   */
  @Override
  public void onCourseListLoaded(List<PritaRelHomeChildBean> list) {
    if (list == null || list.size() < 2) {
      return;
    }
    preCourse = list.get(0);
    afterCourse = list.get(1);
  }

  /**
   * Not cancelable, so the user must pick a button: the first posts an EventMessage of type 100
   * for another component to handle, the second stores a weight of 60 in the in-memory user info,
   * so later weight checks no longer find zero.
   */
  @Override
  public void showNoWeightDialog() {
    ConfirmDialog confirmDialog =
        new ConfirmDialog(getLifecycleActivity(), getString(R.string.running_noweight_dialog_message));
    confirmDialog.setCancelable(false);
    confirmDialog
        .setPositiveButton(
            getString(R.string.run_sure_quick),
            (dialog, which) -> {
              confirmDialog.dismiss();
              EventBus.getDefault().post(new EventTypes.EventMessage(100));
            })
        .setNegativeButton(
            getString(R.string.run_sure_after),
            (dialog, which) -> {
              confirmDialog.dismiss();
              UserManager.getUserInfo().setWeight(60f);
            })
        .show();
  }

  /**
   * Returns the application context rather than the activity. requireActivity throws when the
   * fragment is not attached, and UserManager's context is then used instead.
   */
  @Override
  public Context getContext() {
    try {

      return requireActivity().getApplicationContext();
    } catch (Exception e) {

      e.printStackTrace();
      return UserManager.getContext();
    }
  }

  /**
   * Skips all work when the host activity is gone or finishing, since the callback can arrive
   * after the screen has closed.
   */
  @Override
  public void onHomeDataLoaded(RunHomeDataBean runHomeDataBean) {
    if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
      return;
    }
    homeData = runHomeDataBean;
    // Divides the distance by 1000 and keeps two decimals: 12345 gives 12.345 before formatFloat
    // reduces it to two places. The same string feeds the label, the widget and the user config.
    final String disStr = NumberUtils.formatFloat(homeData.getDistance() / 1000.0F, 2);
    distanceText.setText(disStr);
    TimeFormatUtils.formatDuration(homeData.getDuration());
    // 保存到sp
    Timber.e("devfox:getMaxPace:" + homeData.getMaxPace() + " dinstance:" + homeData.getMaxDistance());
    // Max pace, max distance and home path are each saved keyed by the current user id.
    int mUserId = UserManager.getUserInfo().getUserId();
    RunDatabase.Companion.saveMaxPace(getContext(), mUserId, homeData.getMaxPace());
    RunDatabase.Companion.saveMaxDistance(getContext(), mUserId, homeData.getMaxDistance());

    RunSetDao.Companion.saveHomePath(getContext(),mUserId, homeData.getHomePath());

    // 跟新桌面小部件
    WidgetsManagerExtKt.getInstance(WidgetsManager.INSTANCE).updateRunDistance(disStr);


    // Also stores the formatted distance string in the shared user config under the same user id.
    ServiceRegistry.getInstance().getUserConfig().saveRunDistance(mUserId,disStr);
  }

  @Override
  public void showAllInfoLayout() {
    if (allInfoLayout != null) {
      allInfoLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * A null or empty list hides only the heading and leaves the list view with whatever adapter it
   * already had; a non-empty list builds a fresh adapter and vertical layout manager on each call.
   */
  @Override
  public void onArticlesLoaded(List<RunArticleChildBean> list) {
    if (list == null || list.size() == 0) {
      // 隐藏最新运动资讯
      if (articleTitle != null) {
        articleTitle.setVisibility(View.GONE);
      }
      return;
    }
    // 展示最新运动资讯
    if (articleTitle != null) {
      articleTitle.setVisibility(View.VISIBLE);
    }

    RunMainArticleAdapter adapter = new RunMainArticleAdapter();
    if (articleList != null) {
      articleList.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
      articleList.setAdapter(adapter);
    }
    adapter.setList(list);
  }

  /**
   * Repeated taps on the same view id inside ClickUtils' fast-click window are dropped before any
   * branch runs.
   */
  @Override
  public void onClick(View v) {
    if (ClickUtils.isFastClick(v.getId())) {
      return;
    }
    if (v.getId() == R.id.run_set_target_layout) {
      // 设置目标
      if (UserManager.getUserInfo().getUserId() == 199999999) {
        // For user id 199999999 the target screen is replaced by a login-confirm interception
        // whose valid-click body is empty, so nothing opens after it.
        new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
          @Override
          public void onValidClick(View view) {
          }
        }.onClick(null);
      } else {
        RunTargetActivity.toActivity(getLifecycleActivity());
      }
    } else if (v.getId() == R.id.run_main_gohistory) {
      // 进入历史记录
      if (UserManager.getUserInfo().getUserId() == 199999999) {
        // Same interception as the target branch; for other users history opens from the top
        // activity on the stack, and nothing happens if that stack is empty.
        new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
          @Override
          public void onValidClick(View view) {
          }
        }.onClick(null);
      } else {
        // The sport type string for running selects which history list the router shows.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
          SportHistoryRouter.toHistory(activity, StatisticsSportType.SPORT_TYPE_RUN.getSportTypeString());
        }
      }
    } else if (v.getId() == R.id.run_main_control) {
      // 开始运动
      if (UserManager.getUserInfo().getUserId() == 199999999) {
        // For user id 199999999 a warning interception comes first and only its valid click starts
        // the chain. Both paths set isBusy before checkGpsAndLocation, so a second tap while the
        // chain runs is ignored.
        new VisitorInterceptClickListener(VisitorInterceptType.WARNING_INTERCEPT) {
          @Override
          public void onValidClick(View view) {
            if (!isBusy) {
              isBusy = true;
              checkGpsAndLocation(200);
            }
          }
        }.onClick(null);
      } else {
        if (!isBusy) {
          isBusy = true;
          checkGpsAndLocation(200);
        }
      }
    } else if (v.getId() == R.id.run_set_setting_layout) {
      // 设置
      RunSettingActivity.toActivity(getLifecycleActivity());
    } else if (v.getId() == R.id.runPreImg) {
      // 点击一个视频
      String courseNo = "381a0d1295ce428a86b1416d669e5a7c";
      // Uses the fixed course number unless onCourseListLoaded stored a pair; the chosen number is
      // posted as a CourseClickEvent for another component to open.
      if (preCourse != null) {
        courseNo = preCourse.getCourseNo();
      }
      final LogicEvents.CourseClickEvent courseClickEvent = new LogicEvents.CourseClickEvent();
      courseClickEvent.setCourseNo(courseNo);
      EventBus.getDefault().post(courseClickEvent);

    } else if (v.getId() == R.id.runAfterImg) {
      // 再来一个视频
      String courseNo = "1e0806ff043740738376b12c10660fe8";
      // Same fallback rule as the first image, using the second course of the pair.
      if (afterCourse != null) {
        courseNo = afterCourse.getCourseNo();
      }
      final LogicEvents.CourseClickEvent courseClickEvent = new LogicEvents.CourseClickEvent();
      courseClickEvent.setCourseNo(courseNo);
      EventBus.getDefault().post(courseClickEvent);
    }
  }

  /**
   * Needs the top activity to be a YmBasicActivity, because both the permission helper and the GPS
   * dialog's fragment manager come from it; otherwise isBusy is released and nothing happens.
   */
  public void checkGpsAndLocation(int code) {

    // 检查gps和定位服务权限
    if (!(ActivityStack.getInstance().getTopActivity() instanceof YmBasicActivity)) {
      isBusy = false;
      return;
    }
    YmBasicActivity activity = null;
    activity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();

    if (activity == null) {
      isBusy = false;
      return;
    }

    permissionHelper = new PermissionHelper(activity);
    // With GPS off, the flow continues in showGpsDialog and isBusy stays set until the later
    // permission request completes; an activity whose isStateEnable is false gets no dialog and
    // releases isBusy.
    int gpsGranted = GpsUtil.isGpsOpen(getContext()) ? 1 : 0;
    if (0 == gpsGranted) {
      if (!activity.isStateEnable()) {
        isBusy = false;
        return;
      }
      // 打开gps弹窗
      showGpsDialog(activity, code);
    } else {
      // Goes straight on only if both fine and coarse location are granted. The check uses a
      // helper bound to this fragment, while the requests use the activity-bound permissionHelper.
      int locationGranted = new PermissionHelper(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
          && new PermissionHelper(this).isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ? 1 : 0;

      if (0 == locationGranted) {
        // Explains the need first; confirming calls retryLocationPermission, which requests both
        // permissions.
        PermissionDialogs.showPermissionDescDialog(
            getChildFragmentManager(), R.string.permission_gps_running_desc, () -> retryLocationPermission(code));
      } else {
        goToRunningPage();
      }
      // Released here in both branches, before any permission dialog has a result.
      isBusy = false;
    }
  }

  /**
   * An empty stored GPS permission string for the current user sends the user to
   * RunPremissionActivity first; otherwise a StartRunEvent is posted and then RunningPageActivity
   * opens.
   */
  public void goToRunningPage() {
    int userId = UserManager.getUserInfo().getUserId();
    String gpsPermissionStr = RunSetDao.Companion.getGpsPermission(getContext(),userId);
    if(StringUtils.isEmpty(gpsPermissionStr)){
        RunPremissionActivity.to(getLifecycleActivity());
    }else{
        EventBus.getDefault().post(new RunEvents.StartRunEvent());
      RunningPageActivity.toActivity(getLifecycleActivity(), 0, -1);
    }
  }

  /**
   * Shows a non-cancelable notice without its checkbox; when it is dismissed, the location request
   * follows after a delay.
   */
  private void showGpsDialog(YmBasicActivity activity, int code) {
    GpsDialogFragment dialog = new GpsDialogFragment();
    dialog.setHideCheckBox(true);
    dialog.setContent(getString(R.string.run_no_open_gps));
    dialog.show(activity.getSupportFragmentManager(), "GpsDialogFragment");
    dialog.setCancelable(false);
    dialog.setDismissListener2(() -> onGpsDialogDismiss(code));
  }

  private void onGpsDialogDismiss(int code) {
    Timber.e("devfox:gps dialog dismiss");
    // Waits 500 ms after dismissal, posted through ActivityStack, then requests both location
    // permissions through onLocationRetry.
    ActivityStack.getInstance().postDelayed(() -> onLocationRetry(code), 500);
  }

  private void onLocationRetry(int code) {
    Timber.e("devfox:request permission");
    requestLocationPermission(code);
  }

  private void retryLocationPermission(int code) {
    requestLocationPermission(code);
  }

  /**
   * 申请定位权限
   */
  private void requestLocationPermission(int code) {
    // isBusy is cleared only in onComplete. Each denied result is handled separately in
    // onLocationPermissionResult; a granted result is passed on once both are granted.
    permissionHelper
        .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .subscribe(
            new Observer<PermissionResult>() {
              // A fresh counter for each request, because every call to requestLocationPermission
              // builds a new observer.
              private int grantedCount;

              @Override
              public void onSubscribe(Disposable d) {
              }

              @Override
              public void onNext(PermissionResult permissionResult) {
                // Example: fine granted, then coarse granted makes the count 1 and then 2, so
                // goToRunningPage runs once on the second result. If fine is denied and coarse
                // granted, only the denial is forwarded and the count stops at 1.
                if (!permissionResult.granted || ++grantedCount == 2) {
                  onLocationPermissionResult(permissionResult);
                }
              }

              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onComplete() {
                isBusy = false;
              }
            });
  }

  /**
   * A denial that still allows a rationale is only logged, so the user can tap start again once
   * onComplete clears isBusy; a permanent denial shows the denied dialog.
   */
  private void onLocationPermissionResult(PermissionResult permissionResult) {
    if (permissionResult.granted) {
      goToRunningPage();
    } else if (permissionResult.shouldShowRequestPermissionRationale) {
      Timber.e("devfox:shouldShowRequestPermissionRationale");
    } else {
      Timber.e("devfox:denie Location permission");
      PermissionDialogs.showPermissionDeniedDialog();
    }
  }

  /**
   * The presenter is created and the saved user info restored before super.onCreate; the "user"
   * key matches the one written in onSaveInstanceState.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    presenter = new RunMainPresenter(this);
    setPresenter(presenter);
    if (savedInstanceState != null && savedInstanceState.containsKey("user")) {
      RunningUserInfo userInfoData = savedInstanceState.getParcelable("user");
      UserManager.setUserInfo(getContext(), userInfoData);
    }
    super.onCreate(savedInstanceState);
    // Map privacy consent is recorded here in onCreate, ahead of RunMapHelper.init in
    // onViewCreated.
    MapsInitializer.updatePrivacyShow(getContext(), true, true);
    MapsInitializer.updatePrivacyAgree(getContext(), true);

    // Starts the presenter's requests; home totals are requested again from initViews.
    presenter.loadData();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View root = super.onCreateView(inflater, container, savedInstanceState);

    return root;
  }

  /**
   * Clears isBusy, releases the presenter and stops the looping animation started in initViews.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    isBusy = false;
    presenter.onDestory();

    if (runAnimation != null) {
      runAnimation.stop();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Views are bound before RunMapHelper.init and before the delayed check. The check runs 1000 ms
   * later and tests again that the activity is alive, because the screen may have closed in the
   * meantime.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    StatusBarUtils.setTransparent(getLifecycleActivity());
    StatusBarUtils.setStatusBarTextDark(getLifecycleActivity(), true);

    initViews(savedInstanceState);
    RunMapHelper.init(getContext());
    // 体重为空时提示用户录入体重，否则检查计步权限
    ActivityStack.getInstance().postDelayed(
        () -> {
          if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
          }
          float weight = UserManager.getUserInfo().getWeight();
          Timber.e("devfox:showNoWeightDialog oncreate！"+weight);
          // A zero weight asks for a weight, except for user id 199999999, which goes to the step
          // check as a non-zero weight does; that check runs only where StepCountCheckUtil reports
          // step counting available.
          if (weight == 0) {
            if(UserManager.getUserInfo().getUserId() == 199999999){
                if(StepCountCheckUtil.Companion.isStepCountAvailable(getContext().getApplicationContext())){
                    checkStepCountPermission();
                }
            }else{
                showNoWeightDialog();
            }

          }else{
              if(StepCountCheckUtil.Companion.isStepCountAvailable(getContext().getApplicationContext())){
                  checkStepCountPermission();
              }

          }
        },
        1000);
  }
    /**
     * From API 29 (Q) on, step counting needs the ACTIVITY_RECOGNITION runtime permission; below
     * that the step service starts at once by event. Without a step-count sensor the request is
     * skipped and only logged, and when the permission is already granted this method posts
     * nothing.
     */
    @SuppressLint("CheckResult")
    private void checkStepCountPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 检测权限
            PermissionHelper mHelper = new PermissionHelper(this);
            boolean isGranted =  mHelper.isGranted(Manifest.permission.ACTIVITY_RECOGNITION) ;
            if(!isGranted){
                // 判断是否支持计步传感器
                if(StepSensorHelper.Companion.isSupportStepCountSensor(getContext())){
                    // 申请权限
                    Timber.e("devfox:isSupportStepCountSensor ACTIVITY_RECOGNITION error!!！"+isGranted);
                    PermissionDialogs.showPermissionDescDialog(getChildFragmentManager(),R.string.permission_step_running_desc, ()->requestActivityRecognition());
                }else{
                    Timber.e("devfox:isSupportStepCountSensor error！not start StepSerivce！！！！！");
                }
            }
        }else{
            // 直接走计步器
            EventBus.getDefault().post(new RunningEventBusIds.StartStepServiceEvent());
        }
    }
  /**
   * A grant starts the step service through the same event used on older versions; a denial that
   * still allows a rationale is ignored, and a permanent one shows the denied dialog.
   */
  private void requestActivityRecognition(){
      new PermissionHelper(this).requestEach(Manifest.permission.ACTIVITY_RECOGNITION).subscribe(permissionResult -> {
          if(permissionResult.granted){
              Timber.e("devfox:isSupportStepCountSensor ACTIVITY_RECOGNITION 权限给予!!！");
              // 直接走计步器
              EventBus.getDefault().post(new RunningEventBusIds.StartStepServiceEvent());
          }else if(permissionResult.shouldShowRequestPermissionRationale){
              //do nothing
          }else{
              PermissionDialogs.showPermissionDeniedDialog();
          }
      });
  }

  /**
   * Caches binding views into the fields read by the presenter callbacks, sets the number typeface
   * on the distance label, requests home data and starts the running animation.
   */
  private void initViews(Bundle savedInstanceState) {
    allInfoLayout = getBinding().runAllInfoLayout;
    mainControlLayout = getBinding().runMainControl;
    distanceText = getBinding().runDistance;
    preImage = getBinding().runPreImg;
    afterImage = getBinding().runAfterImg;

    activityLayout = getBinding().activityLayout;
    activityImage = getBinding().activityImg;
    activityCloseImage = getBinding().activityCloseImg;
    activityText = getBinding().activityText;
    articleList = getBinding().articleRv;

    runAnimation = getBinding().runImg;
    articleTitle = getBinding().articleTitle;

    showAllInfoLayout();

    Typeface typeface3 = FontUtils.getNumberTypeface(getContext());
    distanceText.setTypeface(typeface3);

    presenter.getHomeData();

    runAnimation.setComposition(PAGFile.Load(getContext().getAssets(), "pag/running_man.pag"));
    runAnimation.setRepeatCount(-1);
    runAnimation.play();

    // All six controls share onClick, which picks a branch by view id.
    getBinding().runSetTargetLayout.setOnClickListener(this);
    getBinding().runMainGohistory.setOnClickListener(this);
    getBinding().runMainControl.setOnClickListener(this);
    getBinding().runSetSettingLayout.setOnClickListener(this);
    getBinding().runPreImg.setOnClickListener(this);
    getBinding().runAfterImg.setOnClickListener(this);
  }

  /**
   * Writes the current user info under "user", which onCreate reads back when the fragment is
   * recreated.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("user", UserManager.getUserInfo());
  }

  @Override
  public void showToast(String msg) {
    super.showToast(msg);
  }

  /**
   * Only the first advertisement is shown; a null or empty list, or a null first entry, leaves the
   * banner untouched.
   */
  @Override
  public void onAdvertisementLoaded(List<AdvertisementChildBean> list) {
    if (list == null || list.size() == 0) {
      return;
    }
    final AdvertisementChildBean bean = list.get(0);
    if (bean == null) {
      return;
    }

    activityLayout.setVisibility(View.VISIBLE);
    if (bean.getTag() != null) {
      activityText.setText(bean.getTag());
    }

    // Converts 342 dp to pixels for the image request, e.g. 1026 px at a density of 3.
    int width = DensityUtils.dp2px(getLifecycleActivity(), 342.0F);
    activityImage.loadImage(bean.getImgUrl(), width);

    activityCloseImage.setOnClickListener(view -> onActivityCloseClick(view));
    // Both listeners capture this bean, so a later load replaces them with listeners for the new
    // one.
    activityImage.setOnClickListener(view -> onAdvertisementClick(bean, view));
  }

  /**
   * Hides the banner for this screen instance only; nothing is stored, so a later load shows it
   * again.
   */
  @SensorsDataInstrumented
  private void onActivityCloseClick(View view) {
    activityLayout.setVisibility(View.GONE);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Posts the advertisement's link for another component to open, then reports the click to the
   * SensorsData tracker.
   */
  @SensorsDataInstrumented
  private static void onAdvertisementClick(AdvertisementChildBean bean, View view) {
    final LogicEvents.AdvertisementClickEvent advertisementClickEvent = new LogicEvents.AdvertisementClickEvent();
    advertisementClickEvent.setLinkUrl(bean.getLinkUrl());
    EventBus.getDefault().post(advertisementClickEvent);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
