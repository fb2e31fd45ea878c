/*
 * Pet floating info with an id, a level, two notice status ints and an optional link.
 */
package com.fenvatia.haoqing.pet.bean

import java.io.Serializable

data class PetFloatingInfoBean(
    var id: Long = 0,
    var level: Int = 0,
    var petNotifyStatus: Int = 0,
    var linkUrl: String? = null,
    var receivePetNotice: Int = 0,
) : Serializable
