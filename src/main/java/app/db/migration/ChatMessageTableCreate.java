/*
 * Creates the ChatMessageBean table during an upgrade when it is missing; an SQL failure is only
 * written to the debug log.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Nullable;
import app.db.DatabaseUpgrader;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.ai.ChatMessageBean;
import com.fenvatia.haoqing.logic.db.DataLogger;

import java.sql.SQLException;

@StabilityInferred(parameters = 1)
public final class ChatMessageTableCreate implements DatabaseUpgrader {
    public static final int stable = 0;

    @Override
    public void onUpgrade(@Nullable SQLiteDatabase db, @Nullable ConnectionSource connectionSource, int version, int value) {
        try {
            // createTableIfNotExists leaves an existing table and its rows untouched, so running
            // this step again has no effect.
            TableUtils.createTableIfNotExists(connectionSource, ChatMessageBean.class);
        } catch (SQLException e) {
            // Unlike the AI table step, the error is not sent to crash reporting, and the upgrade
            // continues.
            DataLogger.INSTANCE.debug("创建聊天记录表异常  " + e.getMessage());
        }
    }
}
