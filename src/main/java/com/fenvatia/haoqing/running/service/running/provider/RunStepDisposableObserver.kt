/*
 * Subscribes to run or step streams and handles their errors. onNext and onComplete are empty
 * here, and the class is open so that subclasses can override them. An SQLiteException reaching
 * onError goes to rebuildTablesOnError. That method drops and recreates the RunRecordBean and
 * RunStepBean tables through ORMLite when the message names one of two select queries, and only
 * logs otherwise. Any other error is only logged.
 */
package com.fenvatia.haoqing.running.service.running.provider

import android.content.Context
import android.database.sqlite.SQLiteException

import com.j256.ormlite.table.TableUtils
import com.fenvatia.haoqing.logic.db.DatabaseHelper
import com.fenvatia.haoqing.running.RunLogger
import com.fenvatia.haoqing.running.service.bean.RunRecordBean
import com.fenvatia.haoqing.running.service.bean.RunStepBean

import io.reactivex.observers.DisposableObserver

import java.sql.SQLException

import app.date.StringUtil

import jaldelio.JaldeLio

/**
 * 跑步计步数据的订阅者，数据表异常时重建跑步记录表和步数记录表
 */
open class RunStepDisposableObserver<T>(val context: Context) : DisposableObserver<T>() {
    public override fun onComplete() {}

    /**
     * 表错误处理，以及弹窗
     */
    private fun handlerError(message: String?, errorCode: Int) {
        // Only errorCode 1001 with a non-empty message shows a short toast; any other code does
        // nothing.
        if (errorCode == 1001) {
            if (StringUtil.hasValue(message)) {
                JaldeLio.makeShortToast(message)
            }
        }
    }

    /**
     * 重建表
     */
    fun rebuildTablesOnError(message: String) {
        val context = this.context.applicationContext
        // If applicationContext is null, the method returns without logging anything.
        if (context != null) {
            // 获取数据库连接资源
            val connectionSource = DatabaseHelper.getInstance(context).connectionSource
            // With no connection source, the message is dropped without being logged.
            if (connectionSource != null) {
                // Only messages containing a select on table_73 or table_74, in any case, lead
                // to a rebuild. All others are just logged.
                if (message.contains("select * from table_73", ignoreCase = true) ||
                    message.contains("select * from table_74", ignoreCase = true)
                ) {
                    RunLogger.logError("跑步记录表|步数记录表异常，重新创建")
                    try {
                        // The true argument makes ORMLite ignore drop errors, such as a table that
                        // is already gone, so the create steps still run.
                        TableUtils.dropTable<RunRecordBean, Any>(
                            connectionSource,
                            RunRecordBean::class.java,
                            true
                        )

                        TableUtils.dropTable<RunStepBean, Any>(
                            connectionSource,
                            RunStepBean::class.java,
                            true
                        )

                        // Creation starts only after both drops; createTableIfNotExists leaves
                        // alone a table that still exists.
                        TableUtils.createTableIfNotExists(connectionSource, RunRecordBean::class.java)

                        TableUtils.createTableIfNotExists(connectionSource, RunStepBean::class.java)
                    } catch (e: SQLException) {
                        // Only java.sql.SQLException is caught. A failure partway through leaves
                        // any table dropped so far missing, and its message is logged.
                        e.printStackTrace()
                        RunLogger.logError("跑步记录表|步数记录表 创建表失败:${e.message}",)
                    }
                } else {
                    // 裸输出
                    RunLogger.logError("数据表异常:$message")
                }
            }
        }
    }

    public override fun onError(e: Throwable) {
        if (e is SQLiteException) {
            // A null message becomes "", which matches neither query and is only logged.
            rebuildTablesOnError(e.message ?: "")
            return
        }

        // Errors other than SQLiteException are logged through their toString and never trigger a
        // rebuild.
        RunLogger.logError("跑步 | 步数 $e")
    }

    public override fun onNext(t: T & Any) {}
}
