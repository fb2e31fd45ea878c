/*
 * Shows each skin with its newImg cover and name. A selection overlay and a used badge appear
 * together only when isUsed is true.
 */
package com.fenvatia.haoqing.skin.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class TabTypeTwoListAdapter : BaseQuickAdapter<SkinCenterSkinBean, BaseViewHolder>(R.layout.item_tab_type_two_list) {

    override fun convert(holder: BaseViewHolder, item: SkinCenterSkinBean) {
        holder.getView<ImageDraweeView>(R.id.iv_cover).loadImage(item.newImg)
        holder.getView<TextView>(R.id.tv_name).text = item.name
        val ivUsed = holder.getView<ImageView>(R.id.iv_used)
        val viewSkinSelect = holder.getView<View>(R.id.view_skin_select)
        // 检查是否是当前使用
        if (item.isUsed) {
            // Each branch sets both views, so a recycled row never shows a stale used state.
            viewSkinSelect.visibility = View.VISIBLE
            ivUsed.visibility = View.VISIBLE
        } else {
            viewSkinSelect.visibility = View.GONE
            ivUsed.visibility = View.GONE
        }
    }
}
