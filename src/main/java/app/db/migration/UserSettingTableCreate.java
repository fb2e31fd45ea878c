/*
 * Creates the UserSettingBean table when it is missing and leaves an existing one unchanged;
 * UserSettingColumnsUpgrade alters this table through a UserSettingBean DAO. A failure is logged
 * and reported to crash reporting, and the upgrade goes on.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.crash.CrashReporter;
import app.db.DatabaseUpgrader;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.bean.UserSettingBean;
import com.fenvatia.haoqing.logic.db.DataLogger;

import java.sql.SQLException;

/**
 * description : 用户配置信息表
 */
public class UserSettingTableCreate implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, UserSettingBean.class);
        } catch (SQLException e) {
            DataLogger.INSTANCE.debug("创建用户配置信息表异常  " + e.getMessage());
            CrashReporter.Companion.reportCaughtException(e);
        }
    }
}
