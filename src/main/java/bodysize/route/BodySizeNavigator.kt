package bodysize.route

import android.content.Context
import y0.a_2

object BodySizeNavigator {
    const val mainPath = "/bodysize/activity/main"

    fun navigateToMain(context: Context) {
        // Opens the route with no extras attached.
        a_2.j().d(mainPath).navigation(context)
    }
}
