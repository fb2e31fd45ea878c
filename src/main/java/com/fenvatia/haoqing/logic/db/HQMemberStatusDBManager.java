/*
 * Supplies member-status conditions for AbstractDBManager by matching column c-02 against
 * getData()[0]. One action is for deletes only; the other works with any statement.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

public class HQMemberStatusDBManager extends AbstractDBManager {
    // 根据c-02删除
    public static final int ACTION_DELETE_BY_C02 = 1;

    // 根据c-02查询
    public static final int ACTION_BY_C02 = 2;

    public HQMemberStatusDBManager(Context context) {
        super(context);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> builder) throws SQLException {
        switch (getAction()) {
            // Casts to DeleteBuilder, so this action only works with delete calls; query and count
            // calls throw ClassCastException.
            case ACTION_DELETE_BY_C02:
                ((DeleteBuilder) builder).where().eq("c-02", getData()[0]);
                break;
            case ACTION_BY_C02:
                builder.where().eq("c-02", getData()[0]);
                break;
            // Unknown actions, including 0 from the one-argument constructor, return the builder
            // with no condition, so the statement affects every row.
            default:
                break;
        }

        return builder;
    }

    public HQMemberStatusDBManager(Context context, int curAction, Object[] queryData) {
        super(context, curAction, queryData);
    }

}
