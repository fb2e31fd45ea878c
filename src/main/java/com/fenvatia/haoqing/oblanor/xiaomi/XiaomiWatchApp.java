/*
 * Connects the phone app to a paired watch through the wearable SDK and pushes the user's data to
 * it as a JSON message. connectDevices registers this object with EventBus and the
 * service-connection listener, takes the first connected node's id and hands it to requestAuth,
 * which asks for device-manager permission and, once granted, subscribes to connection data, sends
 * a first sync, adds an app-status listener and queries the watch app status. EventBus events and
 * the WearClient empty-url callback all go through refreshSync, which debounces them on the shared
 * main handler before refreshRunnable sends getSyncMessage. The node id and the three flags are
 * static, so every instance shares them, and destroy undoes the registrations made by
 * connectDevices.
 */
package com.fenvatia.haoqing.oblanor.xiaomi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xiaomi.xms.wearable.Wearable;
import com.xiaomi.xms.wearable.appstatus.WatchAppStatusApi;
import com.xiaomi.xms.wearable.appstatus.WatchAppStatusListener;
import com.xiaomi.xms.wearable.auth.Permission;
import com.xiaomi.xms.wearable.node.DataItem;
import com.xiaomi.xms.wearable.service.OnServiceConnectionListener;
import com.xiaomi.xms.wearable.service.ServiceApi;
import com.xiaomi.xms.wearable.tasks.OnFailureListener;
import com.xiaomi.xms.wearable.tasks.OnSuccessListener;
import com.fenvatia.haoqing.bean.WearOSDietBean;
import com.fenvatia.haoqing.bean.WearOSDrinkBean;
import com.fenvatia.haoqing.bean.WearOSWeightBean;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.bean.AlertInfo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;

import app.wear.WearCallback;
import app.wear.WearClient;

import app.logging.FileLogger;

import app.storage.UserDataFacade;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.scale.config.ScaleModels;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.share.ShareHolders;

import app.date.DateUtils2;
import app.date.StringUtil;

import app.util7.UserInfoUtil;

import app.menstrual.MenstrualSettingsLoader;

import app.storage.AlertFlagStore;

import com.fenvatia.haoqing.ui.ActivityStack;

import io.reactivex.Observable;

import flags.AppFlags;

/**
 * 小米手环数据管理类
 */
public class XiaomiWatchApp {

    /**
     * Tag passed to every FileLogger call in this class.
     */
    private static final String TAG = "XiaomiWatch";

    private final Context context;

    /**
     * Static and shared by all instances; set to false at the start of checkAuth and requestAuth
     * and set true only by a permission result that includes DEVICE_MANAGER.
     */
    private static boolean managerGranted = false;
    /**
     * Stays false until getWatchAppStatus succeeds inside requestAuth; getSyncMessage uses it to
     * choose between the compact weight/diet/drink payload and the full config payload.
     */
    private static boolean notifyEnabled = false;

    /**
     * Written only by connectionListener; refreshRunnable needs it true, together with
     * managerGranted, before it sends anything.
     */
    private static boolean serviceConnected = false;

    /**
     * Set only in connectDevices from the first connected node; most calls that use it first check
     * hasValue, but unsubscribeConnection and removeMessageListener in destroy pass it through
     * unchecked.
     */
    private static String nodeId;

    /**
     * Wraps the SDK calls for permissions, node lookup, data subscription and message sending used
     * below.
     */
    private final WearClient wearClient;
    private final ServiceApi serviceApi;
    private final WatchAppStatusApi watchAppStatusApi;

    /**
     * 服务链接状态监听器
     */
    private OnServiceConnectionListener connectionListener = new OnServiceConnectionListener() {
        // Both callbacks only flip serviceConnected and start no sync, so after a reconnect the
        // watch gets new data only when refreshSync is next called.
        @Override
        public void onServiceConnected() {
            FileLogger.debug(TAG, "服务连接成功 ✅✅✅✅✅✅✅");
            serviceConnected = true;
        }

        @Override
        public void onServiceDisconnected() {
            FileLogger.debug(TAG, "服务连接断开 ❌❌❌❌❌❌❌");
            serviceConnected = false;
        }
    };

