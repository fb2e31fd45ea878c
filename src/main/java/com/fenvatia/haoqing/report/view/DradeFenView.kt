package com.fenvatia.haoqing.report.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.date.DateUtils2
import app.logging.FileLogger
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.report.bean.DradeFenBean
import com.fenvatia.haoqing.report.bean.DradeFenSummaryBean
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.rope.res.databinding.LayoutDradeFenBinding
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesStatisticsBean
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.EnumDateFormatter
import device.export.DeviceProductRepository
import device.export.productRepository
import time.format.TimeFormatter
import java.util.Date

class DradeFenView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val hqNumberBold: Typeface by lazy { FontCache.getBoldTypeface(context) }

    val modeName: String
        get() = binding.tvRopeModeName.text.toString()

    lateinit var binding: LayoutDradeFenBinding

    init {
        binding = LayoutDradeFenBinding.inflate(LayoutInflater.from(context), this)
        binding.tvRopeCount.typeface = hqNumberBold
    }

    fun showHeartRateStatistics(statistics: RopeV2HeartRatesStatisticsBean?, seconds: Int) {
        binding.layoutRopeHeartRateBlock.updateStatistics(statistics, seconds)
    }

    fun bindDradeFenMode(bean: DradeFenBean) {
        if (bean.isDraleRex) {
            bindRopeV2Mode(bean)
        } else {
            bindLegacyMode(bean)
        }
    }

    /**
     * 其他老的跳绳运动报告展示
     */
    fun bindLegacyMode(bean: DradeFenBean) {
        var modeNameStr: String? = null          // 模式名称
        var modeCountStr: String? = null         // 课程完成数
        var targetCountStr: String? = null       // 目标跳绳次数、时间
        var realCountStr: String? = null         // 实际跳绳次数、时间
        var visibleModeTarget = false

        if (bean.isChallenge == 1) {
            // 挑战模式
            val status = bean.challengeStatus
            if (status == 2) {
                modeNameStr = ResourceUtils.getString(R.string.dralerex_record_finish_challenge_tip)
            } else {
                modeNameStr = ResourceUtils.getString(R.string.dralerex_record_finish_challenge_tip)
            }
            // 挑战模式只设置模式名称并隐藏目标
            binding.tvRopeModeName.text = modeNameStr
            binding.layoutRopeTarget.visibility = View.GONE
            return
        } else {
            // 普通模式和课程模式
            when (bean.modeType) {
                1 -> {
                    // 按时间计时
                    visibleModeTarget = true
                    modeNameStr = ResourceUtils.getString(R.string.dralerex_record_finish_time_tip)
                    realCountStr = TimeFormatter.formatMillisHms(bean.duration * 1000L) ?: ""
                    targetCountStr = "/" + TimeFormatter.formatMillisHms(bean.targetDuration * 1000L)
                }

                2 -> {
                    // 按个数计时
                    visibleModeTarget = true
                    modeNameStr = ResourceUtils.getString(R.string.dralerex_record_finish_count_tip)
                    realCountStr = bean.count.toString()
                    targetCountStr = "/" + bean.targetCount
                }

                3 -> {
                    // 自由跳
                    visibleModeTarget = false
                    modeNameStr = ResourceUtils.getString(R.string.dralerex_record_finish_freedom_tip)
                }

                5 -> {
                    // 课程 courseComplete
                    visibleModeTarget = false
                    // 课程名称+已完成课程进度
                    modeNameStr = ResourceUtils.getFormattedString(R.string.dralerex_record_finish_course_tip, bean.name)
                    modeCountStr = ResourceUtils.getFormattedString(
                        com.fenvatia.haoqing.base.view.R.string.course_complete_num,
                        bean.courseCount
                    )
                }
            }
        }

        binding.tvRopeModeName.text = modeNameStr     // 模式名称
        binding.tvRopeModeCount.text = modeCountStr
        binding.layoutRopeTarget.visibility = if (visibleModeTarget) View.VISIBLE else View.GONE // 目标跳绳次数、时间
        binding.tvRopeRealSkip.text = realCountStr
        binding.tvRopeTargetSkip.text = targetCountStr
    }


    fun bindRopeV2Mode(bean: DradeFenBean) {
        val isFinish = bean.isFinish
        val mode = bean.modeType
        
        var modeNameStr: String? = null          // 模式名称
        var modeCountStr: String? = null         // 课程完成数
        var realCountStr: String? = null         // 完成个数/时间
        var targetCountStr: String? = null       // 目标个数/时间
        var visibleModeTarget = false
        
        when {
            mode == RopeV2Enums.TrainMode.COUNT.value -> {
                //个数计时模式
                modeNameStr = ResourceUtils.getString(R.string.dralerex_record_finish_count_tip)
                realCountStr = bean.count.toString()
                targetCountStr = "/" + bean.targetCount
                visibleModeTarget = true
            }

            mode == RopeV2Enums.TrainMode.TIME.value -> {
                //时间计时模式
                modeNameStr = ResourceUtils.getString(R.string.dralerex_record_finish_time_tip)
                realCountStr = TimeFormatter.formatMillisHms(bean.duration * 1000L) ?: ""
                targetCountStr = "/" + TimeFormatter.formatMillisHms(bean.targetDuration * 1000L)
                visibleModeTarget = true
            }
            mode == RopeV2Enums.TrainMode.FREEDOM.value -> {
                //自由跳模式
                modeNameStr = ResourceUtils.getString(R.string.dralerex_record_finish_freedom_tip)
                visibleModeTarget = false
            }

            mode == RopeV2Enums.TrainMode.COMBINATION.value -> {
                //组合模式
                modeNameStr = ResourceUtils.getFormattedString(R.string.dralerex_record_finish_combination_tip, bean.name)
                visibleModeTarget = false
            }

            mode == RopeV2Enums.TrainMode.COURSE.value -> {
                //课程模式
                modeNameStr = ResourceUtils.getFormattedString(R.string.dralerex_record_finish_course_tip,  bean.name)
                modeCountStr = ResourceUtils.getFormattedString(
                    com.fenvatia.haoqing.base.view.R.string.course_complete_num,
                    bean.courseCount
                )
                visibleModeTarget = false
            }

            mode == RopeV2Enums.TrainMode.CHALLENGE.value -> {
                //挑战模式
                modeNameStr = ResourceUtils.getString(R.string.dralerex_record_finish_challenge_tip)
                visibleModeTarget = false
            }
        }
        binding.tvRopeModeName.text = modeNameStr     // 模式名称
        binding.tvRopeModeCount.text = modeCountStr
        binding.layoutRopeTarget.visibility = if (visibleModeTarget) View.VISIBLE else View.GONE // 目标跳绳次数、时间
        binding.tvRopeRealSkip.text = realCountStr
        binding.tvRopeTargetSkip.text = targetCountStr
    }


    fun setIsShare(isShare: Boolean) {
        binding.tvRopeProductName.visibility = if (isShare) View.VISIBLE else View.GONE
    }


    fun setReportData(reportData: DradeFenBean) {
        val userInfo = UserInfoUtil.getInstance().currentUser
        val name = userInfo.realName
        val photo = userInfo.avatarUrl
        val date = reportData.startTime * 1000L
        val formatDate = DateUtils2.parseDateByFormatter(Date(date), EnumDateFormatter.DATE_YMDHMS_DOT)
        val defaultIcon = if (userInfo.sex.toInt() == 1) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }
        binding.ymShareHeader.bind(defaultIcon, photo, name, formatDate)

        reportData.deviceName?.let { productName ->
            val image = DeviceProductRepository.Companion.productRepository().getProductName(productName)
            val productImage = ResourceUtils.getFormattedString(R.string.rope_report_from_device_text, image)
            binding.tvRopeProductName.text = productImage
        }

        val count = reportData.count
        binding.tvRopeCount.text = count.toString()
        // 显示图标
        if (count >= 10000) {
            binding.ivRopeLevel.setImageResource(R.drawable.ic_rope_report_level_six)
            binding.ivRopeLevel.visibility = View.VISIBLE
        } else if (count >= 8000) {
            binding.ivRopeLevel.setImageResource(R.drawable.ic_rope_report_level_five)
            binding.ivRopeLevel.visibility = View.VISIBLE
        } else if (count >= 5000) {
            binding.ivRopeLevel.setImageResource(R.drawable.ic_rope_report_level_four)
            binding.ivRopeLevel.visibility = View.VISIBLE
        } else {
            binding.ivRopeLevel.background = null
            binding.ivRopeLevel.visibility = View.GONE
        }

        bindDradeFenMode(reportData)
        // 设置数据
        binding.layoutRopeSummary.setData(DradeFenSummaryBean().apply {
            this.duration = reportData.duration
            this.calorie = reportData.energy
            this.maxSpeed = reportData.maxSpeed
            this.averageSpeed = reportData.avgSpeed
            this.tripCount = reportData.tripCount
            this.maxKeep = reportData.maxKeep
        })
        binding.layoutRopeKeepBlock.setKeepStats(reportData.maxKeep, reportData.avgKeep)
        binding.layoutRopeSpeedBlock.setSpeedStats(reportData.maxSpeed, reportData.avgSpeed, reportData.duration)
    }

    fun setRopeHeartRateChartData(list: List<RopeV2HeartRatesInfo>?) {
        if (list.isNullOrEmpty()) {
            binding.layoutRopeHeartRateBlock.visibility = View.GONE
            return
        }
        binding.layoutRopeHeartRateBlock.visibility = View.VISIBLE
        binding.layoutRopeHeartRateBlock.setHeartRateChartData(list)
    }

    fun setRopeKeepChartData(list: List<DradeFenKeepBean>?) {
        FileLogger.logError("---------setRopeKeepChartData" + list)
        if (list.isNullOrEmpty()) {
            binding.layoutRopeKeepBlock.visibility = View.GONE
        } else {
            binding.layoutRopeKeepBlock.visibility = View.VISIBLE
            binding.layoutRopeKeepBlock.setData(list, false)
        }
    }

    fun setRopeSpeedChartData(list: List<DradeFenSpeedBean>?) {
        FileLogger.logError("---------setRopeSpeedChartData" + list)
        if (list.isNullOrEmpty()) {
            binding.layoutRopeSpeedBlock.visibility = View.GONE
        } else {
            binding.layoutRopeSpeedBlock.visibility = View.VISIBLE
            binding.layoutRopeSpeedBlock.setRopeSpeedChartData(list)
        }
    }
}
