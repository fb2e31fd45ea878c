package app.scale.bluetooth

/**
 * Filters the advertising records of broadcast scales while weighing: [accept] returns true for a
 * record to drop. [register] starts listening for the weighing overlay's events, [unRegister] stops.
 */
interface BroadcastFilter {
    fun accept(macNo: String, broadCastRecord: String): Boolean

    fun register()

    fun unRegister()
}
