package com.fenvatia.scale.logic.sportdata;

import android.os.Handler;
import android.os.Looper;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.logic.bean.pedometer.SubStepVo;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.manager.SubStepManager;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;
import unnamed.QueryCallback;

/**
 * The older sport and diet records' step and record hub, written from its caller (the records screen; it stands
 * nowhere). loadStepData reads a day's step records (the program's step table, SubStepVo) off the main thread and
 * hands them to every result callback; requestStepData hands the step records of a day ("yyyy-MM-dd"; its one
 * caller asks from a day to the next) to the one callback that asks (both by SubStepManager.queryDay). Listeners
 * are told of records the add screen saved (ObserverManager hands them on: 11 sport or meal 0-3, as the add
 * screen's types) and of a changed record.
 */
public final class StepDataCenter {

    /** A records screen: told of records added and of a record changed. */
    public interface StepDataListener {
        void onCompleAddList(int addKey, ArrayList<MySportVo> list);

        void onChange(MySportVo sportData);
    }

    private static final String TAG = "StepDataCenter";
    private static final StepDataCenter INSTANCE = new StepDataCenter();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<StepDataListener> listeners = new ArrayList<>();
    private final List<QueryCallback> resultCallbacks = new ArrayList<>();

    private StepDataCenter() {
    }

    public static StepDataCenter getInstance() {
        return INSTANCE;
    }

    public void addStepDataListener(StepDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addResultCallback(QueryCallback callback) {
        if (!resultCallbacks.contains(callback)) {
            resultCallbacks.add(callback);
        }
    }

    /** Drops the object from the listeners and from the result callbacks. */
    public void removeListener(Object listener) {
        listeners.remove(listener);
        resultCallbacks.remove(listener);
    }

    /** The day's step records (yyyyMMdd) to every result callback. */
    public void loadStepData(int dateNum) {
        query(DateUtil.dateNumToCalendar(dateNum).getTimeInMillis(), null);
    }

    /** The step records of the day from (yyyy-MM-dd; to is the next day) to the callback. */
    public void requestStepData(QueryCallback callback, String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat(EnumDateFormatter.DATE_STR.getFormatter(), Locale.US);
        try {
            query(format.parse(from).getTime(), callback);
        } catch (ParseException e) {
            Logger.error(TAG, "bad span " + from + " - " + to);
        }
    }

    /** Records the add screen saved, of type 11 (sport) or meal 0-3, to every listener. */
    public void dispatchAdded(int addKey, List<MySportVo> saved) {
        for (StepDataListener listener : new ArrayList<>(listeners)) {
            listener.onCompleAddList(addKey, new ArrayList<>(saved));
        }
    }

    private void query(final long start, final QueryCallback callback) {
        EXECUTOR.execute(() -> {
            List<SubStepVo> steps = null;
            try {
                steps = SubStepManager.queryDay(MainApplication.mContext, start);
            } catch (SQLException e) {
                Logger.error(TAG, "step query failed: " + e.getMessage());
            }
            final List<SubStepVo> result = steps;
            handler.post(() -> {
                if (callback != null) {
                    callback.onResult(result);
                } else {
                    for (QueryCallback each : new ArrayList<>(resultCallbacks)) {
                        each.onResult(result);
                    }
                }
            });
        });
    }
}
