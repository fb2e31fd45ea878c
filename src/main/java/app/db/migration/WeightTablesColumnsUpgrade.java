/*
 * Adds one new column each to the weight info, weight chart, weight others and device tables by
 * raw ALTER TABLE. The four statements share one try block, so the first failure, such as a column
 * that already exists, skips the rest. The error is logged and reported, and the upgrade
 * continues.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.crash.CrashReporter;
import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.WeightOthers;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.logic.db.DataLogger;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

public class WeightTablesColumnsUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {

        try {
            // weight info
            Dao<WeightInfo, String> weightInfoDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(WeightInfo.class);
            // MemberAndWeightColumnsUpgrade issues these same four statements, so on a database
            // where that step ran, this one fails at this first line.
            weightInfoDao.executeRaw("ALTER TABLE 'table_11' ADD COLUMN 'c_30' integer DEFAULT 0;");

            // weight chart
            Dao<WeightChart, String> weightChartDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(WeightChart.class);
            weightChartDao.executeRaw("ALTER TABLE 'table_12' ADD COLUMN 'c_33' integer DEFAULT 0;");

            // weight others
            Dao<WeightOthers, String> weightOthersDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(WeightOthers.class);
            weightOthersDao.executeRaw("ALTER TABLE 'WeightOthers' ADD COLUMN 'c_15' integer DEFAULT 0;");

            // devices
            Dao<YmDevicesBean, String> devicesDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(YmDevicesBean.class);
            // c_26 is text with no default, so devices stored before the upgrade read NULL in it,
            // while the three integer columns above read 0.
            devicesDao.executeRaw("ALTER TABLE 'table_21' ADD COLUMN 'c_26' text ;");
        } catch (SQLException e) {
            DataLogger.INSTANCE.debug("升级weightInfo|weightChart|YmDevicesBean|WeightOthers表异常  " + e.getMessage());
            CrashReporter.Companion.reportCaughtException(e);
        }

    }
}
