/*
 * Builds ORMLite delete conditions for offline records, chosen by the action passed at
 * construction. ACTION_BY_MODE matches column c_02 to data[0] and c_12 to data[1]. ACTION_BY_TIME
 * matches c_02 to data[0] and c_03 to data[1].
 */
package com.fenvatia.haoqing.dralerex.main.offline;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;

import java.sql.SQLException;

public class RopeV2OfflineDbManager extends AbstractDBManager
{

    public static final int ACTION_BY_MODE = 1;
    public static final int ACTION_BY_TIME = 2;

    public RopeV2OfflineDbManager(Context context)
    {
        super(context);
    }

    public RopeV2OfflineDbManager(Context context, int action, Object... data) {
        super(context, action, data);
    }

    /**
     * Casts the builder to DeleteBuilder, so these actions must be given a delete builder and at
     * least two data values. Any other action returns null.
     */
    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> statementBuilder) throws SQLException {
        switch (getAction()) {
            case ACTION_BY_MODE:
                DeleteBuilder<T, ?> db = (DeleteBuilder<T,?>) statementBuilder;
                Where<T, ?> where = db.where();
                where.eq("c_02", getData()[0]).and().eq("c_12", getData()[1]);
                return db;
            case ACTION_BY_TIME:
                DeleteBuilder<T, ?> db2 = (DeleteBuilder<T,?>) statementBuilder;
                Where<T, ?> where2 = db2.where();
                where2.eq("c_02", getData()[0]).and().eq("c_03", getData()[1]);
                return db2;

            default:
                break;
        }
        return null;
    }
}
