/*
 * Reads and writes two content-provider tables, run records under runUri and daily step rows under
 * stepUri, and returns every result as an RxJava Observable. Each public method rejects a null
 * argument with an immediate false or empty list, turns beans into ContentValues where needed, and
 * wraps a private emit helper in Observable.create. No provider call runs until something
 * subscribes. Each helper then makes one query, insert, update or delete call, logs it, and emits
 * a single value (a list or a Boolean) followed by onComplete. Run rows are matched on the column
 * pair c_02 and c_09 (written from userId and timestamp), and step rows on c_02 alone (written
 * from curDate).
 */
package com.fenvatia.runningmodule.service.running.provider

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.fenvatia.runningmodule.service.bean.RunRecordBean
import com.fenvatia.runningmodule.service.bean.RunStepBean
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import logging.Logger

/**
 * Every provider call goes through the Context given at construction, via its ContentResolver.
 */
class RunningContentResolver(mContext: Context) {

    /**
     * Assigned once in init from the constructor argument and read by every emit helper.
     */
    private val context: Context
    /**
     * Built by createStepUri on first read, which happens inside a step helper, so at the first
     * subscription rather than at construction; Kotlin's default lazy is synchronized, so
     * concurrent first reads still build it once.
     */
    private val stepUri: Uri by lazy { createStepUri() }
    /**
     * Same lazy rule as stepUri; shared by every run-record query, insert, update and delete.
     */
    private val runUri: Uri by lazy { createRunUri() }

    init {
        context = mContext
    }

    /**
     * Emits all run rows for one user in one state as a single list, largest c_09 first. For
     * example, userId 7 and state 2 become the selection args "7" and "2". No match, or a null
     * cursor, emits an empty list rather than an error.
     */
    private fun emitRunRecordsByState(
        resolver: RunningContentResolver,
        userId: Int,
        state: Int,
        emitter: ObservableEmitter<List<RunRecordBean>>
    ) {
        val list = ArrayList<RunRecordBean>()
        // A null projection asks for all columns, which cursorToRunRecord needs because it looks
        // up c_01 through c_28 by name.
        val cursor: Cursor? = resolver.context.getContentResolver().query(
            resolver.runUri, null,
            "c_02 = ? and c_22 = ?",
            arrayOf<String>("" + userId, "" + state),
            "c_09 desc"
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Logger.d("========查询用户" + userId + " 状态" + state + "跑步数据======")
                list.add(resolver.cursorToRunRecord(cursor))
            }
            // The cursor is closed only after every row has been copied into beans, because the
            // beans hold no reference to it.
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
        Logger.d("========查询用户" + userId + " 状态" + state + "跑步数据===一共有" + list.size + "条===")

        // The whole list arrives in one onNext, so a subscriber never sees a partial result.
        emitter.onNext(list)
        emitter.onComplete()
    }

    /**
     * Matches c_09 exactly instead of a state, returning every row that shares the user and
     * start-time pair. This is the same pair that updates and deletes use as their key.
     */
    private fun emitRunRecordsByStartTime(
        resolver: RunningContentResolver,
        userId: Int,
        startTime: Int,
        emitter: ObservableEmitter<List<RunRecordBean>>
    ) {
        val list = ArrayList<RunRecordBean>()
        val cursor: Cursor? = resolver.context.getContentResolver().query(
            resolver.runUri, null,
            "c_02 = ? and c_09 = ?",
            arrayOf<String>("" + userId, "" + startTime),
            "c_09 desc"
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Logger.d("========查询用户" + userId + " 开始时间" + startTime + "跑步数据======")
                list.add(resolver.cursorToRunRecord(cursor))
            }
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
        Logger.d("========查询用户" + userId + " 开始时间" + startTime + "跑步数据===一共有" + list.size + "条===")

        emitter.onNext(list)
        emitter.onComplete()
    }

    /**
     * Filters on c_02, the step column written from curDate, so the list holds only the rows for
     * that one date.
     */
    private fun emitStepsByDate(
        resolver: RunningContentResolver,
        curDate: Int,
        emitter: ObservableEmitter<List<RunStepBean>>
    ) {
        val list = ArrayList<RunStepBean>()
        val cursor: Cursor? = resolver.context.getContentResolver().query(
            resolver.stepUri, null,
            "c_02 = ?",
            arrayOf<String>("" + curDate),
            "c_02 desc"
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Logger.d("========查询" + curDate + "步数数据======")
                list.add(resolver.cursorToStep(cursor))
            }
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
        Logger.d("========查询" + curDate + "步数数据===一共有" + list.size + "条===")

        emitter.onNext(list)
        emitter.onComplete()
    }

