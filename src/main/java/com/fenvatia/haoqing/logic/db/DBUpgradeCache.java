/*
 * Holds database upgraders keyed by version in a static TreeMap ordered by ascending version, so
 * iterating it gives the upgrades oldest first. Constructing an instance replaces the shared map
 * and drops anything registered before.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import app.db.DatabaseUpgrader;

import java.util.Map;
import java.util.TreeMap;

public class DBUpgradeCache {
    // DatabaseUpgrade cache
    public static Map<Integer, DatabaseUpgrader> upgrades = new TreeMap<>((arg0, arg1) -> arg0 - arg1);

    public DBUpgradeCache( Context context){
        DataLogger.INSTANCE.info("DBUpgradeCache.....");
        upgrades = new TreeMap<>((arg0, arg1) -> arg0 - arg1);
    }

    /**
     * 按版本号登记数据库升级
     */
    public void addDatabaseUpgrade(int version, DatabaseUpgrader upgrade) {
        // A second upgrader registered for the same version replaces the first.
        upgrades.put(version, upgrade);
        DataLogger.INSTANCE.info("addDatabaseUpgrade addDatabaseUpgrade, version:" + version);
    }
}
