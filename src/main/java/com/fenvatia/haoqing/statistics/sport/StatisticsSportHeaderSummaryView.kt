package com.fenvatia.haoqing.statistics.sport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenvatia.haoqing.statistics.R
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTotalBean
import com.fenvatia.haoqing.statistics.databinding.StatisticsSportSumarydataSelectBinding
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import app.date.NumberUtils
import app.util7.FontCache

class StatisticsSportHeaderSummaryView : FrameLayout {
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    initBinding(context, attrs, defStyleAttr)
  }

  lateinit var vb: StatisticsSportSumarydataSelectBinding

  fun initBinding(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    vb = StatisticsSportSumarydataSelectBinding.inflate(LayoutInflater.from(context), this, true)
    val typeface = FontCache.getBoldTypeface(context)
    vb.tvCurrentValue.typeface = typeface
    vb.tvValue1.typeface = typeface
    vb.tvValue2.typeface = typeface
    vb.tvValue3.typeface = typeface
    vb.tvValue4.typeface = typeface
    vb.tvValue21.typeface = typeface
    vb.tvValue22.typeface = typeface
    vb.tvValue23.typeface = typeface
    vb.tvValue24.typeface = typeface
  }

  fun bindTotals(
      dateType: RopeV2Enums.DateType,
      sportType: StatisticsSportType,
      totalBean: StatisticsSportTotalBean
  ) {
    when (sportType) {
      StatisticsSportType.SPORT_TYPE_ALL,
      StatisticsSportType.SPORT_TYPE_EMS,
      StatisticsSportType.SPORT_TYPE_COURSE -> {
        vb.tvCurrentValue.text = totalBean.minute
        vb.tvValue1.text = totalBean.recordCount.toString()
        vb.tvValue2.text = totalBean.burnValue.toString()
      }
      StatisticsSportType.SPORT_TYPE_RUN -> {
        if (totalBean.distance < 0) {
          vb.tvCurrentValue.text = "0.00"
        } else {
          vb.tvCurrentValue.text =
              NumberUtils.formatFloatHalfUp(totalBean.distance / 1000f, 2)
        }
        vb.tvValue1.text = totalBean.recordCount.toString()
        vb.tvValue2.text = totalBean.hourMinuteSecond
        vb.tvValue3.text = totalBean.displaySpace
        vb.tvValue4.text = totalBean.burnValue.toString()
      }
      StatisticsSportType.SPORT_TYPE_ROPE -> {
        vb.tvCurrentValue.text = totalBean.displayRopeCount
        vb.tvValue1.text = totalBean.minute
        vb.tvValue2.text = totalBean.recordDays.toString()
        vb.tvValue3.text = totalBean.burnValue.toString()
        vb.tvValue21.text = totalBean.recordCount.toString()
        vb.tvValue22.text = totalBean.avgRopeSpeed.toString()
        vb.tvValue23.text = totalBean.totalTripRopeCount.toString()
      }
      StatisticsSportType.SPORT_TYPE_RECORD -> {
        vb.tvCurrentValue.text = totalBean.burnValue.toString()
        vb.tvValue1.text = totalBean.recordCount.toString()
      }
      else -> {}
    }
  }

  fun bindHeaderLabels(dateType: RopeV2Enums.DateType, sportType: StatisticsSportType) {
    when (sportType) {
      StatisticsSportType.SPORT_TYPE_ALL,
      StatisticsSportType.SPORT_TYPE_EMS,
      StatisticsSportType.SPORT_TYPE_COURSE -> {
        vb.tvCurrentValueUnit.setText(R.string.statistics_adduptime_title)
        vb.tvValueDesc1.setText(R.string.statistics_adduptime_finish_title)
        vb.tvValueDesc2.setText(R.string.statistics_adduptime_burn_title)
        // 隐藏后两列
        vb.clDataLayout3.visibility = View.INVISIBLE
        vb.clDataLayout4.visibility = View.INVISIBLE
      }
      StatisticsSportType.SPORT_TYPE_RUN -> {
        vb.tvCurrentValueUnit.setText(R.string.statistics_sport_addupkm)
        vb.tvValueDesc1.setText(R.string.statistics_sport_run_count)
        vb.tvValueDesc2.setText(R.string.statistics_duration_title_no_unit)
        vb.tvValueDesc3.setText(R.string.statistics_sport_average_pace)
        vb.tvValueDesc4.setText(R.string.statistics_burn_title)
        vb.tvCurrentValue.text = "0"
        vb.tvValue1.text = "0"
        vb.tvValue2.text = "00:00:00"
        vb.tvValue3.text = "--"
        vb.tvValue4.text = "0"
      }
      StatisticsSportType.SPORT_TYPE_ROPE -> {
        vb.clDataLayout4.visibility = View.GONE
        vb.llDataLayou2.visibility = View.VISIBLE
        invalidate()
        vb.clDataLayout24.visibility = View.GONE

        vb.tvCurrentValueUnit.setText(R.string.statistics_sport_rope_count)
        vb.tvValueDesc1.setText(R.string.statistics_duration_title)
        vb.tvValueDesc2.setText(R.string.statistics_training_date_title)
        vb.tvValueDesc3.setText(R.string.statistics_burn_title)

        vb.tvValueDesc21.setText(R.string.statistics_count_title)
        vb.tvValueDesc22.setText(R.string.statistics_avgspeed_title)
        vb.tvValueDesc23.setText(R.string.statistics_pausenum_title)

        vb.tvCurrentValue.text = "0"
        vb.tvValue1.text = "0"
        vb.tvValue2.text = "0"
        vb.tvValue3.text = "0"

        vb.tvValue21.text = "0"
        vb.tvValue22.text = "0"
        vb.tvValue23.text = "0"
      }
      StatisticsSportType.SPORT_TYPE_RECORD -> {
        vb.tvCurrentValueUnit.setText(R.string.statistics_burn_title)
        vb.tvValueDesc1.setText(R.string.statistics_sport_punch_count)
        // 隐藏第2，3，4列
        vb.clDataLayout2.visibility = View.INVISIBLE
        vb.clDataLayout3.visibility = View.INVISIBLE
        vb.clDataLayout4.visibility = View.INVISIBLE
      }
      else -> {}
    }
  }
}
