/*
 * Shows one banner image per URL string, loading each URL into the item's cover view after fixing
 * that view's height.
 */
package com.fenvatia.haoqing.member.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class VipLesmillsMemberBannerAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vip_lesmills_member_banner) {

    override fun convert(holder: BaseViewHolder, imagUrl: String) {
        val imageDraweeView = holder.getView<ImageDraweeView>(R.id.iv_vip_member_banner_cover)
        // The height is set on every bind, so a recycled view is resized to 422 dp converted to
        // pixels before the next image loads.
        imageDraweeView.layoutParams.height = DensityUtils.dip2px(context, 422.0f)
        imageDraweeView.loadImage(imagUrl)
    }

}
