/*
 * A named, selectable option with optional extra text; Java may omit trailing arguments.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean

import java.io.Serializable

data class NewTargetThingBean @JvmOverloads constructor(val name:String,var isSelected: Boolean = false, var extraThing: String? = null): Serializable
