/*
 * Creates the RopeRowDetailBean table when it is absent, leaving an existing table and its rows
 * alone; an SQL error is printed and the upgrade goes on.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;

import java.sql.SQLException;

public class RopeRowTableCreate implements DatabaseUpgrader {

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, RopeRowDetailBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
