package app.report

import android.content.Context
import com.fenvatia.haoqing.mall.model.MallUserInfo

/**
 * The shop user and the shop pages, as modules outside the mall reach them
 * (app.inject.MallUserProviderImpl). Get it with getReport(MallUserService).
 */
interface MallUserService {

    fun getUserInfo(): MallUserInfo

    /** Opens the shop page at url, signing the user in to the shop first. */
    fun login(context: Context, url: String?, type: Int)

    /** Opens the shop page at url (the same as login: the shop needs its login for every page). */
    fun openUrl(context: Context, url: String?, type: Int) {
        login(context, url, type)
    }

    fun clear()

    fun logout()

    companion object MallUserServiceHolder {
        // names the callers pass to getReport
        @JvmField
        val INSTANCE: MallUserServiceHolder = this

        @JvmField
        val DEFAULT: MallUserServiceHolder = this

        fun getReport(): MallUserService = reportLazy
    }
}

/** Entry point to the singleton MallUserService (AppComponent implements it). */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
interface MallComponent {
    fun getMallUserService(): MallUserService
}
