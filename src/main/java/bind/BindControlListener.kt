package bind

import androidx.fragment.app.FragmentActivity

/**
 * What a bind result fragment asks of the search screen that shows it: hide or show its title,
 * search again, show the bind help, go on to the Wi-Fi setup, or finish.
 */
interface BindControlListener {
    fun setTitleVisibility(visibility: Int)

    fun onRetry()

    fun onHelp()

    fun onWifiSetup(activity: FragmentActivity?)

    fun onComplete()
}
