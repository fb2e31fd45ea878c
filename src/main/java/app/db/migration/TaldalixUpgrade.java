/*
 * Creates the Taldalix grip, record and increment tables, each only if it is absent, and prints
 * any SQLException instead of passing it on to the caller.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixGripBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixRecordBean;

import app.db.DatabaseUpgrader;

import java.sql.SQLException;

//Taldalix grip、record 与 increment
public class TaldalixUpgrade implements DatabaseUpgrader {

    //更新数据库
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The three creations run in order inside one try, so a failure on the grip table also
            // skips the record and increment tables.
            TableUtils.createTableIfNotExists(connectionSource, TaldalixGripBean.class);
            TableUtils.createTableIfNotExists(connectionSource, TaldalixRecordBean.class);
            TableUtils.createTableIfNotExists(connectionSource, TaldalixIncrementBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
