/*
 * Binds each FasciaGuidePageBean to an item_fascia_guide_page row, filling title and description
 * and toggling the optional warning text and image.
 */
package com.fenvatia.haoqing.gardania.guide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.R

class GardaNiaGuideDetailAdapter :
    BaseQuickAdapter<FasciaGuidePageBean, BaseViewHolder>(R.layout.item_fascia_guide_page) {

    override fun convert(holder: BaseViewHolder, item: FasciaGuidePageBean) {
        holder.setText(R.id.tv_fascia_guide_detail_title, item.pageTitle)
            .setText(R.id.tv_fascia_guide_detail_desc, item.pageDesc)
            .setGone(R.id.tv_fascia_guide_detail_warning, item.pageWarning.isNullOrBlank())
            .setText(R.id.tv_fascia_guide_detail_warning, item.pageWarning)
            .setVisible(R.id.iv_fascia_guide_detail_img, item.pageImg > 0)
            .setImageResource(R.id.iv_fascia_guide_detail_img, item.pageImg)
    }
}
