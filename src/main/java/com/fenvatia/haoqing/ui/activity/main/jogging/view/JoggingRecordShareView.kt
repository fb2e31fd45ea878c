/*
 * Fills a shareable summary of one jogging record: user avatar and name, a title, a month count
 * line with the count highlighted, and the run's duration, distance, calories, steps and pace.
 * setJoggingRecordData only stores the bean and initData reads it, so the record must be set
 * before initData runs; otherwise only the user fields are filled. The bean's timestamps are epoch
 * seconds and are multiplied by 1000 for Date.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.image.AppImageManager
import app.loader.Loader
import app.ui.applyTypeface
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import app.date.DateUtils2
import app.date.NumberUtils
import com.fenvatia.haoqing.app.databinding.ViewJoggingRecordShareBinding
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingUploadBean
import com.fenvatia.scale.R
import display.DensityUtil
import util.SpUtil
import time.format.TimeFormatter

import java.util.Calendar
import java.util.Date

/**
 * @desc 超慢跑记录分享视图
 */
class JoggingRecordShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Loader {
    /**
     * The two-argument inflate adds the layout's views directly to this ConstraintLayout.
     */
    private val binding: ViewJoggingRecordShareBinding =
        ViewJoggingRecordShareBinding.inflate(LayoutInflater.from(context), this)


    /**
     * 超慢跑记录数据
     */
    private var uploadBean: JoggingUploadBean? = null


    override fun load() {

    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val user = UserInfoUtil.getInstance().getCurrentUser()
        binding.tvJoggingDuration.applyTypeface(true)
        binding.tvJoggingDistance.applyTypeface(true)
        binding.tvJoggingCalorie.applyTypeface(true)
        binding.tvJoggingStep.applyTypeface(true)
        binding.tvJoggingPace.applyTypeface(true)

        // 加载用户头像
        val placeholder =
            if (user.getSex().toInt() == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        AppImageManager.getInstance().displayImageScaled(
            user.getAvatarUrl(),
            binding.ivUserCover,
            DensityUtil.dpToPx(32f),
            placeholder,
            placeholder
        )

        // 设置用户姓名
        binding.tvUserName.text = if (user.getRealName().isNullOrBlank()) {
            user.getUserName()
        } else {
            user.getRealName()
        }


        // This whole block is skipped when no record was set.
        uploadBean?.let { data ->
            val startTime = DateUtils2.formatDate(Date(data.timestamp * 1000L), "yyyy/MM/dd HH:mm")
            val finishTime = DateUtils2.formatDate(Date(data.endTimestamp * 1000L), "HH:mm")

            val title = ResourceUtils.getString(R.string.jogging_report_title)
            val titleComplete = ResourceUtils.getString(R.string.jogging_report_title_complete)
            // The comparison is exact: a target of 1800 with a duration of 1799 gets the plain
            // title.
            val perfectCompleted = data.targetValue == data.duration
            binding.tvJoggingRecordShareTitle.text =
                if (perfectCompleted) title + titleComplete else title

            // Calendar.MONTH is zero-based and read in the default time zone, so it indexes the
            // array directly; a March timestamp gives 2, the third label.
            val monthStr = {
                val calendar = Calendar.getInstance()
                calendar.time = Date(data.timestamp * 1000L)
                arrayOf(
                    "一月",
                    "二月",
                    "三月",
                    "四月",
                    "五月",
                    "六月",
                    "七月",
                    "八月",
                    "九月",
                    "十月",
                    "十一月",
                    "十二月"
                )[calendar.get(Calendar.MONTH)]
            }.invoke()

            // For example, monthRecords 5 becomes the count text 5次, the substring the spans are
            // applied to.
            val count = data.monthRecords.toString() + "次"
            val descStr = ResourceUtils.getFormattedString(
                R.string.jogging_report_complete_count_desc,
                monthStr,
                count
            )
            val spannableString = SpannableStringBuilder(descStr)
            val countStyle = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FE772F))
            val demiBoldStyle = StyleSpan(Typeface.BOLD)
            val large = AbsoluteSizeSpan(SpUtil.spToPx(16f))
            // indexOf finds the first place the count text occurs in the formatted description;
            // the three spans cover exactly its length.
            val start = descStr!!.indexOf(count)
            val end = start + count.length
            spannableString.setSpan(countStyle, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(demiBoldStyle, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(large, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.tvJoggingRecordShareDesc.text = spannableString
            binding.tvJoggingDuration.text =
                TimeFormatter.IMPL.toMinutesRounded(data.duration).toString()
            // The finish part shows only the clock time, with no date.
            binding.tvJoggingShareRecordDate.text = "$startTime-$finishTime"
            // Meters are divided by 1000 and shown with two decimals, rounded half up; for
            // example, 1234 gives 1.23.
            binding.tvJoggingDistance.text = NumberUtils.formatFloatHalfUp(data.distance / 1000f, 2)
            binding.tvJoggingCalorie.text = NumberUtils.roundIntToInt(data.energy).toString()
            binding.tvJoggingStep.text = data.totalStep.toString()
            binding.tvJoggingPace.text = DateUtils2.formatMinutesSeconds(data.localRealPace)
        }

    }

    /**
     * Only stores the record; the views show it the next time initData runs.
     */
    fun setJoggingRecordData(record: JoggingUploadBean) {
        this.uploadBean = record
    }
}
