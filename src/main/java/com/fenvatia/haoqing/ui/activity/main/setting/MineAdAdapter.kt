/*
 * Binds advertisement rows whose look depends on how many items the whole list holds, not on the
 * row's position. Each row has a horizontal and a vertical group, and both are filled with the
 * item's name and image. The count picks the visible group, the height and the background.
 */
package com.fenvatia.haoqing.ui.activity.main.setting

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import com.fenvatia.scale.R

class MineAdAdapter :
    BaseQuickAdapter<AdvertisementChildBean, BaseViewHolder>(R.layout.item_mine_ad_layout) {

    override fun convert(holder: BaseViewHolder, item: AdvertisementChildBean) {
        // With 1 or 2 items, rows get a fixed 63dp height; with 3 or more, they wrap content. For
        // example, 2 items give 63dp, the drawable background and the horizontal group.
        val dataSize = data.size
        val layoutParams = holder.itemView.layoutParams
        if (dataSize == 1 || dataSize == 2) {
            layoutParams.height = DensityUtils.dpToPx(63f)
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        holder.itemView.layoutParams = layoutParams

        if (dataSize == 2) {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.shape_white_6_bg)
        } else {
            // Rows are recycled, so the background is cleared here or a row could keep a two-item
            // drawable.
            holder.itemView.background = null
        }

        // setGone hides a view when its flag is true: 3 or more items show the vertical group, and
        // fewer show the horizontal one.
        holder.setGone(R.id.group_ad_horizontal, dataSize >= 3)
        holder.setGone(R.id.group_ad_vertical, dataSize < 3)

        holder.setText(
            R.id.tv_mine_ad_title_horizontal,
            item.name
        )
        holder.setText(
            R.id.tv_mine_ad_title_vertical,
            item.name
        )
        holder.getView<ImageDraweeView>(R.id.iv_mine_ad_img_horizontal)
            .loadImage(item.imgUrl, DensityUtils.dpToPx(32f))
        holder.getView<ImageDraweeView>(R.id.iv_mine_ad_img_vertical)
            .loadImage(item.imgUrl, DensityUtils.dpToPx(32f))
    }
}
