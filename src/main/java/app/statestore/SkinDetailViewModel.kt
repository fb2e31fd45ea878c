/*
 * Loads one skin and a recommended skin list through a lazily created SkinCenterRepository. Each
 * result goes to its own LiveData only when the response passes checkIsAskSuccess. checkStatus
 * turns a skin bean's receive flag, launch time, charge flag and activity URL into a numeric code,
 * which the caller interprets. repository is a separate HotRecommendAdapter instance.
 */
package app.statestore

import adapter.HotRecommendAdapter
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.lib.application.BaseApplication
import app.util7.UserInfoUtil
import skin3.SkinCenterRepository

class SkinDetailViewModel : BaseViewModel() {
    private val api by lazy { createApi() }

    val repository by lazy { createRepository() }
    /**
     * Read from UserInfoUtil's current user only on first access. A later change of user is not
     * reflected in this view model.
     */
    val userId: Int by lazy { fetchCurrentUserId() }

    val skinListLiveData = MutableLiveData<List<SkinCenterSkinBean>>()
    val skinLiveData = MutableLiveData<SkinCenterSkinBean>()

    private fun createRepository() = HotRecommendAdapter()

    // 按领取状态、上线时间、收费标志和活动链接返回状态码
    fun checkStatus(data: SkinCenterSkinBean): Int {
        // The branches are tested in order, so an earlier match wins. A skin with receive == 1
        // returns 1 even if it has not launched yet.
        return when {
            data.receive == 1 -> 1
            // launchTime is multiplied by 1000 to match currentTimeMillis, so it is treated as
            // seconds. The Long literal keeps the product in Long.
            System.currentTimeMillis() < data.launchTime * 1000L -> 2
            // Past the first two checks, the code is 3 or 4 for chargeFlag 0 and 5 or 6 for
            // chargeFlag 1. The higher code of each pair means activityUrl is non-empty. For
            // example, chargeFlag 1 with an empty URL gives 5. Any other chargeFlag falls through
            // to 0.
            data.chargeFlag == 0 && TextUtils.isEmpty(data.activityUrl) -> 3
            data.chargeFlag == 0 && !TextUtils.isEmpty(data.activityUrl) -> 4
            data.chargeFlag == 1 && TextUtils.isEmpty(data.activityUrl) -> 5
            data.chargeFlag == 1 && !TextUtils.isEmpty(data.activityUrl) -> 6
            else -> 0
        }
    }


    private fun createApi() = SkinCenterRepository()

    private fun fetchCurrentUserId(): Int {
        return UserInfoUtil.getInstance().currentUser.userId
    }


    fun loadSkin(skinId:Int){
        api.getSkinDetail(skinId).subscribe(object :
            SimpleDisposableObserver<HttpResponse<SkinCenterSkinBean?>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<SkinCenterSkinBean?>) {
                super.onNext(t)
                // Failed responses and errors leave skinLiveData unchanged. A successful response
                // with null data sets null.
                if (t.checkIsAskSuccess(false)) {
                    skinLiveData.value = t.data
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }
        )
    }


    /**
     * Uses the recommended-skin endpoint and fills skinListLiveData, which holds
     * SkinCenterSkinBean items, not the list beans used elsewhere.
     */
    fun loadSkinList() {
        api.getRecommendSkinList().subscribe(object :
            SimpleDisposableObserver<HttpResponse<List<SkinCenterSkinBean>?>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<List<SkinCenterSkinBean>?>) {
                super.onNext(t)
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
