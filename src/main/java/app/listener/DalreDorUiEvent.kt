package app.listener

/**
 * The two frames GardaNiaBluetooth.syncDefaultData sends after each connection, in this order.
 */
object DalreDorUiEvent {

    // Inferred: the device-info query (03); the older copy's syncDefaultData sends deviceInfoCommand first, and GardaNiaMainPresenter waits for the 03 reply to go on syncing.
    fun buildDefaultDataPacket(): ByteArray = CourseCommands.buildQueryDeviceInfo()

    // Inferred: the clock sync (see CourseCommands.buildSyncTimestamp), so the records the gun stamps after connecting carry the phone's time.
    fun buildDefaultConfigPacket(): ByteArray = CourseCommands.buildSyncTimestamp()
}
