/*
 * Creates the GardaNia detail and record tables when they are absent, then adds column c_12 to
 * table_71 through raw SQL run on a Dao fetched from DatabaseConfig.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean;
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.lib.application.BaseApplication;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

import java.sql.SQLException;

//筋膜枪 detail 与 record
public class GardaNiaUpgrade implements DatabaseUpgrader {

    //更新数据库
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, GardaNiaDetailBean.class);
            TableUtils.createTableIfNotExists(connectionSource, GardaNiaRecordBean.class);
            Dao dao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(HardwareUpgradeBean.class);
            // If c_12 already exists, SQLite rejects this statement and the SQLException is only
            // printed. DEFAULT 0 gives rows that already exist the value 0 rather than null.
            dao.executeRaw("ALTER TABLE 'table_71' ADD COLUMN 'c_12' integer DEFAULT 0;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
