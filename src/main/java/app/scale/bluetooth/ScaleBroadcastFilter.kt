/*
 * Filters scale BLE advertisements: accept returns true to drop a hex-string record and false to
 * pass it. A record must match expectedUuid at chars 10–13, carry a non-zero action code at chars
 * 38–39 and come from the first MAC that got that far. A record is also dropped when it repeats
 * within 80 ms. A ScaleStatus event on EventBus resets all state, which needs register first.
 */
package app.scale.bluetooth

import app.devicecontrol.ScaleCheckLogger
import app.logging.FileLogger
import app.scale.config.ScaleModels
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ScaleBroadcastFilter : BroadcastFilter{

    var weighingStarted = false

    private val expectedUuid = "2013"

    private val freeActionCode = 0

    private val startActionCode = 1

    private val continueActionCode = 2

    private val endActionCode = 3

    private var lastData = ""
    private val seenMacs = ConcurrentHashMap<String, Boolean>()
    private val lastSeenTimes = ConcurrentHashMap<String, Long>()

    val tag = "ScaleLocalBluetoothInstance"

    override fun accept(macNo: String, broadCastRecord: String): Boolean {
        var uuid = ""
        // Records of 14 chars or fewer leave uuid empty, which never matches, so they are dropped.
        if (broadCastRecord.length > 14) {
            uuid = broadCastRecord.substring(10, 14)
        }
        if (expectedUuid != uuid) {
            FileLogger.debug(tag,"扫描收到 uuid no match 2013")
            return true
        }
        // 广播中的动作码（十六进制）
        if (broadCastRecord.length < 40) {
            return true
        }
        val oxa = broadCastRecord.substring(38, 40)
        // Two hex chars give 0–255, and a non-hex pair drops the record. Only codes 1–3 change
        // weighingStarted; other non-zero codes pass without changing it.
        val action = oxa.toIntOrNull(16) ?: return true
        if (action == freeActionCode) {
            FileLogger.debug(tag,"扫描ACTION_WEIGHING_FREE 数据！")
            return true
        }
        if (isForeignMac(macNo)) {
            FileLogger.debug(tag,"收到广播 其他mac地址数据：$macNo")
            return true
        }
        if (isDuplicateData(broadCastRecord)) {
            return true
        }
        if (action == startActionCode || action == continueActionCode) {
            weighingStarted = true
        } else if (weighingStarted && action == endActionCode) {
            weighingStarted = false
        }


        return false

    }

    private fun isDuplicateData(broadCastRecord: String): Boolean {
        val now = System.currentTimeMillis()
        // Example: a record seen at 0 ms and again at 50 ms is dropped and its time removed, so a
        // third copy at 60 ms passes and is stored anew.
        if (lastData == broadCastRecord && lastSeenTimes.containsKey(broadCastRecord)) {
            val last = lastSeenTimes[broadCastRecord]
            if (last != null && now - last < 80) {
                FileLogger.debug(tag,"扫描收到重复数据,且小于80ms，剔除！")
                lastSeenTimes.remove(broadCastRecord)
                return true
            }
            FileLogger.debug(tag,"扫描收到重复数据，距离不近不，放过！！！")
        } else {
            // A non-consecutive repeat within 80 ms of its stored time is dropped, and that time
            // is kept, not refreshed.
            val last = lastSeenTimes[broadCastRecord]
            if (last != null && now - last < 80) {
                FileLogger.debug(tag,"扫描收到频繁数据，，，，，，，,,,,,,,,,,,,且小于80ms，剔除！")

                return true
            }
        }
        FileLogger.debug(tag,"扫描收到数据！$broadCastRecord")
        lastSeenTimes[broadCastRecord] = now
        lastData = broadCastRecord
        return false
    }

    // 只接受第一个收到的 mac 地址
    private fun isForeignMac(macNo: String): Boolean {
            // The first MAC checked fills the empty map and then stays the only accepted address
            // until the ScaleStatus reset clears it.
            if (seenMacs.isNotEmpty()) {
                if (!seenMacs.containsKey(macNo)) {
                    return true
                }
            } else {
                seenMacs[macNo] = true
            }
            return false
    }

    @Subscribe
    fun onWeightingLayoutClose(event: ScaleModels.ScaleStatus) {
        FileLogger.debug(tag,"扫描onWeightingLayoutClose onWeightingLayoutClose！")
        ScaleCheckLogger.logInfo("$tag 收到 WeightingLayoutClose 事件,重置过滤条件")
        lastData = ""
        seenMacs.clear()
        lastSeenTimes.clear()
        weighingStarted = false
    }

    override fun register() {
        weighingStarted = false
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun unRegister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
