/*
 * Drives the home card list and the weighing prompts around it. onCreate builds the helpers, loads
 * the current user, registers account listeners and three scale-data handlers, then builds the
 * adapter through reloadCards, which chains loadModuleData and loadProducts. Weight results come
 * in as EventBus events or through saveInputWeight, pass through the WeightSaveCallback built in
 * initData, and go out again as WeightChangeEvent posts that drive tips, health sync and target
 * reminders. After a scale weighing the callback may offer binding through bindDevice and
 * DeviceBindObserver, which reuse view and the stored pending device id and code. onDestroy undoes
 * every registration.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.youzan.AdBean;
import com.fenvatia.haoqing.mall.model.AdModel;
import app.date.DensityUtils;
import com.fenvatia.scale.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import app.device2.DeviceInfoCore;
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinHelper;
import com.fenvatia.scale.lib.util.BodyIndexUtil;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.bean.main.GymCardItem;
import com.fenvatia.scale.logic.bean.main.SummaryCardItem;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.GuideHelper;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.logic.sensors.SensorsConfig;
import com.fenvatia.scale.logic.sensors.SensorsManager;
import com.fenvatia.scale.logic.shealth.ShealthHelper;
import com.fenvatia.scale.logic.shealth.ShealthManager;
import com.fenvatia.scale.scale.api.ble.scale.EnumBleCheckState;
import app.scale.service.ScaleManager;
import com.fenvatia.scale.scale.api.ble.scale.factory.ScaleDataInterceptor;
import com.fenvatia.scale.ui.activity.community.bean.PersonalHomeBean;
import com.fenvatia.scale.ui.activity.community.CommunityApi;
import com.fenvatia.haoqing.fota.FenvatiaFotaActivity;
import com.fenvatia.scale.ui.activity.fota.FirmwareUploader;
import com.fenvatia.haoqing.ui.activity.main.InputWeightActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.main.measure.model.NewUserActivityBean;
import com.fenvatia.scale.ui.activity.main.measure.model.NewUserActivityModel;
import com.fenvatia.scale.ui.activity.main.measure.model.TaskTypeEnum;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.hasmain.FlyweightMainFactory;
import com.fenvatia.haoqing.medal.export.bean.MedalCountBean;
import com.fenvatia.scale.ui.activity.medal.net.MedalApi;
import com.fenvatia.haoqing.ui.activity.medal.utils.MedalSpecialChecker;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDao;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.NewbieDialog;
import com.fenvatia.scale.ui.view.WeightTipDialog;
import com.fenvatia.scale.ui.view.main.imagenumview.NumBitmapCache;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.AnalyticsTracker;
import unnamed.BadgeManager;
import unnamed.BleStateListener;
import unnamed.CardDataLoader;
import unnamed.DataHelper;
import unnamed.DeviceChangeListener;
import unnamed.EventMessages;
import unnamed.FoodEvents;
import logging.Logger;
import unnamed.MedalCountEvent;
import unnamed.ProductListHelper;
import unnamed.ScaleCallback;
import unnamed.UserDataCache;
import unnamed.BleEvents;
import unnamed.AppPreferences;
import unnamed.AppManager;
import unnamed.UserSettings;
import unnamed.WeighingTipHelper;
import unnamed.WeightChartDao;
import unnamed.DeviceManager;
import unnamed.WeightChartDao2;

public class MainListPresenterNew implements MainListContract.Presenter, AccountLogicManager.AccountChangeListener,
        AccountLogicManager.WeightTypeListener {

    public static final String TAG = "MainListPresenterNew";

    /**
     * Replaced by a new instance on every reloadCards and null until the first one, which is why
     * onResume, onPause and onDestroy check it.
     */
    private MainListAdapter mainListAdapter;

    /**
     * Taken from UserManager in initData and replaced in onUserAction. Several methods return
     * early while it is null.
     */
    private UserBase userBase;

    private GuideHelper loginManager;

    /**
     * Created in onCreate before initData and reloadCards. reloadCards, loadModuleData and
     * loadProducts use it without a null check, so they can only run after onCreate.
     */
    private AvatarUtils bannerHelper;

    private WeightChart weightChart;

    /**
     * Persists the weights given to saveInputWeight.
     */
    private UserDataCache inputWeightSaver;

    /**
     * Created lazily by getWeightChart on first use.
     */
    private WeightChartDao2 weightChartDao;

    /**
     * Created and initialised in onCreate and released in onDestroy.
     */
    private ScaleManager scaleManager;

    /**
     * Built in initData. onScaleWeighingCloseRefreshView calls onSaveSuccess for scale weighings,
     * and saveInputWeight calls onSaveFailure for manual entries.
     */
    private WeightSaveCallback weightChangeListener;
    /**
     * Set by onMeasureStart and cleared by the first onMeasureResult after it, so weighing tips
     * show at most once per measurement start.
     */
    private boolean awaitingSelection = false;
    /**
     * Package-visible so that DeviceBindObserver and the naming classes can reach the fragment for
     * dialogs and loading state.
     */
    final MainListFragment view;
    /**
     * Rebuilt by resetModuleIds before each reloadCards. Its size is the insert count reported to
     * the adapter.
     */
    private final List<Integer> moduleIds = new ArrayList<>();
    /**
     * Set true when the input-weight screen is opened and false on its finish event.
     */
    private boolean inputWeightInProgress = false;
    private CardDataLoader cardDataLoader = null;
    /**
     * Device id and code from the last accepted ScaleWeighingCloseEvent. The bind prompt in
     * onSaveSuccess hands them to bindDevice, so they are stored before onSaveSuccess runs.
     */
    private String pendingDeviceId;
    private String pendingDeviceCode;
    /**
     * Static and volatile, so every presenter reads the same flag. When it is true, onSaveSuccess
     * asks whether to bind the device. A successful bind and a user switch both clear it.
     */
    public static volatile boolean bindPromptEnabled = false;
    private final MedalApi medalApi = new MedalApi();

    /**
     * Registers with EventBus at once. Handlers that touch mainListAdapter, bannerHelper or
     * userBase depend on onCreate having already run.
     */
    public MainListPresenterNew(MainListFragment view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    // ── 卡片数据加载 ──────────────────────────────────────────────

    public void loadModuleData() {
        // Uses the id from UserManager, not the userBase field, so it reflects whoever is current
        // when the call is made.
        int userId = UserManager.getInstance().getCurrentUser().getUserId();
        Logger.debug("tubage1", "mMainListAdapter getModuleData userid:....." + userId);
        // Modules load asynchronously. Products are requested only inside this callback, after the
        // adapter holds the modules, because loadProducts looks up the feed card by its index.
        bannerHelper.loadModuleData(userId, modules -> {
            Timber.e("================装载首页卡片 start ");
            mainListAdapter.setModuleData(modules);
            Timber.e("================装载首页卡片 end ");
            loadProducts();
        });
    }

    private void loadProducts() {
        // Also caches the latest chart in weightChart. The product key depends on that chart and
        // on the user.
        WeightChart latestWeight = getWeightChart(userBase.getUserId());
        this.weightChart = latestWeight;
        String action = ProductListHelper.getProductKey(latestWeight, userBase);
        bannerHelper.loadProducts(action, activities -> {
            Timber.e("================装载首页信息流商品 start ");
            // The loaded event says whether any product arrived. It is posted before the empty
            // check, so listeners also hear about empty or failed loads.
            EventBus.getDefault().post(new FoodEvents.ProductLoadedEvent(activities != null && activities.size() > 0));
            if (activities == null || activities.isEmpty()) {
                Timber.e("================装载首页信息流商品 end 没有配置/请求数据失败");
                return;
            }
            int index = mainListAdapter.indexOfModule(99902);
            // An index of 0 is treated like a missing card, so products are inserted only when the
            // feed card sits after the first item.
            if (index > 0) {
                Timber.e("================装载首页信息流商品 end 成功");
                mainListAdapter.insertProducts(index, activities);
            } else {
                Timber.e("================装载首页信息流商品 end 底部卡片不存在");
            }
        });
    }

    // ── 广告 / 弹窗 ──────────────────────────────────────────────

    /**
     * 展示普通首页弹窗广告
     */
    private void showAdPopup() {
        // This runs 1500 ms after initData, so the fragment may already be gone or its activity
        // finishing.
        if (view.isDestroy() || view.getActivity() == null || view.getActivity().isFinishing()) return;
        UserBase user = UserManager.getInstance().getCurrentUser();
        // Only users with both sex and age above zero can see the ad. Other users only get a log
        // line.
        if (user.getSex() > 0 && user.getAge() > 0) {
            AdModel adModel = new AdModel();
            // Ad slot 4 is used both for the already-shown check and for the locally stored ad
            // bean.
            if (!adModel.isShowImageAd(view.getActivity(), 4)) {
                Timber.e("普通首页弹窗广告显示过，不再显示");
                return;
            }
            AdBean adBean = adModel.getLocalAdBean(view.getActivity(), 4);
            if (adBean == null) return;
            // During the first three registration days, shouldSkipAd lets the pending new-user
            // activity popup take priority over this ad.
            if (shouldSkipAd()) {
                Timber.e("需要展示新手活动弹窗，拦截普通首页弹窗广告");
                return;
            }
            Timber.e("新手活动展示过/无需展示，普通首页弹窗广告未显示过，需要显示广告");
            view.showAdDialog(adModel, adBean.getImgurl(), adBean.getLinkurl(),
                    adBean.getType(), adBean.getObjectid(), adBean.getMemo(), false);
            return;
        }
        Timber.e("普通首页弹窗广告，未完善用户信息，新手不展示");
    }

    // ── 数据刷新 ──────────────────────────────────────────────

    private void refreshHomeData() {
        refreshPersonalHome();
        loadNewbieTask(false);
    }

    private void refreshPersonalHome() {
        // Skipped for user id 199999999, the same id that loadNewbieTask skips.
        if (UserManager.getInstance().getCurrentUserId() == 199999999) return;
        new CommunityApi()
                .getPersonalHome("" + UserManager.getInstance().getCurrentUserId())
                .subscribe(new SimpleDisposableObserver<HttpResponse<PersonalHomeBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<PersonalHomeBean> response) {
                        if (response == null || response.getData() == null) return;
                        PersonalHomeBean data = response.getData();
                        // The day count is only ever raised. For example, a local 12 stays 12 when
                        // the server says 10. The moment, follow and fan counts are always
                        // overwritten.
                        if (data.getDayNum() >= UserManager.getInstance().getDayNum()) {
                            UserManager.getInstance().setDayNum(data.getDayNum());
                        }
                        UserManager.getInstance().setMomentCount(data.getMomentCount());
                        UserManager.getInstance().setFollowCount(data.getFollowCount());
                        UserManager.getInstance().setFansCount(data.getFansCount());
                    }
                });
    }

    // ── 新手任务 ──────────────────────────────────────────────

    public void loadNewbieTask(boolean isSwitchNext) {
        // Chooses the newbie entry the view shows: NONE, INTEGRAL (the older points task) or
        // ACTIVITY together with its bean. isSwitchNext is only passed through to the view.
        int userId = UserManager.getInstance().getCurrentUser().getUserId();
        if (userId == 199999999) return;
        if (view == null || view.getContext() == null) return;

        int regDate = AppPreferences.getRegisterDate();
        int todayDate = DateUtils2.toDateNum(new Date());
        // The +1 counts registration day as day 1. A daysBetween of 6 gives regDays 7, which is
        // still inside the 7-day windows below.
        int regDays = DateUtils2.daysBetween(regDate, todayDate) + 1;

        // A registration date later than today gives NONE before any setting is read.
        if (todayDate < regDate) {
            view.showNewbieTask(TaskTypeEnum.NONE, isSwitchNext, null);
            return;
        }

        boolean needShow = AppManager.getInstance().getUserSettings().isShowNewUserActivity(userId);
        Timber.e("新手注册任务 " + userId + " 注册时间：" + regDate + " 当前时间：" + todayDate
                + " 注册天数：" + regDays + " 是否展示新手活动：" + needShow);

        // Users not flagged for the new-user activity get INTEGRAL for regDays up to 7 and NONE
        // after that, without any network call.
        if (!needShow) {
            final TaskTypeEnum taskType = regDays <= 7 ? TaskTypeEnum.INTEGRAL : TaskTypeEnum.NONE;
            view.showNewbieTask(taskType, isSwitchNext, null);
            Timber.e("新手注册任务 旧版积分任务类型 " + taskType);
            return;
        }

        // After day 3 the pending new-user popup flag is cleared. That also stops shouldSkipAd
        // from blocking the home ad.
        if (regDays > 3) {
            AppManager.getInstance().getUserSettings().setNewUserPopupPending(userId, false);
        }
        // After day 20 the flag is dropped for good, so later calls take the unflagged branch
        // above and get NONE.
        if (regDays > 20) {
            AppManager.getInstance().getUserSettings().setShowNewUserActivity(userId, false);
            view.showNewbieTask(TaskTypeEnum.NONE, isSwitchNext, null);
            Timber.e("新手注册任务 注册超过20天 不显示入口");
            return;
        }

        new NewUserActivityModel()
                .loadNewUserActivity()
                .subscribe(new SimpleDisposableObserver<HttpResponse<NewUserActivityBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<NewUserActivityBean> response) {
                        // userId, todayDate, regDays and isSwitchNext are captured from the call,
                        // so a late reply is judged against the day the request was made.
                        if (response.getData() == null || view == null) return;

                        NewUserActivityBean adBean = response.getData();
                        boolean hasJoined = adBean.isJoin();
                        Timber.e("新手注册任务 新版新手活动 是否报名 " + hasJoined + " 广告bean " + adBean);

                        // Joined users keep the activity for 14 days counted from the join date,
                        // with join day as day 1. For example, daysBetween 14 gives joinDays 15
                        // and then NONE. Users who have not joined keep it only within 7 days of
                        // registration. Leaving either window unflags the user.
                        if (hasJoined) {
                            int joinDays = DateUtils2.daysBetween(adBean.joinDateInt(), todayDate) + 1;
                            Timber.e("新手注册任务 新版新手活动已报名 报名天数" + joinDays);
                            if (joinDays <= 14) {
                                view.showNewbieTask(TaskTypeEnum.ACTIVITY, isSwitchNext, adBean);
                            } else {
                                AppManager.getInstance().getUserSettings().setShowNewUserActivity(userId, false);
                                view.showNewbieTask(TaskTypeEnum.NONE, isSwitchNext, null);
                            }
                        } else {
                            Timber.e("新手注册任务 新版新手活动未报名 注册天数" + regDays);
                            if (regDays <= 7) {
                                view.showNewbieTask(TaskTypeEnum.ACTIVITY, isSwitchNext, adBean);
                            } else {
                                AppManager.getInstance().getUserSettings().setShowNewUserActivity(userId, false);
                                view.showNewbieTask(TaskTypeEnum.NONE, isSwitchNext, null);
                            }
                        }
                    }
                });
    }

    private void checkReminderDialog() {
        // Runs on every resume. Nothing happens without a view, activity, userBase and at least
        // one saved weight record.
        if (view == null || view.getContext() == null || view.getActivity() == null || userBase == null)
            return;

        UserSettings settings = AppManager.getInstance().getUserSettings();

        WeightInfo weightInfo = new WeightChartDao2(view.getContext()).queryLatestWeightInfo(userBase.getUserId());
        if (weightInfo == null) {
            return;
        }
        // The wait before reminding depends on whether any device is bound: 7 with a bound device,
        // 14 without.
        boolean hasDevice = GalteLinHelper.DeviceTypeChecker.getBoundDevices().size() > 0;

        int elapsedDays = (DateUtils2.toDateNum(new Date()) - DateUtils2.toDateNum(weightInfo.getCreateTime())) / 86400;
        if (hasDevice && elapsedDays >= 7) {
            // Each branch marks the target tip as pending, so the next checkTargetTips run can
            // show its dialog, and then tries the one-time newbie dialog with the matching device
            // flag.
            settings.setTargetTipPending(userBase.getUserId(), true);
            showNewbieDialog(true);
        }
        if (!hasDevice && elapsedDays >= 14) {
            settings.setTargetTipPending(userBase.getUserId(), true);
            showNewbieDialog(false);
        }
    }

    private void showNewbieDialog(boolean hasDeviceButUnweighted) {
        if (view == null || view.getActivity() == null || userBase == null) {
            return;
        }

        // 判断此用户是否已经显示过，显示过不再显示
        if (AppManager.getInstance().getUserSettings().isNewbieDialogShown(userBase.getUserId())) {
            return;
        }

        NewbieDialog dialog = new NewbieDialog(view.getActivity());
        // The shown flag and its timestamp are written only when the dialog really shows, so a
        // finishing activity leaves room for a later try.
        if (!view.getActivity().isFinishing()) {
            AppManager.getInstance().getUserSettings().setNewbieDialogShown(userBase.getUserId(), true, System.currentTimeMillis());
            dialog.show();
            dialog.setHasDevice(hasDeviceButUnweighted);
        }
    }

    private void checkTargetTips() {
        if (view == null || view.getActivity() == null || userBase == null) return;

        // The DAO is queried with the current user id and 2. The first two results are treated as
        // the later and the earlier weighing.
        WeightChartDao dao = new WeightChartDao(view.getActivity(), 17,
                new Object[]{UserManager.getInstance().getCurrentUserId(), 2});
        List<WeightChart> chartList = dao.query(WeightChart.class);
        WeightChart laterWeightChart;
        WeightChart earlyWeightChart;

        if (chartList == null || chartList.size() < 2) {
            return;
        }
        if (chartList.get(1) != null && chartList.get(0) != null) {
            laterWeightChart = chartList.get(0);
            earlyWeightChart = chartList.get(1);
        } else {
            return;
        }

        UserSettings settings = AppManager.getInstance().getUserSettings();
        // Runs only while checkReminderDialog's pending flag is set. The flag is cleared before
        // any weight test, so a check that shows nothing still uses it up.
        if (!settings.isTargetTipPending(userBase.getUserId())) {
            return;
        }

        settings.setTargetTipPending(userBase.getUserId(), false);

        NewTargetBean targetBean = new NewTargetDao(MainApplication.mContext, 0,
                new Object[]{UserManager.getInstance().getCurrentUserId()}).queryLast(NewTargetBean.class);

        // With no target, or with a target whose status is not 0, a tip needs BMI above 24 and
        // either a rise of at least 1.0 (isAdd) or a change between -0.5 and 0 (isFlat). For
        // example, 70.0 after 69.0 is isAdd, 69.8 after 70.0 is flat, and 70.5 after 70.0 shows
        // nothing.
        if (targetBean == null || (targetBean != null && targetBean.getStatus() != 0)) {
            if (laterWeightChart.getBmi() <= 24) {
                return;
            }
            boolean isAdd = laterWeightChart.getWeight() - earlyWeightChart.getWeight() >= 1.0f;
            boolean isFlat =
                    laterWeightChart.getWeight() - earlyWeightChart.getWeight() >= -0.5 && laterWeightChart.getWeight() - earlyWeightChart.getWeight() <= 0;
            if (isAdd || isFlat) {
                FragmentActivity mContext = view.getActivity();
                WeightTipDialog dialog = new WeightTipDialog(mContext);
                dialog.setTipType(false, isAdd);
                if (!view.getActivity().isFinishing()) {
                    dialog.show();
                }
            }
            return;
        }

        // A target with status 0 warns only when targetType is 1, and uses the lower threshold of
        // a 0.5 rise. It passes true for both tip flags, where the branch above passes false and
        // isAdd.
        if (targetBean == null || targetBean.getTargetType() != 1) {
            return;
        }

        // 体重增长0.5以上时提醒
        boolean isAdd = laterWeightChart.getWeight() - earlyWeightChart.getWeight() >= 0.5;
        if (isAdd) {
            FragmentActivity mContext = view.getActivity();
            WeightTipDialog dialog = new WeightTipDialog(mContext);
            dialog.setTipType(true, true);
            if (!view.getActivity().isFinishing()) {
                dialog.show();
            }
        }

    }

    // ── 体重保存 ──────────────────────────────────────────────

    public void saveInputWeight(WeightInfo weightInfo, int origin, boolean isAutoConnected) {
        // A null weightInfo skips the device check and the BMR step and goes straight to saving.
        if (weightInfo != null) {
            float weight = weightInfo.getWeight();
            // With a device selected in UserManager, the method returns here, so nothing is saved
            // or posted.
            if (UserManager.getInstance().getSelectedDevice() != null) {
                return;
            }
            // BMR is computed from this weight together with the user's height, age and sex before
            // the record is stored.
            weightInfo.setBmr(NumberUtils.calculateBmr(weight, userBase.getHeight(), userBase.getAge(), userBase.getSex()));
        }
        try {
            // checkTargetTips runs as the save callback. A SQLException is logged, and the
            // events below are then skipped.
            inputWeightSaver.saveWeight(weightInfo, true, isAutoConnected, origin != 1024, () -> {
                checkTargetTips();
                return null;
            });
        } catch (SQLException e) {
            Logger.e(TAG, "save inputWeight fail " + e.getMessage());
            return;
        }

        // Origins 998 and 1024 skip the manual-input handling (event, data refresh and toast).
        // 1024 also passes false as the fourth saveWeight flag.
        if (origin != 998 && origin != 1024) {
            weightChangeListener.onSaveFailure(weightInfo.entityToWeightChart());
        }

        AnalyticsTracker.onEvent("c_home_setweight_succ");
        // Only origin 100 posts the InputWeight event carrying the weight. The analytics event
        // above fires for every origin that reaches this point.
        if (origin == 100) {
            EventBus.getDefault().post(new EmsEventBusIds.InputWeight(weightInfo.getWeight()));
        }
    }

    public void setInputWeightInProgress(boolean inProgress) {
        inputWeightInProgress = inProgress;
    }

    // ── 卡片操作 ──────────────────────────────────────────────

    public void refreshGymItem() {
        // Notifies only the first GymCardItem found. The list is scanned again on each call.
        for (int i = 0; i < mainListAdapter.getItems().size(); i++) {
            if (mainListAdapter.getItems().get(i) instanceof GymCardItem) {
                mainListAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public void refreshTipsItem() {
        for (int i = 0; i < mainListAdapter.getItems().size(); i++) {
            if (mainListAdapter.getItems().get(i) instanceof SummaryCardItem) {
                mainListAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    // ── 生命周期 ──────────────────────────────────────────────

    @Override
    public void onCreate() {
        TipsManagerInstance.INSTANCE.enableYouzanNoScaleTips(false, null);

        // Order matters here. bannerHelper must exist before initData and reloadCards, and
        // initData sets userBase and weightChangeListener, which later steps and events read.
        bannerHelper = new AvatarUtils(view.getContext());
        initData();
        reloadCards();
        refreshHomeData();
        requestDeviceGroup();

        if (view != null && view.getContext() != null) {
            SensorsConfig.setScreenSize(DensityUtils.getScreenSize(view.getContext()));
        }

        UserBase user = UserManager.getInstance().getCurrentUser();
        // The guide helper is created only when there is a user whose registerType is not 9.
        // onDestroy releases it only if it was created.
        if (user != null && user.getRegisterType() != 9) {
            loginManager = new GuideHelper(view.getActivity());
        }

        // ScaleManager is given the application context, not the fragment's.
        scaleManager = new ScaleManager(MainApplication.mContext);
        scaleManager.init();

        // These are the field instances declared below. onDestroy unregisters the same objects.
        ScaleDataInterceptor.Companion.getInstance().registerHandler(scaleCallback);
        ScaleDataInterceptor.Companion.getInstance().registerHandler(deviceChangeListener);
        ScaleDataInterceptor.Companion.getInstance().registerHandler(bleStateListener);
    }

    private void requestDeviceGroup() {
        // Fetches product groups. The outcome is only logged, and nothing here reads the result.
        DeviceInfoCore.getSharedCommonHttpModel().fetchProductGroups().subscribe(new Observer<Boolean>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG, "请求设备分组异常 ：" + e.getMessage());
            }

            @Override
            public void onNext(Boolean success) {
                Logger.e(TAG, "请求设备分组结果 ：" + success);
            }
        });
    }

    @Override
    public void onResume() {
        if (mainListAdapter != null) {
            // Visibility to the user is set only when the fragment reports isVisible, while active
            // is always set. onPause clears both.
            if (view.isVisible) {
                mainListAdapter.setVisibleToUser(true);
            }
            mainListAdapter.setActive(true);
        }

        // Medal count, login streak and the reminder dialog are checked again on every resume.
        fetchMedalCount();
        MedalSpecialChecker.instance.checkLoginStreak();
        checkReminderDialog();
    }

    @Override
    public void onPause() {
        if (mainListAdapter != null) {
            mainListAdapter.setVisibleToUser(false);
            mainListAdapter.setActive(false);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes what the constructor, initData and onCreate registered, so a discarded presenter
        // stops getting scale data, account callbacks and events.
        ScaleDataInterceptor.Companion.getInstance().unregisterHandler(scaleCallback);
        ScaleDataInterceptor.Companion.getInstance().unregisterHandler(deviceChangeListener);
        ScaleDataInterceptor.Companion.getInstance().unregisterHandler(bleStateListener);
        if (scaleManager != null) {
            scaleManager.release();
        }
        AccountLogicManager.getInstance().removeAccountChangeListener(this);
        AccountLogicManager.getInstance().removeWeightTypeListener(this);
        NumBitmapCache.getInstance().clear();
        BadgeManager.getInstance().clear(255);
        if (loginManager != null) {
            loginManager.release();
        }
        EventBus.getDefault().unregister(this);
        if (mainListAdapter != null) {
            mainListAdapter.clear();
        }
        FlyweightMainFactory.INSTANCE.cleanMap();
    }

    // ── EventBus 订阅 ──────────────────────────────────────────────

    @Subscribe
    public void onClickInputWeight(BodyIndexUtil.CodeEvent event) {
        // Opens the input screen on the current top activity, not the fragment's, and skips when
        // there is none or it is finishing.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) return;
        InputWeightActivity.to(activity, event.getOrigin());
        setInputWeightInProgress(true);
    }

    @Subscribe
    public void onClickInputWeightFinish(EventMessages.InputWeightFinishEvent event) {
        setInputWeightInProgress(false);
    }

    @Subscribe
    public void onClickInputWeightSucc(EventMessages.InputWeightSuccessEvent event) {
        // Events without a weight are dropped here, before saveInputWeight.
        if (event.getWeightInfo() != null) {
            saveInputWeight(event.getWeightInfo(), event.getOrigin(), event.isAutoConnected());
        }
    }

    // ── User event subscriptions ──────────────────────────────────

    @Override
    public void onUserAction(UserBase userBase, AccountLogicManager.USER_ACTION_TYPE type) {
        // Only these four action types matter, and only for the current user.
        if (type == AccountLogicManager.USER_ACTION_TYPE.RESET ||
                type == AccountLogicManager.USER_ACTION_TYPE.ADD ||
                type == AccountLogicManager.USER_ACTION_TYPE.DELETE_WEIGHT_DATA ||
                type == AccountLogicManager.USER_ACTION_TYPE.RESETDATA) {
            if (userBase.getUserId() != UserManager.getInstance().getCurrentUser().getUserId()) return;
            ActivityStack.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The previous id and height are read before userBase is replaced. Cards
                    // reload when the user changed or the old height was 0, which includes the
                    // first call, when userBase was null and both default to 0. The same id going
                    // from height 170 to 172 keeps the cards.
                    int lastUserId = MainListPresenterNew.this.userBase == null ?
                            0 : MainListPresenterNew.this.userBase.getUserId();
                    int lastHeight = MainListPresenterNew.this.userBase == null ?
                            0 : MainListPresenterNew.this.userBase.getHeight();
                    MainListPresenterNew.this.userBase = userBase;
                    if (lastUserId != userBase.getUserId() || lastHeight == 0) {
                        MainListPresenterNew.this.reloadCards();
                    }
                }
            });
        }
    }

    @Override
    public void onWeightTypeChanged(WeightType weightType) {
    }

    @Override
    public void onTipsRefresh(boolean isTourist) {
        TipsManagerInstance.INSTANCE.notifyTips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleWeighingCloseRefreshView(EventMessages.ScaleWeighingCloseEvent event) {
        WeightChart weightChart = event.getWeightChart();
        if (weightChart == null) return;
        UserBase user = UserManager.getInstance().getCurrentUser();
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // && binds tighter than ||. The event is accepted when the main activity is on top, or
        // when any top activity exists and the current user has pUId 0, is not id 199999999 and
        // owns the chart.
        if (topActivity != null && (topActivity.getClass().getSimpleName().contains("NewMainActivity") ||
                user.getPUId() == 0 && user.getUserId() != 199999999
                        && weightChart.getUserId() == user.getUserId())) {
            // The pending id and code are stored before onSaveSuccess because its bind prompt
            // reads them.
            this.pendingDeviceId = event.getDeviceId();
            this.pendingDeviceCode = event.getDeviceCode();
            weightChangeListener.onSaveSuccess(event.getWeightChart(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightChangeEvent(EventMessages.WeightChangeEvent event) {
        handleWeightTips(event);
        // Sync runs only for weighed, manual or data-changed events, while ShealthManager is
        // connected with sync on, for a user whose pUId is 0, and when a chart is present. The
        // single record is wrapped in a one-element list.
        if ((event.isScaleWeighed() || event.isManualInput() || event.isDataChanged()) &&
                ShealthManager.isConnected() &&
                ShealthManager.isSyncEnabled() &&
                userBase.getPUId() == 0 &&
                event.getWeightChart() != null) {
            WeightInfo weightInfo = event.getWeightChart().toWeightInfo();
            if (weightInfo != null) {
                List<WeightInfo> list = new ArrayList<>();
                list.add(weightInfo);
                ShealthHelper.syncWeights(1, list);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleWeighedRefreshTarget(EventMessages.ScaleWeighedEvent event) {
        // Each scale weighing gives checkTargetTips a chance to use a pending tip flag.
        checkTargetTips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTargetUpgrade(EventMessages.NewTargetUpgradeEvent event) {
        Logger.debug("wenny", "main onNewTargetUpgrade = ");
        // Target upgrades, training status changes and module order saves all rebuild the whole
        // card list.
        reloadCards();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TrainStatusEvent(EventMessages.TrainStatusChangeEvent event) {
        Logger.debug("wenny", "main TrainStatusEvent = " + event.getStatus());
        reloadCards();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAppTargetEvent(EventMessages.AppTargetEvent event) {
        // Reloads the newbie task with isSwitchNext true, then refreshes the content after 500 ms.
        loadNewbieTask(true);
        scheduleRefresh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveModuleRankEvent(FoodEvents.SaveModuleRankEvent event) {
        reloadCards();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginSwitchEvent(EventMessages.UserLoginSwitchEvent event) {
        Logger.debug(TAG, "OnUserLoginSwitchEvent 切换用户Eventbus");
        // Sticky delivery means a switch posted before this presenter registered still arrives.
        // Removing the sticky event afterwards stops later registrations from receiving it again.
        // The bind prompt is turned off for the new user.
        bindPromptEnabled = false;
        view.setLoadingState(false);
        loadNewbieTask(false);
        MedalSpecialChecker.instance.checkLoginStreak();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTipsItemHeightEvent(FoodEvents.TipsItemHeightEvent event) {
        refreshTipsItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetGoodLightGymItemHeightEvent(FoodEvents.GymItemHeightEvent event) {
        refreshGymItem();
    }

    // ── 核心刷新逻辑 ──────────────────────────────────────────────

    private void reloadCards() {
        // Rebuilds the list from scratch. The old adapter is cleared and its removal reported, and
        // a new adapter gets the modules built for moduleIds. The tips manager is then pointed at
        // the new adapter, and the real module data loads last.
        resetModuleIds();

        if (view != null) {
            view.resetView();
        }

        if (mainListAdapter != null) {
            // The count is taken before clearing so that the removal range covers every old item.
            int oldCount = mainListAdapter.getItemCount();
            mainListAdapter.clear();
            mainListAdapter.notifyItemRangeRemoved(0, oldCount);
        }
        mainListAdapter = new MainListAdapter(view.getActivity());
        view.setAdapter(mainListAdapter);
        mainListAdapter.setItems(bannerHelper.buildModules(false, moduleIds));
        // The insert count is moduleIds.size(), which is 2 after resetModuleIds, and assumes
        // buildModules returns one item per id.
        mainListAdapter.notifyItemRangeInserted(0, moduleIds.size());

        // The tips manager has to point at the new adapter, since the old one was just cleared.
        TipsManagerInstance.INSTANCE.setContext(view.getContext()).setMainListAdapter(mainListAdapter);
        TipsManagerInstance.INSTANCE.notifyTips();

        loadModuleData();
    }

    public void scheduleRefresh(boolean force) {
        if (view == null || view.getActivity() == null) return;
        // Requires userBase and the new-target process. The content refresh runs 1500 ms later
        // when forced, and 500 ms later otherwise.
        if (userBase == null || !AppPreferences.isNewTargetProcess()) return;
        long delay = force ? 1500 : 500;
        ActivityStack.getInstance().postDelayed(view::refreshContent, delay);
    }

    private void resetModuleIds() {
        moduleIds.clear();
        moduleIds.add(1);
        // 99902 为底部信息流卡片
        moduleIds.add(99902);
    }

    // ── 数据初始化 ──────────────────────────────────────────────

    private void initData() {
        cardDataLoader = new CardDataLoader(MainApplication.mContext);
        cardDataLoader.load();
        userBase = UserManager.getInstance().getCurrentUser();
        inputWeightSaver = new UserDataCache(view.getActivity());
        // onSaveSuccess serves scale weighings. onSaveFailure serves manual saves from
        // saveInputWeight and shows the toast for a successful manual input.
        weightChangeListener = new WeightSaveCallback() {
            @Override
            public void onSaveSuccess(WeightChart weightChart, boolean autoConnect) {
                // Both paths mark the latest target as weighed, post a WeightChangeEvent tagged
                // with its source, and notify DataHelper. onWeightChangeEvent then handles tips
                // and health sync.
                markTargetWeighed();
                EventMessages.WeightChangeEvent successEvent = new EventMessages.WeightChangeEvent(weightChart);
                successEvent.setScaleWeighed(true);
                EventBus.getDefault().post(successEvent);
                EventBus.getDefault().post(new EventMessages.HomeRefreshEvent(3, 0));
                DataHelper.notifyDataChanged(view.getContext());

                if (bindPromptEnabled) {
                    // SensorsManager stays off while the prompt is open. Cancel turns it back on,
                    // and confirm hands off to bindDevice, whose dialogs turn it back on when the
                    // flow ends.
                    SensorsManager.getInstance().setEnabled(false);
                    new ConfirmDialog2(view.getContext())
                            .setTitle("是否绑定该设备")
                            .setMessage("绑定后有助于提升设备的连接速度")
                            .setPositiveButton("一键绑定")
                            .setNegativeButton("取消")
                            .setListener(new ConfirmDialog2.ConfirmDialogListener() {
                                @Override
                                public void onCancel() {
                                    SensorsManager.getInstance().setEnabled(true);
                                }

                                @Override
                                public void onConfirm() {
                                    bindDevice(pendingDeviceId, pendingDeviceCode);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onSaveFailure(WeightChart weightChart) {
                markTargetWeighed();
                EventMessages.WeightChangeEvent failureEvent = new EventMessages.WeightChangeEvent(weightChart);
                failureEvent.setManualInput(true);
                EventBus.getDefault().post(failureEvent);
                DataHelper.notifyDataChanged(view.getContext());
                Toast.makeText(view.getContext(),
                        view.getString(R.string.tips_manual_input_weight_success),
                        Toast.LENGTH_LONG).show();
            }
        };

        // onDestroy removes both listeners added here.
        AccountLogicManager.getInstance().addAccountChangeListener(this);
        AccountLogicManager.getInstance().addWeightTypeListener(this);
        AccountLogicManager.getInstance().refresh();

        // The ad popup waits 1500 ms, and showAdPopup checks the fragment state again when it
        // runs.
        ActivityStack.getInstance().postDelayed(() -> showAdPopup(), 1500);
    }

    // ── 工具方法 ──────────────────────────────────────────────

    public WeightChart getWeightChart(int userId) {
        if (weightChartDao == null) {
            weightChartDao = new WeightChartDao2(view.getContext());
        }
        return weightChartDao.queryLatestWeightChart(userId);
    }

    public boolean shouldSkipAd() {
        // True only during the first 3 registration days (daysBetween 0 to 2), for a user flagged
        // for the new-user activity whose popup is still pending. loadNewbieTask clears the
        // pending flag after day 3.
        boolean hasShown = AppManager.getInstance().getUserSettings().isNewUserPopupPending(userBase.getUserId());
        boolean isNewUser = AppManager.getInstance().getUserSettings().isShowNewUserActivity(userBase.getUserId());
        int regDays = DateUtils2.daysBetween(AppPreferences.getRegisterDate(), DateUtils2.toDateNum(new Date()));
        return isNewUser && hasShown && regDays + 1 <= 3;
    }

    private void markTargetWeighed() {
        // Looks up the current user's latest target and saves it back with hasAddWeight set to 1,
        // using a second DAO built without query arguments.
        NewTargetDao targetDao = new NewTargetDao(MainApplication.mContext, 0,
                new Object[]{Integer.valueOf(UserManager.getInstance().getCurrentUserId())});
        NewTargetBean target = targetDao.queryLast(NewTargetBean.class);
        if (target != null) {
            target.setHasAddWeight(1);
            new NewTargetDao(MainApplication.mContext).update(target);
        }
    }

    private void handleWeightTips(EventMessages.WeightChangeEvent event) {
        // The checks run in order, and the first match ends the handling. WeightTips keeps the
        // current tips. WeightTipsOther switches weight tips off for the user and removes the tip
        // item. The third check keeps the tips. Otherwise tips are triggered for a weighed or
        // manual chart in the user's unit, or removed in every other case.
        if (TipsManagerInstance.INSTANCE.WeightTips(event.getWeightChart())) {
            if (event.getWeightChart() != null) {
                Logger.debug("tubage10", "weightChart = " + event.getWeightChart().toString());
            }
            return;
        }

        if (TipsManagerInstance.INSTANCE.WeightTipsOther(event.getWeightChart())) {
            AppManager.getInstance().getUserSettings().setShowWeightTips(UserManager.getInstance().getCurrentUserId(), false);
            TipsManagerInstance.INSTANCE.removeItemTips();
            return;
        }

        Logger.debug("tubage10", "WeightTipsOther false!!!!ERRor Error!");
        if (TipsManagerInstance.INSTANCE.keepYouzanTips(event.getWeightChart())) {
            return;
        }
        if (event.getWeightChart() != null && (event.isScaleWeighed() || event.isManualInput())) {
            Logger.debug("tubage10", "handleTips weightChart ....111");
            TipsManagerInstance.INSTANCE.triggerWeightShowTips(event.getWeightChart(),
                    UserManager.getInstance().getCurrentUser().getUnit());
        } else {
            Logger.debug("tubage10", "handleTips weightChart removeItemTips!!");
            TipsManagerInstance.INSTANCE.removeItemTips();
        }
    }

    final void bindDevice(String deviceId, String deviceCode) {
        // Without a view nothing is sent. The observer keeps the id and code so that both retry
        // dialogs can call this method again.
        if (view == null) return;
        DeviceInfoCore.getSharedCommonHttpModel()
                .bind(deviceId, deviceCode, 0)
                .subscribe(new DeviceBindObserver(this, deviceId, deviceCode));
    }

    private void fetchMedalCount() {
        if (medalApi == null || userBase == null) return;
        if (view == null || view.getContext() == null) return;

        medalApi.getMedalCount(userBase.getUserId())
                .subscribe(new SimpleDisposableObserver<HttpResponse<MedalCountBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<MedalCountBean> response) {
                        // super.onNext runs for every response. Only a successful one updates the
                        // unreceived-medal flag (waitReceiveCount above 0) and posts the builder
                        // with the total and waiting counts.
                        super.onNext(response);
                        if (response.checkIsAskSuccess(false)) {
                            MedalCountEvent.Builder event = new MedalCountEvent.Builder();
                            AppManager.getInstance().getMedalSettings().setHasUnreceivedMedal(response.getData().getWaitReceiveCount() > 0);
                            event.setTotal(response.getData().getTotal());
                            event.setWaitReceiveCount(response.getData().getWaitReceiveCount());
                            EventBus.getDefault().post(event);
                        }
                    }
                });
    }

    // ── 秤数据回调 ──────────────────────────────────────────────

    ScaleCallback scaleCallback = new ScaleCallback() {
        @Override
        public void onMeasureResult(@NonNull String mac, @NonNull ArrayList<Integer> dataTypes) {
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            // Both scale callbacks react only while the main activity is on top, so measurements
            // started elsewhere leave awaitingSelection untouched.
            if (!(currentActivity instanceof NewMainActivity)) return;
            if (view != null && awaitingSelection) {
                WeighingTipHelper.showTips(view.getActivity(), dataTypes);
                awaitingSelection = false;
            }
        }

        @Override
        public void onMeasureStart(@NonNull String mac) {
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            if (!(currentActivity instanceof NewMainActivity)) return;
            awaitingSelection = true;
            // Each new measurement clears the pending data held by DeviceManager.
            DeviceManager.setPendingData(null);
        }
    };

    DeviceChangeListener deviceChangeListener = new DeviceChangeListener() {
        @Override
        public void onDeviceBind(@NonNull String deviceId, @NonNull LocalDevicesBean bindDevice) {
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            // The whole callback is skipped while the FOTA activity is on top.
            if (currentActivity instanceof FenvatiaFotaActivity) return;
            // The bound device is stored as JSON keyed by its MAC before any firmware check runs.
            AppManager.getInstance().getDeviceSettings().saveDeviceInfo(FDJsonUtil.toJsonString(bindDevice), bindDevice.getMac());
            // A firmware check runs only for a non-empty device id that DeviceManager marks as
            // needing one.
            if (StringUtils.isNotEmpty(deviceId) && DeviceManager.needsFirmwareCheck(deviceId)) {
                FirmwareUploader firmwareUploader = new FirmwareUploader();
                firmwareUploader.checkFirmware(MainApplication.mContext, bindDevice.getMac(), deviceId);
            }
        }
    };

    BleStateListener bleStateListener = new BleStateListener() {
        @Override
        public void onBleState(@NonNull String deviceId, @NonNull String mac, @NonNull BleResponse.BleResponseCode bleResponseCode) {
            switch (bleResponseCode) {
                case CONNECTED:
                    if (view == null) {
                    }
                    break;
                case DISCONNECT:
                    // A disconnect posts the default check-state event only while the main
                    // activity is on top and not finishing, and only for a non-empty id that
                    // DeviceManager marks as a scale.
                    Activity currentActivity = ActivityStack.getInstance().getTopActivity();
                    if (currentActivity == null || currentActivity.isFinishing()) {
                        return;
                    }
                    if (!(currentActivity instanceof NewMainActivity)) {
                        return;
                    }
                    if (StringUtils.isNotEmpty(deviceId) && DeviceManager.isScaleDevice(deviceId)) {
                        EventBus.getDefault().post(new BleEvents.CheckStateEvent(EnumBleCheckState.TYPE_DEFAULT));
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
