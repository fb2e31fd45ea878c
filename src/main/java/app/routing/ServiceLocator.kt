package app.routing

import appcontext.AppContextHolder

/**
 * Hilt 穿透扩展：
 * - ChallengeMainPresenter.serviceOf(): Service
 */
object ServiceLocator {
    /**
     * Resolved on first access and then cached. Kotlin's default lazy is synchronized, so it is
     * created only once.
     */
    private val service: Service by lazy { createService() }
    /**
     * Every receiver gets the same cached instance.
     */
    fun Service.ChallengeMainPresenter.serviceOf(): Service = service
    private fun createService(): Service {
        val app = AppContextHolder.getContext()
        val ep = dagger.hilt.android.EntryPointAccessors.fromApplication(app, ServiceEntryPoint::class.java)
        return ep.service()
    }
}
