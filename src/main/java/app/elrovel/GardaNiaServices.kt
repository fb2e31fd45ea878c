package app.elrovel

import appcontext.AppContextHolder
import entrypoint.EntryPointAccess

/**
 * Each store is built on first read and reused after that. Kotlin's default lazy is synchronized,
 * so concurrent first reads still build it once.
 */
private val deviceStoreLazy = lazy { createDeviceStore() }
private val courseStoreLazy = lazy { createCourseStore() }
private val recordStoreLazy = lazy { createRecordStore() }

val GardaNiaController.Companion.requireDeviceStore: GardaNiaController
    get() = deviceStoreLazy.value

val FasciaRecordApi.Companion.requireCourseStore: FasciaRecordApi
    get() = courseStoreLazy.value

val StringResProvider.Companion.requireRecordStore: StringResProvider
    get() = recordStoreLazy.value

/**
 * The entry point is resolved from the application context, so AppContextHolder must hold a
 * context before the first read.
 */
private fun createDeviceStore(): GardaNiaController {
    return EntryPointAccess.getContextEntryPoint(
        AppContextHolder.getContext(),
        DeviceProvider::class.java
    ).getController()
}

private fun createCourseStore(): FasciaRecordApi {
    return EntryPointAccess.getContextEntryPoint(
        AppContextHolder.getContext(),
        FasciaViewProvider::class.java
    ).getRecordApi()
}

private fun createRecordStore(): StringResProvider {
    return EntryPointAccess.getContextEntryPoint(
        AppContextHolder.getContext(),
        FasciaResProvider::class.java
    ).getRes()
}
