/*
 * Fetches product groups from the device HTTP service and reports success as a single Boolean.
 * When the response passes checkIsAskSuccess, the list is stored as a JSON string in the
 * registry's device service and then passed to DeviceGroupManager listeners. The request is
 * subscribed on the IO thread and the result is delivered on the main thread.
 */
package app.device4

import app.device3.DeviceGroupManager
import app.registry.ServiceRegistry
import io.reactivex.Observable
import schedulers.RxSchedulers
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean
import com.fenvatia.haoqing.device.net.DeviceHttpService
import com.fenvatia.haoqing.ui.base.BaseModel

public class ProductGroupLoader : BaseModel() {
    /**
     * 加载产品信息
     */
    public fun loadProductGroups(): Observable<Boolean> {
        return getRetrofitService(DeviceHttpService::class.java).getProductGroup(4)
            .flatMap { response: HttpResponse<List<DeviceProductGroupBean>> ->
                val isSuccess = response.checkIsAskSuccess(false)
                // On failure nothing is stored or notified, and the emitted flag is false.
                if (isSuccess) {
                    ServiceRegistry.getInstance().device.setProductInfo(
                        JSON.toJSONString(response.data.toMutableList())
                    )
                    DeviceGroupManager
                        .notifyListener(response.data as MutableList<DeviceProductGroupBean>)
                }
                Observable.just(isSuccess) ?: Observable.just(false)
            }
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }
}
