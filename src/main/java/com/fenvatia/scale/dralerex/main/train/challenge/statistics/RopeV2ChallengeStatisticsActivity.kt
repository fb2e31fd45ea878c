/*
 * Shows a month-by-month jump-rope challenge history screen: a calendar plus three totals (rope
 * count, rope days and longest streak). monthCalendar holds the month on screen, and every month
 * change goes through refreshMonth. refreshMonth sets the title and the next button, then draws
 * cached data from integerListMap, fetches it with loadMonthData, or draws zeros when the month
 * comes before firstTime. Responses are cached under the month's unix key and drawn only if that
 * month is still shown. The share button captures shareUseLayout as a scaled bitmap and opens a
 * share dialog with it.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.statistics

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.LayoutActivityChallengeStatsticsBinding
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.PublishTypeEnum
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.dralerex.main.train.challenge.main.ChallengeHttpModel
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.ChallengeStaticsBean
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BaseMvpInterface
import com.fenvatia.scale.ui.base.BaseMvpPresenter
import com.fenvatia.scale.expendfunction.appendText
import com.fenvatia.scale.lib.util.FileUtils
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

import unnamed.ViewToBitmap

/**
 * @Desc 跳绳挑战历史
 */
class RopeV2ChallengeStatisticsActivity : BaseMVPViewBindingActivity<LayoutActivityChallengeStatsticsBinding, BaseMvpInterface<BaseMvpPresenter<*, *>>>() {

    private val model: ChallengeHttpModel by lazy { ChallengeHttpModel() }
    /**
     * Each month request's Disposable is added here in onSubscribe; onDestroy clears them so
     * pending requests are disposed and their callbacks stop once the screen is gone.
     */
    private val monthDisposables = CompositeDisposable()
    /**
     * Seconds, multiplied by 1000 in refreshMonth. It stays 0 until the first successful response,
     * so every month counts as on or after it and the first refresh always loads.
     */
    private var firstTime = 0

    private var customDate = CustomDate()
    /**
     * Changed in place by the previous and next buttons; refreshMonth and the draw methods all
     * read the month from here.
     */
    private var monthCalendar = customDate.toMonthFirstCalendar()

    private val bigTextSize = 36f
    private val smallTextSize = 16f
    private val dayText by lazy { getString(R.string.day) }
    private val hqTypeface: Typeface by lazy {
        FontUtils.getHqTypeface(this)
    }

    /**
     * Below 10000 the digits are shown as they are; from 10000 up the count is divided by 10000
     * and floored to one decimal, e.g. 12345 gives 1.2345 and then "1.2".
     */
    private val numFunCount: (Int) -> String = {
        if (it < 10000) it.toString() else {
            formatCount(it / 10000f)
        }
    }

    /**
     * Unit shown after numFunCount with the same 10000 threshold, so 12345 reads "1.2w" while 9999
     * reads "9999个".
     */
    private val numFunString: (Int) -> String = {
        if (it < 10000) "个" else "w"
    }

    /**
     * Keyed by DateUtils2.toDateUnix of monthCalendar's time, the same key refreshMonth looks up
     * and loadMonthData stores under. Entries are never removed, so each month is fetched at most
     * once per successful response.
     */
    var integerListMap: MutableMap<Int, Pair<List<ChallengeDateBean>, ChallengeStaticsBean>> = HashMap()

    private fun refreshMonth() {
        binding.tvTitle.text = DateUtils2.formatDate(monthCalendar.getTime(), EnumDateFormatter.DATE_YEAR_MONTH)

        // The next button is hidden only while the current real month is shown.
        if (DateUtils2.isSameMonth(
                DateUtils2.toDateUnix(monthCalendar.getTime()),
                DateUtils2.toDateUnix(Date())
            )
        ) {
            binding.btnNext.visibility = View.INVISIBLE
        } else {
            binding.btnNext.visibility = View.VISIBLE
        }

        val instance = Calendar.getInstance()
        instance.setTimeInMillis(firstTime * 1000L)
        val firstTimeDate = toFirstDayDate(instance)
        // Months before the month of the first record are drawn as zeros without any request.
        if (firstTimeDate.toZeoDateUnix() <= toFirstDayDate(monthCalendar).toZeoDateUnix()) {
            val currentMonthStartUnix = DateUtils2.toDateUnix(monthCalendar.getTime()) //当前月第一天的时间日期
            // A cache hit draws at once; a miss fetches, and the response draws if this month is
            // still shown.
            val currentMonthPair = integerListMap[currentMonthStartUnix]
            if (currentMonthPair != null) { //缓存有历史数据 刷新数据
                showStats(currentMonthPair)
            } else {
                loadMonthData(DateUtils2.toDateUnix(monthCalendar.getTime()))
            }
        } else {
            showEmptyStats()
        }
    }

