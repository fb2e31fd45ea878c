package com.fenvatia.haoqing.statistics.sport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.date.NumberUtils
import app.util7.FontCache
import com.fenvatia.haoqing.statistics.R
import com.fenvatia.haoqing.statistics.StatisticsModels
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartPageBean
import com.fenvatia.haoqing.statistics.databinding.StatisticsSportCurrentSelectNewBinding
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.DateType

class StatisticsSportHeaderViewNew @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    lateinit var vb: StatisticsSportCurrentSelectNewBinding

    init {
        initView(context, attributeSet, defStyleAttr)
    }

    fun initView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        vb = StatisticsSportCurrentSelectNewBinding.inflate(LayoutInflater.from(context), this, true)
        val boldTypeface =
            FontCache.getBoldTypeface(context)
        vb.tvCurrentValue.typeface = boldTypeface
        vb.tvValue1.typeface = boldTypeface
        vb.tvValue2.typeface = boldTypeface
        vb.tvValue3.typeface = boldTypeface
        vb.tvValue4.typeface = boldTypeface
    }

    fun applySportType(mDateType: DateType, currentSportType: StatisticsSportType) {
        when (currentSportType) {
            StatisticsSportType.SPORT_TYPE_ALL, StatisticsSportType.SPORT_TYPE_COURSE, StatisticsSportType.SPORT_TYPE_EMS -> {
                vb.tvCurrentValueUnit.setText(R.string.statistics_duration_title)
                vb.tvValueDesc1.setText(R.string.statistics_sport_finish_train_title)
                vb.tvValueDesc2.setText(R.string.statistics_burn_title)
                vb.clDataLayout3.setVisibility(4)
                vb.clDataLayout4.setVisibility(4)
            }

            StatisticsSportType.SPORT_TYPE_RECORD -> {
                vb.tvCurrentValueUnit.setText(R.string.statistics_burn_title)
                vb.tvValueDesc1.setText(R.string.statistics_sport_punch_count)
                vb.clDataLayout2.setVisibility(4)
                vb.clDataLayout3.setVisibility(4)
                vb.clDataLayout4.setVisibility(4)
            }

            StatisticsSportType.SPORT_TYPE_ROPE -> {
                vb.tvCurrentValueUnit.setText(R.string.statistics_sport_rope_count)
                vb.tvDateTime.setVisibility(View.VISIBLE)
                vb.tvValueDesc1.setText(R.string.statistics_duration_title)
                vb.tvValueDesc2.setText(R.string.statistics_sport_train_count)
                vb.tvValueDesc3.setText(R.string.statistics_burn_title)
                vb.tvValueDesc4.setText(R.string.statistics_training_date_title)
                vb.tvCurrentValue.setText("0")
                vb.tvValue1.setText("0")
                vb.tvValue2.setText("0")
                vb.tvValue3.setText("0")
                vb.tvValue4.setText("0")
                if (mDateType == DateType.DAY) {
                    vb.clDataLayout4.setVisibility(4)
                }
            }

            StatisticsSportType.SPORT_TYPE_RUN -> {
                vb.tvCurrentValueUnit.setText(R.string.statistics_sport_km)
                vb.tvValueDesc1.setText(R.string.statistics_sport_run_count)
                vb.tvValueDesc2.setText(R.string.statistics_duration_title_no_unit)
                vb.tvValueDesc3.setText(R.string.statistics_sport_average_pace)
                vb.tvValueDesc4.setText(R.string.statistics_burn_title)
                vb.tvCurrentValue.setText("0")
                vb.tvValue1.setText("0")
                vb.tvValue2.setText("00:00:00")
                vb.tvValue3.setText("--")
                vb.tvValue4.setText("0")
            }

            else -> {}
        }
    }

    fun bindChartData(
        dateType: DateType,
        currentSportType: StatisticsSportType,
        item: StatisticsSportChartPageBean
    ) {
        vb.tvDateTime.setText(item.getDisplayTime(dateType))
        when (currentSportType) {
            StatisticsSportType.SPORT_TYPE_ALL, StatisticsSportType.SPORT_TYPE_COURSE, StatisticsSportType.SPORT_TYPE_EMS -> {
                vb.tvCurrentValue.setText(item.minute)
                vb.tvValue1.setText(item.recordCount.toString())
                vb.tvValue2.setText(item.burn_2.toString())
            }

            StatisticsSportType.SPORT_TYPE_RECORD -> {
                vb.tvCurrentValue.setText(item.burn_2.toString())
                vb.tvValue1.setText(item.recordCount.toString())
            }

            StatisticsSportType.SPORT_TYPE_ROPE -> {
                vb.tvCurrentValue.setText(item.displayRopeCount)
                vb.tvValue1.setText(item.minute)
                vb.tvValue2.setText(item.recordCount.toString())
                vb.tvValue3.setText(item.burn_2.toString())
                if (dateType != DateType.DAY) {
                    vb.clDataLayout4.setVisibility(View.VISIBLE)
                    vb.tvValue4.setText(item.recordDays.toString())
                }
            }

            StatisticsSportType.SPORT_TYPE_RUN -> {
                if (item.distance < 0) {
                    vb.tvCurrentValue.setText("0.00")
                } else {
                    vb.tvCurrentValue.setText(
                        NumberUtils.formatFloatHalfUp(item.distance / 1000F, 2.toByte().toInt())
                    )
                }
                vb.tvValue1.setText(item.recordCount.toString())
                vb.tvValue2.setText(item.hourMinuteSecond)
                vb.tvValue3.setText(item.displaySpace)
                vb.tvValue4.setText(item.burn_2.toString())
            }

            else -> {}
        }

        // Broadcast the currently shown value for this date type
        org.greenrobot.eventbus.EventBus.getDefault().post(
            StatisticsModels.DataItem2(
                vb.tvCurrentValue.text.toString(),
                dateType.value
            )
        )
    }
}
