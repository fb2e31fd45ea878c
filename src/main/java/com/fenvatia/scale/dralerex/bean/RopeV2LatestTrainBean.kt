/*
 * Serializable list of training rows with a separate total count, both defaulting empty.
 */
package com.fenvatia.scale.dralerex.bean

import java.io.Serializable

data class RopeV2LatestTrainBean(

    var rows: MutableList<RopeV2LatestTrainRowBean> = mutableListOf(),

    var total: Int = 0,
) : Serializable
