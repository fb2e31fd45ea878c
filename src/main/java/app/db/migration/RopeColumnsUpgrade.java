/*
 * Adds two text and two integer columns to the first rope detail table and one integer column to
 * the second. All five statements run in a single try block, and any SQL error is printed and
 * ignored.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

/**
 * 绳 数据库表更新字段
 */
public class RopeColumnsUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            Dao<RopeRowDetailBean, String> dao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(RopeRowDetailBean.class);
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_18' text ;");
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_19' text ;");
            // c_20, c_21 and c_32 have no DEFAULT, so existing rows read NULL in them;
            // UserBaseDefaultsUpgrade sets those NULLs to 0.
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_20' integer ;");
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_21' integer ;");

            Dao<RopeV2RowDetailBean, String> daoV2 = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(RopeV2RowDetailBean.class);
            // This runs only if all four statements above succeed, since any earlier failure jumps
            // to the catch.
            daoV2.executeRaw("ALTER TABLE 'table_90' ADD COLUMN 'c_32' integer ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
