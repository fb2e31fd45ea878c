/*
 * Binds one GoodsBean into a recommended-goods item. It picks the promotion tag's background and
 * text colour from promotionTagStyle, shows name and price only for items whose type is not 2, and
 * loads the picture into either the cover view or the opera view. It also sets the struck-through
 * original price and the cart controls. When needReportStat is 1, each bind records an exposure of
 * the item's id under type 3 in YMAnalysis.
 */
package com.fenvatia.haoqing.logic.bean.main

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.analysis.YMAnalysis
import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R

class RecommendHomeGoodsAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_main_recommend_goods_child) {
    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        val style = item.promotionTagStyle
        var tagBg: Int
        var textColor: Int
        // Style "1" gives a stroked tag with red text. "2" and any other value, null included,
        // give the filled tag with white text.
        when (style) {
            "1" -> {
                tagBg = R.drawable.shape_recommend_feed_goods_operation_tag_style_stroke
                textColor = R.color.color_FF584C
            }
            "2" -> {
                tagBg = R.drawable.shape_recommend_feed_goods_operation_tag_style_full
                textColor = R.color.white
            }
            else -> {
                tagBg = R.drawable.shape_recommend_feed_goods_operation_tag_style_full
                textColor = R.color.white
            }
        }

        // Any type other than 2 counts as ordinary goods. Type 2 hides name, price and unit and
        // shows the opera image instead of the cover.
        val operType = item.type != 2 //是否商品投流
        holder.setText(R.id.tv_recommend_goods_name, item.name)
            .setVisible(R.id.tv_recommend_goods_name, operType)
            .setText(R.id.tv_recommend_goods_price, if (item.price.isNullOrBlank()) "-" else item.price)
            .setVisible(R.id.tv_recommend_goods_price, operType)
            .setVisible(R.id.tv_recommend_goods_price_unit, operType)
            .setText(R.id.tv_recommend_operation_tag, item.promotionTagText)
            .setVisible(R.id.tv_recommend_operation_tag, !item.promotionTagText.isNullOrEmpty() && !style.isNullOrEmpty())
            .setBackgroundResource(R.id.tv_recommend_operation_tag, tagBg)
            .setTextColorRes(R.id.tv_recommend_operation_tag, textColor)

        holder.getView<TextView>(R.id.tv_recommend_goods_origin_price).run {
            // OR-ing the flag leaves it unchanged when a recycled view is bound again.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Example: originalPrice "59" shows "¥59". A null or empty value is hidden by the GONE
            // below.
            text = "¥${item.originalPrice}"
            visibility = if (item.originalPrice.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // purchaseButtonStyle "1" shows only the icon, "2" shows only the text button, and
        // anything else hides both.
        holder.setGone(R.id.iv_add_shopping_cart, item.purchaseButtonStyle != "1")
            .setGone(R.id.tv_add_shopping_cart, item.purchaseButtonStyle != "2")

        if (operType) { //商品
            // Each branch loads into one image view and calls loadUrl(null) on the other, so both
            // views are set on every bind of a recycled holder.
            holder.getView<ImageDraweeView>(R.id.iv_recommend_goods_opera).loadUrl(null)
            holder.getView<ImageDraweeView>(R.id.iv_recommend_goods_cover)
                .setPlaceholderRes(R.drawable.hotgroup_img_default)
                .setFailureRes(R.drawable.hotgroup_img_default)
                .loadUrl(item.imgUrl)
        } else { // 投流
            holder.getView<ImageDraweeView>(R.id.iv_recommend_goods_opera)
                .setPlaceholderRes(R.drawable.hotgroup_img_default)
                .setFailureRes(R.drawable.hotgroup_img_default)
                .loadUrl(item.imgUrl)
            holder.getView<ImageDraweeView>(R.id.iv_recommend_goods_cover).loadUrl(null)
        }
        holder.setGone(R.id.iv_recommend_goods_opera, operType)
        // Binding the same item again while scrolling adds nothing new, since recordExposure skips
        // ids already buffered for type 3 until they are uploaded or cleared.
        if (item.needReportStat == 1) {
            YMAnalysis.instance.recordExposure(type = 3, id = item.id)
        }
    }

}
