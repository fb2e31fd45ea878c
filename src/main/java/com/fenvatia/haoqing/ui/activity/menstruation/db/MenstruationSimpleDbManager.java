/*
 * A database manager built on AbstractDBManager that hands its Context to the base class and
 * overrides the query-builder hook.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.db;

import android.content.Context;

import com.j256.ormlite.stmt.StatementBuilder;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;

import java.sql.SQLException;

public class MenstruationSimpleDbManager extends AbstractDBManager {

    public MenstruationSimpleDbManager(Context context) {
        super(context);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> queryBuilder) throws SQLException {
        return null;
    }
}
