/*
 * Opens the body-size main screen through ARouter by its route path, without extras.
 */
package bodysize.route

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object BodySizeNavigator {
    const val mainPath = "/bodysize/activity/main"

    fun navigateToMain(context: Context) {
        ARouter.getInstance().build(mainPath).navigation(context)
    }
}
