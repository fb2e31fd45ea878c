package com.fenvatia.scale.logic.sensors

/**
 * The older version's switch of the analytics popups and auto-tracking, written from its callers:
 * a screen, dialog or guide turns it off while it is up and on again when it goes. The callers name
 * the one switch in several forms (setEnabled, setTrackEnabled, setAutoTrackEnabled, setPopupAllowed,
 * setInLogin, setPageFinished, setDismissed, trackEnabled; paused is its opposite). Nothing in the
 * sources reads it.
 */
class SensorsManager private constructor() {

    @Volatile
    var trackEnabled: Boolean = true

    var paused: Boolean
        get() = !trackEnabled
        set(value) {
            trackEnabled = !value
        }

    fun setEnabled(enabled: Boolean) {
        trackEnabled = enabled
    }

    fun setAutoTrackEnabled(enabled: Boolean) {
        trackEnabled = enabled
    }

    fun setPopupAllowed(allowed: Boolean) {
        trackEnabled = allowed
    }

    fun setInLogin(enabled: Boolean) {
        trackEnabled = enabled
    }

    fun setPageFinished(enabled: Boolean) {
        trackEnabled = enabled
    }

    fun setDismissed(enabled: Boolean) {
        trackEnabled = enabled
    }

    companion object {
        private val instance = SensorsManager()

        @JvmStatic
        fun getInstance(): SensorsManager = instance
    }
}
