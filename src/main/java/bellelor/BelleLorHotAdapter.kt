/*
 * Binds hot-list challenge items into rows, each with a title, a description formatted from level
 * name and sign-up count, a status button, a top-rounded image and a tap handler. The button's
 * text and colors depend on the sign-up flag and the status. Ended items get dimmer text, other
 * inactive items get the muted style, and open items get a white-on-blue join label. Tapping a row
 * passes the item's activity URL to WebViewNavigator.openMain.
 */
package bellelor

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.date.DensityUtils
import app.routing.WebViewNavigator
import app.ui.applyRoundedBackground
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.EnumChallengeActivityStatus
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeHotBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

internal class BelleLorHotAdapter :
    BaseQuickAdapter<RopeV2ChallengeHotBean, BaseViewHolder>(R.layout.item_dralerex_challenge_list_hot) {

    /**
     * Worked out once from 16dp on first bind, when the adapter context is available, then reused
     * for every row.
     */
    private val radius by lazy {
        DensityUtils.dpToPx(context, 16F)
    }

    override fun convert(holder: BaseViewHolder, item: RopeV2ChallengeHotBean) {
        val tvBtn = holder.getView<TextView>(R.id.signUpBtn)
        holder.setText(R.id.activityTitle, item.activityName)
        holder.setText(
            R.id.activityDesc,
            String.format(
                context.getString(R.string.challenge_join_desc),
                item.levelName,
                item.signUpNum
            )
        )
        // Signed-up, not-started or ended items take this branch; ended items get their own style
        // and all others share the not-started style.
        if (item.localIsSignUp == 1 || item.status == EnumChallengeActivityStatus.UN_START.value || item.status == EnumChallengeActivityStatus.END.value) {
            // Inside this branch, the non-ended rows are the signed-up or not-started items, and
            // they share the muted text color.
            if (item.status != EnumChallengeActivityStatus.END.value) {
                tvBtn.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50))
                tvBtn.applyRoundedBackground(
                    24F,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color_5,
                    10F,
                    22F
                )
                // The label comes from the status enum rather than the sign-up flag, so a
                // signed-up item whose status is started shows the started description.
                tvBtn.text = EnumChallengeActivityStatus.getDescByValue(item.status)
            } else if (item.status == EnumChallengeActivityStatus.END.value) {
                tvBtn.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_30))
                tvBtn.applyRoundedBackground(
                    24F,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color_5,
                    10F,
                    22F
                )
                tvBtn.text = EnumChallengeActivityStatus.getDescByValue(item.status)
            }
        } else {
            // Reached only when the item is not signed up and is neither unstarted nor ended, for
            // example localIsSignUp 0 with a started status.
            tvBtn.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.resource.skin.R.color.white))
            tvBtn.applyRoundedBackground(
                24F,
                com.fenvatia.haoqing.base.view.R.color.app_theme_blue,
                10F,
                22F
            )
            tvBtn.text = context.getString(R.string.go_join)
        }

        // The first two radii get the 16dp value and the last two are zero, so only one edge is
        // rounded; the image is requested resized to 222dp in pixels.
        holder.getView<ImageDraweeView>(R.id.activityImg).setCornerRadii(
            radius,
            radius,
            0F,
            0F
        )
            .loadImageResized(
                item.imgUrl,
                DensityUtils.dpToPx(
                    context,
                    222F
                )
            )

        // The listener is replaced on every bind, so a recycled row always opens the URL of the
        // item it currently shows.
        holder.itemView.setOnClickListener {
            WebViewNavigator.openMain(context, item.activityUrl)
        }
    }

}
