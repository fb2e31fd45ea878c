/*
 * Exposes singleton instances of three types as companion extension properties, resolved from the
 * application's Hilt graph. The first two come from GardaNiaApiEntryPoint, the third from
 * GardaNiaBindingEntryPoint. The first read of each property needs AppContextHolder to already
 * hold a context.
 */
package com.fenvatia.haoqing.gardania.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

// Each instance is resolved once through its Hilt entry point and then cached.
val GardaNiaExportKey.Companion.instance: GardaNiaExportKey by lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        GardaNiaApiEntryPoint::class.java
    ).getExportKey()
}

val GardaNiaApiHolder.Companion.instance: GardaNiaApiHolder by lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        GardaNiaApiEntryPoint::class.java
    ).getApiHolder()
}

val GardaNiaBindingHolder.Companion.instance: GardaNiaBindingHolder by lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        GardaNiaBindingEntryPoint::class.java
    ).getBindingHolder()
}
