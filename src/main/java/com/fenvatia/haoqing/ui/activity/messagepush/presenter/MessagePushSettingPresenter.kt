/*
 * Implements the message push settings presenter on top of MessagePushModel and
 * MenstruationService. notifySettingGet subscribes to the model's fetch and hands the data to the
 * view only when it is present and the result code is 0. notifySettingSave and
 * saveMenstrualSettings send data and report nothing back to the view. No Disposable is kept from
 * any subscription.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.presenter

import com.fenvatia.haoqing.common.HttpResponse
import app.menstruation.MenstruationService
import app.menstruation.getService
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean
import notify.MessagePushModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MessagePushSettingPresenter(private val mView:MessagePushSettingContract.MessagePushSettingView) : MessagePushSettingContract.Presenter {

    /**
     * Created on the first call to either notify method and reused afterwards.
     */
    private val messagePushSettingModel: MessagePushModel  by lazy { MessagePushModel() }

    override fun saveMenstrualSettings(menstrualSetBean: MenstrualSetBean) {
        // Passes days, period, the literal 0 in third position and then the three alert times from
        // the bean, in that order; the call's result is not observed.
        MenstruationService.getService().setCycleSettings(
            menstrualSetBean.days,
            menstrualSetBean.period,
            0,
            menstrualSetBean.menstrualAlertTime,
            menstrualSetBean.startAlertTime,
            menstrualSetBean.endAlertTime
        )
    }

    /**
     * Each call subscribes anew, so each call starts its own fetch.
     */
    override fun notifySettingGet() {
        messagePushSettingModel.getPushSetting().subscribe(object:Observer<HttpResponse<MessagePushSettingBean>>{
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: HttpResponse<MessagePushSettingBean>) {
                // Both checks must pass: a response with code 0 but null data, or with data but a
                // nonzero code, is dropped without telling the view.
                if(t.data!=null && t.result.code == 0 ){
                    mView.getNotifySetting(t.data)
                }
            }

            // Errors are not reported, so after a failed fetch the view simply never receives
            // settings.
            override fun onError(e: Throwable) {
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Subscribing starts the save; the returned string, any error and completion all go unhandled
     * here.
     */
    override fun notifySettingSave(data: String) {
        messagePushSettingModel.saveSetting(data).subscribe(object: Observer<String>{
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: String) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        })

    }

}
