package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.valrotix.YmValroTixResource;

import java.sql.SQLException;

/**
 * Creates the ValroTix resource table. Existing tables are left as they are, so a repeated run
 * changes nothing.
 */
public class ValroTixMigration implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, YmValroTixResource.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
