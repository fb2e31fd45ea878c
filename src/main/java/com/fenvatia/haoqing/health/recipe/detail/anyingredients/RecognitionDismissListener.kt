package com.fenvatia.haoqing.health.recipe.detail.anyingredients

/** Told when a recognition request has finished, whatever its outcome, so its dialog can close. */
fun interface RecognitionDismissListener {
    fun onDismiss()
}
