package core.di

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * Built on the first resolveInstance() call and then reused; Kotlin's default lazy is synchronized, so
 * threads share one instance.
 */
private val lazyInstance: Lazy<IntegralTaskListener> = lazy { createInstance() }

fun IntegralTaskListener.CompanionHolder.resolveInstance(): IntegralTaskListener {
    return lazyInstance.value
}

private fun createInstance(): IntegralTaskListener {
    return EntryPointAccessors.fromApplication(
        AppContextHolder.getApplication(),
        IntegralComponent::class.java
    ).getTaskListener()
}
