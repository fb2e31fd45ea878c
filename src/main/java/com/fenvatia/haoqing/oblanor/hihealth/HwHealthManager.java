/*
 * Moves body-weight data between the app and the health kit. It also tracks the account scopes
 * that this needs. Weights reach the kit in two ways: a database listener forwards newly inserted
 * records, and callers can pass single records or lists. Records are deduplicated by create time
 * in the shared static `weightsByCreateTime`. The read side checks whether today's health-kit
 * weight is usable when no local record exists for today, and it publishes the result through
 * `AppFlags` and `EventBus`. Scope checks run through silent sign-in and store their result in
 * `AppFlags` or the registry.
 */
package com.fenvatia.haoqing.oblanor.hihealth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.data.HiHealthData;
import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.fenvatia.haoqing.common.EnumDataSource;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.EntityClassHolder;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import app.date.DateUtils2;
import app.state.ToggleFlag;
import app.state.ToggleFlags;
import flags.AppFlags;
import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.storage.DatabaseConfig;
import app.util7.UserInfoUtil;

public class HwHealthManager {
    public static final String TAG = "HwHealthManager";
    public static EntityClassHolder weightListener;
    /**
     * Keys are create times in milliseconds of records already sent to the kit. Sending one counts
     * as sent whatever result code comes back. It is replaced by `registerWeightListener` and
     * cleared by `release`.
     */
    public static HashMap<Long, WeightInfo> weightsByCreateTime = new HashMap<>();
    /**
     * Create times that `markPendingCreateTime` flagged so the insert listener uploads them
     * whatever their data source. Each mark is consumed by one insert. Matching uses
     * `Date.equals`, so the millisecond values must be equal.
     */
    public static Set<Date> pendingCreateTimes = new HashSet<>();

    public static Set getPendingCreateTimes() {
        return pendingCreateTimes;
    }

    public static double roundTo2Decimals(float f) {
        // Rounding mode 4 is `BigDecimal.ROUND_HALF_UP`. Going through `String.valueOf` keeps the
        // float's short decimal form, so 65.125f becomes "65.125" and rounds to 65.13 rather than
        // to the binary value's neighbour.
        return new BigDecimal(String.valueOf(f)).setScale(2, 4).doubleValue();
    }

