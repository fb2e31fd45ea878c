/*
 * Names a PAG file and the asset or file path to load it from.
 */
package com.fenvatia.haoqing.pet.skin.model

import java.io.Serializable

data class PetPagSource(
    val fileName: String,
    val assetPath: String? = null,
    val filePath: String? = null,
    val custom: Boolean = false,
) : Serializable
