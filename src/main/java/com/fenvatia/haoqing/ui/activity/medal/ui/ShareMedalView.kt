/*
 * Builds a shareable card for one earned medal. The layout is inflated and its views are bound
 * once during construction. setData then fills in the current user's header, the medal image and
 * the acquisition details.
 */
package com.fenvatia.haoqing.ui.activity.medal.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView
import com.fenvatia.haoqing.medal.R
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import unnamed.DateUtils2
import app.date.DensityUtils

class ShareMedalView @JvmOverloads constructor(
    context: Context,
    @Nullable attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val defMedalSize by lazy { DensityUtils.dpToPx(context, 140f) }

    /**
     * The lateinit views are assigned here. They have no initializers, so declaring them below
     * this block causes no problem.
     */
    init {
        initViews()
    }

    lateinit var ymShareHeader: YMShareHeaderView
    lateinit var ivShareMedal: ImageDraweeView
    lateinit var tvRecordDays: TextView
    lateinit var tvMedalRank: TextView

    private fun initViews() {
        View.inflate(context, R.layout.layout_share_medal, this)
        ymShareHeader = findViewById<YMShareHeaderView>(R.id.ym_share_header)
        ivShareMedal = findViewById<ImageDraweeView>(R.id.iv_share_medal)
        tvRecordDays = findViewById<TextView>(R.id.tv_record_weight_day)
        tvMedalRank = findViewById<TextView>(R.id.tv_medal_rank)
    }


    fun setData(bean: MedalBean?) {
        // A null bean leaves the card untouched.
        bean ?: return
        val userBase = UserInfoUtil.getInstance().currentUser
        // TextUtils.isEmpty treats null and empty the same, so the header always receives a
        // non-null string.
        val avatarUrl = if (TextUtils.isEmpty(userBase.avatarUrl)) "" else userBase.avatarUrl
        // Only a sex value of 1 selects the male background. Any other value, including 0, selects
        // the female one.
        val bgRes = if (userBase.sex == "1".toShort()) com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        else com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg

        // acquireTime is widened to Long and formatted as year.month.day.
        val acquireDate = DateUtils2.formatDate(bean.acquireTime.toLong(), "yyyy.MM.dd")

        ymShareHeader.bind(bgRes, avatarUrl, userBase.realName, acquireDate)

        // The medal image is loaded resized to defMedalSize, which is 140dp converted to pixels.
        ivShareMedal.loadImageResized(bean.img, defMedalSize)
        tvRecordDays.text = bean.acquireDesc
        // acquireNo is converted to text and inserted into the medal_get_rank string.
        tvMedalRank.text = ResourceUtils.getFormattedString(R.string.medal_get_rank, bean.acquireNo.toString())
    }


}
