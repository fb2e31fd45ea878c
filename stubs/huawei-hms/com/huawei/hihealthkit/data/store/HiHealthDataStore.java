// Stand-in for the Huawei Health Kit (HiHealth) class com.huawei.hihealthkit.data.store.HiHealthDataStore.
// The Huawei Health app is not present: every query and save answers, on the main thread, with
// RESULT_FAILED and no data.
package com.huawei.hihealthkit.data.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.HiHealthDataQuery;
import com.huawei.hihealthkit.data.HiHealthData;

import java.util.List;

public class HiHealthDataStore {
    public static final int RESULT_FAILED = 1;

    public static void execQuery(Context context, HiHealthDataQuery query, int timeout, ResultCallback callback) {
        fail(callback);
    }

    public static void saveSample(Context context, HiHealthData data, ResultCallback callback) {
        fail(callback);
    }

    public static void saveSamples(Context context, List<HiHealthData> data, ResultCallback callback) {
        fail(callback);
    }

    private static void fail(ResultCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(RESULT_FAILED, null));
        }
    }
}
