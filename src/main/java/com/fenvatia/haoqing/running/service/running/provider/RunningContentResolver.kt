/*
 * Maps step and run beans to and from provider columns named c_01 onward, and wraps each insert,
 * update, delete and query against the step or run URI in an RxJava Observable. The to*Values
 * methods build the ContentValues that the insert and update methods send, and the cursorTo*
 * methods turn each query row back into a bean. Step rows are matched by the date in c_02, and run
 * rows by the user id in c_02 together with the start timestamp in c_09. No provider call runs
 * until the returned Observable is subscribed, and a successful call emits one value and then
 * completes.
 */
package com.fenvatia.haoqing.running.service.running.provider

import io.reactivex.Observable

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import app.logging.FileLogger

import com.fenvatia.haoqing.running.service.bean.RunRecordBean
import com.fenvatia.haoqing.running.service.bean.RunStepBean

import java.util.HashMap

/**
 * Reads and writes run records and daily step data through the run content provider.
 */
class RunningContentResolver(private val mContext: Context) {
    /**
     * Each URI is parsed once, on first access. Both share one authority and differ only in the
     * final path segment.
     */
    val stepUri: Uri by lazy { Uri.parse("content://com.fenvatia.runprovider/step") }
    val runUri: Uri by lazy { Uri.parse("content://com.fenvatia.runprovider/run") }

    /**
     * Returns null for a null bean, and the value-based insert and update methods answer null with
     * false. Column c_01 is not written here, even though cursorToStep reads it back into id.
     */
    fun toStepValues(bean: RunStepBean?): ContentValues? {
        if (bean == null) {
            return null
        }
        val values = ContentValues()
        values.put("c_02", bean.curDate)
        values.put("c_03", bean.steps)
        values.put("c_04", bean.syncHealth)
        return values
    }

    /**
     * Column c_08 holds the bean's id, while c_01, which cursorToRunRecord reads into lcoalid, is
     * never set here. Each c_NN number must map to the same field here and in cursorToRunRecord,
     * or a write followed by a read swaps values between fields.
     */
    fun toRunRecordValues(bean: RunRecordBean?): ContentValues? {
        if (bean == null) {
            return null
        }
        val values = ContentValues()
        values.put("c_02", Integer.valueOf(bean.userId))
        values.put("c_03", bean.imgUrl)
        values.put("c_04", Integer.valueOf(bean.targetType))
        values.put("c_05", Integer.valueOf(bean.createTime))
        values.put("c_06", bean.energy)
        values.put("c_07", Integer.valueOf(bean.duration))
        values.put("c_08", Integer.valueOf(bean.id))
        values.put("c_09", Integer.valueOf(bean.timestamp))
        values.put("c_10", bean.targetStatus)
        values.put("c_11", bean.distance)
        values.put("c_12", bean.avgPace)
        values.put("c_13", Integer.valueOf(bean.signalStatus))
        values.put("c_14", Integer.valueOf(bean.mood))
        values.put("c_15", Integer.valueOf(bean.avgStep))
        values.put("c_16", bean.locations)
        values.put("c_17", bean.steps)
        values.put("c_18", bean.paceList)
        values.put("c_19", bean.altitudeList)
        values.put("c_20", Integer.valueOf(bean.targetValue))
        values.put("c_21", bean.locationsUrl)
        values.put("c_22", Integer.valueOf(bean.state))
        values.put("c_23", bean.target)
        values.put("c_24", bean.stepSource)
        values.put("c_25", bean.paceSource)
        values.put("c_26", Integer.valueOf(bean.lastPace))
        values.put("c_27", Integer.valueOf(bean.systemSleep))
        values.put("c_28", bean.runExtra)
        return values
    }

    /**
     * Expects the cursor to be positioned on a row already; it reads the row but never moves or
     * closes the cursor. Each column is found by name, so the provider's column order does not
     * matter, but the names must be present.
     */
    fun cursorToStep(cursor: Cursor): RunStepBean {
        val bean = RunStepBean()
        bean.id = cursor.getInt(cursor.getColumnIndex("c_01"))
        bean.curDate = cursor.getInt(cursor.getColumnIndex("c_02"))
        bean.steps = cursor.getString(cursor.getColumnIndex("c_03"))
        bean.syncHealth = cursor.getInt(cursor.getColumnIndex("c_04"))
        FileLogger.d("========查询步数数据==curDate=" + bean.curDate + "==steps=" + bean.steps)
        return bean
    }

