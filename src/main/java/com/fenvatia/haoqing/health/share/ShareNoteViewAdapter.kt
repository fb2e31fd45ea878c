/*
 * Adapts a list of strings to rows inflated from item_note_child_view; convert writes nothing into
 * those rows.
 */
package com.fenvatia.haoqing.health.share

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.R

class ShareNoteViewAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_note_child_view) {

    override fun convert(holder: BaseViewHolder, item: String) {
    }

}
