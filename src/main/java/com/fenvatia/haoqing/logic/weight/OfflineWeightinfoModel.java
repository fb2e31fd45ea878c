/*
 * Gathers history weight records that arrive from ScaleConnectDispatcher and saves them in
 * batches. init clears state, registers both listeners and fetches a MAC blacklist. History
 * records then pass through handleHistoryData into one of two buffers: the current user's own
 * records or other users' records. Each arrival re-arms a delayed save on the ActivityStack
 * handler. A save rewrites timestamps below a version-dependent threshold using timeOffset, sorts,
 * splits records into valid and invalid by time rules, and hands each group to WeightInfoService.
 * Own records whose MAC is blacklisted are uploaded instead of saved, and clearOfflineData undoes
 * init.
 */
package com.fenvatia.haoqing.logic.weight;

import observer.HttpObserver;

import android.content.Context;

import com.fenvatia.haoqing.common.EnumFormulaFromType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightBle;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.WeightOthers;

import logging.DebugLogger;

import app.ble.ScaleConnectDispatcher;

import scale.callback.OtherScaleCallback;
import scale.callback.WeightScaleCallback;

import app.storage.UserDataFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.devicecontrol.BleDeviceHelper;

import app.date.DateUtils2;
import app.date.StringUtil;

import app.util7.BodyFormulaUtil;
import app.util7.UserInfoUtil;

import app.logging.FileLogger;

import api.WeightDataHttpModel;

import app.scale.config.ScaleModels;

import com.fenvatia.haoqing.ui.ActivityStack;

import comparator.WeightInfoComparator;
import comparator.WeightOthersComparator;

public class OfflineWeightinfoModel {

    public static final String TAG = "OfflineWeightinfoModel";
    public Context context;
    /**
     * Own records waiting for the next save; not final because saveOfflineRunnable replaces it
     * with the filtered list.
     */
    public ArrayList<WeightInfo> offlineWeights = new ArrayList<>();
    /**
     * Other users' records waiting for saveOtherUsersRunnable; refreshOtherUsersTimes locks on
     * this list while rewriting times.
     */
    public final ArrayList<WeightOthers> otherUsersWeights = new ArrayList<>();

    public UserBase currentUser = null;
    public WeightInfoService weightInfoService;
    public final int syncState = 0;
    public final DebugLogger offlineLogger = new DebugLogger("weight_offline");

    public WeightScaleCallback bleDataListener;
    public OtherScaleCallback deviceListener;
    /**
     * Last time value reported by onPairProgress, used as a count of seconds when compensating
     * timestamps; reset to 0 by clearOfflineData.
     */
    public int timeOffset;

    public OfflineWeightinfoModel(Context context) {
        this.context = context;
        weightInfoService = new WeightInfoService(context);
        currentUser = UserInfoUtil.getInstance().getCurrentUser();
        bleDataListener = new WeightScaleCallback() {
            @Override
            public void onWeightBle(String mac, String name, WeightBle ble) {
                // Records from devices that isScaleDevice accepts are not forwarded; all others go
                // to onOfflineData.
                if(!BleDeviceHelper.isScaleDevice(name)) {
                    onOfflineData(ble);
                }
            }

            @Override
            public void onWeightReceived(String mac, float weight, boolean isReloadHistory) {

            }

            @Override
            public int getCurrentUserId() {
                return UserInfoUtil.getInstance().getCurrentUser().getUserId();
            }
        };

        deviceListener = new OtherScaleCallback() {
            @Override
            public void onLocalDevice2(String mac, LocalDevicesBean device) {

            }

            public void onDeviceMessage(String mac, String name, String type) {

            }

            @Override
            public void onPairProgress(int time, int sub) {
                // Only the time argument is kept; sub is dropped.
                setTimeOffset(time);
            }
        };
    }

