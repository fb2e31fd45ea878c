/*
 * Database file name and schema version used by the helper's one-argument constructor.
 */
package com.fenvatia.haoqing.logic.db;

public class DbConfig {
    public static final int DATABASE_VERSION = 20251219;
    public static final String DATABASE_NAME= "FENVATIA107.db";
}
