/*
 * Callback that stores the chosen voice gap time in the registry's rope config, then has the
 * preference activity refresh its views.
 */
package com.fenvatia.scale.dralerex.main.train.preference
import com.fenvatia.haoqing.dralerex.main.train.preference.RopeV2PreferenceActivityNew

import app.registry.ServiceRegistry

class VoiceGapTimeListener(private val activity: RopeV2PreferenceActivityNew)
    : (Int) -> Unit {
    override fun invoke(value: Int) {
        ServiceRegistry.getInstance().getRopeConfig().setVoiceGapTime(value)
        activity.updateViews()
    }
}
