package com.fenvatia.scale.dralerex.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.databinding.ActivityRopev2ShareBinding
import com.fenvatia.haoqing.expendfunction.click
import app.util2.ShareImageUtil
import com.fenvatia.haoqing.common.FontUtils
import analytics2.SensorsTracker
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import app.share2.ShareMediaNames
import share3.ShareHelper
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.dralerex.RopeV2Event
import com.fenvatia.scale.dralerex.bean.RopeV2RecordDetailDownloadBean
import com.fenvatia.haoqing.dralerex.main.train.record.chart.HeartChartMarkerView
import time.format.TimeFormatter
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import java.io.File
import java.util.Date
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BleEvent
import app.share4.ViewBitmapCapture

// 跳绳V2 分享页
class RopeV2ShareActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityRopev2ShareBinding>() {

    private var recordBean: RopeV2RecordDetailDownloadBean? = null
    private var sharePath: String? = null
    private var shareBitmap: Bitmap? = null
    private val defaultValue = "--"
    /**
     * One span instance is reused for every info TextView. The 0.462 ratio applies to the desc
     * line only.
     */
    private val ropeInfoSizeSpan by lazy { RelativeSizeSpan(0.462F) }
    private val ropeInfoColorSpan by lazy {
        ForegroundColorSpan(ContextCompat.getColor(this, R.color.menstrual_desc_color_50))
    }
    // 来源类型，为 2 时展示课程训练信息，否则展示跳绳记录信息
    private val sourceType by lazy { intent?.getIntExtra(EXTRA_SHARE_FROM, 1) ?: 1 }