    /**
     * The float goes through its string form into BigDecimal, so the digits formatted are the
     * printed ones. FLOOR truncates instead of rounding, e.g. 9.99 gives "9.9", and "#.#" drops a
     * trailing zero, so 2.0 gives "2".
     */
    private fun formatCount(value: Float): String {
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(value.toString().toBigDecimal())
    }

    //创建缩放矩阵
    private fun createScaleMatrix(): Matrix {
        val matrix = Matrix()
        // The captured bitmap is shrunk to 60% in both width and height.
        val scaleWidth = 0.6f
        val scaleHeight = scaleWidth

        matrix.postScale(scaleWidth, scaleHeight);
        return matrix
    }


    //获取日历数据 完整每天数据 比如这个月有31天的数据
    private fun buildMonthDays(): List<ChallengeDateBean> {
        val result = mutableListOf<ChallengeDateBean>()
        val currentYear = monthCalendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so 1 is added for DateUtils2 and CustomDate, which take
        // months 1 to 12.
        val currentMonth = monthCalendar[Calendar.MONTH] + 1
        // E.g. February 2024 gives 29, so 29 beans are built.
        val currentMonthDayMax = DateUtils2.getLastDayOfMonth(currentYear, currentMonth).get(Calendar.DAY_OF_MONTH)
        for (i in 1..currentMonthDayMax) {
            result.add(ChallengeDateBean().apply {
                // Only the date is set; the other fields keep their defaults, which is what makes
                // the calendar show days with no data.
                dateNum = CustomDate(currentYear, currentMonth, i).toZeoDateUnix()
            })
        }
        return result
    }

    /**
     * time is both the request parameter and the cache key in integerListMap.
     */
    private fun loadMonthData(time: Int) {
        model.getChallengeMonthData(time)
            .subscribe(object : Observer<HttpResponse<RopeV2ChallengeMainDataBean>> {
                override fun onSubscribe(d: Disposable) {
                    monthDisposables.add(d)
                }

                override fun onNext(response: HttpResponse<RopeV2ChallengeMainDataBean>) {
                    // Failed responses leave the cache and the screen untouched. An error shows
                    // zeros if the month is still shown.
                    if (response.checkIsAskSuccess(false)) {
                        // Each successful response overwrites firstTime; a null value becomes 0.
                        firstTime = response.getData().firstTime ?: 0
                        val result = response.data.rows.toMutableList()
                        val pair = Pair(result, response.data.statistic)
                        integerListMap[time] = pair
                        // The user may have moved to another month while the request was running;
                        // drawing then would put this month's data under another month's title.
                        if (time == DateUtils2.toDateUnix(monthCalendar.getTime())) {
                            showStats(pair)
                        }
                    }
                }

                // Errors are not cached, so returning to the month sends the request again.
                override fun onError(e: Throwable) {
                    if (time == DateUtils2.toDateUnix(monthCalendar.getTime())) {
                        showEmptyStats()
                    }
                }

                override fun onComplete() {
                }
            })
    }

    private fun initData() {
        refreshMonth()
        binding.btnLast.setOnClickListener {
            // Calendar.add rolls the year over, e.g. January minus one month becomes December of
            // the previous year.
            monthCalendar.add(Calendar.MONTH, -1)
            refreshMonth()
        }
        binding.btnNext.setOnClickListener {
            monthCalendar.add(Calendar.MONTH, 1)
            refreshMonth()
        }
    }

