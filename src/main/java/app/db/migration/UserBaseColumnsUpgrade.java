/*
 * Adds columns c-42 and c-43 to table_03, each in its own try block, and prints any SQL error.
 * Neither column has a default, so existing users read NULL in both.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

public class UserBaseColumnsUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            Dao<UserBase, String> weightInfoDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(UserBase.class);
            weightInfoDao.executeRaw("ALTER TABLE 'table_03' ADD COLUMN 'c-42' int ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The separate try means c-43 is still added when the first statement fails, for example
        // because UserBaseColumnCheckUpgrade already added c-42.
        try {
            Dao<UserBase, String> weightInfoDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(UserBase.class);
            weightInfoDao.executeRaw("ALTER TABLE 'table_03' ADD COLUMN 'c-43' integer ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
