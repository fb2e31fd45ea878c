/*
 * A share card showing the current user's header plus a habit's name, punch count and consecutive
 * and total days. The layout is inflated and its views are looked up in init. Callers first store
 * the values with setData, then call initData, which reads the user profile and fills the views;
 * load does nothing.
 */
package com.fenvatia.scale.ui.activity.health.share

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import app.loader.Loader as ShareView
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView
import com.fenvatia.haoqing.health.bean.HabitCardBean
import com.fenvatia.utils.common.StringUtils

/**
 *
 * 分享习惯打卡信息卡片
 *
 */
class ShareHabitRecordView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ShareView {

    /**
     * When null, initData still fills the header but leaves the habit texts unchanged.
     */
    private var habitCard: HabitCardBean? = null

    private var punchCount: Int = 0
    private var continueDays: Int = 0
    private var shareCardTime: String = ""
    private lateinit var shareHeader: YMShareHeaderView
    private lateinit var tvHabitName: TextView
    private lateinit var tvHabitPunchCount: TextView
    private lateinit var tvHabitContinueDays: TextView
    private lateinit var tvHabitTotalDays: TextView


    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.layout_share_habit_record, this)
        shareHeader = findViewById(R.id.ym_share_header)
        tvHabitName = findViewById(R.id.tv_habit_name)
        tvHabitPunchCount = findViewById(R.id.tv_habit_punch_count)
        tvHabitContinueDays = findViewById(R.id.tv_continue_days)
        tvHabitTotalDays = findViewById(R.id.tv_total_days)
    }

    override fun initData() {
        val userInfo = UserManager.getInstance().getCurrentUser()
        // An empty avatar URL is passed on as "".
        val avatar = if (StringUtils.isEmpty(userInfo.avatarUrl)) "" else userInfo.avatarUrl
        // The sex value is turned into text and parsed. 1 picks the male background; any other
        // number picks the female one.
        val genderResId =
            if (Integer.valueOf("" + userInfo.sex) == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        shareHeader.setShareInfo(genderResId, avatar, userInfo.realName, shareCardTime)
        habitCard?.run {
            tvHabitName.text = name
            // The punch count feeds both the formatted count string and the total-days field.
            tvHabitPunchCount.text = String.format(ResourceUtils.getString(R.string.habit_punch_count), punchCount)
            tvHabitContinueDays.text = continueDays.toString()
            tvHabitTotalDays.text = punchCount.toString()
        }
    }

    /**
     * Only stores the values; nothing is shown until initData runs.
     */
    fun setData(bean: HabitCardBean?, continueDays: Int, punchCount: Int, shareHabitCardTime: String) {
        habitCard = bean
        this.punchCount = punchCount
        this.continueDays = continueDays
        shareCardTime = shareHabitCardTime
    }


    override fun load() {

    }
}
