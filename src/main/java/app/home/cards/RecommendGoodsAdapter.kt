/*
 * Binds a GoodsBean to a recommended-goods card. The bind picks the promotion tag style and shows
 * name and price only for items whose type is not 2. It strikes through the original price and
 * shows one of two purchase buttons, or neither. It loads the image into either the cover or the
 * operation view depending on type. It reports an exposure when the item asks for one.
 */
package app.home.cards

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import analytics.PointTracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R

class RecommendGoodsAdapter :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_main_recommend_goods_child) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        val bgRes: Int
        val textColorRes: Int
        // Style "1" gives the stroked tag with color_FF584C. Style "2", any other value, or null
        // gives the filled tag with white text.
        when (item.promotionTagStyle) {
            "1" -> {
                bgRes = R.drawable.shape_recommend_feed_goods_operation_tag_style_stroke
                textColorRes = R.color.color_FF584C
            }
            "2" -> {
                bgRes = R.drawable.shape_recommend_feed_goods_operation_tag_style_full
                textColorRes = com.meishu.sdk.R.color.white
            }
            else -> {
                bgRes = R.drawable.shape_recommend_feed_goods_operation_tag_style_full
                textColorRes = com.meishu.sdk.R.color.white
            }
        }
        // When type is 2, the name, price and unit are set invisible rather than gone, so they
        // keep their layout space. A blank or null price shows "-".
        val isOffStock = item.type != 2
        holder
            .setText(R.id.tv_recommend_goods_name, item.name)
            .setVisible(R.id.tv_recommend_goods_name, isOffStock)
            .setText(R.id.tv_recommend_goods_price, if (item.price.isNullOrBlank()) "-" else item.price)
            .setVisible(R.id.tv_recommend_goods_price, isOffStock)
            .setVisible(R.id.tv_recommend_goods_price_unit, isOffStock)
            .setText(R.id.tv_recommend_operation_tag, item.promotionTagText)
            .setVisible(
                R.id.tv_recommend_operation_tag,
                !item.promotionTagText.isNullOrEmpty() && !item.promotionTagStyle.isNullOrEmpty(),
            )
            .setBackgroundResource(R.id.tv_recommend_operation_tag, bgRes)
            .setTextColorRes(R.id.tv_recommend_operation_tag, textColorRes)

        val tvRecommendGoodsOriginPrice = holder.getView<TextView>(R.id.tv_recommend_goods_origin_price)
        // Every bind ORs the strike-through flag in, so rebinding a recycled view leaves it set
        // without adding anything.
        tvRecommendGoodsOriginPrice.paintFlags =
            tvRecommendGoodsOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvRecommendGoodsOriginPrice.text = "\u00A5" + item.originalPrice
        // A null or empty originalPrice hides the view, so the prefixed text is never shown in
        // that case.
        tvRecommendGoodsOriginPrice.visibility =
            if (item.originalPrice.isNullOrEmpty()) View.GONE else View.VISIBLE

        // purchaseButtonStyle "1" shows only the icon and "2" shows only the text. Any other
        // value, including null, hides both.
        holder
            .setGone(R.id.iv_add_shopping_cart, item.purchaseButtonStyle != "1")
            .setGone(R.id.tv_add_shopping_cart, item.purchaseButtonStyle != "2")

        // Each branch loads the item image into one view and calls loadImage(null) on the other.
        if (isOffStock) {
            holder.getView<ImageDraweeView>(R.id.iv_recommend_goods_opera).loadImage(null)
            holder.getView<ImageDraweeView>(R.id.iv_recommend_goods_cover)
                .setPlaceholderRes(R.drawable.hotgroup_img_default)
                .setFailureImageRes(R.drawable.hotgroup_img_default)
                .loadImage(item.imgUrl)
        } else {
            holder.getView<ImageDraweeView>(R.id.iv_recommend_goods_opera)
                .setPlaceholderRes(R.drawable.hotgroup_img_default)
                .setFailureImageRes(R.drawable.hotgroup_img_default)
                .loadImage(item.imgUrl)
            holder.getView<ImageDraweeView>(R.id.iv_recommend_goods_cover).loadImage(null)
        }

        // The operation image stays visible only for type 2, matching the branch above that loads
        // it.
        holder.setGone(R.id.iv_recommend_goods_opera, item.type != 2)
        // This runs on every bind. Scrolling a flagged item back into view calls addExposure again
        // with 3 and the item id.
        if (item.needReportStat == 1) {
            PointTracker.getInstance().addExposure(
                3,
                item.id,
            )
        }
    }
}
