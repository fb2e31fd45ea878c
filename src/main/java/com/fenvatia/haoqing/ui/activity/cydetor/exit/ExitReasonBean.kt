/*
 * Holds one exit reason row: its name, index id, selection flag and optional typed text.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.exit

import java.io.Serializable

data class ExitReasonBean @JvmOverloads constructor(val name : String ,val id : Int , var isSelected :Boolean = false, var extraReason:String? = null
) : Serializable
