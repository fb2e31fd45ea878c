/*
 * Checks the current user's sport risk status and saves a training plan, passing each result to
 * the preview view. The risk check reads a per-user cache first and goes to the network only on a
 * miss. Only a positive answer is written back to that cache. The save call runs through the
 * lazily created repository, and every outcome (success, a bad result code, unreadable data, or an
 * error) ends in exactly one `view.saveTrain` call.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview

import androidx.compose.runtime.internal.StabilityInferred
import appcontext.AppContextHolder
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import app.locator.Wrappers
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import app.registry.ServiceRegistry
import course.router.CourseService
import course.router.serviceOf
import app.train.CourseRepository
import app.date.StringUtil

@StabilityInferred(parameters = 0)
class TrainPreviewPresenter(private val view: PreviewContract.PreviewView): BasePresenter(), PreviewContract.PreviewPresenter {
    /**
     * Created on first access, which happens on the first `showError` call; the risk check does
     * not touch it.
     */
    private val model: CourseRepository by lazy {
        CourseRepository()
    }


    /**
     * A cached `true` skips the request entirely, so a user already flagged never triggers a
     * network call.
     */
    override fun checkSportRiskStatus() {
        val user = UserInfoUtil.getInstance().getCurrentUser()
        if(ServiceRegistry.getInstance().getCache().getSportRiskStatus(user.userId)){
            view.showSportRiskStatus(true)
            return
        }
        super.subscribeAndTrack(CourseService.DEFAULT.serviceOf().checkSportRiskStatus(), object :
            SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
            override fun onNext(t: Boolean) {
                super.onNext(t)
                view.showSportRiskStatus(t)

                // Only `true` is cached, so a `false` answer is fetched again on every call.
                if(t){
                    ServiceRegistry.getInstance().getCache().setSportRiskStatus(user.userId, true)
                }

            }

            // A failed request is shown as `false` and is not cached, so the next call retries the
            // request.
            override fun onError(e: Throwable) {
                super.onError(e)
                view.showSportRiskStatus(false)
            }
        }
        )
    }

    /**
     * Submits the plan identified by `uuid` through `saveTrain2`; the observer also toasts errors
     * through its base class before these overrides run.
     */
    override fun showError(uuid: String) {
        super.subscribeAndTrack(model.saveTrain2(uuid),object : SimpleErrorToastDisposableObserver<HttpResponse<String>>(AppContextHolder.getApplication()){
            override fun onNext(response: HttpResponse<String>) {
                super.onNext(response)
                // A null result, or code 0 with empty data, is reported to view as a failure.
                response.result?.let { result ->
                    if (result.code == 0) {
                        // `data` is parsed as JSON; for example `{"value":"abc"}` gives `targetid`
                        // "abc", and a missing key gives "" while still taking the success path.
                        val value: String = response.data
                        if (!StringUtil.isNullOrEmpty(value)) {
                            try {
                                val vJson = JSONObject(value)
                                val targetid: String = vJson.optString("value");
                                view.trackTrainStart(targetid)
                                // Tracking, the saved-plan event and the success report run in
                                // this order, all before any JSON error could be reached.
                                EventBus.getDefault()
                                        .post(Wrappers.Counter(Wrappers.Counter.MODE_TRAIN_SAVED))
                                view.saveTrain(true, "");
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                view.saveTrain(
                                    false,
                                    AppContextHolder.getApplication().getString(R.string.sport_plan_create_failure)
                                )
                            }
                        } else {
                            view.saveTrain(
                                false,
                                AppContextHolder.getApplication().getString(R.string.sport_plan_create_failure)
                            )
                        }
                    } else {
                        // A non-zero code shows the server's `msgcn` text unchanged.
                        view.saveTrain(
                            false,
                            result.msgcn
                        )
                    }
                } ?: view.saveTrain(
                    false,
                    AppContextHolder.getApplication().getString(R.string.sport_plan_create_failure)
                )

            }

            // Starts from the helper's generic message and prefers the error's own `msg` only when
            // it has a value.
            override fun onError(e: Throwable) {
                val httpError = HttpExceptionHelper.handleException(AppContextHolder.getApplication(), e)
                var msg: String? = httpError.msg
                if (e is HttpResultError) {
                    val error: HttpResultError = e
                    msg = if (StringUtil.hasValue(error.msg)) error.msg else httpError.msg;
                }
                view.saveTrain(false, msg!!)
            }

        })
    }

}
