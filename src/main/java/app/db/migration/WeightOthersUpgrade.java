/*
 * Adds one float column to the WeightOthers table through its DAO from the shared DatabaseConfig.
 * Start and finish markers are logged through FileLogger. A SQLException skips the finish marker,
 * is printed and logged with its message, and does not reach the caller.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import androidx.compose.runtime.internal.StabilityInferred;

import com.j256.ormlite.support.ConnectionSource;
import com.fenvatia.haoqing.logic.bean.WeightOthers;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;

import app.db.DatabaseUpgrader;
import app.logging.FileLogger;
import app.storage.DatabaseConfig;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class WeightOthersUpgrade implements DatabaseUpgrader {
    public static final int STABILITY = 0;

    @Override
    public void onUpgrade(@Nullable SQLiteDatabase db, @Nullable ConnectionSource src, int oldV, int newV) {
        try {
            FileLogger.error("upgrade", "HandlerUpgrade20220401!!");
            DatabaseConfig.getInstance(BaseApplication.mContext).getDao2(WeightOthers.class).executeRaw("ALTER TABLE 'WeightOthers' ADD COLUMN 'c_14' float ;");
            FileLogger.error("upgrade", "HandlerUpgrade20220401 stop!!");
        } catch (SQLException e) {
            e.printStackTrace();
            FileLogger.error("upgrade", "HandlerUpgrade20220401 SQLException:" + e.getMessage());
        }
    }
}
