/*
 * Presenter for the message-push settings screen. Saving and reading notify settings go through a
 * model that is created lazily on first use, while menstrual settings go straight to the
 * menstruation service and never touch the model. Reading the notify settings forwards data to the
 * view only on a zero result code, and the result of a save is dropped.
 */
package messagepush.presenter

import app.menstruation.MenstruationService
import com.fenvatia.haoqing.app.menstruation.getService
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean
import com.fenvatia.haoqing.notify.MessagePushModel
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean
import io.reactivex.disposables.Disposable
import observer.HttpObserver

class MessagePushSettingPresenter(private val mView: MessagePushSettingContract.View2) :
    MessagePushSettingContract.Presenter {
    /**
     * Built on the first call to notifySettingSave or notifySettingGet; saveMenstrualSetting never
     * creates it.
     */
    private val model: MessagePushModel by lazy { createModel() }

    private fun createModel(): MessagePushModel {
        return MessagePushModel()
    }

    override fun notifySettingSave(data: String) {
        model.saveSetting(data).subscribe(SettingSaveObserver())
    }

    override fun saveMenstrualSetting(menstrualSetBean: MenstrualSetBean) {
        // The bean's fields go in their listed order, except the third argument, which is always
        // the literal 0 whatever the bean holds.
        getService(MenstruationService).setCycleSettings(
            menstrualSetBean.days,
            menstrualSetBean.period,
            0,
            menstrualSetBean.menstrualAlertTime,
            menstrualSetBean.startAlertTime,
            menstrualSetBean.endAlertTime
        )
    }

    override fun notifySettingGet() {
        model.getNotifySetting().subscribe(object : HttpObserver<HttpResponse<MessagePushSettingBean>>() {
            override fun onError(e: Throwable) {
            }

            override fun onNext(bean: HttpResponse<MessagePushSettingBean>) {
                // The view is told only when the data is non-null and the code is 0, so null data
                // or any other code leaves the view unchanged.
                bean.getData()?.let { data->
                    if (bean.result.code == 0) {
                        mView.getNotifySetting(data)
                    }
                }
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * It is a nested class and not an inner one, so it holds no reference to the presenter, and
     * its empty callbacks discard whatever the save emits.
     */
    class SettingSaveObserver : HttpObserver<String>() {
        override fun onError(e: Throwable) {
        }

        override fun onNext(bean: String) {}

        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }
    }
}
