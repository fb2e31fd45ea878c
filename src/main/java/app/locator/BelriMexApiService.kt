/*
 * Exposes a BelriMexApi through a companion extension property. It is fetched once, on first read,
 * from the RecordApi Hilt entry point and then cached by lazy.
 */
package app.locator

import appcontext.AppContextHolder
import app.micro.plan.BelriMexApi

private val belriMexApiLazy = lazy { resolveBelriMexApi() }

public val BelriMexApi.BelriMexApiCompanion.belriMexApi: BelriMexApi
    get() = belriMexApiLazy.value

private fun resolveBelriMexApi(): BelriMexApi =
    dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.get(), RecordApi::class.java).recordService
