/*
 * Hosts the outer running home screen. On creation it restores a saved user and builds a
 * presenter, and the presenter calls back into the show methods to fill the bound views with home
 * data, articles, the activity banner and courses. A tap on the run control goes through startRun,
 * which either shows a no-network dialog or asks for location permission, and a granted or
 * permanently denied result ends in startRunPage. The isRequesting flag is shared between the
 * click handler and this permission flow so only one request runs at a time. A delayed check after
 * view creation either prompts for weight or sets up step counting.
 */
package com.fenvatia.runningmodule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapsInitializer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.runningmodule.RunningUserInfo;
import com.fenvatia.runningmodule.RunningInitializer;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.runningmodule.activity.run.util.TimeFormatUtil;
import com.fenvatia.haoqing.running.activity.setting.RunSettingActivity;
import com.fenvatia.haoqing.running.activity.setting.premission.RunPremissionActivity;
import com.fenvatia.haoqing.running.activity.target.RunTargetActivity;
import com.fenvatia.runningmodule.bean.RunActivityHomeChildBean;
import com.fenvatia.runningmodule.bean.RunArticleChildBean;
import com.fenvatia.runningmodule.bean.PritaRelHomeChildBean;
import com.fenvatia.runningmodule.bean.RunHomeDataBean;
import com.fenvatia.runningmodule.helper.RunBestRecordStore;
import com.fenvatia.runningmodule.helper.RunMainDataStore;
import com.fenvatia.runningmodule.helper.StepSensorHelper;
import com.fenvatia.runningmodule.net.UserManager;
import com.fenvatia.runningmodule.service.utils.StepUtil;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.haoqing.scale.ScaleEvents;
import com.fenvatia.scale.lib.util.ClickInterceptor;
import com.fenvatia.scale.lib.util.EventCodes;
import app.date.FontUtil;
import app.util2.NetworkUtil;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.permission.PermissionHelper;
import com.fenvatia.scale.permission.PermissionResult;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.base.BaseFragment;
import app.dialog.GpsDialogFragment;
import com.fenvatia.scale.ui.dialog.LocationDialogFragment;
import com.fenvatia.scale.ui.dialog.TwoButtonDialog;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.libpag.PAGFile;
import org.libpag.PAGView;

import timber.log.Timber;

/**
 * 
 * 外层run主页面
 * 
 */
public class RunMainOuterFragment extends BaseFragment implements RunMainContract.RunMainView {

    /**
     * Created in onCreate before super.onCreate and registered with the base class through
     * setPresenter; onDestroy tells it to clean up.
     */
    private RunMainPresenter presenter;

    /**
     * Holds the last data passed to showHomeData, stored only after the activity check there
     * passes.
     */
    private RunHomeDataBean homeData;
    @BindView(R.id.run_all_info_layout)
    ConstraintLayout allInfolayout;

    @BindView(R.id.run_main_control)
    RelativeLayout controllayout;

    @BindView(R.id.run_distance)
    TextView mRunDistanceTv;

    @BindView(R.id.runPreImg)
    ImageView runPreImg;

    @BindView(R.id.runAfterImg)
    ImageView runAfterImg;

    @BindView(R.id.activityLayout)
    ConstraintLayout activityLayout;

    @BindView(R.id.activityImg)
    ImageDraweeView activityImg;

    @BindView(R.id.activityCloseImg)
    ImageView activityCloseImg;

    @BindView(R.id.activityText)
    TextView activityTv;

    @BindView(R.id.articleRv)
    RecyclerView articleRv;

    @BindView(R.id.runImg)
    PAGView runImg;

    @BindView(R.id.articleTitle)
    TextView articleTitle;

    /**
     * Rebuilt on every startRun for the current top activity, and requestLocation uses it, so
     * requestLocation must run only after startRun has set it.
     */
    private PermissionHelper permissionHelper;

    /**
     * Set before startRun() so repeated taps cannot start overlapping location requests. It is
     * cleared in onComplete of the request, when startRun() returns early, and in onDestroy.
     */
    private boolean isRequesting;

    public static RunMainOuterFragment newInstance() {
        return new RunMainOuterFragment();
    }

