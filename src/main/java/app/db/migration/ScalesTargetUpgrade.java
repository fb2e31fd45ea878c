/*
 * Extends two tables and rebuilds a third. Seven columns are added to table_13 through the
 * ScalesSetTarget DAO and seven to table_20 through the YmDevicesBean DAO. Then the
 * TopicsDraftBean table is dropped, and the UserBase table is dropped and created again empty.
 * Everything runs in one try block, so the first SQLException, for instance from a column that
 * already exists, stops every later step, including the drops; the error is printed and swallowed.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.bean.ScalesSetTarget;
import com.fenvatia.haoqing.logic.bean.TopicsDraftBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

public class ScalesTargetUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource src, int oldV, int newV) {
        try {
            Dao<ScalesSetTarget, ?> targetDao = DatabaseConfig.getInstance(BaseApplication.mContext)
                    .getDao2(ScalesSetTarget.class);
            targetDao.executeRaw( "ALTER TABLE 'table_13' ADD COLUMN 'c_12' text ;");
            targetDao.executeRaw( "ALTER TABLE 'table_13' ADD COLUMN 'c_14' text ;");
            targetDao.executeRaw( "ALTER TABLE 'table_13' ADD COLUMN 'c_17' text ;");
            // The order of the statements does not follow the column names; each ADD COLUMN
            // appends its column at the end of the table.
            targetDao.executeRaw( "ALTER TABLE 'table_13' ADD COLUMN 'c_13' float ;");
            targetDao.executeRaw( "ALTER TABLE 'table_13' ADD COLUMN 'c_15' text ;");
            targetDao.executeRaw( "ALTER TABLE 'table_13' ADD COLUMN 'c_16' float;");
            targetDao.executeRaw( "ALTER TABLE 'table_13' ADD COLUMN 'c_18' integer;");
            Dao<YmDevicesBean, ?> devicesDao = DatabaseConfig.getInstance(BaseApplication.mContext)
                    .getDao2(YmDevicesBean.class);
            devicesDao.executeRaw("ALTER TABLE 'table_20' ADD COLUMN 'c_13' integer ;");
            devicesDao.executeRaw("ALTER TABLE 'table_20' ADD COLUMN 'c_14' integer ;");
            devicesDao.executeRaw("ALTER TABLE 'table_20' ADD COLUMN 'c_15' integer ;");
            devicesDao.executeRaw("ALTER TABLE 'table_20' ADD COLUMN 'c_16' text ;");
            devicesDao.executeRaw("ALTER TABLE 'table_20' ADD COLUMN 'c_17' text ;");
            devicesDao.executeRaw("ALTER TABLE 'table_20' ADD COLUMN 'c_18' text ;");
            devicesDao.executeRaw("ALTER TABLE 'table_20' ADD COLUMN 'c_19' text ;");
            // dropTable is called with ignoreErrors set, so a missing table does not throw here.
            // UserBase is recreated right after its drop, but TopicsDraftBean is not recreated in
            // this step.
            TableUtils.dropTable(src, TopicsDraftBean.class, true);
            TableUtils.dropTable(src, UserBase.class, true);
            TableUtils.createTableIfNotExists(src, UserBase.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
