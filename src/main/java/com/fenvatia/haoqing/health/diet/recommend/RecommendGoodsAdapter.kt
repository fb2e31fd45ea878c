/*
 * Binds each recommended goods item to a list row: name, description, a yuan-prefixed price, and a
 * cover image that falls back to one default drawable while loading and on failure.
 */
package com.fenvatia.haoqing.health.diet.recommend

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class RecommendGoodsAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_recommend_goods) {
    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        // A null or blank price shows as ¥- instead of a bare symbol; for example, "25" becomes
        // ¥25.
        val p = if (item.price.isNullOrBlank()) "¥-" else "¥${item.price}"
        holder.setText(R.id.tv_recommend_goods_name, item.name)
            .setText(R.id.tv_recommend_goods_desc, item.desc)
            .setText(R.id.tv_recommend_goods_price,p
             ) .getView<ImageDraweeView>(R.id.iv_recommend_goods_cover)
            .setPlaceholderRes(R.drawable.hotgroup_img_default)
            .setFailureImageRes(R.drawable.hotgroup_img_default)
            .loadImage(item.img2Url)
    }

}
