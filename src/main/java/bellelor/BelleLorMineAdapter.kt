/*
 * Binds the user's own challenge entries into rows, each with a title, a formatted level and
 * sign-up description, a status tag, a thumbnail and a tap handler that passes the activity URL to
 * WebViewNavigator.openMain. The tag text always comes from the status enum, and its colors are
 * picked per status. Not-started and ended share one background but differ in text color, while
 * started uses the FF895C text and FFF5F1 background colors.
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
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMineBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

internal class BelleLorMineAdapter :
    BaseQuickAdapter<RopeV2ChallengeMineBean, BaseViewHolder>(R.layout.item_dralerex_challenge_list_mine) {

    override fun convert(holder: BaseViewHolder, item: RopeV2ChallengeMineBean) {
        val tv = holder.getView<TextView>(R.id.activityStatus)
        holder.setText(R.id.activityTitle, item.activityName)
        holder.setText(
            R.id.activityDesc,
            String.format(
                context.getString(R.string.challenge_join_desc),
                item.levelName,
                item.signUpNum
            )
        )
        // The text is set before the status check, so it is applied even for a status that none of
        // the branches below matches.
        tv.text = EnumChallengeActivityStatus.getDescByValue(item.status)
        // A status matching none of the three branches sets no color or background, so the tag
        // keeps whatever styling its view already had.
        if (item.status == EnumChallengeActivityStatus.UN_START.value) {
            tv.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50))
            tv.applyRoundedBackground(
                24F,
                com.fenvatia.haoqing.res.common.R.color.theme_text_color_5,
                6F,
                12F
            )
        } else if (item.status == EnumChallengeActivityStatus.START.value) {
            tv.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.fenvatia.haoqing.base.view.R.color.color_FF895C
                )
            )
            tv.applyRoundedBackground(
                24F,
                R.color.color_FFF5F1,
                6F,
                12F
            )
        } else if (item.status == EnumChallengeActivityStatus.END.value) {
            tv.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_30))
            tv.applyRoundedBackground(
                24F,
                com.fenvatia.haoqing.res.common.R.color.theme_text_color_5,
                6F,
                12F
            )
        }
        // This thumbnail gets no corner radii here, unlike the hot list, and is requested resized
        // to 130dp in pixels.
        holder.getView<ImageDraweeView>(R.id.activityImg)
            .loadImageResized(
                item.thumbnail,
                DensityUtils.dpToPx(
                    context,
                    130F
                )
            )

        // The listener is rebound on every bind, so a recycled row opens the URL of the entry it
        // now shows.
        holder.itemView.setOnClickListener {
            WebViewNavigator.openMain(context, item.activityUrl)
        }
    }

}
