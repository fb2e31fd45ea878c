/*
 * Binds each challenge the user has joined to a list row with name, description, a status label, a
 * thumbnail, and a tap action that opens activityUrl through WebViewNavigator. The label text
 * always comes from getDescByValue. Its colors follow the three statuses: grey for not started,
 * orange for started and dimmer grey for ended.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.list.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.expendfunction.setRoundedBackground
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.EnumChallengeActivityStatus
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMineBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.routing.WebViewNavigator
import com.fenvatia.utils.common.DensityUtils

class RopeV2ChallengeListMineAdapter :
    BaseQuickAdapter<RopeV2ChallengeMineBean, BaseViewHolder>(R.layout.item_dralerex_challenge_list_mine) {


    protected override fun convert(holder: BaseViewHolder, item: RopeV2ChallengeMineBean) {
        val activityStatusTxt = holder.getView<TextView>(R.id.activityStatus)
        holder.setText(R.id.activityTitle, item.activityName)
        // levelName and signUpNum fill challenge_join_desc in that order, so the string resource
        // must match.
        holder.setText(
            R.id.activityDesc,
            String.format(
                context.getString(R.string.challenge_join_desc),
                item.levelName,
                item.signUpNum
            )
        )

        // The text is set before the branches, so each status shows its description whichever
        // color is used below.
        activityStatusTxt.text = EnumChallengeActivityStatus.getDescByValue(item.status)

        val status = item.status
        // A status that has not started shows 50% grey text on a light grey background.
        if (status == EnumChallengeActivityStatus.UN_START.value) {
            activityStatusTxt.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.theme_text_color_50
                )
            )
            activityStatusTxt.setRoundedBackground(
                24f,
                R.color.theme_text_color_5,
                6f,
                12f
            )
        } else if (status == EnumChallengeActivityStatus.START.value) {
            // A started challenge is the only case shown in orange, on a pale orange background.
            activityStatusTxt.setTextColor(ContextCompat.getColor(context, R.color.color_FF895C))
            activityStatusTxt.setRoundedBackground(24f, R.color.color_FFF5F1, 6f, 12f)
        } else if (status == EnumChallengeActivityStatus.END.value) {
            // Ended challenges use 30% text, dimmer than the not-started 50%.
            activityStatusTxt.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.theme_text_color_30
                )
            )
            activityStatusTxt.setRoundedBackground(24f, R.color.theme_text_color_5, 6f, 12f)
        }
        val imgView = holder.getView<ImageDraweeView>(R.id.activityImg)
        // Loads thumbnail, not a full image, at 130dp converted to px.
        imgView.loadImageResized(item.thumbnail, DensityUtils.dp2px(context, 130f))
        // Set on every bind so the row always opens the current item's page.
        holder.itemView.setOnClickListener {
            WebViewNavigator.openMain(context, item.activityUrl)
        }
    }
}
