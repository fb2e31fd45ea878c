/*
 * Shows each string item as the text of one row's nameTv view.
 */
package com.fenvatia.haoqing.gardania.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.R

class GardaNiaCourseBindTipsAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_gardania_jump) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.nameTv, item)
    }
}
