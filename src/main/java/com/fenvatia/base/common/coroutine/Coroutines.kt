package com.fenvatia.base.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Scope of work that belongs to the application, not to a screen. */
private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** Runs the block on the main thread in the application scope. */
fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(block = block)
