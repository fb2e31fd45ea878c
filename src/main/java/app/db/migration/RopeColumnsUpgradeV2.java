/*
 * Extends both rope detail tables with more columns: eight on table_67 and four on table_90. Each
 * statement is raw SQL in one try block, so the first error, such as a column that already exists,
 * leaves the remaining columns unadded. The error is only printed.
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
public class RopeColumnsUpgradeV2 implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            // 绳 V1 表新增字段
            Dao<RopeRowDetailBean, String> dao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(RopeRowDetailBean.class);
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_22' text ;");
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_23' text ;");
            // With DEFAULT 1, rows saved before the upgrade read 1 in c_24, while c_25 through
            // c_29 read 0 and the text columns c_22 and c_23 read NULL.
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_24' integer DEFAULT 1;");
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_25' integer DEFAULT 0;");
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_26' integer DEFAULT 0;");
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_27' integer DEFAULT 0;");
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_28' integer DEFAULT 0;");
            dao.executeRaw("ALTER TABLE 'table_67' ADD COLUMN 'c_29' integer DEFAULT 0;");

            // 绳 V2 表新增字段
            Dao<RopeV2RowDetailBean, String> daoV2 = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(RopeV2RowDetailBean.class);
            // The table_90 columns are reached only when all eight table_67 statements succeed. In
            // existing rows, c_33 and c_34 read NULL, and c_35 and c_36 read 0.
            daoV2.executeRaw("ALTER TABLE 'table_90' ADD COLUMN 'c_33' text ;");
            daoV2.executeRaw("ALTER TABLE 'table_90' ADD COLUMN 'c_34' text ;");
            dao.executeRaw("ALTER TABLE 'table_90' ADD COLUMN 'c_35' integer DEFAULT 0;");
            dao.executeRaw("ALTER TABLE 'table_90' ADD COLUMN 'c_36' integer DEFAULT 0;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
