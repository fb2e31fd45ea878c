package app.rope.transform

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2GroupTrainsBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesDetailBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesStatisticsBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2RecordDetailDownloadBean
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import util.hasValue

fun RopeV2RowDetailBean.toDownloadBean(): RopeV2RecordDetailDownloadBean {
    var arrayFrequency: ArrayList<Int>? = null
    var arrayGroup: ArrayList<RopeV2RecordDetailDownloadBean.GroupItem>? = null
    // Frequencies and group items are added in the order they are parsed. When the JSON has no
    // value, or parseArray returns null, both lists end up empty rather than null.
    if (groupTrainsJson.hasValue()) {
        arrayFrequency = arrayListOf()
        arrayGroup = arrayListOf()
        // Malformed JSON makes fastjson throw here instead of yielding an empty list.
        JSON.parseArray(groupTrainsJson, RopeV2GroupTrainsBean::class.java)?.forEach {
            arrayFrequency.add(it.frequency)
            arrayGroup.add(
                RopeV2RecordDetailDownloadBean.GroupItem().apply {
                    count = it.count
                    groupSerialNo = it.groupSerialNo
                    // The outer record's groupId is set on every item, not a value from the parsed
                    // train.
                    groupId = this@toDownloadBean.groupId
                    duration = it.duration
                    frequency = it.frequency
                }
            )
        }
    }
    var arraySpeed: List<DradeFenSpeedBean>? = null
    if (speedListJson.hasValue()) {
        arraySpeed = JSON.parseArray(speedListJson, DradeFenSpeedBean::class.java)
    }
    var arrayKeep: List<DradeFenKeepBean>? = null
    if (keepListJson.hasValue()) {
        arrayKeep = JSON.parseArray(keepListJson, DradeFenKeepBean::class.java)
    }
    return RopeV2RecordDetailDownloadBean(
        avgFrequency,
        count,
        courseName,
        duration,
        energy,
        this.frequency,
        courseCount,
        level,
        maxContinueCount,
        modeType,
        targetCount,
        targetDuration,
        targetType,
        arrayFrequency ?: arrayListOf(),
        tripRopeCount,
        courseNo,
        finishTargetDuration,
        finishTargetCount,
        isFinish,
        startTime,
        arrayGroup ?: arrayListOf(),
        deviceName,
        maxSpeed,
        avgContinueCount
    )
}

fun RopeV2HeartRateBean.toHeartRatesDetailBean(): RopeV2HeartRatesDetailBean {
    var infoBean: RopeV2HeartRatesStatisticsBean? = null
    if (heartRateStat.hasValue()) {
        infoBean = JSON.parseObject(heartRateStat, RopeV2HeartRatesStatisticsBean::class.java)
    }
    var duringBeans: List<RopeV2HeartRatesInfo>? = null
    if (heartRates.hasValue()) {
        duringBeans = JSON.parseArray(heartRates, RopeV2HeartRatesInfo::class.java)
    }
    // Each field stays null when its JSON string has no value. Malformed JSON throws from the
    // parse calls.
    return RopeV2HeartRatesDetailBean(
        duringBeans,
        infoBean
    )
}
