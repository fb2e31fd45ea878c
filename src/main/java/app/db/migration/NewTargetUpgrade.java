/*
 * Adds six text, integer and float columns to table_68 through the NewTargetBean DAO, then one
 * integer column to table_21 through the YmDevicesBean DAO. Start and end markers and any
 * SQLException message are written to FileLogger at error level, so the log shows how far the
 * upgrade got. The first failing ALTER ends the method and skips the later ones. The exception is
 * only logged: it is neither printed nor rethrown.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;
import app.logging.FileLogger;
import app.storage.DatabaseConfig;

public class NewTargetUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource src, int oldV, int newV) {
        try {
            FileLogger.error("upgrade", "HandlerUpgrade20220316");
            Dao<NewTargetBean, ?> newTargetDao = DatabaseConfig.getInstance(BaseApplication.mContext)
                    .getDao2(NewTargetBean.class);
            newTargetDao.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_23' text ;");
            newTargetDao.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_24' integer;");
            newTargetDao.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_25' integer;");
            newTargetDao.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_26' float;");
            newTargetDao.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_27' integer;");
            newTargetDao.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_28' integer;");
            // Runs only after all six table_68 columns were added, so an error on any of them
            // leaves table_21 unchanged.
            DatabaseConfig.getInstance(BaseApplication.mContext)
                    .getDao2(YmDevicesBean.class)
                    .executeRaw("ALTER TABLE 'table_21' ADD COLUMN 'c_24' integer;");
            // Logged only when every statement above finished without a SQLException.
            FileLogger.error("upgrade", "HandlerUpgrade20220316 stop!!");
        } catch (SQLException e) {
            FileLogger.error("upgrade", "HandlerUpgrade20220316 升级异常" + e.getMessage());
        }
    }
}
