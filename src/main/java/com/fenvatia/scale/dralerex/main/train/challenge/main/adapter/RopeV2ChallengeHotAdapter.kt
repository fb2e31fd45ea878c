/*
 * Binds each hot-activity row with a title, a description built from the level name and sign-up
 * count, a status button, a resized image, and a tap that opens the activity page. The button
 * style depends on both the local sign-up flag and the status. Signed-up, not-started and ended
 * items get a muted button labelled with the status description. Every other item gets a
 * theme-blue "go join" button.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.main.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.expendfunction.setCornerBackground
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.EnumChallengeActivityStatus
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeHotBean
import com.fenvatia.scale.ui.activity.WebActivity
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtil

/**
 * .[com.fenvatia.scale.dralerex.main.train.challenge.main.adapter.RopeV2ChallengeHotAdapter]
 *
 * 热门活动
 */
class RopeV2ChallengeHotAdapter :
    BaseQuickAdapter<RopeV2ChallengeHotBean, BaseViewHolder>(R.layout.item_dralerex_challenge_main_list_hot) {

    /**
     * Lazy, so the 222dp image width is converted to pixels once, on first bind, from the
     * adapter's context, and then reused for every row.
     */
    private val dp222InPx by lazy {
        DensityUtil.dpToPx(context, 222f)
    }

    override fun convert(helper: BaseViewHolder, item: RopeV2ChallengeHotBean) {
        val btn = helper.getView<TextView>(R.id.signUpBtn)
        helper.setText(R.id.activityTitle, item.activityName)
        helper.setText(
            R.id.activityDesc,
            context.getString(R.string.challenge_join_desc).format(item.levelName, item.signUpNum)
        )

        // The muted branch is taken when localIsSignUp is 1 or the status is not-started or ended.
        // For example, a running activity the user already joined falls into the inner else and
        // shows its status text in grey.
        if ((item.localIsSignUp == 1) || item.status == EnumChallengeActivityStatus.UN_START.value || item.status == EnumChallengeActivityStatus.END.value) {
            when (item.status) {
                // Ended items use the fainter 30% text colour. Every other muted case, including
                // not-started and signed-up, uses 50%.
                EnumChallengeActivityStatus.END.value -> {
                    btn.setTextColor(ContextCompat.getColor(context, R.color.theme_text_color_30))
                    btn.setBackgroundResource(R.drawable.shape_theme_blue10_corner12)
                    btn.setCornerBackground(
                        24f,
                        R.color.theme_text_color_5,
                        6f,
                        12f
                    )

                    // The label comes from the status enum, so an unknown status value yields
                    // whatever getDescByValue returns for it.
                    btn.text =
                        EnumChallengeActivityStatus.getDescByValue(item.status)
                }

                else -> {
                    btn.setTextColor(ContextCompat.getColor(context, R.color.theme_text_color_50))
                    btn.setCornerBackground(
                        24f,
                        R.color.theme_text_color_5,
                        6f,
                        12f
                    )

                    btn.text =
                        EnumChallengeActivityStatus.getDescByValue(item.status)
                }
            }
        } else {
            // 活动进行中  去参加：
            btn.setTextColor(ContextCompat.getColor(context, R.color.white))

            btn.setCornerBackground(
                24f,
                R.color.app_theme_blue,
                6f,
                12f
            )
            // Reached only for items that are not signed up and not in the not-started or ended
            // state.
            btn.text = context.getString(R.string.go_join)
        }

        helper.getView<ImageDraweeView>(R.id.activityImg)
            .setImageUrlResized(item.imgUrl, dp222InPx)

        // The listener is replaced on every bind, so a recycled row opens the URL of the item it
        // currently shows.
        helper.itemView.setOnClickListener {
            WebActivity.toActivity(context, item.activityUrl)
        }
    }

}
