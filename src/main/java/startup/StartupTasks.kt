package startup

import analytics2.SensorsAnalytics
import app.util2.NetworkUtil
import appcontext.AppContextHolder

/**
 * Start-up work the main screen defers until its user check has run (a second after launch): the
 * analytics profile gets the current notification permission state.
 */
object StartupTasks {

    fun run() {
        SensorsAnalytics.setPushState(NetworkUtil.isNotificationEnabled(AppContextHolder.getContext()))
    }
}
