/*
 * Runs the preview screen's two server calls and reports their results to
 * PreviewContract.PreviewView. showError saves a train through CourseRepository.saveTrain2 and
 * reads the returned JSON for its "value". It then tracks that value, posts a MODE_TRAIN_SAVED
 * counter on EventBus and reports through view.saveTrain. checkSportRiskStatus first reads a
 * per-user flag from the ServiceRegistry cache. It asks CourseService only when that flag is not
 * set, and it caches a true answer so that later checks skip the network.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview

import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import course.router.CourseService
import course.router.serviceOf
import com.fenvatia.haoqing.cydetor.R
import app.locator.Wrappers
import app.train.CourseRepository
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.StringUtils
import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import app.registry.ServiceRegistry

class NewTrainPreviewPresenter(private val view: PreviewContract.PreviewView) : BaseDestroyPresenter(),PreviewContract.PreviewPresenter {

    /**
     * The repository is built on first use, that is, on the first showError call.
     */
    private val model by lazy { CourseRepository() }

    /**
     * Despite its name, this saves the train identified by uuid; the outcome reaches the view only
     * through saveTrain.
     */
    override fun showError(uuid: String) {

        // 创建课程
        subscribeWithDisposable(model.saveTrain2(uuid),object : SimpleErrorToastDisposableObserver<HttpResponse<String>>(AppContextHolder.getApplication()) {
            override fun onNext(t: HttpResponse<String>) {
                super.onNext(t)

                // A null result ends here with no callback to the view.
                t.result?.run {
                    // Code 0 counts as success; any other code passes the server's msgcn to the
                    // view as the failure message.
                    if (code == 0) {
                        val json = t.data as String
                        // Empty data returns without calling view.saveTrain, so the view gets no
                        // callback in this case.
                        if (StringUtils.isEmpty(json)) return
                        try {
                            // optString gives an empty string when "value" is absent, so only
                            // malformed JSON reaches the catch. For example, {"value":"abc"}
                            // tracks "abc".
                            val uuid = JSONObject(json).optString("value")
                            val value = uuid
                            //启动成功埋点
                            view.trackTrainStart(value)
                            // The order is tracking, then the EventBus counter, then the success
                            // callback.
                            EventBus.getDefault().post(Wrappers.Counter(Wrappers.Counter.MODE_TRAIN_SAVED))
                            view.saveTrain(true,"")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // Malformed JSON is reported with the localized create-failure string.
                            view.saveTrain(false, AppContextHolder.getApplication().getString(R.string.sport_plan_create_failure))
                        }
                    } else {
                        view.saveTrain(false, msgcn)
                    }
                }
            }

            override fun onError(e: Throwable) {
                val error = HttpExceptionHelper.toResponseThrowable(AppContextHolder.getApplication(), e)
                var tip = ""
                // For an HttpResultError, a non-empty msg from that error wins over the converted
                // message; any other throwable uses the converted message.
                if (e is HttpResultError) {
                    tip = if (StringUtils.isNotEmpty(e.msg)) e.msg else error.msg
                } else {
                    tip =error.msg
                }
                view.saveTrain(false,tip)
            }
        })
    }
    /**
     * 检查运动风险告知状态
     */
    override fun checkSportRiskStatus() {
        val userInfo = UserManager.getInstance().getUserBase()
        // A cached confirmation answers at once with true and skips the network call.
        if (ServiceRegistry.getInstance().cache.getSportRiskStatus(userInfo.getUserId())) {
            view.showSportRiskStatus(true)
            return
        }
        CourseService.DEFAULT.serviceOf().checkSportRiskStatus()
            .subscribe(object : SimpleDisposableObserver<Boolean>(BaseApplication.mContext){
                override fun onNext(t: Boolean) {
                    onRiskStatus(t)
                }
                private fun onRiskStatus(t: Boolean) {
                    super.onNext(t)
                    view.showSportRiskStatus(t)
                    // Only true is cached; false leaves the flag unset, so the next check asks the
                    // server again.
                    if (t) {
                        // 风险确认状态-存储
                        ServiceRegistry.getInstance().cache.setSportRiskStatus(userInfo.getUserId(), true)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed request is shown as not confirmed, and nothing is cached.
                    view.showSportRiskStatus(false)
                }
            })
    }
}
