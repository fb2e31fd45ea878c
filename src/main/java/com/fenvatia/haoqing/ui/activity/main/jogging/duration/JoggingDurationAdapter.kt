/*
 * Binds each selectable jogging duration to a row that shows the minute count followed by a
 * localized unit string. The row's text view also takes its selected state from the bean's flag.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.duration

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingDurationBean
import com.fenvatia.scale.R

/**
 * 超慢跑，时长选择
 */
class JoggingDurationAdapter : BaseQuickAdapter<JoggingDurationBean, BaseViewHolder>(R.layout.item_jogging_duration) {

    /**
     * The unit string is resolved once, on first bind, and then reused for every row instead of
     * being looked up per item.
     */
    private val minuteUnit by lazy {
        ResourceUtils.getString(R.string.jogging_duration_unit)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: JoggingDurationBean) {
        // Rows whose layout has no tv_duration view are skipped and left unbound.
        val tvDuration = holder.getViewOrNull<TextView>(R.id.tv_duration) ?: return
        tvDuration.text = item.minute.toString() + minuteUnit

        tvDuration.isSelected = item.selected
    }
}
