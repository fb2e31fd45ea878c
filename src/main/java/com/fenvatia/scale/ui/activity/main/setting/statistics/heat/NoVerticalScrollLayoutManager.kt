/*
 * Horizontal list layout that blocks vertical scrolling, used for the swipeable month calendar
 * header.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.heat

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoVerticalScrollLayoutManager(context: Context?) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun canScrollVertically(): Boolean = false
}
