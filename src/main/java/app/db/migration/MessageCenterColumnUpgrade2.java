/*
 * Adds one text column, c_15, to the message center table during an upgrade; an SQL error is
 * printed and the upgrade continues.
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

public class MessageCenterColumnUpgrade2 implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            Dao<MessageCenterTable, String> dao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(MessageCenterTable.class);
            // No DEFAULT is given, so existing messages read NULL here. Running this again throws,
            // because SQLite refuses a duplicate column name.
            dao.executeRaw("ALTER TABLE 'table_60' ADD COLUMN 'c_15' text ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
