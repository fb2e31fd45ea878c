package app.contract

import android.content.Context
import homeevents.HomeCardEvents
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver

/**
 * 模块排序的提交 返回的观察者
 */
class ModuleSubmitObserver(context: Context) : SimpleErrorToastDisposableObserver<HttpResponse<String>>(context) {
    override fun onNext(response: HttpResponse<String>) {
        super.onNext(response)
        // Only code 0 posts SaveModuleRankEvent (MainListPresenter subscribes to it), so listeners
        // refresh only after the server accepted the new order.
        if (response.result.code == 0) {
            org.greenrobot.eventbus.EventBus.getDefault().post(HomeCardEvents.SaveModuleRankEvent())
        }
    }
}