    /**
     * The screen runs without a presenter.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    override fun onDestroy() {
        monthDisposables.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkMode(this, true)
        initView()
        initData()
    }

    private fun initView() {
        val wrapTitleView = binding.titleLayout
        wrapTitleView.setRightShowMode(4)
        wrapTitleView.getRightImgMore().background = null
        wrapTitleView.getRightImgMore().setImageResource(com.fenvatia.scale.R.drawable.common_nav_share_2)
        val layoutParams = wrapTitleView.getRightImgMore().layoutParams as LinearLayout.LayoutParams
        // 22dp and 10dp are converted to pixels for the share icon's size and right margin.
        layoutParams.width = DensityUtil2.dpToPx(22f)
        layoutParams.height = DensityUtil2.dpToPx(22f)
        layoutParams.rightMargin = DensityUtil2.dpToPx(10f)
        wrapTitleView.getRightImgMore().layoutParams = layoutParams
        wrapTitleView.getRightImgMore().setOnClickListener {
            ViewToBitmap().createBitmap(binding.shareUseLayout, createScaleMatrix())
                .subscribe(object : ContextSubscriber<Bitmap>(this) {
                    override fun onStartSubscribe() {
                        super.onStartSubscribe()
                        showLoadDialog(false)
                        // The background is set when capture starts and removed in onNext and
                        // onError, so it is present only while the bitmap is taken.
                        binding.shareUseLayout.background = ContextCompat.getDrawable(wrapTitleView.context,
                            R.drawable.rope_v2_challenge_statistics_bg)
                    }

                    override fun onNext(bitmap: Bitmap) {
                        super.onNext(bitmap)

                        hideLoadDialog()
                        binding.shareUseLayout.background = null
                        // Passed as the last argument of the share config builder below.
                        var financeBean = YMShareKeyboardConfig(true, true)

                        val bean = ShareModuleBean(36,
                                "跳绳挑战历史", "跳绳挑战历史")
                        val config = YMShareConfig.Builder(
                                this@RopeV2ChallengeStatisticsActivity,
                                2,
                                bean,
                                ShareCategoryEnum.SCROLL,
                                PublishTypeEnum.ROPE,
                                financeBean)
                                .withImagePath(FileUtils.getCacheFilePath(this@RopeV2ChallengeStatisticsActivity, "RopeV2ChallengeStatisticsPic.png"))
                                .withShareBitmap(bitmap)
                                .withShareHQCommunityRamMode(14)
                                .build()
                        // The captured bitmap and a cache file path for the image are handed to
                        // the dialog through config.
                        ShareDialog(this@RopeV2ChallengeStatisticsActivity, supportFragmentManager, config)
                            .show()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure the background is removed and the loading dialog closed, as
                        // on success, and the title bar is made visible.
                        binding.shareUseLayout.background = null
                        hideLoadDialog()
                        binding.titleLayout.visibility = View.VISIBLE
                    }
                })


        }
    }

    //根据查询的历史数据 显示日历和数据
    private fun showStats(pair: Pair<List<ChallengeDateBean>, ChallengeStaticsBean?>) {
        // The three fields are emptied first because the appendText calls below build each text
        // piece by piece.
        binding.tvRopeCount.text = ""
        binding.tvRopePunch.text = ""
        binding.tvRopeContinue.text = ""

        // setMonthData is posted to the calendar view's message queue instead of being called
        // directly.
        binding.calendarView.post {
            // The month is passed as day 1 of monthCalendar's month, with the month made 1-based.
            binding.calendarView.setMonthData(CustomDate(monthCalendar[Calendar.YEAR],
                monthCalendar[Calendar.MONTH] + 1, 1), pair.first)
        }

        // With no statistic the calendar is still drawn but the three fields stay empty instead of
        // showing zeros.
        val staticBean = pair.second ?: return
        binding.tvRopeCount
            .appendText(numFunCount(staticBean.totalCount), bigSize = bigTextSize, typeface = hqTypeface)
            .appendText(numFunString(staticBean.totalCount), bigSize = smallTextSize, typeface = Typeface.DEFAULT, bold = true)

        binding.tvRopePunch.appendText(staticBean.ropeDays.toString(), bigSize = bigTextSize, typeface = hqTypeface)
            .appendText(dayText, bigSize = smallTextSize, typeface = Typeface.DEFAULT)

        binding.tvRopeContinue.appendText(staticBean.maxContinue.toString(), bigSize = bigTextSize, typeface = hqTypeface)
            .appendText(dayText, bigSize = smallTextSize, typeface = Typeface.DEFAULT)
    }

    //显示外部空数据的历史
    private fun showEmptyStats() {
        binding.tvRopeCount.text = ""
        binding.tvRopePunch.text = ""
        binding.tvRopeContinue.text = ""

        binding.calendarView.post {
            // The month's days come from buildMonthDays, each with only its date, so no day shows
            // activity.
            binding.calendarView.setMonthData(toFirstDayDate(monthCalendar), buildMonthDays())
        }

        // Same layout as showStats with fixed zeros; the unit text uses a null typeface instead of
        // Typeface.DEFAULT.
        binding.tvRopeCount.appendText(numFunCount(0), bigSize = bigTextSize, typeface = hqTypeface).appendText(numFunString(0), bigSize = smallTextSize, typeface = null)
        binding.tvRopePunch.appendText("0", bigSize = bigTextSize, typeface = hqTypeface).appendText(dayText, bigSize = smallTextSize, typeface = null)
        binding.tvRopeContinue.appendText("0", bigSize = bigTextSize, typeface = hqTypeface).appendText(dayText, bigSize = smallTextSize, typeface = null)
    }

    /**
     * E.g. a Calendar in March (MONTH 2) gives CustomDate(year, 3, 1). refreshMonth uses it to
     * compare months and showEmptyStats uses it for the calendar.
     */
    private fun toFirstDayDate(calendar: Calendar): CustomDate {
        return CustomDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, 1)
    }

    companion object {
        /**
         * Opens the screen with a plain Intent; it takes no extras, so each visit starts from
         * customDate's month with an empty cache.
         */
        fun start(context: Context) {
            val starter = Intent(context, RopeV2ChallengeStatisticsActivity::class.java)
            context.startActivity(starter)
        }
    }
}
