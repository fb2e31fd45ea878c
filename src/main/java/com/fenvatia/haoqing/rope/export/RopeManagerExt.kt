/*
 * Exposes one shared RopeManagerApi, resolved through a Hilt entry point on first access and
 * reused on every later access.
 */
package com.fenvatia.haoqing.rope.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

private val ropeManagerLazy: Lazy<RopeManagerApi> = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        RopeManagerEntryPoint::class.java
    ).getRopeManagerApi()
}
val RopeManagerApi.Companion.instance: RopeManagerApi get() = ropeManagerLazy.value
