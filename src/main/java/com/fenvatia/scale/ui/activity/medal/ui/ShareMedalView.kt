/*
 * Builds the medal share card: a header with the current user's avatar, name and a background
 * chosen by sex, then the medal image at a fixed size, its acquisition text and its rank. Views
 * are inflated and bound in init, so setData can be called right after construction. A null bean
 * leaves the card unchanged.
 */
package com.fenvatia.scale.ui.activity.medal.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtil
import unnamed.TimeFormatUtils

class ShareMedalView @JvmOverloads constructor(
    context: Context, @Nullable attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var ymShareHeader: YMShareHeaderView
    private lateinit var ivShareMedal: ImageDraweeView
    private lateinit var tvRecordDays: TextView
    private lateinit var tvMedalRank: TextView

    /**
     * The medal image size is 140dp converted to pixels for this context, computed on first use.
     */
    private val defMedalSize: Int by lazy { DensityUtil.dip2px(context, 140f) }

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.layout_share_medal, this)
        ymShareHeader = findViewById(R.id.ym_share_header)
        ivShareMedal = findViewById(R.id.iv_share_medal)
        tvRecordDays = findViewById(R.id.tv_record_weight_day)
        tvMedalRank = findViewById(R.id.tv_medal_rank)
    }

    fun setData(medalBeanDetail: MedalBean?) {
        medalBeanDetail ?: return
        //用户头像
        val userInfo = UserManager.getInstance().user
        // An empty or null avatar URL is passed to the header as an empty string.
        val ivAvatar =
            if (TextUtils.isEmpty(userInfo.avatarUrl)) "" else userInfo.avatarUrl
        // The male background is used only when sex equals 1; any other value gets the female
        // background.
        val headerBg = if (userInfo.sex == "1".toShort()) {
            R.drawable.setting_male_bg
        } else {
            R.drawable.setting_female_bg
        }
        // acquireTime is formatted with the dotted year.month.day pattern and shown in the
        // header's time slot.
        val timestamp = TimeFormatUtils.formatTime(medalBeanDetail.acquireTime, "yyyy.MM.dd")
        ymShareHeader.setShareInfo(headerBg, ivAvatar, userInfo.realName, timestamp)

        ivShareMedal.setImageUrlResized(medalBeanDetail.img, defMedalSize)
        tvRecordDays.text = medalBeanDetail.acquireDesc
        // acquireNo is turned into text and inserted into the medal_get_rank format string.
        tvMedalRank.text =
            ResourceUtils.getFormattedString(R.string.medal_get_rank, "${medalBeanDetail.acquireNo}")
    }
}
