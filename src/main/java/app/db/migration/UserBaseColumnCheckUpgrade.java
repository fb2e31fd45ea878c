/*
 * Adds integer column c-42 to table_03 only when a schema probe shows it is missing, so the step
 * can run on a database that already has the column. The probe cursor is closed in the finally
 * block on every path. tableHasColumn offers a second check based on the stored CREATE statement.
 */
package app.db.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

public class UserBaseColumnCheckUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        Cursor cursor = null;
        try {
            final Dao<UserBase, String> weightInfoDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(UserBase.class);
            // 仅在列不存在时添加
            cursor = db.rawQuery("SELECT * FROM table_03 LIMIT 0", null);
            // The LIMIT 0 query returns no rows, but the cursor still lists the table's columns,
            // so getColumnIndex gives -1 exactly when c-42 is absent.
            if (null != cursor && -1 == cursor.getColumnIndex("c-42")) {
                weightInfoDao.executeRaw("ALTER TABLE 'table_03' ADD COLUMN 'c-42' integer ;");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
           if (null != cursor && !cursor.isClosed()) {
               cursor.close();
           }
        }
    }

    /**
     * Reads the table's CREATE statement from sqlite_master and does a plain substring test, so
     * any text match counts: with a column c-420, asking for c-42 returns true. A table that is
     * not found yields false.
     */
    public final boolean tableHasColumn(SQLiteDatabase database, String tableName, String columnName) {
        Cursor cursor = database.rawQuery(
                "select sql from sqlite_master where " + "type = 'table' and name = ?",
                new String[]{tableName});
        String tableDefine = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    tableDefine = cursor.getString(cursor.getColumnIndex("sql"));
                }
            } finally {
                cursor.close();
            }
        }
        return tableDefine != null && tableDefine.contains(columnName);
    }
}
