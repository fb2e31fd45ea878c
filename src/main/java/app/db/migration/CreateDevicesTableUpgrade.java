/*
 * Creates the table mapped by YmDevicesBean on the given ConnectionSource when it is absent. An
 * existing table is left as it is, and a SQLException is printed and swallowed.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;

public class CreateDevicesTableUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource src, int oldV, int newV) {
        try {
            TableUtils.createTableIfNotExists(src, YmDevicesBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
