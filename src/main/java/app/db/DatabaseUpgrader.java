package app.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

/**
 * One step of a database upgrade, registered with DatabaseHelper.addUpgradeStep under the version
 * it upgrades from.
 */
public interface DatabaseUpgrader {

    void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion);
}
