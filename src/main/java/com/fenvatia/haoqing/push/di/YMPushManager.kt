/*
 * Wraps the JPush SDK behind the LoginSession interface as an application-wide singleton that
 * holds the application context. init grants collection consent, turns off device-identifier
 * collection and optional SDK features, and only after that configuration calls
 * JPushInterface.init. When an active user exists, bindAlias sets the user id as alias, sends the
 * registration id to the backend and to analytics, then binds the app version name as a tag;
 * unbindAlias deletes the alias and that tag. Each alias or tag call gets the current epoch second
 * as its sequence number.
 */
package com.fenvatia.haoqing.push.di

import android.content.Context
import analytics2.SensorsAnalytics
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.data.JPushCollectControl
import java.util.LinkedHashSet
import javax.inject.Inject
import javax.inject.Singleton
import app.logging.FileLogger
import dagger.hilt.android.qualifiers.ApplicationContext as AppContext
import app.di.PushRegisterRepository
import app.account.session.LoginSession
import app.util7.UserInfoUtil
import device.AndroidUtils

/**
 *
 * Description   : 推送相关操作
 */
@Singleton
class YMPushManager @Inject constructor(@AppContext applicationContext: Context) : LoginSession {
    private val appContext: Context = applicationContext

    fun getAppContext(): Context {
        return appContext
    }

    override fun init() {
        // Consent is set to true here whatever setCollectionAuth last received; the collect
        // control then switches off IMSI, IMEI, MAC, SSID, BSSID, cell and Wi-Fi collection.
        JCollectionAuth.setAuth(appContext, true)

        val collectControl = JPushCollectControl.Builder()
            .imsi(false)
            .imei(false)
            .mac(false)
            .ssid(false)
            .bssid(false)
            .cell(false)
            .wifi(false)
            .build()
        JPushInterface.setCollectControl(appContext, collectControl)

        JPushInterface.setSmartPushEnable(appContext, false)
        JPushInterface.setGeofenceEnable(appContext, false)
        JPushInterface.setDataInsightsEnable(appContext, false)
        JCollectionAuth.enableAutoWakeup(appContext, false)
        JPushInterface.setLinkMergeEnable(appContext, false)
        JCollectionAuth.enableAppTerminate(appContext, false)

        JPushInterface.init(appContext)
    }

    override fun bindAlias() {
        // Epoch second truncated to Int, the value the SDK pairs with the asynchronous result of
        // this call; calls made within the same second share a sequence.
        val sequence: Int = (System.currentTimeMillis() / 1000).toInt()
        val user = UserInfoUtil.getInstance().activeUser

        /**
         * 绑定Alias和Tag
         */
        if (user != null) {
            FileLogger.debug("tubage", "bindAlias user:" + user.userId)
            val alias = user.userId.toString()
            JPushInterface.setAlias(appContext, sequence, alias)
            // Subscribing with no callbacks starts the registration without observing its result
            // or errors here.
            PushRegisterRepository().registerPushId(getRegistrationId()).subscribe()
            SensorsAnalytics.setJiguangId(getRegistrationId())
            bindTags()
        }

    }

    override fun unbindAlias() {
        val user = UserInfoUtil.getInstance().activeUser
        if (user != null) {
            FileLogger.debug("tubage", "unbindAlias user:" + user.userId)
            val sequence: Int = (System.currentTimeMillis() / 1000).toInt()
            JPushInterface.deleteAlias(appContext, sequence)
            unbindTags()
        }
    }

    override fun bindTags() {
        val versionName: String = AndroidUtils.getVersionName(appContext)!!
        val tags = LinkedHashSet<String>()
        tags.add(versionName)
        FileLogger.debug("tubage", "bindTag versionName:$versionName")
        val set: Set<String> = tags
        val filteredTags: Set<String> = JPushInterface.filterValidTags(set)
        if (!filteredTags.isEmpty()) {
            val sequence: Int = (System.currentTimeMillis() / 1000).toInt()
            JPushInterface.setTags(appContext, sequence, filteredTags)
        }
    }

    /**
     * Mirrors bindTags but deletes only the current version-name tag, so a tag bound under an
     * earlier app version stays after an update.
     */
    override fun unbindTags() {
        val versionName: String = AndroidUtils.getVersionName(appContext)!!
        val tags = LinkedHashSet<String>()
        tags.add(versionName)
        FileLogger.debug("tubage", "unbindTag versionName:$versionName")
        val set: Set<String> = tags
        val filteredTags: Set<String> = JPushInterface.filterValidTags(set)
        if (!filteredTags.isEmpty()) {
            val sequence: Int = (System.currentTimeMillis() / 1000).toInt()
            JPushInterface.deleteTags(appContext, sequence, filteredTags)
        }
    }

    override fun getRegistrationId(): String {
        return JPushInterface.getRegistrationID(appContext)
    }

    /**
     * 设置极光数据采集授权
     */
    override fun setCollectionAuth(isAgree: Boolean) {
        // Unlike init, which always passes true, this forwards the given choice.
        JCollectionAuth.setAuth(appContext, isAgree)
    }

    /**
     * 上报极光推送通知点击事件
     */
    override fun reportNotificationOpened(context: Context, msgId: String?) {
        FileLogger.logError("JPush- 上报推送点击id$msgId")
        // A null message id is only logged; the report uses appContext, not the context argument.
        if (msgId != null) {
            JPushInterface.reportNotificationOpened(appContext, msgId)
        }
    }
}
