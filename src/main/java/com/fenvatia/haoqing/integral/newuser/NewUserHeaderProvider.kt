package com.fenvatia.haoqing.integral.newuser

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.integral.Goods
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import app.date.DensityUtils

/**
 * A flash-sale good at the head of the new-user list (goodsSource 2, NewUserGiftDialog puts them
 * first): picture, name, price and the flash-sale button; the taps go to the adapter's child-click
 * listener.
 */
class NewUserHeaderProvider : BaseItemProvider<Goods>() {

    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_new_user_seckill_goods

    override fun convert(helper: BaseViewHolder, item: Goods) {
        helper.getView<ImageDraweeView>(R.id.iv_gift).loadImageResized(item.image, DensityUtils.dpToPx(66 * 2f))
        helper.setText(R.id.tv_gift, item.name)
        helper.setText(R.id.tv_exchange, NewUserGoodsText.price(context, item))
        // The adapter hands the user's points to the goods rows only: a flash-sale button stays open,
        // and the dialog tells a user short of points how to get them (SeckillFailureDialog).
        NewUserGoodsText.bindButton(context, helper.getView<TextView>(R.id.tv_start_seckill), item, Int.MAX_VALUE)
    }
}

/** The price and button texts both rows of the new-user list show. */
internal object NewUserGoodsText {

    /** Price in hundredths plus points, e.g. 1990 and 50 give "19.9<unit>+50<points>". */
    fun price(context: Context, item: Goods): String {
        val unit = context.getString(R.string.integral_unit)
        val points = context.getString(R.string.integral_uni2)
        return when {
            item.price != 0 && item.credit != 0 -> "${item.price / 100.0}$unit+${item.credit}$points"
            item.price != 0 -> "${item.price / 100.0}$unit"
            item.credit != 0 -> "${item.credit}$points"
            else -> ""
        }
    }

    /** Sold out, exchanged, short of points or open, in the order the dialog checks them. */
    fun bindButton(context: Context, button: TextView, item: Goods, userCredit: Int) {
        val open = item.stock > 0 && item.exchanged != 1 && userCredit >= item.credit
        button.text = context.getString(
            when {
                item.stock <= 0 -> R.string.integral_ran_out
                item.exchanged == 1 -> R.string.integral_redeemed
                userCredit < item.credit -> R.string.integral_not_meeting_standards
                else -> R.string.integral_redeem_now
            }
        )
        button.setBackgroundResource(if (open || item.exchanged == 1) R.drawable.selector_new_user_gift_btn else R.drawable.shape_4d343c49_13_bg)
    }
}
