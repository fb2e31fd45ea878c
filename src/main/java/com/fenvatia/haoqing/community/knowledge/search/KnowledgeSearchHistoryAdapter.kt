/*
 * Shows each saved search keyword as one list row by writing the string into the tv_food_name text
 * view.
 */
package com.fenvatia.haoqing.community.knowledge.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.community.R

class KnowledgeSearchHistoryAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_health_search) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_food_name, item)
    }
}
