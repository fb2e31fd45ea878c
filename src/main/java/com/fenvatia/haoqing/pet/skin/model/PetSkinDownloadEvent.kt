/*
 * Carries a download progress value together with a status string.
 */
package com.fenvatia.haoqing.pet.skin.model

import java.io.Serializable

data class PetSkinDownloadEvent(
    val progress: Int,
    val status: String,
) : Serializable
