/*
 * Binds each purchasable package as a card whose width is fixed at 32% of the screen. The card
 * shows a struck-through original price, the current price, a title, a description and an optional
 * welfare tag. Selection is shown by setting isSelected on the tag, price, unit, background and
 * stroke views and by bolding the description. A full bind draws everything, while a partial bind
 * whose first payload is a Boolean reapplies only the selection state, so a selection change skips
 * rebinding text and width.
 */
package app.vip.member

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import app.date.DensityUtils
import appcontext.AppContextHolder
import kotlin.math.roundToInt

class VipMemberProductAdapter :
    BaseQuickAdapter<VipMemberProductPackageBean, BaseViewHolder>(R.layout.item_vip_member_product) {

    /**
     * Computed once from the application context. For example, a screen 1080 wide gives 345.6,
     * which rounds to 346.
     */
    val itemWidth: Int by lazy {
        (DensityUtils.getScreenWidth(AppContextHolder.getApplication()) * 0.32f).roundToInt()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipMemberProductPackageBean) {
        // Set on every bind because recycled views are reused, and it writes into the item view's
        // existing layout params.
        holder.itemView.layoutParams.width = itemWidth
        holder.getView<TextView>(R.id.tv_vip_member_product_origin_price).apply {
            // OR-ing keeps the other paint flags intact; every row wants the strike-through, so it
            // never needs clearing.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = "¥ ${item.originPrice}"
        }
        holder.getView<TextView>(R.id.tv_vip_member_product_desc).apply {
            text = item.feeSketch
            isSelected = item.isSelect
            typeface = if (item.isSelect) {
                Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
        // setGone hides the tag when welfareLabel is null, empty or only whitespace and shows it
        // otherwise, so a recycled row never keeps a stale tag.
        holder.setText(R.id.tv_vip_member_product_tag, item.welfareLabel)
            .setText(R.id.tv_vip_member_product_title, item.name)
            .setText(R.id.tv_vip_member_product_price, item.price)
            .setGone(R.id.tv_vip_member_product_tag, item.welfareLabel.isNullOrBlank())

        holder.getView<TextView>(R.id.tv_vip_member_product_tag).isSelected = item.isSelect;
        holder.getView<TextView>(R.id.tv_vip_member_product_price).isSelected = item.isSelect;
        holder.getView<TextView>(R.id.tv_vip_member_product_price_unit).isSelected = item.isSelect;
        holder.getView<View>(R.id.layout_vip_member_product_bg).isSelected = item.isSelect;
        holder.getView<View>(R.id.view_vip_member_product_stroke).isSelected = item.isSelect;
    }

    override fun convert(
        holder: BaseViewHolder,
        item: VipMemberProductPackageBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // This block must mirror the selection code in the full bind above. Any
        // selection-dependent view added there has to be added here too, or it stays stale after a
        // payload update.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            holder.getView<TextView>(R.id.tv_vip_member_product_desc).apply {
                isSelected = item.isSelect
                typeface = if (item.isSelect) {
                    Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
            holder.getView<TextView>(R.id.tv_vip_member_product_tag).isSelected = item.isSelect;
            holder.getView<TextView>(R.id.tv_vip_member_product_price).isSelected = item.isSelect;
            holder.getView<TextView>(R.id.tv_vip_member_product_price_unit).isSelected =
                item.isSelect;
            holder.getView<View>(R.id.layout_vip_member_product_bg).isSelected = item.isSelect;
            holder.getView<View>(R.id.view_vip_member_product_stroke).isSelected = item.isSelect;
        }
    }
}
