/*
 * Creates the member table if missing, then adds new columns to the target, weight info, weight
 * chart, weight others and device tables through raw ALTER TABLE statements. Every statement
 * shares one try block, so the first failure, such as a column that already exists, skips all
 * later ones. The error is logged and reported, and the upgrade carries on.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.crash.CrashReporter;
import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.WeightOthers;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.logic.db.DataLogger;
import com.fenvatia.haoqing.member.HQMemberBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

public class MemberAndWeightColumnsUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, HQMemberBean.class);

            Dao<NewTargetBean, String> newTargetBeanDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(NewTargetBean.class);
            // With DEFAULT 1, rows already in table_68 read 1 in c_29 instead of NULL.
            newTargetBeanDao.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_29' integer DEFAULT 1;");

            // weight info
            Dao<WeightInfo, String> weightInfoDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(WeightInfo.class);
            // The four statements from here on are the same ones WeightTablesColumnsUpgrade runs.
            // On a database where either step has already added them, the other fails at this
            // first statement.
            weightInfoDao.executeRaw("ALTER TABLE 'table_11' ADD COLUMN 'c_30' integer DEFAULT 0;");

            // weight chart
            Dao<WeightChart, String> weightChartDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(WeightChart.class);
            weightChartDao.executeRaw("ALTER TABLE 'table_12' ADD COLUMN 'c_33' integer DEFAULT 0;");

            // weight others
            Dao<WeightOthers, String> weightOthersDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(WeightOthers.class);
            weightOthersDao.executeRaw("ALTER TABLE 'WeightOthers' ADD COLUMN 'c_15' integer DEFAULT 0;");

            // devices
            Dao<YmDevicesBean, String> devicesDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(YmDevicesBean.class);
            // This is a text column without a default, so existing device rows read NULL.
            devicesDao.executeRaw("ALTER TABLE 'table_21' ADD COLUMN 'c_26' text ;");
        } catch (SQLException e) {
            DataLogger.INSTANCE.debug("升级NewTargetBean|weightInfo|weightChart|YmDevicesBean|WeightOthers表异常  " + e.getMessage());
            CrashReporter.Companion.reportCaughtException(e);
        }
    }
}
