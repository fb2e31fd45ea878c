/*
 * Adds one integer column, defaulting to 0, to the MenstruationRecord table. A failure, such as
 * the column already existing, is printed and ignored.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

public class MenstruationColumnUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            final Dao<MenstruationRecord, Long> dao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(MenstruationRecord.class);
            // With DEFAULT 0, records stored before the upgrade read 0 in c_09 rather than NULL.
            dao.executeRaw("ALTER TABLE 'table_63' ADD COLUMN 'c_09' integer DEFAULT 0;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
