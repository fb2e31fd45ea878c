/*
 * Shows coupon images as a list, one item_mall_coupons row per string held in the adapter's data.
 */
package com.fenvatia.haoqing.mall.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R

class YouzanMallCouponsAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_mall_coupons,
) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val constraintIcon: ImageDraweeView = holder.getView(R.id.iv_coupons)
        // Rows are recycled, so each bind passes its own string to loadImage on the reused
        // iv_coupons view.
        constraintIcon.loadImage(item)
    }
}
