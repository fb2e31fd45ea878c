/*
 * Adds text columns c_22 and c_23 to the message center table, printing and swallowing any SQL
 * error.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

public class MessageCenterColumnsUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            Dao<MessageCenterTable, String> dao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(MessageCenterTable.class);
            // Both statements share the try block, so if c_22 already exists the error skips c_23
            // as well. Existing rows read NULL in each new column.
            dao.executeRaw("ALTER TABLE 'table_60' ADD COLUMN 'c_22' text ;");
            dao.executeRaw("ALTER TABLE 'table_60' ADD COLUMN 'c_23' text ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
