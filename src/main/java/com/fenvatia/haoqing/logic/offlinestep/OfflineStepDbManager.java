/*
 * Database manager for offline step data, built on AbstractDBManager with the given Context. Its
 * queryBuilder override hands back null whatever builder it receives.
 */
package com.fenvatia.haoqing.logic.offlinestep;

import android.content.Context;

import com.j256.ormlite.stmt.StatementBuilder;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;

import java.sql.SQLException;

public class OfflineStepDbManager extends AbstractDBManager {

    public OfflineStepDbManager(Context context) {
        super(context);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> builder) throws SQLException {
        return null;
    }
}
