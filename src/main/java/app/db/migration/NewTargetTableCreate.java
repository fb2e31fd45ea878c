/*
 * Creates the NewTargetBean table if it is not yet there, leaving an existing table as it is; an
 * SQL error is printed without stopping the upgrade.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;

import java.sql.SQLException;

public class NewTargetTableCreate implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, NewTargetBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
