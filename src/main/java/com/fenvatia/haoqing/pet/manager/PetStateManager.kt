/*
 * Holds the pet overlay's state as plain mutable flags. The derived properties are recomputed from
 * those flags on each read, so they never go stale. The drag listener reads these flags and writes
 * dragging. reset clears the interaction flags and returns the display mode to idle, but leaves
 * form, half, visible, timestampMillis and note unchanged.
 */
package com.fenvatia.haoqing.pet.manager

import com.fenvatia.haoqing.pet.constants.PetDisplayMode
import com.fenvatia.haoqing.pet.constants.PetForm

/**
 * 浮窗状态值容器。
 *
 * 单状态字段保持可变；
 * 由多个字段推导出的业务语义使用 get() 自动更新。
 */
class PetStateManager {

    var animating: Boolean = false
    var dragging: Boolean = false
    var snapped: Boolean = false
    var menu: Boolean = false
    var half: Boolean = false
    var bubble: Boolean = false
    var locked: Boolean = false
    var form: PetForm = PetForm.EGG
    var displayMode: PetDisplayMode = PetDisplayMode.PAG_IDLE
    var visible: Boolean = true

    val isPetMode: Boolean get() = form == PetForm.PET && !half && !menu && !locked && !animating
    val isInteractable: Boolean get() = !half && !menu && !locked && !snapped
    val canDrag: Boolean get() = !half && !menu && !snapped
    val isMovingOrSnapped: Boolean get() = dragging || snapped
    val isAutoHideAllowed: Boolean get() = visible && !half && !menu && !locked && !isMovingOrSnapped
    /**
     * The normal touch path checks this before clicking; the half and menu paths bypass it.
     */
    val canClick: Boolean get() = !bubble && !animating && !locked && !snapped

    /** An automatic reminder bubble may be shown now. */
    fun canAutoHideBubbleReminder(): Boolean = isAutoHideAllowed

    /** The menu overlay covers the pet. */
    fun isOverlayVisible(): Boolean = menu

    var timestampMillis: Long = 0L
    var note: String? = null

    fun reset() {
        menu = false
        bubble = false
        animating = false
        locked = false
        snapped = false
        dragging = false
        displayMode = PetDisplayMode.PAG_IDLE
    }
}
