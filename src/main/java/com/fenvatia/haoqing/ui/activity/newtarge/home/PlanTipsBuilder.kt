/*
 * Builds lists of tip sentences for the new target home screen, and each companion function
 * returns a new mutable list. getAbnormalTips joins the given item names into one fixed sentence.
 * getBmiPlanTips and getCommonTips read the current user's weight data and insert the BMI and body
 * fat names from WeightScoreCalculator's report. getCommonTips chooses its weight source by
 * whether the target has a plan end date: the latest weight record, or the last chart row for that
 * end date.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import androidx.compose.runtime.internal.StabilityInferred

import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.WeightScoreCalculator
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumDateFormatter

import app.date.DateUtils2
import app.devicecontrol.BleDeviceHelper
import app.util7.ResourceUtils
import app.util7.UserInfoUtil

import java.util.ArrayList
import java.util.Date

@StabilityInferred(parameters = 1)
class PlanTipsBuilder {

    companion object {

        /**
         * The result always has one element. For example, ["A","B","C"] becomes "A和B和C" between
         * the fixed prefix and suffix. An empty input still yields the sentence, with nothing
         * between them.
         */
        fun getAbnormalTips(abnormalStuffs: MutableList<String>): MutableList<String> {
            val abnormalTips: MutableList<String> = ArrayList()
            val stringTextTips = StringBuffer()
            stringTextTips.append("小轻发现你当前的")
            val stringTextStuffs = StringBuffer()

            // The connector goes before every item except the first, so n items get n-1
            // connectors.
            for (i in abnormalStuffs.indices) {
                if (i == 0) {
                    stringTextStuffs.append(abnormalStuffs[i])
                } else {
                    stringTextStuffs.append("和")
                    stringTextStuffs.append(abnormalStuffs[i])
                }
            }
            stringTextTips.append(stringTextStuffs)
            stringTextTips.append("偏低，帮你适当加餐补充营养")
            abnormalTips.add(stringTextTips.toString())
            return abnormalTips
        }

        /**
         * The result always has one element. Without a latest weight record it holds only the
         * prefix. With a record, the BMI name is always appended, and the body fat name only when
         * fat > 0.
         */
        fun getBmiPlanTips(): MutableList<String> {
            val bmiTips: MutableList<String> = ArrayList()
            val stringTextTips = StringBuffer()
            stringTextTips.append("小轻获得了你更多身体成分数据，为你提供了适合")
            val scale: WeightInfo? = WeightBaseService(BaseApplication.mContext).getLatestWeightInfo(UserInfoUtil.getInstance().currentUser.userId)

            scale?.let {
                val weightScoreCalculator = WeightScoreCalculator(scale, UserInfoUtil.getInstance().currentUser)
                stringTextTips.append("BMI(" + weightScoreCalculator.report.indexBmiName + ")")
                if (scale.fat > 0) {
                    stringTextTips.append("、体脂率(" + weightScoreCalculator.report.indexFatName + ")")
                }
                stringTextTips.append("的个性化方案")
            }
            bmiTips.add(stringTextTips.toString())
            return bmiTips
        }

        /**
         * The items come in this order: the two common strings, then optionally the BMI/fat tip,
         * then the third common string. That gives 3 or 4 items.
         */
        fun getCommonTips(newTargetBean: NewTargetBean): MutableList<String> {
            val commonTips: MutableList<String> = ArrayList()
            val stringTips = ResourceUtils.getString(R.string.target_home_common_tips)
            commonTips.add(stringTips)
            val stringTips2 = ResourceUtils.getString(R.string.target_home_common_tips2)
            commonTips.add(stringTips2)
            // With no bound devices, only the three common strings are returned.
            val listDevice = BleDeviceHelper.getBoundDevices()
            //只有绑定了设备才判断
            if (listDevice.isNotEmpty()) {
                var weightInfo: WeightInfo?
                var weightScoreCalculator: WeightScoreCalculator?
                //没有计划结束日期时取最新的体重信息
                if (newTargetBean.planEndDate == 0) {
                    weightInfo = WeightBaseService(BaseApplication.mContext).getLatestWeightInfo(UserInfoUtil.getInstance().currentUser.userId)
                    weightScoreCalculator = WeightScoreCalculator(weightInfo, UserInfoUtil.getInstance().currentUser)
                    weightInfo?.let {
                        // The tip is added only when both bmi and fat are positive, so a record
                        // with fat 0 adds nothing.
                        if (weightInfo.bmi > 0 && weightInfo.fat > 0) {
                            val stringTips3 = ResourceUtils.getFormattedString(R.string.target_home_bmi_tips2, weightScoreCalculator.report.indexBmiName, weightScoreCalculator.report.indexFatName)
                            commonTips.add(stringTips3)
                        }
                    }
                } else {
                    //按计划结束日期查询体重记录
                    val endDate = DateUtils2.formatAsInt(Date(newTargetBean.planEndDate * 1000L), EnumDateFormatter.DATE_NUM)
                    val chartDBManager = WeightChartDBManager(BaseApplication.mContext, 19, UserInfoUtil.getInstance().storedUId, endDate)
                    // When this yields null, no BMI/fat tip is added.
                    val weightChart = chartDBManager.queryLast<WeightChart>(WeightChart::class.java)
                    if (weightChart != null) {
                        weightScoreCalculator = WeightScoreCalculator(weightChart, UserInfoUtil.getInstance().currentUser)
                        if (weightChart.bmi > 0 && weightChart.fat > 0) {
                            val stringTips3 = ResourceUtils.getFormattedString(R.string.target_home_bmi_tips2, weightScoreCalculator.report.indexBmiName, weightScoreCalculator.report.indexFatName)
                            commonTips.add(stringTips3)
                        }
                    }
                }

            }

            // The third common string is always the last item, whether or not the BMI/fat tip was
            // added.
            val stringTips4 = ResourceUtils.getString(R.string.target_home_common_tips3)
            commonTips.add(stringTips4)
            return commonTips
        }
    }

}
