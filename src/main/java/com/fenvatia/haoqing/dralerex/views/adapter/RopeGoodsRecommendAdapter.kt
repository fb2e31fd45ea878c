/*
 * Binds each GoodsBean to a recommended-goods row. The name and price go into two text views, and
 * the cover image loads from the item's URL, with one default drawable both while it loads and
 * when it fails.
 */
package com.fenvatia.haoqing.dralerex.views.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class RopeGoodsRecommendAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_rope_recommend_goods_child) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {

        // A null, empty or whitespace-only price shows as "-". For example, "  " becomes "-", so
        // the price slot is never blank.
        val priceShowStr = if (item.price.isNullOrBlank()) "-" else item.price
        holder.setText(R.id.tv_recommend_goods_name, item.name)
            .setText(R.id.tv_recommend_goods_price, priceShowStr)

        holder.getView<ImageDraweeView>(R.id.iv_recommend_goods_cover)
            .setPlaceholderRes(R.drawable.hotgroup_img_default)
            .setFailureImageRes(R.drawable.hotgroup_img_default)
            .loadImage(item.imgUrl)

    }

}
