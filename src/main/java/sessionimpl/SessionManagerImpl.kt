/*
 * Stores session flags in the account preferences that UserInfoUtil exposes, and logout clears
 * them before marking the user as logged out.
 */
package sessionimpl

import app.session.SessionManager
import app.util7.UserInfoUtil
import appcontext.AppContextHolder

/** Keeps the session state in the account preferences UserInfoUtil reads. */
class SessionManagerImpl : SessionManager {
    override fun setHasChartData(hasChartData: Boolean) {
        UserInfoUtil.getInstance().preferences.edit().putBoolean(KEY_HAS_CHART_DATA, hasChartData).apply()
    }

    override fun logout() {
        // Removes the user id and the chart flag in one apply; the logged-in state is dropped
        // separately afterwards.
        UserInfoUtil.getInstance().preferences.edit()
            .remove("currentUId")
            .remove(KEY_HAS_CHART_DATA)
            .apply()
        UserInfoUtil.getInstance().setLoggedIn(AppContextHolder.get(), false)
    }

    private companion object {
        const val KEY_HAS_CHART_DATA = "hasChartData"
    }
}
