package app.bodydetail

import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition

/**
 * Mutable row model for BodyDetailAdapter. Empty subtitle or description skips the status text or
 * hides the change icon.
 */
class BodyCompositionItem {
    var composition: EnumBodyComposition = EnumBodyComposition.BMI
    var name: String? = null
    var label: String = ""
    var value: String? = null
    var iconRes: Int = 0
    var imageRes: Int = 0
    var colorRes: Int = 0
    var subtitle: String? = null
    var description: String = ""
    var highlighted: Boolean = false
    var visible: Boolean = true
    var badgeRes: Int = 0

    /** Status text color of the share card's row. */
    var statusTextColor: Int = 0

    // The names BodyCompositionPresenter fills the row by, kept on the fields the adapter reads.
    var type by this::composition
    var title by this::name
    var unit by this::label
    var statusText by this::subtitle
    var statusColor by this::colorRes
    var showStatus by this::visible
    var compareValue by this::description
    var compareIcon by this::imageRes
    var kgOption by this::highlighted
}
