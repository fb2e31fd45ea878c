@file:JvmName("GateProvider")

package app.account.session

import dagger.hilt.android.EntryPointAccessors
import appcontext.AppContextHolder

/**
 * LoginSession 单例：首次使用时从 DI 图解析并缓存（Kotlin lazy，默认线程安全）。
 */
private val gateLazy: Lazy<LoginSession> = lazy { createGate() }

/**
 * The session is resolved on the first call, and later calls return the same cached LoginSession.
 */
fun LoginSession.Companion.gateOf(): LoginSession = gateLazy.value

private fun createGate(): LoginSession {
    val provider = EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        SessionComponent::class.java,
    )
    return provider.loginSession()
}
