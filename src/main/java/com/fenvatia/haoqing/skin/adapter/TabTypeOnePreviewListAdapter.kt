package com.fenvatia.haoqing.skin.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView

/**
 * Binds preview image strings into small image rows. Every row gets the same content description,
 * which the parent card sets through setDescription.
 */
class TabTypeOnePreviewListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab_type_one_preview_list) {

    /**
     * A single value shared by all rows. It stays null until setDescription is called, and then
     * rows carry no content description.
     */
    private var description: String? = null

     @SuppressLint("ResourceType")
     override fun convert(holder: BaseViewHolder, item: String) {
             holder.getView<ImageDraweeView>(R.id.iv_preview).loadImage(item)
             holder.itemView.setContentDescription(description)
    }

    fun getDescription(): String? = description

    fun setDescription(description: String?) {
        this.description = description
    }
}
