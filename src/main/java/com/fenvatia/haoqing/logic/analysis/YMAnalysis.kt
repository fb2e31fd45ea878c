/*
 * Buffers click and exposure ids in memory, each set kept under an integer type, and later sends
 * each type's ids as one comma-joined string through AnalysisApi.trackEvent2, with the act code (1
 * exposure, 2 click) as the first argument. Callers add ids with recordClick or recordExposure as
 * items are clicked or shown, then call uploadAllClicks or uploadAllExposures to flush the buffer,
 * while uploadClick and uploadExposure send a caller-built string straight away. Both record
 * methods and both upload-all methods are @Synchronized on the one shared instance, so a flush
 * cannot interleave with an add. The record and upload paths catch Throwable and only log, and
 * request outcomes reach nothing but the log through UploadObserver.
 */
package com.fenvatia.haoqing.logic.analysis

import analytics.AnalysisApi
import logging.Logger
import com.fenvatia.haoqing.common.SimpleHttpResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

class YMAnalysis private constructor() {
    private val exposureIds: ConcurrentHashMap<Int, HashSet<String>> = ConcurrentHashMap()
    private val clickIds: ConcurrentHashMap<Int, HashSet<String>> = ConcurrentHashMap()
    /**
     * The AnalysisApi is built on the first upload, not when the singleton is created.
     */
    private val model by lazy { AnalysisApi() }

    /**
     * Records a click id for the given type; duplicate ids are skipped.
     */
    @Synchronized
    fun recordClick(type: Int, id: String?) {
        try {
            // A null, empty or whitespace-only id is only logged and nothing is stored.
            if (id.isNullOrBlank()) {
                Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->> \u70b9\u51fb\u57cb\u70b9 \u5f85\u6dfb\u52a0id \u4e3a\u7a7a \u274c\u274c\u274c")
            } else {
                // Duplicates are checked per type: recordClick(3, "a") twice keeps {"a"} for type
                // 3 and logs the second call as filtered, while recordClick(4, "a") is stored
                // separately.
                val set = clickIds[type]
                if (set != null) {
                    if (!set.contains(id)) {
                        set.add(id)
                        Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->> \u70b9\u51fb\u57cb\u70b9 \u6dfb\u52a0 type: $type id: $id")
                    } else {
                        Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->> \u70b9\u51fb\u57cb\u70b9 \u5df2\u6dfb\u52a0 type: $type id: $id \u91cd\u590d \u8fc7\u6ee4 \u274c\u274c\u274c")
                    }
                } else {
                    // The first id for a type creates its set.
                    val newSet = HashSet<String>()
                    newSet.add(id)
                    clickIds[type] = newSet
                    Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->> \u70b9\u51fb\u57cb\u70b9 \u6dfb\u52a0 type: $type id: $id")
                }
            }
        } catch (e: Throwable) {
            Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->> \u70b9\u51fb\u57cb\u70b9 \u6dfb\u52a0 \u5f02\u5e38 \u274c\u274c\u274c ${e.message}")
        }
    }

    /**
     * Records an exposure id for the given type; duplicate ids are skipped.
     */
    @Synchronized
    fun recordExposure(type: Int, id: String?) {
        try {
            if (id.isNullOrBlank()) {
                Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->> \u66dd\u5149\u57cb\u70b9 \u5f85\u6dfb\u52a0id \u4e3a\u7a7a \u274c\u274c\u274c")
            } else {
                // Same dedup rule as recordClick, applied to the exposure map.
                val set = exposureIds[type]
                if (set != null) {
                    if (!set.contains(id)) {
                        set.add(id)
                        Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->> \u66dd\u5149\u57cb\u70b9 \u6dfb\u52a0 type: $type id: $id")
                    } else {
                        Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->> \u66dd\u5149\u57cb\u70b9 \u5df2\u6dfb\u52a0 type: $type id: $id \u91cd\u590d \u8fc7\u6ee4 \u274c\u274c\u274c")
                    }
                } else {
                    val newSet = HashSet<String>()
                    newSet.add(id)
                    exposureIds[type] = newSet
                    Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->> \u66dd\u5149\u57cb\u70b9 \u6dfb\u52a0 type: $type id: $id")
                }
            }
        } catch (e: Throwable) {
            Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->> \u66dd\u5149\u57cb\u70b9 \u6dfb\u52a0 \u5f02\u5e38 \u274c\u274c\u274c ${e.message}")
        }
    }

    /**
     * Clears all recorded ids.
     */
    fun clearAll() {
        // Pending ids are dropped without being uploaded; reset does exactly the same.
        exposureIds.clear()
        clickIds.clear()
    }

    /**
     * Clears all recorded ids.
     */
    fun reset() {
        exposureIds.clear()
        clickIds.clear()
    }

