/*
 * Gives the EMS module a concrete AbstractDBManager subclass whose constructor hands the Android
 * context to the superclass. queryBuilder is overridden to return null whatever builder it
 * receives.
 */
package com.fenvatia.haoqing.ems.db;

import android.content.Context;

import com.j256.ormlite.stmt.StatementBuilder;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;

import java.sql.SQLException;

public class EmsSimpleDbManager extends AbstractDBManager {

    public EmsSimpleDbManager(Context context) {
        super(context);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> queryWhereBuilder) throws SQLException {
        return null;
    }

}
