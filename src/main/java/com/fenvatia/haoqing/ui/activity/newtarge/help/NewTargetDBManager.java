/*
 * Builds ORMLite queries over NewTargetBean rows according to an action code. The action and its
 * argument array come in through the AbstractDBManager constructors, and queryBuilder narrows the
 * given builder to rows whose C_USER_ID column equals the first argument.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;

import java.sql.SQLException;

public class NewTargetDBManager extends AbstractDBManager {

    public static final int ACTION_FIND_BY_USER_ID = 0;
    public static final int ACTION_FIND_ALL = 1;
    public static final int ACTION_FIND_BY_USER_ID_STRICT = 2;

    public NewTargetDBManager(Context context) {
        super(context);
    }

    public NewTargetDBManager(Context context, int action, Object[] datas) {
        super(context, action, datas);
    }

    /** The targets of one user (ACTION_FIND_BY_USER_ID). */
    public static NewTargetDBManager forUser(Context context, Object userId) {
        // The user id becomes getData()[0], which is the value queryBuilder reads.
        return new NewTargetDBManager(context, ACTION_FIND_BY_USER_ID, new Object[]{userId});
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> builder)
            throws SQLException {
        int action = getAction();
        // In this branch a SQLException from where() or eq() is logged and the method falls
        // through to return null; the STRICT branch below lets the same exception reach the
        // caller.
        if (action == ACTION_FIND_BY_USER_ID) {
            // getData() must hold at least one element here, or the indexing throws
            // ArrayIndexOutOfBoundsException.
            Object userId = getData()[0];
            try {
                Where where = builder.where();
                where.eq(NewTargetBean.C_USER_ID, userId);
                return builder;
            } catch (SQLException e) {
                Log.e("","target - "+e.getMessage());
            }
        } else if (action == ACTION_FIND_BY_USER_ID_STRICT) {
            Where where = builder.where();
            where.eq(NewTargetBean.C_USER_ID, getData()[0]);
            return builder;
        }
        // Reached for ACTION_FIND_ALL, for any other action code, and after a failed
        // ACTION_FIND_BY_USER_ID build.
        return null;
    }
}
