/*
 * Opens the menstruation module's main or guide screen by building a route from a fixed path
 * string and navigating with the caller's context.
 */
package app.menstruation

import android.content.Context
import router.ArouterHolder

internal object MenstruationNavigator {
    const val mainPath = "/menstruationmodule/activity/menstruationmain"
    const val guidePath = "/menstruationmodule/activity/menstruationguide"

    fun openMain(context: Context) {
        ArouterHolder.router().build(mainPath).navigation(context)
    }

    fun openGuide(context: Context) {
        ArouterHolder.router().build(guidePath).navigation(context)
    }
}
