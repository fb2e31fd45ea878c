package com.fenvatia.haoqing.integral.newuser

import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.integral.Goods
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import app.date.DensityUtils

/**
 * A points good of the new-user list (goodsSource 1): value, picture, price, how far the user's
 * points reach and the exchange button; the taps go to the adapter's child-click listener.
 */
class NewUserGoodsProvider : BaseItemProvider<Goods>() {

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.new_user_gift_list_item

    /** The user's points, which NewUserGoodsAdapter hands on before each bind. */
    private var userCredit = 0

    fun updateSelectedIndex(index: Int) {
        userCredit = index
    }

    override fun convert(helper: BaseViewHolder, item: Goods) {
        // Type 1 stores the price in hundredths, type 2 as shown.
        if (item.originalPriceType == 1) {
            helper.setText(R.id.tv_value, context.getString(R.string.integral_value, (item.originalPrice / 100.0).toString()))
        } else if (item.originalPriceType == 2) {
            helper.setText(R.id.tv_value, context.getString(R.string.integral_value2, item.originalPrice.toString()))
        }
        helper.getView<ImageDraweeView>(R.id.iv_gift).loadImageResized(item.image, DensityUtils.dpToPx(66 * 2f))
        helper.setText(R.id.tv_gift, item.name)
        helper.setText(R.id.tv_exchange, NewUserGoodsText.price(context, item))
        helper.setText(
            R.id.tv_exchange_condition,
            if (userCredit >= item.credit) context.getString(R.string.integral_redemption_only_once)
            else context.getString(R.string.integral_points_left, (item.credit - userCredit).toString())
        )
        helper.getView<ProgressBar>(R.id.progress_bar).progress =
            if (item.credit > 0) (userCredit * 100.0 / item.credit).toInt() else 100
        NewUserGoodsText.bindButton(context, helper.getView<TextView>(R.id.tv_start_exchange), item, userCredit)
    }
}
