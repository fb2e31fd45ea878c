package core.di

import appcontext.AppContextHolder
import entrypoint.e

/**
 * Built on the first getInstance() call and then reused; Kotlin's default lazy is synchronized, so
 * threads share one instance.
 */
private val lazyInstance: Lazy<IntegralTaskListener> = lazy { createInstance() }

fun IntegralTaskListener.Companion.getInstance(): IntegralTaskListener {
    return lazyInstance.value
}

private fun createInstance(): IntegralTaskListener {
    return e.d(
        AppContextHolder.getApplication(),
        IntegralComponent::class.java
    ).taskListener()
}
