/*
 * Maps intention strings to chat session intentions, with a lookup that resolves any unmatched
 * value to CHAT.
 */
package com.fenvatia.haoqing.aiagent.constants

enum class AiChatSessionIntention(val intention: String?) {

    CHAT(""),

    USER_FOOD_ANALYSIS("userFoodAnalysis"),

    WEIGHT_RECORD("weightRecord"),

    WEIGHT_ANALYSIS("weightAnalysis"),

    WEIGHT_TREND("weightTrend"),

    DRINK_ANALYSIS("drinkAnalysis"),

    DRINK_RECORD("drinkRecord"),

    PLAN_CREATE_INFORM("planCreateInform"),

    PLAN_DETAIL("planDetail"),

    ACTION_CORRECTION("actionCorrection");

    companion object {
        /**
         * Comparison is exact and case-sensitive, so null or "WeightRecord" both fall back to
         * CHAT.
         */
        fun findByIntention(intention: String?) =
            values().firstOrNull { it.intention == intention } ?: CHAT
    }
}
