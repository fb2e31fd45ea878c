package app.account.session

import android.content.Context

/**
 * The push session of the logged-in user (implemented by YMPushManager): push start-up, the alias
 * and tags that address this user, data-collection consent, and reports of opened notifications.
 * The shared instance is LoginSession.gateOf() (GateProvider.kt).
 */
interface LoginSession {
    fun init()

    fun bindAlias()

    fun unbindAlias()

    fun bindTags()

    fun unbindTags()

    fun getRegistrationId(): String

    fun setCollectionAuth(isAgree: Boolean)

    fun reportNotificationOpened(context: Context, msgId: String?)

    companion object
}