    /**
     * Maps each field to a fixed column from c_02 to c_28, in the same order cursorToRunRecord
     * reads them back. c_01 is never put here; it is only read back into lcoalid. A null bean
     * yields null, which the *Values methods turn into false.
     */
    private fun toRunRecordValues(bean: RunRecordBean?): ContentValues? {
        if (bean == null) return null
        val values = ContentValues()
        values.put("c_02", bean.userId)
        values.put("c_03", bean.imgUrl)
        values.put("c_04", bean.targetType)
        values.put("c_05", bean.createTime)
        values.put("c_06", bean.energy)
        values.put("c_07", bean.duration)
        values.put("c_08", bean.id)
        values.put("c_09", bean.timestamp)
        values.put("c_10", bean.targetStatus)
        values.put("c_11", bean.distance)
        values.put("c_12", bean.avgPace)
        values.put("c_13", bean.signalStatus)
        values.put("c_14", bean.mood)
        values.put("c_15", bean.avgStep)
        values.put("c_16", bean.locations)
        values.put("c_17", bean.steps)
        values.put("c_18", bean.paceList)
        values.put("c_19", bean.altitudeList)
        values.put("c_20", bean.targetValue)
        values.put("c_21", bean.locationsUrl)
        values.put("c_22", bean.state)
        values.put("c_23", bean.target)
        values.put("c_24", bean.stepSource)
        values.put("c_25", bean.paceSource)
        values.put("c_26", bean.lastPace)
        values.put("c_27", bean.systemSleep)
        values.put("c_28", bean.runExtra)
        return values
    }

    /**
     * Writes only curDate and steps; c_01, read back as id, is not set here.
     */
    private fun toStepValues(bean: RunStepBean?): ContentValues? {
        if (bean == null) return null
        val values = ContentValues()
        values.put("c_02", bean.curDate)
        values.put("c_03", bean.steps)
        return values
    }

    /**
     * update returns the number of rows changed, and any count above zero becomes true. Two
     * matching rows give true; zero rows give false with no error. The where clause takes its key
     * from the parameters, not from values.
     */
    private fun emitRunRecordUpdate(
        resolver: RunningContentResolver,
        values: ContentValues,
        userId: Int,
        timestamp: Int,
        emitter: ObservableEmitter<Boolean>
    ) {
        val changed = resolver.context.contentResolver.update(
            resolver.runUri,
            values,
            "c_02 = ? and c_09 = ?",
            arrayOf<String>("" + userId, "" + timestamp)
        ) > 0
        Logger.d("========更新跑步数据===$changed==")
        emitter.onNext(changed)
        emitter.onComplete()
    }

    /**
     * Same count-to-Boolean rule as the run update, keyed only by curDate.
     */
    private fun emitStepUpdate(
        resolver: RunningContentResolver,
        values: ContentValues,
        curDate: Int,
        emitter: ObservableEmitter<Boolean>
    ) {
        val changed = resolver.context.contentResolver.update(
            resolver.stepUri,
            values,
            "c_02 = ?",
            arrayOf<String>("" + curDate)
        ) > 0
        Logger.d("========更新步数数据===$changed==")
        emitter.onNext(changed)
        emitter.onComplete()
    }

