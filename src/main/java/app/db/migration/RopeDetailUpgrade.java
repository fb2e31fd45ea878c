/*
 * Adds one text column to table_90 through the RopeV2RowDetailBean DAO from the shared
 * DatabaseConfig. Start and finish markers go to FileLogger. On a SQLException, such as a column
 * that already exists, the finish marker is skipped and the error is both printed and logged with
 * its message.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;
import app.logging.FileLogger;
import app.storage.DatabaseConfig;

public class RopeDetailUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource src, int oldV, int newV) {
        try {
            FileLogger.error("upgrade", "HandlerUpgrade20220412!!");
            DatabaseConfig.getInstance(BaseApplication.mContext)
                    .getDao2(RopeV2RowDetailBean.class)
                    .executeRaw("ALTER TABLE 'table_90' ADD COLUMN 'c_31' text ;");
            FileLogger.error("upgrade", "HandlerUpgrade20220412 stop!!");
        } catch (SQLException e) {
            e.printStackTrace();
            FileLogger.error("upgrade", "HandlerUpgrade20220412 SQLException:" + e.getMessage());
        }
    }
}
