/*
 * Serializable holder for one skin's launch data: id, code, images, name, flags, launch time and
 * module.
 */
package com.fenvatia.haoqing.skin.bean

import java.io.Serializable

class SkinCenterLaunchingBean(
    var skinId: Int = 0,
    var uniqueCode: String = "",
    var newImg: String = "",
    var name: String = "",
    var bookFlag: Int = 0,
    var launchTime: Int = 0,
    var moduleId: Int = 0
) : Serializable
