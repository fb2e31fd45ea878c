/*
 * Drives the home measurement list fragment. onCreate builds the card manager, user state and
 * weight callbacks, then rebuilds the adapter: placeholder cards first, then module cards fetched
 * for the user, then info-flow products inserted before the type-99902 card. The presenter also
 * registers BLE handlers with ScaleConnectDispatcher and starts a ScaleDeviceManager whose
 * connection state is the static bindDeviceEnabled flag. EventBus events for weight records,
 * target changes, card layout and account switches rebuild the adapter or show bind, return-user
 * and weight-change dialogs. The constructor registers with EventBus and onDestroy undoes the
 * registrations. onCreate must run before those events arrive, because they use adapter,
 * cardManager and weightInputCallback.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import account.AccountChangeNotifier;
import com.fenvatia.haoqing.account.export.AccountEvents;
import account.AccountModule;
import account.AccountModuleKt;
import account.UserChangeListener;

import android.app.Activity;

import androidx.annotation.NonNull;

import analytics2.SensorsAnalytics;
import analytics2.ToggleState;

import app.ad.AdRepository;

import advertisement.AdvertisementModel;

import app.aiagent.repo.AiAgentRepository;

import events.AppEventTypes;

import logging.Logger;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.ActivationHelper;
import app.AppManager;

import app.util2.NetworkUtil;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.DeviceIdUtil;
import com.fenvatia.haoqing.JgSspAdUtil;
import com.fenvatia.haoqing.ThirdAdLogger;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.aiagent.bean.AiAgentSettingBean;
import com.fenvatia.haoqing.bean.AdSettingBean;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.bean.PersonalHomeBean;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.fota.FenvatiaFotaActivity;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBatchBean;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBatchChildBean;
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.login.AccountWeightDataManager;
import com.fenvatia.haoqing.logic.weight.OfflineWeightinfoModel;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.mall.AdBean;
import com.fenvatia.haoqing.mall.model.AdModel;
import com.fenvatia.haoqing.medal.export.bean.MedalCountBean;
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState;
import com.fenvatia.haoqing.ui.activity.main.InputWeightActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.hasmain.FlyweightMainFactory;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.ReturnUserJumpDialog;
import com.fenvatia.haoqing.ui.view.ReturnUserWeightChangeJumpDialog;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.R;

import app.devices.dao.DeviceBindingRepository;

import app.devicecontrol.BleDeviceHelper;
import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.device.export.DeviceService;
import app.devicecontrol.FullUserDialogHelper;


import app.device4.ProductGroupLoader;

import galtelin.ScaleDeviceInfoProvider;

import flags.AppFlags;

import fold.FoldUtil;

import app.fota.FotaUpgradeManager;

import app.home.cards.GoodLightGymCard;
import app.home.cards.TipsCardHolder;

import homeevents.HomeCardEvents;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.logging.FileLogger;

import medal.export.MedalRepository;

import model.holders.DataModels;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import newtarget.NewTargetUpgradeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import preferences.KeyVauePreferences;

import app.registry.ServiceRegistry;

import app.health4.ResultHolders;

import app.ble.ScaleConnectDispatcher;

import app.ble.broadcast.ConnectionState;
import app.ble.broadcast.ScaleDeviceManager;

import scale.callback.DefaultScaleCallback;
import scale.callback.OtherScaleCallback;
import scale.callback.UserbaseCallback;

import app.scale.config.ScaleModels;

import share.ShareWeightHelper;

import shealth.SHealthDataController;
import shealth.SHealthManager;

import app.storage.UserDataFacade;

import app.login.SyncEventPoster;

import jaldelio.JaldeLio;

import app.locator.Wrappers;

import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

import app.weight.digits.WeightDigitBitmaps;

import app.util2.ModelHolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainListPresenter implements MeasureContracts.MeasurePresenter, UserChangeListener, AppManager.Listener {
    public static final String TAG = "MainListPresenterNew";
    /**
     * Most methods dereference this directly, some check it for null first, and the helper classes
     * in this package reach it through the static view(presenter) accessor.
     */
    public final MainListFragment view;
    /**
     * rebuildAdapter replaces this with a new instance each time, so callbacks read the field at
     * the moment they run rather than keeping an older adapter.
     */
    public MainListAdapter adapter;
    /**
     * Set in initData and replaced by resetUser. loadMedalCount, checkReturnUser and
     * checkWeightChangeDialog return early when it is null.
     */
    public UserBase user;
    /**
     * Created on first use by queryWeightChart and reused after that.
     */
    public WeightBaseService weightBaseService;
    public ScaleDeviceManager deviceScanner;
    /**
     * Static and volatile, so it is shared by every presenter instance and read from callback
     * threads. The ConnectionState given to deviceScanner returns it, and weightInputCallback
     * offers the bind dialog only while it is true. A successful bind and a user login switch both
     * clear it.
     */
    public static volatile boolean bindDeviceEnabled = false;
    public WeightInfoService weightInfoService;
    public WeightChartCallback weightInputCallback;
    public WeightChart latestChart;
    /**
     * Created only when the current user's register type is not 9, which is why onDestroy
     * null-checks it before unregistering.
     */
    public ActivationHelper remindManager;
    public NewMainCardManager cardManager;
    /**
     * Set by onUserBaseRequested and cleared after onUserIdListReceived shows the full-user
     * dialog. One request therefore produces at most one dialog.
     */
    public boolean deviceListVisible = false;
    /**
     * resetCardTypes refills it as [1, 99902]. buildCards receives it, and its size is the insert
     * range reported to the adapter.
     */
    public final List<Integer> cardTypes = new ArrayList<>();
    /**
     * True from the moment onClickInputWeight opens InputWeightActivity until an
     * InputWeightCloseEvent arrives.
     */
    public boolean inputWeightActive = false;
    /**
     * Filled by onScaleWeighingCloseRefreshView just before weightInputCallback runs. The bind
     * dialog's Yes button then reads these two fields.
     */
    public String pendingName, pendingMac;
    public OfflineWeightinfoModel offlineModel = null;
    /**
     * Kept so loadMeasureData can dismiss it. showReturnUserJumpDialog assigns it.
     */
    public ReturnUserJumpDialog returnJumpDialog = null;
    /**
     * Assigned by checkWeightChangeDialog and dismissed by loadMeasureData.
     */
    public ReturnUserWeightChangeJumpDialog weightChangeDialog = null;
    public final MedalRepository medalService = new MedalRepository();
    public final AdRepository adService = new AdRepository();


    public MainListPresenter(MainListFragment view) {
        this.view = view;
        // The isRegistered check is needed because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Resets the card types and clears the old adapter. It then installs a new adapter holding
     * placeholder cards, binds the tips manager to it, and starts the asynchronous module-card
     * load that replaces those placeholders.
     */
    private void rebuildAdapter() {
        resetCardTypes();

        if (view != null) {
            view.cancelRecyclerTouch();
        }
        if (adapter != null) {
            // The count is read before clear(), because after clear() the adapter would report 0
            // and the removal notification would cover no rows.
            int sizeActual = adapter.getItemCount();
            adapter.clear();
            adapter.notifyItemRangeRemoved(0, sizeActual);
        }
        adapter = new MainListAdapter(view.getActivity());
        view.setAdapter(adapter);

        // buildCards receives the two types from resetCardTypes, and the insert range is
        // cardTypes.size(), which is 2.
        adapter.replaceItems(cardManager.buildCards(false, cardTypes));
        adapter.notifyItemRangeInserted(0, cardTypes.size());

        TipsManagerInstance tipsMgr = TipsManagerInstance.INSTANCE;
        // The tips manager is a singleton, so it has to be pointed at the new adapter each time.
        // Otherwise it would keep notifying the discarded one.
        tipsMgr.setContext(view.getContext()).setMainListAdapter(adapter);
        tipsMgr.notifyTips();

        // The real cards arrive later through loadModuleData's callback, which then chains
        // loadInfoFlowProducts.
        loadModuleData();
    }

    private void initData() {
        offlineModel = new OfflineWeightinfoModel(BaseApplication.mContext);
        offlineModel.init();
        // rebuildAdapter depends on this field through loadInfoFlowProducts, so onCreate calls
        // initData first.
        user = UserInfoUtil.getInstance().getCurrentUser();
        weightInfoService = new WeightInfoService(view.getActivity());
        // onWeightChartUpdated handles a finished weighing. It marks the last target as having a
        // weight, posts a new-record display event and a mode change, and, while bindDeviceEnabled
        // is set, offers to bind the scale. onWeightChartSelected handles a manual entry and ends
        // with a success toast.
        weightInputCallback = new WeightChartCallback() {
            @Override
            public void onWeightChartUpdated(WeightChart weightChart, boolean showTips) {
                markNewTargetAdded();
                ScaleModels.ChartDisplayState event = new ScaleModels.ChartDisplayState(weightChart);
                event.setNewRecord(true);
                EventBus.getDefault().post(event);
                EventBus.getDefault().post(new ScaleModels.ScaleMode(ScaleModels.ScaleMode.MODE_THREE, 0));
                ShareWeightHelper.updateTargetType(view.getContext());

                // The dialog's Yes button binds pendingMac and pendingName, so those fields must
                // be set before this callback runs, as onScaleWeighingCloseRefreshView does.
                if (bindDeviceEnabled) {
                    // The toggle is turned off while the dialog is shown. Cancel turns it back on
                    // here, and the bind flow turns it back on in its own listeners.
                    ToggleState.getSharedInstance().setEnabled(false);
                    new YmThemeColorDialog(view.getContext())
                            .setTitle("是否绑定该设备")
                            .setContent("绑定后有助于提升设备的连接速度")
                            .setYesBtnText("一键绑定")
                            .setNoBtnText("取消")
                            .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                                @Override
                                public void onYesClick() {
                                    bindDevice(pendingMac, pendingName);

                                }

                                @Override
                                public void onNoClick() {
                                    ToggleState.getSharedInstance().setEnabled(true);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onWeightChartSelected(WeightChart weightChart) {
                markNewTargetAdded();

                ScaleModels.ChartDisplayState event = new ScaleModels.ChartDisplayState(weightChart);
                event.setNewRecord(true);
                EventBus.getDefault().post(event);
                ShareWeightHelper.updateTargetType(view.getContext());
                String tips = view.getString(R.string.tips_manual_input_weight_success);
                JaldeLio.INSTANCE.makeShortToast(tips);
            }
        };
        // Both registrations are removed again in onDestroy.
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).addAccountListener(this);
        AppManager.getInstance().addListener(this);
        new AccountWeightDataManager(view.getContext()).runUploadAndReset();

    }

    /**
     * The returned chart can be null; loadInfoFlowProducts handles that by falling back to a BMI
     * of "0".
     */
    public WeightChart queryWeightChart(int userId) {
        if (weightBaseService == null) {
            weightBaseService = new WeightBaseService(view.getContext());
        }
        return weightBaseService.getLatestChart(userId);
    }

    /**
     * The two callbacks work as a pair. A user-base request seen while NewMainActivity is on top
     * sets deviceListVisible and clears the scale callback. A later user-id list then shows the
     * full-user dialog once and clears the flag.
     */
    public UserbaseCallback deviceGroupListener = new UserbaseCallback() {
        @Override
        public void onUserBaseRequested(@NonNull String mac) {
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            if (!(currentActivity instanceof NewMainActivity)) {
                return;
            }

            deviceListVisible = true;

            BleDeviceHelper.setScaleCallback(null);
        }

        @Override
        public void onUserIdListReceived(@NonNull String mac, @NonNull ArrayList<Integer> userIds) {
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            // Without the flag set by onUserBaseRequested, a user-id list is ignored. That
            // includes lists arriving when another activity is on top.
            if (currentActivity instanceof NewMainActivity && view != null && deviceListVisible) {
                FullUserDialogHelper.showFullUserDialogForCurrent(view.getActivity(), userIds);
                deviceListVisible = false;
            }

        }
    };
    /**
     * Does nothing while FenvatiaFotaActivity is on top. Otherwise it stores the device JSON under
     * the bean's mac. It checks for an upgrade only when the callback mac is non-empty and
     * supports FOTA.
     */
    public OtherScaleCallback deviceInfoListener = new OtherScaleCallback() {

        @Override
        public void onLocalDevice2(@NonNull String mac, @NonNull LocalDevicesBean bean) {
            if (!(ActivityStack.getInstance().getTopActivity() instanceof FenvatiaFotaActivity)) {
                // The JSON is stored under the bean's mac, while the upgrade check gets both the
                // bean's mac and the callback's mac.
                ServiceRegistry.getInstance().getUpgrade().saveDeviceVersion(FDJsonUtil.toJsonString(bean), bean.getMac());
                if (StringUtil.hasValue(mac)) {
                    if (DeviceInfoExtKt.getDeviceService(DeviceService.Companion).isSupported(mac)) {
                        new FotaUpgradeManager().checkUpgrade(BaseApplication.mContext, bean.getMac(), mac);
                    }
                }
            }

        }
    };
    /**
     * Only DISCONNECT has an effect. When the mac belongs to the current device and a live
     * NewMainActivity is on top, it posts a default BleCheckResult. CONNECTED and every other code
     * do nothing.
     */
    public DefaultScaleCallback bleStateListener = new DefaultScaleCallback() {
        @Override
        public void onResponseCode2(@NonNull String mac, @NonNull String name, @NonNull BleResponse.BleResponseCode code) {
            switch (code) {
                case CONNECTED: {
                    return;
                }

                case DISCONNECT: {
                    Activity currentActivity = ActivityStack.getInstance().getTopActivity();
                    if (currentActivity != null && !currentActivity.isFinishing()
                            && currentActivity instanceof NewMainActivity
                            && StringUtil.hasValue(mac)
                            && BleDeviceHelper.isCurrentDevice(mac)) {
                        EventBus.getDefault().post(new ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEFAULT));
                    }
                }
                // This break belongs to the DISCONNECT case, so it cannot fall through into
                // default.
                break;

                default:
                    break;
            }
        }
    };

    /**
     * The two AppFlags are reset before the fetch, so code reading them sees the load as
     * unfinished until it completes. The user id comes from UserInfoUtil here, not from the user
     * field.
     */
    public void loadModuleData() {
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        AppFlags.moduleDataLoaded = false;
        AppFlags.moduleCardsLoaded = false;

        FileLogger.debug("devpolo1", "mMainListAdapter getModuleData .....");
        // The callback replaces everything except the header items and then loads info-flow
        // products. Products can only be inserted once the module cards, including the type-99902
        // card, exist.
        cardManager.fetchCards(userId, moduleItems -> {
            Logger.e("================装载首页卡片 start ");
            adapter.resetItemsKeepingHeaders(moduleItems);
            Logger.e("================装载首页卡片 end ");
            loadInfoFlowProducts();
        });
    }

    /**
     * Refreshes latestChart and requests product cards for the user's BMI. For example, a chart
     * with BMI 22.5 sends "22.5", and no chart sends "0".
     */
    public final void loadInfoFlowProducts() {
        latestChart = queryWeightChart(user.getUserId());
        String bmiValue = latestChart != null ? String.valueOf(latestChart.getBmi()) : "0";

        cardManager.fetchAdCards(bmiValue, productItems -> {
            Logger.e("================装载首页信息流商品 start ");
            // The flag is posted before the early return, so listeners learn about an empty result
            // as well: false for null or empty, true otherwise.
            EventBus.getDefault().post(new ResultHolders.FlagHolder(productItems != null && productItems.size() > 0));

            if (productItems == null || productItems.isEmpty()) {
                Logger.e("================装载首页信息流商品 end 没有配置/请求数据失败");
                return;
            }

            // Products go in just before the type-99902 card. An index of 0 or below is only
            // logged, and nothing is inserted.
            int positionIndex = adapter.findPositionByType(99902);
            if (positionIndex > 0) {
                Logger.e("================装载首页信息流商品 end 成功");
                adapter.insertItems(positionIndex, productItems);
            } else {
                Logger.e("================装载首页信息流商品 end 底部卡片不存在");
            }
        });
    }

    /**
     * Reports an ad view with the device id. The outcome is only logged, and nothing in the
     * presenter changes.
     */
    public void reportAdView() {
        String deviceId = DeviceIdUtil.getDeviceId();
        adService.reportAdViewed(deviceId, 1)
                .subscribe(new Observer<HttpResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (response.checkIsAskSuccess(true)) {
                            ThirdAdLogger.INSTANCE.logDebug("MainListFragmentNew广告观看上报成功");
                        } else {
                            ThirdAdLogger.INSTANCE.logDebug("MainListFragmentNew接口请求失败，广告观看上报失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThirdAdLogger.INSTANCE.logDebug("MainListFragmentNew网络请求失败，广告观看上报失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Skipped for the stored uid 199999999. Otherwise it copies the user's community counters from
     * the personal-home response.
     */
    public final void syncPersonalHome() {
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            return;
        }
        CommunityRepository repository = new CommunityRepository();
        repository.loadPersonalHome(UserInfoUtil.getInstance().getStoredUId() + "").subscribe(new SimpleDisposableObserver<HttpResponse<PersonalHomeBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<PersonalHomeBean> httpResponse) {
                if (httpResponse != null) {
                    if (httpResponse.getData() != null) {
                        PersonalHomeBean bean = httpResponse.getData();
                        // The total-days value only ever moves up. With 12 stored, a server value
                        // of 10 leaves 12 in place, while 15 replaces it.
                        if (bean.getDayNum() >= UserInfoUtil.getInstance().getTotalDays()) {
                            UserInfoUtil.getInstance().setTotalDays(bean.getDayNum());
                        }
                        UserInfoUtil.getInstance().setCardTotalNum(bean.getMomentCount());
                        UserInfoUtil.getInstance().setFollowCount(bean.getFollowCount());
                        UserInfoUtil.getInstance().setFansCount(bean.getFansCount());
                    }
                }
            }
        });
    }

    /**
     * Requests three ad positions in one call, joined as a comma-separated list. On a successful
     * reply while the view is still valid, the whole position list is cached as JSON for the user
     * and the first HOME_PULL entry is shown.
     */
    public final void loadHomeAds() {
        String pullPosition = AdPosition.HOME_PULL.getPosition();
        String unlockPosition = AdPosition.HOME_WEIGHT_UNLOCK.getPosition();
        String weightPosition = AdPosition.WEIGHT.getPosition();

        new AdvertisementModel().fetchBatchAdvertisements(pullPosition + "," + unlockPosition + "," + weightPosition)
                .subscribe(new SimpleDisposableObserver<HttpResponse<AdvertisementBatchBean>>(BaseApplication.mContext) {
                    @Override
                    public void onNext(HttpResponse<AdvertisementBatchBean> response) {
                        super.onNext(response);
                        if (response.checkIsAskSuccess(false) && view != null && !view.checkStateInvalid()) {
                            List<AdvertisementBatchChildBean> list = response.getData().getPositions();
                            if (list != null && !list.isEmpty()) {
                                String adsDataJson = FDJsonUtil.toJsonString(list);
                                // The cache is written before the view is updated, so it holds
                                // every position even when no HOME_PULL entry exists.
                                ServiceRegistry.getInstance().getAdvertisement().setStringById(user.getUserId(), adsDataJson);
                                for (AdvertisementBatchChildBean adBean : list) {
                                    if (AdPosition.HOME_PULL.getPosition().equals(adBean.getPosition())) {
                                        view.showAdvertisements(adBean.getAds());
                                        // The return stops at the first matching HOME_PULL entry.
                                        // A failed request leaves the cache unchanged, while an
                                        // empty or null list clears it to "".
                                        return;
                                    }
                                }
                            } else {
                                ServiceRegistry.getInstance().getAdvertisement().setStringById(user.getUserId(), "");
                            }
                        }
                    }
                });
    }

    @Override
    public void loadMeasureData() {
        try {
            if (returnJumpDialog != null && returnJumpDialog.isShowing()) {
                returnJumpDialog.dismiss();
            }
            if (weightChangeDialog != null && weightChangeDialog.isShowing()) {
                weightChangeDialog.dismiss();
            }
        } catch (Exception e) {

        }

    }

    /**
     * The tip decision runs as a chain. If WeightTips returns true, the result is only logged.
     * Otherwise, if WeightTipsOther returns true, the guide-tips preference is cleared and the tip
     * removed. Otherwise, unless keepYouzanTips returns true, a new record with a chart shows
     * weight tips and anything else removes the tip.
     */
    public final void removeWeightResultTips(ScaleModels.ChartDisplayState event) {
        TipsManagerInstance tipsMgr = TipsManagerInstance.INSTANCE;
        if (tipsMgr.WeightTips(event.getWeightChart())) {
            if (event.getWeightChart() != null)
                FileLogger.debug("devpolo10", "weightChart = " + event.getWeightChart().toString());
        } else {
            if (tipsMgr.WeightTipsOther(event.getWeightChart())) {
                ServiceRegistry.getInstance().getFenvatia().setWeightGuideTipsContent(UserInfoUtil.getInstance().getStoredUId(), false);
                tipsMgr.removeItemTips();
            } else {
                FileLogger.debug("devpolo10", "WeightTipsOther false!!!!ERRor Error!");
                if (!tipsMgr.keepYouzanTips(event.getWeightChart())) {
                    if (event.getWeightChart() != null && event.isNewRecord()) {
                        FileLogger.debug("devpolo10", "handleTips weightChart ....111");
                        // The user's unit is passed so the tip can format the weight from the
                        // chart.
                        tipsMgr.triggerWeightShowTips(event.getWeightChart(), UserInfoUtil.getInstance().getCurrentUser().getUnit());
                    } else {
                        FileLogger.debug("devpolo10", "handleTips weightChart removeItemTips!!");
                        tipsMgr.removeItemTips();
                    }
                }
            }
        }
    }

    public final void syncPersonalData() {
        syncPersonalHome();
    }

    /**
     * Decides between the ad and the user guideline. The ad loads only after a successful reply
     * with ads enabled and a remaining count above 0; a remaining count of 0, a failed request or
     * a network error all show the guideline.
     */
    public void checkExtremeAdSwitch() {
        String deviceId = DeviceIdUtil.getDeviceId();
        adService.fetchAdSetting(deviceId, 1)
                .subscribe(new Observer<HttpResponse<AdSettingBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<AdSettingBean> response) {
                        if (response.checkIsAskSuccess(false)) {
                            AdSettingBean data = response.getData();
                            ThirdAdLogger.INSTANCE.logDebug("MainListFragmentNew极光广告开关状态 switchOn=" +
                                    (data != null ? data.getSwitchOn() : "null") + " 剩余观看次数 remainingTimes=" + (data != null ? data.getRemainingTimes() : 0));
                            if (!data.isAdEnabled() || data.getRemainingTimes() <= 0) {
                                view.showUserGuideline();
                                return;
                            }
                            view.loadAd();
                        } else {
                            ThirdAdLogger.INSTANCE.logDebug("MainListFragmentNew接口请求失败，关闭极光广告");
                            view.showUserGuideline();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThirdAdLogger.INSTANCE.logDebug("MainListFragmentNew网络请求失败，关闭极光广告");
                        view.showUserGuideline();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onResume() {
        // Cards are only made active once the view has finished initializing, but they are marked
        // visible whenever an adapter exists. onPause clears both.
        if (adapter != null) {
            if (view.isInitialized) {
                adapter.setAllCardsActive(true);
            }
            adapter.setAllCardsVisible(true);
        }
        // Every resume refreshes the medal counts, checks whether to show the return-user dialog,
        // and shows the cached AI agent name.
        loadMedalCount();
        ServiceLocatorKt.resolve(MedalService.DEFAULT).refresh();
        checkReturnUser();
        updateAiAgentName();
    }

    public final void updateAiAgentName() {

        // Reads the name cached for the current user and passes the string resource as the second
        // argument. The name is shown with showXiaoqingAiWithName, unlike the showXiaoqingAi call
        // in showAiAgentName.
        String agentName = ServiceRegistry.getInstance().getCache()
                .getXiaoqingAiName(UserInfoUtil.getInstance().getCurrentUser().getUserId(), ResourceUtils.getString(R.string.ai_agent_xiaoqing));
        view.showXiaoqingAiWithName(agentName);

    }

    @Override
    public void onPause() {
        if (adapter != null) {
            adapter.setAllCardsActive(false);
            adapter.setAllCardsVisible(false);
        }
        view.hideXiaoqingAi();
    }

    /**
     * The product-group load result and any error are only written to the file log.
     */
    private void requestDeviceGroup() {
        new ProductGroupLoader().loadProductGroups().subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean value) {
                FileLogger.error(TAG, "请求设备分组结果 ：" + value);
            }

            @Override
            public void onError(Throwable e) {
                FileLogger.error(TAG, "请求设备分组异常 ：" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onCreate() {
        TipsManagerInstance.INSTANCE.enableYouzanNoScaleTips(false, null);
        cardManager = new NewMainCardManager(view.getContext());
        initData();
        rebuildAdapter();

        syncPersonalData();

        requestDeviceGroup();

        loadAiAgentName();


        //极光app初始化
        JgSspAdUtil.initSdk(BaseApplication.mContext);
        //加载广告开始
        checkExtremeAdSwitch();


        if (view != null && view.getContext() != null) {
            SensorsAnalytics.setPushState(NetworkUtil.isNotificationEnabled(view.getContext()));
        }

        UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
        // remindManager stays null for register type 9 and when there is no current user.
        if (currentUser != null && currentUser.getRegisterType() != 9) {
            remindManager = new ActivationHelper(view.getActivity());
        }


        // The scanner's connection state is the static bindDeviceEnabled flag, read each time
        // isConnected is called.
        deviceScanner = new ScaleDeviceManager(BaseApplication.mContext, new ConnectionState() {
            @Override
            public boolean isConnected() {
                return bindDeviceEnabled;
            }
        });
        deviceScanner.init();


        // The three handlers are unregistered with the same references in onDestroy, so these
        // field instances must not be replaced while the presenter is alive.
        ScaleConnectDispatcher.Companion instance = ScaleConnectDispatcher.Companion;
        instance.getInstance().registerHandler(deviceGroupListener);
        instance.getInstance().registerHandler(deviceInfoListener);
        instance.getInstance().registerHandler(bleStateListener);
    }

    /**
     * Fallback used when the AI-agent name request fails or returns an error. It shows the name
     * cached for the current user.
     */
    public final void showAiAgentName() {
        String agentName = ServiceRegistry.getInstance().getCache().getXiaoqingAiName(UserInfoUtil.getInstance().getCurrentUser().getUserId(), ResourceUtils.getString(R.string.ai_agent_xiaoqing));
        view.showXiaoqingAi(agentName);
    }

    @Override
    public void onDestroy() {
        ScaleConnectDispatcher.Companion instance = ScaleConnectDispatcher.Companion;
        instance.getInstance().unregisterHandler(deviceGroupListener);
        instance.getInstance().unregisterHandler(deviceInfoListener);
        instance.getInstance().unregisterHandler(bleStateListener);
        if (deviceScanner != null) {
            deviceScanner.release();
        }


        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).removeAccountListener(this);
        AppManager.getInstance().removeListener(this);
        WeightDigitBitmaps.getInstance().release();
        if (remindManager != null) {
            remindManager.unregister();
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.clear();
        }
        FlyweightMainFactory.INSTANCE.cleanMap();
    }

    /**
     * Saves a manually entered weight for the main user. When a family user is selected it returns
     * without saving anything. Otherwise it adds a BMR from the weight and the user's height, age
     * and sex before saving.
     */
    public void saveInputWeight(WeightInfo weightInfo, int deviceMode, boolean isBroadcast) {
        if (weightInfo != null) {
            float weight = weightInfo.getWeight();
            UserBase familyUser = UserInfoUtil.getInstance().getFamilyUser();
            if (familyUser != null) {
                return;
            }
            weightInfo.setBmr(NumberUtils.calcBasalMetabolicRate(weight, user.getHeight(),
                    user.getAge(), user.getSex()));
        }
        try {
            // The fourth argument is false only for deviceMode 1024. After the save, the callback
            // runs the weight-change dialog check.
            weightInfoService.save(weightInfo, true, isBroadcast, deviceMode != 1024, () -> {
                checkWeightChangeDialog();
                return null;
            });
        } catch (SQLException e) {
            FileLogger.error(TAG, "save inputWeight fail " + e.getMessage());
            // A failed save is logged and ends the method, so neither the toast callback nor the
            // EMS event fires.
            return;
        }
        // For example, deviceMode 100 saves with true, shows the success toast and posts an EMS
        // InputWeight event. 998 shows no toast. 1024 saves with false and shows no toast.
        if (deviceMode != 998 && deviceMode != 1024) {
            weightInputCallback.onWeightChartSelected(weightInfo.entityToWeightChart());
        }

        if (deviceMode == 100) {
            EventBus.getDefault().post(new EmsEventBusIds.InputWeight(weightInfo.getWeight()));
        }
    }

    @Override
    public void onChanged(boolean isLogin) {
        TipsManagerInstance.INSTANCE.notifyTips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTipsItemHeightEvent(HomeCardEvents.SetTipsItemHeightEvent event) {
        refreshTipsItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetGoodLightGymItemHeightEvent(HomeCardEvents.SetGoodLightGymItemHeightEvent event) {
        refreshGymItem();
    }

    /**
     * Runs the bind-offer path after a weighing screen closes. It proceeds when NewMainActivity is
     * on top, or when the current user has PUId 0, is not id 199999999 and owns the chart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleWeighingCloseRefreshView(ScaleModels.ChartShareData event) {
        WeightChart weightChart = event.getWeightChart();
        if (weightChart != null) {
            // This local variable shadows the user field, so the check uses the user UserInfoUtil
            // returns now.
            UserBase user = UserInfoUtil.getInstance().getCurrentUser();
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null && (activity.getClass().getSimpleName().contains("NewMainActivity")
                    || (user.getPUId() == 0 && user.getUserId() != 199999999 && weightChart.getUserId() == user.getUserId()))) {
                // In this event the share title carries the device mac and the share content the
                // device name. They are stored for the bind dialog's Yes button.
                pendingMac = event.getShareTitle();
                pendingName = event.getShareContent();
                weightInputCallback.onWeightChartUpdated(event.getWeightChart(), true);
            }
        }
    }

    /**
     * Stored uid 199999999 shows the default name from resources without any request. Otherwise
     * the server name is cached and shown; a null name becomes "".
     */
    public final void loadAiAgentName() {
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            view.showXiaoqingAi(ResourceUtils.getString(R.string.ai_agent_xiaoqing));
            return;
        }
        AiAgentRepository mRepository = new AiAgentRepository();
        mRepository.getAiAgentName().subscribe(new SimpleDisposableObserver<HttpResponse<AiAgentSettingBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<AiAgentSettingBean> httpResponse) {
                FileLogger.info("devmira", "getAiAgentName() onNext response:" + httpResponse);
                if (httpResponse.checkIsAskSuccess(false)) {
                    String agentName = "";
                    if (httpResponse.getData().getName() != null) {
                        agentName = httpResponse.getData().getName();
                    }

                    ServiceRegistry.getInstance().getCache().setXiaoqingAiName(UserInfoUtil.getInstance().getCurrentUser().getUserId(), agentName);
                    view.showXiaoqingAi(agentName);
                } else {
                    // Both an unsuccessful reply and a network error fall back to the cached name.
                    showAiAgentName();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FileLogger.error("devmira", "getAiAgentName() onError e:" + e.toString());
                showAiAgentName();
            }
        });

    }

    @Subscribe
    public void onClickInputWeight(ModelHolder.ResultCode resEvent) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            InputWeightActivity.to(topActivity, resEvent.getCode());
            setInputWeightActive(true);
        }
    }

    public void setInputWeightActive(boolean inputWeightActive) {
        this.inputWeightActive = inputWeightActive;
    }

    @Subscribe
    public void onClickInputWeightFinish(ScaleModels.InputWeightCloseEvent event) {
        setInputWeightActive(false);
    }

    /**
     * The record's count is used as deviceMode and its isStable flag as isBroadcast in
     * saveInputWeight. Records without a WeightInfo are ignored.
     */
    @Subscribe
    public void onClickInputWeightSucc(ScaleModels.WeightRecord weightData) {
        if (weightData.getWeightInfo() != null)
            saveInputWeight(weightData.getWeightInfo(), weightData.getCount(), weightData.isStable());
    }

    /**
     * Refreshes only the first GoodLightGymCard. refreshTipsItem does the same for TipsCardHolder.
     */
    public void refreshGymItem() {
        for (int index = 0; index < adapter.getItems().size(); index++) {
            if (adapter.getItems().get(index) instanceof GoodLightGymCard) {
                adapter.notifyItemChanged(index);
                return;
            }
        }

    }

    public void refreshTipsItem() {
        for (int index = 0; index < adapter.getItems().size(); index++) {
            if (adapter.getItems().get(index) instanceof TipsCardHolder) {
                adapter.notifyItemChanged(index);
                return;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightChangeEvent(ScaleModels.ChartDisplayState event) {
        removeWeightResultTips(event);

        if ((event.isNewRecord() || event.isOffline()) && SHealthDataController.isSHealthInstalled() && SHealthDataController.isSHealthConnected() && user.getPUId() == 0) {
            if (event.getWeightChart() != null) {
                WeightInfo weightInfo = event.getWeightChart().toWeightInfo();
                if (weightInfo != null) {
                    List<WeightInfo> weightInfos = new ArrayList<>();
                    weightInfos.add(weightInfo);
                    SHealthManager.report(1, weightInfos);
                }
            }
        }
    }

    /**
     * Compares the first two charts returned by the query for the stored uid. It acts only while
     * the user's option flag is set, and it clears that flag first, so each setting gives at most
     * one check.
     */
    public final void checkWeightChangeDialog() {
        if (view == null || view.getActivity() == null || user == null) return;
        WeightChartDBManager weightChartDBManager = new WeightChartDBManager(view.getActivity(),
                17, new Object[]{UserInfoUtil.getInstance().getStoredUId(), 2});
        List<WeightChart> weightChartList = weightChartDBManager.query(WeightChart.class);
        // Fewer than two charts means there is no change to compare.
        if (weightChartList == null || weightChartList.size() < 2) return;
        WeightChart lastData = weightChartList.get(0);
        WeightChart secondData = weightChartList.get(1);
        if (secondData == null || lastData == null) return;
        KeyVauePreferences mPreferences = ServiceRegistry.getInstance().getFenvatia();
        boolean flag = mPreferences.isOptionSet(user.getUserId());
        if (flag) {
            mPreferences.setItemFlag(user.getUserId(), false);
            NewTargetDBManager mDBTargetManager = new NewTargetDBManager(BaseApplication.mContext,
                    0, new Object[]{UserInfoUtil.getInstance().getStoredUId()});
            NewTargetBean mLastTargetData = mDBTargetManager.queryLast(NewTargetBean.class);
            // With no target, or a last target whose status is not 0, a dialog needs a BMI above
            // 24. Then a change of at least +1 counts as up, and a change between -0.5 and 0
            // counts as kept. For example, 70.0 against 69.0 is up, 70.0 against 70.3 is kept, and
            // 70.0 against 69.5 shows nothing.
            if (mLastTargetData == null || mLastTargetData.getStatus() != 0) {
                if (lastData.getBmi() <= 24) return;
                boolean isUp = lastData.getWeight() - secondData.getWeight() >= 1 ? true : false;
                boolean isKeep = (lastData.getWeight() - secondData.getWeight() >= -0.5) && (lastData.getWeight() - secondData.getWeight() <= 0);
                if (isUp || isKeep) {
                    weightChangeDialog = new ReturnUserWeightChangeJumpDialog(view.getActivity());
                    weightChangeDialog.setIsWeightUp(false, isUp);
                    // The dialog is stored even when it is not shown, which happens when the
                    // activity is finishing or a flip device is closed.
                    if (!view.getActivity().isFinishing() && !FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
                        weightChangeDialog.show();
                    }
                }

            } else if (mLastTargetData.getTargetType() == 1) {
                boolean isGain = lastData.getWeight() - secondData.getWeight() >= 0.5 ? true : false;
                if (isGain) {
                    weightChangeDialog = new ReturnUserWeightChangeJumpDialog(view.getActivity());
                    weightChangeDialog.setIsWeightUp(true, true);
                    if (!view.getActivity().isFinishing() && !FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
                        weightChangeDialog.show();
                    }
                }
            }
        }
    }


    /**
     * This handler, onSaveModuleRankEvent and onNewTargetUpgrade each rebuild the whole card list
     * from placeholders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TrainStatusEvent(Wrappers.Counter event) {
        FileLogger.debug("devtomas", "main TrainStatusEvent = " + event.getBase());
        rebuildAdapter();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveModuleRankEvent(HomeCardEvents.SaveModuleRankEvent event) {
        rebuildAdapter();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTargetUpgrade(NewTargetUpgradeEvent event) {
        FileLogger.debug("devtomas", "main onNewTargetUpgrade = ");
        rebuildAdapter();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleWeighedRefreshTarget(ScaleModels.WeighedRefreshTargetEvent event) {
        checkWeightChangeDialog();
    }

    /**
     * The event is sticky, so it is removed after handling; otherwise it would be delivered again
     * the next time a subscriber registers. The switch also clears bindDeviceEnabled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginSwitchEvent(AccountEvents.UserLoginSwitchEvent event) {
        FileLogger.debug(TAG, "OnUserLoginSwitchEvent 切换用户Eventbus");
        bindDeviceEnabled = false;
        view.setConnectStateVisible(false);

        ServiceLocatorKt.resolve(MedalService.DEFAULT).refresh();
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Sends the bind request with 0 and "" as its extra arguments. DeviceBindObserver handles the
     * reply and may call this again on retry.
     */
    public final void bindDevice(String mac, String deviceName) {
        if (view == null) return;
        new DeviceBindingRepository()
                .bindDevice(mac, deviceName, 0, "")
                .subscribe(new DeviceBindObserver(this, mac, deviceName));
    }

    /**
     * Static accessor that the package's observer and listener classes use through static import
     * to reach the fragment.
     */
    public static MainListFragment view(MainListPresenter presenter) {
        return presenter.view;
    }

    /**
     * Entry point for the retry buttons in the bind dialogs.
     */
    public static void bindDeviceFromDialog(MainListPresenter presenter, String mac, String deviceName) {
        presenter.bindDevice(mac, deviceName);
    }

    /**
     * Skipped when any dependency is missing and for user id 199999999. A successful reply posts a
     * PageCounter holding the total and the count waiting to be claimed.
     */
    public final void loadMedalCount() {
        if (medalService == null || user == null || view == null || view.getContext() == null) {
            return;
        }
        if (user.getUserId() == 199999999) {
            return;
        }
        medalService.fetchMedalCount(user.getUserId()).subscribe(new SimpleDisposableObserver<HttpResponse<MedalCountBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<MedalCountBean> httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse.checkIsAskSuccess(false)) {
                    DataModels.PageCounter event = new DataModels.PageCounter();
                    // The waiting flag is true only when the waiting count is above 0.
                    ServiceRegistry.getInstance().getMedal().setWaitedReceive(httpResponse.getData().getWaitReceiveCount() > 0);

                    event.setFirst(httpResponse.getData().getTotal());
                    event.setSecond(httpResponse.getData().getWaitReceiveCount());
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    //用户长时间未测量弹出引导，时间：7天有仪器，14天无仪器
    public final void checkReturnUser() {
        if (view == null || view.getContext() == null || view.getActivity() == null || user == null) {
            return;
        }
        KeyVauePreferences sharedPreferences = ServiceRegistry.getInstance().getFenvatia();
        WeightBaseService weightBaseService = new WeightBaseService(view.getContext());
        WeightInfo latestWeight = weightBaseService.getLatestWeightInfo(user.getUserId());
        if (latestWeight != null) {
            boolean hasScale = BleDeviceHelper.getBoundDevices().size() > 0;
            // Dividing the difference between the two start-of-day values by 86400 counts whole
            // calendar days. For example, a weigh-in at 23:00 yesterday checked at 08:00 today
            // gives 1.
            long dayNum = (DateUtils2.startOfDaySeconds(new Date()) - DateUtils2.startOfDaySeconds(latestWeight.getCreateTime())) / (60 * 60 * 24);
            //有仪器7天弹框
            if (hasScale && dayNum >= 7) {
                // Before the dialog, the per-user item flag is set. Since hasScale picks exactly
                // one branch, at most one dialog is attempted.
                sharedPreferences.setItemFlag(user.getUserId(), true);
                showReturnUserJumpDialog(true);
            }
            //无仪器14天弹框
            if (!hasScale && dayNum >= 14) {
                sharedPreferences.setItemFlag(user.getUserId(), true);
                showReturnUserJumpDialog(false);
            }
        }

    }

    public final void showReturnUserJumpDialog(boolean hasScale) {
        if (view == null || view.getActivity() == null || user == null) {
            return;
        }
        // Returns when isReady reports true for the user.
        if (ServiceRegistry.getInstance().getFenvatia().isReady(user.getUserId())) {
            return;
        }
        returnJumpDialog = new ReturnUserJumpDialog(view.getActivity());
        // When the dialog is shown, the current time is stored as a timed flag first. setHasScale
        // is applied after show().
        if (!view.getActivity().isFinishing() && !FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
            ServiceRegistry.getInstance().getFenvatia().setTimedFlag(user.getUserId(), true, System.currentTimeMillis());
            returnJumpDialog.show();
            returnJumpDialog.setHasScale(hasScale);
        }
    }

    public void refreshAds(boolean isDelay) {
        if (view == null || view.getActivity() == null) {
            return;
        }

        // For a new user, the guide check is delayed 1500 ms or 500 ms; otherwise a sync event
        // is posted and home ads are loaded.
        if (UserDataFacade.isNewUser()) {
            long delayMs = isDelay ? 1500 : 500;
            ActivityStack.getInstance().postDelayed(view::checkShowGuide, delayMs);
        } else {
            // Users who are not new post a sync event and reload the home ads.
            SyncEventPoster.postSyncEvent(true);
            loadHomeAds();
        }
    }

    @Override
    public void resetUser(UserBase user, USER_ACTION_TYPE action) {
        // Only these account actions are handled, and only for the current user. The update runs
        // on the main thread because it may rebuild the adapter.
        if (action == USER_ACTION_TYPE.RESET
                || action == USER_ACTION_TYPE.UPDATE
                || action == USER_ACTION_TYPE.ADD
                || action == USER_ACTION_TYPE.DELETE_WEIGHT_DATA
                || action == USER_ACTION_TYPE.RESETDATA
                || action == USER_ACTION_TYPE.RESET_PRECISION
        ) {
            if (user.getUserId() != UserInfoUtil.getInstance().getCurrentUser().getUserId()) {
                return;
            }
            ActivityStack.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    int oldUserId = MainListPresenter.this.user == null ? 0 : MainListPresenter.this.user.getUserId();
                    int oldHeight = MainListPresenter.this.user != null ? MainListPresenter.this.user.getHeight() : 0;

                    MainListPresenter.this.user = user;
                    // Rebuilds when the user id changed or the old height was 0. A first call with
                    // no user stored gives id 0 and height 0, so it rebuilds too.
                    if (oldUserId != user.getUserId() || oldHeight == 0) {
                        rebuildAdapter();
                    }

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAppTargetEvent(AppEventTypes.AppTargetEvent event) {
        refreshAds(false);
    }

    /**
     * Sets hasAddWeight to 1 on the latest target for the stored uid, if one exists. Both weight
     * callbacks call this.
     */
    public final void markNewTargetAdded() {
        NewTargetDBManager mDBTargetManager = new NewTargetDBManager(BaseApplication.mContext,
                0, new Object[]{UserInfoUtil.getInstance().getStoredUId()});
        NewTargetBean mLastTargetData = mDBTargetManager.queryLast(NewTargetBean.class);
        if (mLastTargetData != null) {
            mLastTargetData.setHasAddWeight(1);
            new NewTargetDBManager(BaseApplication.mContext).update(mLastTargetData);
        }
    }

    @Override
    public void updateMeasureView() {
        if (view.getActivity() == null || view.checkStateInvalid())
            return;

        if (view.getActivity().isFinishing()) {
            return;
        }

        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        // A profile counts as incomplete when sex or age is 0 or below, or height is 80 or below.
        // For example, a height of 80 is skipped and 81 passes.
        if (user.getSex() <= 0 || user.getAge() <= 0 || user.getHeight() <= 80) {
            Logger.e("普通首页弹窗广告，未完善用户信息，新手不展示");
            return;
        }

        AdModel adModel = new AdModel();

        if (!adModel.isShowImageAd(view.getActivity(), 4)) {
            Logger.e("普通首页弹窗广告显示过期，不再显示");
            return;
        }
        AdBean adBean = adModel.getLocalAdBean(view.getActivity(), 4);
        if (adBean == null) {
            return;
        }
        Logger.e("新手活动展示过/无需展示，普通首页弹窗广告未显示过，需要显示广告");

        view.showIntegralWindow(adModel, adBean.getImgurl(), adBean.getLinkurl(), adBean.getType(), adBean.getObjectid(), adBean.getMemo());
    }

    /**
     * Placeholder types for a rebuild. 99902 is also the card that loadInfoFlowProducts searches
     * for as its insertion point.
     */
    public final void resetCardTypes() {
        cardTypes.clear();
        cardTypes.add(1);
        cardTypes.add(99902);
    }
}
