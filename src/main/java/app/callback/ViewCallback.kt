package app.callback

/** App-wide start/stop and item-click hooks; AppMaintenanceImpl implements it. */
interface ViewCallback {
    fun onStart()

    fun onItemClick(value: Int)

    fun onStop()
}
