/*
 * Supplies the default food plan name, read from string resources on every call.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import com.fenvatia.scale.R
import app.util7.ResourceUtils

object DefaultRecipeName: () -> String {

    override fun invoke(): String =
        ResourceUtils.getString(R.string.new_target_food_plan_name_def)
}
