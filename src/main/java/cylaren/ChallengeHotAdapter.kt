package cylaren

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.EnumChallengeActivityStatus
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeHotBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import app.routing.WebViewNavigator
import app.recommend.applyRoundedBackground

/**
 * 挑战热门活动列表
 */
internal class ChallengeHotAdapter : BaseQuickAdapter<RopeV2ChallengeHotBean, BaseViewHolder>(R.layout.item_dralerex_challenge_main_list_hot) {

    /**
     * Computed once on first bind and reused as the size for every activity image.
     */
    val cardHeight by lazy {
        DensityUtils.dpToPx(context, 222f)
    }

    override fun convert(holder: BaseViewHolder, item: RopeV2ChallengeHotBean) {
        val signUpBtn = holder.getView<TextView>(R.id.signUpBtn)
        holder.setText(R.id.activityTitle, item.activityName)
        holder.setText(R.id.activityDesc,
            String.format(
                context.getString(R.string.challenge_join_desc),item.levelName,item.signUpNum
            )
        )

        //已报名、未开始和结束，不让去报名
        if(item.localIsSignUp == 1 || item.status == EnumChallengeActivityStatus.UN_START.value || item.status == EnumChallengeActivityStatus.END.value){
            // Holders are recycled, so each styled branch sets text color, background and text
            // together to avoid carrying another item's look.
            if (item.status != EnumChallengeActivityStatus.END.value) {
                signUpBtn.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.fenvatia.haoqing.res.common.R.color.theme_text_color_50
                    )
                )
                signUpBtn.applyRoundedBackground(
                    24f,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color_5,
                    6f,
                    12f,
                )
                // Not-started and ended items show the status label from the enum instead of a
                // join prompt.
                signUpBtn.text = EnumChallengeActivityStatus.getDescByValue(item.status)

            } else {
                signUpBtn.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.fenvatia.haoqing.res.common.R.color.theme_text_color_30
                    )
                )
                signUpBtn.setBackgroundResource(R.drawable.shape_theme_blue10_corner12)

                signUpBtn.applyRoundedBackground(
                    24f,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color_5,
                    6f,
                    12f,
                )
                signUpBtn.text = EnumChallengeActivityStatus.getDescByValue(item.status)
            }
        }else{
            // Open activities the user has not signed up for get the white-on-blue join button.
            signUpBtn.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.fenvatia.haoqing.resource.skin.R.color.white
                )
            )
            signUpBtn.applyRoundedBackground(
                24f,
                com.fenvatia.haoqing.base.view.R.color.app_theme_blue,
                6f,
                12f,
            )
            signUpBtn.text = context.getString(R.string.go_join)

        }

        // The image is requested at the fixed 222dp card height.
        holder.getView<ImageDraweeView>(R.id.activityImg).loadImageResized(item.imgUrl, cardHeight)

        // The whole card opens the activity page, whatever the sign-up status; the button itself
        // has no separate click handler.
        holder.itemView.setOnClickListener {
            WebViewNavigator.openMain(context, item.activityUrl)
        }
    }
}
