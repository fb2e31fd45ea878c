/*
 * Binds rows of the user's own activities, each with a title, a description built from the level
 * name and sign-up count, a status label, a rounded thumbnail and a tap that opens the activity
 * page. The label text comes from the status enum, and its colours are chosen by status.
 * Not-started uses grey 50% on grey 5%, started uses orange on pale orange, and ended uses grey
 * 30% on grey 5%. Any other status value sets no colours, so the row keeps whatever styling its
 * recycled view last had.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.main.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.expendfunction.setCornerBackground
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.EnumChallengeActivityStatus
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMineBean
import com.fenvatia.scale.ui.activity.WebActivity
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtil

/**
 * .[com.fenvatia.scale.dralerex.main.train.challenge.main.adapter.RopeV2ChallengeMineAdapter]
 *
 * 我的二级列表
 */
class RopeV2ChallengeMineAdapter :
    BaseQuickAdapter<RopeV2ChallengeMineBean, BaseViewHolder>(R.layout.item_dralerex_challenge_main_list_mine) {

    /**
     * Kept as a float because it is passed straight to setCornerRadius.
     */
    private val dp10InPx by lazy {
        DensityUtil.dpToPxFloat(context, 10f)
    }

    /**
     * Computed as a float and truncated to Int when the image is loaded. For example, 130dp at
     * 2.75x density gives 357.5, which becomes 357.
     */
    private val dp130InPx by lazy {
        DensityUtil.dpToPxFloat(context, 130f)
    }

    override fun convert(helper: BaseViewHolder, item: RopeV2ChallengeMineBean) {
        val statusTv = helper.getView<TextView>(R.id.activityStatus)
        helper.setText(R.id.activityTitle, item.activityName)
        // The format string receives the level name first and the sign-up count second, in that
        // order.
        helper.setText(
            R.id.activityDesc,
            context.getString(R.string.challenge_join_desc).format(item.levelName, item.signUpNum)
        )
        statusTv.text = EnumChallengeActivityStatus.getDescByValue(item.status)
        when (item.status) {
            EnumChallengeActivityStatus.UN_START.value -> {
                statusTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.theme_text_color_50
                    )
                )
                statusTv.setCornerBackground(
                    24f,
                    R.color.theme_text_color_5,
                    6f,
                    12f
                )
            }

            EnumChallengeActivityStatus.START.value -> {
                statusTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF895C
                    )
                )
                statusTv.setCornerBackground(
                    24f,
                    R.color.color_FFF5F1,
                    6f,
                    12f
                )
            }

            EnumChallengeActivityStatus.END.value -> {

                statusTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.theme_text_color_30
                    )
                )

                statusTv.setCornerBackground(
                    24f,
                    R.color.theme_text_color_5,
                    6f,
                    12f
                )
            }

            else -> {

            }
        }

        // The corner radius is set before the thumbnail is loaded, on the same chained view call.
        helper.getView<ImageDraweeView>(R.id.activityImg)
            .setCornerRadius(dp10InPx)
            .setImageUrlResized(item.thumbnail, dp130InPx.toInt())

        // The listener is reassigned on every bind, so a recycled row always opens the URL of its
        // current item.
        helper.itemView.setOnClickListener {
            WebActivity.toActivity(context, item.activityUrl)
        }
    }

}
