/*
 * Shows the result screen for one jump-rope training record: counts, time, energy, frequency,
 * target progress, heart-rate zones and line chart, per-group frequency bars for combination
 * training, recommended courses and training-plan buttons. The activity is the view half of an MVP
 * pair. onCreate builds static views and placeholder labels. initData then either has the
 * presenter upload a local record (fromType 1 with a positive start time) or load an existing one,
 * and the presenter answers through the show* callbacks. Those callbacks fill the views and also
 * store what they bind into recordDetailDownloadBean and three share events, which the share
 * button posts as sticky EventBus events before opening the share screen. A course-from-type of
 * 1007 switches the bottom buttons and back key to the CydeTorManager plan flow, and the
 * long-course intent flag hides all heart-rate views.
 */
package com.fenvatia.scale.dralerex.main.train.record

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.fenvatia.scale.R
import com.fenvatia.utils.common.StatusBarUtil
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopev2RecordBinding
import galtelin.AppDeviceInfoProvider
import app.date.FontUtil
import app.image.AppImageManager
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager
import analytics2.SensorsTracker
import com.fenvatia.scale.dralerex.RopeV2Event
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesDetailBean
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesStatisticsBean
import com.fenvatia.scale.dralerex.bean.RopeV2RecordDetailDownloadBean
import com.fenvatia.scale.dralerex.bean.RopeV2RecordGroupItemData
import com.fenvatia.scale.dralerex.bean.RopeV2RecordGroupTotalData
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi
import com.fenvatia.haoqing.dralerex.main.train.record.chart.HeartChartMarkerView
import com.fenvatia.haoqing.dralerex.setting.RopeV2HeartRateDescribeActivity
import com.fenvatia.scale.dralerex.share.RopeV2ShareActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.CourseTrainHelper
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bean.CourseBean
import com.fenvatia.scale.ui.activity.course.bean.CourseRecordBean
import com.fenvatia.haoqing.course.detail.CourseDetailActivity
import com.fenvatia.scale.ui.activity.course.play.longplay.TimeFormatUtil
import app.train.CydeTorManager
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.SportStatisticsUtil
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.scale.expendfunction.appendText
import com.fenvatia.haoqing.expendfunction.click
import unnamed.AppEvents
import logging.Logger
import unnamed.RopeV2GroupChartAdapter
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Implements the view side of RopeV2RecordContract: the presenter made in createPresenter calls
 * back through the override methods below, and binding gives typed access to the
 * ActivityRopev2RecordBinding views.
 */
