package com.fenvatia.haoqing.ai.view

/** A typewriter that reveals its text one character at a time. */
interface Typer {
    fun start()

    fun stop()

    fun pause()

    fun resume()
}
