package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

/**
 * Reads and writes the per-day weight charts (WeightChart). The action picks the filter; data holds
 * its values, the user id first. Days are DATE_NUM integers (yyyyMMdd).
 */
public class WeightChartDBManager extends AbstractDBManager {

    /** All charts of a user (data: userId); used to delete them. */
    public static final int ACTION_BY_USER = 1;
    /** The chart of one day (data: dateNum, userId). */
    public static final int ACTION_BY_DAY = 2;
    /** The latest chart on or before a day (data: userId, dateNum). */
    public static final int ACTION_LATEST_UNTIL = 3;
    /** The user's charts, newest first; queryOne gives the latest (data: userId). */
    public static final int ACTION_LATEST = 4;
    /** The user's charts, for counting (data: userId). */
    public static final int ACTION_COUNT = 5;
    /** The charts of a day range, oldest first (data: userId, startDateNum, endDateNum). */
    public static final int ACTION_RANGE = 11;
    /** Whether the user has charts from a source other than the given ones (data: userId, sources...). */
    public static final int ACTION_OTHER_SOURCE = 15;
    /** The user's newest charts, at most a count (data: userId, count). */
    public static final int ACTION_NEWEST = 17;
    /** The charts of a day range, oldest first (data: userId, startDateNum, endDateNum). */
    public static final int ACTION_RANGE_2 = 18;
    /** The charts up to a day, oldest first; queryLast gives the latest (data: userId, endDateNum). */
    public static final int ACTION_UNTIL = 19;
    /** Charts with body data in a day range, oldest first (data: userId, startDateNum, endDateNum). */
    public static final int ACTION_BODY_RANGE = 21;
    /** Charts with body data in a day range, at most a count (data: userId, start, end, count). */
    public static final int ACTION_BODY_TREND = 22;
    /** Charts in a day range, at most a count (data: userId, start, end, count). */
    public static final int ACTION_BMI_TREND = 23;
    /** The charts before a day, newest first, at most a count (data: userId, dateNum, count). */
    public static final int ACTION_BEFORE = 24;

    public WeightChartDBManager(Context context) {
        super(context);
    }

    /** data may be given as one array or as separate values. */
    public WeightChartDBManager(Context context, int action, Object... data) {
        super(context, action, data != null && data.length == 1 && data[0] instanceof Object[] ? (Object[]) data[0] : data);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> query) throws SQLException {
        Object[] data = getData();
        Where<T, ?> where = query.where();
        switch (getAction()) {
            case ACTION_BY_USER:
            case ACTION_COUNT:
                where.eq(WeightChart.CN_USER_ID, data[0]);
                return query;
            case ACTION_BY_DAY:
                where.eq(WeightChart.CN_DATENUM, data[0]).and().eq(WeightChart.CN_USER_ID, data[1]);
                return query;
            case ACTION_LATEST_UNTIL:
                where.eq(WeightChart.CN_USER_ID, data[0]).and().le(WeightChart.CN_DATENUM, data[1]);
                return order(query, false, null);
            case ACTION_LATEST:
                where.eq(WeightChart.CN_USER_ID, data[0]);
                return order(query, false, null);
            case ACTION_RANGE:
            case ACTION_RANGE_2:
                where.eq(WeightChart.CN_USER_ID, data[0]).and().between(WeightChart.CN_DATENUM, data[1], data[2]);
                return order(query, true, null);
            case ACTION_OTHER_SOURCE:
                where.eq(WeightChart.CN_USER_ID, data[0]).and()
                        .notIn(WeightChart.CN_DATA_SOURCE, java.util.Arrays.copyOfRange(data, 1, data.length));
                return query;
            case ACTION_NEWEST:
                where.eq(WeightChart.CN_USER_ID, data[0]);
                return order(query, false, data[1]);
            case ACTION_UNTIL:
                where.eq(WeightChart.CN_USER_ID, data[0]).and().le(WeightChart.CN_DATENUM, data[1]);
                return order(query, true, null);
            case ACTION_BODY_RANGE:
                where.eq(WeightChart.CN_USER_ID, data[0]).and().between(WeightChart.CN_DATENUM, data[1], data[2])
                        .and().gt(WeightChart.CN_FAT, 0);
                return order(query, true, null);
            case ACTION_BODY_TREND:
                where.eq(WeightChart.CN_USER_ID, data[0]).and().between(WeightChart.CN_DATENUM, data[1], data[2])
                        .and().gt(WeightChart.CN_FAT, 0);
                return order(query, true, data[3]);
            case ACTION_BMI_TREND:
                where.eq(WeightChart.CN_USER_ID, data[0]).and().between(WeightChart.CN_DATENUM, data[1], data[2]);
                return order(query, true, data[3]);
            case ACTION_BEFORE:
                where.eq(WeightChart.CN_USER_ID, data[0]).and().lt(WeightChart.CN_DATENUM, data[1]);
                return order(query, false, data[2]);
            default:
                return null;
        }
    }

    /** Orders a query by day (delete and count builders are left as they are) and limits it. */
    private static <T> StatementBuilder<T, ?> order(StatementBuilder<T, ?> query, boolean ascending, Object limit) {
        if (query instanceof QueryBuilder) {
            QueryBuilder<T, ?> builder = (QueryBuilder<T, ?>) query;
            builder.orderBy(WeightChart.CN_DATENUM, ascending);
            if (limit instanceof Number) {
                builder.limit(((Number) limit).longValue());
            }
        }
        return query;
    }
}
