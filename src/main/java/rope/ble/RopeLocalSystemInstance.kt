/*
 * Keeps process-wide jump-rope statistics built from successive count samples in two decoded
 * formats: speed in jumps per minute and streaks of continuous jumps. Every sample whose time
 * advanced passes through calculateSpeed, which keeps up to five recent (time, count) points,
 * measures speed from the oldest, notifies listeners and records speedList and maxSpeed. A rising
 * count extends currentKeepBean; the streak is closed into keepList by setCurrentCount or, for
 * onSampleUpdated only, by delayedReset after DEBOUNCE_MS without a count change. The start flag
 * marks a closed streak so the next speed uses the current point as its baseline. onDecodeUpdated
 * wipes all state whenever the training id changes.
 */
package rope.ble

import com.fenvatia.haoqing.ui.ActivityStack
import androidx.compose.runtime.internal.StabilityInferred
import app.logging.FileLogger
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeBean
import rope.decode.RopeDecodeBean
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class RopeLocalSystemInstance {
    /**
     * A copy-on-write list lets listeners be added or removed while calculateSpeed is iterating,
     * without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<CountListener>()

    /**
     * Holds closed streaks with a positive count; it is appended only by setCurrentCount or
     * delayedReset and emptied only by clearState.
     */
    val keepList = mutableListOf<DradeFenKeepBean>()

    /**
     * Gets one entry per calculateSpeed call and is never trimmed except by clearState.
     */
    val speedList = mutableListOf<DradeFenSpeedBean>()

    // 时间戳 -- 打点
    private val timestampMap = LinkedList<Pair<Int, Int>>()

    // 累计总打点次数
    private var currentCount = 0

    /**
     * Set to true when a streak is closed and back to false when the next changed count arrives;
     * calculateSpeed reads it to pick its baseline.
     */
    private var start = false

    private var lastRopeDecodeBean: RopeDecodeBean? = null

    private var lastRopeV2DecodeBean: RopeV2DecodeBean? = null

    var currentKeepBean: DradeFenKeepBean? = null
        private set

    var maxSpeed = 0
        private set

    // 最大连跳记录
    var maxKeepCount = 0
        private set

    /**
     * Holds the last training id seen in onDecodeUpdated; it is 0 after clearState, so the first
     * V2 sample with a nonzero id always triggers a reset.
     */
    private var ropeStartTimestamp = 0

    private var currentRopeDecodeBean = RopeDecodeBean()
    private var currentRopeV2DecodeBean = RopeV2DecodeBean()

    fun onSampleUpdated(rawData: RopeDecodeBean?) {
        if (rawData == null) return
        currentRopeDecodeBean = rawData
        val currentTimestamp = rawData.actionTime
        val lastTimestamp = lastRopeDecodeBean?.actionTime ?: 0
        // The baseline is the last sample whose count rose, not the last sample received; with no
        // baseline it is 0, so any positive actionTime computes a speed.
        if (currentTimestamp - lastTimestamp >= 1) {
            // 计算速度
            calculateSpeed(currentRopeDecodeBean.count, currentRopeDecodeBean.actionTime)
        }

        // 如果和之前的一样，
        if (lastRopeDecodeBean?.count == currentRopeDecodeBean.count) {

            FileLogger.logDebug("跳绳个数没有变化 >>>>>>>>>>" + currentRopeDecodeBean.count)
            // Returning here skips re-arming delayedReset, so repeated unchanged counts let the
            // 1.5 s timer run out and close the streak.
            return
        }

        start = false
        var addCount = 0
        var addDuration = 0
        val lastRopeDecodeBeanTemp = lastRopeDecodeBean
        if (lastRopeDecodeBeanTemp != null) {
            // 累计个数
            val ropeCount = currentRopeDecodeBean.count
            val lastRopeCount = lastRopeDecodeBeanTemp.count
            // Example: last count 40 at time 10 and current 45 at time 13 give addCount 5 and
            // addDuration 3, both added to the open streak.
            addCount = ropeCount - lastRopeCount
            addDuration = currentRopeDecodeBean.actionTime - lastRopeDecodeBeanTemp.actionTime
            // A count that did not rise leaves both the streak and the baseline unchanged, so
            // later deltas are still measured from the older, higher count.
            if (addCount > 0) {
                if (currentKeepBean != null) {
                    currentKeepBean?.let { it ->
                        it.count += addCount
                        it.duration += addDuration
                    }
                } else {
                    currentKeepBean = DradeFenKeepBean(addCount, addDuration)
                }
                maxKeepCount = maxOf(maxKeepCount, currentKeepBean?.count ?: 0)

                lastRopeDecodeBean = currentRopeDecodeBean
            }
            FileLogger.logDebug(
                "跳绳连跳数据 >>>>>>>>>> ropeCount = $ropeCount " +
                        "lastRopeCount = $lastRopeCount " +
                        "addCount = $addCount addDuration = $addDuration " +
                        "maxKeep = $maxKeepCount   连跳数据 = $currentKeepBean  $keepList"
            )
        } else {
            // On the first sample the streak is seeded with the device's absolute count and zero
            // duration.
            lastRopeDecodeBean = currentRopeDecodeBean
            currentKeepBean = DradeFenKeepBean(currentRopeDecodeBean.count, 0)
        }

        // 2. 取消之前的延迟提交，重新计时
        ActivityStack.getInstance().getHandler().removeCallbacks(delayedReset)

        // 3. 1.5秒内再也没来新数据，意味着断连了，认定本组结束
        ActivityStack.getInstance().getHandler().postDelayed(delayedReset, DEBOUNCE_MS)
    }

    /**
     * 重置当前设备状态
     */
    private fun clearState() {
        ropeStartTimestamp = 0
        keepList.clear()
        speedList.clear()
        timestampMap.clear()
        currentCount = 0
        start = false
        lastRopeDecodeBean = null
        lastRopeV2DecodeBean = null
        currentKeepBean = null
        maxKeepCount = 0
        maxSpeed = 0
    }

    fun getCurrentCount(): Int = currentCount

    /**
     * Closes the open streak the same way delayedReset does but leaves any pending delayedReset
     * posted; when that reset later runs with no open streak, it only sets start and clears the
     * queue.
     */
    fun setCurrentCount(totalCount: Int) {
        FileLogger.logDebug("刷新绊绳数据:${totalCount}keepList" + keepList)
        start = true
        currentCount = totalCount // 更新当前个数
        // 提交并重置当前连跳
        currentKeepBean?.let {
            if (it.count > 0) keepList.add(it)
            currentKeepBean = null
        }
        timestampMap.clear()
    }

    fun onDecodeUpdated(rawData: RopeV2DecodeBean) {
        // A new id runs clearState, which discards keepList, speedList and both maxima as well as
        // the baselines.
        if (ropeStartTimestamp != rawData.id) {
            FileLogger.logDebug("❌❌❌❌❌❌❌❌❌❌计算速度打点数据 不是同一个训练/新训练 清除数据 =  ropeStartTimestamp" + ropeStartTimestamp + " 实时训练id = " + rawData.id)
            // 重置算法维护状态
            resetForNewTraining()
            ropeStartTimestamp = rawData.id
        }

//        1.保存最新原始数据
        currentRopeV2DecodeBean = rawData
        val timestamp = currentRopeV2DecodeBean.timeStamp
        val lastTimestamp = lastRopeV2DecodeBean?.timeStamp ?: 0
        val interval = timestamp - lastTimestamp
        FileLogger.logDebug("计算速度打点数据  interval $interval ropeV2DecodeBean.timeStamp = ${currentRopeV2DecodeBean.timeStamp} lastRopeV2DecodeBean?.timeStamp = ${lastRopeV2DecodeBean?.timeStamp}")
        if (interval >= 1) {
            // 计算速度
            calculateSpeed(currentRopeV2DecodeBean.count, currentRopeV2DecodeBean.timeStamp)
        }

        // 2计算连跳数据
        //    如果和之前的一样，
        if (lastRopeV2DecodeBean?.count == currentRopeV2DecodeBean.count) {
            FileLogger.logDebug("跳绳个数没有变化 >>>>>>>>>>" + currentRopeV2DecodeBean.count)
            return
        }

        start = false
        var addCount = 0
        var addDuration = 0
        val lastRopeV2DecodeBeanTemp = lastRopeV2DecodeBean
        if (lastRopeV2DecodeBeanTemp != null) {
            val ropeCount = currentRopeV2DecodeBean.count
            val lastRopeCount = lastRopeV2DecodeBeanTemp.count
            addCount = ropeCount - lastRopeCount
            addDuration = currentRopeV2DecodeBean.timeStamp - lastRopeV2DecodeBeanTemp.timeStamp

            if (addCount > 0) {
                if (currentKeepBean != null) {
                    currentKeepBean?.let { it ->
                        it.count += addCount
                        it.duration += addDuration
                    }
                } else {
                    currentKeepBean = DradeFenKeepBean(addCount, addDuration)
                }
                maxKeepCount = max(maxKeepCount, currentKeepBean?.count ?: 0)
                lastRopeV2DecodeBean = currentRopeV2DecodeBean
            }

            FileLogger.logDebug(
                "跳绳连跳数据 >>>>>>>>>> ropeCount = $ropeCount " +
                        "lastRopeCount = $lastRopeCount " +
                        "addCount = $addCount addDuration = $addDuration " +
                        "maxKeep = $maxKeepCount   连跳数据 = $currentKeepBean"
            )
        } else {
            lastRopeV2DecodeBean = currentRopeV2DecodeBean
            // Seeds the streak from the absolute V2 count, mirroring the first-sample case of
            // onSampleUpdated.
            currentKeepBean = DradeFenKeepBean(currentRopeV2DecodeBean.count, 0)
        }
    }

    /**
     * Runs on the ActivityStack handler once no changed count has arrived for DEBOUNCE_MS, and
     * closes the open streak.
     */
    private val delayedReset = Runnable {
        FileLogger.logDebug("刷新绊绳数据:${currentCount}keepList" + keepList)
        start = true
        currentKeepBean?.let {
            if (it.count > 0) keepList.add(it)
            currentKeepBean = null
        }
        timestampMap.clear()
    }

    private fun calculateSpeed(curCount: Int, timeStamp: Int) {
        var speed = 0
        FileLogger.logDebug("计算速度打点数据  start ${timestampMap.size} timestamp = $timeStamp")
//        保证 5个打点数据
        while (timestampMap.size >= LIMIT_SIZE_COUNT) {
            timestampMap.poll() // 头部出队
            FileLogger.logDebug("计算速度打点数据  remove ")
        }
        FileLogger.logDebug("计算速度打点数据  remove end${timestampMap.size}")

        //        计算速度，获取当前时间戳和个数，
        val firstCount = timestampMap.firstOrNull() ?: Pair(timeStamp, curCount)
        // 如果已经打断了 就以当前记录为起点
        val firstCountTemp = if (start) {
            Pair(timeStamp, curCount)
        } else {
            firstCount
        }
        // Example: baseline (10, 20) and current (13, 26) give mCount 6 and mTime 3, so speed is 6
        // / 3 × 60 = 120 per minute.
        val mCount = curCount - firstCountTemp.second
        // A zero baseline time forces mTime to 1, so speed becomes mCount × 60.
        val mTime = if (firstCountTemp.first == 0) 1 else timeStamp - firstCountTemp.first
        // If the timestamps are equal or went backward, mTime is not positive and speed stays 0.
        if (mTime > 0) {
            speed = (mCount.toFloat() / mTime * 60f).roundToInt()
        }

        // A negative speed is only logged; it is still reported to listeners and stored in
        // speedList, while the max keeps it out of maxSpeed.
        if (speed < 0) {
            FileLogger.logDebug("❌❌❌❌❌❌❌❌❌❌计算速度打点数据 速度异常 speed = $speed")
        }

//        存储最新的
        timestampMap.offer(timeStamp to curCount)

        // Listeners are called synchronously on the caller's thread, once per speed computation.
        listeners.forEach { listener ->
            listener.onValueChanged(speed)
            FileLogger.logDebug(">>>>>>>>>>> 回调监听中" + listener + " size" + listeners.size + " " + listeners)
        }
        FileLogger.logDebug("计算速度打点数据  curCount = $curCount firstCount = $firstCountTemp  speed = $speed")
        maxSpeed = maxOf(maxSpeed, speed)
        speedList.add(DradeFenSpeedBean(timeStamp, speed))
    }

    /**
     * 添加监听器
     */
    fun addListener(listener: CountListener?) {
        FileLogger.logDebug(">>>>>>>>>>> 添加监听前" + listener + " size" + listeners.size + " " + listeners)
        // Null and already-registered listeners are ignored, so each listener is notified at most
        // once per update.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
        FileLogger.logDebug(">>>>>>>>>>> 添加监听后" + listener + " size" + listeners.size + " " + listeners)
    }

    /**
     * 移除监听器
     */
    fun removeListener(listener: CountListener?) {
        FileLogger.logDebug(">>>>>>>>>>> 移除监听前" + listener + " size" + listeners.size + " " + listeners)
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener)
        }
        FileLogger.logDebug(">>>>>>>>>>> 移除监听后" + listener + " size" + listeners.size + " " + listeners)
    }

    /**
     * 新训练重置方法
     */
    fun resetForNewTraining() {
        clearState()
    }

    /**
     * 重置当前设备状态
     */
    fun reset() {
        clearState()
    }

    companion object {
        // 延迟重置的间隔（1.5秒内没数据就认为重新开始了）
        const val DEBOUNCE_MS = 1500L

        /**
         * Taken from the nested holder object, so the single instance is created on first JVM
         * access to that holder.
         */
        private val sharedInstance = InstanceHolder.instance

        fun getInstance(): RopeLocalSystemInstance {
            return sharedInstance
        }

        // 指定存储数组大小上限
        private var LIMIT_SIZE_COUNT = 5
    }

    private object InstanceHolder {
        val instance = RopeLocalSystemInstance()
    }
}
