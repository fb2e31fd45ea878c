package com.fenvatia.scale.dralerex.main.train.preference

import unnamed.AppConfigManager

class VoiceGapTimeListener(private val activity: RopeV2PreferenceActivityNew)
    : (Int) -> Unit {
    override fun invoke(value: Int) {
        AppConfigManager.getInstance().getRopeConfig().setVoiceGapTime(value)
        // Refresh after the config write so the views read the new time.
        activity.updateViews()
    }
}
