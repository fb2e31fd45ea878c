/*
 * Binds each RopeV2ChallengeMineBean to a row in the user's challenge list. Each row gets a title,
 * a formatted join description and a status label whose text and colors follow the status value.
 * It also gets a cover thumbnail with rounded corners and a click that opens the activity URL
 * through WebViewNavigator. Pixel sizes are converted from dp once per adapter and reused across
 * all rows.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.adapter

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
import com.facebook.drawee.generic.RoundingParams
import com.fenvatia.utils.common.DensityUtils

class RopeV2ChallengeMineAdapter :
    BaseQuickAdapter<RopeV2ChallengeMineBean, BaseViewHolder>(R.layout.item_dralerex_challenge_main_list_mine) {

    /**
     * gapPx is used as the cover's 10dp corner radius, and coverWidthPx as the 130dp width that
     * the thumbnail is resized to. Both are lazy, so each conversion runs once.
     */
    private val gapPx by lazy { DensityUtils.dpToPx(context, 10f) }
    private val coverWidthPx by lazy { DensityUtils.dpToPx(context, 130f) }

    override fun convert(helper: BaseViewHolder, item: RopeV2ChallengeMineBean) {

        val statusView = helper.getView<TextView>(R.id.activityStatus)

        helper.setText(R.id.activityTitle, item.activityName)
        // The format string gets levelName first and signUpNum second, so its placeholders must
        // follow that order.
        helper.setText(
            R.id.activityDesc,
            String.format(
                context.getString(
                    R.string.challenge_join_desc
                ),
                item.levelName, item.signUpNum
            )
        )
        // The label text comes from the enum lookup, and the colors come from the branches below.
        // UN_START and END share the same background and differ only in text color (50 vs 30).
        // START uses its own orange text and light orange background.
        statusView.text = EnumChallengeActivityStatus.getDescByValue(item.status)
        when (item.status) {
            EnumChallengeActivityStatus.UN_START.value -> {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.theme_text_color_50))
                statusView.setRoundedBackground(
                    24f,
                    R.color.theme_text_color_5,
                    6f,
                    12f)
            }

            EnumChallengeActivityStatus.START.value -> {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_FF895C))
                statusView.setRoundedBackground(
                    24f,
                    R.color.color_FFF5F1,
                    6f,
                    12f)
            }

            EnumChallengeActivityStatus.END.value -> {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.theme_text_color_30))
                statusView.setRoundedBackground(
                    24f,
                    R.color.theme_text_color_5,
                    6f,
                    12f)
            }
        }

        val img = helper.getView<ImageDraweeView>(R.id.activityImg)
        // Corner rounding is set on the hierarchy before the load, so the loaded image is drawn
        // with the 10dp radius.
        img.hierarchy.roundingParams = RoundingParams.fromCornersRadius(gapPx.toFloat())
        // The float width is truncated to Int for the resize target.
        img.loadImageResized(
            item.thumbnail,
            coverWidthPx.toInt()
        )

        // Rebound on every convert, so the click opens the URL of the item currently in this row.
        helper.itemView.setOnClickListener { view ->
            WebViewNavigator.openMain(context, item.activityUrl)
        }
    }
}
