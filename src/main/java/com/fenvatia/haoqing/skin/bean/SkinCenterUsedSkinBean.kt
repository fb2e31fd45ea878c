package com.fenvatia.haoqing.skin.bean

import java.io.Serializable

/**
 * 皮肤中心 当前使用中的皮肤
 */
class SkinCenterUsedSkinBean(
    //skinId
    var skinId: Int = 0,
    var uniqueCode: String = "",
    //moduleId
    var moduleId: Int = 0,
    //服务时间，生效开始时间
    var validStartTime: Int = 0,
    var validEndTime: Int = 0,

    //皮肤名称
    var skinName: String = "",
) : Serializable
