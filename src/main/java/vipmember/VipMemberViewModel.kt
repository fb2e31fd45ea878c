/*
 * Loads the data for the VIP member screen into four LiveData holders: the current user, the VIP
 * status, a gift list and a fellow list. loadAll runs them in order, and loadStatus depends on
 * loadUser having filled userData first.
 */
package vipmember

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.buildinfo3.VipMemberRepository
import app.buildinfo3.VipStatusManager
import app.locator.SportTextUtils
import app.util7.UserInfoUtil
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.member.bean.VipMemberFellowItemBean
import com.fenvatia.haoqing.member.bean.VipGalvaNexListBean
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean

@StabilityInferred(parameters = 0)
class VipMemberViewModel : BaseViewModel() {
    var statusData = MutableLiveData<VipMemberStatusBean>()
    var userData = MutableLiveData<UserBase>()
    var giftListData = MutableLiveData<VipGalvaNexListBean>()
    var fellowData = MutableLiveData<VipMemberFellowItemBean>()
    val apiService by lazy { VipMemberRepository() }

    fun loadGiftList() {
        apiService.fetchVipGalvaNexList()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<VipGalvaNexListBean>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<VipGalvaNexListBean>) {
                    super.onNext(t)
                    // Only a response that passes checkIsAskSuccess replaces the value; a failed
                    // request leaves the previous gift list in place.
                    if (t.checkIsAskSuccess(false)) {
                        giftListData.value = t.data
                    }
                }
            })
    }

    fun loadFellowList() {
        // Sends the first entry of the body stats list, so that list must not be empty or indexing
        // throws.
        apiService.fetchVipMemberFellowItems(SportTextUtils.getBodyStats(AppContextHolder.getApplication())[0])
            .subscribe(object : SimpleDisposableObserver<HttpResponse<VipMemberFellowItemBean>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<VipMemberFellowItemBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        fellowData.value = t.data
                    }
                }
            })
    }

    fun loadUser() {
        userData.value = UserInfoUtil.getInstance().currentUser
    }

    fun loadStatus() {

        // Without a user there is no id to look up, so the status stays as it was.
        if (userData.value == null) {
            return
        }

        // The cached status is shown at once and then replaced by the refreshed one; the second
        // callback argument is ignored.
        statusData.value = VipStatusManager.instance.getCachedStatus(userData.value!!.userId)

        VipStatusManager.instance.refreshVipStatus { statusBean, toast ->
            statusData.value = statusBean
        }
    }

    fun loadAll() {
        loadUser()
        loadStatus()
        loadGiftList()
        loadFellowList()
    }
}
