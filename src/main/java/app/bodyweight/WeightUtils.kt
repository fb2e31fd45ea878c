/*
 * Builds bare weight records and splits lists of weight entries into per-device groups keyed by
 * device name and MAC address.
 */
package app.bodyweight

import app.date.DateUtils2
import com.fenvatia.haoqing.logic.bean.WeightBle
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.bean.WeightOthers

object WeightUtils {

    /**
     * 创建仅有体重信息的记录
     */
    fun createScaleRecord(userId: Int, weight: Float): WeightBle {
        // Every device field is a fixed constant, and resistance, history flag, fat and version
        // are zero. Only userId, the current time and the given weight differ between records.
        return WeightBle().apply {
            this.userId = userId
            this.deviceNo = "100000000000000"
            this.deviceName = "ACME-UNKOWN"
            this.macNo = "00:00:00:00:00:10"
            this.deviceUuid = "9ABFC1D3-EA97-1758-7FBC-000000000010"
            this.createTime = DateUtils2.now()
            this.weight = weight
            this.resistance = 0
            this.historydata = 0
            this.fat = 0f
            this.scaleDevicesVer = 0
        }
    }

    /**
     * 按设备分组WeightInfo数据
     */
    fun groupWeightInfoByDevice(data: List<WeightInfo>?): Map<String, List<WeightInfo>> {
        if (data == null) return HashMap()
        // LinkedHashMap keeps groups in the order each key first appears. For entries from A_01,
        // B_02 and A_01, the result is A_01 with two items, then B_02 with one.
        val result = LinkedHashMap<String, MutableList<WeightInfo>>()

        data.forEach { entity ->
            val deviceName: String = "${entity.deviceName}_${entity.macNo}"

            val groupList = result.getOrPut(deviceName) { mutableListOf() }
            groupList.add(entity)
        }

        return result
    }

    /**
     * 按设备分组WeightOthers数据
     */
    fun groupRecordsByDevice(records: List<WeightOthers>?): Map<String, List<WeightOthers>> {
        // A null list gives an empty map. Grouping and key format match groupWeightInfoByDevice.
        if (records == null) return HashMap()
        val result = LinkedHashMap<String, MutableList<WeightOthers>>()

        records.forEach { record ->
            val deviceName = "${record.deviceName}_${record.macNo}"
            val recordList = result.getOrPut(deviceName) { mutableListOf() }
            recordList.add(record)
        }

        return result
    }

}
