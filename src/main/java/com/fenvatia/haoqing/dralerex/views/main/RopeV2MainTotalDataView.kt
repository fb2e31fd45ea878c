package com.fenvatia.haoqing.dralerex.views.main

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.FontUtils
import galtelin.AppDeviceInfoProvider
import app.ui.appendStyledText
import app.ui.applyTypeface
import analytics2.SensorsTracker
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean
import com.fenvatia.haoqing.dralerex.bean.TodayBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.statistics.RopeV2ChallengeStatisticsActivity
import com.fenvatia.haoqing.statistics.sport.StatisticsSportActivity
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.DensityUtil

import java.math.RoundingMode
import java.text.DecimalFormat

class RopeV2MainTotalDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var mView: View

    private var today = TodayBean()

    private val todayTotalCountTv : TextView by lazy { mView.findViewById(R.id.todayTotalCountTv) }
    private val allTotalCountTv : TextView by lazy { mView.findViewById(R.id.totalCountTv) }
    private val continueDayTv : TextView by lazy { mView.findViewById(R.id.continueDayTv) }
    private val totalDayTv : TextView by lazy { mView.findViewById(R.id.totalDayTv) }

    private val totalCountLayout : LinearLayout by lazy { mView.findViewById(R.id.totalCountLayout) }
    private val continueLayout : LinearLayout by lazy { mView.findViewById(R.id.continueLayout) }
    private val totalDayLayout : LinearLayout by lazy { mView.findViewById(R.id.totalDayLayout) }

    private val bigProductImg : ImageDraweeView by lazy { mView.findViewById(R.id.bigProductImg) }

    private val moreBtn : TextView by lazy { mView.findViewById(R.id.moreBtn) }


    /**
     * Counts from 10000 up are shown in units of 10000 with one decimal, e.g. 12345 gives 1.2345,
     * shown as "1.2".
     */
    private val numFunCount: (Int) -> String = {
        if (it < 10000) {
            "$it"
        } else {
            (it / 10000f).formatOneDecimal()
        }
    }
    /**
     * Uses the same 10000 threshold as numFunCount, so the suffix appears exactly when the number
     * was scaled.
     */
    private val numFunString: (Int) -> String = {
        if (it < 10000) {
            ""
        } else {
            "w"
        }
    }

    private fun Float.formatOneDecimal(): String {
        val format = DecimalFormat("#.#")
        // FLOOR so the value is never overstated: 19999 shows "1.9", not "2". The "#.#" pattern
        // drops a zero decimal, so 20000 shows "2".
        format.roundingMode = RoundingMode.FLOOR
        return format.format(this.toString().toBigDecimal())
    }

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        // With this view as root, the layout is attached here and the returned root is this view,
        // so the lazy lookups search its children.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_total_data, this)
    }

    fun bindData(
        productId: String?,
        dataBean: RopeV2MainStaticsBean,
        from: RopeV2Enums.ChallengeFromType
    ) {
        // Reports a train only when the stored snapshot already had at least one train and the new
        // one has more, so a bind from an empty snapshot or a repeat bind with the same data never
        // reports.
        if (today.trainsCount > 0 && today.trainsCount < dataBean.today.trainsCount) {

            SensorsTracker.getInstance().trackRalviVo(productId, dataBean.today.duration, dataBean.today.count, dataBean.today.trainsCount)
        }

        val indexUrl = AppDeviceInfoProvider.getPictureUrl(productId)
        bigProductImg.loadImageResized(indexUrl, DensityUtil.dip2px(context, 82f))

        todayTotalCountTv.applyTypeface(true)
        allTotalCountTv.applyTypeface(true)
        continueDayTv.applyTypeface(true)
        totalDayTv.applyTypeface(true)

        todayTotalCountTv.text = dataBean.today.count.toString()
        continueDayTv.text = dataBean.currentMonth.ropeDays.toString()
        totalDayTv.text = dataBean.sum.sumDays.toString()
        // Cleared so each bind starts from empty text before the spans are appended.
        allTotalCountTv.text = ""


        allTotalCountTv.appendStyledText(numFunCount(dataBean.sum.count),
            sizeSp = 32f, typeface = FontUtils.getNumberTypeface(context)
        ).appendStyledText(numFunString(dataBean.sum.count),
            sizeSp = 21f, typeface = Typeface.DEFAULT_BOLD)

        todayTotalCountTv.setOnClickListener {
            StatisticsSportActivity.startWithIndex(context, StatisticsSportType.SPORT_TYPE_ROPE.sportTypeString, 0)
        }

        moreBtn.setOnClickListener {
            StatisticsSportActivity.startWithIndex(context, StatisticsSportType.SPORT_TYPE_ROPE.sportTypeString, 0)
        }

        totalCountLayout.setOnClickListener {
            StatisticsSportActivity.startWithIndex(context, StatisticsSportType.SPORT_TYPE_ROPE.sportTypeString, 3)
        }

        continueLayout.setOnClickListener {
            RopeV2ChallengeStatisticsActivity.start(context)
        }

        totalDayLayout.setOnClickListener {
            StatisticsSportActivity.startWithIndex(
                context,
                StatisticsSportType.SPORT_TYPE_ROPE.sportTypeString,
                3
            )
        }

        // Must stay last: the comparison above reads the previous snapshot, and updating it
        // earlier would hide every increase.
        today = dataBean.today
    }
}
