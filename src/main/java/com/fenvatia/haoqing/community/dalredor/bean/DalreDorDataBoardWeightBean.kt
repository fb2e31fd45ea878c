/*
 * Weight, fat and muscle values with an id, each defaulting to zero.
 */
package com.fenvatia.haoqing.community.dalredor.bean

import java.io.Serializable

data class DalreDorDataBoardWeightBean(
    var weight: Double = 0.0,
    var fat: Double = 0.0,
    var muscle: Double = 0.0,
    var id: Long = 0
) : Serializable