    public static void readLatestHealthWeight() {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int formatAsInt = DateUtils2.formatAsInt(new Date(timeInMillis), EnumDateFormatter.DATE_NUM);
        Object storedUId = UserInfoUtil.getInstance().getStoredUId();
        // Local query 17 is run for the stored user, with today's date number as both bounds, so
        // only today's local records count.
        List query = new WeightInfoDBManager(BaseApplication.mContext, 17, new Object[]{storedUId, Integer.valueOf(formatAsInt), Integer.valueOf(formatAsInt)}).query(WeightInfo.class);
        // The health kit is read only when no local record exists for today. Otherwise the flag is
        // forced false below.
        if (query == null || query.isEmpty()) {
            requestHeightWeightScope();
            int todaySeconds = DateUtils2.todaySeconds();
            // The range runs from `todaySeconds()`, scaled to milliseconds, up to the current
            // time.
            ReadOptions build = new ReadOptions.Builder().read(DataType.DT_INSTANTANEOUS_BODY_WEIGHT).setTimeRange(todaySeconds * 1000L, System.currentTimeMillis(), TimeUnit.MILLISECONDS).build();
            HuaweiHiHealth.getDataController(BaseApplication.mContext).read(build).addOnSuccessListener(reply -> {
                // Set when the latest sample of some sample set holds a body weight in (0, 150]
                boolean hasInRangeWeight = false;
                try {
                    if (reply != null && reply.getSampleSets() != null) {
                        Iterator<SampleSet> sampleSetIterator = reply.getSampleSets().iterator();
                        while (!hasInRangeWeight && sampleSetIterator.hasNext()) {
                            List<SamplePoint> samplePoints = sampleSetIterator.next().getSamplePoints();
                            if (samplePoints != null && !samplePoints.isEmpty()) {
                                // Sorts by start time, newest first, so index 0 is the latest
                                // sample. The comparator casts a difference in seconds to int.
                                Collections.sort(samplePoints, (point1, point2) -> (int) (point2.getStartTime(TimeUnit.SECONDS) - point1.getStartTime(TimeUnit.SECONDS)));
                                SamplePoint samplePoint = samplePoints.get(0);
                                if (samplePoint != null) {
                                    for (Field field : samplePoint.getDataType().getFields()) {
                                        if (field.getName().equals(Field.FIELD_BODY_WEIGHT.getName())) {
                                            // The field value is rounded half-up to two decimals
                                            // before the range check. For example, 150.004 becomes
                                            // 150.00 and passes.
                                            float weight = new BigDecimal(samplePoint.getFieldValue(field).toString()).setScale(2, RoundingMode.HALF_UP).floatValue();
                                            // The break leaves the field loop. The outer loop
                                            // stops only once hasInRangeWeight is true; otherwise the next sample
                                            // set is tried. Example: 0 or 150.01 gives false, and
                                            // 150.00 gives true.
                                            hasInRangeWeight = weight > 0.0f && weight <= 150.0f;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable unused) {
                }
                // Runs even after a swallowed exception, so the flag and event carry whatever
                // `hasInRangeWeight` held when the exception occurred.
                AppFlags.hasHealthWeightToday = hasInRangeWeight;
                ToggleFlag toggleFlag = new ToggleFlag();
                toggleFlag.setEnabled(hasInRangeWeight);
                EventBus.getDefault().post(toggleFlag);
            }).addOnFailureListener(new OnFailureListener() {
                @Override // com.huawei.hmf.tasks.OnFailureListener
                public void onFailure(Exception exc) {
                    // Only an `ApiException` with status 50005 triggers a new scope request.
                    // Neither the flag nor the event is posted on failure.
                    if ((exc instanceof ApiException) && ((ApiException) exc).getStatusCode() == 50005) {
                        HwHealthManager.requestHeightWeightScope();
                    }
                    FileLogger.debug("DataController", "Failed to read latest data from HMS core" + exc.getMessage());
                }
            });
        } else {
            FileLogger.logDebug("运动健康  数据中心卡片提示  当天示例有数据  不提示");
            // A local record for today suppresses the health-kit result, and subscribers receive a
            // disabled `ToggleFlag`.
            AppFlags.hasHealthWeightToday = false;
            ToggleFlag toggleFlag = new ToggleFlag();
            toggleFlag.setEnabled(false);
            EventBus.getDefault().post(toggleFlag);
        }
    }

    public static void checkWeightWriteScope(AuthAccount authAccount) {
        try {
            if (authAccount != null && authAccount.getAuthorizedScopes() != null) {
                RunLogger.INSTANCE.logError("运动健康 检查授权状态 huaweiId " + authAccount + " grantedScopes: " + authAccount.getRequestedScopes() + " AuthorizedScopes: " + authAccount.getAuthorizedScopes() + " extensionScopes: " + authAccount.getExtensionScopes() + " status: " + authAccount.getStatus());
                Iterator<Scope> scopeIterator = authAccount.getAuthorizedScopes().iterator();
                boolean hasWriteScope = false;
                while (true) {
                    if (!scopeIterator.hasNext()) {
                        break;
                    }
                    String scopeUri = scopeIterator.next().getScopeUri();
                    // Matches the write scope by substring, so any granted URI that contains it
                    // counts.
                    if (scopeUri != null && scopeUri.contains("https://www.huawei.com/healthkit/extend/fatreduction.write")) {
                        RunLogger.INSTANCE.logError("运动健康 检查授权状态 体重授权 正常");
                        hasWriteScope = true;
                        break;
                    }
                }
                // The registry's `getHw` flag receives the scope result, and
                // `uploadThirdPartyWeight` reads it back through `isPlaying`. A missing scope
                // turns uploads off.
                ServiceRegistry.getInstance().getHw().setLooping(hasWriteScope);
                return;
            }
            // A null account or a null scope list leaves the registry flag as it was.
            RunLogger.INSTANCE.logError("运动健康 检查授权状态失败 huaweiId " + authAccount + " or huaweiId.getAuthorizedScopes == null");
        } catch (Throwable unused) {
        }
    }

    public static void requestHeightWeightScope() {
        try {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new Scope("https://www.huawei.com/healthkit/heightweight.read"));
            // Silent sign-in asks for the height/weight read scope, and success hands the account
            // to `checkHeightWeightScope`. A failure whose exception is not an `ApiException` is
            // not logged.
            AccountAuthManager.getService(BaseApplication.mContext, new AccountAuthParamsHelper().setIdToken().setId().setScopeList(arrayList).createParams()).silentSignIn().addOnSuccessListener(authAccount -> checkHeightWeightScope(authAccount)).addOnFailureListener(exc -> {
                if (exc instanceof ApiException) {
                    ApiException apiException = (ApiException) exc;
                    RunLogger.INSTANCE.logError("运动健康 静默登录失败 statusCode: " + apiException.getStatusCode() + "写入体重");
                }
            });
        } catch (Throwable unused) {
        }
    }

    public static void checkHeightWeightScope(AuthAccount authAccount) {
        try {
            if (authAccount != null && authAccount.getAuthorizedScopes() != null) {
                Iterator<Scope> scopeIterator = authAccount.getAuthorizedScopes().iterator();
                boolean hasReadScope = false;
                while (true) {
                    if (!scopeIterator.hasNext()) {
                        break;
                    }
                    String scopeUri = scopeIterator.next().getScopeUri();
                    if (scopeUri != null && scopeUri.contains("https://www.huawei.com/healthkit/heightweight.read")) {
                        hasReadScope = true;
                        break;
                    }
                }
                // This is stored separately from the write-scope result. It is posted as a
                // `ToggleFlags` event, a different type from the `ToggleFlag` of the weight read,
                // so subscribers tell them apart by class.
                AppFlags.heightWeightReadAuthorized = hasReadScope;
                ToggleFlags toggleFlags = new ToggleFlags();
                toggleFlags.setEnabled(hasReadScope);
                EventBus.getDefault().post(toggleFlags);
                return;
            }
            RunLogger.INSTANCE.logError("运动健康 检查授权状态失败 huaweiId " + authAccount + " or huaweiId.getAuthorizedScopes == null");
        } catch (Throwable unused) {
        }
    }

    public static void uploadThirdPartyWeight(UserBase userBase, WeightInfo weightInfo) {
        FileLogger.debug(TAG, "上传第三方健康中心" + weightInfo + " userinfo " + userBase);
        // Uploads only when both hold: the user is null or has `PUId` 0, and the registry flag is
        // on. A user with `PUId` 5 is skipped even when the flag is on.
        if ((userBase == null || userBase.getPUId() == 0) && ServiceRegistry.getInstance().getHw().isPlaying()) {
            saveWeightToHealth(BaseApplication.mContext, weightInfo);
        }
    }

    public static void registerWeightListener() {
        // Fresh collections drop earlier dedup history and pending marks, so records from before
        // re-registration can be sent again.
        weightsByCreateTime = new HashMap<>();
        pendingCreateTimes = new HashSet();
        EntityClassHolder<WeightInfo> entityClassHolder = new EntityClassHolder<WeightInfo>() {
            @Override // com.fenvatia.haoqing.logic.db.EntityClassHolder
            public synchronized void onBeforeInsert(WeightInfo weightInfo) {
                boolean wasMarked;
                // Removing the mark here means the same create time bypasses the source filter
                // only once.
                if (HwHealthManager.getPendingCreateTimes().contains(weightInfo.getCreateTime())) {
                    HwHealthManager.getPendingCreateTimes().remove(weightInfo.getCreateTime());
                    FileLogger.debug(HwHealthManager.TAG, "containsKey remove ");
                    wasMarked = true;
                } else {
                    wasMarked = false;
                }
                FileLogger.debug(HwHealthManager.TAG, "onCreate 上传第三方健康中心" + wasMarked);
                // Manual and repair inserts always pass. Any other source passes only if it was
                // marked. For example, an unmarked record from any other source returns here.
                if (weightInfo.getDataSource() != EnumDataSource.TYPE_MANUALLY_ADD.getVal() && weightInfo.getDataSource() != EnumDataSource.TYPE_REPAIR_ADD.getVal() && !wasMarked) {
                    FileLogger.debug(HwHealthManager.TAG, "return return 上传第三方健康中心.....");
                    return;
                }
                UserBase activeUser = UserInfoUtil.getInstance().getActiveUser();
                if (activeUser == null) {
                    return;
                }
                HwHealthManager.uploadThirdPartyWeight(activeUser, weightInfo);
            }
        };
        weightListener = entityClassHolder;
        // After this call, each insert of a `WeightInfo` through the configured database runs
        // `onBeforeInsert` before it is stored. `release` removes the listener again.
        DatabaseConfig.getInstance(BaseApplication.mContext).addDaoListener(weightListener);
    }

    public static void markPendingCreateTime(@NonNull Date date) {
        // Call this before the matching insert, because the listener checks the set during insert.
        pendingCreateTimes.add(date);
    }

    public static synchronized void saveWeightToHealth(Context context, WeightInfo weightInfo) {
        if (weightInfo != null) {
            // Skips a record with a null create time, and one whose create time is already in
            // `weightsByCreateTime`. The key is stored before the save call, so a later retry with
            // the same time is skipped.
            if (weightInfo.getCreateTime() != null && !weightsByCreateTime.containsKey(Long.valueOf(weightInfo.getCreateTime().getTime()))) {
                weightsByCreateTime.put(Long.valueOf(weightInfo.getCreateTime().getTime()), weightInfo);
                HashMap hashMap = new HashMap();
                hashMap.put(2004, Double.valueOf(roundTo2Decimals(weightInfo.getWeight())));
                hashMap.put(2022, Double.valueOf(roundTo2Decimals(weightInfo.getBmi())));
                // With fat at 0 or below, only the weight and BMI entries are sent.
                if (weightInfo.getFat() > 0.0f) {
                    hashMap.put(2024, Double.valueOf(roundTo2Decimals(weightInfo.getBmr())));
                    hashMap.put(2030, Double.valueOf(roundTo2Decimals(weightInfo.getSomaAge())));
                    hashMap.put(2031, Double.valueOf(roundTo2Decimals(weightInfo.getFat())));
                    // Muscle is taken as a percentage of body weight. For example, muscle 40 and
                    // weight 60.0 give 24.0.
                    hashMap.put(2023, Double.valueOf(roundTo2Decimals((weightInfo.getMuscle() / 100.0f) * weightInfo.getWeight())));
                    hashMap.put(2028, Double.valueOf(roundTo2Decimals(weightInfo.getProtein())));
                }
                // The single-record save stamps the sample with the current time, not the record's
                // create time.
                long currentTimeMillis = System.currentTimeMillis();
                HiHealthDataStore.saveSample(context, new HiHealthSetData(10006, hashMap, currentTimeMillis, currentTimeMillis), new ResultCallback() {
                    @Override // com.huawei.hihealth.listener.ResultCallback
                    public void onResult(int resultCode, Object result) {
                        RunLogger.INSTANCE.logError("运动健康 体重数据保存同步 responseCode: " + resultCode);
                        if (resultCode == 0) {
                            FileLogger.debug(HwHealthManager.TAG, "saveWeight resultList: " + result);
                        } else if (resultCode == 1001) {
                            // Result code 1001 starts a write-scope sign-in. Its outcome updates
                            // the registry flag through `checkWeightWriteScope`.
                            HwHealthManager.requestWeightWriteScope();
                        }
                    }
                });
            }
        }
    }

    public static synchronized void saveWeightsToHealth(Context context, List<WeightInfo> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                ArrayList<HiHealthData> arrayList = new ArrayList<>();
                for (WeightInfo weightInfo : list) {
                    // Null records, records without a create time, and create times already sent
                    // are dropped. Duplicates within the same list are dropped too, because each
                    // kept record is added to the map at once.
                    if (weightInfo != null && weightInfo.getCreateTime() != null && !weightsByCreateTime.containsKey(Long.valueOf(weightInfo.getCreateTime().getTime()))) {
                        weightsByCreateTime.put(Long.valueOf(weightInfo.getCreateTime().getTime()), weightInfo);
                        HashMap hashMap = new HashMap();
                        hashMap.put(2004, Double.valueOf(roundTo2Decimals(weightInfo.getWeight())));
                        hashMap.put(2022, Double.valueOf(roundTo2Decimals(weightInfo.getBmi())));
                        if (weightInfo.getFat() > 0.0f) {
                            hashMap.put(2024, Double.valueOf(roundTo2Decimals(weightInfo.getBmr())));
                            hashMap.put(2030, Double.valueOf(roundTo2Decimals(weightInfo.getSomaAge())));
                            hashMap.put(2031, Double.valueOf(roundTo2Decimals(weightInfo.getFat())));
                            hashMap.put(2023, Double.valueOf(roundTo2Decimals((weightInfo.getMuscle() / 100.0f) * weightInfo.getWeight())));
                            hashMap.put(2028, Double.valueOf(roundTo2Decimals(weightInfo.getProtein())));
                        }
                        // Unlike `saveWeightToHealth`, each sample here uses the record's own
                        // create time as both its start and its end.
                        long createTimeMillis = weightInfo.getCreateTime().getTime();
                        arrayList.add(new HiHealthSetData(10006, hashMap, createTimeMillis, createTimeMillis));
                    }
                }
                // Nothing is sent when every record was filtered out, for example when all of them
                // were already in `weightsByCreateTime`.
                if (arrayList.isEmpty()) {
                    return;
                }
                HiHealthDataStore.saveSamples(context, arrayList, new ResultCallback() {
                    @Override // com.huawei.hihealth.listener.ResultCallback
                    public void onResult(int resultCode, Object result) {
                        RunLogger.INSTANCE.logError("运动健康 体重数据保存同步 responseCode: " + resultCode);
                        if (resultCode == 0) {
                            FileLogger.debug(HwHealthManager.TAG, "saveWeight resultList: " + result);
                        } else if (resultCode == 1001) {
                            HwHealthManager.requestWeightWriteScope();
                        }
                    }
                });
                return;
            }
        }
    }

    public static void requestWeightWriteScope() {
        try {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new Scope("https://www.huawei.com/healthkit/extend/fatreduction.write"));
            // Success passes the account to `checkWeightWriteScope`, which updates the registry
            // flag. Failure only logs, and only for an `ApiException`.
            AccountAuthManager.getService(BaseApplication.mContext, new AccountAuthParamsHelper().setIdToken().setId().setScopeList(arrayList).createParams()).silentSignIn().addOnSuccessListener(authAccount -> checkWeightWriteScope(authAccount)).addOnFailureListener(exc -> {
                if (exc instanceof ApiException) {
                    ApiException apiException = (ApiException) exc;
                    RunLogger.INSTANCE.logError("运动健康 静默登录失败 statusCode: " + apiException.getStatusCode() + "写入体重");
                }
            });
        } catch (Throwable unused) {
        }
    }

    public static void release() {
        // Clears the current collections in place rather than replacing them, then detaches the
        // listener that `registerWeightListener` stored.
        weightsByCreateTime.clear();
        pendingCreateTimes.clear();
        DatabaseConfig.getInstance(BaseApplication.mContext).removeDaoListener(weightListener);
    }
}
