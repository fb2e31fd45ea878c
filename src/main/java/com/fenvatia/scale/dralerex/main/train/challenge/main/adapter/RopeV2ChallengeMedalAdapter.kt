/*
 * Binds medal rows with name, acquisition text, level, a 66dp-resized image and a progress bar
 * running from currentStep toward threshold. Tapping a row opens the medal detail screen for the
 * signed-up user.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean
import com.fenvatia.scale.ui.activity.medal.ui.MedalDetailActivity
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.scale.ui.view.ProgressView
import com.fenvatia.utils.common.DensityUtil

/**
 * .[com.fenvatia.scale.dralerex.main.train.challenge.main.adapter.RopeV2ChallengeMedalAdapter]
 *
 * 跳绳活动聚合首页-我的勋章
 */
class RopeV2ChallengeMedalAdapter :
    BaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.item_rope_v2_challenge_medal) {

    /**
     * Lazy, so the 66dp image size is converted to pixels once and reused for every row.
     */
    private val dp66InPX by lazy {
        DensityUtil.dpToPx(context, 66f)
    }

    override fun convert(helper: BaseViewHolder, item: MedalBean) {
        helper.setText(R.id.medalNameTv, item.name)
        helper.setText(R.id.medalDescTv, item.acquireDesc)
        helper.setText(R.id.tv_medal_level, item.level.toString())
        helper.getView<ImageDraweeView>(R.id.imgMedal).setImageUrlResized(item.img, dp66InPX)

        helper.itemView.setOnClickListener {
            // Passes the item, its category, the current user's id and the constant 3.
            MedalDetailActivity.start(
                context,
                item,
                item.category,
                UserManager.getInstance().user.userId,
                3
            )
        }

        helper.getView<ProgressView>(R.id.progressView).apply {
            // 设置进度条最大值
            setMaxValue(item.threshold)
            // 设置当前进度值
            setCurrentValue(item.currentStep)
            // Called after both the maximum and the current value have been set, so it works on
            // the values for this item.
            reset()
        }
    }

}
