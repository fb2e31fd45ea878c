/*
 * Lists plain strings, one per row, and writes each one unchanged into the relevance item's text
 * view.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager.scale.edit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class ScaleFamilyRelevanceAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_scale_family_info_relevance) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_scale_family_relevance, item)
    }
}
