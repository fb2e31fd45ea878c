/*
 * Adds three integer columns defaulting to 0 and five text columns to the user setting table, then
 * one integer column defaulting to 0 to the run step table. All nine statements share a try block,
 * so the first failure skips the rest. The error is logged with its message and reported to crash
 * reporting, and the upgrade continues.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.crash.CrashReporter;
import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.logic.bean.UserSettingBean;
import com.fenvatia.haoqing.logic.db.DataLogger;
import com.fenvatia.haoqing.running.service.bean.RunStepBean;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

public class UserSettingColumnsUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {

        try {
            Dao<UserSettingBean, String> userSettingBeanDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(UserSettingBean.class);

            // Existing settings rows read 0 in c-05 through c-07 and NULL in the text columns c-08
            // through c-12.
            userSettingBeanDao.executeRaw("ALTER TABLE 'table_103' ADD COLUMN 'c-05' integer DEFAULT 0;");
            userSettingBeanDao.executeRaw("ALTER TABLE 'table_103' ADD COLUMN 'c-06' integer DEFAULT 0;");
            userSettingBeanDao.executeRaw("ALTER TABLE 'table_103' ADD COLUMN 'c-07' integer DEFAULT 0;");
            userSettingBeanDao.executeRaw("ALTER TABLE 'table_103' ADD COLUMN 'c-08' text ;");
            userSettingBeanDao.executeRaw("ALTER TABLE 'table_103' ADD COLUMN 'c-09' text ;");
            userSettingBeanDao.executeRaw("ALTER TABLE 'table_103' ADD COLUMN 'c-10' text ;");
            userSettingBeanDao.executeRaw("ALTER TABLE 'table_103' ADD COLUMN 'c-11' text ;");
            userSettingBeanDao.executeRaw("ALTER TABLE 'table_103' ADD COLUMN 'c-12' text ;");

            // Step
            Dao<RunStepBean, String> stepBeanDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(RunStepBean.class);
            // Reached only when all eight setting columns were added. EmsConfigRunTablesUpgrade
            // creates the RunStepBean table that this DAO serves.
            stepBeanDao.executeRaw("ALTER TABLE 'table_74' ADD COLUMN 'c_04' integer DEFAULT 0;");
        } catch (SQLException e) {
            DataLogger.INSTANCE.debug("升级UserSettingBean|RunStepBean表异常  " + e.getMessage());
            CrashReporter.Companion.reportCaughtException(e);
        }
    }
}
