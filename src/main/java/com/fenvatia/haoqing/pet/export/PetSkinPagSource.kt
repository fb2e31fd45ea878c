/*
 * Serializable value naming a pet skin PAG file, with optional asset path, file path and custom
 * flag.
 */
package com.fenvatia.haoqing.pet.export

import java.io.Serializable

data class PetSkinPagSource(
    val fileName: String,
    val assetPath: String? = null,
    val filePath: String? = null,
    val custom: Boolean = false,
) : Serializable
