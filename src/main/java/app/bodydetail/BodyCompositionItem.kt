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
}