class RopeV2RecordActivity : BaseMVPViewBindingActivity<RopeV2RecordPresenter, ActivityRopev2RecordBinding>(),
    RopeV2RecordContract.View {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            ropeId: String?,
            recordStartTime: Int = -1,
            fromType: Int,
            groupName: String,
            longCourseFromType: Int = 0,
            courseFromType: Int = 0,
            courseRecordBean: CourseRecordBean? = null,
        ) {
            val intent = Intent(context, RopeV2RecordActivity::class.java).apply {
                putExtra("rope_id", ropeId)
                putExtra("rope_from_type", fromType)
                putExtra("rope_start_time", recordStartTime)
                putExtra("key_train_combination_name", groupName)
                putExtra("rope_from_type_long_course", longCourseFromType)
                putExtra("rope_record_course_from_type", courseFromType)
                // The course record travels as a Serializable extra and is read back with
                // getSerializableExtra in the courseRecordBean field.
                putExtra("rope_record_course_record_bean", courseRecordBean)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Title text chosen by showFinishState from the record's mode. The share click strips '!' from
     * it and copies it into recordDetailDownloadBean.name, so it stays null until record details
     * have been shown.
     */
    private var ropeName: String? = null

    /**
     * Snapshot of CydeTorManager.hasNextCourse(), taken in initView and refreshed in
     * finishTrainCourse. bindRecordDetail and updateTrainCourseButtons read it, so initView must
     * run before any record is bound.
     */
    private var hasNextCourse = false

    /**
     * Lazy intent reads run on first access, once the activity has its intent; a missing rope id
     * becomes an empty string.
     */
    private val ropeId: String by lazy {
        intent?.getStringExtra("rope_id") ?: ""
    }

    /**
     * Nullable because intent?. can yield null, in which case comparisons like fromType == 1 are
     * simply false. The value 1 selects the upload path in initData, the text close control in
     * initView and the report block in bindRecordDetail.
     */
    private val fromType: Int? by lazy {
        intent?.getIntExtra("rope_from_type", -1)
    }

    /**
     * Start time of the local record to upload; -1 when absent, and only values above 0 trigger
     * the upload, the course report and the completion tracking.
     */
    private val startTime: Int by lazy {
        intent?.getIntExtra("rope_start_time", -1) ?: -1
    }

    /**
     * Course entry type. 1007 switches the screen to plan mode: bottom buttons, back key handling,
     * no recommendations and no share icon.
     */
    private val courseFromType: Int by lazy {
        intent?.getIntExtra("rope_record_course_from_type", 0) ?: 0
    }

    /**
     * Null when the extra is missing or is not a CourseRecordBean, because of the safe cast.
     */
    private val courseRecordBean: CourseRecordBean? by lazy {
        intent?.getSerializableExtra("rope_record_course_record_bean") as? CourseRecordBean
    }

    /**
     * Single span instance that shrinks the label part of each two-line value to 0.375 of the text
     * size; setLabelText applies it to every label.
     */
    private val ropeInfoSizeSpan: RelativeSizeSpan by lazy {
        RelativeSizeSpan(0.375f)
    }

    /**
     * Grey color span reused for label text in setLabelText and for the target parts in
     * bindTargetInfo.
     */
    private val ropeInfoColorSpan: ForegroundColorSpan by lazy {
        ForegroundColorSpan(ContextCompat.getColor(this, R.color.menstrual_desc_color_50))
    }

    /**
     * Zone colors in the same order as the five PieEntry items built in
     * showRecordHeartRateLineStatistics (warm-up, fat burn, aerobic, anaerobic, limit). Reordering
     * one list without the other gives slices the wrong colors.
     */
    private val rangeColors: ArrayList<Int> by lazy {
        arrayListOf(
            ContextCompat.getColor(this, R.color.dralerex_record_warm),
            ContextCompat.getColor(this, R.color.dralerex_record_burn),
            ContextCompat.getColor(this, R.color.dralerex_record_aerobic),
            ContextCompat.getColor(this, R.color.dralerex_record_anaerobic),
            ContextCompat.getColor(this, R.color.dralerex_record_limit)
        )
    }

    /**
     * One placeholder slice of weight 1, drawn with defaultRangeColors when no zone entry passes
     * the data check in setHeartRatePie.
     */
    private val defaultRangeList: ArrayList<PieEntry> by lazy {
        arrayListOf(PieEntry(1f, ""))
    }

    private val defaultRangeColors: ArrayList<Int> by lazy {
        arrayListOf(ContextCompat.getColor(this, R.color.gray_F3F3F7))
    }

    /**
     * Shown in place of a null or blank number by setLabelText.
     */
    private val defaultValue: String by lazy {
        "--"
    }

    /**
     * One adapter instance serves both initRecyclerView and initCombinationChart, so the data set
     * in initCombinationChart lands in the adapter attached at setup.
     */
    private val groupChartAdapter: RopeV2GroupChartAdapter by lazy {
        RopeV2GroupChartAdapter()
    }


    /**
     * Last record passed to showRecordDetailInfo. It starts as an empty bean, so a share tap
     * before data arrives still has an object to send.
     */
    private var recordDetailDownloadBean = RopeV2RecordDetailDownloadBean() // 用于跳转分享页

    /**
     * The three share events are single instances. They are filled as heart-rate data arrives and
     * posted sticky by the share click, so the share screen can pick them up after it starts.
     */
    private val shareLineChartEvent     :RopeV2Event.RopeV2LineChartEvent by lazy {
        RopeV2Event.RopeV2LineChartEvent()
    }

    private val sharePieChartEvent      : RopeV2Event.RopeV2PieChartEvent by lazy {
        RopeV2Event.RopeV2PieChartEvent()
    }

    private val shareStaticsEvent       : RopeV2Event.RopeV2StaticsEvent by lazy {
        RopeV2Event.RopeV2StaticsEvent()
    }

    /**
     * Supplies the activity itself as the Context the contract asks for; the heart-rate help click
     * also uses it to start its screen.
     */
    override val context: Context = this

    /**
     * Returns the rope id passed in the intent, or an empty string when none was given.
     */
    override fun getRecordRopeId(): String = ropeId

    /**
     * Lets the presenter read the course entry type, for example 1007 for plan records.
     */
    override fun getRopeCourseFromType(): Int = courseFromType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(this, false)
        // Order matters here. initView sets hasNextCourse and the click handlers, and the
        // following init calls prepare scrolling, charts, the list and placeholder labels.
        // initData runs last so every presenter callback finds its views configured.
        initView()
        initScrollListener()
        initSkipViews()
        initRecyclerView()
        initChartMarker()
        initHeartRatePieChart()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded by isRegistered so it mirrors the guarded register in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // The training state arrives in a callback. CourseTrainHelper is released only when the
        // rope reports no training in progress, so stopping this screen during an active session
        // leaves the helper in place.
        RopeV2OrderApi.queryTrainState { isTraining ->
            if (!isTraining) {
                CourseTrainHelper.release()
            }
        }
    }

    /**
     * The presenter receives this view; initData, bindRecordDetail and the upload path call it
     * through mPresenter.
     */
    override fun createPresenter(): RopeV2RecordPresenter = RopeV2RecordPresenter(this)

    override fun showLoading() {
        ActivityStack.getInstance().runOnUiThread {
            showLoadDialog(false)
        }
    }

    override fun dismissLoading() {
        ActivityStack.getInstance().runOnUiThread {
            hideLoadDialog()
        }
    }

    /**
     * Builds a HeartChartMarkerView from the marker layout and attaches it to the heart-rate line
     * chart; setChartView links the marker back to that chart.
     */
    private fun initChartMarker() {
        val heartChart = binding.heartRateLineChart
        val markerView = HeartChartMarkerView(this, R.layout.dralerex_record_chart_marker_view)
        markerView.setChartView(heartChart)
        heartChart.setMarkersView(markerView)
    }

    override fun showRecordDetailInfo(bean: RopeV2RecordDetailDownloadBean) {
        ActivityStack.getInstance().runOnUiThread {
            // showFinishState runs first because it sets ropeName, which the share click reads.
            // The bean is stored last, so the share screen receives the same record that was just
            // bound.
            showFinishState(bean)
            bindUserInfo()
            bindRecordDetail(bean)
            recordDetailDownloadBean = bean
        }
    }

    override fun showRecordHeartRateLineStatistics(statisticsBean: RopeV2HeartRatesStatisticsBean) {
        // Long-course records hide the whole heart-rate group and skip every zone and label
        // update, so the statistics and pie share events stay empty for them.
        if (isLongCourse()) {
            binding.groupHeartRateInfo.visibility = View.GONE
            return
        }
        // The group may have been hidden earlier by showNoHeartRateInfo; it is shown again
        // whenever statistics arrive.
        if (binding.groupHeartRateInfo.visibility == View.GONE) {
            binding.groupHeartRateInfo.visibility = View.VISIBLE
        }

        setLabelText(
            binding.tvHighHeartRate,
            statisticsBean.maxHeartRate.toString(),
            getString(R.string.dralerex_record_skip_high_heart_rate)
        )

        setLabelText(
            binding.tvAverageHeartRate,
            statisticsBean.averageHeartRate.toString(),
            getString(R.string.dralerex_record_skip_average_heart_rate)
        )

        setLabelText(
            binding.tvMinHeartRate,
            statisticsBean.minHeartRate.toString(),
            getString(R.string.dralerex_record_skip_low_heart_rate)
        )

        // The five zone entries must stay in the order of rangeColors. Each slice weight is the
        // raw duration field, and the same numbers feed the five duration labels below through
        // formatSportTime.
        val entries = arrayListOf(
            PieEntry(statisticsBean.warmUpDuration, "热身"),
            PieEntry(statisticsBean.breaseBurnTime, "燃脂"),
            PieEntry(statisticsBean.aerobicTime, "有氧"),
            PieEntry(statisticsBean.anaerobicTime, "无氧"),
            PieEntry(statisticsBean.limitTime, "极限")
        )

        binding.tvRopeWarmDuration.text = SportStatisticsUtil.formatSportTime(statisticsBean.warmUpDuration)
        binding.tvRopeBurnDuration.text = SportStatisticsUtil.formatSportTime(statisticsBean.breaseBurnTime)
        binding.tvRopeAerobicDuration.text = SportStatisticsUtil.formatSportTime(statisticsBean.aerobicTime)
        binding.tvRopeAnaerobicDuration.text = SportStatisticsUtil.formatSportTime(statisticsBean.anaerobicTime)
        binding.tvRopeLimitDuration.text = SportStatisticsUtil.formatSportTime(statisticsBean.limitTime)

        // setHeartRatePie repeats the long-course check and falls back to a grey single-slice ring
        // when no entry passes its data check.
        setHeartRatePie(entries)

        // Keeps the statistics for the share screen; they are only posted when the share button is
        // tapped.
        getShareStaticsEvent().setStatistics(statisticsBean)
    }

    override fun showRecordHeartRateLineChart(heartRateList: List<RopeV2HeartRatesInfo>) {
        if (binding.groupHeartRateInfo.visibility == View.GONE) {
            binding.groupHeartRateInfo.visibility = View.VISIBLE
        }
        // This method has no long-course check of its own; showRecordHeartRateInfo performs that
        // check before calling it.
        binding.heartRateLineChart.setData(heartRateList)

        // The same list is kept for the share screen's line chart.
        getShareLineChartEvent().setHeartRates(heartRateList)

    }

    override fun showRecordHeartRateInfo(heartRatesDetailBean: RopeV2HeartRatesDetailBean?) {
        if (isLongCourse()) {
            binding.groupHeartRateInfo.visibility = View.GONE
            return
        }
        if (heartRatesDetailBean != null) {
            // An empty heartRates list shows the no-data layout, and so does a null bean. A
            // present bean without heartRateStat still draws the line chart, only without zone
            // statistics.
            if (heartRatesDetailBean.heartRates?.size == 0) {
                showNoHeartRateInfo()
                return
            }
            heartRatesDetailBean.heartRateStat?.let { showRecordHeartRateLineStatistics(it) }
            showRecordHeartRateLineChart(heartRatesDetailBean.heartRates)
        } else {
            showNoHeartRateInfo()
        }
    }

    override fun showNoHeartRateInfo() {
        if (isLongCourse()) {
            binding.groupHeartRateInfo.visibility = View.GONE
            return
        }
        // Both branches hide the heart-rate group. Only non-long-course records also reveal the
        // no-heart-rate layout, so long courses show neither.
        binding.groupHeartRateInfo.visibility = View.GONE
        binding.noHeartRateLayout.visibility = View.VISIBLE
    }

    override fun showRecordRecommendCourse(recommendCourseList: List<CourseBean>?) {
        // Plan records (1007) and null or empty lists leave the recommendation section hidden.
        if (courseFromType == 1007) return
        if (recommendCourseList.isNullOrEmpty()) return

        binding.groupRopeRecommendCourse.visibility = View.VISIBLE
        // Clearing first lets a repeated call replace the list instead of appending duplicates.
        binding.llCourseList.removeAllViews()
        recommendCourseList.forEach { course ->
            LayoutInflater.from(this).inflate(
                R.layout.course_detail_course_item,
                binding.llCourseList, false
            ).apply {
                val courseCover = findViewById<ImageDraweeView>(R.id.iv_cover)
                val courseName = findViewById<TextView>(R.id.tv_course_name)
                val courseInfo = findViewById<TextView>(R.id.tv_course_info)
                courseCover.setImageUrl(course.imgUrl)
                courseName.text = course.name
                courseInfo.text = CourseUtils.getCourseInfo(
                    this@RopeV2RecordActivity,
                    course.duration,
                    course.level,
                    course.burn
                )
                // Tapping a course opens its detail page and closes this result screen.
                setOnClickListener {
                    CourseDetailActivity.goActivity(this@RopeV2RecordActivity, course.courseNo)
                    finish()
                }
            }.also {
                binding.llCourseList.addView(it)
            }
        }

    }

    override fun uploadRecord(status: Boolean) {
        // Shows a fixed success or failure toast for the upload result the presenter reports.
        showToast(if (status) "上传成功" else "上传失败")
    }

    override fun showTrainUI(everyDayBean: CourseEveryDayBean?) {
        // A null day bean only reveals the complete button; the next and all-complete views keep
        // their current visibility.
        if (everyDayBean == null) {
            binding.tvTrainCourseComplete.visibility = View.VISIBLE
            return
        }

        // The next-course button needs both a queued next course and a course record from the
        // intent. Otherwise the complete button and the all-complete message are shown, worded for
        // today or for another day according to isToday.
        if (CydeTorManager.getInstance().getNextCourse() != null && getCourseRecordBean() != null) {
            binding.tvTrainCourseNext.visibility = View.VISIBLE
            binding.tvTrainCourseComplete.visibility = View.GONE
            binding.tvTrainCourseAllComplete.visibility = View.GONE
        } else {
            binding.tvTrainCourseComplete.visibility = View.VISIBLE
            binding.tvTrainCourseAllComplete.visibility = View.VISIBLE
            if (everyDayBean.isToday) {
                binding.tvTrainCourseAllComplete.text =
                    getString(R.string.train_course_today_complete_course)
            } else {
                binding.tvTrainCourseAllComplete.text =
                    getString(R.string.train_course_day_complete_course)
            }
        }
    }

    override fun onBackPressed() {
        // In plan mode back never reaches super. It starts the next queued course and finishes, or
        // runs finishTrainCourse when no course remains.
        if (courseFromType == 1007) {
            if (CydeTorManager.getInstance().getNextCourse() != null) {
                CydeTorManager.getInstance().startNextCourse()
                finish()
            } else {
                finishTrainCourse()
            }
            return
        }
        super.onBackPressed()
    }

    private fun initHeartRatePieChart() {
        // Static pie setup: a white hole of radius 60 holds the center text, and entry labels,
        // rotation and tap highlights are off. The same string also serves as the no-data message
        // until setHeartRatePie supplies data.
        binding.heartRatePieChart.apply {
            setUsePercentValues(false)
            highlightValues(null)
            description.isEnabled = false
            setDrawCenterText(true)
            setNoDataText(getString(R.string.dralerex_record_heart_range_center_text))
            setNoDataTextColor(ContextCompat.getColor(this@RopeV2RecordActivity, R.color.menstrual_desc_color_50))
            centerText = getString(R.string.dralerex_record_heart_range_center_text)
            setCenterTextSize(14f)
            setCenterTextColor(ContextCompat.getColor(this@RopeV2RecordActivity, R.color.menstrual_desc_color_50))
            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            holeRadius = 60f
            transparentCircleRadius = 0f
            setDrawEntryLabels(false)
            isRotationEnabled = false
            isHighlightPerTapEnabled = false
            legend.g(false)
        }
    }

    private fun setHeartRatePie(list: List<PieEntry>) {
        if (isLongCourse()) {
            binding.groupHeartRateInfo.visibility = View.GONE
            return
        }
        // hasData is true when at least one entry passes the > 0f check. Otherwise the one-slice
        // placeholder and its single grey color are used, so a grey ring is drawn instead of the
        // no-data text.
        val hasData = list.any { it.m() > 0f } // 是否有数据

        val dataList      = if (hasData) list else getDefaultRangeList()
        val dataColorList = if (hasData) getRangeColors() else getRangeDefaultColors()

        // The chart's center-text string is also used as the data-set label.
        val dataSet = PieDataSet(dataList, getString(R.string.dralerex_record_heart_range_center_text)).apply {
            A(false)
            W(false)
            U1(3f)
            y1(dataColorList)
        }

        val pieData = PieData(dataSet)

        binding.heartRatePieChart.apply {
            data = pieData
            invalidate()
        }

        // The exact PieData on screen, placeholder included, is stored for the share screen.
        getSharePieChartEvent().setPieData(pieData)

    }

    private fun initRecyclerView() {
        // Nested scrolling is disabled on the list, and a vertical LinearLayoutManager lays out
        // one row per group.
        binding.rvCombinationChart.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@RopeV2RecordActivity)
            setHasFixedSize(true)
            adapter = getCombinationAdapter()
        }
        // The header text is built in two runs, a bold size-16 title and a size-12 unit suffix,
        // and then handed to the shared adapter.
        val header = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.theme_text_color))
            appendText("每组频次", textSize = 16f, bold = true)
            appendText("(个/分钟)", textSize = 12f)
        }
        getCombinationAdapter().apply {
            L0()
            v(header)
        }
    }

    private fun initSkipViews() {
        // Placeholder values stay until bindRecordDetail and the heart-rate callbacks replace
        // them; the labels use the same strings as the real values.
        setLabelText(
            binding.tvSkipNum,
            "0",
            getString(R.string.dralerex_record_skip_num)
        )
        setLabelText(
            binding.tvSkipTime,
            "00:00",
            getString(R.string.dralerex_record_skip_time)
        )
        setLabelText(
            binding.tvSkipConsume,
            "0",
            getString(R.string.dralerex_record_skip_consume)
        )
        setLabelText(
            binding.tvSkipFrequency,
            "0",
            getString(R.string.dralerex_record_skip_frequency)
        )
        setLabelText(
            binding.tvSkipErrorNum,
            "0",
            getString(R.string.dralerex_record_skip_error_num)
        )
        setLabelText(
            binding.tvSkipKeepNum,
            "0",
            getString(R.string.dralerex_record_skip_keep_num)
        )
        setLabelText(
            binding.tvHighHeartRate,
            "0",
            getString(R.string.dralerex_record_skip_high_heart_rate)
        )
        setLabelText(
            binding.tvAverageHeartRate,
            "0",
            getString(R.string.dralerex_record_skip_average_heart_rate)
        )
        setLabelText(
            binding.tvMinHeartRate,
            "0",
            getString(R.string.dralerex_record_skip_low_heart_rate)
        )
    }

    private fun initData() {
        // Registration comes before any presenter call. The isRegistered guard avoids the EventBus
        // exception thrown when the same subscriber is registered twice.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }

        mPresenter.initData()
        // fromType 1 uploads the local record and reports the course record, but only for a
        // positive start time; with startTime -1 nothing beyond mPresenter.initData is requested.
        // Any other fromType loads an existing record instead.
        if (fromType == 1) { // 开始上传
            if (startTime > 0) {
                Timber.d("ropelog:startTime >0 ,start upload!$startTime")
                mPresenter.uploadLocalRopeRecord(startTime)
                mPresenter.reportCourseRecord(courseRecordBean, courseFromType)
            }
        } else {
            mPresenter.loadRecordData()
        }
    }

    private fun initScrollListener() {
        // 30dp is the scroll distance over which the title bar fades from transparent to white.
        // For example, at density 3 that is 90px, so scrollY 45 gives alpha 0.5 and a half-opaque
        // white bar.
        val maxOffset = DensityUtil2.dpToPx(30f) // 最大偏移距离
        val evaluator = ArgbEvaluator() // 颜色估值器
        binding.scrollView.setOnScrollChangeListener {
                _: Int, scrollY: Int,
                _: Int,
                _: Int,
            ->
            val alpha = when {
                // At the top the bar is transparent, with light icons and white close text. At or
                // past the offset it is opaque white, with dark icons, dark status-bar text and
                // the title line shown.
                scrollY <= 0 -> {
                    StatusBarUtil.setStatusBarDarkFont(this, false)
                    binding.closeButton.setImageResource(R.drawable.common_nav_back_3)
                    binding.ivShare.setImageResource(R.drawable.common_nav_share_3)
                    binding.tvClose.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.titleLine.visibility = View.INVISIBLE
                    0f
                }

                scrollY >= maxOffset -> {
                    StatusBarUtil.setStatusBarDarkFont(this, true)
                    binding.closeButton.setImageResource(R.drawable.common_nav_back_2)
                    binding.ivShare.setImageResource(R.drawable.common_nav_share_2)
                    binding.tvClose.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.theme_text_color
                        )
                    )
                    binding.titleLine.visibility = View.VISIBLE
                    1f
                }

                else -> {
                    // Between the two ends only the status-bar font and the title line are
                    // updated; the icons keep whichever set the last end state applied.
                    StatusBarUtil.setStatusBarDarkFont(this, false)
                    binding.titleLine.visibility = View.INVISIBLE
                    scrollY.toFloat() / maxOffset
                }
            }
            // ArgbEvaluator blends each color channel by alpha, so 0 yields Color.TRANSPARENT and
            // 1 yields Color.WHITE.
            val color = evaluator.evaluate(alpha, Color.TRANSPARENT, Color.WHITE) as Int
            binding.clTitleBar.setBackgroundColor(color)
        }
    }

    private fun isLongCourse(): Boolean {
        // Reads the long-course extra on every call. Only the value 3 counts; the start() default
        // of 0 and a missing extra (-1) do not.
        return intent?.getIntExtra("rope_from_type_long_course", -1) == 3
    }

    private fun setLabelText(view: TextView, numStr: String?, label: String) {
        val spannableStr = SpannableStringBuilder()
        // Builds a two-line value: the number, or '--' when it is null or blank, at full size,
        // then a newline and the label. For example, numStr "120" gives firstSegmentLength 3, so
        // both spans cover index 3 to the end, which is the newline and the label, and leave the
        // number unstyled.
        val firstSegmentLength = if (numStr.isNullOrBlank()) {
            spannableStr.append(defaultValue) // 添加默认值
            defaultValue.length
        } else {
            spannableStr.append(numStr) // 添加数字
            numStr.length
        }
        spannableStr.append("\n").append(label)
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the spans from spreading onto text inserted at their
        // edges.
        spannableStr.setSpan(
            ropeInfoSizeSpan, firstSegmentLength, spannableStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStr.setSpan(
            ropeInfoColorSpan, firstSegmentLength, spannableStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The number typeface from FontUtil applies to the whole text view, label included.
        view.typeface = FontUtil.getNumberTypeface(this)
        view.text = spannableStr
    }

    private fun initView() {
        // hasNextCourse is captured here, before updateTrainCourseButtons reads it below.
        hasNextCourse = CydeTorManager.getInstance().hasNextCourse()
        binding.heartRateHelp.setColorFilter(
            ContextCompat.getColor(this, R.color.theme_text_color)
        )
        // Records opened with fromType 1 show the text close control instead of the icon close
        // button.
        if (fromType == 1) {
            binding.llCloseButton.visibility = View.GONE
            binding.tvClose.visibility = View.VISIBLE
        } else {
            binding.llCloseButton.visibility = View.VISIBLE
            binding.tvClose.visibility = View.GONE
        }
        binding.heartRateHelp.setOnClickListener {
            RopeV2HeartRateDescribeActivity.start(context)
        }
        binding.layoutShare.setOnClickListener {

            // Long courses skip the sticky posts, so for them the share screen gets only the
            // record bean. Sticky posts stay available to a subscriber that registers after the
            // post.
            if (isLongCourse().not()) { // 非长期课程 取历史图表数据与饼图数据
                EventBus.getDefault().postSticky(getSharePieChartEvent())
                EventBus.getDefault().postSticky(getShareLineChartEvent())
                EventBus.getDefault().postSticky(getShareStaticsEvent())
            }

            // ropeName stays null until showFinishState has run, so an early tap sends a null
            // name.
            recordDetailDownloadBean.name = ropeName?.replace("!", "")
            RopeV2ShareActivity.start(
                this,
                recordDetailDownloadBean,
                1
            )

        }

        // updateTrainCourseButtons depends on hasNextCourse being set above, and may call
        // showTrainUI right away.
        updateTrainCourseButtons()
        binding.tvTrainCourseComplete.click {
            finishTrainCourse()
        }
        binding.tvTrainCourseNext.click {
            // The next course starts only when one is queued, but the screen closes either way.
            CydeTorManager.getInstance().getNextCourse()?.let {
                CydeTorManager.getInstance().startNextCourse()
            }
            finish()
        }
    }

    private fun finishTrainCourse() {
        val trainCourseBean = CydeTorManager.getInstance().getCurrentCourseDay()
        val first = CydeTorManager.getInstance().isFirstCourse()

        // hasNextCourse is refreshed here because the queue may have changed since initView.
        hasNextCourse = CydeTorManager.getInstance().hasNextCourse()

        // The finish event carries the current day's start date. It is posted only when a next
        // course exists, a current day is set and the current course is the first one; the
        // activity finishes in every case.
        if (hasNextCourse && trainCourseBean != null && first) {
            EventBus.getDefault().post(AppEvents.TrainCourseFinishEvent(trainCourseBean.startDate))
        }
        finish()
    }

    private fun showFinishState(recordInfo: RopeV2RecordDetailDownloadBean) {
        // isFinish starts from the record flag (1 means finished) and is forced false for free,
        // challenge and unknown modes, so only count, time, combination and course modes can show
        // the finished mark.
        var isFinish = recordInfo.isFinish == 1
        var courseDesc: String? = null
        // Only count and countdown modes show the target block, and they hide the user-info line
        // in its place.
        var showTarget = false // 个数与倒计时模式展示目标信息

        when (recordInfo.modeType) {
            RopeV2Enums.TrainMode.COUNT.value -> {
                ropeName = getString(R.string.dralerex_record_finish_count_tip)
                showTarget = true
            }
            RopeV2Enums.TrainMode.TIME.value -> {
                ropeName = getString(R.string.dralerex_record_finish_time_tip)
                showTarget = true
            }
            RopeV2Enums.TrainMode.FREEDOM.value -> {
                ropeName = getString(R.string.dralerex_record_finish_freedom_tip)
                isFinish = false
            }
            RopeV2Enums.TrainMode.COMBINATION.value -> {
                // Combination and course titles insert the record name through the string
                // resource's format argument.
                ropeName = String.format(getString(R.string.dralerex_record_finish_combination_tip), recordInfo.name)
            }
            RopeV2Enums.TrainMode.COURSE.value -> {
                ropeName = String.format(getString(R.string.dralerex_record_finish_course_tip), recordInfo.name)
            }
            RopeV2Enums.TrainMode.CHALLENGE.value -> {
                ropeName = getString(R.string.dralerex_record_finish_challenge_tip)
                // Challenge records show name and level as a subtitle; for example, level 3 makes
                // the text end in 第3关.
                courseDesc = "${recordInfo.name} 第${recordInfo.level}关"
                isFinish = false
            }
            else -> {
                ropeName = null
                isFinish = false
            }
        }

        // INVISIBLE keeps the finish text's space in the layout, while the icon collapses with
        // GONE.
        binding.tvIsFinish.visibility = if (isFinish) View.VISIBLE else View.INVISIBLE
        binding.ivFinish.visibility = if (isFinish) View.VISIBLE else View.GONE
        binding.tvCourseName.text = ropeName
        binding.tvCourseDesc.visibility = if (courseDesc.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvCourseDesc.text = courseDesc
        binding.userInfoLine.visibility = if (showTarget) View.GONE else View.VISIBLE
        binding.layoutRopeTarget.visibility = if (showTarget) View.VISIBLE else View.GONE
    }

    /**
     * The first block runs only for a record opened with fromType 1 and a positive startTime. A
     * plan record with no next course saves course feedback, and a tracking event is sent when the
     * current device reports a name.
     */
    private fun bindRecordDetail(recordInfo: RopeV2RecordDetailDownloadBean) {
        // 上报训练计划完成
        if (fromType == 1 && startTime > 0) {
            if (getCourseFromType() == 1007 && !hasNextCourse) {
                Logger.d("===========运动计划完成 上报")
                mPresenter.saveCourseFeedback(courseRecordBean, recordInfo)
            }

            // 埋点
            val deviceModel = RopeBleManager.getInstance().getCurrentDevice().getDeviceName()
            if (deviceModel != null) {
                // The completion ratio is count divided by target count as a float, for example 80
                // of 100 gives 0.8. The product name is looked up from the device name.
                SensorsTracker.getInstance().trackRalviVoResult(
                    AppDeviceInfoProvider.findProductName(deviceModel),
                    recordInfo.name,
                    recordInfo.targetCount,
                    recordInfo.isFinish == 1,
                    recordInfo.count.toFloat() / recordInfo.targetCount,
                    recordInfo.duration,
                    recordInfo.energy.toInt(),
                    recordInfo.count
                )
            }
        }

        // The record start time is multiplied by 1000 before it becomes a Date, so the bean holds
        // it in seconds.
        binding.tvCompleteTime.text = formatTime(recordInfo.startTime * 1000L)

        // Course-mode records show the course completion count and hide the extra skip metrics,
        // and all other modes do the reverse. The count text is set in both cases.
        if (recordInfo.modeType == RopeV2Enums.TrainMode.COURSE.value) {
            binding.tvCourseCompleteCount.visibility = View.VISIBLE
            binding.groupRopeSkipExtra.visibility = View.GONE
        } else {
            binding.tvCourseCompleteCount.visibility = View.GONE
            binding.groupRopeSkipExtra.visibility = View.VISIBLE
        }
        binding.tvCourseCompleteCount.text = resources.getString(R.string.course_complete_num, recordInfo.courseTrainsCount)

        // The target block, the combination chart and the x-axis duration all depend on the
        // record, so they are bound here rather than at setup.
        bindTargetInfo(recordInfo)

        initCombinationChart(recordInfo)

        // Duration is converted from seconds to milliseconds for TimeFormatUtil. The same
        // formatted total labels the line chart's x axis and the skip-time value.
        binding.heartRateLineChart.setXData(TimeFormatUtil.formatDuration(recordInfo.duration * 1000L))

        setLabelText(
            binding.tvSkipNum,
            recordInfo.count.toString(),
            getString(R.string.dralerex_record_skip_num)
        )
        setLabelText(
            binding.tvSkipTime,
            TimeFormatUtil.formatDuration(recordInfo.duration * 1000L),
            getString(R.string.dralerex_record_skip_time)
        )
        // Energy is rounded through NumberUtils before display.
        setLabelText(
            binding.tvSkipConsume,
            NumberUtils.round(recordInfo.energy).toString(),
            getString(R.string.dralerex_record_skip_consume)
        )

        // 如果做的是组合训练则取平均频次
        if (recordInfo.modeType == RopeV2Enums.TrainMode.COMBINATION.value) {
            // Combination training shows the average frequency across groups; every other mode
            // uses the single frequency field.
            setLabelText(
                binding.tvSkipFrequency,
                "${recordInfo.avgFrequency}",
                getString(R.string.dralerex_record_skip_frequency)
            )
        } else {
            setLabelText(
                binding.tvSkipFrequency,
                "${recordInfo.frequency}",
                getString(R.string.dralerex_record_skip_frequency)
            )
        }
        setLabelText(
            binding.tvSkipErrorNum,
            recordInfo.tripRopeCount.toString(),
            getString(R.string.dralerex_record_skip_error_num)
        )
        setLabelText(
            binding.tvSkipKeepNum,
            recordInfo.maxContinueCount.toString(),
            getString(R.string.dralerex_record_skip_keep_num)
        )
    }

    private fun bindTargetInfo(recordInfo: RopeV2RecordDetailDownloadBean) {
        // Builds two texts: the real and target labels, with the target label greyed, and the
        // value pair ' (real/target)', with the '/target' part greyed.
        val realSpannableStr   = SpannableStringBuilder()
        val realSpannableVStr  = SpannableStringBuilder()
        val realStr            = getString(R.string.dralerex_record_real_skip)
        val targetStr          = getString(R.string.dralerex_record_target_skip)

        var realValueStr       = ""
        var targetValueStr     = ""

        var isTargetFinish     = false  // 训练目标是否完成

        var bottomTips         = ""

        when (recordInfo.modeType) {
            RopeV2Enums.TrainMode.COUNT.value -> { // 个数
                // Count mode compares jump counts. The detail tip with duration and average
                // frequency shows only when the count differs from the target.
                realValueStr       = " (${recordInfo.count}"
                targetValueStr     = "/${recordInfo.targetCount})"
                isTargetFinish = recordInfo.count == recordInfo.targetCount

                bottomTips = "完成目标时用时${TimeFormatUtil.formatDuration(recordInfo.duration * 1000L)}，" + "平均频率${recordInfo.frequency}次/分钟"
            }
            RopeV2Enums.TrainMode.TIME.value -> { // 倒计时
                realValueStr       = " (${TimeFormatUtil.formatDuration(recordInfo.duration * 1000L)}"
                targetValueStr     = "/${TimeFormatUtil.formatDuration(recordInfo.targetDuration * 1000L)})"
                // Countdown mode formats both durations from seconds and treats the target as met
                // only when they are equal.
                isTargetFinish = recordInfo.duration == recordInfo.targetDuration

                bottomTips = "完成目标时跳绳${recordInfo.count}，" + "平均频率${recordInfo.frequency}次/分钟"
            }
            else -> {
                // Other modes show ' (0/0)' and mark the target as met, so the detail tip stays
                // hidden.
                realValueStr       = " (0"
                targetValueStr     = "/0)"
                isTargetFinish = true
            }
        }

        realSpannableVStr.append(realValueStr).append(targetValueStr)
        realSpannableStr.append(realStr) // 拼接文本字符串
        realSpannableStr.append(targetStr)

        // The span runs from the end of realStr to the end of the builder, which covers the whole
        // target label.
        realSpannableStr.setSpan(
            getRopeInfoColorSpan(),
            realStr.length, realSpannableStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The span stops one character before the end, so the closing parenthesis is not greyed.
        // For example, count 80 and target 100: ' (80' is 4 characters and ' (80/100)' is 9, so
        // the span covers indexes 4 to 8, which is '/100'.
        realSpannableVStr.setSpan(
            getRopeInfoColorSpan(),
            realValueStr.length, realSpannableVStr.length-1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvRopeTargetInfo.text = realSpannableStr

        binding.tvRopeTargetValueInfo.text = realSpannableVStr

        // The bottom tip shows only when the target was not met.
        binding.tvRopeTargetDetailInfo.visibility = if (isTargetFinish) View.GONE else View.VISIBLE
        binding.tvRopeTargetDetailInfo.text = bottomTips

    }

    private fun bindUserInfo() {
        val userInfo = UserManager.getInstance().getCurrentUser()
        binding.tvUserName.text = userInfo.realName
        // An empty avatar URL is passed on as an empty string. Sex 1 picks the male background for
        // both placeholder and error images, and every other value picks the female one.
        val url: String = if (StringUtils.isEmpty(userInfo.avatarUrl)) {
            ""
        } else userInfo.avatarUrl
        if (userInfo.sex.toShort() == 1.toShort()) {
            AppImageManager.getInstance().loadImage(
                url,
                binding.ivUserCover,
                R.drawable.setting_male_bg,
                R.drawable.setting_male_bg
            )
        } else {
            AppImageManager.getInstance().loadImage(
                url,
                binding.ivUserCover,
                R.drawable.setting_female_bg,
                R.drawable.setting_female_bg
            )
        }
    }

    /**
     * These private accessors return the lazy fields, creating each one on first call.
     */
    private fun getRopeInfoColorSpan() = ropeInfoColorSpan

    private fun getRangeColors() = rangeColors

    private fun getDefaultRangeList() = defaultRangeList

    private fun getRangeDefaultColors() = defaultRangeColors

    private fun getCombinationAdapter() = groupChartAdapter

    private fun getCourseFromType() = courseFromType

    private fun getCourseRecordBean() = courseRecordBean

    // 获取分享事件
    private fun getShareLineChartEvent() = shareLineChartEvent

    private fun getSharePieChartEvent() = sharePieChartEvent

    private fun getShareStaticsEvent() = shareStaticsEvent

    private fun initCombinationChart(recordInfo: RopeV2RecordDetailDownloadBean) {
        // 仅组合训练才构建adapter
        if (recordInfo.groupTrains == null) return
        // A null groupTrains returns before any visibility change, so the list keeps its layout
        // visibility. Non-combination modes hide the list.
        if (recordInfo.modeType == RopeV2Enums.TrainMode.COMBINATION.value) {
            binding.rvCombinationChart.visibility = if (recordInfo.groupTrains.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // groupCount is the highest groupSerialNo, and one group is rebuilt for every number
            // from 1 to it. For example, serials 1,1,2,3,3 give three groups with 2, 1 and 2 bars,
            // and a number with no entries gives a group with an empty bar list.
            val groupCount = recordInfo.groupTrains.maxOfOrNull {
                it.groupSerialNo
            } ?: 0

            if (groupCount == 0) return
            try {
                val brief = mutableListOf<RopeV2RecordGroupTotalData>()
                for (i in 1..groupCount) {
                    val groupData = recordInfo.groupTrains.filter { it.groupSerialNo == i }
                    // 动态计算最大频次
                    val maxFrequency = groupData.maxOfOrNull { it.frequency } ?: 100

                    // Every bar in a group carries that group's highest frequency; for example,
                    // frequencies 120 and 150 both get maxFrequency 150. The 100 fallback applies
                    // only to a group with no entries.
                    val subList = mutableListOf<RopeV2RecordGroupItemData>()
                    groupData.forEach {
                        RopeV2RecordGroupItemData().let { subItem ->
                            subItem.frequency = it.frequency
                            subItem.maxFrequency = maxFrequency
                            subList.add(subItem)
                        }
                    }

                    val groupInfo = RopeV2RecordGroupTotalData()
                    groupInfo.groupSerialNo = i
                    groupInfo.childDataList = subList
                    brief.add(groupInfo)

                }
                // With more than five entries, a collapsed list is built from the first five
                // entries, not the first five groups, and shown with a footer whose arrows switch
                // between it and the full list. For example, serials 1,1,2,2,3,3,4 keep 1,1,2,2,3,
                // so the collapsed view shows groups 1 to 3, with group 3 holding one bar.
                if (recordInfo.groupTrains.size > 5) {

                    val basicList = recordInfo.groupTrains.take(5)
                    val list = mutableListOf<RopeV2RecordGroupTotalData>()

                    // This groupCount shadows the outer one and counts only the groups present in
                    // the first five entries.
                    val groupCount = basicList.maxOfOrNull {
                        it.groupSerialNo
                    } ?: 0

                    for (i in 1..groupCount) {
                        val groupData = basicList.filter { it.groupSerialNo == i }
                        val maxFrequency = groupData.maxOfOrNull { it.frequency } ?: 100

                        val subList = mutableListOf<RopeV2RecordGroupItemData>()
                        groupData.forEach {
                            subList.add(
                                RopeV2RecordGroupItemData().apply {
                                    frequency = it.frequency
                                    this.maxFrequency = maxFrequency
                                }
                            )
                        }
                        list.add(
                            RopeV2RecordGroupTotalData().apply {
                                groupSerialNo = i
                                childDataList = subList
                            }
                        )
                    }
                    // The footer is inflated with the RecyclerView as parent for layout params but
                    // not attached to it.
                    val footerView = layoutInflater.inflate(
                        R.layout.footer_ropec2_record_group_brief,
                        binding.rvCombinationChart,
                        false
                    )
                    getCombinationAdapter().K0()
                    getCombinationAdapter().r(footerView)
                    getCombinationAdapter().u1(list)
                    val arrowDown = footerView.findViewById<ImageView>(R.id.brief_arrow_down)
                    val arrowUp = footerView.findViewById<ImageView>(R.id.brief_arrow_up)
                    // The down arrow shows the full group list and swaps to the up arrow; the up
                    // arrow returns to the five-entry list.
                    arrowDown.setOnClickListener {
                        getCombinationAdapter().u1(brief)
                        arrowDown.visibility = View.GONE
                        arrowUp.visibility = View.VISIBLE
                    }
                    arrowUp.setOnClickListener {
                        getCombinationAdapter().u1(list)
                        arrowUp.visibility = View.GONE
                        arrowDown.visibility = View.VISIBLE
                    }
                } else {
                    // Five or fewer entries show every group, with no footer.
                    getCombinationAdapter().u1(brief)
                }
            } catch (e: Exception) {
                // Any exception while grouping is logged, and the adapter keeps whatever data it
                // already had.
                Logger.e(tag, "数据处理异常 ：${e.message}")
            }
        } else {
            binding.rvCombinationChart.visibility = View.GONE
        }
    }

    private fun formatTime(timeMillis: Long): String {
        // Formats epoch milliseconds with the dotted year-month-day hour-minute-second pattern.
        return DateUtils2.format(Date(timeMillis), EnumDateFormatter.DATE_YMDHMS_DOT)
    }

    private fun updateTrainCourseButtons() {
        // Plan records hide the share icon and the next and all-complete views, and show the
        // complete button over the bottom background. If a current course day exists and another
        // course is queued, the manager is reset and showTrainUI sets the final buttons.
        if (getCourseFromType() == 1007) {
            binding.ivShare.visibility = View.GONE
            binding.tvTrainCourseNext.visibility = View.GONE
            binding.tvTrainCourseAllComplete.visibility = View.GONE
            binding.tvTrainCourseComplete.visibility = View.VISIBLE
            binding.bottomBg.visibility = View.VISIBLE

            val trainCourseBean = CydeTorManager.getInstance().getCurrentCourseDay()
            if (trainCourseBean != null && hasNextCourse) {
                Logger.d("========已完成运动计划进入判断下一个")
                CydeTorManager.getInstance().reset()
                showTrainUI(trainCourseBean)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nothing(nothing: Any){

    }
}
