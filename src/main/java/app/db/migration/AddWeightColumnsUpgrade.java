/*
 * Adds integer columns to table_21, table_11 and table_12 and a text column to table_03, each
 * through the DAO of the matching bean from the shared DatabaseConfig. The statements run in a
 * fixed order inside one try block, so the first SQLException ends the method and the remaining
 * ALTERs are not run. The error is written to FileLogger under the class's simple name and
 * printed. The database, connection source and version arguments are not read; the DAOs come from
 * the application-wide context.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;
import app.logging.FileLogger;
import app.storage.DatabaseConfig;

public class AddWeightColumnsUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource src, int oldV, int newV) {
        try {
            Dao<YmDevicesBean, ?> devicesDao = DatabaseConfig.getInstance(BaseApplication.mContext)
                    .getDao2(YmDevicesBean.class);
            // The three table_21 columns go first; if any of them fails, for example because it
            // already exists, the columns for table_03, table_11 and table_12 are not added on
            // this run.
            devicesDao.executeRaw( "ALTER TABLE 'table_21' ADD COLUMN 'c_21' integer ;");
            devicesDao.executeRaw( "ALTER TABLE 'table_21' ADD COLUMN 'c_22' integer ;");
            devicesDao.executeRaw( "ALTER TABLE 'table_21' ADD COLUMN 'c_23' integer ;");
            Dao<UserBase, ?> userBaseDao = DatabaseConfig.getInstance(BaseApplication.mContext)
                    .getDao2(UserBase.class);
            userBaseDao.executeRaw( "ALTER TABLE 'table_03' ADD COLUMN 'c-44' text ;");
            Dao<WeightInfo, ?> weightInfoDao = DatabaseConfig.getInstance(BaseApplication.mContext)
                    .getDao2(WeightInfo.class);
            weightInfoDao.executeRaw( "ALTER TABLE 'table_11' ADD COLUMN 'c_28' integer ;");
            weightInfoDao.executeRaw( "ALTER TABLE 'table_11' ADD COLUMN 'c_29' integer ;");
            Dao<WeightChart, ?> weightChartDao = DatabaseConfig.getInstance(BaseApplication.mContext)
                    .getDao2(WeightChart.class);
            weightChartDao.executeRaw( "ALTER TABLE 'table_12' ADD COLUMN 'c_31' integer ;");
            weightChartDao.executeRaw( "ALTER TABLE 'table_12' ADD COLUMN 'c_32' integer ;");
        } catch (SQLException e) {
            FileLogger.error(getClass().getSimpleName(), "onUpgrade 异常：" + e.getMessage());
            e.printStackTrace();
        }
    }
}