    /**
     * Reverses toRunRecordValues and also reads c_01 into lcoalid. Each field is read with a
     * getter of its own type, for example energy as a double and distance as a long.
     */
    fun cursorToRunRecord(cursor: Cursor): RunRecordBean {
        val bean = RunRecordBean()
        bean.lcoalid = cursor.getInt(cursor.getColumnIndex("c_01"))
        bean.userId = cursor.getInt(cursor.getColumnIndex("c_02"))
        bean.imgUrl = cursor.getString(cursor.getColumnIndex("c_03"))
        bean.targetType = cursor.getInt(cursor.getColumnIndex("c_04"))
        bean.createTime = cursor.getInt(cursor.getColumnIndex("c_05"))
        bean.energy = cursor.getDouble(cursor.getColumnIndex("c_06"))
        bean.duration = cursor.getInt(cursor.getColumnIndex("c_07"))
        bean.id = cursor.getInt(cursor.getColumnIndex("c_08"))
        bean.timestamp = cursor.getInt(cursor.getColumnIndex("c_09"))
        bean.targetStatus = cursor.getInt(cursor.getColumnIndex("c_10"))
        bean.distance = cursor.getLong(cursor.getColumnIndex("c_11"))
        bean.avgPace = cursor.getInt(cursor.getColumnIndex("c_12"))
        bean.signalStatus = cursor.getInt(cursor.getColumnIndex("c_13"))
        bean.mood = cursor.getInt(cursor.getColumnIndex("c_14"))
        bean.avgStep = cursor.getInt(cursor.getColumnIndex("c_15"))
        bean.locations = cursor.getString(cursor.getColumnIndex("c_16"))
        bean.steps = cursor.getString(cursor.getColumnIndex("c_17"))
        bean.paceList = cursor.getString(cursor.getColumnIndex("c_18"))
        bean.altitudeList = cursor.getString(cursor.getColumnIndex("c_19"))
        bean.targetValue = cursor.getInt(cursor.getColumnIndex("c_20"))
        bean.locationsUrl = cursor.getString(cursor.getColumnIndex("c_21"))
        bean.state = cursor.getInt(cursor.getColumnIndex("c_22"))
        bean.target = cursor.getString(cursor.getColumnIndex("c_23"))
        bean.stepSource = cursor.getString(cursor.getColumnIndex("c_24"))
        bean.paceSource = cursor.getString(cursor.getColumnIndex("c_25"))
        bean.lastPace = cursor.getInt(cursor.getColumnIndex("c_26"))
        bean.systemSleep = cursor.getInt(cursor.getColumnIndex("c_27"))
        bean.runExtra = cursor.getString(cursor.getColumnIndex("c_28"))
        FileLogger.d("========查询用户" + bean.userId + " 状态=" + bean.state + " 跑步数据==开始时间" + bean.timestamp + "==时长=" + bean.duration + "===距离=" + bean.distance)
        return bean
    }

    /**
     * A null bean, or an exception while building the values, yields an Observable of false
     * instead of a throw, so the caller always gets a stream back.
     */
    fun insertStep(bean: RunStepBean?): Observable<Boolean> {
        if (bean != null) {
            FileLogger.d("========插入步数数据==date=" + bean.curDate + "===step=" + bean.steps)
            try {
                // This try only covers building the values and the Observable, because the
                // provider insert runs later, when the Observable is subscribed.
                return insertStepValues(toStepValues(bean))
            } catch (e: Exception) {
                return Observable.just(false)
            }
        }
        return Observable.just(false)
    }

