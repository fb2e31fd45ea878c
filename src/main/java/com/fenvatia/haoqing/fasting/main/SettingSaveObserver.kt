/*
 * Handles the response to a fasting-setting save by refreshing the shared mode cache when the
 * server reports success.
 */
package com.fenvatia.haoqing.fasting.main

import android.app.Application
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.fasting.bean.FastingSettingBean
import com.fenvatia.haoqing.fasting.repository.FastingDataInstance

class SettingSaveObserver(application: Application) : SimpleDisposableObserver<HttpResponse<FastingSettingBean>>(application) {
    override fun onNext(response: HttpResponse<FastingSettingBean>) {
        super.onNext(response)
        // On failure, no refresh is requested.
        if (response.checkIsAskSuccess(false)) {
            FastingDataInstance.fetchModes()
        }
    }
}
