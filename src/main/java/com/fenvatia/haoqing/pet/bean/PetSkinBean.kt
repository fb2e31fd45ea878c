/*
 * One pet skin download: its URL, file size, md5 and validity start and end times.
 */
package com.fenvatia.haoqing.pet.bean

import java.io.Serializable

data class PetSkinBean(
    var skinId: Int = 0,
    var downloadUrl: String? = null,

    var fileSize: Long = 0L,
    var md5: String = "",
    var validStartTime: Long = 0L,
    var validEndTime: Long = 0L,
) : Serializable
