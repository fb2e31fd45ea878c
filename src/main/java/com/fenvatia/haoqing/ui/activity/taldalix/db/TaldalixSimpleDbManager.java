/*
 * Gives AbstractDBManager a concrete type built from an Android Context. Its queryBuilder override
 * returns null and leaves the builder untouched.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import android.content.Context;

import com.j256.ormlite.stmt.StatementBuilder;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;

import java.sql.SQLException;

public class TaldalixSimpleDbManager extends AbstractDBManager {

    public TaldalixSimpleDbManager(Context context) {
        super(context);
    }

    /**
     * Ignores the given builder and gives back null.
     */
    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> builder) throws SQLException {
        return null;
    }


}
