/*
 * Pairs optional h5 and client PetSkinBean entries for one pet skin module.
 */
package com.fenvatia.haoqing.pet.bean

import java.io.Serializable

data class PetSkinModuleBean(
    var h5: PetSkinBean? = null,
    var client: PetSkinBean? = null,
) : Serializable
