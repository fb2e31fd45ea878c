package di.cache

import appcontext.AppContextHolder

// The AppNavigator is resolved once from the application's Hilt entry point.
private val appNavigatorLazy: Lazy<AppNavigator> = lazy {
    // Runs once, on first read, so AppContextHolder.current() must already return a context by
    // then.
    dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.current(), CacheComponent::class.java).appNavigator
}

/** Shared [AppNavigator] resolved from the [CacheComponent] entry point. */
val AppNavigator.ZendeRaCategoryPresenterApi.appNavigator: AppNavigator
    get() = appNavigatorLazy.value
