package com.fenvatia.scale.ui.activity.community.moments

/**
 * Written here (the sources declare it nowhere): told the filter DynamicFilterPopup picked,
 * 1 for composite and 2 for time.
 */
fun interface OnTargetSelectedListener {
    fun onTargetSelected(type: Int)
}
