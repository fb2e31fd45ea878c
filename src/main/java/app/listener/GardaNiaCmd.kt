package app.listener

/**
 * The fascia gun's offline-record commands that OfflineDataSyncManager sends.
 */
object GardaNiaCmd {

    /** 44 offline count: the reply carries the count in 2 bytes (parseOfflineCount). */
    // Inferred payload: the caller's argument as one byte at offset 3, the layout of the one-byte type answers.
    fun buildQueryOfflineCount(type: Int): ByteArray = GardaNiaFrame.build(0x44, GardaNiaFrame.bytes(type, 1))

    // Inferred: code 46 (left with no dispatch, after 44/45 of the offline transfer); payload the caller's one-byte argument, as for the count query.
    fun buildInterruptTransfer(type: Int): ByteArray = GardaNiaFrame.build(0x46, GardaNiaFrame.bytes(type, 1))

    // Inferred payload: the type byte (1 all received / clear, 2 send record again, as the caller uses them) and the record id in 2 bytes, as parseOfflineData reads the id.
    fun buildOfflineDataAck(type: Int, index: Int): ByteArray =
        GardaNiaFrame.build(0x45, GardaNiaFrame.bytes(type, 1) + GardaNiaFrame.bytes(index, 2))
}
