package com.fenvatia.scale.support.db;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UseageAlertBean;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

/**
 * The older screens' numbered queries on tables that have no manager of their own. Each action
 * takes its values from the data array.
 */
public class DbQuery extends AbstractDBManager {

    /** The app-use alert of one alarm id (data: alarmId). */
    public static final int ACTION_ALERT_BY_ID = 3;

    public DbQuery(Context context, int action, Object[] data) {
        super(context, action, data);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> query) throws SQLException {
        Object[] data = getData();
        switch (getAction()) {
            case ACTION_ALERT_BY_ID:
                query.where().eq(UseageAlertBean.CN_ID, data[0]);
                return query;
            default:
                return null;
        }
    }
}
