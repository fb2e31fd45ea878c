/*
 * Receives the Boolean outcome of a device disconnect and only logs it under the GripBle tag:
 * onNext hands the value to onDisConnectResult, and errors and completion are logged with their
 * message.
 */
package taldalix.bluetooth

import io.reactivex.Observer
import android.util.Log
import io.reactivex.disposables.Disposable

class DisconnectObserver : Observer<Boolean> {

    /**
     * Nothing keeps the Disposable, so this observer cannot cancel the subscription.
     */
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(aBoolean: Boolean) {
        onDisConnectResult(aBoolean)
    }

    override fun onError(e: Throwable) {
        Log.d("GripBle", "ble device disConnectDevice onError：" + e.message)

    }

    override fun onComplete() {
        Log.d("GripBle", "ble device disConnectDevice onComplete")

    }
    //==============断开连接结果start=================================================================//

    /**
     * 断开连接
     */
    private fun onDisConnectResult(result: Boolean) {
        Log.d("GripBle", "ble device disConnectDevice onNext：" + result)
    }
    //==============断开连接结果end===================================================================//
}
