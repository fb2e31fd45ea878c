/*
 * Binds each Goods row: value text, image, cost text, a credit condition with a progress bar, and
 * an action button whose state depends on stock, exchanged and the user's credit. userCredit is
 * read at bind time, so a new value shows only in rows bound afterwards. The "redeem now" button
 * forwards the item to the listener; if no listener is set, the click does nothing.
 */
package com.fenvatia.haoqing.integral

import com.fenvatia.scale.R

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.SchemeRouter
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import toast.ToastHelper

class NewUserGiftAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.new_user_gift_list_item) {

    /**
     * Credit that rows compare against each item's credit; set from outside before binding.
     */
    var userCredit: Int = 0

    private var onExchangeListener: OnExchangeListener? = null

    fun setOnExchangeListener(onExchangeListener: OnExchangeListener) {
        this.onExchangeListener = onExchangeListener
    }

    override fun convert(holder: BaseViewHolder, item: Goods) {
        // Clicking anywhere on the row routes item.linkUrl, separately from the exchange button.
        holder.getView<LinearLayout>(R.id.ll_gift).setOnClickListener {
            SchemeRouter.handleSchemeUrl(item.linkUrl)
        }

        // Type 1 divides by 100.0, so 1990 shows as "19.9"; type 2 shows the raw number. Any other
        // type leaves the text as the holder last had it.
        if (item.originalPriceType == 1) {
            holder.getView<TextView>(R.id.tv_value)
                .text = context.resources.getString(R.string.integral_value, (item.originalPrice / 100.0).toString())
        } else if (item.originalPriceType == 2) {
            holder.getView<TextView>(R.id.tv_value)
                .text = context.resources.getString(R.string.integral_value2, item.originalPrice.toString())
        }

        // Asks for an image 66*2 = 132 dp wide, converted to pixels.
        holder.getView<ImageDraweeView>(R.id.iv_gift).loadImageResized(item.image, DensityUtils.dpToPx(66 * 2f))

        holder.setText(R.id.tv_gift, item.name)

        // Price is divided by 100.0, so price 1250 with credit 300 gives "12.5", the unit string,
        // "+300" and the second unit string. If both are 0, no branch sets the text.
        if (item.price != 0 && item.credit != 0) {
            holder.getView<TextView>(R.id.tv_exchange).text =
                "${item.price / 100.0}${context.resources.getString(R.string.integral_unit)}+${item.credit}${context.resources.getString(R.string.integral_uni2)}"
        } else if (item.price != 0 && item.credit == 0) {
            holder.getView<TextView>(R.id.tv_exchange).text =
                "${item.price / 100.0}${context.resources.getString(R.string.integral_unit)}"
        } else if (item.price == 0 && item.credit != 0) {
            holder.getView<TextView>(R.id.tv_exchange).text =
                "${item.credit}${context.resources.getString(R.string.integral_uni2)}"
        }

        // With credit 500 and userCredit 200, the remaining count shown is 300.
        if (userCredit >= item.credit) {
            holder.setText(R.id.tv_exchange_condition, context.resources.getString(R.string.integral_redemption_only_once))
        } else {
            holder.setText(
                R.id.tv_exchange_condition,
                context.resources.getString(R.string.integral_points_left, (item.credit - userCredit).toString())
            )
        }

        // Integer percent, truncated: 200 of 500 gives 40. A credit of 0 or less counts as 100.
        // Values above 100 are clamped by the ProgressBar to its maximum.
        val progress: Int = if (item.credit > 0) {
            (userCredit*100.0 / item.credit).toInt()
        } else {
            100
        }

        holder.getView<ProgressBar>(R.id.progress_bar).progress = progress

        val tvExchange = holder.getView<TextView>(R.id.tv_start_exchange)

        // Stock is checked first, so a sold-out item shows the ran-out state even if exchanged is
        // 1.
        if (item.stock > 0) {
            if (item.exchanged == 1) { // 已兑换
                tvExchange.text = context.resources.getString(R.string.integral_redeemed)
                // Rows are recycled, so the redeemed state clears any click listener left by an
                // earlier binding.
                tvExchange.setOnClickListener(null)
                tvExchange.setBackgroundResource(R.drawable.selector_new_user_gift_btn)
            } else { // 可兑换 || 积分不足
                if (userCredit < item.credit) {
                    tvExchange.setBackgroundResource(R.drawable.shape_4d343c49_13_bg)
                    tvExchange.text = context.resources.getString(R.string.integral_not_meeting_standards)
                    tvExchange.setOnClickListener {
                        ToastHelper.showToast(context.resources.getString(R.string.integral_insufficient_points_tips))
                    }
                } else {
                    tvExchange.text = context.resources.getString(R.string.integral_redeem_now)
                    tvExchange.setBackgroundResource(R.drawable.selector_new_user_gift_btn)
                    tvExchange.setOnClickListener {
                        onExchangeListener?.onExchange(item)
                    }
                }
            }
        } else { // 礼品库存为 0  已抢光
            tvExchange.text = context.resources.getString(R.string.integral_ran_out)
            tvExchange.setBackgroundResource(R.drawable.shape_4d343c49_13_bg)
            tvExchange.setOnClickListener {
                ToastHelper.showToast(context.resources.getString(R.string.integral_ran_out_tips))
            }
        }
    }

    /**
     * Receives the Goods item when the user taps "redeem now" with enough credit and the item is
     * in stock.
     */
    interface OnExchangeListener {
        fun onExchange(goods: Goods)
    }
}
