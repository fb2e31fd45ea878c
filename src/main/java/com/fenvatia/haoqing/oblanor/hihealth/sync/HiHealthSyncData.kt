/*
 * One row of the sync list, pairing a health-side record with its cloud counterpart for weight or
 * step, plus the row's selection flag and display date. The sync screen flips isSelect directly on
 * these objects when a row is tapped. Every field has a default, so an empty row can be built
 * without arguments.
 */
package com.fenvatia.haoqing.oblanor.hihealth.sync

import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.offlinestep.YmOfflineStep
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType
import com.fenvatia.haoqing.statistics.export.bean.StatisticsStepBean
import java.io.Serializable

data class HiHealthSyncData(
    var healthWeightInfo: WeightInfo? = null,
    var cloudWeightInfo: WeightInfo? = null,
    var healthStepBean: YmOfflineStep? = null,
    var statisticsStepBean: StatisticsStepBean? = null,
    var isCloudExist: Boolean = false, //是否有云端数据
    var isSelect: Boolean = false, //是否选中
    var createDateText: String = "", //日期展示
    var createDate: Long = 0, //日期
    var syncType: HiHealthSyncType = HiHealthSyncType.NONE
) : Serializable
