/*
 * Shows each BPM entry as text and marks selected entries through the view's selected state so the
 * layout can style them.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.bpm

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingBpmBean
import com.fenvatia.scale.R

/**
 * @ClassName: JoggingBpmAdapter
 */
class JoggingBpmAdapter : BaseQuickAdapter<JoggingBpmBean, BaseViewHolder>(R.layout.item_jogging_bpm){

    override fun convert(holder: BaseViewHolder, item: JoggingBpmBean) {
        // If the layout has no tv_bpm, the row is left unbound instead of failing.
        holder.getViewOrNull<TextView>(R.id.tv_bpm)?.run {
            text = item.bpm.toString()
            isSelected = item.selected
        }
    }
}