    /**
     * Uploads all recorded click ids, grouped by type, and drops the uploaded groups.
     */
    @Synchronized
    fun uploadAllClicks() {
        try {
            Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->>  \u5f00\u59cb\u4e0a\u62a5 \u6240\u6709\u70b9\u51fb\u57cb\u70b9 $clickIds")
            // Each type is removed right after its request is subscribed, whatever the request's
            // later result, because upload catches its own failures and returns normally.
            var iter = clickIds.entries.iterator()
            while (iter.hasNext()) {
                val entry = iter.next()
                val ids = entry.value
                // Empty sets are skipped and stay in the map.
                if (!ids.isEmpty()) {
                    // Example: type 3 holding {"a", "b"} is sent as "a,b", in HashSet iteration
                    // order.
                    val actIds = ids.joinToString(",")
                    upload(CLICK_ACT, entry.key, actIds)
                    iter.remove()
                }
            }
            Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->>  \u5b8c\u6210\u4e0a\u62a5 \u6240\u6709\u70b9\u51fb\u57cb\u70b9 $clickIds")
        } catch (e: Throwable) {
            Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->>  \u5b8c\u6210\u4e0a\u62a5 \u6240\u6709\u70b9\u51fb\u57cb\u70b9 \u5f02\u5e38 \u274c\u274c\u274c + ${e.message}")
        }

    }

    /**
     * Uploads all recorded exposure ids, grouped by type, and drops the uploaded groups.
     */
    @Synchronized
    fun uploadAllExposures() {
        try {
            Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->>  \u5f00\u59cb\u4e0a\u62a5 \u6240\u6709\u66dd\u5149\u57cb\u70b9 $exposureIds")
            // Same drain as uploadAllClicks, but with EXPOSURE_ACT.
            var iter = exposureIds.entries.iterator()
            while (iter.hasNext()) {
                val entry = iter.next()
                val ids = entry.value
                if (!ids.isEmpty()) {
                    val actIds = ids.joinToString(",")
                    upload(EXPOSURE_ACT, entry.key, actIds)
                    iter.remove()
                }
            }
            Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->>  \u5b8c\u6210\u4e0a\u62a5 \u6240\u6709\u66dd\u5149\u57cb\u70b9 $exposureIds")
        } catch (e: Throwable) {
            Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->>  \u5b8c\u6210\u4e0a\u62a5 \u6240\u6709\u66dd\u5149\u57cb\u70b9 \u5f02\u5e38 \u274c\u274c\u274c + ${e.message}")
        }
    }

    /**
     * Uploads click ids at once.
     * ids: comma-separated ids
     */
    fun uploadClick(type: Int, ids: String?) {
        upload(CLICK_ACT, type, ids)
    }

    /**
     * Uploads exposure ids at once.
     * ids: comma-separated ids
     */
    fun uploadExposure(type: Int, ids: String?) {
        upload(EXPOSURE_ACT, type, ids)
    }

    /**
     * Blank ids end here after an error log. The catch covers failures while building or
     * subscribing the request, and errors from the request itself arrive in UploadObserver.onError
     * instead.
     */
    private fun upload(actType: Int, type: Int, ids: String?) {
        try {
            if (ids.isNullOrBlank()) {
                Logger.e(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->>  \u4e0a\u62a5ID\u4e3a\u7a7a \u274c\u274c\u274c")
                return
            }

            model.trackEvent2(actType, type, ids)
                .subscribe(UploadObserver(actType = actType, type = type, ids = ids))
        } catch (e: Throwable) {
            Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->>  \u4e0a\u62a5\u5b8c\u6210 \u5f02\u5e38 \u274c\u274c\u274c + ${e.message}")
        }

    }

    /**
     * Keeps act, type and ids only so that each log line names the batch. It logs subscription,
     * each response and errors, and onComplete does nothing.
     */
    class UploadObserver(private val actType: Int, private val type: Int, private val ids: String?) : Observer<SimpleHttpResponse> {
        override fun onComplete() {

        }

        override fun onSubscribe(d: Disposable) {
            Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->>  \u5f00\u59cb\u4e0a\u62a5 actType: $actType type: $type ids: $ids")
        }

        override fun onNext(t: SimpleHttpResponse) {
            Logger.i(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->>  \u4e0a\u62a5\u5b8c\u6210 \u2705\u2705\u2705 actType: $actType type: $type ids: $ids ")
        }

        override fun onError(e: Throwable) {
            Logger.e(TAG, "\u4e91\u9ea6\u57cb\u70b9 -->>  \u4e0a\u62a5\u5f02\u5e38 \u274c\u274c\u274c actType: $actType type: $type ids: $ids")
        }
    }


    /**
     * Holder object used to create the single instance.
     */
    private object SingletonHolder {
        val analysis = YMAnalysis()
    }


    companion object {
        /**
         * Act codes tell trackEvent2 whether the ids are exposures or clicks.
         */
        const val EXPOSURE_ACT = 1
        const val CLICK_ACT = 2

        const val EXPOSURE_TYPE = 1

        val TAG: String = YMAnalysis::class.java.simpleName

        @JvmStatic
        val instance: YMAnalysis = SingletonHolder.analysis
    }
}
