/*
 * Narrows an ORMLite statement to rows whose column c-02 equals the first element of the data
 * given at construction. The action chosen then decides the statement kind: ACTION_DELETE treats
 * the builder as a DeleteBuilder, ACTION_QUERY uses the generic where clause, and any other action
 * returns the builder untouched.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

public class VipMemberStatusDBManager extends AbstractDBManager {
    public static final String COLUMN_NAME = "c-02";
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_QUERY = 2;

    public VipMemberStatusDBManager(Context context) {
        super(context);
    }

    public VipMemberStatusDBManager(Context context, int action, Object[] data) {
        super(context, action, data);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> statementBuilder) throws SQLException {
        switch (getAction()) {
            case ACTION_DELETE:
                ((DeleteBuilder<T, ?>) statementBuilder).where().eq(COLUMN_NAME, getData()[0]);
                break;
            case ACTION_QUERY:
                statementBuilder.where().eq(COLUMN_NAME, getData()[0]);
                break;
        }
        return statementBuilder;
    }
}
