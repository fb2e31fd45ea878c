/*
 * Saves a training result on the server and reports the outcome to the preview view.
 * submitTrainResult passes the save call from a lazily created TrainModel to
 * subscribeWithLifecycle. The observer either reads the response data, informs the view, posts a
 * saved event and confirms the save, or sends the view a failure message.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.preview

import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.HttpExceptionHelper
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import com.fenvatia.scale.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.StringUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import unnamed.EventMessages

class NewTrainPreviewPresenter(private val view: TrainPreviewContract.TargetView) :
    BaseDestroyPresenter(), TrainPreviewContract.TargetPresenterContract {
    private val model: TrainModel by lazy {
        TrainModel()
    }

    /**
     * The outcome is never returned; it only reaches the view through the trackTrainStart and
     * saveTrain callbacks.
     */
    override fun submitTrainResult(uuid: String) {
        subscribeWithLifecycle(model.saveTrainResult(uuid), object : HttpResponseObserver<HttpResponse<String>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<String>) {
                super.onNext(t)
                t.result?.let { result ->
                    if (result.getCode() == 0) {
                        val data: String = t.data
                        if (!StringUtils.isEmpty(data)) {
                            try {
                                // optString does not throw when "value" is missing, so only data
                                // that is not a JSON object reaches the catch branch.
                                val value = JSONObject(data).optString("value")
                                // Tracking and the EventBus post run before saveTrain(true), so
                                // listeners already know about the save when the view reacts.
                                view.trackTrainStart(value)
                                EventBus.getDefault().post(EventMessages.TrainReportEvent(EventMessages.TrainReportEvent.TYPE_TRAIN_SAVED))
                                view.saveTrain(true, "")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                view.saveTrain(false, MainApplication.mContext.getString(R.string.sport_plan_create_failure))
                            }
                        }
                    } else {
                        view.saveTrain(false, result.getMsgcn())
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Starts from the generic message built from the throwable, then prefers the
                // server's own msg when the error is an HttpResultError with non-empty text.
                var errorMsg: String = HttpExceptionHelper.toResponseThrowable(MainApplication.mContext, e).msg
                if(e is HttpResultError && StringUtils.isNotEmpty(e.msg)){
                    errorMsg = e.msg
                }
                view.saveTrain(false, errorMsg)
            }
        })
    }
}
