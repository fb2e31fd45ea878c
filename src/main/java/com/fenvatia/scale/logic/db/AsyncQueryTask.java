package com.fenvatia.scale.logic.db;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.date.DateUtils2;
import app.storage.DatabaseConfig;
import logging.Logger;
import unnamed.QueryCallback;

/**
 * The older version's numbered sport and diet record queries, written from their callers (the
 * sport and diet records, history and report screens), on the program's database
 * (DatabaseConfig) and its sport record table (MySportVo). Actions:
 * 2 {type, time ms, user id}: the user's records of one type created on the day of time;
 * 8 {type, start ms, end ms, user id}: the user's records of one type created in [start, end);
 * 11 {start ms, end ms, user id}: all the user's records created in [start, end).
 * create stores records the server saved, deleteById drops one.
 */
public class AsyncQueryTask {
    private static final String TAG = "AsyncQueryTask";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Context context;
    private final int action;
    private final Object[] args;

    public AsyncQueryTask(Context context) {
        this(context, 0, null);
    }

    public AsyncQueryTask(Context context, int action, Object[] args) {
        this.context = context.getApplicationContext();
        this.action = action;
        this.args = args;
    }

    private <T> Dao<T, ?> dao(Class<T> clazz) throws SQLException {
        return DatabaseConfig.getInstance(context).getDao2(clazz);
    }

    /** Runs the action now and returns its rows (null on a database error). */
    public <T> List<T> query(Class<T> clazz) {
        try {
            QueryBuilder<T, ?> builder = dao(clazz).queryBuilder();
            builder.orderBy(MySportVo.C_CREATEDATE, true);
            Where<T, ?> where = builder.where();
            if (action == 2) {
                long start = DateUtils2.startOfDayMillis(((Number) args[1]).longValue());
                where.eq(MySportVo.C_TYPE, args[0]).and()
                        .ge(MySportVo.C_CREATEDATE, start).and()
                        .lt(MySportVo.C_CREATEDATE, start + DAY_MILLIS).and()
                        .eq(MySportVo.C_USER_ID, args[2]);
            } else if (action == 8) {
                where.eq(MySportVo.C_TYPE, args[0]).and()
                        .ge(MySportVo.C_CREATEDATE, args[1]).and()
                        .lt(MySportVo.C_CREATEDATE, args[2]).and()
                        .eq(MySportVo.C_USER_ID, args[3]);
            } else if (action == 11) {
                where.ge(MySportVo.C_CREATEDATE, args[0]).and()
                        .lt(MySportVo.C_CREATEDATE, args[1]).and()
                        .eq(MySportVo.C_USER_ID, args[2]);
            }
            return builder.query();
        } catch (SQLException e) {
            Logger.error(TAG, "query " + action + " failed: " + e.getMessage());
            return null;
        }
    }

    /** Runs the action off the main thread and hands its rows to the callback on the main thread. */
    public <T> void asyncQueryAll(final Class<T> clazz, final QueryCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final List<T> result = query(clazz);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /** Stores (or replaces, by id) the records, off the main thread. */
    public <T> void create(final List<T> items, final Class<T> clazz) {
        if (items == null) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Dao<T, ?> dao = dao(clazz);
                    for (T item : items) {
                        dao.createOrUpdate(item);
                    }
                } catch (SQLException e) {
                    Logger.error(TAG, "create failed: " + e.getMessage());
                }
            }
        });
    }

    /** Drops the record of that id, off the main thread. */
    public <T> void deleteById(final Class<T> clazz, final long id) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteBuilder<T, ?> builder = dao(clazz).deleteBuilder();
                    builder.where().eq(MySportVo.C_ID, id);
                    builder.delete();
                } catch (SQLException e) {
                    Logger.error(TAG, "delete failed: " + e.getMessage());
                }
            }
        });
    }
}
