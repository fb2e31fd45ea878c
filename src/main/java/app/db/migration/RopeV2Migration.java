package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2TrainGroupBean;

import java.sql.SQLException;

/**
 * Creates the tables of the second-generation rope (row details, heart rate, train groups).
 * Existing tables are left as they are, so a repeated run changes nothing.
 */
public class RopeV2Migration implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, RopeV2RowDetailBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RopeV2HeartRateBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RopeV2TrainGroupBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
