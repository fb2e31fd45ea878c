/*
 * Shows a list of strings, writing each item into the tv_content text of one row layout.
 */
package com.fenvatia.haoqing.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class YmMultiContentAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.ym_theme_color_dialog_multi_content_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
    }

}
