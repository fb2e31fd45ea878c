/*
 * Builds three objects through Hilt entry points on the application context, each inside its own
 * lazy, and exposes each one as an extension property on a Singleton2 companion. The first read of
 * a property resolves its binding, and every later read returns that same instance.
 */
package app.elrovel

import appcontext.AppContextHolder

/**
 * lazy with its default mode is synchronized, so concurrent first reads create only one instance.
 * AppContextHolder must already hold a context when the first read happens.
 */
private val deviceStoreLazy = lazy { createDeviceStore() }
private val courseStoreLazy = lazy { createCourseStore() }
private val recordStoreLazy = lazy { createRecordStore() }

val GardaNiaController.Singleton2.requireDeviceStore: GardaNiaController
    @JvmName("requireDeviceStore") get() = deviceStoreLazy.value

val FasciaRecordApi.Singleton2.requireCourseStore: FasciaRecordApi
    get() = courseStoreLazy.value

val StringResProvider.Singleton2.requireRecordStore: StringResProvider
    get() = recordStoreLazy.value

private fun createDeviceStore(): GardaNiaController {
    return dagger.hilt.android.EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        DeviceProvider::class.java
    ).getController()
}

private fun createCourseStore(): FasciaRecordApi {
    return dagger.hilt.android.EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        FasciaViewProvider::class.java
    ).getRecordApi()
}

private fun createRecordStore(): StringResProvider {
    return dagger.hilt.android.EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        FasciaResProvider::class.java
    ).getStringResProvider()
}