    /**
     * The insert runs once for each subscription, on the subscribing thread, so subscribing twice
     * inserts twice. An exception thrown by the resolver inside the lambda reaches the subscriber
     * through onError.
     */
    fun insertStepValues(values: ContentValues?): Observable<Boolean> {
        if (values != null) {
            try {
                return Observable.create<Boolean> { emitter ->
                    val result = mContext.contentResolver.insert(stepUri, values)
                    FileLogger.d("========插入步数数据===" + (result != null) + "==")
                    // insert returns the new row's Uri, or null when nothing was added, so true
                    // means a row was created.
                    emitter.onNext(result != null)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                return Observable.just(false)
            }
        }
        return Observable.just(false)
    }

    /**
     * Rows are matched on curDate alone. The written values carry the same date in c_02, so the
     * row stays under its key.
     */
    fun updateStep(bean: RunStepBean?): Observable<Boolean> {
        if (bean != null) {
            FileLogger.d("========更新步数数据==date=" + bean.curDate + "===step=" + bean.steps)
            try {
                return updateStepValues(toStepValues(bean), bean.curDate)
            } catch (e: Exception) {
                return Observable.just(false)
            }
        }
        return Observable.just(false)
    }

    /**
     * Overwrites every row whose c_02 equals date and emits true when at least one row changed.
     * For example, date 7 with no stored row makes update return 0, and the Observable emits false
     * rather than inserting.
     */
    fun updateStepValues(values: ContentValues?, date: Int): Observable<Boolean> {
        if (values != null) {
            try {
                return Observable.create<Boolean> { emitter ->
                    val result = mContext.contentResolver.update(stepUri, values, "c_02 = ?", arrayOf(date.toString()))
                    FileLogger.d("========更新步数数据===" + (result > 0) + "==")
                    emitter.onNext(result > 0)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                return Observable.just(false)
            }
        }
        return Observable.just(false)
    }

    /**
     * Deletes every step row for bean.curDate and ignores the other fields of the bean.
     */
    fun deleteStep(bean: RunStepBean?): Observable<Boolean> {
        if (bean != null) {
            try {
                return Observable.create<Boolean> { emitter ->
                    val result = mContext.contentResolver.delete(stepUri, "c_02 = ?", arrayOf(bean.curDate.toString()))
                    FileLogger.d("========删除步数数据===" + (result > 0) + "==step=" + bean.curDate)
                    emitter.onNext(result > 0)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                return Observable.just(false)
            }
        }
        return Observable.just(false)
    }

    /**
     * For run rows, the user id together with the start timestamp is the key. Every row that
     * shares both values is removed, and true means at least one was.
     */
    fun deleteRunRecord(bean: RunRecordBean?): Observable<Boolean> {
        if (bean != null) {
            try {
                return Observable.create<Boolean> { emitter ->
                    val result = mContext.contentResolver.delete(runUri, "c_02 = ? and c_09 = ?", arrayOf(bean.userId.toString(), bean.timestamp.toString()))
                    FileLogger.d("========删除跑步数据 ==" + (result > 0) + " 用户" + bean.userId + " 状态=" + bean.state + " 跑步数据==开始时间" + bean.timestamp + "==时长=" + bean.duration + "===距离=" + bean.distance)
                    emitter.onNext(result > 0)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                return Observable.just(false)
            }
        }
        return Observable.just(false)
    }

    /**
     * Uses the same key as deleteRunRecord. The matched row has all 27 columns from c_02 to c_28
     * rewritten from the bean.
     */
    fun updateRunRecord(bean: RunRecordBean?): Observable<Boolean> {
        if (bean != null) {
            try {
                FileLogger.d("========更新跑步数据 用户" + bean.userId + " 状态=" + bean.state + " 跑步数据==开始时间" + bean.timestamp + "==时长=" + bean.duration + "===距离=" + bean.distance)
                return updateRunRecordValues(toRunRecordValues(bean), bean.userId, bean.timestamp)
            } catch (e: Exception) {
                return Observable.just(false)
            }
        }
        return Observable.just(false)
    }

    /**
     * Values built by toRunRecordValues also carry c_02 and c_09. If userId or timestamp differs
     * from those values, the matched rows move to the new key.
     */
    fun updateRunRecordValues(values: ContentValues?, userId: Int, timestamp: Int): Observable<Boolean> {
        if (values != null) {
            try {
                return Observable.create<Boolean> { emitter ->
                    val result = mContext.contentResolver.update(runUri, values, "c_02 = ? and c_09 = ?", arrayOf(userId.toString(), timestamp.toString()))
                    FileLogger.d("========更新跑步数据===" + (result > 0) + "==")
                    emitter.onNext(result > 0)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                return Observable.just(false)
            }
        }
        return Observable.just(false)
    }

    /**
     * Nothing here checks for an existing row with the same user and timestamp. A null Uri from
     * the resolver shows up as false.
     */
    fun insertRunRecord(bean: RunRecordBean?): Observable<Boolean> {
        if (bean != null) {
            try {
                FileLogger.d("========插入跑步数据 用户" + bean.userId + " 状态=" + bean.state + " 跑步数据==开始时间" + bean.timestamp + "==时长=" + bean.duration + "===距离=" + bean.distance)
                return insertRunRecordValues(toRunRecordValues(bean))
            } catch (e: Exception) {
                return Observable.just(false)
            }
        }
        return Observable.just(false)
    }

    /**
     * Follows the same pattern as insertStepValues, but writes to runUri.
     */
    fun insertRunRecordValues(values: ContentValues?): Observable<Boolean> {
        if (values != null) {
            try {
                return Observable.create<Boolean> { emitter ->
                    val result = mContext.contentResolver.insert(runUri, values)
                    FileLogger.d("========插入跑步数据===" + (result != null) + "===")
                    emitter.onNext(result != null)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                return Observable.just(false)
            }
        }
        return Observable.just(false)
    }

    /**
     * Rows come newest date first because of the c_02 desc sort. A null cursor yields an empty
     * list rather than an error.
     */
    fun getAllSteps(): Observable<MutableList<RunStepBean>> {
        return try {
            Observable.create<MutableList<RunStepBean>> { emitter ->
                val steps = mutableListOf<RunStepBean>()
                // A null projection returns every column, which cursorToStep relies on because it
                // looks up each column by name.
                val cursor = mContext.contentResolver.query(stepUri, null, null, null, "c_02 desc")
                if (cursor != null) {
                    // moveToNext starts before the first row, so the loop visits each row once and
                    // stops after the last.
                    while (cursor.moveToNext()) {
                        FileLogger.d("========查询步数数据======")
                        steps.add(cursorToStep(cursor))
                    }
                    // The cursor is closed here only after the loop has finished.
                    if (!cursor.isClosed) {
                        cursor.close()
                    }
                }
                FileLogger.d("========查询步数数据===一共有${steps.size}条===")
                emitter.onNext(steps)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // Reached only if building the Observable throws. Query failures happen later, inside
            // the subscription.
            Observable.just(mutableListOf())
        }
    }

    /**
     * Both bounds are inclusive: startDate 5 and endDate 9 return rows with c_02 from 5 through 9.
     * The map is keyed by curDate, so when two rows share a date the later one read replaces the
     * earlier one.
     */
    fun getStepMapByRange(startDate: Int, endDate: Int): Observable<HashMap<Int, RunStepBean>> {
        return try {
            Observable.create<HashMap<Int, RunStepBean>> { emitter ->
                val stepMap = hashMapOf<Int, RunStepBean>()
                val cursor = mContext.contentResolver.query(stepUri, null, "c_02 >= ? and c_02 <= ?", arrayOf(startDate.toString(), endDate.toString()), "c_02 desc")
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        FileLogger.d("========查询步数数据======")
                        val step = cursorToStep(cursor)
                        stepMap[step.curDate] = step
                    }
                    if (!cursor.isClosed) {
                        cursor.close()
                    }
                }
                // The count is the number of map entries, which can be less than the number of
                // cursor rows when dates repeat.
                FileLogger.d("========查询步数数据===一共有${stepMap.size}条===")
                emitter.onNext(stepMap)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            Observable.just(hashMapOf())
        }
    }

    /**
     * Returns a list because nothing here limits a date to one row. The desc sort does not order
     * rows that share the same date.
     */
    fun getStepsByDate(date: Int): Observable<MutableList<RunStepBean>> {
        return try {
            Observable.create<MutableList<RunStepBean>> { emitter ->
                val steps = mutableListOf<RunStepBean>()
                val cursor = mContext.contentResolver.query(stepUri, null, "c_02 = ?", arrayOf(date.toString()), "c_02 desc")
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        FileLogger.d("========查询${date}步数数据======")
                        steps.add(cursorToStep(cursor))
                    }
                    if (!cursor.isClosed) {
                        cursor.close()
                    }
                }
                FileLogger.d("========查询${date}步数数据===一共有${steps.size}条===")
                emitter.onNext(steps)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            Observable.just(mutableListOf())
        }
    }

    /**
     * Returns the records of one user in one state, with the latest start timestamp first because
     * of the c_09 desc sort.
     */
    fun getRunRecordsByState(userId: Int, state: Int): Observable<MutableList<RunRecordBean>> {
        return try {
            Observable.create<MutableList<RunRecordBean>> { emitter ->
                val records = mutableListOf<RunRecordBean>()
                val cursor = mContext.contentResolver.query(runUri, null, "c_02 = ? and c_22 = ?", arrayOf(userId.toString(), state.toString()), "c_09 desc")
                // use closes the cursor when the block exits, whether the loop finishes or a row
                // fails to convert.
                cursor?.use {
                    while (it.moveToNext()) {
                        FileLogger.d("========查询用户${userId} 状态${state}跑步数据======")
                        records.add(cursorToRunRecord(it))
                    }
                }
                FileLogger.d("========查询用户${userId} 状态${state}跑步数据===一共有${records.size}条===")
                emitter.onNext(records)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            Observable.just(mutableListOf())
        }
    }

    /**
     * Uses the same key as updateRunRecordValues and deleteRunRecord, so the list holds every
     * record those calls would touch, and it is empty when none matches.
     */
    fun getRunRecordsByTime(userId: Int, timestamp: Int): Observable<MutableList<RunRecordBean>> {
        return try {
            Observable.create<MutableList<RunRecordBean>> { emitter ->
                val records = mutableListOf<RunRecordBean>()
                val cursor = mContext.contentResolver.query(runUri, null, "c_02 = ? and c_09 = ?", arrayOf(userId.toString(), timestamp.toString()), "c_09 desc")
                cursor?.use {
                    while (it.moveToNext()) {
                        FileLogger.d("========查询用户${userId} 开始时间${timestamp}跑步数据======")
                        records.add(cursorToRunRecord(it))
                    }
                }
                FileLogger.d("========查询用户${userId} 开始时间${timestamp}跑步数据===一共有${records.size}条===")
                emitter.onNext(records)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            Observable.just(mutableListOf())
        }
    }
}
