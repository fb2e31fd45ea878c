package com.fenvatia.haoqing.ai.view

/** Progress of a TyperTextView's typewriter. */
interface OnTyperListener {
    /** The character at index is about to be typed. */
    fun onTyperIndex(index: Int) {}

    /** All text has been typed. */
    fun onComplete()
}