    /**
     * Asks for fine and coarse location. Each result goes to handlePermissionResult, and
     * completion releases the isRequesting guard that viewClick set.
     */
    private void requestLocation(int requestCode){
        permissionHelper.requestPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(new Observer<PermissionResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PermissionResult permissionResult) {
                        handlePermissionResult(permissionResult);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Releasing the guard here lets the next tap on the run control start a
                        // new request.
                        isRequesting=false;
                    }
                });
    }

    @Override
    public void showAllInfo() {
        // The view is null when it is not bound, so the call is skipped instead of throwing.
        if (allInfolayout != null) {
            allInfolayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showActivity(List<RunActivityHomeChildBean> activityLists) {
        // Null or empty lists leave the banner as it is; only the first entry is ever shown.
        if(activityLists==null||activityLists.size()==0)
            return;

        RunActivityHomeChildBean bean=activityLists.get(0);
        if(bean==null)
            return;
        activityLayout.setVisibility(View.VISIBLE);

        // A null tag keeps whatever text the layout already has.
        if(bean.getTag()!=null)
            activityTv.setText(bean.getTag());


        // The second argument is 342 dp converted to pixels for the current screen density.
        activityImg.loadImage(bean.getImgUrl(), DensityUtil.dip2px(getActivity(),342f));

        // Closing only hides the banner in this view; nothing is stored, so the next showActivity
        // call shows it again.
        activityCloseImg.setOnClickListener(v -> {
            activityLayout.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The link is handed off over EventBus as a LinkEvent for a subscriber to open.
        activityImg.setOnClickListener(v -> {
            ScaleEvents.LinkEvent event=new ScaleEvents.LinkEvent();
            event.setLinkUrl(bean.getLinkUrl());
            EventBus.getDefault().post(event);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public Context getContext() {
        // Returns the application context of the host activity. When the fragment is detached,
        // getActivity is null and requireNonNull throws, so the context from UserManager is used
        // instead; callers never receive the activity itself.
        Context context;
        try {
            context=Objects.requireNonNull(getActivity()).getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
            context= UserManager.getAppContext();
        }

        return context;
    }

    @Override
    public void showArticles(List<RunArticleChildBean> articleChildBeans) {
        // With no articles the heading is hidden and the list is left unchanged.
        if(articleChildBeans==null||articleChildBeans.size()==0)
        {
            articleTitle.setVisibility(View.GONE);
            return;
        }
        else
            articleTitle.setVisibility(View.VISIBLE);

        // A fresh adapter and layout manager are set on every call, replacing any earlier list.
        BaseQuickAdapter<RunArticleChildBean, BaseViewHolder> adapter=new RunMainArticleAdapter();
        articleRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        articleRv.setAdapter(adapter);

        adapter.c(articleChildBeans);
    }


    /**
     * Entry point of the run flow. The caller sets isRequesting first, and each early return here
     * clears it, because no permission request will follow to clear it later.
     */
    public void startRun(int requestCode) {

        // Only a YmBasicActivity on top can host the dialog and the permission request; anything
        // else, including no activity, ends the attempt.
        if(!(ActivityStack.getInstance().getTopActivity() instanceof YmBasicActivity)) {
            isRequesting=false;
            return;
        }

        YmBasicActivity topActivity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            isRequesting=false;
            return;

        }
        permissionHelper = new PermissionHelper(topActivity);

        // Without a network the dialog is shown first, and the location request follows after it
        // is dismissed. With a network the request starts at once.
        if(!NetworkUtil.isNetworkAvailable(getContext()))
        {
            // If isStateEnable reports false, the attempt ends without showing the dialog.
            if(!topActivity.isStateEnable()) {
                isRequesting=false;
                return;
            }
            showGpsDialog(topActivity, requestCode);

        }else {
            requestLocation(requestCode);
        }


    }

    /**
     * Called after location permission is granted, or after the permanent-denial dialog closes.
     */
    public  void startRunPage(){

        int userId=UserManager.getCurrentUser().getUserId();

       // The device name is stored per user id. An empty value sends the user to the permission
       // screen instead of the run page.
       String deviceName= RunMainDataStore.Companion.getDeviceName(getContext(),userId);

        if(StringUtils.isEmpty(deviceName))
            RunPremissionActivity.to(getActivity());
        else{

            // The refresh event is posted before the run page is opened.
            EventBus.getDefault().post(new RunningEventBusIds.RefreshRunEvent());

        RunningPageActivity.toActivity(getActivity(), 0, -1);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and registered before super.onCreate. A saved user is written
        // back to UserManager before presenter.init or anything later reads the current user.
        presenter = new RunMainPresenter(this);
        setPresenter(presenter);

        // This key matches the one written in onSaveInstanceState, so the user is restored when
        // the fragment is recreated from saved state.
        if (savedInstanceState != null && savedInstanceState.containsKey("user")) {
            RunningUserInfo userInfo = savedInstanceState.getParcelable("user");
            UserManager.saveUser(getContext(), userInfo);
        }

        super.onCreate(savedInstanceState);
        // The map SDK privacy flags are set to shown and agreed before presenter.init runs.
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);

        presenter.init();

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mainView and reused when the view is created again, but
        // binding, the status bar setup and initView run every time.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.run_main_outer_fragment, container, false);
        }
        bindButterknife(mainView);
        StatusBarUtil.setTranslucentStatus(getActivity());
        StatusBarUtil.setStatusTextDark(getActivity(), true);
        initView(savedInstanceState);

        RunningInitializer.init(getContext());

        // Runs one second later on the ActivityStack handler. If the activity is gone or finishing
        // by then, nothing happens.
        ActivityStack.getInstance().postDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }


            //当前体重为0代表未输入过体重,需提示跳转至录入体重
            float weight =UserManager.getCurrentUser().getWeight();


            Timber.d("jdoe:showNoWeightDialog oncreate！" +weight, new Object[0]);


            // A weight of 0 opens the weight dialog, except for user id 199999999, which only gets
            // the step check. Any other weight goes straight to the step check.
            if(weight==0){
                if(UserManager.getCurrentUser().getUserId()==199999999)
                {
                    //游客不弹出体重提示
                    if(StepUtil.Companion.isSupportStep(getContext().getApplicationContext())) {
                        //根据版本判断是否需要权限，和用户是否给予了权限
                        checkStepPermission();
                    }
                    return;
                }
                showNoWeightDialog();
            }
            else{

                if(StepUtil.Companion.isSupportStep(getContext().getApplicationContext())) {
                    //根据版本判断是否需要权限，和用户是否给予了权限
                    checkStepPermission();

                }
            }
        }, 1000);





        return mainView;
    }

    @SuppressLint("CheckResult")
    private void checkStepPermission() {
        // From Android 10 (API 29), ACTIVITY_RECOGNITION must be granted at runtime before step
        // counting. Older versions start the step service right away by posting StepServiceEvent.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q)
        {
            boolean granted=  new PermissionHelper(RunMainOuterFragment.this).hasPermission("android.permission.ACTIVITY_RECOGNITION");
            if(!granted) {
                // Without a step count sensor, the permission is not asked for and the step
                // service is not started.
                if (!StepSensorHelper.Companion.isSupportStepCountSensor(getContext())) {
                    Timber.e("jdoe:isSupportStepCountSensor error！not start StepSerivce！！！！！");
                    return;
                }
                Timber.e("jdoe:isSupportStepCountSensor ACTIVITY_RECOGNITION error!!！" + granted, new Object[0]);

                // A new helper makes the request. Only a granted result posts StepServiceEvent; a
                // denial just ends the flow.
                new PermissionHelper(RunMainOuterFragment.this).requestPermissions("android.permission.ACTIVITY_RECOGNITION").subscribe(new Consumer<PermissionResult>() {
                    @Override
                    public void accept(PermissionResult permissionResult) throws Exception {

                        if (permissionResult.granted) {
                            Timber.d("jdoe:isSupportStepCountSensor ACTIVITY_RECOGNITION 权限给予!!！", new Object[0]);
                            EventBus.getDefault().post(new RunningEventBusIds.StepServiceEvent());

                        }
                    }
                });
            }
        }
        else {
            EventBus.getDefault().post(new RunningEventBusIds.StepServiceEvent());
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the guard so no pending flag outlives the fragment.
        isRequesting=false;
        presenter.onDestory();
        // runImg may already be null after unbinding, hence the check before stopping the looping
        // animation.
        if(runImg!=null)
        {
            runImg.stop();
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

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current user so onCreate can restore it under the same key.
        outState.putParcelable("user", UserManager.getCurrentUser());
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showNoWeightDialog() {
        final TwoButtonDialog dialog = new TwoButtonDialog(getActivity(),
                getString(R.string.running_noweight_dialog_message));
        // Not cancelable, so the dialog can only be closed through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setPositiveButton(getString(R.string.run_sure_quick),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        dialog.dismiss();
                        // Posting WeightEvent hands weight entry off to whatever subscribes to it.
                        EventBus.getDefault().post(new EventCodes.WeightEvent(100));
                        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                    }
                })
                .setNegativeButton(getString(R.string.run_sure_after),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog1, int i) {
                                dialog.dismiss();
                                UserManager.getCurrentUser().setWeight(60);//体重默认改为60
                                SensorsDataAutoTrackHelper.trackDialog(dialog1, i);
                            }
                        })
                .show();
    }


    /**
     * All four views reach this method through the generated binding. ClickUtils.isFastClick drops
     * a repeated tap on the same view id.
     */
    @OnClick({R.id.run_main_gohistory, R.id.run_set_target_layout,R.id.run_main_control,R.id.run_set_setting_layout})
    public void viewClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.run_set_target_layout) { //目标弹出
            // For user id 199999999, the login-confirm interceptor's onIntercepted does nothing,
            // so the tap ends at check and the target screen is not opened.
            if(UserManager.getCurrentUser().getUserId()==199999999) {
                ClickInterceptor interceptor = new ClickInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onIntercepted(View v) {
                    }
                };
                interceptor.check(null);
                return;
            }
            RunTargetActivity.toActivity(getActivity());
        }else if (v.getId() == R.id.run_main_gohistory) { //跑步历史
            // The same login-confirm interception as for the target screen applies to history for
            // user id 199999999.
            if(UserManager.getCurrentUser().getUserId()==199999999) {
                ClickInterceptor interceptor = new ClickInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onIntercepted(View v) {
                    }
                };
                interceptor.check(null);
            }else{
                Activity topActivity= ActivityStack.getInstance().getTopActivity();
                if(topActivity!=null)
                {
                    Intent intent=new Intent();
                    // The statistics screen is started by its class name with sportType set to
                    // running, so this class holds no direct reference to it.
                    intent.setClassName(topActivity,"com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportActivity");
                    intent.putExtra("sportType","running");
                    topActivity.startActivity(intent);
                }
            }
        }else if (v.getId() == R.id.run_main_control) {

            // For user id 199999999 the run starts only from the warning interceptor's
            // onIntercepted; other users start directly. Both paths check and set isRequesting
            // first, so a second tap during a pending request is ignored.
            if(UserManager.getCurrentUser().getUserId()==199999999) {
                ClickInterceptor interceptor = new ClickInterceptor(VisitorInterceptType.WARNING_INTERCEPT) {
                    @Override
                    public void onIntercepted(View v) {
                        if(isRequesting)
                            return;
                        isRequesting=true;
                       // Request code 200 is passed on to showGpsDialog and requestLocation.
                       startRun(200);
                    }
                };
                interceptor.check(null);
            }
        else {
                if(isRequesting)
                    return;
                isRequesting=true;
               startRun(200);
            }

        }
        else if (v.getId() == R.id.run_set_setting_layout) { //设置
            RunSettingActivity.toActivity(getActivity());
        }

    }

    private void handlePermissionResult(PermissionResult permissionResult) {
        // A granted result goes straight to the run page. A denial that can still be asked again
        // only logs, leaving the user on this screen. A permanent denial shows the location
        // dialog, and the run page still opens once that dialog closes.
        if (permissionResult.granted) { // 用户已授予权限
            startRunPage();
        } else {
            if (permissionResult.shouldShowRationale) { // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    Timber.d("jdoe:shouldShowRequestPermissionRationale", new Object[0]);
            } else { // 用户拒绝了该权限，并且选中『不再询问』
                Timber.d("jdoe:denie Location permission", new Object[0]);
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                LocationDialogFragment locationDialog = new LocationDialogFragment();
                // The top activity is cast to FragmentActivity so its fragment manager can host
                // the dialog.
                locationDialog.show(((FragmentActivity) topActivity).getSupportFragmentManager(), "LocationDialogFragment");
                locationDialog.setCancelable(false);
                locationDialog.setOnDismissListener(() -> {
                    Timber.d("jdoe:location desc dialog dismiss", new Object[0]);
                    startRunPage();
                });
            }
        }
    }


    @Override
    public void showToast(String message) {
        super.showToast(message);
    }


    @Override
    public void showCourses(List<PritaRelHomeChildBean> courseChildBeans) {

        // With fewer than two courses, neither image gets a listener. The first course goes to
        // runPreImg, the second to runAfterImg, and any further entries are ignored.
        if(courseChildBeans==null||courseChildBeans.size()<2)
            return;
        PritaRelHomeChildBean childBean1=courseChildBeans.get(0);
        PritaRelHomeChildBean childBean2=courseChildBeans.get(1);

        if(runPreImg!=null)
        runPreImg.setOnClickListener(v->{
            // The course number is posted as a CourseEvent for a subscriber to open.
            ScaleEvents.CourseEvent event=new ScaleEvents.CourseEvent();
            event.setCourseNo(childBean1.getCourseNo());
            EventBus.getDefault().post(event);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if(runAfterImg!=null)
        runAfterImg.setOnClickListener(v->{
            ScaleEvents.CourseEvent event=new ScaleEvents.CourseEvent();
            event.setCourseNo(childBean2.getCourseNo());
            EventBus.getDefault().post(event);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Shown when no network is available. After it is dismissed, the location request follows 500
     * ms later on the ActivityStack handler.
     */
    private void showGpsDialog(YmBasicActivity activityBase, int requestCode) {
        GpsDialogFragment mGpsDialogFragment=new GpsDialogFragment();
        mGpsDialogFragment.setShowCancelButton(true);
        mGpsDialogFragment.setMessage(getString(R.string.run_no_open_gps));
        mGpsDialogFragment.show(activityBase.getSupportFragmentManager(), "GpsDialogFragment");
        // With cancel off, back presses and outside taps do not close the dialog.
        mGpsDialogFragment.setCancelable(false);
        mGpsDialogFragment.setOnDismissListener(() -> {
                Timber.d("jdoe:gps dialog dismiss", new Object[0]);

                ActivityStack.getInstance().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        Timber.d("jdoe:request permission", new Object[0]);
                        //延迟执行
                        requestLocation(requestCode);
                    }
                }, 500);



        });

    }


    /**
     * Called from onCreateView after binding, so all bound views exist here. It also starts the
     * home data request through the presenter.
     */
    private void initView(Bundle savedInstanceState) {
        showAllInfo();
        Typeface mFontType=FontUtil.getTypeface(getContext());
        mRunDistanceTv.setTypeface(mFontType);


      presenter.getHomeData();

       // Plays the running figure animation loaded from the bundled assets; onDestroy stops it.
       runImg.setComposition(PAGFile.Load(getContext().getAssets(), "pag/running_man.pag"));

        runImg.setRepeatCount(-1);
        runImg.play();
    }


    @Override
    public void showHomeData(RunHomeDataBean homeData) {

        // A result that arrives after the activity is gone or finishing is dropped before any view
        // is touched.
        if(getActivity()==null||getActivity().isFinishing())
            return;
        this.homeData=homeData;
        // The distance is divided by 1000 and shown with two decimals; for example, 12345 becomes
        // 12.345 before formatting.
        mRunDistanceTv.setText(NumberUtils.format(homeData.getDistance()/1000f, 2));
        TimeFormatUtil.format(homeData.getDuration());

        Timber.d("jdoe:getMaxPace:"+homeData.getMaxPace()+" dinstance:"+homeData.getMaxDistance(), new Object[0]);

        //本地保存数据
        int userId = UserManager.getCurrentUser().getUserId();
        // Best pace, best distance and home path are stored per user id so they stay available
        // locally.
        RunBestRecordStore.Companion.saveMaxPace(getContext(),userId,homeData.getMaxPace());
        RunBestRecordStore.Companion.saveMaxDistance(getContext(),userId,homeData.getMaxDistance());
        RunMainDataStore.Companion.saveHomePath(getContext(),userId,homeData.getHomePath());
    }

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, RunMainOuterFragment.class));
    }

}
