package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.offlinestep.YmOfflineStep;

import java.sql.SQLException;

/**
 * Creates the offline step table. Existing tables are left as they are, so a repeated run changes
 * nothing.
 */
public class OfflineStepMigration implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, YmOfflineStep.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