    /**
     * Reads the row the cursor currently points at, so callers call it only after moveToNext
     * returns true. The getter types must match the stored types: energy is read as a double,
     * distance as a long, and most other numbers as ints.
     */
    private fun cursorToRunRecord(cursor: Cursor): RunRecordBean {
        val bean = RunRecordBean()
        bean.lcoalid =
                cursor.getInt(cursor.getColumnIndex("c_01"))
        bean.userId =
                cursor.getInt(cursor.getColumnIndex("c_02"))
        bean.imgUrl =
                cursor.getString(cursor.getColumnIndex("c_03"))
        bean.targetType =
                cursor.getInt(cursor.getColumnIndex("c_04"))
        bean.createTime =
                cursor.getInt(cursor.getColumnIndex("c_05"))
        bean.energy =
                cursor.getDouble(cursor.getColumnIndex("c_06"))
        bean.duration =
                cursor.getInt(cursor.getColumnIndex("c_07"))
        bean.id =
                cursor.getInt(cursor.getColumnIndex("c_08"))
        bean.timestamp =
                cursor.getInt(cursor.getColumnIndex("c_09"))
        bean.targetStatus =
                cursor.getInt(cursor.getColumnIndex("c_10"))
        bean.distance =
                cursor.getLong(cursor.getColumnIndex("c_11"))
        bean.avgPace =
                cursor.getInt(cursor.getColumnIndex("c_12"))
        bean.signalStatus =
                cursor.getInt(cursor.getColumnIndex("c_13"))
        bean.mood =
                cursor.getInt(cursor.getColumnIndex("c_14"))
        bean.avgStep =
                cursor.getInt(cursor.getColumnIndex("c_15"))
        bean.locations =
                cursor.getString(cursor.getColumnIndex("c_16"))
        bean.steps =
                cursor.getString(cursor.getColumnIndex("c_17"))
        bean.paceList =
                cursor.getString(cursor.getColumnIndex("c_18"))
        bean.altitudeList =
                cursor.getString(cursor.getColumnIndex("c_19"))
        bean.targetValue =
                cursor.getInt(cursor.getColumnIndex("c_20"))
        bean.locationsUrl =
                cursor.getString(cursor.getColumnIndex("c_21"))
        bean.state =
                cursor.getInt(cursor.getColumnIndex("c_22"))
        bean.target =
                cursor.getString(cursor.getColumnIndex("c_23"))
        bean.stepSource =
                cursor.getString(cursor.getColumnIndex("c_24"))
        bean.paceSource =
                cursor.getString(cursor.getColumnIndex("c_25"))
        bean.lastPace =
                cursor.getInt(cursor.getColumnIndex("c_26"))
        bean.systemSleep =
                cursor.getInt(cursor.getColumnIndex("c_27"))
        bean.runExtra =
                cursor.getString(cursor.getColumnIndex("c_28"))
        Logger.d(
            "========查询用户" + bean.userId + " 状态=" + bean.state + " 跑步数据==开始时间" + bean.timestamp
                    + "==时长=" + bean.duration + "===距离=" + bean.distance
        )
        return bean
    }

    /**
     * Builds a step bean from the current row, adding id from c_01 to the two columns toStepValues
     * writes.
     */
    private fun cursorToStep(cursor: Cursor): RunStepBean {
        val bean = RunStepBean()
        bean.id = cursor.getInt(cursor.getColumnIndex("c_01"))
        bean.curDate =
                cursor.getInt(cursor.getColumnIndex("c_02"))
        bean.steps =
                cursor.getString(cursor.getColumnIndex("c_03"))
        Logger.d("========查询步数数据==curDate=" + bean.curDate + "==steps=" + bean.steps)
        return bean
    }

    /**
     * Deletes by the bean's userId and timestamp alone. Every matching row is removed and its
     * other fields are only logged, so a stale bean still deletes the current row with that key.
     */
    private fun emitRunRecordDeletion(
        resolver: RunningContentResolver,
        bean: RunRecordBean,
        emitter: ObservableEmitter<Boolean>
    ) {
        val count = resolver.context.contentResolver.delete(
            resolver.runUri,
            "c_02 = ? and c_09 = ?",
            arrayOf<String>("" + bean.userId, "" + bean.timestamp)
        )
        val removed = count > 0
        Logger.d(
            "========删除跑步数据 ==$removed 用户" + bean.userId + " 状态=" + bean.state
                    + " 跑步数据==开始时间" + bean.timestamp + "==时长=" + bean.duration + "===距离=" + bean.distance
        )
        emitter.onNext(removed)
        emitter.onComplete()
    }

    /**
     * Removes every step row whose c_02 equals the bean's curDate; true if at least one was
     * removed.
     */
    private fun emitStepDeletion(
        resolver: RunningContentResolver,
        bean: RunStepBean,
        emitter: ObservableEmitter<Boolean>
    ) {
        val count = resolver.context.contentResolver.delete(
            resolver.stepUri,
            "c_02 = ?",
            arrayOf<String>("" + bean.curDate)
        )
        val removed = count > 0
        Logger.d("========删除步数数据===$removed==step=" + bean.curDate)
        emitter.onNext(removed)
        emitter.onComplete()
    }

