/*
 * Samples altitude once per minute of active running time, keyed by minute index. A one-second
 * RxJava interval, delivered on the Android main thread, increments elapsedSeconds and calls
 * recordAltitude, which reads the last location held by RunningServer. startMonitor begins from
 * zero, pauseMonitor disposes the timer but keeps data, resetMonitor restores saved samples and
 * the counter before resumeMonitor restarts ticking, and stopMonitor disposes the timer and
 * discards all samples.
 */
package app.running;

import io.reactivex.Observer;
import io.reactivex.Observable;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.fenvatia.haoqing.running.service.RunLogHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.Logger;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取海拔数据
 * <p>
 * 文件名：AltitudeMonitor.java
 * <p>
 */

public class AltitudeMonitor {
    public static final String TAG = "RunAltitudeMonitor";
    /**
     * Advances only on timer ticks, so time spent paused does not count toward minute indexes.
     */
    public int elapsedSeconds = 0;
    /**
     * Minute index mapped to altitude; each minute gets at most one entry.
     */
    public HashMap<Integer, Double> altitudes = new HashMap<>();
    /**
     * Overwritten in onSubscribe on each start or resume; pauseMonitor disposes whatever handle it
     * holds.
     */
    public Disposable timerDisposable;

    public final void recordAltitude() {
        // 每分钟记录一次当前海拔
        int currentMinute = elapsedSeconds / 60;
        // Only the first tick of a minute writes: at 125 seconds the index is 2, and later ticks
        // up to 179 find key 2 and skip.
        if (!altitudes.containsKey(currentMinute)) {
            AMapLocation aMapLocation = RunningServer.getInstance().getLastLocation();
            if (aMapLocation != null) {
                altitudes.put(currentMinute, aMapLocation.getAltitude());
                RunLogHelper.logInfo(TAG,"tubage:collectAltitude : " + currentMinute + " 当前海拔:" + aMapLocation.getAltitude() + " size:" + altitudes.size());
            } else {
                // Without a location the minute is still filled with 0.0, so the later ticks of
                // that minute do not retry.
                altitudes.put(currentMinute, 0.0);
                RunLogHelper.logInfo(TAG,"tubage:collectAltitude : " + currentMinute + " 当前海拔:" + 0 + " size:" + altitudes.size());
            }
        }
    }

    public List<Double> getAltitudeList() {
        // Returns a new list, so callers changing it do not touch the map.
        return new ArrayList<>(altitudes.values());
    }

    public void pauseMonitor() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        RunLogHelper.logInfo(TAG,"tubage:" + TAG + " pauseMonitor ");
    }

    public void resetMonitor(int currentSeconds, String serializeData) {
        RunLogHelper.logInfo(TAG,"tubage:" + TAG + " resetMonitor 重置" + currentSeconds + " altitudeList:" + serializeData);
        int index = 0;
        List<Double> datas = JSON.parseArray(serializeData, Double.class);
        // List positions become minute keys: "[120.5,121.0]" with currentSeconds 130 gives keys 0
        // and 1, and the first tick after resuming reaches 131 and samples the missing minute 2.
        for (Double aDouble : datas) {
            //KEY 每分钟存储值
            altitudes.put(index, aDouble);
            index++;
        }


        elapsedSeconds = currentSeconds;
    }

    public void resumeMonitor() {
        Logger.e("tubage:" + TAG + " resumeMonitor " + elapsedSeconds);
        // The first tick comes one second after subscribing, and the counter continues from its
        // current value.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                        RunLogHelper.logInfo(TAG,"tubage:" + TAG + " resumeMonitor111 onSubscribe onSubscribe");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        elapsedSeconds++;
                        recordAltitude();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void startMonitor() {
        // Clearing the map and zeroing the counter make each start a fresh run.
        altitudes.clear();
        RunLogHelper.logInfo(TAG,TAG + " startMonitor ");
        elapsedSeconds = 0;

        // Initial delay 0 makes the first tick immediate: it raises the counter to 1, and 1 / 60
        // is 0, so minute 0 is sampled at once.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                        RunLogHelper.logInfo(TAG,"tubage:" + TAG + " startMonitor onSubscribe onSubscribe");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        elapsedSeconds++;
                        recordAltitude();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void stopMonitor() {
        // elapsedSeconds is left unchanged here; only startMonitor zeroes it.
        pauseMonitor();
        if (altitudes != null) {
            altitudes.clear();
        }
        RunLogHelper.logInfo(TAG,"tubage:" + TAG + " stopMonitor ");
    }
}
