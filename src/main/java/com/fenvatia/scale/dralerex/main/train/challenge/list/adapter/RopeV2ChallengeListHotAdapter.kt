package com.fenvatia.scale.dralerex.main.train.challenge.list.adapter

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

class RopeV2ChallengeListHotAdapter :
    BaseQuickAdapter<RopeV2ChallengeHotBean, BaseViewHolder>(R.layout.item_dralerex_challenge_list_hot) {

    /**
     * Lazy so context is read only while binding. The 16dp value in px is then reused for every
     * row.
     */
    private val dp16Px by lazy {
        DensityUtil.dpToPx(context, 16f).toFloat()
    }

    override fun convert(holder: BaseViewHolder, item: RopeV2ChallengeHotBean) {

        val btn = holder.getView<TextView>(R.id.signUpBtn)
        holder.apply {
            setText(R.id.activityTitle, item.activityName)
            // challenge_join_desc must take two format arguments in this order: levelName, then
            // signUpNum.
            setText(
                R.id.activityDesc,
                String.format(
                    context.getString(R.string.challenge_join_desc),
                    item.levelName,
                    item.signUpNum
                )
            )

            // A muted button is used when the user has signed up or the activity has not started
            // or has ended. Otherwise the row gets the blue join button.
            if (item.localIsSignUp == 1 || (item.status == EnumChallengeActivityStatus.UN_START.value || item.status == EnumChallengeActivityStatus.END.value)) {
                if (item.status != EnumChallengeActivityStatus.END.value) {
                    btn.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.theme_text_color_50
                        )
                    )
                    btn.setCornerBackground(
                        24f,
                        R.color.theme_text_color_5,
                        10f, 22f
                    )
                    btn.text = EnumChallengeActivityStatus.getStatusName(item.status)
                } else if (item.status == EnumChallengeActivityStatus.END.value) {
                    btn.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.theme_text_color_30
                        )
                    )
                    btn.setCornerBackground(
                        24f,
                        R.color.theme_text_color_5,
                        10f, 22f
                    )
                    btn.text = EnumChallengeActivityStatus.getStatusName(item.status)
                }
            } else {
                btn.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                btn.setCornerBackground(
                    24f,
                    R.color.app_theme_blue,
                    10f, 22f
                )
                // Reached only when the user has not signed up and the status is neither UN_START
                // nor END.
                btn.text = context.getString(R.string.go_join)
            }

            // The resize target is 222dp in px, e.g. 666 px at density 3.0.
            getView<ImageDraweeView>(R.id.activityImg)
                .setCornerRadii(dp16Px, dp16Px, 0f, 0f)
                .setImageUrlResized(item.imgUrl, DensityUtil.dpToPx(context, 222f))

            // The whole row opens activityUrl, whatever state the button shows.
            itemView.setOnClickListener {
                WebActivity.toActivity(context, item.activityUrl)
            }
        }
    }
}
