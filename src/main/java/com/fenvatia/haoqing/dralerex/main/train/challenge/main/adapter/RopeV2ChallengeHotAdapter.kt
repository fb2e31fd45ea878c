/*
 * Binds each hot challenge activity to a list row. A row shows the title, a formatted line with
 * the level name and sign-up count, a resized cover image, and a sign-up button whose colors and
 * text depend on sign-up state and activity status. Tapping anywhere on the row opens the
 * activity's URL through WebViewNavigator.openMain.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.adapter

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

class RopeV2ChallengeHotAdapter: BaseQuickAdapter<RopeV2ChallengeHotBean, BaseViewHolder>(R.layout.item_dralerex_challenge_main_list_hot) {
    /**
     * The cover's target width in pixels. It is computed once from 222dp on first bind and reused
     * for every row.
     */
    private val dp222InPx:Int by lazy { DensityUtils.dpToPx(context,222f) }

    override fun convert(holder: BaseViewHolder, item: RopeV2ChallengeHotBean) {

        val signUpBtn = holder.getView<TextView>(R.id.signUpBtn)
        holder.setText(R.id.activityTitle, item.activityName)
        holder.setText(R.id.activityDesc, String.format(context.getString(R.string.challenge_join_desc),item.levelName,item.signUpNum))

        // There are three outcomes. Rows already signed up locally, not yet started, or ended get
        // a muted button that shows the status description. Every other row gets the blue go_join
        // button. For example, localIsSignUp 1 with a status that is neither UN_START nor END
        // takes the muted, non-END branch and shows that status's text.
        if (item.localIsSignUp == 1 || item.status == EnumChallengeActivityStatus.UN_START.value || item.status == EnumChallengeActivityStatus.END.value) {
            if (item.status != EnumChallengeActivityStatus.END.value) {
                signUpBtn.setTextColor(ContextCompat.getColor(context,R.color.theme_text_color_50))
                signUpBtn.setRoundedBackground(24f,R.color.theme_text_color_5,6f,12f)
                signUpBtn.text = EnumChallengeActivityStatus.getDescByValue(item.status)
            }else{
                // Ended activities differ from the other muted case in text color and in the
                // drawable resource set before the rounded background.
                signUpBtn.setTextColor(ContextCompat.getColor(context,R.color.theme_text_color_30))
                signUpBtn.setBackgroundResource(R.drawable.shape_theme_blue10_corner12)
                signUpBtn.setRoundedBackground(24f,R.color.theme_text_color_5,6f,12f)
                signUpBtn.text = EnumChallengeActivityStatus.getDescByValue(item.status)
            }
        }else{
            signUpBtn.setTextColor(ContextCompat.getColor(context,R.color.white))
            signUpBtn.setRoundedBackground(24f,R.color.app_theme_blue,6f,12f)
            signUpBtn.text = context.getString(R.string.go_join)
        }

        // Loads the cover scaled to the cached 222dp width.
        holder.getView<ImageDraweeView>(R.id.activityImg).loadImageResized(item.imgUrl, dp222InPx)

        // The listener is set again on every bind, so a recycled row opens the URL of the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            WebViewNavigator.openMain(context, item.activityUrl)
        }
    }
}