    /**
     * Renders the value on the first line and desc on the second. A null or blank value shows
     * "--". For value "120" and desc "次", the text is "120\n次" and the spans run from index 3 to
     * the end, so only the newline and desc are shrunk and recoloured.
     */
    private fun TextView.setInfoText(value: String?, desc: String) {
        val spannable = SpannableStringBuilder()
        val valueEnd = if (value.isNullOrBlank()) {
            spannable.append(defaultValue)
            defaultValue.length
        } else {
            spannable.append(value)
            value.length
        }
        spannable.append("\n")
            .append(desc)

        // The span range starts at valueEnd, so the value keeps its full size and colour.
        spannable.setSpan(
            ropeInfoSizeSpan,
            valueEnd,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ropeInfoColorSpan,
            valueEnd,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        typeface = FontUtils.getTypeface(this@RopeV2ShareActivity)
        text = spannable
    }

    /**
     * Built on first use, so the config takes the sharePath and shareBitmap held at that moment.
     * Later reassignment of either field does not reach this engine. A null record falls back to
     * mode 1 for the module description.
     */
    private val shareEngine by lazy {
        // 24 is the same fromType that trackShare reports, so shares made through this engine are
        // tracked.
        val module = ShareModuleBean(
            24,
            "跳绳",
            RopeV2Enums.TrainMode.getTrainModeByValue(
                recordBean?.modeType ?: 1
            ).description
        )
        val config = YMShareConfig.Builder(
            shareActivity = this,
            type = 2,
            shareModule = module,
            shareCategory = ShareCategoryEnum.SCROLL,
            publishType = PublishTypeEnum.ROPE
        )
            .withImagePath(sharePath)
            .withShareBitmap(shareBitmap)
            .withShareMaxSize(800)
            .withHQCommunityRamMode(6)
            .build()
        ShareHelper(config)
    }

    companion object {
        private const val EXTRA_SHARE_BEAN = "ropeRecordShareBean"
        private const val EXTRA_SHARE_FROM = "ropeRecordShareFrom"

        /**
         * The bean travels as a Serializable extra. The enter animation is applied only when the
         * caller is an Activity.
         */
        @JvmStatic
        fun start(context: Context, shareBean: RopeV2RecordDetailDownloadBean, shareFrom: Int) {
            val intent = Intent(context, RopeV2ShareActivity::class.java).apply {
                putExtra(EXTRA_SHARE_BEAN, shareBean)
                putExtra(EXTRA_SHARE_FROM, shareFrom)
            }
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(
                R.anim.acrivity_in_from_up,
                android.R.anim.fade_out
            )
        }
    }

    private fun initHeartRateChart() {
        binding.includeRecordDetail.heartRateLineChart.run {
            val markerView = HeartChartMarkerView(
                this@RopeV2ShareActivity,
                R.layout.dralerex_record_chart_marker_view
            )
            markerView.setChartView(this)
            setMarkersView(markerView)
            setEnableTouch(false)
        }
    }

    private fun initPieChart() {
        binding.includeRecordDetail.heartRatePieChart.run {
            setUsePercentValues(false)
            highlightValues(null)
            description.isEnabled = false
            setNoDataText(getString(R.string.dralerex_record_heart_range_center_text))
            setNoDataTextColor(ContextCompat.getColor(this@RopeV2ShareActivity, R.color.menstrual_desc_color_50))
            setDrawCenterText(true)
            setCenterText("心率\n区间")
            setCenterTextSize(14f)
            setCenterTextColor(ContextCompat.getColor(this@RopeV2ShareActivity, R.color.menstrual_desc_color_50))
            isDrawHoleEnabled = true
            setHoleRadius(60f)
            setHoleColor(Color.WHITE)
            setTransparentCircleRadius(0f)
            setDrawEntryLabels(false)
            isRotationEnabled = false
            isHighlightPerTapEnabled = false
            legend.isEnabled = false
        }
    }

    private fun initShareActions() {
        binding.ymShareActionRegion.shareWeChatCircleView.click(2000) {
            shareEngine.shareToWeixinCircle()
            trackShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN_CIRCLE))
        }
        binding.ymShareActionRegion.shareWeChatView.click(2000) {
            shareEngine.shareToWeixin()
            trackShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN))
        }
        binding.ymShareActionRegion.shareQQView.click(2000) {
            shareEngine.shareToQq()
            trackShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.QQ))
        }
        binding.ymShareActionRegion.shareSinaView.click(2000) {
            shareEngine.shareToSina()
            trackShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.SINA))
        }
        binding.ymShareActionRegion.shareHQCommunityView.click(2000) {
            shareEngine.publishMomentTask()
            trackShare(getString(R.string.ym_share_hq_community))
        }
        // Saving the image is not a share destination, so it is not tracked.
        binding.ymShareActionRegion.shareDownloadView.click(2000) {
            shareEngine.saveViewCapture(binding.ropeShareView)
        }
        binding.ymShareActionRegion.shareCancelView.click(2000) {
            finish()
        }
    }

    private fun initData() {
        binding.imgLayoutBg.setImageResId(R.drawable.dralerex_share_bg)
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        initHeartRateChart()
        initPieChart()
        // Extras of any other type are ignored, leaving recordBean null and the fields showing
        // fallbacks.
        intent?.getSerializableExtra(EXTRA_SHARE_BEAN)?.let { it ->
            if (it is RopeV2RecordDetailDownloadBean) {
                recordBean = it
                val date = if (it.startTime > 0) {
                    it.startTime
                } else {
                    CustomDate().toDateNum() // 无开始时间时使用当前日期
                }
                // startTime is in seconds. For example, 60 becomes 60,000 ms for Date.
                binding.tvTime.text = DateUtils2.formatDate(Date(date * 1000L), EnumDateFormatter.DATE_YMDHMS_DOT)

                // Duration is in seconds and is converted to ms; a missing record gives 0.
                binding.includeRecordDetail.heartRateLineChart.setXData(TimeFormatter.formatMillisHms(recordBean?.duration?.times(1000L) ?: 0L))

                // Course mode has no calculated training data, so that group is hidden.
                if (it.modeType == RopeV2Enums.TrainMode.COURSE.value) {
                    binding.includeRecordDetail.groupTrainCalculateData.visibility = View.GONE
                }
            }
        }
        // sourceType 2 shows the course panel and hides the record panel, otherwise the reverse.
        // Exactly one panel is ever visible.
        binding.tvShareModeType.visibility =
            if (sourceType == 2) View.VISIBLE else View.GONE
        binding.includeModelDetail.layoutShareModelDetail.visibility =
            if (sourceType == 2) View.VISIBLE else View.GONE
        binding.includeRecordDetail.layoutShareRecordDetail.visibility =
            if (sourceType == 2) View.GONE else View.VISIBLE
        bindUserInfo()
        bindRecordDetail()
        // Runs after all binding so the captured image holds the filled-in values.
        loadShareBitmap()
    }

    private fun loadShareBitmap() {
        // A fresh file path for each page; onDestroy deletes the file again.
        sharePath = ShareImageUtil.getShareImagePath(this)
        ViewBitmapCapture().captureBitmap(binding.ropeShareView)
            .subscribe(object : ContextSubscriber<Bitmap>(MainApplication.mContext) {
                override fun onStart() {
                    showLoadDialog(false)
                }

                override fun onNext(bitmap: Bitmap) {
                    hideLoadDialog()
                    shareBitmap = bitmap
                }

                // On failure shareBitmap stays null and the engine receives no bitmap.
                override fun onError(e: Throwable) {
                    hideLoadDialog()
                }
            })
    }

    /**
     * Both panels are always filled. Visibility set in initData decides which one the user sees.
     */
    private fun bindRecordDetail() {
        // 课程训练
        binding.includeModelDetail.tvRopeRecordCount.text = recordBean?.count.toString()
        binding.includeModelDetail.tvRopeRecordCountUnit.text = getString(R.string.dralerex_share_rope_train_count_title)
        binding.includeModelDetail.tvRalviVoTimes.setInfoText(
            recordBean?.courseTrainsCount.toString(),
            getString(R.string.dralerex_share_rope_train_times_title)
        )
        // Seconds to ms, e.g. 90 becomes 90,000 before formatting.
        binding.includeModelDetail.tvRalviVoDuration.setInfoText(
            TimeFormatter.formatMillisHms((recordBean?.duration ?: 0) * 1000L),
            getString(R.string.dralerex_share_rope_train_duration_title)
        )
        binding.includeModelDetail.tvRalviVoBurn.setInfoText(
            NumberUtils.formatNumber(recordBean?.energy ?: 0f).toString(),
            getString(R.string.dralerex_share_rope_train_burn_title)
        )
        // 跳绳记录
        binding.includeRecordDetail.tvShareRecordTitle.text = recordBean?.name
        binding.includeRecordDetail.tvSkipNum.setInfoText(
            recordBean?.count.toString(),
            getString(R.string.dralerex_share_rope_train_count_title)
        )
        binding.includeRecordDetail.tvSkipTime.setInfoText(
            TimeFormatter.formatMillisHms((recordBean?.duration ?: 0) * 1000L),
            getString(R.string.dralerex_share_rope_train_duration_title)
        )
        binding.includeRecordDetail.tvSkipConsume.setInfoText(
            NumberUtils.formatNumber(recordBean?.energy ?: 0f).toString(),
            getString(R.string.dralerex_share_rope_train_burn_title)
        )
        binding.includeRecordDetail.tvSkipFrequency.setInfoText(
            recordBean?.avgFrequency.toString(),
            getString(R.string.dralerex_share_rope_train_average_frequency_title)
        )
        binding.includeRecordDetail.tvSkipErrorNum.setInfoText(
            recordBean?.tripRopeCount.toString(),
            getString(R.string.dralerex_record_skip_error_num)
        )
        binding.includeRecordDetail.tvSkipKeepNum.setInfoText(
            recordBean?.maxContinueCount.toString(),
            getString(R.string.dralerex_share_rope_train_keep_num_title)
        )
    }

    private fun bindUserInfo() {
        val userInfo = UserManager.getInstance().userBase
        binding.tvUserName.text = userInfo.realName
        // An empty URL lets loadAvatar fall back to the default drawable chosen by sex.
        val avatarUrl = if (StringUtils.isEmpty(userInfo.avatarUrl)) "" else userInfo.avatarUrl
        // Sex 1 uses the male drawable; any other value uses the female one.
        val defaultAvatarRes = if (userInfo.sex == 1.toShort()) {
            R.drawable.setting_male_bg
        } else {
            R.drawable.setting_female_bg
        }
        binding.ivAvatar.loadAvatarUrl(avatarUrl, defaultAvatarRes)
    }

    private fun onCancelClick(view: View?) {
        finish()
    }

    private fun trackShare(shareDestination: String) {
        val module = shareEngine.shareConfig.shareModule
        // fromType 16 is never reported, and only fromType 24 reaches the tracker.
        if (module.fromType == 16) return
        // 仅上报跳绳分享模块
        if (module.fromType == 24) {
            SensorsTracker.getInstance().trackShareModule(module, shareDestination)
        }
    }

    override fun createPresenter(): BasePresenter2? = null

    /**
     * Every exit path goes through here, including cancel, the background tap and the
     * share-success events, so all of them play the slide-down animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_out_to_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.transparentStatusBar(this)
        // Tapping outside the share card closes the page.
        binding.contentBg.setOnClickListener(this::onCancelClick)
        initData()
        initShareActions()
    }

    /**
     * Deletes the temporary share file created in loadShareBitmap, if one was made.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        sharePath?.let { path ->
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
        super.onDestroy()
    }

    /**
     * Sticky, so chart data posted before this page opened is still received. The line chart
     * becomes visible only when lineData is non-null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLineChartData(event: RopeV2Event.RopeV2LineChartEvent) {
        event.lineData?.let {
            binding.includeRecordDetail.heartRateLineChart.visibility = View.VISIBLE
            binding.includeRecordDetail.heartRateLineChart.setData(it)
            binding.includeRecordDetail.heartRateLineChart.invalidate()
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPieChartData(event: RopeV2Event.RopeV2PieChartEvent) {
        event.pieData?.let {
            binding.includeRecordDetail.groupPieChart.visibility = View.VISIBLE
            binding.includeRecordDetail.heartRatePieChart.visibility = View.VISIBLE
            binding.includeRecordDetail.heartRatePieChart.setData(it)
            binding.includeRecordDetail.heartRatePieChart.invalidate()
        } ?: run {
            binding.includeRecordDetail.groupPieChart.visibility = View.GONE
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * A completed share closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareHQSuccess(event: BleEvent.ShareHqSuccess) = finish()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareSuccess(event: BleEvent.ShareSuccess) = finish()

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStaticsData(event: RopeV2Event.RopeV2StaticsEvent) {
        // A positive minimum heart rate is treated as heart data being present. Only then is the
        // background switched and the heart section shown; otherwise the event changes nothing on
        // screen.
        if (event.statistics.minHeartRate > 0) {
            binding.imgLayoutBg.setImageResId(R.drawable.dralerex_share_with_heart_bg)
            binding.includeRecordDetail.heartRateInfoLayout.visibility = View.VISIBLE
            binding.includeRecordDetail.tvHeartRateInfo.text = getString(R.string.dralerex_share_rope_train_heart_rate_info)
            binding.includeRecordDetail.tvMaxHeartRate.setInfoText(event.statistics.maxHeartRate.toString(), getString(R.string.dralerex_record_skip_high_heart_rate))
            binding.includeRecordDetail.tvAverageHeartRate.setInfoText(event.statistics.averageHeartRate.toString(), getString(R.string.dralerex_record_skip_average_heart_rate))
            binding.includeRecordDetail.tvMinHeartRate.setInfoText(event.statistics.minHeartRate.toString(), getString(R.string.dralerex_record_skip_low_heart_rate))
            binding.includeRecordDetail.tvRopeWarmDuration.text = TimeFormatter.formatMillisHms(event.statistics.warmUpDuration * 1000L)
            binding.includeRecordDetail.tvRopeBurnDuration.text = TimeFormatter.formatMillisHms(event.statistics.breaseBurnTime * 1000L)
            binding.includeRecordDetail.tvRopeAerobicDuration.text = TimeFormatter.formatMillisHms(event.statistics.aerobicTime * 1000L)
            binding.includeRecordDetail.tvRopeAnaerobicDuration.text = TimeFormatter.formatMillisHms(event.statistics.anaerobicTime * 1000L)
            binding.includeRecordDetail.tvRopeLimitDuration.text = TimeFormatter.formatMillisHms(event.statistics.limitTime * 1000L)
        }
        EventBus.getDefault().removeStickyEvent(event)
    }
}
