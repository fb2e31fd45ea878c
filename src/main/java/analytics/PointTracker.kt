/*
 * Collects exposure and click ids in memory, one de-duplicated set per integer key, and sends them
 * through AnalysisApi as comma-joined batches. A single shared instance holds the two maps:
 * addExposure and addClick fill them, and uploadAllExposures and uploadAllClicks drain them, one
 * request per map entry. uploadIds is the common send path, and uploadExposure and uploadClick use
 * it directly without touching the maps. UploadObserver only logs the outcome, and failures are
 * logged rather than thrown.
 */
package analytics

import observer.HttpObserver
import app.logging.FileLogger
import com.fenvatia.haoqing.common.SimpleHttpResponse
import io.reactivex.disposables.Disposable
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class PointTracker {

    companion object {
        const val EXPOSURE_TYPE = 1     // 曝光
        const val CLICK_TYPE = 2        // 点击

        /**
         * Same value as EXPOSURE_TYPE. uploadExposure passes this constant and uploadAllExposures
         * passes EXPOSURE_TYPE, so both send actType 1.
         */
        const val EXPOSURE_ACT_TYPE = 1     // 曝光

        private val TAG: String = PointTracker::class.java.simpleName

        @JvmStatic
        fun getTag(): String = TAG

        @JvmStatic
        fun getInstance(): PointTracker {
            return SingletonHolder.getInstance()
        }
    }

    /**
     * Kotlin creates this object on first access, so the one PointTracker is built at the first
     * getInstance call and shared after that.
     */
    object SingletonHolder {
        private val instance = PointTracker()

        fun getInstance(): PointTracker {
            return instance
        }
    }

    // 曝光记录 type -- ids
    private val exposureIds: ConcurrentHashMap<Int, HashSet<String>> = ConcurrentHashMap()

    // 点击记录 type -- ids
    private val clickIds: ConcurrentHashMap<Int, HashSet<String>> = ConcurrentHashMap()

    private val apiLazy: Lazy<AnalysisApi> = lazy {
        AnalysisApi()
    }

    fun reset() {
        exposureIds.clear()
        clickIds.clear()
    }

    fun getApi(): AnalysisApi {
        return apiLazy.value
    }

    ////////////////////
    // 插入曝光
    ////////////////////
    @Synchronized
    fun addExposure(actType: Int, id: String?) {
        // Runs under the instance lock shared with addClick and both upload-all methods, so these
        // methods never change and read the plain HashSets at the same time.
        try {
            // Null, empty and whitespace-only ids are rejected and logged, so the sets never hold
            // a blank id.
            if (id.isNullOrBlank()) {
                FileLogger.debug(getTag(), "Acme埋点 -->> 曝光埋点 待添加id 为空 ❌❌❌")
                return
            }

            // The actType argument is the map key, and uploadAllExposures later sends that key as
            // type. For example, adding "a", "b" and then "a" again under 3 leaves {a,b}, which
            // uploads as uploadIds(1, 3, "a,b") in the set's iteration order.
            var idHashSet = exposureIds[actType]

            if (idHashSet != null) {
                if (!idHashSet.contains(id)) {
                    idHashSet.add(id)
                    FileLogger.debug(getTag(), "Acme埋点 -->> 曝光埋点 添加 type: $actType id: $id")
                } else {
                    FileLogger.debug(getTag(), "Acme埋点 -->> 曝光埋点 已添加 type: $actType id: $id 重复 过滤 ❌❌❌")
                }
            } else {
                idHashSet = HashSet()
                idHashSet.add(id)
                exposureIds[actType] = idHashSet

                FileLogger.debug(getTag(), "Acme埋点 -->> 曝光埋点 添加 type: $actType id: $id")
            }
        } catch (t: Throwable) {
            FileLogger.debug(getTag(), "Acme埋点 -->> 曝光埋点 添加 异常 ❌❌❌ " + t.message)
        }
    }

    //////////////////
    // 添加点击埋点
    //////////////////
    @Synchronized
    fun addClick(actType: Int, id: String?) {
        try {
            if (id.isNullOrBlank()) {
                FileLogger.debug(getTag(), "Acme埋点 -->> 点击埋点 待添加id 为空 ❌❌❌")
                return
            }

            // Same flow as addExposure, but on clickIds. uploadAllClicks later sends this key as
            // type, with CLICK_TYPE as actType.
            var idHashSet = clickIds[actType]

            if (idHashSet != null) {
                if (!idHashSet.contains(id)) {
                    idHashSet.add(id)
                    FileLogger.debug(getTag(), "Acme埋点 -->> 点击埋点 添加 type: $actType id: $id")
                } else {
                    FileLogger.debug(getTag(), "Acme埋点 -->> 点击埋点 已添加 type: $actType id: $id 重复 过滤 ❌❌❌")
                }
            } else {
                idHashSet = HashSet()
                idHashSet.add(id)
                clickIds[actType] = idHashSet

                FileLogger.debug(getTag(), "Acme埋点 -->> 点击埋点 添加 type: $actType id: $id")
            }
        } catch (t: Throwable) {
            FileLogger.debug(getTag(), "Acme埋点 -->> 点击埋点 添加 异常 ❌❌❌ " + t.message)
        }
    }

    ////////////////////
    // 上报
    ////////////////////
    fun uploadIds(actType: Int, type: Int, ids: String?) {
        try {
            if (ids.isNullOrBlank()) {
                FileLogger.error(getTag(), "Acme埋点 -->>  上报ID为空 ❌❌❌")
                return
            }

            // 上报
            getApi().trackEvent2(actType, type, ids).subscribe(UploadObserver(actType, type, ids))

        } catch (t: Throwable) {
            FileLogger.debug(getTag(), "Acme埋点 -->>  上报完成 异常 ❌❌❌ + " + t.message)
        }
    }

    /**
     * 全部上报 -- 曝光
     */
    @Synchronized
    fun uploadAllExposures() {
        try {
            FileLogger.debug(getTag(), "Acme埋点 -->>  开始上报 所有曝光埋点 $exposureIds")

            // 遍历所有 曝光 并上报
            val exposureEnumerator = exposureIds.entries.iterator()

            while (exposureEnumerator.hasNext()) {
                val entry = exposureEnumerator.next()

                val type = entry.key
                val idHashSet = entry.value

                // Entries with an empty set are skipped and stay in the map. Every other entry
                // becomes one request with its ids joined by commas.
                if (idHashSet.isNotEmpty()) {
                    val ids = idHashSet.joinToString(",")

                    // 上报
                    uploadIds(EXPOSURE_TYPE, type, ids)

                    // 上报后删除
                    exposureEnumerator.remove()
                }
            }

            FileLogger.debug(getTag(), "Acme埋点 -->>  完成上报 所有曝光埋点 $exposureIds")
        } catch (t: Throwable) {
            FileLogger.debug(getTag(), "Acme埋点 -->>  完成上报 所有曝光埋点 异常 ❌❌❌ + " + t.message)
        }
    }

    /*** 单独上报 ***/
    fun uploadExposure(type: Int, ids: String?) {
        // The ids go straight to uploadIds, so they are neither checked against nor removed from
        // the stored exposure batches.
        uploadIds(EXPOSURE_ACT_TYPE, type, ids)
    }

    /**
     * 全部上报 -- 点击
     */
    @Synchronized
    fun uploadAllClicks() {
        try {
            FileLogger.debug(getTag(), "Acme埋点 -->>  开始上报 所有点击埋点 $clickIds")

            // 遍历所有点击 并上报
            val clickEnumerator = clickIds.entries.iterator()

            while (clickEnumerator.hasNext()) {
                val entry = clickEnumerator.next()

                val type = entry.key
                val idHashSet = entry.value

                if (idHashSet.isNotEmpty()) {
                    val ids = idHashSet.joinToString(",")

                    // 上报
                    uploadIds(CLICK_TYPE, type, ids)

                    // 上报后删除
                    clickEnumerator.remove()
                }
            }

            FileLogger.debug(getTag(), "Acme埋点 -->>  完成上报 所有点击埋点 $clickIds")
        } catch (t: Throwable) {
            FileLogger.debug(getTag(), "Acme埋点 -->>  完成上报 所有点击埋点 异常 ❌❌❌ + " + t.message)
        }
    }

    /*** 单独上报 ***/
    fun uploadClick(type: Int, ids: String?) {
        uploadIds(CLICK_TYPE, type, ids)
    }

    /**
     * 清空所有埋点数据
     */
    fun clear() {
        // 清空所有埋点数据
        exposureIds.clear()
        clickIds.clear()
    }

    /**
     * Holds the request's arguments only so that each log line can name its batch. It ignores the
     * disposable and the response body.
     */
    private class UploadObserver(private val actType: Int, private val type: Int, private val ids: String?) :
        HttpObserver<SimpleHttpResponse>() {
        override fun onSubscribe(d: Disposable) {
            FileLogger.debug(getTag(), "Acme埋点 -->>  开始上报 actType: $actType type: $type ids: $ids")
        }

        override fun onNext(data: SimpleHttpResponse) {
            FileLogger.debug(getTag(), "Acme埋点 -->>  上报完成 ✅✅✅ actType: $actType type: $type ids: $ids ")
        }

        override fun onError(e: Throwable) {
            // The failure is logged without the exception message, and the ids are not put back,
            // so the batch is gone from memory.
            FileLogger.error(getTag(), "Acme埋点 -->>  上报异常 ❌❌❌ actType: $actType type: $type ids: $ids")
        }

        override fun onComplete() {
        }
    }
}
