/*
 * Groups the optional media payloads a chat message may carry; every property defaults to null, so
 * callers set only the payloads present.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

/**
 * Java serialization of an instance also serializes each non-null nested bean, so those types must
 * be serializable too.
 */
data class ChatMessageMediaBean(
    var daySummary: ChatMessageMediaDaySummaryBean? = null,
    var recipe: List<ChatMessageMediaRecipeBean>? = null,
    var sports: List<ChatMessageMediaSportBean>? = null,
    var drink: ChatMessageMediaDrinkBean? = null,
    var heat: ChatMessageMediaProgressBean? = null,
    var userGuide: ChatMessageMediaUseGuideBean? = null,
    var welcome: ChatMessageMediaWelcomeListBean? = null,
    var todayWeight: ChatMessageMediaTodayWeightBean? = null,
    var todayPunchFoods: ChatMessageMediaTodayPunchDietBean? = null,
    var todayPunchExercises: ChatMessageMediaTodayPunchExerciseBean? = null,
    var punchFood: ChatMessageMediaPunchFoodInfoBean? = null,
    var punchExercise: ChatMessageMediaPunchSportInfoBean? = null
) : Serializable
