/*
 * Fetches one page of membership purchase records from VipMemberRepository and publishes the rows
 * through the records LiveData for the screen to observe.
 */
package vip.member

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.buildinfo3.VipMemberRepository
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.member.bean.VipMemberRecordBean
import com.fenvatia.haoqing.member.bean.VipMemberRecordListBean
import appcontext.AppContextHolder

@StabilityInferred(parameters = 0)
class VipMemberRecordViewModel : BaseViewModel() {

    var records = MutableLiveData<List<VipMemberRecordBean>>()

    fun loadRecords(page: Int) {
        VipMemberRepository().fetchVipMemberOrderList(page)
            .subscribe(object :
                SimpleErrorToastDisposableObserver<HttpResponse<VipMemberRecordListBean>>(
                    AppContextHolder.getApplication()
                ) {

                override fun onNext(response: HttpResponse<VipMemberRecordListBean>) {
                    super.onNext(response)
                    // Rows are published only when checkIsAskSuccess(false) passes. Each page
                    // replaces the previous list instead of adding to it, and assigning value
                    // requires this callback to run on the main thread.
                    if (response.checkIsAskSuccess(false)) {
                        records.value = response.data.rows
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }
}
