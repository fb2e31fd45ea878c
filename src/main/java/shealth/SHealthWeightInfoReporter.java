/*
 * Writes a list of weight records to Samsung Health in one insert request and records the outcome
 * in the tile_content preferences. Each record is tagged with the local device, its creation time
 * and the local offset at that time. On success the last record's values are saved and the
 * caller's list is emptied; on failure the saved value is blanked.
 */
package shealth;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDevice;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;
import com.fenvatia.haoqing.logic.bean.WeightInfo;

import app.date.NumberUtils;
import app.logging.FileLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class SHealthWeightInfoReporter {
    public static final String TAG = "SHealthWeightInfoReporter";
    public static final String LOG_IN_KEY = "log_in";
    public static final String TILE_CONTENT_KEY = "tile_content";
    public static final String CONTENT_VALUE_KEY = "content_value";
    public final Context context;
    public final HealthDataStore healthDataStore;

    public SHealthWeightInfoReporter(Context context, HealthDataStore healthDataStore) {
        this.context = context;
        this.healthDataStore = healthDataStore;
    }

    /**
     * Null or empty input returns without touching the store or the preferences.
     */
    public void reportWeights(final List<WeightInfo> weights) {
        if (weights == null || weights.size() == 0) {
            return;
        }
        TimeZone mTimeZone = TimeZone.getDefault();
        long millis = System.currentTimeMillis();
        mTimeZone.getOffset(millis);
        HealthDataResolver mResolver = new HealthDataResolver(this.healthDataStore, null);
        HealthData mHdata = null;
        HealthDevice mDevice = new HealthDeviceManager(this.healthDataStore).getLocalDevice();
        HealthDataResolver.InsertRequest insertRequest = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.weight").build();
        List<HealthData> dataList = new ArrayList<>();
        // Weight is always written; fat and muscle are included only inside their inclusive
        // ranges, e.g. fat 0 or 80 is left out while 1 and 75 are kept.
        for (WeightInfo weight : weights) {
            mHdata = new HealthData();
            mHdata.setSourceDevice(mDevice.getUuid());
            mHdata.putFloat("weight", weight.getWeight());
            if (weight.getFat() >= 1.0f && weight.getFat() <= 75.0f) {
                mHdata.putFloat("body_fat", weight.getFat());
            }
            if (weight.getMuscle() >= 10.0f && weight.getMuscle() <= 99.0f) {
                mHdata.putFloat("muscle_mass", weight.getMuscle());
            }
            mHdata.putLong("start_time", weight.getCreateTime().getTime());
            // Offset of the default zone at the record's own instant, so records from either side
            // of a daylight-saving change each get their own offset.
            mHdata.putLong("time_offset", TimeZone.getDefault().getOffset(weight.getCreateTime().getTime()));
            dataList.add(mHdata);
        }
        insertRequest.addHealthData(dataList);
        // Mode 0 is Context.MODE_PRIVATE.
        final SharedPreferences mContentPref = this.context.getSharedPreferences(TILE_CONTENT_KEY, 0);
        try {
            mResolver.insert(insertRequest).setResultListener(new HealthResultHolder.ResultListener<HealthResultHolder.BaseResult>() {
                @Override // com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener
                public void onResult(HealthResultHolder.BaseResult result) {
                    FileLogger.debug(SHealthWeightInfoReporter.TAG, "post data to sHealth status = " + result.getStatus());
                    // Status 1 counts as success; any other status blanks the saved value but
                    // leaves the list and log_in unchanged.
                    if (result.getStatus() == 1) {
                        int size = weights.size();
                        // If the list was emptied before the callback runs, nothing is written to
                        // the preferences.
                        if (size <= 0) {
                            return;
                        }
                        // log_in is only ever set to true here; nothing in this class resets it.
                        mContentPref.edit().putBoolean(SHealthWeightInfoReporter.LOG_IN_KEY, true).apply();
                        int last = size - 1;
                        // Saves the last entry's weight after roundHalfUp with 1, a comma, then
                        // its fat unchanged; e.g. a fat of 21.3 gives a value ending in ,21.3.
                        mContentPref.edit().putString(SHealthWeightInfoReporter.CONTENT_VALUE_KEY, NumberUtils.roundHalfUp(((WeightInfo) weights.get(last)).getWeight(), 1) + "," + ((WeightInfo) weights.get(last)).getFat()).apply();
                        // Clears the caller's list; SHealthDataController passes its pending list,
                        // so weights that were uploaded are not sent again.
                        weights.clear();
                        return;
                    }
                    mContentPref.edit().putString(SHealthWeightInfoReporter.CONTENT_VALUE_KEY, "").apply();
                }
            });
        } catch (Exception e) {
            // A failure thrown while submitting the insert blanks the saved value the same way a
            // failed status does.
            FileLogger.debug(TAG, "insert failed");
            mContentPref.edit().putString(CONTENT_VALUE_KEY, "").apply();
            e.printStackTrace();
        }
    }
}
