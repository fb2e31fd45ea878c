/*
 * Creates the table mapped by AiAgentMessage during a database upgrade if it is not already there,
 * and records any failure without stopping the upgrade.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.crash.CrashReporter;
import app.db.DatabaseUpgrader;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.ai.AiAgentMessage;
import com.fenvatia.haoqing.logic.db.DataLogger;

import java.sql.SQLException;

/**
 * description : AI 表创建
 */
public class AiAgentTableCreate implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int version, int value) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, AiAgentMessage.class);
        } catch (SQLException e) {
            // The failure is logged and sent to crash reporting, then swallowed, so the caller's
            // upgrade goes on.
            DataLogger.INSTANCE.debug("创建会话表、消息表异常  " + e.getMessage());
            CrashReporter.Companion.reportCaughtException(e);
        }
    }
}
