package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads and writes the single weighings (WeightInfo), and the weighings of others kept offline
 * (WeightOthers). The action picks the filter; data holds its values, the user id first. Days are
 * DATE_NUM integers (yyyyMMdd).
 */
public class WeightInfoDBManager extends AbstractDBManager {

    /** All weighings of a user (data: userId); used to delete them. */
    public static final int ACTION_BY_USER = 1;
    /** The weighing of a user at a time (data: userId, createTime). */
    public static final int ACTION_BY_TIME = 2;
    /** Every row, no filter (the offline weighings of others). */
    public static final int ACTION_ALL = 7;
    /** The user's weighings not yet sent to the cloud (data: userId). */
    public static final int ACTION_NOT_SYNCED = 8;
    /** The user's weighings, oldest first; queryLast gives the latest (data: userId). */
    public static final int ACTION_BY_USER_ORDERED = 9;
    /** The user's weighings of one day, oldest first (data: userId, dateNum). */
    public static final int ACTION_DAY = 10;
    /** The user's weighings from a first to a last day, oldest first (data: userId, startDateNum, endDateNum). */
    public static final int ACTION_DAYS = 17;
    /** The user's weighings of a weight (data: userId, weight). */
    public static final int ACTION_BY_WEIGHT = 23;

    public WeightInfoDBManager(Context context) {
        super(context);
    }

    /** data may be given as one array or as separate values. */
    public WeightInfoDBManager(Context context, int action, Object... data) {
        super(context, action, data != null && data.length == 1 && data[0] instanceof Object[] ? (Object[]) data[0] : data);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> query) throws SQLException {
        Object[] data = getData();
        switch (getAction()) {
            case ACTION_ALL:
                return query;
            case ACTION_BY_USER:
                query.where().eq(WeightInfo.CN_USER_ID, data[0]);
                return query;
            case ACTION_BY_TIME:
                query.where().eq(WeightInfo.CN_USER_ID, data[0]).and().eq(WeightInfo.CN_CREATE_TIME, data[1]);
                return query;
            case ACTION_NOT_SYNCED:
                query.where().eq(WeightInfo.CN_USER_ID, data[0]).and().eq(WeightInfo.CN_IS_CLOUD, false);
                return order(query);
            case ACTION_BY_USER_ORDERED:
                query.where().eq(WeightInfo.CN_USER_ID, data[0]);
                return order(query);
            case ACTION_DAY:
                query.where().eq(WeightInfo.CN_USER_ID, data[0]).and()
                        .ge(WeightInfo.CN_CREATE_TIME, dayStart(data[1], 0)).and()
                        .lt(WeightInfo.CN_CREATE_TIME, dayStart(data[1], 1));
                return order(query);
            case ACTION_DAYS:
                query.where().eq(WeightInfo.CN_USER_ID, data[0]).and()
                        .ge(WeightInfo.CN_CREATE_TIME, dayStart(data[1], 0)).and()
                        .lt(WeightInfo.CN_CREATE_TIME, dayStart(data[2], 1));
                return order(query);
            case ACTION_BY_WEIGHT:
                query.where().eq(WeightInfo.CN_USER_ID, data[0]).and().eq(WeightInfo.CN_WEIGHT, data[1]);
                return query;
            default:
                return null;
        }
    }

    /** Orders a query by time, oldest first; delete and count builders are left as they are. */
    private static <T> StatementBuilder<T, ?> order(StatementBuilder<T, ?> query) {
        if (query instanceof QueryBuilder) {
            ((QueryBuilder<T, ?>) query).orderBy(WeightInfo.CN_CREATE_TIME, true);
        }
        return query;
    }

    /** The start of the day dateNum (yyyyMMdd) plus a number of days. */
    private static Date dayStart(Object dateNum, int plusDays) {
        int num = ((Number) dateNum).intValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(num / 10000, num / 100 % 100 - 1, num % 100);
        calendar.add(Calendar.DAY_OF_MONTH, plusDays);
        return calendar.getTime();
    }
}
