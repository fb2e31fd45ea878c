package com.fenvatia.scale.logic.db;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.sport.FoodSearchHistory;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import app.storage.DatabaseConfig;
import logging.Logger;

/**
 * The older version's food and exercise search history table access, written from its callers
 * (the sport and diet search screen), on the program's database (DatabaseConfig). A numbered
 * action with its arguments picks the rows:
 * 1 the user's food history, newest first; 2 deletes it;
 * 3 the user's exercise history, newest first; 4 deletes it (arguments: the user id).
 */
public class DietDatabaseDao {
    private static final String TAG = "DietDatabaseDao";

    private final Context context;
    private final int action;
    private final Object[] args;

    public DietDatabaseDao(Context context) {
        this(context, 0, null);
    }

    public DietDatabaseDao(Context context, int action, Object[] args) {
        this.context = context.getApplicationContext();
        this.action = action;
        this.args = args;
    }

    private <T> Dao<T, ?> dao(Class<T> clazz) throws SQLException {
        return DatabaseConfig.getInstance(context).getDao2(clazz);
    }

    /** 1 for the food actions, 0 for the exercise ones (FoodSearchHistory's isFood). */
    private int isFood() {
        return action == 1 || action == 2 ? 1 : 0;
    }

    public <T> List<T> query(Class<T> clazz) {
        try {
            QueryBuilder<T, ?> builder = dao(clazz).queryBuilder();
            if (action == 1 || action == 3) {
                builder.orderBy(FoodSearchHistory.CN_ADD_TIMESTAMP, false).where()
                        .eq(FoodSearchHistory.CN_FOOD, isFood()).and()
                        .eq(FoodSearchHistory.CN_USERID, args[0]);
            }
            return builder.query();
        } catch (SQLException e) {
            Logger.error(TAG, "query " + action + " failed: " + e.getMessage());
            return null;
        }
    }

    public <T> int delete(Class<T> clazz) {
        try {
            DeleteBuilder<T, ?> builder = dao(clazz).deleteBuilder();
            if (action == 2 || action == 4) {
                builder.where().eq(FoodSearchHistory.CN_FOOD, isFood()).and()
                        .eq(FoodSearchHistory.CN_USERID, args[0]);
                return builder.delete();
            }
            return 0;
        } catch (SQLException e) {
            Logger.error(TAG, "delete " + action + " failed: " + e.getMessage());
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void createOrUpdate(T item) {
        try {
            dao((Class<T>) item.getClass()).createOrUpdate(item);
        } catch (SQLException e) {
            Logger.error(TAG, "save failed: " + e.getMessage());
        }
    }
}
