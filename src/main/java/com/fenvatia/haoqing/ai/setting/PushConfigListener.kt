package com.fenvatia.haoqing.ai.setting

/** Told when the user flips a push switch; pos is the changed row of AssistantPushSettingAdapter. */
interface PushConfigListener {
    fun onPushConfigChange(pos: Int)
}
