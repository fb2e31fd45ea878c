/*
 * Creates the LoginUser table if it is missing, then adds an integer bidirection column to
 * table_45 through the FamilyMessageBean DAO. The ALTER is only reached after table creation has
 * not thrown. A SQLException from either step, for example on a column that already exists, is
 * printed and swallowed.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.bean.FamilyMessageBean;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;

public class CreateLoginUserUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource src, int oldV, int newV) {
        try {
            TableUtils.createTableIfNotExists(src, LoginUser.class);
            Dao<FamilyMessageBean, ?> familyMessageDao = DatabaseConfig.getInstance(BaseApplication.mContext)
                    .getDao2(FamilyMessageBean.class);
            familyMessageDao.executeRaw( "ALTER TABLE 'table_45' ADD COLUMN 'bidirection' integer ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
