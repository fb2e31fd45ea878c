/*
 * Binds each MedalBean to a medal row: it sets name, acquire description and level text, loads a
 * resized medal image, and fills a progress bar with currentStep out of threshold. Tapping the row
 * passes the medal, its category, the current user's id and the value 3 to MedalManager.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.medal.export.MedalManager
import com.fenvatia.haoqing.medal.export.instance
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.ProgressView
import com.fenvatia.utils.common.DensityUtils

class RopeV2ChallengeMedalAdapter :
    BaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.item_rope_v2_challenge_medal) {

    /**
     * Lazy, so the 66dp-to-pixel conversion runs once on first bind and is reused for every row.
     */
    private val imageSizePx by lazy { DensityUtils.dpToPxInt(context, 66f) }

    override fun convert(helper: BaseViewHolder, item: MedalBean) {
        helper.setText(R.id.medalNameTv, item.name)
        helper.setText(R.id.medalDescTv, item.acquireDesc)
        helper.setText(R.id.tv_medal_level, item.level.toString())

        val img = helper.getView<ImageDraweeView>(R.id.imgMedal)
        img.loadImageResized(item.img, imageSizePx)

        // The listener is set again on each bind, so it captures the item now shown in this
        // recycled row.
        helper.itemView.setOnClickListener { view ->
            MedalManager.instance.openMedal(
                context,
                item,
                item.category,
                UserManager.getInstance().getUser().userId,
                3
            )
        }

        // Max is set before progress, and refresh() comes last so the bar redraws with this row's
        // pair. Both Int fields are widened to Long.
        val progressView = helper.getView<ProgressView>(R.id.progressView)
        progressView.setMaxValue(item.threshold.toLong())
        progressView.setProgressValue(item.currentStep.toLong())
        progressView.refresh()

    }
}
