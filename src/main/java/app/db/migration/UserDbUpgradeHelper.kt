/*
 * Upgrades the user database: it makes sure the SportReminderBean table exists and adds the
 * integer column c-45 to table_03 when that column is missing. A zero-row query exposes table_03's
 * columns through a cursor; if c-45 is found the method returns early, so repeated runs change
 * nothing. SQLExceptions are logged instead of rethrown, and the finally block closes the cursor
 * on every path. oldVersion and newVersion are not read.
 */
package app.db.migration

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.db.DatabaseUpgrader
import app.logging.FileLogger
import app.storage.DatabaseConfig
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.lib.application.BaseApplication
import java.sql.SQLException

class UserDbUpgradeHelper : DatabaseUpgrader {
    override fun onUpgrade(
        db: SQLiteDatabase?,
        connectionSource: ConnectionSource?,
        oldVersion: Int,
        newVersion: Int
    ) {
        var cursor: Cursor? = null
        try {
            FileLogger.debug("login", "HandlerUpgrade20220301 onUpgrade!!!!")
            // createTableIfNotExists leaves an existing table untouched, so this step can run on
            // every upgrade.
            TableUtils.createTableIfNotExists(
                connectionSource,
                SportReminderBean::class.java
            )
            FileLogger.debug("login", "HandlerUpgrade20220301 onUpgrade 111111!!!!")
            val functionDao =
                DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(UserBase::class.java)
            // LIMIT 0 returns no rows but still gives the column names, which is all
            // getColumnIndex needs.
            cursor = db!!.rawQuery("SELECT * FROM table_03 LIMIT 0", null)
            if (cursor == null) {
                FileLogger.debug("login", "HandlerUpgrade20220301 cursor == null !!!!")
                return
            }
            // The column already exists, nothing to migrate
            if (cursor.getColumnIndex("c-45") != -1) {
                FileLogger.debug("login", "HandlerUpgrade20220301 has C_SEX_CHANGE_TIME !!!!")
                return
            }
            functionDao.executeRaw("ALTER TABLE 'table_03' ADD COLUMN 'c-45' integer ;")
            FileLogger.debug("login", "HandlerUpgrade20220301 !!!!")
        } catch (e: SQLException) {
            e.printStackTrace()
            FileLogger.debug("login", "HandlerUpgrade20220301 SQLException:" + e.message)
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }
}
