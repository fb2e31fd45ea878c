/*
 * Adds two integer columns to the EmsConfigBean table and creates the run record and run step
 * tables. All of this runs inside one try block, so the first SQL failure stops the remaining
 * steps.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.running.service.bean.RunStepBean;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

public class EmsConfigRunTablesUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            Dao<EmsConfigBean, String> emsConfigBeanDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(EmsConfigBean.class);
            // Added without a DEFAULT, so existing rows read NULL in c_14 and c_15. SQLite rejects
            // a column that already exists, which would throw here and skip the table creation
            // below.
            emsConfigBeanDao.executeRaw("ALTER TABLE 'table_69' ADD COLUMN 'c_14' Integer ;");
            emsConfigBeanDao.executeRaw("ALTER TABLE 'table_69' ADD COLUMN 'c_15' Integer ;");

            // 创建计步表
            TableUtils.createTableIfNotExists(connectionSource, RunRecordBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RunStepBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
