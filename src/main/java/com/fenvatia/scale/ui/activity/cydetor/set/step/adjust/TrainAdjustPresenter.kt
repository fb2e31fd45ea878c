/*
 * Sends the adjusted sport dates of a plan through TrainModel and reports the outcome to the view.
 * The loading indicator is shown on subscribe and hidden on either error or response. An accepted
 * response posts an adjust-type TrainReportEvent on the default EventBus and then finishes the
 * view. A rejected response or a stream error shows an error toast instead.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step.adjust

import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import unnamed.EventMessages

class TrainAdjustPresenter(private val view:AdjustContract.View2) : AdjustContract.Presenter {

    /**
     * Created only on the first submit.
     */
    private val model: TrainModel by lazy {
        TrainModel()
    }

    override fun submitSportDates(planId: Int, sportDateStamps: String) {
        model.updateSportDates(planId, sportDateStamps).subscribe(object :Observer<HttpResponse<Boolean>>{
            override fun onSubscribe(d: Disposable) {
                view.showLoading(true)
            }

            override fun onError(e: Throwable) {
                view.showLoading(false)
                view.showErrorToast()
            }

            override fun onNext(response: HttpResponse<Boolean>) {
                view.showLoading(false)
                if(response.checkIsAskSuccess(true)){
                    // The event is posted before finish, so subscribers learn of the change while
                    // this screen closes.
                    org.greenrobot.eventbus.EventBus.getDefault().post(EventMessages.TrainReportEvent(EventMessages.TrainReportEvent.TYPE_ADJUST))
                    view.finish()
                }
                else
                {
                    view.showErrorToast()
                }
            }

            override fun onComplete() {

            }
        })
    }
}
