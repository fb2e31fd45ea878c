/*
 * Creates the week report table when it is missing, ignoring both version numbers. Because of the
 * IfNotExists form, running it again leaves an existing table and its rows unchanged; an
 * SQLException is only printed.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportTable;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;

public class WeekReportTableUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, WeekReportTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
