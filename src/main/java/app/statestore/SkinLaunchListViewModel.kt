/*
 * Serves a list of launching and online skins through a lazily created SkinCenterRepository. The
 * launching list is pushed straight into a NewArrivalAdapter, and visibilityLiveData switches that
 * section on or off. The online list is published on skinListLiveData. updateStatus books a skin
 * and reports the result on successLiveData.
 */
package app.statestore

import adapter.NewArrivalAdapter
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.skin.bean.SkinCenterLaunchingBean
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean
import com.fenvatia.lib.application.BaseApplication
import skin3.SkinCenterRepository

class SkinLaunchListViewModel : BaseViewModel() {

    val repository by lazy { createRepository() }

    private val api by lazy { createApi() }

    val successLiveData = MutableLiveData<Boolean>()
    val skinListLiveData = MutableLiveData<List<SkinCenterListBean>>()
    /**
     * Starts as GONE, so the launching section stays hidden until a successful load finds at least
     * one entry.
     */
    val visibilityLiveData = MutableLiveData<Int>(View.GONE)

    private fun createRepository() = NewArrivalAdapter()

    private fun createApi() = SkinCenterRepository()

    /**
     * The call made is bookSkin. Unlike the loaders, it posts the checkIsAskSuccess(true) result
     * whether it is true or false. A network error posts nothing.
     */
    fun updateStatus(skinId: Int) {
        api.bookSkin(skinId).subscribe(object :
            SimpleDisposableObserver<HttpResponse<String?>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<String?>) {
                super.onNext(t)
                successLiveData.value = t.checkIsAskSuccess(true)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    fun loadLaunchingList() {
        api.getLaunchingList().subscribe(object :
            SimpleDisposableObserver<HttpResponse<List<SkinCenterLaunchingBean>?>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<List<SkinCenterLaunchingBean>?>) {
                super.onNext(t)
                if (t.checkIsAskSuccess(false)) {
                    // An empty or null list sets GONE, and a non-empty list sets VISIBLE. The list
                    // is then handed to the adapter even when it is null.
                    visibilityLiveData.value = if (!t.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                    repository.setList(t.data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    fun loadSkinList() {
        api.getOnlineSkinList().subscribe(object :
            SimpleDisposableObserver<HttpResponse<List<SkinCenterListBean>?>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<List<SkinCenterListBean>?>) {
                super.onNext(t)
                // Only successful responses replace the online list. Failures keep the previous
                // value.
                if (t.checkIsAskSuccess(false)) {
                    skinListLiveData.value = t.data
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)

            }
        }
        )
    }
}
