package com.fenvatia.haoqing.logic.weight

import android.content.Context
import app.scale.config.ScaleModels
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.bean.WeightOthers
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable
import logging.DebugLogger
import org.greenrobot.eventbus.EventBus
import java.sql.SQLException

/**
 * Stores weighings: the record itself, its chart (the report row), and the upload of what is not yet
 * in the cloud. Reads and deletes are those of [WeightBaseService].
 */
class WeightInfoService(context: Context) : WeightBaseService(context) {

    /**
     * Saves a new weighing of its user as not yet synced. saveChart also stores its chart; notify posts
     * the chart as the one to display; upload sends the user's unsynced weighings; onSaved runs last.
     */
    @JvmOverloads
    @Throws(SQLException::class)
    fun save(
        weightInfo: WeightInfo,
        upload: Boolean = true,
        notify: Boolean = false,
        saveChart: Boolean = true,
        onSaved: (() -> Unit)? = null,
    ) {
        val chart = store(weightInfo, synced = false, saveChart = saveChart)
        if (notify) {
            EventBus.getDefault().post(ScaleModels.ChartDisplayState(chart))
        }
        if (upload) {
            refreshNetworkState()
            uploadOfflineWeightInfo(weightInfo.userId)
        }
        onSaved?.invoke()
    }

    /**
     * Saves a batch of weighings with their charts. Offline ones (synced false) are then uploaded per user;
     * synced ones are those the server has just accepted, stored as in the cloud and not sent again.
     */
    @JvmOverloads
    fun saveWeights(list: List<WeightInfo>, logger: DebugLogger = DebugLogger.INSTANCE, synced: Boolean = false) {
        for (weightInfo in list) {
            try {
                store(weightInfo, synced, saveChart = true)
            } catch (e: Exception) {
                logger.log("保存体重失败 ${weightInfo.createTime} $e")
            }
        }
        logger.log("保存体重 ${list.size} 条")
        if (!synced) {
            refreshNetworkState()
            list.map { it.userId }.distinct().forEach { uploadOfflineWeightInfo(it) }
        }
    }

    /** Writes the weighing and, with saveChart, its chart, both marked as synced or not; returns the chart. */
    @Throws(SQLException::class)
    private fun store(weightInfo: WeightInfo, synced: Boolean, saveChart: Boolean): com.fenvatia.haoqing.logic.bean.WeightChart {
        weightInfo.setSyncCloud(synced)
        WeightInfoDBManager(context).createOrUpdate(weightInfo)
        val chart = weightInfo.entityToWeightChart()
        if (saveChart) {
            chart.setSyncCloud(synced)
            WeightChartDBManager(context).createOrUpdate(chart)
        }
        return chart
    }

    /** Keeps the weighings of other users offline until they are uploaded for the current user. */
    fun saveOtherWeights(list: List<WeightOthers>, logger: DebugLogger) {
        WeightInfoDBManager(context).createOrUpdate(list, WeightOthers::class.java)
        logger.log("保存他人离线数据 ${list.size} 条")
        uploadOtherUsersWeightData(UserInfoUtil.getInstance().currentUser.userId)
    }

    /** Weighings with an impossible time or from a faulty firmware are not stored: they are logged. */
    fun saveInvalidWeights(list: List<*>, logger: DebugLogger) {
        list.forEach { logger.log("丢弃异常数据 $it") }
    }

    /**
     * Copies the body values of weighings measured again by the scale (from the message center) onto
     * the stored weighing of the same user and time.
     */
    fun updateWeightInfos(list: List<MessageCenterTable.WeightInfoBean>) {
        for (bean in list) {
            val weightInfo = WeightInfoDBManager(context, WeightInfoDBManager.ACTION_BY_TIME, bean.userId, bean.createTime)
                .queryOne(WeightInfo::class.java) ?: continue
            weightInfo.setWeight(bean.weight)
            weightInfo.setBmi(bean.bmi)
            weightInfo.setBmr(bean.bmr.toFloat())
            weightInfo.setFat(bean.fat)
            weightInfo.setBone(bean.bone)
            weightInfo.setMuscle(bean.muscle)
            weightInfo.setWater(bean.water)
            weightInfo.setProtein(bean.protein)
            weightInfo.setVisceraFat(bean.visceraFat)
            weightInfo.setSomaAge(bean.somaAge)
            weightInfo.setResistance(bean.resistance)
            weightInfo.setFatMass(bean.fatMass)
            weightInfo.setLeanBodyMass(bean.leanBodyMass)
            weightInfo.setBodyShape(bean.bodyShape)
            WeightInfoDBManager(context).update(weightInfo)
        }
    }
}
