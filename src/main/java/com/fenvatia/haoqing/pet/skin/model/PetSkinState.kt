/*
 * Records a skin id, treated as default when zero or negative unless isDefault is given.
 */
package com.fenvatia.haoqing.pet.skin.model

import java.io.Serializable

data class PetSkinState(
    val skinId: Int = 0,
    val isDefault: Boolean = skinId <= 0,
) : Serializable
