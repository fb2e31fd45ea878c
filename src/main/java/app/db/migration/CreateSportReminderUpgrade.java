/*
 * Creates the SportReminderBean table on the given ConnectionSource, then adds an integer column
 * to table_03 through the UserBase DAO from the shared DatabaseConfig. The table is created first,
 * so the column is added only if creation did not throw. Any SQLException is printed and
 * swallowed.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import androidx.compose.runtime.internal.StabilityInferred;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class CreateSportReminderUpgrade implements DatabaseUpgrader {
    public static final int STABILITY = 0;

    @Override // app.db.DatabaseUpgrader
    public void onUpgrade(@Nullable SQLiteDatabase db, @Nullable ConnectionSource src, int oldV, int newV) {
        try {
            TableUtils.createTableIfNotExists(src, SportReminderBean.class);
            DatabaseConfig.getInstance(BaseApplication.mContext).getDao2(UserBase.class).executeRaw("ALTER TABLE 'table_03' ADD COLUMN 'c-45' integer ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
