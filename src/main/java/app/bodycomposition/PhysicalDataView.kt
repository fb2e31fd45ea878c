package app.bodycomposition

import android.app.Activity

/** What the hosting screens (NewPhysicalDataActivity, NewVisitorActivity) and visitor mode ask of PhysicalFragment. */
interface PhysicalDataView {
    fun share(activity: Activity)

    fun onVisitorTipsShown()

    fun releaseVisitorState()

    fun setVisitorVisible(visible: Boolean)
}
