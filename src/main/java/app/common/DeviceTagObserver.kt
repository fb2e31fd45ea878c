/*
 * Handles the reply to a common dictionary request by writing its "value" field into the app
 * settings key. The key is cleared to "" on a failed response.
 */
package app.common

import observer.HttpObserver
import app.registry.ServiceRegistry
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import io.reactivex.disposables.Disposable

class DeviceTagObserver : HttpObserver<HttpResponse<JSONObject>>() {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(response: HttpResponse<JSONObject>) {
        if (response.checkIsAskSuccess(false)) {
            // A successful reply without a "value" key writes nothing, so the earlier key stays.
            if (response.data.containsKey("value")) {
                val value = response.data.getString("value")
                ServiceRegistry.getInstance().appSettings.setKey(value)
            }
        } else {
            ServiceRegistry.getInstance().appSettings.setKey("")
        }
    }

    /**
     * A transport error is ignored and also leaves the stored key untouched.
     */
    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }


}
