/*
 * Overrides members of h for Android 10 and later by routing socket work through qe0.k adapters.
 * These adapters are built once and then picked per call with firstOrNull.
 */
package app.tls.android10

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

@he0.c
class Android10Platform : h() {

    /**
     * 所有的 socketAdapter 实现类
     */
    private val f_3: List<qe0.k>

    /**
     * Insertion order matters, because each lookup below takes the first matching adapter.
     */
    init {
        val adapters: MutableList<qe0.k?> = ArrayList()
        adapters.add(qe0.a_2.a.a())
        adapters.add(qe0.j(qe0.f.f_3.d()))
        adapters.add(qe0.j(qe0.i_2.a.a()))
        adapters.add(
            qe0.j(
                qe0.g.a.a()
            )
        )
        // mapNotNull only narrows the element type, because filter has already removed nulls.
        f_3 = adapters.filter { socketAdapter: qe0.k? ->
            null != socketAdapter && socketAdapter.isSupported()
        }.mapNotNull { it }
    }

    /**
     * Falls back to super.d when qe0.b_2.d.a returns null.
     */
    override fun d(trustManager: X509TrustManager): te0.c =
        qe0.b_2.d.a(trustManager) ?: super.d(trustManager)


    /**
     * If no adapter accepts the socket, nothing is configured and no error is raised.
     */
    override fun f(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val socketAdapter = f_3.firstOrNull { it.a(sslSocket) }
        socketAdapter?.c(sslSocket, hostname, protocols)
    }

    /**
     * Returns null when no adapter accepts the socket.
     */
    override fun j(sslSocket: SSLSocket): String? =
        f_3.firstOrNull { it.a(sslSocket) }?.b(sslSocket)

    @SuppressLint("NewApi")
    override fun l(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    /**
     * Returns null when no adapter accepts the factory.
     */
    override fun s(sslSocketFactory: SSLSocketFactory): X509TrustManager? =
        f_3.firstOrNull { it.e(sslSocketFactory) }?.run { d(sslSocketFactory) }

    companion object {
        /**
         * Computed once, when the companion is first used.
         */
        private val h_3 = h.a.h() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        fun b(): Boolean = h_3

        /**
         * Returns null below Q, or when h.a.h() is false.
         */
        fun a(): h? = if (b()) Android10Platform() else null
    }
}
