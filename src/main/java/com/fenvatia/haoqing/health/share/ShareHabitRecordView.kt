/*
 * Renders a shareable habit card: construction inflates the layout and caches its child views,
 * bindData stores the habit, counts and share time in public fields, and initData writes them into
 * the views. Call bindData, or set the fields, before initData, because initData only reads what
 * is already stored. The user header is always bound from the current user, while the habit rows
 * are written only when habitCard is non-null.
 */
package com.fenvatia.haoqing.health.share

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.loader.Loader
import app.date.StringUtil
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HabitCardBean
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView

class ShareHabitRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Loader {

    /**
     * These lateinit views are assigned in initViews from the init block, so they are ready before
     * any other method runs.
     */
    private lateinit var shareHeader: YMShareHeaderView

    private lateinit var tvHabitName: TextView
    private lateinit var tvHabitPunchCount: TextView

    private lateinit var tvHabitContinueDays: TextView

    private lateinit var tvHabitTotalDays: TextView

    /**
     * When this is null, initData binds only the header and leaves the habit text views as the
     * layout set them.
     */
    var habitCard: HabitCardBean? = null
    var punchCount = 0 //累计打卡次数
    var continueDays = 0
    var shareTime = ""

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.layout_share_habit_record, this)
        shareHeader = findViewById(R.id.ym_share_header)
        tvHabitName = findViewById(R.id.tv_habit_name)
        tvHabitPunchCount = findViewById(R.id.tv_habit_punch_count)
        tvHabitContinueDays = findViewById(R.id.tv_continue_days)
        tvHabitTotalDays = findViewById(R.id.tv_total_days)
    }

    override fun load() {

    }

    /**
     * Only stores its arguments, and nothing is drawn until initData runs; continueDays comes
     * before punchCount here, unlike the field order.
     */
    fun bindData(
        habitCard: HabitCardBean?,
        continueDays: Int,
        punchCount: Int,
        shareTime: String
    ) {
        this.habitCard = habitCard
        this.punchCount = punchCount
        this.continueDays = continueDays
        this.shareTime = shareTime
    }

    override fun initData() {
        val user = UserInfoUtil.getInstance().currentUser
        // An empty avatar URL is replaced with a literal empty string before it reaches the
        // header.
        val avatarUrl = if (StringUtil.isEmpty(user.avatarUrl)) "" else user.avatarUrl
        // Sex code 1 selects the male fallback drawable; any other value, including 0 or an
        // unexpected code, picks the female one.
        val defaultRes = if (user.sex == "1".toShort()) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }
        shareHeader.bind(defaultRes, avatarUrl, user.realName, shareTime)
        habitCard?.let {
            tvHabitName.text = it.name
            // The format string gets punchCount as its only argument, so a count of 12 fills the
            // placeholder with 12.
            tvHabitPunchCount.text =
                String.format(ResourceUtils.getString(R.string.habit_punch_count), punchCount)
            tvHabitContinueDays.text = "$continueDays"
            // The total-days field also shows punchCount, so the punch-count row and this row
            // report the same number.
            tvHabitTotalDays.text = "$punchCount"
        }
    }
}
