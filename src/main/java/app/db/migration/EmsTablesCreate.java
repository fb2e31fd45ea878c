/*
 * Creates the EMS config, sport, daily, hardware upgrade and device tables when missing, and
 * rebuilds the device table from scratch. Steps run in order, and an SQL error stops the rest and
 * is only printed.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.db.EmsSportBean;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import java.sql.SQLException;

public class EmsTablesCreate implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, EmsConfigBean.class);

            TableUtils.createTableIfNotExists(connectionSource, EmsSportBean.class);

            // Drops the YmDevicesBean table with errors ignored, so a missing table doesn't abort
            // the step. The create below then builds it from the current class, and any stored
            // device rows are lost.
            TableUtils.dropTable(connectionSource, YmDevicesBean.class, true);
            TableUtils.createTableIfNotExists(connectionSource, YmDevicesBean.class);

            TableUtils.createTableIfNotExists(connectionSource, HardwareUpgradeBean.class);

            TableUtils.createTableIfNotExists(connectionSource, EmsDailyBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
