/*
 * Holds the jogging screen's observable numbers and slogan for the current user. refresh reads the
 * jogging duration and bpm for that user from ServiceRegistry and posts them into planCount and
 * totalCount, then a random slogan. The setters overwrite either number. postValue lets these
 * methods run off the main thread, and observers get the values later on it.
 */
package sport.jogging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.registry.ServiceRegistry
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.scale.R

class JoggingViewModel : BaseViewModel() {

    /**
     * Read once on first use; a later change of user is not seen by this instance.
     */
    private val currentUser: UserBase by lazy {
        UserInfoUtil.getInstance().currentUser
    }

    private fun getUser() = currentUser

    private val planCount: MutableLiveData<Int> = MutableLiveData()

    private val totalCount: MutableLiveData<Int> = MutableLiveData()

    private val slogan: MutableLiveData<String> = MutableLiveData()

    fun getPlanCount(): LiveData<Int> = planCount

    fun getSlogan(): LiveData<String> = slogan

    fun getTotalCount(): LiveData<Int> = totalCount

    fun refresh() {
        val plan = ServiceRegistry.getInstance().jogging.getJoggingDuration(getUser().userId)
        planCount.postValue(plan)
        val total = ServiceRegistry.getInstance().jogging.getJoggingBpm(getUser().userId)
        totalCount.postValue(total)
        // !! throws if the array resource comes back null; an empty array posts an empty slogan.
        val sloganList = ResourceUtils.getStringArray2(R.array.jogging_slogan)!!
        slogan.postValue(sloganList.randomOrNull() ?: "")
    }

    fun setPlanCount(count: Int) {
        planCount.postValue(count)
    }

    fun setTotalCount(count: Int) {
        totalCount.postValue(count)
    }

}
