/*
 * Sealed load states: idle, loading, failed with its error, or succeeded.
 */
package com.fenvatia.haoqing.oblanor.hihealth

sealed class LoadState {
    object Idle : LoadState()
    object Loading : LoadState()
    data class Failed(val error: Throwable) : LoadState()
    object Success : LoadState()
}
