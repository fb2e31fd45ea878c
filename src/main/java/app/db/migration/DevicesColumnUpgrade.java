/*
 * Adds one integer column to an existing table through a raw ALTER TABLE, ignoring the version
 * arguments. On an SQLException the error is printed and written to the file log rather than
 * rethrown, so the caller continues.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;
import app.logging.FileLogger;
import app.storage.DatabaseConfig;

public class DevicesColumnUpgrade implements DatabaseUpgrader {

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            Dao varibleDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(YmDevicesBean.class);
            // SQLite fills the new column with NULL for existing rows; if the column already
            // exists, the statement throws and lands in the catch below.
            varibleDao.executeRaw("ALTER TABLE 'table_21' ADD COLUMN 'c_25' integer;");
        } catch (SQLException e) {
            e.printStackTrace();
            FileLogger.error("upgrade", "HandlerUpgrade20220419 e:" + e.getMessage());
        }
    }
}
