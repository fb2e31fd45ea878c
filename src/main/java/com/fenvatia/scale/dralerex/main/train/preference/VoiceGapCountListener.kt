package com.fenvatia.scale.dralerex.main.train.preference

import unnamed.AppConfigManager

class VoiceGapCountListener(private val activity: RopeV2PreferenceActivityNew)
    : (Int) -> Unit {
    override fun invoke(value: Int) {
        AppConfigManager.getInstance().getRopeConfig().setVoiceGapCount(value)
        // Refresh after the config write so the views read the new count.
        activity.updateViews()
    }
}
