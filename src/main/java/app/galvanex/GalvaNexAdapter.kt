/*
 * Binds each VipGalvaNexBean to one gift row, showing its name, price, struck-through original
 * price, a scaled cover image and a receive label. The receive label's visibility comes from one
 * flag shared by the whole adapter, so setShowReceive changes that flag and then rebinds every
 * row.
 */
package app.galvanex

import android.annotation.SuppressLint
import android.graphics.Paint
import android.widget.TextView
import app.date.DensityUtils
import app.image.AppImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipGalvaNexBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class GalvaNexAdapter : BaseQuickAdapter<VipGalvaNexBean, BaseViewHolder>(R.layout.view_member_vip_gift_item) {

    private var showReceive: Boolean = false

    /**
     * The pixel size is worked out on first access and then reused for every row, so the 94dp
     * conversion runs once per adapter.
     */
    val coverSizePx: Int by lazy {
        DensityUtils.dpToPx(context, 94f)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipGalvaNexBean) {
        holder.setText(R.id.tv_vip_member_gift_name, item.name)
            .setText(R.id.tv_vip_member_gift_price, item.price)

        val tvPrice = holder.getView<TextView>(R.id.tv_vip_member_gift_origin_price)
        // The strike-through flag is ORed into the existing flags, so any other paint flags are
        // kept. Setting it again on a recycled view changes nothing.
        tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvPrice.text = "¥ ${item.originPrice}"

        val ivCover = holder.getView<ImageDraweeView>(R.id.iv_vip_member_gift_cover)
        AppImageManager.getInstance().displayImageScaled(
            item.imgUrl,
            ivCover,
            coverSizePx,
            com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default,
            com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
        )

        // The same flag applies to every row, so the label is either shown on all rows or hidden
        // on all of them.
        holder.setGone(R.id.tv_vip_member_gift_receive, !showReceive)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setShowReceive(show: Boolean) {
        this.showReceive = show
        // A full rebind is needed because the flag changes every visible row, not just one item.
        notifyDataSetChanged()
    }

}