    /**
     * insert returns the new row's Uri, or null when nothing was inserted, and only a non-null
     * result counts as success.
     */
    private fun emitRunRecordInsertion(
        resolver: RunningContentResolver,
        values: ContentValues,
        emitter: ObservableEmitter<Boolean>
    ) {
        val inserted = resolver.context.getContentResolver().insert(resolver.runUri, values) != null
        Logger.d("========插入跑步数据===$inserted===")
        emitter.onNext(inserted)
        emitter.onComplete()
    }

    private fun emitStepInsertion(
        resolver: RunningContentResolver,
        values: ContentValues,
        emitter: ObservableEmitter<Boolean>
    ) {
        val inserted = resolver.context.getContentResolver().insert(resolver.stepUri, values) != null
        Logger.d("========插入步数数据===$inserted==")
        emitter.onNext(inserted)
        emitter.onComplete()
    }

    /**
     * Queries with no selection and sorts by c_02 descending, so the largest curDate comes first.
     */
    private fun emitAllSteps(
        resolver: RunningContentResolver,
        emitter: ObservableEmitter<List<RunStepBean>>
    ) {
        val list = ArrayList<RunStepBean>()
        val cursor: Cursor? = resolver.context.getContentResolver().query(
            resolver.stepUri, null, null, null,
            "c_02 desc"
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Logger.d("========查询步数数据======")
                list.add(resolver.cursorToStep(cursor))
            }
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
        Logger.d("========查询步数数据===一共有" + list.size + "条===")
        emitter.onNext(list)
        emitter.onComplete()
    }

    /**
     *  查询步数数据
     */
    fun queryAllSteps(): Observable<List<RunStepBean>> {
        // Building the Observable runs no query. The query runs again on every subscription, on
        // whatever thread or scheduler the subscriber uses, and RxJava passes any exception thrown
        // inside the create lambda to onError.
        return try {
            Observable.create<List<RunStepBean>> { emitter ->
                emitAllSteps(this, emitter)
            }
        } catch (ex: Exception) {
            // If building the Observable throws, the caller gets an empty list instead of an
            // error.
            Observable.just(ArrayList<RunStepBean>())
        }
    }

    /**
     * 插入步数
     */
    fun insertStep(bean: RunStepBean?): Observable<Boolean> {
        // A null bean short-circuits to false without touching the provider.
        if (bean == null) return Observable.just(false)
        Logger.d("========插入步数数据==date=" + bean.curDate + "===step=" + bean.steps)
        return try {
            // toStepValues returns non-null here because bean was checked above.
            insertStepValues(toStepValues(bean))
        } catch (ex: Exception) {
            Observable.just(false)
        }

    }

    /**
     * 插入步数
     */
    fun insertStepValues(values: ContentValues?): Observable<Boolean> {
        // Public so callers can insert prebuilt ContentValues directly; null values give false
        // without a provider call.
        return if (values == null) {
            Observable.just(false)
        } else try {
            Observable.create<Boolean> { emitter ->
                emitStepInsertion(this, values, emitter)
            }
        } catch (ex: Exception) {
            Observable.just(false)
        }
    }

    /**
     * 插入跑步数据
     */
    fun insertRunRecord(bean: RunRecordBean?): Observable<Boolean> {
        // A null bean is rejected before logging, so the log line below can read its fields
        // directly.
        if (bean == null) return Observable.just(false)
        return try {
            Logger.d(
                "========插入跑步数据 用户" + bean.userId + " 状态=" + bean.state + " 跑步数据==开始时间"
                        + bean.timestamp + "==时长=" + bean.duration + "===距离=" + bean.distance
            )
            // Converts the bean and defers to insertRunRecordValues, which makes the actual insert
            // on subscription.
            insertRunRecordValues(toRunRecordValues(bean))
        } catch (ex: Exception) {
            Observable.just(false)
        }
    }

    /**
     * 插入跑步数据
     */
    fun insertRunRecordValues(values: ContentValues?): Observable<Boolean> {
        // Null values give false at once; otherwise the insert waits until subscription.
        return if (values == null) {
            Observable.just(false)
        } else try {
            Observable.create<Boolean> { emitter ->
                emitRunRecordInsertion(this, values, emitter)
            }
        } catch (ex: Exception) {
            Observable.just(false)
        }
    }

    /**
     * 删除步数
     */
    fun deleteStep(bean: RunStepBean?): Observable<Boolean> {
        // Only curDate from the bean is used as the delete key.
        return if (bean == null) {
            Observable.just(false)
        } else try {
            Observable.create<Boolean> { emitter ->
                emitStepDeletion(this, bean, emitter)
            }
        } catch (ex: Exception) {
            Observable.just(false)
        }
    }

