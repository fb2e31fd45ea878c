/*
 * Fills a plain list in which each row shows one string in its name field, with no click handling.
 */
package com.fenvatia.haoqing.dralerex.bridge.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class RopeCourseBindTipsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_device_jump) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.nameTv, item)
    }
}
