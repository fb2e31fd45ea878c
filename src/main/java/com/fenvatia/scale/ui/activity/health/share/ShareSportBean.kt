/*
 * Serializable holder pairing a name with a list of exercise types.
 */
package com.fenvatia.scale.ui.activity.health.share

import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean
import java.io.Serializable

/**
 * Defaults are an empty name and an empty list.
 */
data class ShareSportBean(var name:String = "" ,var exercisesTypeList: List<HealthHomeBean.ExercisesTypeBean> = arrayListOf() ) : Serializable
