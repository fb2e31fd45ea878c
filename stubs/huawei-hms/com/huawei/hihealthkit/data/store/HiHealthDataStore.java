// Stand-in for the Huawei Health Kit (HiHealth) class com.huawei.hihealthkit.data.store.HiHealthDataStore, on a
// phone with the Huawei Health app: the samples the app saves are kept in memory for the process, and a query
// answers with the kept samples of its type that start within its time range. Every call answers on the main
// thread with result code 0. HMS Health Kit's DataController reads the same samples.
package com.huawei.hihealthkit.data.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.HiHealthDataQuery;
import com.huawei.hihealthkit.data.HiHealthData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HiHealthDataStore {
    private static final int RESULT_SUCCESS = 0;

    private static final List<HiHealthData> samples = new ArrayList<>();

    public static void execQuery(Context context, HiHealthDataQuery query, int timeout, ResultCallback callback) {
        answer(callback, stored(query.getSampleType(), query.getStartTime(), query.getEndTime()));
    }

    public static void saveSample(Context context, HiHealthData data, ResultCallback callback) {
        saveSamples(context, Collections.singletonList(data), callback);
    }

    public static void saveSamples(Context context, List<HiHealthData> data, ResultCallback callback) {
        synchronized (samples) {
            samples.addAll(data);
        }
        answer(callback, null);
    }

    /** The kept samples of the type whose start time (milliseconds) lies in [startTime, endTime], oldest saved first. */
    public static ArrayList<HiHealthData> stored(int type, long startTime, long endTime) {
        ArrayList<HiHealthData> found = new ArrayList<>();
        synchronized (samples) {
            for (HiHealthData sample : samples) {
                if (sample.getType() == type && sample.getStartTime() >= startTime && sample.getStartTime() <= endTime) {
                    found.add(sample);
                }
            }
        }
        return found;
    }

    private static void answer(ResultCallback callback, Object data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(RESULT_SUCCESS, data));
        }
    }
}
