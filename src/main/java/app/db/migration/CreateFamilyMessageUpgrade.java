/*
 * Creates the FamilyMessageBean table on the given ConnectionSource if it does not exist yet.
 * Existing tables keep their rows, and a SQLException is only printed.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.bean.FamilyMessageBean;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;

public class CreateFamilyMessageUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource src, int oldV, int newV) {
        try {
            TableUtils.createTableIfNotExists(src, FamilyMessageBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
