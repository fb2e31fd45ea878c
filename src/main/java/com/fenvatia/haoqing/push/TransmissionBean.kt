/*
 * Serializable pass-through push payload; TransmissionReceiver compares msgSourceType with AI_PUSH
 * and uses seconds as the notification id.
 */
package com.fenvatia.haoqing.push

import java.io.Serializable

data class TransmissionBean(
        var title: String = "",
        var content: String = "",
        var ymmsg: String = "",
        var type: String = "",
        var seconds: Int = 0,
        var msgSourceType: Int = 0
) : Serializable {
    companion object {
        /**
         * AI 推送的透传
         */
        const val AI_PUSH: Int = 10
    }
}
