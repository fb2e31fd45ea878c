/*
 * Adds one text column to table_03 with raw SQL, run through the UserBase DAO from the shared
 * DatabaseConfig instance. A SQLException, for example when the column already exists, is printed
 * and swallowed and never passed to the caller.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

public class AddUserBaseColumnUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource src, int oldV, int newV) {
        try {
            Dao<UserBase, ?> userBaseDao = DatabaseConfig.getInstance(BaseApplication.mContext)
                    .getDao2(UserBase.class);
            userBaseDao.executeRaw("ALTER TABLE 'table_03' ADD COLUMN 'c-40' text ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
