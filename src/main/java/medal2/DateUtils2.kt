package medal2

import app.util7.UserInfoUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.medal.ui.MedalDetailActivity
import io.reactivex.observers.DisposableObserver
import medal.export.MedalRepository

/**
 * The medal unlock check: asks the server for a medal that waits to be received among the given
 * medal types (name code numbers) and opens its detail page on the current screen.
 */
class DateUtils2 {

    /** Checks the given medal types; with none given, every type. */
    fun unlockMedals(types: IntArray) {
        val userId = UserInfoUtil.getInstance().currentUser.userId
        MedalRepository().fetchWaitReceiveOne(userId.toLong(), types.joinToString(","))
            .subscribe(object : DisposableObserver<HttpResponse<MedalBean>>() {
                override fun onNext(response: HttpResponse<MedalBean>) {
                    val medal = response.data ?: return
                    val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
                    MedalDetailActivity.start(activity, medal, medal.category, userId, PAGE_FROM_UNLOCK)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /** Looks again for any medal waiting to be received. */
    fun refresh() = unlockMedals(IntArray(0))

    private companion object {
        const val PAGE_FROM_UNLOCK = 0
    }
}
