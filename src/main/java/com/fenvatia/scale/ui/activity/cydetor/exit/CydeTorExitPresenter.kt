/*
 * Sends the user's exit reason through TrainModel.updateTrainStatus and hands the outcome to the
 * view as a single Boolean.
 */
package com.fenvatia.scale.ui.activity.cydetor.exit

import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import com.fenvatia.scale.ui.base.BaseDestroyPresenter

class CydeTorExitPresenter(private val mView: CydeTorExitContract.ExitView) : BaseDestroyPresenter(),
    CydeTorExitContract.Presenter {
    private val model by lazy { TrainModel() }

    override fun submitExitReason(
        type: Int,
        reasonsId: String,
        customReason: String
    ) {
        // The fixed value 3 is passed first, and the custom text goes before the reason ids,
        // unlike this method's own parameter order.
        subscribe(
            model.updateTrainStatus(3, type, customReason, reasonsId),
            object : HttpResponseObserver<Boolean>(MainApplication.mContext) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failure reaches the view as false, after the base observer's own error
                    // handling.
                    mView.exitStatus(false)
                }

                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    // The server's Boolean is passed through unchanged, so a false reply looks the
                    // same to the view as an error.
                    mView.exitStatus(t)
                }
            })
    }
}
