/*
 * Carries a user count and an age text, defaulting to zero and empty.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean

import java.io.Serializable

data class NewUserTargetPlanIntroduceBean(var userNum: Int = 0, var ageTxt: String = ""): Serializable
