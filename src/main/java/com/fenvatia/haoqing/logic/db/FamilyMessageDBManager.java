/*
 * Supplies family-message conditions for AbstractDBManager. Actions 1 and 2 match c-03 or c-02
 * against getData()[0], and action 3 also sorts by c-10 descending. Any other action, including 0
 * from the one-argument constructor, leaves the builder unfiltered.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

public class FamilyMessageDBManager extends AbstractDBManager {

    // 根据c-03查询
    public static final int ACTION_BY_C03 = 1;
    // 根据c-02查询
    public static final int ACTION_BY_C02 = 2;

    public static final int ACTION_BY_C03_ORDERED = 3;

    public FamilyMessageDBManager(Context context) {
        super(context);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> builder) throws SQLException {
        switch (getAction()) {
            case ACTION_BY_C03:
                builder.where().eq("c-03", getData()[0]);
                break;
            case ACTION_BY_C02:
                builder.where().eq("c-02", getData()[0]);
                break;
            // The QueryBuilder casts restrict this action to query calls; a delete call passes a
            // DeleteBuilder and throws ClassCastException.
            case ACTION_BY_C03_ORDERED:
                ((QueryBuilder) builder).where().eq("c-03", getData()[0]);
                ((QueryBuilder) builder).orderBy("c-10", false);
                break;
        }
        return builder;
    }

    public FamilyMessageDBManager(Context context, int curAction, Object[] queryData) {
        super(context, curAction, queryData);
    }
}
