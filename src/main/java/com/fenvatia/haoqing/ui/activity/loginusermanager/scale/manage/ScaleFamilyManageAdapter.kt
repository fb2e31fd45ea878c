/*
 * Binds each UserBase row of the scale family list to its avatar, an initial fallback and the
 * user's name. A non-blank avatarUrl is loaded at 40dp. Otherwise the image is cleared over a
 * default background and the first character of realName is shown in its place.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager.scale.manage

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

class ScaleFamilyManageAdapter : BaseQuickAdapter<UserBase, BaseViewHolder>(R.layout.item_scale_family_manage_list) {

    /**
     * Computed on the first bind and then reused by every row of this adapter.
     */
    private val headSize by lazy {
        DensityUtils.dpToPx(40f)
    }

    override fun convert(holder: BaseViewHolder, item: UserBase) {
        val ivHead = holder.getView<ImageDraweeView>(R.id.iv_head)
        val tvHeadName = holder.getView<TextView>(R.id.tv_head_name)
        val headUrl = item.avatarUrl
        // Both branches set the initial text's visibility, so a recycled row never keeps the other
        // row's state.
        if (headUrl.isNullOrBlank()) {
            ivHead.setImageURI(null as String?)
            ivHead.setBackgroundColor(
                ContextCompat.getColor(context, R.color.default_avatar_bg_color)
            )
            tvHeadName.visibility = View.VISIBLE
            if (!item.realName.isNullOrBlank()) {
                // A non-blank name has at least one character, so substring(0, 1) cannot go out of
                // range.
                tvHeadName.text = item.realName.substring(0, 1)
            } else {
                tvHeadName.text = ""
            }
        } else {
            ivHead.loadImageResized(item.avatarUrl, headSize)
            tvHeadName.visibility = View.GONE
        }
        holder.setText(R.id.tv_child_user_name, item.realName)
    }
}
