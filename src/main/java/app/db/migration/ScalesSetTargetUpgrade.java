/*
 * Creates the FoodGroupBean table when it is absent, then adds three columns to table_13: c_19 as
 * Integer, and c_20 and c_21 as text, all through raw SQL on a ScalesSetTarget Dao.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.bean.ScalesSetTarget;
import com.fenvatia.haoqing.ui.activity.target.FoodGroupBean;
import com.fenvatia.lib.application.BaseApplication;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

import java.sql.SQLException;

public class ScalesSetTargetUpgrade implements DatabaseUpgrader {

    //更新数据库
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, FoodGroupBean.class);
            Dao dao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(ScalesSetTarget.class);
            // These ALTERs run without a column check and share one try. If c_19 already exists,
            // SQLite rejects it, c_20 and c_21 are skipped too, and the error is only printed.
            dao.executeRaw("ALTER TABLE 'table_13' ADD COLUMN 'c_19' Integer ;");
            dao.executeRaw("ALTER TABLE 'table_13' ADD COLUMN 'c_20' text ;");
            dao.executeRaw("ALTER TABLE 'table_13' ADD COLUMN 'c_21' text ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
