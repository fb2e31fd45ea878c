/*
 * Binds each VipGalvaNexBean to one gift row: name and price text, the original price struck
 * through with a yuan prefix, a cover image at a fixed width, and a receive control. One
 * adapter-wide flag decides whether that control shows, so setReceiveEnabled redraws every row at
 * once.
 */
package com.fenvatia.haoqing.member.gift

import android.annotation.SuppressLint
import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.scale.R
import com.fenvatia.haoqing.member.bean.VipGalvaNexBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class VipGalvaNexAdapter :
    BaseQuickAdapter<VipGalvaNexBean, BaseViewHolder>(R.layout.view_member_vip_gift_item) {

    /**
     * Shared by all rows and false until setReceiveEnabled is called, so receive controls start
     * hidden.
     */
    private var  receiveEnabled = false

    /**
     * Computed once on first bind, when context is available: 94 dp converted to pixels and passed
     * to the image loader.
     */
    private val giftCoverWidth by lazy{
        DensityUtils.dpToPx(context, 94f)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipGalvaNexBean) {
        holder.setText(R.id.tv_vip_member_gift_name, item.name)
            .setText(R.id.tv_vip_member_gift_price, item.price)

        holder.getView<TextView>(R.id.tv_vip_member_gift_origin_price).apply {
            // OR adds strike-through while keeping the view's other paint flags.
            paintFlags =
                (paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            text = "¥ ${item.originPrice}"
        }

        holder.getView<ImageDraweeView>(R.id.iv_vip_member_gift_cover)
            .let { imageView ->
                AppImageLoader.getInstance()
                    .loadImage(
                        item.imgUrl,
                        imageView,
                        giftCoverWidth,
                        R.drawable.hotgroup_img_default,
                        R.drawable.hotgroup_img_default
                    )
            }
        // setGone hides when true, so the control shows only while receiveEnabled is true.
        holder.setGone(R.id.tv_vip_member_gift_receive, !receiveEnabled)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setReceiveEnabled(enabled: Boolean){
        receiveEnabled = enabled
        // A full refresh because the flag changes every row.
        notifyDataSetChanged()
    }
}
