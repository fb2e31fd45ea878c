package app.session

/**
 * The signed-in user's session: whether the server holds weight-chart data for it, and ending it.
 * Resolved through `app.locator.sessionManager` (the singleton component's SessionManagerImpl).
 */
interface SessionManager {
    fun setHasChartData(hasChartData: Boolean)

    /** Ends the session: the stored current user and the login flag are cleared. */
    fun logout()

    companion object SessionDefaults
}