    /**
     * The constructor registers nothing; connectDevices must be called before any event or watch
     * callback reaches this object. The WearClient empty-url callback is treated as a refresh
     * request and goes through the same debounce as the EventBus events.
     */
    public XiaomiWatchApp(Context context) {
        wearClient = new WearClient(context, new WearCallback() {
            @Override
            public void onEmptyUrl() {
                FileLogger.debug(TAG, "XiaomiWatchApp onRefreshData!!");
                refreshSync();
            }
        });
        this.context = context;
        serviceApi = Wearable.getServiceApi(context);
        watchAppStatusApi = Wearable.getAppStatusApi(context);
    }

    /**
     * Skipped when no node id is known; success and failure are only logged.
     */
    private void removeStatusListener() {
        if (StringUtil.hasValue(nodeId)) {
            watchAppStatusApi.removeListener(nodeId)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            FileLogger.debug(TAG, "注销监听手表app连接状态成功");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            FileLogger.error(TAG, "注销手表app连接状态失败: " + e.getMessage());
                        }
                    });
        }
    }

    /**
     * Undoes the DataItem.ITEM_CONNECTION subscription made in registerNotify.
     */
    private void unsubscribeConnection() {
        wearClient.unsubscribeData(nodeId, DataItem.ITEM_CONNECTION);
    }

    /**
     * 小米手环注册登陆
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserResetEvent(ShareHolders.Sentinel event) {
        // 用户reset完成后同步手表
        refreshSync();
    }

    /**
     * 校验权限
     *
     * @param nodeId
     */
    public void checkAuth(String nodeId) {
        // Cleared before the asynchronous check so that refreshRunnable cannot act on an earlier
        // grant while the check is still pending.
        managerGranted = false;
        wearClient.checkPermission(nodeId, Permission.DEVICE_MANAGER)
                .subscribe(new SimpleDisposableObserver<Boolean>(context) {
                    @Override
                    public void onNext(Boolean granted) {
                        // When granted, this path sends a fixed greeting rather than
                        // getSyncMessage, and the status listener is added whether or not
                        // permission was granted.
                        managerGranted = granted;
                        if (managerGranted) {
                            registerNotify();
                            sendMessage("hello world!");
                        }
                        addStatusListener();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are only logged and leave managerGranted false.
                        FileLogger.error(TAG, "XiaomiWatchApp checkAuth error!!" + t.getMessage());
                    }
                });
    }

    /**
     * 解析消息
     *
     * @param message
     */
    private void decodeMessage(String message) {
        // Only logs the raw text; it parses nothing.
        FileLogger.debug(TAG, "decodeMessage message!" + message);
    }

    /**
     * 手机目标更新通知手环
     *
     * @param status
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTargetStatusRefreshvent(ShareHolders.ModeHolder status) {
        // The event's contents are not read; any status change simply schedules a sync.
        refreshSync();
    }

    /**
     * 手机输入称重通知手环
     *
     * @param event commonResumeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnClickInputWeightSuccEvent(ScaleModels.WeightRecord event) {
        // Returns early while a family user is set, so weight input made for a family member does
        // not update the watch.
        if (UserInfoUtil.getInstance().getFamilyUser() != null) {
            return;
        }
        refreshSync();
    }

    /**
     * 小米手环数据刷新提醒
     *
     * @param venueDetailBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncWearOSDataEvent(ShareHolders.Token2 venueDetailBean) {
        // The event object is ignored; it only triggers the debounced sync.
        refreshSync();
    }

    /**
     * 数据刷新
     * @param targetWeightType
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightChangeEvent(ScaleModels.ChartDisplayState targetWeightType) {
        // Like the other subscribers, it ignores its argument and only schedules a sync.
        refreshSync();
    }

    /**
     * The flags are checked when the runnable runs, not when it is posted, so a request made
     * before permission arrives is still sent if both flags are true 600 ms later, and is dropped
     * otherwise.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (managerGranted && serviceConnected) {
                sendMessage(getSyncMessage());
            }
        }
    };

    // 合并短时间内的多次刷新请求, 延迟后同步一次
    private void refreshSync() {
        // Removing the pending runnable before posting collapses bursts: events at 0, 200 and 500
        // ms produce one send at 1100 ms, because each event pushes the single send back to 600 ms
        // after itself.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(refreshRunnable, 600);
    }

    /**
     * Builds one of two payload formats; the compact one is used once notifyEnabled is true, the
     * full XiaomiConfigBean one before that.
     */
    private String getSyncMessage() {
        if (notifyEnabled) {
            UserInfoUtil userInfoUtil = UserInfoUtil.getInstance();
            // 游客登录不允许与手表同步
            if(userInfoUtil.getCurrentUser().getUserId() == 199999999){
                // Guest payload: isLogin is false and the three data sections are put as null, so
                // no user data leaves the phone.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("isLogin", false);
                jsonObject.put("weight", null);
                jsonObject.put("diet", null);
                jsonObject.put("drink", null);
                FileLogger.debug(TAG, "游客登录  待同步手表信息: " + jsonObject.toJSONString());
                return jsonObject.toJSONString();
            }else{
                // Sends whatever objects are cached in the AppFlags fields at send time; nothing
                // is reread from the database here.
                WearOSWeightBean mWearOSWeightBean = (WearOSWeightBean) AppFlags.wearOSWeight;
                WearOSDietBean mWearOSDietBean = (WearOSDietBean) AppFlags.dietData;
                WearOSDrinkBean mWearOSDrinkBean = (WearOSDrinkBean) AppFlags.drinkData;
                // The login state is queried rather than assumed, even for a non-guest user id.
                boolean isLogin = userInfoUtil.isLoggedIn(context);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("isLogin", isLogin);
                jsonObject.put("weight", mWearOSWeightBean);
                jsonObject.put("diet", mWearOSDietBean);
                jsonObject.put("drink", mWearOSDrinkBean);
                FileLogger.debug(TAG, "待同步手表信息: " + jsonObject.toJSONString());
                return jsonObject.toJSONString();
            }
        }

        // Full payload: unit and sex, the latest weight, the newest target with its week goals,
        // and the menstrual, weight and training alerts.
        XiaomiConfigBean xiaomiConfig = new XiaomiConfigBean();
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        xiaomiConfig.setUnit(userBase.getUnit()); // 单位同步
        xiaomiConfig.setSex(userBase.getSex());// 性别同步

        FileLogger.debug(TAG, "getSyncMessage userBase id:" + userBase.getUserId());
        // 同步体重
        WeightChartDBManager weightChartDBManager = new WeightChartDBManager(context,
                4, userBase.getUserId());
        // With no weigh-in record, createTime and weight keep whatever defaults XiaomiConfigBean
        // has.
        WeightChart last = weightChartDBManager.queryOne(WeightChart.class); //获取最新一条称重记录
        if (last != null) {
            FileLogger.debug(TAG, "getSyncMessage last:" + last);
            xiaomiConfig.setCreateTime(last.getCreateTime().getTime());
            xiaomiConfig.setWeight(last.getWeight());
        }

        // These defaults are sent as-is when the user has no target: type -1, status 0 and no
        // week-goal JSON.
        int targetType = -1;
        String weekGoalListJson = "";
        int status = 0;
        // 数据库获取最新的一条目标
        NewTargetDBManager dbManager = NewTargetDBManager.forUser(context, UserInfoUtil.getInstance().getUserId());
        NewTargetBean newTarget = dbManager.queryLast(NewTargetBean.class);
        if (newTarget != null) {
            targetType = newTarget.getTargetType();
            weekGoalListJson = newTarget.getWeekGoalsGson();
            status = newTarget.getStatus();
        }
        xiaomiConfig.setTargetType(targetType);
        xiaomiConfig.setStatus(status);
        // Stored week goals are parsed and sent unchanged; the fallback below applies only when
        // the stored JSON is empty.
        if (StringUtil.hasValue(weekGoalListJson)) {
            // 如果已经生成了目标
            List<NewTargetBean.WeekGoalsBean> weekGoalsBeans = JSON.parseArray(weekGoalListJson, NewTargetBean.WeekGoalsBean.class); // 反序列
            xiaomiConfig.setWeekGoalList(weekGoalsBeans);
        } else {
            // 没有周目标数据时, 用最新目标的本周目标体重生成一条周目标
            List<NewTargetBean.WeekGoalsBean> weekGoalsBeans = new ArrayList<>();
            if (newTarget != null) { // 最新的一条目标不为空
                float targetWeight = newTarget.getCurrentWeekTargetWeight(); // 目标称重
                int startDate = newTarget.getPlanStartDate();// 开始时间
                // The single fallback goal is built only for status 0 with a positive target
                // weight and start date; otherwise an empty list is sent.
                if (status == 0
                        && targetWeight > 0 && startDate > 0) {
                    NewTargetBean.WeekGoalsBean weekGoalsBean = new NewTargetBean.WeekGoalsBean();
                    // 如果是当前周(一周之内)则设置开始时间是uiSetting，就是计划开始时间
                    // 否则本周一到周日, 就是手机是当前时间, 需要开始日期在本周的第一天
                    int currentWeek = newTarget.getCurrentWeek();
                    // Week 0 or 1 keeps the plan's own start date; for week 3, say, the start
                    // becomes 00:00 of this week's Monday in seconds, so the goal always begins
                    // inside the current week.
                    if (currentWeek <= 1) {
                        // 当前周
                        weekGoalsBean.setStartDate(newTarget.getPlanStartDate()); // secondes
                    } else {
                        Date monday = DateUtils2.startOfWeek(new Date());
                        // 本周一00:00:00
                        weekGoalsBean.setStartDate(DateUtils2.startOfDaySeconds(monday));
                    }
                    // Status 0 matches the target status required by the condition above.
                    weekGoalsBean.setStatus(0);
                    weekGoalsBean.setTargetWeight(targetWeight);
                    // 装入集合
                    weekGoalsBeans.add(weekGoalsBean);
                }
            }
            xiaomiConfig.setWeekGoalList(weekGoalsBeans);
        }

        //女性经期提醒同步
        if(userBase.getSex() == 2) {
            // The stored settings are loaded and their alert window is then overwritten with a
            // fresh 12-hour one. For example, with a current time of 1,000,000 s, start becomes
            // 1,000,000 and end becomes 1,043,200, each cast to int seconds.
            MenstrualSetBean bean = MenstrualSettingsLoader.loadMenstrualSettings();
            //设置有效期为12小时
            // System.currentTimeMillis()/1000: 获取当前系统时间（秒级）
            // 43200: 12小时的秒数（12 * 60 * 60 = 43200秒）
            bean.setEndAlertTime((int) ((System.currentTimeMillis() / 1000) + 43200));
            bean.setStartAlertTime((int) (System.currentTimeMillis() / 1000));
            xiaomiConfig.setMenstrualAlert(bean);
        }

        // 体重提醒同步
        String alertList = AlertFlagStore.getJson();
        // An absent or empty stored list gives an empty list rather than null, so the watch always
        // receives an array.
        if(StringUtil.hasValue(alertList)) {
            List<AlertInfo> alertInfos = JSON.parseArray(alertList, AlertInfo.class); // 反序列
            xiaomiConfig.setWeightAlertList(alertInfos);
        } else {
            xiaomiConfig.setWeightAlertList(new ArrayList<>());
        }

        // 训练计划提醒同步
        String planList = UserDataFacade.getSportPlanAlertData();
        // The training plan alert JSON is read from getSportPlanAlertData. A missing value sends an empty
        // list.
        if(StringUtil.hasValue(planList)){
            // Parsed in the same way as the weight alerts: stored JSON becomes a list of beans,
            // and a missing value becomes an empty list.
            List<SportPlanAlertBean> sportPlanAlertBeans = JSON.parseArray(planList, SportPlanAlertBean.class);
            xiaomiConfig.setPlanAlertList(sportPlanAlertBeans);
        }else{
            xiaomiConfig.setPlanAlertList(new ArrayList<>());
        }

        // The whole config bean is serialized in one call; the fields that were never set keep
        // their bean defaults.
        return FDJsonUtil.toJsonString(xiaomiConfig);
    }


    /**
     * Call once per instance and pair with destroy, since EventBus rejects a second register of
     * the same subscriber.
     */
    public void connectDevices() {
        EventBus.getDefault().register(this);
        registerServiceListener();
        // Only the first connected node is used; any other connected nodes are ignored.
        wearClient.connectedNodes()
                .flatMap((modelArray) -> Observable.just(modelArray.get(0).id))
                .subscribe(new SimpleDisposableObserver<String>(context) {
                    @Override
                    public void onNext(String nodeId) {
                        // An empty id leaves the previous static nodeId in place and skips the
                        // permission request.
                        if (StringUtil.hasValue(nodeId)) {
                            XiaomiWatchApp.nodeId = nodeId;
                            FileLogger.debug(TAG, "XiaomiWatchApp getNoteId:"+ XiaomiWatchApp.nodeId);
                            requestAuth(XiaomiWatchApp.nodeId);
                        } else {
                            FileLogger.debug(TAG, "XiaomiWatchApp getNoteId empty!");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        FileLogger.error(TAG, "XiaomiWatchApp checkConnectDevices error!!" + t.getMessage());
                    }
                });
    }

    /**
     * Public so it can be called on its own; connectDevices also calls it before looking up nodes.
     */
    public void registerServiceListener() {
        serviceApi.registerServiceConnectionListener(connectionListener);
    }

    /**
     * The registered listener only logs status changes; it neither updates notifyEnabled nor
     * triggers a sync.
     */
    private void addStatusListener() {
        if (StringUtil.hasValue(nodeId)) {
            watchAppStatusApi.addListener(nodeId, new WatchAppStatusListener() {
                        @Override
                        public void onWatchAppStatus(@NonNull String nodeId, int status) {
                            FileLogger.debug(TAG, "监听手表app连接状态成功 status: "+ status);
                        }
                    }).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            FileLogger.debug(TAG, "注册监听手表app连接状态成功");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            FileLogger.error(TAG, "监听手表app连接状态失败: " + e.getMessage());
                        }
                    })
            ;
        }
    }

    /**
     * Subscribes to the connection data item for the current node; unsubscribeConnection reverses
     * this.
     */
    private void registerNotify() {
        if (StringUtil.hasValue(nodeId)) {
            FileLogger.debug(TAG, "XiaomiWatchApp registerNotify.....");
            wearClient.subscribeData(nodeId, DataItem.ITEM_CONNECTION);
        }
    }

    /**
     * 申请权限
     *
     * @param nodeId
     */
    public void requestAuth(String nodeId) {
        // Both flags are reset. Because notifyEnabled stays false until the status query below
        // succeeds, the immediate sendMessage after a grant always uses the full config format.
        managerGranted = false;
        notifyEnabled = false;
        wearClient.requestPermissions(nodeId, Permission.DEVICE_MANAGER)
                .subscribe(new SimpleDisposableObserver<Permission[]>(context) {
                    @Override
                    public void onNext(Permission[] permissions) {
                        // A permission is matched by name against DEVICE_MANAGER; any other
                        // permissions returned are only logged.
                        for (Permission permission : permissions) {
                            FileLogger.debug(TAG, "XiaomiWatchApp permission :" + permission.getName());
                            if (permission.getName().equals(Permission.DEVICE_MANAGER.getName())) {
                                managerGranted = true;
                            }
                        }
                        if (managerGranted) {
                            registerNotify();
                            sendMessage(getSyncMessage());
                        }
                        addStatusListener();
                        // 获取手表app当前连接状态
                        watchAppStatusApi.getWatchAppStatus(nodeId)
                                .addOnSuccessListener(new OnSuccessListener<Integer>() {
                                    @Override
                                    public void onSuccess(Integer status) {
                                        // Any successful status read enables the compact format,
                                        // but only status 1 schedules a sync, which then sends the
                                        // compact payload if both flags are true.
                                        FileLogger.debug(TAG, "获取手表app连接状态成功 status: "+status);
                                        notifyEnabled = true;
                                        if (status == 1) {
                                            refreshSync();
                                        }
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        // On failure notifyEnabled stays false, so later syncs
                                        // keep using the full config format.
                                        FileLogger.error(TAG, "获取手表app连接状态失败: " + e.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request leaves both flags false, so refreshRunnable sends
                        // nothing until a later grant.
                        FileLogger.error(TAG, "XiaomiWatchApp requestAuth error!!" + t.getMessage());
                    }
                });
    }

    /**
     * 发送消息
     *
     * @param message
     */
    public void sendMessage(String message) {
        // Does nothing without a node id; unlike refreshRunnable it does not check permission or
        // service connection.
        if (StringUtil.hasValue(nodeId)) {
            FileLogger.debug(TAG,"XiaomiWatchApp sendMessage.....");
            wearClient.sendMessage(nodeId, message);
        }
    }

    /**
     * Reverses connectDevices, requestAuth and registerNotify. The static flags and nodeId keep
     * their values afterwards, so isManagerGranted still reports the last result.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
        unregisterServiceListener();
        unsubscribeConnection();
        removeStatusListener();
        wearClient.removeMessageListener(nodeId);
    }

    /**
     * Uses the same listener instance that registerServiceListener added.
     */
    public void unregisterServiceListener() {
        serviceApi.unregisterServiceConnectionListener(connectionListener);
    }

    /**
     * Reads the shared static flag, so any instance or caller sees the latest permission result.
     */
    public static boolean isManagerGranted() {
        return managerGranted;
    }
}
