/*
 * Holds one process-wide set made up of a fixed content URI, a DatabaseHelper and that helper's
 * readable and writable databases. The helper is fetched on the first call to getReadableDatabase
 * or getWritableDatabase, using the context passed to that call. Each database handle is cached
 * after its first request, so contexts passed in later calls are not used again.
 */
package com.fenvatia.haoqing.running.service.running.provider

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import com.fenvatia.haoqing.logic.db.DatabaseHelper

/**
 * 跑步服务 单例处理 dbHelper， readableDb writableDb  uri 数据库操作
 *
 */
class RunDatabaseManager private constructor() {
    val authorityUri: Uri

    var dbHelper: DatabaseHelper? = null

    //数据库。用于查询
    var readableDb: SQLiteDatabase? = null

    //可写的数据库
    var writableDb: SQLiteDatabase? = null

    init {
        //URI
        authorityUri = Uri.parse("content://com.fenvatia.runprovider/run")
    }

    fun getReadableDatabase(mContext: Context): SQLiteDatabase {
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(mContext)
        }
        // Cached after the first call. If getInstance gave null, readableDb stays null and the !!
        // on return throws a NullPointerException.
        if (readableDb == null) {
            readableDb = if (dbHelper != null) {
                dbHelper!!.readableDatabase
            } else {
                null
            }
        }
        return readableDb!!
    }

    fun getWritableDatabase(mContext: Context): SQLiteDatabase {
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(mContext)
        }
        // Cached separately from readableDb, with the same null behaviour as the readable path.
        if (writableDb == null) {
            writableDb = if (dbHelper != null) {
                dbHelper!!.writableDatabase
            } else {
                null
            }
        }
        return writableDb!!
    }

    /**
     * Holds the eagerly built single instance, which the companion's INSTANCE and getInstance both
     * return.
     */
    object InstanceHolder {
        private val INSTANCE: RunDatabaseManager = RunDatabaseManager()

        val instance: RunDatabaseManager
            get() = INSTANCE
    }

    companion object {
        val INSTANCE: RunDatabaseManager = InstanceHolder.instance

        fun getInstance(): RunDatabaseManager = INSTANCE
    }
}
