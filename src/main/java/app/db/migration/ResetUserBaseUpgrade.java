/*
 * Drops the UserBase table and recreates it empty, so every stored UserBase row is lost. The drop
 * ignores errors, such as a table that does not exist, and a SQLException from either step is
 * printed and swallowed.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;

public class ResetUserBaseUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource src, int oldV, int newV) {
        try {
            TableUtils.dropTable(src, UserBase.class, true);
            TableUtils.createTableIfNotExists(src, UserBase.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
