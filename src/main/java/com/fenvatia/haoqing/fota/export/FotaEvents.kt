package com.fenvatia.haoqing.fota.export

/** EventBus events of the firmware (FOTA) upgrade check. */
object FotaEvents {
    /** Sticky: the firmware check of the device with this MAC finished and its file is unpacked. */
    class UpgradeFileEvent(val mac: String)

    /** The firmware upgrade of the device with this MAC and BLE name succeeded. */
    class FotaUpgradeEvent(val mac: String, val bleName: String)
}
