/*
 * Serializable holder for a single nullable string value, null until assigned.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean

import java.io.Serializable

class SaveSpecialTrainBean(

        var value: String? = null

) : Serializable
