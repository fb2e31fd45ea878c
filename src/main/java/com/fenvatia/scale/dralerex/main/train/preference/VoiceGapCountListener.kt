/*
 * Callback that stores the chosen voice gap count in the registry's rope config, then has the
 * preference activity refresh its views.
 */
package com.fenvatia.scale.dralerex.main.train.preference
import com.fenvatia.haoqing.dralerex.main.train.preference.RopeV2PreferenceActivityNew

import app.registry.ServiceRegistry

class VoiceGapCountListener(private val activity: RopeV2PreferenceActivityNew)
    : (Int) -> Unit {
    override fun invoke(value: Int) {
        ServiceRegistry.getInstance().getRopeConfig().setVoiceGapCount(value)
        activity.updateViews()
    }
}
