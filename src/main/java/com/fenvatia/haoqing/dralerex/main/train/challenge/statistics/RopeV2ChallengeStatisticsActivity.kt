/*
 * Shows one month of rope challenge results as a calendar plus three totals (count, days skipped,
 * longest streak), and lets the user step between months and share a snapshot. `calendar` holds
 * the displayed month, and `refreshMonth` is the single entry point after every month change. It
 * shows cached data from `integerListMap`, or fetches through `loadStatistics`, or renders zeros
 * for months before `firstTime`. The share button captures `shareUseLayout` into a scaled bitmap
 * that `ShareBitmapObserver` passes to `ShareLauncher`.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.statistics

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.share4.ViewBitmapCapture
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.dralerex.R
import com.fenvatia.haoqing.dralerex.databinding.LayoutActivityChallengeStatsticsBinding
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeStaticsBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.view.CustomTitleView
import com.fenvatia.utils.common.EnumDateFormatter
import app.date.DateUtils2
import app.util2.ShareImageUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import observer.HttpObserver
import app.dralerex.challenge.ChallengeRepository
import app.share2.ShareLauncher
import app.ui.appendStyledText
import app.util7.FontCache
import app.util7.StatusBarUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

@Route(path = "/ropemodule2/activity/challengestatistics")
class RopeV2ChallengeStatisticsActivity : BaseMVPViewBindingActivity<BasePresenter2, LayoutActivityChallengeStatsticsBinding>() {
    private var today = CustomDate()
    private val apiService by lazy { ChallengeRepository() }
    private val monthDisposables = CompositeDisposable()

    /**
     * The month currently displayed; the buttons mutate it in place, and
     * `DateUtils2.startOfDaySeconds(calendar.time)` is the cache and request key.
     */
    private var calendar: Calendar = today.toMonthFirstCalendar()

    /**
     * Epoch seconds, since `refreshMonth` multiplies it by 1000L. While it stays 0 it points at
     * 1970, so every month passes the "not before first record" check until a response sets it.
     */
    private var firstTime = 0
    /**
     * Month key to the day rows and optional statistic from a successful load. Entries are never
     * evicted, so revisiting a month shows the first result without refetching.
     */
    var integerListMap: MutableMap<Int, Pair<List<ChallengeDateBean>, ChallengeStaticsBean?>> = HashMap()

    private val textLargeSize = 36f
    private val textSmallSize = 16f
    private val dayLabel by lazy { getString(com.fenvatia.haoqing.base.view.R.string.day) }
    private val typeface by lazy { FontCache.getRegularTypeface(this) }
    /**
     * Counts under 10000 print as is. At 10000 and above they switch to ten-thousands, e.g. 12345
     * becomes 1.2345 and then "1.2", and `unitFormatter` pairs that with "w".
     */
    private val countFormatter = { value: Int -> if (value < 10000) value.toString() else formatShortNumber(value / 10000f) }
    private val unitFormatter = { value: Int -> if (value < 10000) "个" else "w" }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RopeV2ChallengeStatisticsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
        initData()
    }

    private fun initView() {
        binding.titleLayout.apply {
            setRightShowMode(4)
            rightImgMore.background = null//移除原有背景
            rightImgMore.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_share_2)
            rightImgMore.setOnClickListener {
                // Capturing with the 60% matrix yields a smaller bitmap. Loading, background and
                // share-sheet handling live in `ShareBitmapObserver`.
                ViewBitmapCapture().captureBitmap(binding.shareUseLayout, createShareMatrix()).subscribe(
                        ShareBitmapObserver(this@RopeV2ChallengeStatisticsActivity, this)
                )
            }
        }
    }

    private fun initData() {
        refreshMonth()
        binding.btnLast.setOnClickListener {
            // The month is changed before `refreshMonth` runs. A request still in flight for the
            // old month will cache its result but not render, because its key no longer matches.
            calendar.add(Calendar.MONTH, -1)
            refreshMonth()
        }
        binding.btnNext.setOnClickListener {
            calendar.add(Calendar.MONTH, 1)
            refreshMonth()
        }
    }

    // Scales the shared snapshot down to 60%
    private fun createShareMatrix(): Matrix {
        val matrix = Matrix()
        matrix.postScale(0.6f, 0.6f)
        return matrix
    }

    private fun Calendar.toMonthFirstDate(): CustomDate =
        CustomDate(get(Calendar.YEAR), get(Calendar.MONTH) + 1, 1)

    fun refreshMonth() {
        binding.tvTitle.text = DateUtils2.format2(calendar.time, EnumDateFormatter.DATE_YEAR_MONTH)
        // The Next button is hidden while the displayed month is the current month and shown for
        // any other month.
        if (DateUtils2.isSameMonth(DateUtils2.startOfDaySeconds(calendar.time), DateUtils2.startOfDaySeconds(Date()))) {
            binding.btnNext.visibility = View.INVISIBLE
        } else {
            binding.btnNext.visibility = View.VISIBLE
        }
        val firstTimeCalendar = Calendar.getInstance().apply { timeInMillis = firstTime * 1000L }
        // Both sides are reduced to the first of their month, so any month earlier than the month
        // of `firstTime` shows zeros without a request.
        if (firstTimeCalendar.toMonthFirstDate().toZeoDateUnix() <= calendar.toMonthFirstDate().toZeoDateUnix()) {
            // A cache hit renders at once; a miss fetches and renders when the response arrives.
            integerListMap[DateUtils2.startOfDaySeconds(calendar.time)]?.run {
                showStatistics(this)
            } ?: run {
                loadStatistics(DateUtils2.startOfDaySeconds(calendar.time))
            }
        } else {
            showEmptyStatistics()
        }
    }

    private fun loadStatistics(month: Int) {
        apiService.loadChallengeList(month)
                .subscribe(object : HttpObserver<HttpResponse<RopeV2ChallengeMainDataBean>>() {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        // The failure only clears the screen if the user is still on the month
                        // that was requested.
                        if (month == DateUtils2.startOfDaySeconds(calendar.time)) {
                            showEmptyStatistics()
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registering the request lets `onDestroy` cancel it.
                        monthDisposables.add(d)
                    }

                    override fun onNext(response: HttpResponse<RopeV2ChallengeMainDataBean>) {
                        // When the check fails, nothing is cached or shown, and the views keep
                        // whatever was displayed before.
                        if (response.checkIsAskSuccess(false)) {
                            // Every successful response overwrites `firstTime`; a missing value
                            // resets it to 0, which disables the lower bound.
                            firstTime = response.data.firstTime ?: 0
                            val pair = Pair(response.data.rows.toMutableList(), response.data.statistic)
                            integerListMap[month] = pair
                            // The result is cached for any month but drawn only if that month is
                            // still displayed.
                            if (month == DateUtils2.startOfDaySeconds(calendar.time)) {
                                showStatistics(pair)
                            }
                        }
                    }
                })
    }

    fun showStatistics(pair: Pair<List<ChallengeDateBean>, ChallengeStaticsBean?>) {
        // 先清空旧数据
        binding.tvRopeCount.text = ""
        binding.tvRopePunch.text = ""
        binding.tvRopeContinue.text = ""

        // Posting defers the calendar update to a later run on the view's message queue rather
        // than doing it inline.
        binding.calendarView.post {
            binding.calendarView.updateMonth(
                CustomDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1),
                pair.first
            )
        }
        // A null statistic leaves the three totals blank, whereas `showEmptyStatistics` writes
        // explicit zeros.
        pair.second?.run {
            binding.tvRopeCount.appendStyledText(appendText = countFormatter(totalCount), sizeSp = textLargeSize, typeface = typeface)
                .appendStyledText(appendText = unitFormatter(totalCount), sizeSp = textSmallSize, typeface = Typeface.DEFAULT, isBold = true)

            binding.tvRopePunch
                .appendStyledText(appendText = ropeDays.toString(), sizeSp = textLargeSize, typeface = typeface)
                .appendStyledText(appendText = dayLabel, sizeSp = textSmallSize, typeface = Typeface.DEFAULT)

            binding.tvRopeContinue
                .appendStyledText(appendText = maxContinue.toString(), sizeSp = textLargeSize, typeface = typeface)
                .appendStyledText(appendText = dayLabel, sizeSp = textSmallSize, typeface = Typeface.DEFAULT)
        }
    }

    /**
     * 展示空数据
     */
    fun showEmptyStatistics() {
        // 先清空旧数据
        binding.tvRopeCount.text = ""
        binding.tvRopePunch.text = ""
        binding.tvRopeContinue.text = ""

        // Empty months still get a full grid, built by `buildMonthDays`.
        binding.calendarView.post {
            binding.calendarView.updateMonth(
                calendar.toMonthFirstDate(),
                buildMonthDays()
            )
        }

        binding.tvRopeCount
            .appendStyledText(appendText = countFormatter(0), sizeSp = textLargeSize, typeface = typeface)
            .appendStyledText(appendText = unitFormatter(0), sizeSp = textSmallSize, typeface = null)

        binding.tvRopePunch.appendStyledText(appendText = "0", sizeSp = textLargeSize, typeface = typeface)
            .appendStyledText(appendText = dayLabel, sizeSp = textSmallSize, typeface = null)

        binding.tvRopeContinue.appendStyledText(appendText = "0", sizeSp = textLargeSize, typeface = typeface)
            .appendStyledText(appendText = dayLabel, sizeSp = textSmallSize, typeface = null)
    }

    override fun createPresenter(): Nothing? = null

    override fun onDestroy() {
        // Disposing pending requests keeps their callbacks from touching views after destruction.
        monthDisposables.clear()
        super.onDestroy()
    }

    /**
     * Formats a value in ten-thousands to at most one decimal.
     */
    fun formatShortNumber(num: Float): String {
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.FLOOR
        // Going through the float's decimal string avoids binary error, e.g. 1.2 would otherwise
        // floor to "1.1". FLOOR truncates, so 1.99 gives "1.9", and "#.#" drops a trailing zero,
        // so 2.0 gives "2".
        return df.format(num.toString().toBigDecimal())
    }

    fun buildMonthDays(): List<ChallengeDateBean> {
        val list: MutableList<ChallengeDateBean> = mutableListOf()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        // The day-of-month of the calendar returned for this month is taken as the month's day
        // count.
        val maxDay = DateUtils2.getMonthCalendar(year, month).get(Calendar.DAY_OF_MONTH)
        for (i in 1..maxDay) {
            // Each placeholder bean carries only its date, so the calendar can lay out every day
            // with no challenge data.
            list.add(ChallengeDateBean().apply { dateNum = CustomDate(year, month, i).toZeoDateUnix() })
        }
        return list
    }

    /**
     * Drives the share flow for one capture.
     */
    private class ShareBitmapObserver(private val activity: RopeV2ChallengeStatisticsActivity, private val view: CustomTitleView) : SimpleDisposableObserver<Bitmap>(activity) {
        override fun onStart() {
            super.onStart()
            activity.showLoadDialog(false)
            // The decorative background is applied before the bitmap arrives and removed in both
            // `onNext` and `onError`, so it appears on screen only while a capture is pending.
            activity.binding.shareUseLayout.background = ContextCompat.getDrawable(view.context, R.drawable.rope_v2_challenge_statistics_bg)
        }

        override fun onNext(bitmap: Bitmap) {
            super.onNext(bitmap)
            activity.hideLoadDialog()
            // The background is removed before the share sheet opens.
            activity.binding.shareUseLayout.background = null
            val config = YMShareKeyboardConfig(true, true)
            val moduleBean = ShareModuleBean(36, "跳绳挑战历史", "跳绳挑战历史")
            ShareLauncher(
                    activity, activity.supportFragmentManager,
                    YMShareConfig.Builder(activity, 2, moduleBean, ShareCategoryEnum.SCROLL, PublishTypeEnum.ROPE, config)
                            .withImagePath(ShareImageUtil.createCustomPicPath(activity, "RopeV2ChallengeStatisticsPic.png"))
                            .withShareBitmap(bitmap)
                            .withHQCommunityRamMode(14)
                            .build()
            ).showShare()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // On failure the title bar is forced visible and the background and loading dialog are
            // cleared, returning the screen to its normal state.
            activity.binding.titleLayout.visibility = View.VISIBLE
            activity.binding.shareUseLayout.background = null
            activity.hideLoadDialog()
        }
    }
}
