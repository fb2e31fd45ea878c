/*
 * Drives the home measurement list. It rebuilds the card adapter for MainListFragmentNew and loads
 * card, mall, ad, medal and profile data asynchronously. It also reacts to EventBus events,
 * account and app listeners, and scale BLE callbacks. onCreate must run first: it creates
 * cardManager, runs initData to set user and weightSaveCallback, builds the list and registers the
 * three scale handlers that onDestroy removes. Weight results come from manual-input events or
 * scale share events, pass through weightSaveCallback, and return as ChartDisplayState events to
 * onWeightChangeEvent for tips and health reporting.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.account.export.AccountEvents;
import account.AccountModule;
import account.AccountModuleKt;
import account.UserChangeListener;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import app.util2.NetworkUtil;
import app.util7.UserInfoUtil;
import events.AppEventTypes;
import com.fenvatia.haoqing.community.bean.PersonalHomeBean;
import com.fenvatia.haoqing.community.CommunityRepository;
import app.storage.UserDataFacade;
import app.devicecontrol.BleDeviceHelper;
import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.device.export.DeviceService;
import app.devices.dao.DeviceBindingRepository;
import app.device4.ProductGroupLoader;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.export.AppEvents;
import com.fenvatia.haoqing.fota.FenvatiaFotaActivity;
import app.fota.FotaUpgradeManager;
import com.fenvatia.haoqing.health.export.HealthEvents;
import advertisement.AdvertisementModel;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBatchBean;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBatchChildBean;
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import app.home.cards.GoodLightGymCard;
import app.home.cards.TipsCardHolder;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import app.ActivationHelper;
import com.fenvatia.haoqing.logic.login.AccountWeightDataManager;
import app.AppManager;
import analytics2.ToggleState;
import analytics2.SensorsAnalytics;
import share.ShareWeightHelper;
import com.fenvatia.haoqing.logic.weight.OfflineWeightinfoModel;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.mall.AdBean;
import com.fenvatia.haoqing.mall.model.AdModel;
import com.fenvatia.haoqing.medal.export.MedalManager;
import com.fenvatia.haoqing.medal.export.MedalManagerExtKt;
import com.fenvatia.haoqing.medal.export.bean.MedalCountBean;
import app.scale.config.ScaleModels;
import app.devicecontrol.FullUserDialogHelper;
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState;
import app.ble.broadcast.ConnectionState;
import app.ble.ScaleConnectDispatcher;
import app.ble.broadcast.ScaleDeviceManager;
import shealth.SHealthDataController;
import shealth.SHealthManager;
import com.fenvatia.haoqing.ui.activity.main.InputWeightActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import app.list.holder.ExposureViewHolder;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.hasmain.FlyweightMainFactory;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.ReturnUserJumpDialog;
import com.fenvatia.haoqing.ui.view.ReturnUserWeightChangeJumpDialog;
import app.weight.digits.WeightDigitBitmaps;
import newtarget.NewTargetUpgradeEvent;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.R;
import app.util2.ModelHolder;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import flags.AppFlags;

import homeevents.HomeCardEvents;

import app.registry.ServiceRegistry;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import logging.Logger;

import medal.export.MedalRepository;

import events.MedalEvents;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import scale.callback.DefaultScaleCallback;
import scale.callback.OtherScaleCallback;
import scale.callback.UserbaseCallback;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import preferences.KeyVauePreferences;

import timber.log.Timber;

import toast.ToastHelper;

public class MainListPresenterNew implements MainListContract.Presenter, UserChangeListener, AppManager.Listener {

    public static final String TAG = "MainListPresenterNew";

    /** 是否允许绑定体脂称 */
    public static volatile boolean scaleBindAllowed = false;

    /**
     * View this presenter drives. RenameResultObserver reaches it through getFragment, and most
     * methods here return early when it or its activity is null.
     */
    private final MainListFragmentNew fragment;

    /**
     * Created in onCreate. refreshModuleList, loadModuleData and refreshBmiCard call it without a
     * null check, so none of them may run before onCreate.
     */
    private NewMainCardManager cardManager;
    /**
     * Replaced by a new instance on every refreshModuleList. Async card callbacks read this field
     * when they complete, so their results land in whichever adapter is current at that moment.
     */
    private MainListAdapter adapter;

    /**
     * Set by onUserBaseRequested and cleared by onUserIdListReceived, so one user-id list after
     * each request opens the full-user dialog.
     */
    private boolean waitingScaleSelect = false;

    /**
     * Card type ids passed to buildCards. resetModuleIds refills it with 1 and 99902, and its size
     * is the count reported to notifyItemRangeInserted.
     */
    private final List<Integer> moduleIds = new ArrayList<>();

    /**
     * Created lazily by getChart on first use.
     */
    private WeightBaseService weightBaseService;
    /**
     * Latest chart of the current user, refreshed by refreshBmiCard each time cards load.
     */
    private WeightChart weightChart;

    /**
     * Current user snapshot, set in initData and replaced in resetUser. It is null until initData
     * runs, and saveInputWeight, refreshBmiCard, loadHomeAds and onWeightChangeEvent read it
     * without a null check.
     */
    private UserBase user;
    /**
     * Created in initData. onScaleWeighingCloseRefreshView and saveInputWeight call it, so those
     * paths need initData to have run.
     */
    private WeightChartCallback weightSaveCallback;

    private WeightInfoService weightInfoService;
    /**
     * Set true when InputWeightActivity is opened and false on InputWeightCloseEvent.
     */
    private boolean inputWeightShowing = false;
    /**
     * Created in onCreate only for users whose register type is not 9, which is why onDestroy
     * checks it for null before unregistering.
     */
    private ActivationHelper loginHandler;

    /**
     * Created and initialised in onCreate with a ConnectionState that reports scaleBindAllowed;
     * released in onDestroy.
     */
    private ScaleDeviceManager bleScaleManager;

    private OfflineWeightinfoModel offlineWeightModel = null;
    /**
     * Mac taken from the share title of the last ChartShareData event handled; the bind dialog
     * binds this mac.
     */
    private String pendingMac;
    /**
     * Share content of that same event, passed to bindDeviceRequest as the device name.
     */
    private String isWaitingScaleSelect;
    /**
     * Both return-user dialogs are kept so loadData can dismiss them if they are still showing.
     */
    private ReturnUserJumpDialog returnUserDialog = null;
    private ReturnUserWeightChangeJumpDialog returnUserWeightDialog = null;
    private final MedalRepository medalApi = new MedalRepository();
    /**
     * Two-step scale handshake. onUserBaseRequested sets waitingScaleSelect and clears the scale
     * callback, then the next onUserIdListReceived shows the full-user dialog once. Both steps are
     * ignored unless NewMainActivity is on top of the stack.
     */
    UserbaseCallback scaleEventListener  = new UserbaseCallback() {
        @Override
        public void onUserIdListReceived(@androidx.annotation.NonNull String productId, @androidx.annotation.NonNull ArrayList<Integer> selectArray) {
            if (!(ActivityStack.getInstance().getTopActivity() instanceof NewMainActivity)) return;
            if (fragment != null && waitingScaleSelect) {
                FullUserDialogHelper.showFullUserDialogForCurrent(
                        fragment.getActivity(), selectArray);
                // Cleared so later user-id lists do not reopen the dialog until another user-base
                // request sets the flag again.
                waitingScaleSelect = false;
            }
        }

        @Override
        public void onUserBaseRequested(@androidx.annotation.NonNull String mac) {
            if (!(ActivityStack.getInstance().getTopActivity() instanceof NewMainActivity)) return;
            waitingScaleSelect = true;
            BleDeviceHelper.setScaleCallback(null);
        }
    };

    /**
     * Handles device info reported by a scale. It stores the version record as JSON keyed by the
     * bean's mac, then checks for a firmware upgrade when the device service supports the reported
     * mac.
     */
    OtherScaleCallback deviceBoundListener  = new OtherScaleCallback() {
        @Override
        public void onLocalDevice2(@androidx.annotation.NonNull String mac, @androidx.annotation.NonNull LocalDevicesBean bean) {
            // While the firmware upgrade screen is on top, nothing is saved or checked.
            if (ActivityStack.getInstance().getTopActivity() instanceof FenvatiaFotaActivity) return;

            ServiceRegistry.getInstance().getUpgrade().saveDeviceVersion(FDJsonUtil.toJsonString(bean), bean.getMac());

            if (StringUtils.isNotEmpty(mac) && DeviceInfoExtKt.getDeviceService(DeviceService.Companion).isSupported(mac)) {
                // 绑定设备检测升级
                new FotaUpgradeManager().checkUpgrade(BaseApplication.mContext, bean.getMac(), mac);
            }
        }
    };

    /**
     * Only DISCONNECT does anything. A BleCheckResult with TYPE_DEFAULT is posted only when the
     * main activity is on top and not finishing and the dropped mac is the current device.
     */
    DefaultScaleCallback bleConnectionListener = new DefaultScaleCallback() {
        @Override
        public void onResponseCode2(@androidx.annotation.NonNull String mac, @androidx.annotation.NonNull String name, @androidx.annotation.NonNull BleResponse.BleResponseCode state) {
            switch (state) {
                case CONNECTED:
                    break;
                case DISCONNECT:
                    Activity topActivity = ActivityStack.getInstance().getTopActivity();
                    if (topActivity == null || topActivity.isFinishing()) return;
                    if (!(topActivity instanceof NewMainActivity)) return;
                    if (StringUtils.isNotEmpty(mac) && BleDeviceHelper.isCurrentDevice(mac)) {
                        EventBus.getDefault().post(new ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEFAULT));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public MainListPresenterNew(MainListFragmentNew fragment) {
        this.fragment = fragment;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sets hasAddWeight to 1 on the current user's latest target record; does nothing when the
     * user has no target record. It runs for every scale or manual weight result through
     * weightSaveCallback.
     */
    private void markTargetWeightAdded() {
        NewTargetBean newTargetBean = new NewTargetDBManager(BaseApplication.mContext, 0,
                new Object[]{UserManager.getInstance().getUserId()}).queryLast(NewTargetBean.class);
        if (newTargetBean != null) {
            newTargetBean.setHasAddWeight(1);
            new NewTargetDBManager(BaseApplication.mContext).update(newTargetBean);
        }
    }

    /**
     * Second stage of the card load, called from onCardsLoaded. The latest chart's BMI, or "0"
     * when the user has no chart, is passed to fetchAdCards, whose cards onMallModulesLoaded
     * inserts. Needs user to be set.
     */
    private void refreshBmiCard() {
        weightChart = getChart(user.getUserId());
        String bmi = weightChart != null ? String.valueOf(weightChart.getBmi()) : "0";
        cardManager.fetchAdCards(bmi, this::onMallModulesLoaded);
    }

    /**
     * Fetches the profile summary and copies the moment, follow and fan counts into UserManager.
     * The day count only moves up: a local value of 10 with a server value of 8 stays 10, while a
     * server value of 12 sets 12. User id 199999999 skips the request.
     */
    private void loadPersonalHomeStats() {
        if (UserManager.getInstance().getUserId() == 199999999) {
            return;
        }
        CommunityRepository communityManager = new CommunityRepository();
        communityManager.loadPersonalHome(UserManager.getInstance().getUserId() + "")
                .subscribe(new SimpleDisposableObserver<HttpResponse<PersonalHomeBean>>(fragment.getContext()) {
                    @Override
                    public void onNext(HttpResponse<PersonalHomeBean> personalHomeBeanHttpResponse) {
                        if (personalHomeBeanHttpResponse != null && personalHomeBeanHttpResponse.getData() != null) {
                            PersonalHomeBean personalHomeBean = personalHomeBeanHttpResponse.getData();
                            if (personalHomeBean.getDayNum() >= UserManager.getInstance().getDayNum()) {
                                UserManager.getInstance().setDayNum(personalHomeBean.getDayNum());
                            }
                            UserManager.getInstance().setMomentCount(personalHomeBean.getMomentCount());
                            UserManager.getInstance().setFollowCount(personalHomeBean.getFollowCount());
                            UserManager.getInstance().setFansCount(personalHomeBean.getFansCount());
                        }
                    }
                });
    }

    /**
     * Requests three ad positions in one call by joining them with commas. It caches the JSON of
     * every returned position per user, or an empty string when none come back, then shows the ads
     * of the first HOME_PULL position only. A failed response or an invalid fragment state leaves
     * the cache untouched.
     */
    private void loadHomeAds() {
        String homePullAd = AdPosition.HOME_PULL.getPosition();
        String homeWeightUnlockAd = AdPosition.HOME_WEIGHT_UNLOCK.getPosition();
        String weightAd = AdPosition.WEIGHT.getPosition();
        String allAdPosition = homePullAd + "," + homeWeightUnlockAd + "," + weightAd;
        new AdvertisementModel().fetchBatchAdvertisements(allAdPosition).subscribe(new SimpleDisposableObserver<HttpResponse<AdvertisementBatchBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<AdvertisementBatchBean> advertisementBatchBeanHttpResponse) {
                super.onNext(advertisementBatchBeanHttpResponse);
                if (!advertisementBatchBeanHttpResponse.checkIsAskSuccess(false) || fragment == null || fragment.checkStateInvalid()) {
                    return;
                }
                List<AdvertisementBatchChildBean> positionsList = advertisementBatchBeanHttpResponse.getData().getPositions();
                if (positionsList == null || positionsList.isEmpty()) {
                    ServiceRegistry.getInstance().getAdvertisement().setStringById(user.getUserId(), "");
                    return;
                }
                String adListJson = FDJsonUtil.toJsonString(positionsList);
                ServiceRegistry.getInstance().getAdvertisement().setStringById(user.getUserId(), adListJson);

                for (AdvertisementBatchChildBean positionsBean : positionsList) {
                    if (AdPosition.HOME_PULL.getPosition().equals(positionsBean.getPosition())) {
                        fragment.showAds(positionsBean.getAds());
                        break;
                    }
                }
            }
        });
    }

    /**
     * Loads product groups. The result and any error are only logged, and the subscription is not
     * kept, so it cannot be cancelled.
     */
    private void requestDeviceGroup() {
        new ProductGroupLoader().loadProductGroups().subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                Logger.error(TAG, "请求设备分组结果 ：" + aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(TAG, "请求设备分组异常 ：" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }

        });
    }

    /**
     * Picks one tip action per weight event, checked in order. If WeightTips accepts the chart,
     * only a log is written. Otherwise, if WeightTipsOther accepts it, the weight guide flag is
     * cleared and the tip card removed. Otherwise, unless the keep check on the chart holds,
     * weight tips are shown for a new or changed record that has a chart and removed for anything
     * else.
     */
    private void handleWeightTips(ScaleModels.ChartDisplayState event) {
        if (TipsManagerInstance.INSTANCE.WeightTips(event.getWeightChart())) {
            if (event.getWeightChart() != null)
                Logger.debug("maple10", "weightChart = " + event.getWeightChart().toString());
        }
        else if (TipsManagerInstance.INSTANCE.WeightTipsOther(event.getWeightChart())) {
            ServiceRegistry.getInstance()
                    .getFenvatia()
                    .setWeightGuideTipsContent(UserManager.getInstance().getUserId(), false);
            TipsManagerInstance.INSTANCE.removeItemTips();
        }else {
            Logger.debug("maple10","WeightTipsOther false!!!!ERRor Error!");
            if (TipsManagerInstance.INSTANCE.keepYouzanTips(event.getWeightChart())) {
                return;
            }
            if (event.getWeightChart() != null && (event.isNewRecord() || event.isChangedRecord())) {
                Logger.debug("maple10", "handleTips weightChart ....111");
                TipsManagerInstance.INSTANCE.triggerWeightShowTips(event.getWeightChart(), UserManager
                        .getInstance().getUser().getUnit());

            } else {
                Logger.debug("maple10", "handleTips weightChart removeItemTips!!");
                TipsManagerInstance.INSTANCE.removeItemTips();
            }
        }
    }
    /**
     * Replaces the card list while keeping header items, then starts the mall stage through
     * refreshBmiCard, so mall cards are requested only after the main cards are in place.
     */
    private void onCardsLoaded(List<ExposureViewHolder> cards) {
        Timber.e("================装载首页卡片 start ");
        adapter.resetItemsKeepingHeaders(cards);
        Timber.e("================装载首页卡片 end ");
        refreshBmiCard();
    }

    /**
     * Posts whether any mall cards came back, then inserts them just before the card of type
     * 99902. For example, if that card sits at index 5, the mall cards take index 5 onward and it
     * moves after them. A position of 0 or less from findPositionByType leaves the list unchanged.
     */
    private void onMallModulesLoaded(List<ExposureViewHolder> mallCards) {
        Timber.e("================装载首页信息流商品 start ");
        EventBus.getDefault().post(new HealthEvents.HasProductsEvent(null != mallCards && mallCards.size() > 0));
        if (null == mallCards || mallCards.isEmpty()) {
            Timber.e("================装载首页信息流商品 end 没有配置/请求数据失败");
            return;
        }
        int bottomPosition = adapter.findPositionByType(99902);
        if (bottomPosition > 0) {
            Timber.e("================装载首页信息流商品 end 成功");
            adapter.insertItems(bottomPosition, mallCards);
        } else {
            Timber.e("================装载首页信息流商品 end 底部卡片不存在");
        }
    }

    /**
     * Package accessor through which RenameResultObserver reaches the fragment's loading and toast
     * methods.
     */
    static MainListFragmentNew getFragment(MainListPresenterNew presenter) {
        return presenter.fragment;
    }

    /**
     * Rebuilds the list from scratch. It resets the module ids, drops the old adapter after
     * reporting its removed items, and attaches a new adapter holding the cards built from the
     * ids. It then hands that adapter to the tips manager and starts the async data load. Runs
     * from onCreate, user resets and the train-status, target-upgrade and module-rank events;
     * needs a fragment with an activity and cardManager set.
     */
    private void refreshModuleList() {
        resetModuleIds();
        if (fragment != null) {
            fragment.cancelRecyclerTouch();
        }
        if (adapter != null) {
            // The count is read before clear so the removal notice covers the items the old
            // adapter actually held.
            int countBeforeBuild = adapter.getItemCount();
            adapter.clear();
            adapter.notifyItemRangeRemoved(0, countBeforeBuild);
        }
        adapter = new MainListAdapter(fragment.getActivity());
        fragment.setAdapter(adapter);

        List<ExposureViewHolder> cards = cardManager.buildCards(false, moduleIds);
        adapter.replaceItems(cards);
        adapter.notifyItemRangeInserted(0, moduleIds.size());
        // TipsManagerInstance.INSTANCE is shared, so each rebuilt adapter is handed to it here
        // before tips are refreshed.
        TipsManagerInstance.INSTANCE.setContext(fragment.getContext()).setMainListAdapter(adapter);
        TipsManagerInstance.INSTANCE.notifyTips();

        loadModuleData();
    }

    /**
     * Completion callback passed to weightInfoService.save; after a save it runs the weight-change
     * dialog check.
     */
    private Unit onWeightSaved() {
        showWeightChangeDialog();
        return null;
    }

    private void loadPersonalHome() {
        loadPersonalHomeStats();
    }

    /**
     * Called from onResume. It counts whole days between the start of today and the start of the
     * latest weigh-in's day, and returns early when there is no weigh-in. After 7 days with a
     * bound device, or 14 days without one, it sets the user's item flag and asks to show the
     * return-user dialog.
     */
    private void checkReturnUserPrompt() {

        if (fragment == null || fragment.getContext() == null || fragment.getActivity() == null || user == null) {
            return;
        }

        KeyVauePreferences returnUserPrefs = ServiceRegistry.getInstance().getFenvatia();

        WeightBaseService mService = new WeightBaseService(fragment.getContext());
        WeightInfo weightInfo = mService.getLatestWeightInfo(user.getUserId());
        if (weightInfo == null) {
            return;
        }

        boolean hasBindDevice = false;
        if (BleDeviceHelper.getBoundDevices().size() > 0) {
            hasBindDevice = true;
        }


        Date currentDate = new Date();
        int currentTime = DateUtils.getStartOfDay(currentDate);
        int otherTime = DateUtils.getStartOfDay(weightInfo.getCreateTime());

        // Start-of-day values are divided by 86400, the seconds in a day, with integer division.
        // For example, a gap of 691200 gives 8, which passes the bound-device threshold but not
        // the 14-day one.
        int diffDay = (currentTime - otherTime) / (24 * 60 * 60);


        if (hasBindDevice && diffDay >= 7) {
            returnUserPrefs.setItemFlag(user.getUserId(), true);
            showReturnUserDialog(true);
            return;
        }
        if (!hasBindDevice && diffDay >= 14) {
            returnUserPrefs.setItemFlag(user.getUserId(), true);
            showReturnUserDialog(false);
            return;
        }
    }

    /**
     * Entry point for the retry dialog listeners to run the bind request again with the same mac
     * and name.
     */
    static void bindDevice(MainListPresenterNew presenter, String mac, String deviceName) {
        presenter.bindDeviceRequest(mac, deviceName);
    }

    /**
     * Sends the bind request for the mac and name. DeviceBindObserver keeps this presenter, the
     * mac and the name so retry and rename listeners can reuse them.
     */
    private void bindDeviceRequest(String mac, String deviceName) {
        if (fragment == null) {
            return;
        }
        DeviceBindingRepository model = new DeviceBindingRepository();
        model.bindDevice(mac, deviceName, 0, "")
             .subscribe(new DeviceBindObserver(this, mac, deviceName));
    }

    /**
     * Fetches medal counts. On success it stores whether any medal is waiting to be received
     * (count above 0) and posts a MedalCountEvent with the total and the waiting count. Returns
     * early when user, fragment or context is missing.
     */
    private void loadMedalCount() {
        if (medalApi == null || user == null || fragment == null || fragment.getContext()==null) {
            return;
        }
        medalApi.fetchMedalCount(user.getUserId())
                .subscribe(new SimpleDisposableObserver<HttpResponse<MedalCountBean>>(fragment.getContext()) {
                    @Override
                    public void onNext(HttpResponse<MedalCountBean> response) {
                        super.onNext(response);
                        if (response.checkIsAskSuccess(false)) {
                            MedalEvents.MedalCountEvent event = new MedalEvents.MedalCountEvent();
                            ServiceRegistry.getInstance().getMedal().setWaitedReceive(response.getData().getWaitReceiveCount() > 0);
                            event.setTotal(response.getData().getTotal());
                            event.setWaitReceiveCount(response.getData().getWaitReceiveCount());
                            EventBus.getDefault().post(event);
                        }
                    }
                });
    }

    /**
     * Shows the return-user dialog unless the preference store reports isReady for this user. The
     * dialog is built first, but it is shown, and the timed flag stamped with the current time,
     * only when the activity is not finishing and the device is not an emulator. setHasScale runs
     * after show.
     */
    private void showReturnUserDialog(boolean hasBind) {
        if (fragment == null || fragment.getActivity() == null || user == null) {
            return;
        }

        if (ServiceRegistry.getInstance().getFenvatia().isReady(user.getUserId())) {
            return;
        }

        this.returnUserDialog = new ReturnUserJumpDialog(fragment.getActivity());
        if (!fragment.getActivity().isFinishing() && !DeviceUtils.isEmulator(BaseApplication.mContext)){
            ServiceRegistry.getInstance().getFenvatia().setTimedFlag(user.getUserId(), true, System.currentTimeMillis());
            this.returnUserDialog.show();
            this.returnUserDialog.setHasScale(hasBind);
        }
    }

    /**
     * Decides whether to show the weight-change dialog from the first two charts returned for the
     * current user, using chart1 minus chart2. It needs at least two charts and the isOptionSet
     * preference, and clears the user's item flag before deciding.
     */
    private void showWeightChangeDialog() {
        if (fragment == null || fragment.getActivity() == null || user == null) {
            return;
        }
        WeightChartDBManager weightChartDBManager = new WeightChartDBManager(fragment.getActivity(), 17,
                new Object[]{UserManager.getInstance().getUserId(), 2});
        List<WeightChart> weightChartList = weightChartDBManager.query(WeightChart.class);
        if (weightChartList == null || weightChartList.size() < 2) {
            return;
        }
        WeightChart chart1 = weightChartList.get(0);
        WeightChart chart2 = weightChartList.get(1);
        if (chart2 == null || chart1 == null) {
            return;
        }
        KeyVauePreferences returnUserPrefs = ServiceRegistry.getInstance().getFenvatia();
        if (!returnUserPrefs.isOptionSet(user.getUserId())) {
            return;
        }

        returnUserPrefs.setItemFlag(user.getUserId(), false);


        NewTargetBean bean = new NewTargetDBManager(BaseApplication.mContext, 0,
                new Object[]{UserManager.getInstance().getUserId()}).queryLast(NewTargetBean.class);
        // Without a target, or with a target whose status is not 0, only a BMI above 24 counts. A
        // rise of 1 or more shows the dialog with the high flag, and a change from -0.5 to 0 shows
        // it with the normal flag. For example, chart1 71.0 against chart2 70.0 is high, 69.7
        // against 70.0 is normal, and 70.4 against 70.0 shows nothing.
        if (bean == null || bean.getStatus() != 0) {
            if (chart1.getBmi() <= 24f) {
                return;
            }
            boolean bmiHigh = false;
            boolean bmiNormal = false;
            if (chart1.getWeight() - chart2.getWeight() >= 1) {
                bmiHigh = true;
            }
            else if (chart1.getWeight() - chart2.getWeight() >= -0.5 && chart1.getWeight() - chart2.getWeight() <= 0) {
                bmiNormal = true;
            }
            if (bmiHigh || bmiNormal) {
                this.returnUserWeightDialog = new ReturnUserWeightChangeJumpDialog(fragment.getActivity());
                this.returnUserWeightDialog.setIsWeightUp(false, bmiHigh);
                if (!fragment.getActivity().isFinishing() && !DeviceUtils.isEmulator(BaseApplication.mContext)){
                    this.returnUserWeightDialog.show();
                }
            }
            return;
        }
        // With a target of status 0, only target type 1 goes on, and a rise of 0.5 or more shows
        // the dialog in its weight-up form.
        if (bean.getTargetType() != 1) {
            return;
        }
        boolean bmiHigh = chart1.getWeight() - chart2.getWeight() >= 0.5;
        if (bmiHigh) {
            this.returnUserWeightDialog = new ReturnUserWeightChangeJumpDialog(fragment.getActivity());
            this.returnUserWeightDialog.setIsWeightUp(true, true);
            if (!fragment.getActivity().isFinishing() && !DeviceUtils.isEmulator(BaseApplication.mContext)){
                this.returnUserWeightDialog.show();
            }
        }
    }

    /**
     * Resets the ids to exactly two entries, 1 and 99902; the mall stage inserts its cards before
     * the 99902 card.
     */
    private void resetModuleIds() {
        moduleIds.clear();
        moduleIds.add(1);
        moduleIds.add(99902);
    }

    /**
     * 获取模块数据
     */
    public void loadModuleData() {
        // Clears both AppFlags load markers before fetching; onCardsLoaded receives the result.
        // Needs UserManager to return a user.
        int userId = UserManager.getInstance().getUser().getUserId();
        AppFlags.moduleDataLoaded = false;
        AppFlags.moduleCardsLoaded = false;
        Logger.debug("maple1", "mMainListAdapter getModuleData .....");
        cardManager.fetchCards(userId, this::onCardsLoaded);
    }

    @Override
    public void loadData() {
        // Only dismisses return-user dialogs that are still showing; any exception raised while
        // doing so is caught and ignored.
        try {
            if (returnUserDialog != null && returnUserDialog.isShowing()) {
                returnUserDialog.dismiss();
            }
            if (returnUserWeightDialog != null && returnUserWeightDialog.isShowing()) {
                returnUserWeightDialog.dismiss();
            }
        } catch (Exception e) {

        }

    }

    /**
     * One-time setup from onCreate. It snapshots the user, builds the weight service and
     * weightSaveCallback, registers the account and app listeners that onDestroy removes, and runs
     * the account weight upload.
     */
    private void initData() {
        offlineWeightModel = new OfflineWeightinfoModel(BaseApplication.mContext);
        offlineWeightModel.init();

        user = UserManager.getInstance().getUser();
        weightInfoService = new WeightInfoService(fragment.getActivity());
        // onWeightChartUpdated handles scale results and onWeightChartSelected handles manual
        // input. Both mark the target, post a ChartDisplayState flagged as new that comes back to
        // onWeightChangeEvent, and update the share target type.
        weightSaveCallback = new WeightChartCallback() {
            @Override
            public void onWeightChartUpdated(@NonNull WeightChart chart, boolean isFromScale) {
                markTargetWeightAdded();
                ScaleModels.ChartDisplayState weightUpdateEvent = new ScaleModels.ChartDisplayState(chart);
                weightUpdateEvent.setNewRecord(true);
                EventBus.getDefault().post(weightUpdateEvent);
                // Only the scale path posts ScaleMode(3, 0), and only it can offer binding when
                // scaleBindAllowed is set. ToggleState is disabled here, and the cancel button
                // re-enables it.
                EventBus.getDefault().post(new ScaleModels.ScaleMode(3, 0));

                ShareWeightHelper.updateTargetType(fragment.getContext());
                if (scaleBindAllowed) {
                    ToggleState.getSharedInstance().setEnabled(false);
                    new YmThemeColorDialog(fragment.getContext())
                            .setTitle("是否绑定该设备")
                            .setContent("绑定后有助于提升设备的连接速度")
                            .setYesBtnText("一键绑定")
                            .setNoBtnText("取消")
                            .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                                @Override
                                public void onYesClick() {
                                    // Binds with pendingMac and isWaitingScaleSelect as they stand
                                    // at click time, which is the last ChartShareData event
                                    // handled.
                                    bindDeviceRequest(pendingMac, isWaitingScaleSelect);
                                }

                                @Override
                                public void onNoClick() {
                                    ToggleState.getSharedInstance().setEnabled(true);
                                }
                            }).show();
                }
            }

            // Manual input path: no ScaleMode post and no bind prompt, but a success toast.
            @Override
            public void onWeightChartSelected(@NonNull WeightChart chart) {
                markTargetWeightAdded();
                ScaleModels.ChartDisplayState weightUpdateEvent = new ScaleModels.ChartDisplayState(chart);
                weightUpdateEvent.setNewRecord(true);
                EventBus.getDefault().post(weightUpdateEvent);

                ShareWeightHelper.updateTargetType(fragment.getContext());
                ToastHelper.ToastUtil.showToast(fragment.getString(R.string.tips_manual_input_weight_success));
            }
        };
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).addAccountListener(this);
        AppManager.getInstance().addListener(this);
        new AccountWeightDataManager(fragment.getContext()).runUploadAndReset();
    }

    /**
     * Reacts only to reset, add, delete-weight-data, reset-data and reset-precision actions of the
     * active user. On the main thread it swaps in the new user. It rebuilds the list when the user
     * id changed or the previous height was 0, which includes the case where no user was held. For
     * example, the same user with height 170 changed to 175 only swaps the snapshot.
     */
    @Override
    public void resetUser(UserBase user, USER_ACTION_TYPE type) {
        if ((type == USER_ACTION_TYPE.RESET
                || type == USER_ACTION_TYPE.ADD
                || type == USER_ACTION_TYPE.DELETE_WEIGHT_DATA
                || type == USER_ACTION_TYPE.RESETDATA
                || type == USER_ACTION_TYPE.RESET_PRECISION)) {
            if (user.getUserId() != UserManager.getInstance().getUser().getUserId()) {
                return;
            }
            ActivityStack.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    int oldUserid = MainListPresenterNew.this.user == null ? 0 : MainListPresenterNew.this.user.getUserId();
                    int oldHeight = MainListPresenterNew.this.user == null ? 0 : MainListPresenterNew.this.user.getHeight();
                    MainListPresenterNew.this.user = user;
                    if (oldUserid != user.getUserId() || oldHeight == 0) {
                        refreshModuleList();
                        return;
                    }
                }
            });
        }
    }

    /**
     * Any training status change rebuilds the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TrainStatusEvent(AppEvents.TrainStatusChangedEvent event) {
        Logger.debug("cedar", "main TrainStatusEvent = " + event.getType());
        refreshModuleList();
    }

    /**
     * Refreshes tips on each AppManager change.
     */
    @Override
    public void onChanged(boolean isForce) {
        TipsManagerInstance.INSTANCE.notifyTips();
    }

    //---------------- Public methods ----------------

    @Override
    public void refreshData() {
        // Returns early when the fragment is detached, invalid or finishing.
        if (fragment.getActivity() == null || fragment.checkStateInvalid() || fragment.getActivity().isFinishing()){
            return;
        }
        // The popup ad is shown only when sex and age are above 0 and height is above 80; a height
        // of exactly 80 counts as an incomplete profile. isShowImageAd and getLocalAdBean are both
        // called with 4.
        UserBase user = UserManager.getInstance().getUser();
        //完善过用户信息，才弹
        if (user.getSex() >0 && user.getAge() >0 && user.getHeight() >80){
            AdModel adModel = new AdModel();
            if (!adModel.isShowImageAd(fragment.getActivity(), 4)){
                Timber.e("普通首页弹窗广告显示过期，不再显示");
                return;
            }
            AdBean showAdBean = adModel.getLocalAdBean(fragment.getActivity(), 4);
            if(showAdBean == null){
                return;
            }
            Timber.e("新手活动展示过/无需展示，普通首页弹窗广告未显示过，需要显示广告");
            fragment.showIntegralWindow(adModel,showAdBean.getImgurl(),showAdBean.getLinkurl(),
                    showAdBean.getType(),showAdBean.getObjectid(),showAdBean.getMemo(),false);
        }else{
            Timber.e("普通首页弹窗广告，未完善用户信息，新手不展示");
        }
    }

    /**
     * A target upgrade rebuilds the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTargetUpgrade(NewTargetUpgradeEvent event) {
        Logger.debug("cedar", "main onNewTargetUpgrade = ");
        refreshModuleList();
    }

    /**
     * Rebinds only the first GoodLightGymCard, on SetGoodLightGymItemHeightEvent, and does nothing
     * if none is listed. Needs adapter set.
     */
    public void refreshGoodLightGymItem() {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof GoodLightGymCard) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Schedules the home ad or guides using the non-first 500 ms delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAppTargetEvent(AppEventTypes.AppTargetEvent event) {
        scheduleHomeAd(false);
    }

    public void setInputWeightShowing(boolean inputWeightShowing) {
        this.inputWeightShowing = inputWeightShowing;
    }

    /**
     * Rebinds only the first TipsCardHolder, on SetTipsItemHeightEvent, and does nothing if none
     * is listed. Needs adapter set.
     */
    public void refreshTipsItem() {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof TipsCardHolder) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetGoodLightGymItemHeightEvent(HomeCardEvents.SetGoodLightGymItemHeightEvent event) {
        refreshGoodLightGymItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTipsItemHeightEvent(HomeCardEvents.SetTipsItemHeightEvent event) {
        refreshTipsItem();
    }

    /**
     * No thread mode is given, so this runs on the posting thread. It opens InputWeightActivity on
     * the top activity with the message code and records the input screen as showing.
     */
    @Subscribe
    public void onClickInputWeight(ModelHolder.ResultCode message) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) return;
        InputWeightActivity.to(topActivity, message.getCode());
        setInputWeightShowing(true);
    }

    @Subscribe
    public void onClickInputWeightFinish(ScaleModels.InputWeightCloseEvent event) {
        setInputWeightShowing(false);
    }

    /**
     * Saves a manually entered weight. A family user set in UserInfoUtil stops the save entirely;
     * otherwise BMR is computed from the weight and the current user's height, age and sex. The
     * fourth save argument is false only for type 1024, and a SQLException ends the method after
     * logging.
     */
    public void saveInputWeight(WeightInfo weightInfo, int type, boolean isSave) {
        if (weightInfo != null) {
            float curWeight = weightInfo.getWeight();
            if (UserInfoUtil.getInstance().getFamilyUser() != null) {
                return;
            }
            weightInfo.setBmr(NumberUtils.calcBmr(curWeight, user.getHeight(), user.getAge(), user.getSex()));
        }

        try {
            weightInfoService.save(weightInfo, true, isSave, type != 1024, this::onWeightSaved);
        } catch (SQLException e) {
            Logger.error(TAG, "save inputWeight fail " + e.getMessage());
            return;
        }
        // Types 998 and 1024 skip the manual-input callback, and type 100 also posts the EMS
        // InputWeight event. For example, type 100 runs both steps and type 1024 runs neither.
        if (type != 998 && type != 1024) {
            weightSaveCallback.onWeightChartSelected(weightInfo.entityToWeightChart());
        }
        if (type == 100) {
            EventBus.getDefault().post(new EmsEventBusIds.InputWeight(weightInfo.getWeight()));
        }
    }

    /**
     * The event's count becomes the input type, and its stable flag becomes the isSave argument.
     */
    @Subscribe
    public void onClickInputWeightSucc(ScaleModels.WeightRecord event) {
        if (event.getWeightInfo() != null) {
            saveInputWeight(event.getWeightInfo(), event.getCount(), event.isStable());
        }
    }

    /**
     * Order matters: cardManager and initData must be in place before refreshModuleList builds
     * cards and starts loads. The scale manager treats scaleBindAllowed as its connected state,
     * and the three scale handlers registered last are removed in onDestroy.
     */
    @Override
    public void onCreate() {
        TipsManagerInstance.INSTANCE.enableYouzanNoScaleTips(false, null);
        cardManager = new NewMainCardManager(fragment.getContext());
        initData();
        refreshModuleList();
        loadPersonalHome();
        requestDeviceGroup();
        if (fragment != null && fragment.getContext() != null) {
            SensorsAnalytics.setPushState(NetworkUtil.isNotificationEnabled(fragment.getContext()));
        }
        UserBase userInfo = UserManager.getInstance().getUser();
        if (userInfo != null && userInfo.getRegisterType() != 9) {
            loginHandler = new ActivationHelper(fragment.getActivity());
        }
        bleScaleManager = new ScaleDeviceManager(BaseApplication.mContext, new ConnectionState() {
            @Override
            public boolean isConnected() {
                return MainListPresenterNew.scaleBindAllowed;
            }
        });
        bleScaleManager.init();
        ScaleConnectDispatcher.Companion.getInstance().registerHandler(scaleEventListener);
        ScaleConnectDispatcher.Companion.getInstance().registerHandler(deviceBoundListener);
        ScaleConnectDispatcher.Companion.getInstance().registerHandler(bleConnectionListener);
    }

    /**
     * Undoes onCreate and initData: the scale handlers, scale manager, account and app listeners,
     * login handler and EventBus registration. It then empties the adapter and the flyweight map.
     */
    @Override
    public void onDestroy() {
        ScaleConnectDispatcher.Companion.getInstance().unregisterHandler(scaleEventListener);
        ScaleConnectDispatcher.Companion.getInstance().unregisterHandler(deviceBoundListener);
        ScaleConnectDispatcher.Companion.getInstance().unregisterHandler(bleConnectionListener);

        if (this.bleScaleManager != null) {
            this.bleScaleManager.release();
        }
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).removeAccountListener(this);
        AppManager.getInstance().removeListener(this);
        WeightDigitBitmaps.getInstance().release();
        if (loginHandler != null) {
            loginHandler.unregister();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (this.adapter != null) {
            this.adapter.clear();
        }
        FlyweightMainFactory.INSTANCE.cleanMap();
    }

    /**
     * Marks every card inactive and invisible while the screen is paused.
     */
    @Override
    public void onPause() {
        if (adapter != null) {
            adapter.setAllCardsActive(false);
            adapter.setAllCardsVisible(false);
        }
    }

    /**
     * Cards become visible on each resume but active only when the fragment's needRefresh is set.
     * Medal counts, the medal manager and the return-user check refresh every time.
     */
    @Override
    public void onResume() {
        if (adapter != null) {
            if (fragment.needRefresh) {
                adapter.setAllCardsActive(true);
            }
            adapter.setAllCardsVisible(true);
        }
        loadMedalCount();
        MedalManagerExtKt.instance(MedalManager.INSTANCE).refresh();
        checkReturnUserPrompt();
    }

    /**
     * Saving a new module order rebuilds the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveModuleRankEvent(HomeCardEvents.SaveModuleRankEvent event) {
        refreshModuleList();
    }

    /**
     * A weigh-in that refreshes the target runs the weight-change dialog check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleWeighedRefreshTarget(ScaleModels.WeighedRefreshTargetEvent event) {
        showWeightChangeDialog();
    }

    /**
     * Forwards a scale result to the scale path of weightSaveCallback in two cases: when the top
     * activity's class name contains NewMainActivity, or when the user has PUId 0, is not id
     * 199999999 and owns the chart. The share title and content are kept as the mac and name for a
     * later bind prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleWeighingCloseRefreshView(ScaleModels.ChartShareData event) {

        WeightChart chart = event.getWeightChart();
        if (null == chart) {
            return;
        }
        UserBase userInfo = UserManager.getInstance().getUser();
        Activity topAct = ActivityStack.getInstance().getTopActivity();

        if (topAct != null && (topAct.getClass().getSimpleName().contains("NewMainActivity")
                              || (userInfo.getPUId() == 0 && userInfo.getUserId() != 199999999 && chart.getUserId() == userInfo.getUserId()))) {//当前在首页 || 当前用户享用页正好是称端变化用户页时
            pendingMac = event.getShareTitle();
            isWaitingScaleSelect = event.getShareContent();

            weightSaveCallback.onWeightChartUpdated(event.getWeightChart(), true);
        }

    }

    /**
     * Sticky, so a switch posted before registration is still delivered; the event is removed
     * afterwards so it is handled once. Bind permission is reset, the title updated and medals
     * refreshed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginSwitchEvent(AccountEvents.UserLoginSwitchEvent event) {
        Logger.debug("MainListPresenterNew", "OnUserLoginSwitchEvent 切换用户Eventbus");
        scaleBindAllowed = false;
        fragment.updateTitleFragment(false);
        MedalManagerExtKt.instance(MedalManager.INSTANCE).refresh();
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Runs tip handling for every chart event. For new, changed or offline records, it then
     * reports a single WeightInfo with type 1 through SHealthManager, but only when SHealth is
     * installed and connected and the user has PUId 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightChangeEvent(ScaleModels.ChartDisplayState event) {
        handleWeightTips(event);
        if ((event.isNewRecord() || event.isChangedRecord() || event.isOffline()) && SHealthDataController.isSHealthInstalled() && SHealthDataController.isSHealthConnected() && user.getPUId() == 0){
            if (event.getWeightChart() != null) {
                WeightInfo info = event.getWeightChart().toWeightInfo();
                if (info != null){
                    List<WeightInfo> list = new ArrayList<>();
                    list.add(info);
                    SHealthManager.report(1,list);
                }
            }
        }
    }

    /**
     * Latest chart for a user through a lazily created WeightBaseService; refreshBmiCard handles a
     * null result.
     */
    public WeightChart getChart(int userId) {
        if (weightBaseService == null) {
            weightBaseService = new WeightBaseService(fragment.getContext());
        }
        return weightBaseService.getLatestChart(userId);
    }

    /**
     * New users get the guide overlay after 1500 ms on the first call or 500 ms otherwise;
     * everyone else loads home ads instead.
     */
    public void scheduleHomeAd(boolean isFirst) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        if (UserDataFacade.isNewUser()) {
            ActivityStack.getInstance().postDelayed(() -> fragment.showGuidesIfNeeded(), isFirst ? 1500 : 500);
        } else {
            loadHomeAds();
        }
    }

}