    // 获取 mac 黑名单
    public void fetchMacBlacklist() {
        // 获取当前登录用户信息
        UserBase userBase = UserInfoUtil.getInstance()
                                        .getActiveUser();
        // Only user id 199999999 skips the request; a null active user still fetches the list.
        if (userBase != null && userBase.getUserId() == 199999999) {
            return;
        }
        WeightDataHttpModel httpModel = new WeightDataHttpModel();
        // Asynchronous: the list is stored when the response arrives. A failed request only logs,
        // so any list stored earlier stays in place.
        httpModel.fetchWeightBlackList()
                 .subscribe(new HttpObserver<HttpResponse<String>>() {
                     @Override
                     public void onSubscribe(io.reactivex.disposables.Disposable d) {
                     }

                     @Override
                     public void onNext(HttpResponse<String> response) {
                         // A non-null response is assumed. On code 0 the macNoList array is handed
                         // to setBlackMacList. JSON errors are only logged.
                         if (response.getResult()
                                     .getCode() == 0) {
                             FileLogger.debug(TAG, "MAC黑名单请求返回" + response);
                             try {
                                 JSONObject object = new JSONObject(response.getData());
                                 JSONArray recordsArray = object.getJSONArray("macNoList");
                                 UserDataFacade.setBlackMacList(recordsArray);
                             } catch (JSONException e) {
                                 e.printStackTrace();
                                 FileLogger.error(TAG, "json处理数据异常 " + e.getMessage());
                             }

                         } else {
                             FileLogger.error(TAG, "MAC黑名单请求失败 code ：" + response.getResult()
                                                                                  .getCode());
                         }
                     }

                     @Override
                     public void onError(Throwable ex) {
                         FileLogger.error(TAG, "MAC黑名单请求失败 " + ex.getMessage());

                     }

                     @Override
                     public void onComplete() {

                     }

                 });
    }

    /**
     * Returns the cutoff below which a record's time is rewritten as scale-relative. Only a
     * digit-only version equal to 35 gets the later cutoff; an empty or non-numeric version, or
     * any other number, gets the earlier one.
     */
    public final long getTimeThreshold(String deviceVersion) {
        // 2025 年 5 月 1 日 00:00:00
        final long time_20250501 = 1746028800000L;
        // 2014 年 1 月 1 日 00:00:00
        final long time_20140101 = 1388505600000L;
        if (StringUtil.hasValue(deviceVersion)
                && StringUtil.isDigits(deviceVersion)
                && Integer.parseInt(deviceVersion) == 35) {
            return time_20250501;
        }
        return time_20140101;
    }

    /**
     * Order matters: the clear step also unregisters both listeners, so placing it after the
     * register calls would leave them unregistered.
     */
    public void init() {
        // 1.初始化离线数据
        clearOfflineData();
        // 2.监听体脂秤
        ScaleConnectDispatcher.Companion.getInstance()
                                        .registerHandler(bleDataListener);
        ScaleConnectDispatcher.Companion.getInstance()
                                        .registerHandler(deviceListener);
        // 3.获取 MAC 黑名单
        fetchMacBlacklist();
    }

