package com.fenvatia.scale.manager;

import android.content.Context;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.pedometer.SubStepVo;
import com.fenvatia.scale.logic.callback.SubStepCallback;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.date.DateUtils2;
import app.storage.DatabaseConfig;
import logging.Logger;

/**
 * The older version's step record manager, written from its caller (the sport and diet report,
 * which registers as it opens and unregisters as it closes): a registered callback is handed the
 * user's step records of today (the program's step table, SubStepVo) once they are read, off the
 * main thread; the callback itself runs on a worker thread, as the report's own hand-over to the
 * main thread shows.
 */
public class SubStepManager {
    private static final String TAG = "SubStepManager";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static SubStepManager instance;

    private final Context context;
    private final List<SubStepCallback<SubStepVo>> callbacks = new ArrayList<>();

    private SubStepManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SubStepManager getInstance(Context context) {
        if (instance == null) {
            instance = new SubStepManager(context);
        }
        return instance;
    }

    public void registerCallback(final SubStepCallback<SubStepVo> callback) {
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                List<SubStepVo> steps = loadToday();
                boolean registered;
                synchronized (callbacks) {
                    registered = callbacks.contains(callback);
                }
                if (registered && steps != null) {
                    callback.onSuccess(steps);
                }
            }
        });
    }

    public void unregisterCallback(SubStepCallback<SubStepVo> callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    private List<SubStepVo> loadToday() {
        try {
            return queryDay(context, DateUtils2.startOfDayMillis(System.currentTimeMillis()));
        } catch (SQLException e) {
            Logger.error(TAG, "step query failed: " + e.getMessage());
            return null;
        }
    }

    /** The user's step records of the day that starts at dayStart (millis). */
    public static List<SubStepVo> queryDay(Context context, long dayStart) throws SQLException {
        Dao<SubStepVo, ?> dao = DatabaseConfig.getInstance(context).getDao2(SubStepVo.class);
        return dao.queryBuilder().where()
                .eq(SubStepVo.CN_DATE, dayStart).and()
                .eq(SubStepVo.CN_USERID, UserManager.getInstance().getUserId())
                .query();
    }
}
