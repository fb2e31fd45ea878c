package com.fenvatia.haoqing.ai.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenvatia.haoqing.ai.bean.ChatPushSettingConfigBean
import com.fenvatia.haoqing.ai.bean.ChatPushSettingConfigListBean
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.lib.application.BaseApplication

import model.VoiceApiClient

class AssistantPushSettingViewModel : BaseViewModel() {

    /**
     * After updateConfigs this holds the list that came from the adapter, so revertSetting changes
     * the same bean objects the rows are drawn from.
     */
    private val configs: MutableLiveData<List<ChatPushSettingConfigBean>> = MutableLiveData()
    private val pushResult: MutableLiveData<Int> = MutableLiveData()

    fun getConfigs(): LiveData<List<ChatPushSettingConfigBean>> = configs

    fun getPushResult(): LiveData<Int> = pushResult

    fun loadConfigs() {
        VoiceApiClient()
            .getPushSettings()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<ChatPushSettingConfigListBean>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<ChatPushSettingConfigListBean>) {
                    super.onNext(t)
                    // When the check fails, nothing is published, so the screen keeps what it
                    // showed before, which is an empty list on first load.
                    if (t.checkIsAskSuccess(false)) {
                        configs.value = t.data.settings
                    }
                }
            })
    }

    /**
     * Keeps the push settings list and the position of the last saved toggle as LiveData for the
     * activity. loadConfigs fetches the list and publishes it only when the response passes
     * checkIsAskSuccess. updateConfigs republishes the list the caller passes in, which already
     * holds the toggled value, and then saves it. Every save ends by posting the position, which
     * the activity uses to refresh one switch.
     */
    fun updateConfigs(configs: List<ChatPushSettingConfigBean>, pos: Int) {
        // Setting this fires the activity's observer, which calls setList on the adapter with this
        // list.
        this.configs.value = configs
        saveSettings(pos)
    }

    // Posts the changed position on success and on failure so the switch gets refreshed; a failed
    // save first puts the bean back to the value it had before the toggle.
    private fun saveSettings(pos: Int) {
        VoiceApiClient()
            .savePushSettings(FDJsonUtil.toJsonString(configs.value))
            .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    // A missing result counts as a failure: null?.code is null, and null != 0 is
                    // true, so the bean is reverted.
                    if (t.result?.code != 0) {
                        revertSetting(pos)
                    }
                    pushResult.value = pos
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    revertSetting(pos)
                    pushResult.value = pos
                }
            })
    }

    // A toggle only sets 1 (on) or 2 (off), so the value before it is the other one.
    private fun revertSetting(pos: Int) {
        // For example, a switch turned off (2) whose save fails goes back to 1, and the posted
        // position then redraws it as on; getOrNull skips a position outside the list.
        configs.value?.getOrNull(pos)?.let { it.settingVal = if (it.settingVal == 1) 2 else 1 }
    }

}
