/*
 * Forwards three screen actions to two lazily built models and reports back to the view only for
 * the read. Saving a menstrual setting unpacks the bean into separate arguments and hands the
 * stream to MenstrualSaveObserver. Reading push settings passes data to the view only on a
 * successful, non-empty response. Saving push settings sends the given string unchanged and leaves
 * the response to SaveResultObserver. None of the observers act on errors.
 */
package com.fenvatia.scale.ui.activity.messagepush.presenter

import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.ui.activity.menstruation.MenstrualSetBean
import com.fenvatia.scale.ui.activity.menstruation.MenstruationCycleModel
import com.fenvatia.scale.ui.activity.messagepush.bean.MessagePushSettingBean
import com.fenvatia.scale.ui.activity.messagepush.net.MessagePushSettingModel
import com.fenvatia.scale.ui.activity.messagepush.presenter.MessagePushSettingContract.MenstruationReportContract
import com.fenvatia.scale.ui.activity.messagepush.presenter.MessagePushSettingContract.MessagePushSettingView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MessagePushSettingPresenter(private val mView: MessagePushSettingView) : MenstruationReportContract {

    /**
     * Lazy, so each model is only created the first time one of its actions is called.
     */
    private val messagePushSettingModel: MessagePushSettingModel by lazy { MessagePushSettingModel() }
    private val menstruationModel: MenstruationCycleModel by lazy { MenstruationCycleModel() }

    override fun saveMenstrualSetting(menstrualSetBean: MenstrualSetBean) {
        // The view gets no callback from this save, because MenstrualSaveObserver has empty
        // handlers.
        menstruationModel.saveMenstrualSetting(menstrualSetBean.days, menstrualSetBean.period, 0, menstrualSetBean.menstrualAlertTime, menstrualSetBean.startAlertTime, menstrualSetBean.endAlertTime).subscribe(
                MenstrualSaveObserver()
        )
    }

    override fun notifySettingGet() {
        messagePushSettingModel.getMessagePushSetting().subscribe(object : Observer<HttpResponse<MessagePushSettingBean>> {
            // A failed read leaves the view with whatever settings it already shows.
            override fun onError(e: Throwable) {

            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(bean: HttpResponse<MessagePushSettingBean>) {
                // Both checks must pass: a response with code 0 but null data, or with data but a
                // non-zero code, never reaches the view.
                bean?.data?.let {
                    if (bean.result.code == 0) {
                        mView.getNotifySetting(it)
                    }
                }
            }
        })
    }

    override fun notifySettingSave(data: String) {
        // The string is sent as given, and no save outcome reaches the view.
        messagePushSettingModel.saveMessagePushSetting(data).subscribe(SaveResultObserver())
    }

}
