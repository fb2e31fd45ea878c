/*
 * Holds one UseAppTargetEnum value plus a changeable selected flag.
 */
package com.fenvatia.scale.ui.activity.main.usetarget

import java.io.Serializable

/**
 * select starts false unless given; only select can change later.
 */
class UseAppTargetBean(val targetEnum: UseAppTargetEnum, var select: Boolean = false) : Serializable
