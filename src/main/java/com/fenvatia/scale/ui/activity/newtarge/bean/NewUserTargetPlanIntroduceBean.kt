/*
 * Serializable mutable holder of a user count and age text.
 */
package com.fenvatia.scale.ui.activity.newtarge.bean

import java.io.Serializable

data class NewUserTargetPlanIntroduceBean(var userNum : Int = 0, var ageTxt : String = "") : Serializable {


}
