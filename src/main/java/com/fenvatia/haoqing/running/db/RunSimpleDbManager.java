/*
 * Database manager for the running module. It passes its Android context to AbstractDBManager's
 * constructor, and its queryBuilder override returns null instead of adapting the given ORMLite
 * statement builder.
 */
package com.fenvatia.haoqing.running.db;

import android.content.Context;

import com.j256.ormlite.stmt.StatementBuilder;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;

import java.sql.SQLException;

public class RunSimpleDbManager extends AbstractDBManager {

    public RunSimpleDbManager(Context context) {
        super(context);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> statementBuilder) throws SQLException {
        return null;
    }
}
