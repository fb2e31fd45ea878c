/*
 * Binds each coupon image address string in the list to the image view of one coupon row, loading
 * the image from that string.
 */
package mall.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.app.mall.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView

/**
 * 描述：优惠券列表显示适配器
 */
class CouponAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mall_coupons) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageDraweeView>(R.id.iv_coupons).loadImage(item)
    }
}
