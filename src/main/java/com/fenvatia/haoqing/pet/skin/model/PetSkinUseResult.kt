package com.fenvatia.haoqing.pet.skin.model

import java.io.Serializable

/**
 * 宠物皮肤使用结果
 */
data class PetSkinUseResult(
    val success: Boolean,
    val skinId: Int,
    val message: String = ""
) : Serializable
