/*
 * Binds each hot challenge to a card. The card shows the activity name, a description built from
 * levelName and signUpNum, a sign-up button styled by state, and a resized image with two of its
 * corners rounded. Tapping the card opens activityUrl through WebViewNavigator.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.list.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.expendfunction.setRoundedBackground
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.EnumChallengeActivityStatus
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeHotBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.routing.WebViewNavigator
import com.fenvatia.utils.common.DensityUtils

class RopeV2ChallengeListHotAdapter :
    BaseQuickAdapter<RopeV2ChallengeHotBean, BaseViewHolder>(R.layout.item_dralerex_challenge_list_hot) {

    /**
     * Converted to px once, on first use, and then shared by every bound card.
     */
    private val dp16InPx: Float by lazy {
        DensityUtils.dp2px(context, 16f).toFloat()
    }


    override fun convert(holder: BaseViewHolder, item: RopeV2ChallengeHotBean) {
        val signUpBtn = holder.getView<TextView>(R.id.signUpBtn)
        holder.setText(R.id.activityTitle, item.activityName)
        // Supplies levelName and then signUpNum, so the challenge_join_desc placeholders must
        // expect them in that order.
        holder.setText(
            R.id.activityDesc,
            String.format(
                context.getString(R.string.challenge_join_desc),
                item.levelName,
                item.signUpNum
            )
        )


        // The button becomes a grey status label if the user has signed up, or if the activity has
        // not started or has ended. For example, localIsSignUp 1 with status START still takes
        // this branch and shows the START description.
        if (item.localIsSignUp == 1 || item.status == EnumChallengeActivityStatus.UN_START.value || item.status == EnumChallengeActivityStatus.END.value) {

            val status = item.status
            // Ended items get their own style; all others share the not-started style.
            if (status != EnumChallengeActivityStatus.END.value) {
                signUpBtn.setTextColor(ContextCompat.getColor(context, R.color.theme_text_color_50))
                signUpBtn.setRoundedBackground(24f, R.color.theme_text_color_5, 10f, 22f)
                signUpBtn.text = EnumChallengeActivityStatus.getDescByValue(item.status)
            } else if (status == EnumChallengeActivityStatus.END.value) {
                signUpBtn.setTextColor(ContextCompat.getColor(context, R.color.theme_text_color_30))
                signUpBtn.setRoundedBackground(24f, R.color.theme_text_color_5, 10f, 22f)
                signUpBtn.text = EnumChallengeActivityStatus.getDescByValue(item.status)
            }
        } else {
            // Reached when the user has not signed up and the status is neither UN_START nor END,
            // so the card shows the blue join button.
            signUpBtn.setTextColor(ContextCompat.getColor(context, R.color.white))
            signUpBtn.setRoundedBackground(24f, R.color.app_theme_blue, 10f, 22f)
            signUpBtn.text = context.getString(R.string.go_join)
        }
        val imgView = holder.getView<ImageDraweeView>(R.id.activityImg)
        // The first two radii are 16dp and the last two are zero, and the image is loaded at 222dp
        // converted to px.
        imgView.setCornerRadii(dp16InPx, dp16InPx, 0f, 0f)
            .loadImageResized(item.imgUrl, DensityUtils.dp2px(context, 222f))
        // The listener is replaced on every bind, so a recycled row opens the URL of the item it
        // now shows.
        holder.itemView.setOnClickListener {
            WebViewNavigator.openMain(context, item.activityUrl)
        }
    }
}
