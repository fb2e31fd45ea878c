package com.fenvatia.haoqing.community.dalredor.bean

import java.io.Serializable

/**
 * Data board entry for a single buddy space member.
 */
data class DalreDorMemberDataBoardBean(
    var memberId: Long = 0,
    var weight: DalreDorDataBoardWeightBean? = null,
    var comparedWeight: DalreDorDataBoardWeightBean? = null,
    var foodIntake: Int = 0,
    var sportBurn: Int = 0,
    var punchCardDay: Int = 0,
    var sex: Int = 0,
    var realName: String = "",
    var avatarUrl: String = "",

    // Fields below are filled locally for display
    var localWeightDiff: String = "-",
    var localWeightUnit: String = "",
    var localFatDiff: String = "-",
    var localMuscleDiff: String = "-",
    var localFoodEmptyText: String = "",
    // Color resource id for localFoodEmptyText
    var localFoodEmptyColorRes: Int = 0,
    var localSportEmptyText: String = "",
    // Color resource id for localSportEmptyText
    var localSportEmptyColorRes: Int = 0,
    var localIsSelf: Boolean = false,
    var localHandclapsCount: Int = 0,
) : Serializable
