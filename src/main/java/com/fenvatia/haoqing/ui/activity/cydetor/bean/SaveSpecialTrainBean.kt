/*
 * Serializable wrapper around one nullable string value, which is null until it is set.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean

import java.io.Serializable

class SaveSpecialTrainBean(var value: String? = null) : Serializable
