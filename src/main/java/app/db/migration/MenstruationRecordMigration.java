package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;

import java.sql.SQLException;

/**
 * Makes sure the menstruation record table exists. Existing tables are left as they are, so a
 * repeated run changes nothing.
 */
public class MenstruationRecordMigration implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, MenstruationRecord.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
