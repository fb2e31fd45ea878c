/*
 * Maps four action codes to where clauses on c-02, c-03 and c-04, joining two values with AND
 * where needed. An unrecognised action returns null instead of the builder.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

public class TPAccessWeightDBManager extends AbstractDBManager {

    /**
     * 根据c-02和c-04查询
     */
    public static final int ACTION_QUERY_BY_WEIGHT_AND_USER = 1;

    /**
     * 根据c-02和c-03删除
     */
    public static final int ACTION_DELETE_BY_WEIGHT_AND_SYNC_TYPE = 2;

    /**
     * 根据c-04查询
     */
    public static final int ACTION_QUERY_BY_USER = 3;

    /**
     * 根据c-04和c-03查询
     */
    public static final int ACTION_QUERY_BY_USER_AND_SYNC_TYPE = 4;

    /**
     * 构造方法
     *
     * @param action 动作类型
     * @param data   数据
     */
    public TPAccessWeightDBManager(Context context, int action, Object[] data) {
        super(context, action, data);
    }

    public TPAccessWeightDBManager(Context context) {
        super(context);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> query)
            throws SQLException {
        switch (getAction()) {
            case ACTION_QUERY_BY_WEIGHT_AND_USER:
                // Needs at least two data elements, otherwise the array access throws; e.g. data
                // {w, u} gives c-02 = w AND c-04 = u.
                query.where().eq("c-02", getData()[0])
                        .and().eq("c-04", getData()[1]);
                break;

            // This action needs a DeleteBuilder. It deletes rows where c-02
            // equals data[0] and c-03 equals data[1].
            case ACTION_DELETE_BY_WEIGHT_AND_SYNC_TYPE:
                // A QueryBuilder passed here makes the cast throw ClassCastException.
                DeleteBuilder<T, ?> deleteBuilder = (DeleteBuilder<T, ?>) query;
                deleteBuilder.where().eq("c-02", getData()[0])
                        .and().eq("c-03", getData()[1]);
                return deleteBuilder;

            case ACTION_QUERY_BY_USER:
                query.where().eq("c-04", getData()[0]);
                break;

            case ACTION_QUERY_BY_USER_AND_SYNC_TYPE:
                // The order is swapped relative to the column order in the delete case: data[0] is
                // matched against c-04 and data[1] against c-03.
                Object userId = getData()[0];
                Object syncType = getData()[1];
                query.where().eq("c-04", userId)
                        .and()
                        .eq("c-03", syncType);
                break;
            default:
                // Callers get null for any action not listed above.
                return null;

        }

        return query == null ? null : query;

    }
}
