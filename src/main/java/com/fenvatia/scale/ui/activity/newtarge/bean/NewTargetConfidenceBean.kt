/*
 * Serializable holder of a confidence grade with a mutable selection flag that starts false.
 */
package com.fenvatia.scale.ui.activity.newtarge.bean

import java.io.Serializable

data class NewTargetConfidenceBean(val confidenceEnum : NewTargetConfidenceEnum, var isSelected: Boolean = false) : Serializable