    /**
     * 删除跑步数据
     */
    fun deleteRunRecord(bean: RunRecordBean?): Observable<Boolean> {
        // Deletion needs only userId and timestamp from the bean; a null bean gives false.
        return if (bean == null) {
            Observable.just(false)
        } else try {
            Observable.create<Boolean> { emitter ->
                emitRunRecordDeletion(this, bean, emitter)
            }
        } catch (ex: Exception) {
            Observable.just(false)
        }
    }

    /**
     * 更新步数
     */
    fun updateStep(bean: RunStepBean?): Observable<Boolean> {
        // A null bean gives false before any ContentValues are built.
        return if (bean == null) {
            Observable.just(false)
        } else {
            Logger.d("========更新步数数据==date=" + bean.curDate + "===step=" + bean.steps)
            try {
                // Uses the bean's own curDate as the where key. The values also rewrite c_02 with
                // that same date, so the row keeps its key after the update.
                updateStepValues(toStepValues(bean), bean.curDate)
            } catch (ex: Exception) {
                Observable.just(false)
            }
        }
    }

    /**
     * 更新步数
     */
    fun updateStepValues(values: ContentValues?, curDate: Int): Observable<Boolean> {
        // Null values give false; the curDate parameter picks which rows change.
        return if (values == null) {
            Observable.just(false)
        } else try {
            Observable.create<Boolean> { emitter ->
                emitStepUpdate(this, values, curDate, emitter)
            }
        } catch (ex: Exception) {
            Observable.just(false)
        }
    }

    /**
     * 更新跑步
     */
    fun updateRunRecord(bean: RunRecordBean?): Observable<Boolean> {
        // A null bean returns false without logging or contacting the provider.
        return if (bean == null) {
            Observable.just(false)
        } else {
            try {
                Logger.d(
                    "========更新跑步数据 用户" + bean.userId + " 状态=" + bean.state + " 跑步数据==开始时间"
                            + bean.timestamp + "==时长=" + bean.duration + "===距离=" + bean.distance
                )
                // Matches on the bean's own userId and timestamp. Because toRunRecordValues also
                // writes c_02 and c_09 from those same fields, the matched rows keep their key
                // after the update.
                updateRunRecordValues(toRunRecordValues(bean), bean.userId, bean.timestamp)
            } catch (ex: Exception) {
                Observable.just(false)
            }
        }
    }

    /**
     * 更新跑步数据
     */
    fun updateRunRecordValues(
        values: ContentValues?,
        userId: Int,
        timestamp: Int
    ): Observable<Boolean> {
        // Lets callers send a partial ContentValues, so only the columns it contains change on the
        // rows matching userId and timestamp.
        return if (values == null) {
            Observable.just(false)
        } else try {
            Observable.create<Boolean> { emitter ->
                emitRunRecordUpdate(this, values, userId, timestamp, emitter)
            }
        } catch (ex: Exception) {
            Observable.just(false)
        }
    }

    /**
     * 通过日期查询步数
     */
    fun querySteps(curDate: Int): Observable<List<RunStepBean>> {
        return try {
            // Returns a deferred query for one curDate; an empty list means no row exists for that
            // date.
            Observable.create { emitter -> emitStepsByDate(this, curDate, emitter) }
        } catch (ex: Exception) {
            Observable.just(ArrayList())
        }
    }

    /**
     * 通过开始时间查询跑步数据
     */
    fun queryRunRecordsByStartTime(
        userId: Int,
        startTime: Int
    ): Observable<List<RunRecordBean>> {
        return try {
            // Each subscription repeats the exact-match query on userId and startTime.
            Observable.create { emitter ->
                emitRunRecordsByStartTime(
                    this,
                    userId,
                    startTime,
                    emitter
                )
            }
        } catch (ex: Exception) {
            Observable.just(ArrayList())
        }
    }

    /**
     * 通过状态查询跑步数据
     */
    fun queryRunRecordsByState(userId: Int, state: Int): Observable<List<RunRecordBean>> {
        return try {
            // Each subscription re-queries, so a subscriber sees the rows present at subscription
            // time, not at the time of this call.
            Observable.create { emitter ->
                emitRunRecordsByState(
                    this,
                    userId,
                    state,
                    emitter
                )
            }
        } catch (ex: Exception) {
            Observable.just(ArrayList())
        }
    }
}
