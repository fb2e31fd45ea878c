/*
 * Binds GoodsBean items into item_recommend_goods rows of a BaseQuickAdapter list, filling in
 * name, description, price and a cover image.
 */
package app.goods.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class RecommendGoodsAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_recommend_goods) {

    public override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        // A null or blank price shows "¥-" instead of a bare currency sign.
        holder
            .setText(R.id.tv_recommend_goods_name, item.name)
            .setText(R.id.tv_recommend_goods_desc, item.desc)
            .setText(R.id.tv_recommend_goods_price, if (!item.price.isNullOrBlank()) "¥${item.price}" else "¥-")
        // The same default drawable serves as the placeholder while loading and as the fallback
        // when img2Url fails.
        holder.getView<ImageDraweeView>(R.id.iv_recommend_goods_cover).setPlaceholderRes(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default).setFailureImageRes(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default).loadImage(item.img2Url)
    }
}
