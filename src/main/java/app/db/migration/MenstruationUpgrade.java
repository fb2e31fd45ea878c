/*
 * Creates the MenstruationRecord table when it is absent and leaves an existing one untouched, so
 * running it again changes nothing.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;

import app.db.DatabaseUpgrader;

import java.sql.SQLException;

//月经记录
public class MenstruationUpgrade implements DatabaseUpgrader {

    //更新数据库
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, MenstruationRecord.class);
        } catch (SQLException e) {
            // The exception is printed, not rethrown, so the caller sees the same result on
            // success and on failure.
            e.printStackTrace();
        }
    }
}
