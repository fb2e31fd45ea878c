/*
 * Pairs one confidence choice with whether it is selected, which defaults to false.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean

import java.io.Serializable

data class NewTargetConfidenceBean(val confidenceEnum: NewTargetConfidenceEnum, var isSelected: Boolean = false): Serializable
