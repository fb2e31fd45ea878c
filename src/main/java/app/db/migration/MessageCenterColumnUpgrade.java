/*
 * Adds two text columns to one table with raw SQL and writes start and stop markers to the file
 * log around them. Both statements share one try, so an SQLException logs the message and returns
 * without rethrowing.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;
import app.logging.FileLogger;
import app.storage.DatabaseConfig;

public class MessageCenterColumnUpgrade implements DatabaseUpgrader {

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            FileLogger.error("upgrade", "HandlerUpgrade20220530 start!!");
            Dao varibleDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(MessageCenterTable.class);
            // If this first ALTER fails, for example because the column already exists, the second
            // one is skipped along with the stop marker.
            varibleDao.executeRaw("ALTER TABLE 'table_60' ADD COLUMN 'c_20' text ;");
            varibleDao.executeRaw("ALTER TABLE 'table_60' ADD COLUMN 'c_21' text ;");
            FileLogger.error("upgrade", "HandlerUpgrade20220530 stop!!");
        } catch (SQLException e) {
            e.printStackTrace();
            FileLogger.error("upgrade", "HandlerUpgrade20220530 SQLException!!" + e.getMessage());
        }
    }
}
