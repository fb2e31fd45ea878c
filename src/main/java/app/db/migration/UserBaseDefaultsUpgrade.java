/*
 * Adds c-46 to table_03 with default 2, then sets NULL values to 0 in c_20 and c_21 of table_67
 * and in c_32 of table_90. Only the ALTER statement throws the caught SQLException, and if it
 * fails, none of the updates run.
 */
package app.db.migration;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;
import app.logging.FileLogger;
import app.storage.DatabaseConfig;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

public class UserBaseDefaultsUpgrade implements DatabaseUpgrader {

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {

            Dao<UserBase, String> userBaseDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(UserBase.class);
            userBaseDao.executeRaw("ALTER TABLE 'table_03' ADD COLUMN 'c-46' integer DEFAULT 2;");

            // 已有记录中为空的字段置为 0
            ContentValues value = new ContentValues();
            // Needs c_20 and c_21 in table_67, as RopeColumnsUpgrade adds them. Each column is
            // filled separately, so a set value in the other column is kept.
            value.put("c_20", 0);
            ContentValues valueC21 = new ContentValues();
            valueC21.put("c_21", 0);
            // Rows are matched with IS NULL rather than = NULL, since NULL = NULL is never true in
            // SQL. The returned row counts are not used.
            db.update("table_67", value, "c_20 IS NULL", null);
            db.update("table_67", valueC21, "c_21 IS NULL", null);


            ContentValues valueV2 = new ContentValues();
            valueV2.put("c_32", 0);
            // RopeColumnsUpgrade added c_32 to table_90 without a default, so existing rows hold
            // NULL there until this update sets them to 0.
            db.update("table_90", valueV2, "c_32 IS NULL", null);
        } catch (SQLException e) {
            e.printStackTrace();
            FileLogger.error("", "HandlerUpgrade20220719 upgrade error" + e);
        }
    }
}
