/*
 * A horizontal, non-reversed LinearLayoutManager that reports it cannot scroll vertically, so its
 * list moves only sideways.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DateHeaderLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun canScrollVertically(): Boolean = false
}