    public void onOfflineData(WeightBle weightBle) {
        // Only records whose history flag is 1 are processed; others are ignored here.
        if (weightBle.getHistorydata() == 1) {
            offlineLogger.log("收到历史数据: " + weightBle.toString());
            handleHistoryData(weightBle);
        }
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    /**
     * 称重时间早于阈值的他人数据，按秤上报的时间差换算为当前时间
     */
    public final void refreshOtherUsersTimes() {
        synchronized (otherUsersWeights) {
            for (WeightOthers other : otherUsersWeights) {
                if (other == null) {
                    continue;
                }
                Date createTime = DateUtils2.parseDateTimeDefault(other.getCreateTime());
                // Times that fail to parse stay unchanged and are later counted as invalid by
                // saveOtherUsersRunnable.
                if (createTime == null) {
                    continue;
                }
                long currentTime = createTime.getTime();
                long threshold = getTimeThreshold(other.getDeviceVersion());
                // Zero or negative times, and times at or above the threshold, are left as they
                // are.
                if (currentTime > 0 && currentTime < threshold) {
                    // The stored time is read as seconds and moved to wall time: with timeOffset
                    // 1000 and a stored 400000 ms, the record becomes now minus 600 s. Both the
                    // string time and syncTime are updated.
                    currentTime = System.currentTimeMillis() - (timeOffset - currentTime / 1000) * 1000;
                    Date date = new Date(currentTime);
                    other.setCreateTime(DateUtils2.formatWithPattern(date, null));
                    other.setSyncTime(date);
                    FileLogger.debug(TAG, "refreshWeightOtherTime  time: 历史数据 称重时间异常  补偿处理 ✅✅✅✅✅" );
                } else {
                    FileLogger.debug(TAG, "refreshWeightOtherTime  time: 历史数据 称重时间合法  跳过 >>>>>>>>>>>>>" );
                }
            }
        }
    }

    /**
     * Applies the same compensation as refreshOtherUsersTimes to the own buffer, but only
     * createTime is rewritten, as a Date.
     */
    public final void refreshOwnWeightTimes() {
        synchronized (offlineWeights) {
            for (WeightInfo info : offlineWeights) {
                if (info == null) {
                    continue;
                }
                long currentTime = info.getCreateTime().getTime();
                FileLogger.debug(TAG, "currTime  time:" + currentTime);
                long threshold = getTimeThreshold(info.getDeviceVersion());
                if (currentTime > 0 && currentTime < threshold) {
                    currentTime = System.currentTimeMillis() - (timeOffset - currentTime / 1000) * 1000;
                    info.setCreateTime(new Date(currentTime));
                    FileLogger.debug(TAG, "refreshWeightinfoTime  time: 历史数据 称重时间异常 补偿处理 ✅✅✅✅✅" );
                } else {
                    FileLogger.debug(TAG, "refreshWeightinfoTime  time: 历史数据 称重时间合法 跳过 >>>>>>>>>>>>>" );
                }
            }
        }
    }

    /**
     * 保存自己的离线数据
     */
    public final Runnable saveOfflineRunnable = new Runnable() {
        // Read once when this model is built; blacklist values stored afterwards are not reread by
        // this runnable.
        public final String blackMacList = UserDataFacade.getBlackMacList();
        @Override
        public void run() {
            FileLogger.debug(TAG, "准备保存的数据为" + offlineWeights);
            Iterator<WeightInfo> it = offlineWeights.iterator();
            FileLogger.debug(TAG, "脏数据对应的 mac：" + blackMacList);
            // result collects blacklisted records for upload, and removeful collects the ones to
            // save.
            List<WeightInfo> result = new ArrayList<>();
            ArrayList<WeightInfo> removeful = new ArrayList<>();
            int i = 0;
            while (it.hasNext()) {
                WeightInfo model = it.next();
                // A record whose mac appears within blackMacList goes to the dirty upload list, and every
                // other record is kept for saving. i advances with the iterator, so get(i) is
                // always the current record.
                if (blackMacList.contains(model.getMacNo())) {
                    offlineLogger.log("该条为脏数据：\n" + offlineWeights.get(i).toString());
                    result.add(offlineWeights.get(i));
                } else {
                    removeful.add(offlineWeights.get(i));
                }
                i++;
            }
            // From here on the buffer is the new list without blacklisted records, and later steps
            // read and clear this list.
            offlineWeights = removeful;

            if (offlineWeights != null && offlineWeights.size() > 0) {
                // Times are rewritten before sorting and before the validity checks, so
                // compensated records are judged by their new time.
                refreshOwnWeightTimes();
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                // 排序之前判读list的长度
                if (offlineWeights.size() > 1) {
                    Collections.sort(offlineWeights, new WeightInfoComparator());
                }

                FileLogger.debug(TAG, "save myself Offline WeightInfo Runnable");

                List<WeightInfo> list = new ArrayList<>();
                List<WeightInfo> invalidList = new ArrayList<>();

                for (WeightInfo e : offlineWeights) {
                    Date date = e.getCreateTime();
                    // A missing or non-numeric version counts as 0, so only the general time
                    // checks apply to it.
                    int deviceVersionVal = 0;
                    if (StringUtil.hasValue(e.getDeviceVersion())
                            && StringUtil.isDigits(e.getDeviceVersion())) {
                        deviceVersionVal = Integer.parseInt(e.getDeviceVersion());
                    }
                    //时间戳 < 2014年，时间戳 > 当前时间 + 30min 是无意义数据
                    if (date == null || date.getTime() < 1388505600000L || date.getTime() > System.currentTimeMillis() + 30 * 60 * 1000) {
                        invalidList.add(e);
                        continue;
                    }
                    // 2023年1月1日 00:00:00 之前 采用 35 号版本号的称重数据都无效
                    if (deviceVersionVal == 35 && date.getTime() < 1672502400000L) {
                        invalidList.add(e);
                    } else {
                        list.add(e);
                    }
                }
                offlineLogger.log("收到历史数据 实际上传" + list.size() + "条! 异常数据❌❌❌ " + invalidList.size() + " 条！");
                if (!list.isEmpty() ) {
                    // Valid records are saved in one call; the chart event below goes out only
                    // when at least one was saved.
                    weightInfoService.saveWeights(list, offlineLogger);
                    //保存完离线数据，发送这部分离线数据最后一个WeightChart数据
                    WeightChart lastOfflineWeightChart = list.get(list.size() - 1)
                                                             .entityToWeightChart();
                    ScaleModels.ChartDisplayState state = new ScaleModels.ChartDisplayState(lastOfflineWeightChart);
                    state.setOffline(true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(state);
                }
                if (!invalidList.isEmpty() ) {
                    // Invalid records are still passed on, through a separate save call.
                    weightInfoService.saveInvalidWeights(invalidList, offlineLogger);
                }
            }
            // Blacklisted records are uploaded even when no other record was left to save.
            if (result.size() > 0) {
                uploadOfflineWeights(result);
            }
            // Empties the filtered list, so the next run starts from a fresh buffer.
            offlineWeights.clear();

        }
    };

    /**
     * 保存他人的离线数据
     */
    public final Runnable saveOtherUsersRunnable = () -> {
        // Runs the own-records pipeline without the blacklist, the upload and the chart event:
        // rewrite times, sort, split by the same time rules, then save each group.
        refreshOtherUsersTimes();
        if (otherUsersWeights != null && otherUsersWeights.size() > 0) {
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            if (otherUsersWeights.size() > 1) {
                Collections.sort(otherUsersWeights, new WeightOthersComparator());
            }

            List<WeightOthers> list = new ArrayList<>();
            List<WeightOthers> invalidList = new ArrayList<>();
            for (WeightOthers e : otherUsersWeights) {
                Date date = DateUtils2.parseDateTimeDefault(e.getCreateTime());
                int deviceVersionVal = 0;
                if (StringUtil.hasValue(e.getDeviceVersion())
                        && StringUtil.isDigits(e.getDeviceVersion())) {
                    deviceVersionVal = Integer.parseInt(e.getDeviceVersion());
                }
                //时间戳 < 2014年，时间戳 > 当前时间 + 30min 是无意义数据
                if (date == null || date.getTime() < 1388505600000L || date.getTime() > System.currentTimeMillis() + 30 * 60 * 1000) {
                    invalidList.add(e);
                    continue;
                }
                // 2023年1月1日 00:00:00 之前 采用 35 号版本号的称重数据都无效
                if (deviceVersionVal == 35 && date.getTime() < 1672502400000L) {
                    invalidList.add(e);
                } else {
                    list.add(e);
                }
            }

            offlineLogger.log("保存他人离线数据" + list.size() + "条！ 他人异常数据❌❌❌ " + invalidList.size() + " 条！");
            if (!list.isEmpty()) {
                weightInfoService.saveOtherWeights(list, offlineLogger);
            }
            if (!invalidList.isEmpty()) {
                weightInfoService.saveInvalidWeights(invalidList, offlineLogger);
            }
            // Cleared only when there was something to process.
            otherUsersWeights.clear();
        }
    };

    public final void scheduleOtherUsersSave(int delayMillis) {
        // Removing before posting makes this a debounce: each new record pushes the save back, so
        // a burst is saved once, delayMillis after its last record.
        ActivityStack.getInstance().getHandler().removeCallbacks(saveOtherUsersRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(saveOtherUsersRunnable, delayMillis);
    }

    public final void scheduleOwnSave(int delayMillis) {
        // Applies the same debounce to own records; handleHistoryData passes 5000 ms here and 6000
        // ms for other users.
        ActivityStack.getInstance().getHandler().removeCallbacks(saveOfflineRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(saveOfflineRunnable, delayMillis);
    }

    public final void handleHistoryData(WeightBle weightBle ) {
        // The current user is reread for each record, so the own-or-other split follows whoever is
        // current when the record arrives.
        currentUser = UserInfoUtil.getInstance().getCurrentUser();
        if (weightBle == null || currentUser == null) {
            offlineLogger.log("收到历史数据 异常！weightBle == null || currentUserBase == null ");
            return;
        }

        // Records with user id 0 are dropped before the split.
        if (weightBle.getUserId() == 0) {
            offlineLogger.log("收到历史数据 异常！weightBle.getUserId() == 0 ");
            return;
        }

        // Records with the current user's id become a WeightInfo built from the user's profile;
        // all others become WeightOthers keyed by their own user id.
        if (weightBle.getUserId() == currentUser.getUserId()) {
            WeightInfo mWeightInfo = BodyFormulaUtil.buildWeightInfo(currentUser,
                                                                     weightBle,
                                                                     EnumFormulaFromType.FROM_OFFLINE,
                                                                     false);
            offlineWeights.add(mWeightInfo);

            offlineLogger.log("处理历史数据 添加一条自己的数据！mWeightInfo =  " + mWeightInfo);

            scheduleOwnSave(5000);

        } else {
            // The MAC is kept both as received and as converted by hexIpToDecimal; sourceDataNo is
            // fixed at 0.
            String mac = weightBle.getMacNo();
            String deviceName = weightBle.getDeviceName();
            WeightOthers mWeightInfo = new WeightOthers(weightBle.getUserId(), //int userId
                                                        StringUtil.hexIpToDecimal(mac), // 10进制MAC
                                                        deviceName, //String deviceName
                                                        mac, //String macNo
                                                        weightBle.getDeviceUuid() + "",// 十进制uuid
                                                        weightBle.getWeight(), // float weight
                                                        weightBle.getResistance(), // int sourceData
                                                        0, // int sourceDataNo
                                                        DateUtils2.formatWithPattern(weightBle.getCreateTime(), null), // String createTime
                                                        String.valueOf(weightBle.getScaleDevicesVer()) // String deviceVersion
                                                        , weightBle.getFat(), weightBle.getHeartRate());
            // syncTime keeps the raw Date, while createTime holds the formatted string that
            // refreshOtherUsersTimes parses again.
            mWeightInfo.setSyncTime(weightBle.getCreateTime());
            otherUsersWeights.add(mWeightInfo);

            offlineLogger.log("处理历史数据 添加一条他人的数据！mWeightInfo =  " + mWeightInfo);

            scheduleOtherUsersSave(6000);
        }
    }

    /**
     * Sends the blacklisted records with the current user's id; the outcome is only logged and the
     * records are not kept for another attempt.
     */
    public void uploadOfflineWeights(final List<WeightInfo> mOfflineWeightinfo) {
        final UserBase user = UserInfoUtil.getInstance()
                                          .getCurrentUser();
        WeightDataHttpModel mWeightDataHttpModel = new WeightDataHttpModel();
        mWeightDataHttpModel.uploadWeightBlackList(mOfflineWeightinfo, user.getUserId())
                            .subscribe(new HttpObserver<HttpResponse<String>>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                }

                                @Override
                                public void onNext(HttpResponse<String> response) {
                                    if (response.getResult()
                                                .getCode() == 0) {
                                        FileLogger.debug(TAG, "体重脏数据上送成功，共" + mOfflineWeightinfo.size() + "条");
                                    } else {
                                        FileLogger.debug(TAG, "体重脏数据上送失败 code" + response.getResult()
                                                                                       .getCode());
                                    }
                                }

                                @Override
                                public void onError(Throwable ex) {
                                    FileLogger.debug(TAG, "体重脏数据上送请求网络异常 " + ex.getMessage());
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
    }

    /**
     * Empties both buffers, zeroes timeOffset and unregisters both listeners; delayed saves
     * already posted are not cancelled here.
     */
    public void clearOfflineData() {
        if (offlineWeights != null) {
            offlineWeights.clear();
        }
        if (otherUsersWeights != null) {
            otherUsersWeights.clear();
        }
        timeOffset = 0;

        ScaleConnectDispatcher.Companion.getInstance()
                                        .unregisterHandler(bleDataListener);
        ScaleConnectDispatcher.Companion.getInstance()
                                        .unregisterHandler(deviceListener);
        FileLogger.debug(TAG,"uninit!");
    }
}
