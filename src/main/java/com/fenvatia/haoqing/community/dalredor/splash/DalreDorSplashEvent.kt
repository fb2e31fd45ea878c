/*
 * Defines the closed set of one-off events: a state refresh signal, a join request's success flag,
 * an optional toast message and a loading toggle.
 */
package com.fenvatia.haoqing.community.dalredor.splash

sealed class DalreDorSplashEvent {
    data object DalreDorRefreshStateEvent : DalreDorSplashEvent()

    data class DalreDorJoinRequestResult(
        val success: Boolean,
    ) : DalreDorSplashEvent()

    data class DalreDorSplashToastEvent(
        val message: String?,
    ) : DalreDorSplashEvent()

    data class DalreDorSplashLoadingEvent(
        val show: Boolean,
    ) : DalreDorSplashEvent()
}
