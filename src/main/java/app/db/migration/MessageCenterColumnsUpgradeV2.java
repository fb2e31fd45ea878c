/*
 * Adds text columns c_16 through c_19 to the message center table in one pass, printing any SQL
 * error and carrying on with the upgrade.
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

public class MessageCenterColumnsUpgradeV2 implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            Dao<MessageCenterTable, String> dao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(MessageCenterTable.class);
            // Statements run in order and stop at the first failure. For example, if c_17 already
            // exists, c_16 stays added but this step does not add c_18 or c_19.
            dao.executeRaw("ALTER TABLE 'table_60' ADD COLUMN 'c_16' text ;");
            dao.executeRaw("ALTER TABLE 'table_60' ADD COLUMN 'c_17' text ;");
            dao.executeRaw("ALTER TABLE 'table_60' ADD COLUMN 'c_18' text ;");
            dao.executeRaw("ALTER TABLE 'table_60' ADD COLUMN 'c_19' text ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
