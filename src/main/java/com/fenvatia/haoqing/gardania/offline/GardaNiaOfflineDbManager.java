/*
 * Database manager that, for ACTION_DELETE, narrows an ORMLite DeleteBuilder to rows where column
 * c_02 equals data[0] and c_03 equals data[1]. Any other action returns the builder untouched.
 */
package com.fenvatia.haoqing.gardania.offline;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;

import java.sql.SQLException;

public class GardaNiaOfflineDbManager extends AbstractDBManager {
    public static final int ACTION_DELETE = 1;

    public GardaNiaOfflineDbManager(Context context) {
        super(context);
    }

    public GardaNiaOfflineDbManager(Context context, int action, Object[] oneArr) {
        super(context, action, oneArr);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> builder)
            throws SQLException {
        int action = this.getAction();
        if (action == ACTION_DELETE) {
            // Needs a data array of at least two elements and a builder that is a DeleteBuilder,
            // or the index or the cast fails.
            Object id = this.getData()[0];
            Object time = this.getData()[1];
            DeleteBuilder<T, ?> queryBuilder = (DeleteBuilder) builder;
            queryBuilder.where().eq("c_02", id).and().eq("c_03", time);
            return queryBuilder;
        }
        return builder;
    }
}
