/*
 * Defines the closed set of one-off events a detail screen can receive: a loading toggle, an
 * optional toast message, an exit carrying a message, and three payload-free signals for refresh,
 * exit success and breakup.
 */
package com.fenvatia.haoqing.community.dalredor.detail

sealed class DalreDorDetailEvent {

    data class LoadingEvent(
        val show: Boolean
    ) : DalreDorDetailEvent() {
        /**
         * Each subtype overrides toString with a fixed name that differs from its class name, so
         * logs show these prefixed names instead of the generated ones.
         */
        override fun toString(): String {
            return "DalreDorDetailLoadingEvent(show=$show)"
        }
    }

    data class ToastEvent(
        val message: String?
    ) : DalreDorDetailEvent() {
        override fun toString(): String {
            return "DalreDorDetailToastEvent(message=$message)"
        }
    }

    /**
     * 退出空间事件
     */
    data class ExitedEvent(
        val message: String
    ) : DalreDorDetailEvent() {
        override fun toString(): String {
            return "DalreDorExitedEvent(message=$message)"
        }
    }

    /**
     * As a data object it has a single instance, so collectors can match it with `==` or `is`.
     */
    data object RefreshStateEvent : DalreDorDetailEvent() {
        override fun toString(): String {
            return "DalreDorRefreshStateEvent"
        }
    }

    data object ExitSuccessEvent : DalreDorDetailEvent() {
        override fun toString(): String {
            return "DalreDorExitSuccessEvent"
        }
    }

    data object BreakupEvent : DalreDorDetailEvent() {
        override fun toString(): String {
            return "DalreDorBreakupEvent"
        }
    }
}
