/*
 * Holds a titled group of exercise entries so the share list can show them as one sport row.
 */
package com.fenvatia.haoqing.health.share

import com.fenvatia.haoqing.health.bean.HealthHomeBean
import java.io.Serializable

data class ShareSportBean(
    var name: String = "",
    var exercisesTypeList: List<HealthHomeBean.ExercisesTypeBean> = mutableListOf()
) : Serializable
