/*
 * Presenter for the screen that edits or creates one sport reminder. Both saving and adding go to
 * a lazily created model, and on a true result the same view callback runs for both. A false
 * result, a finished view or an error makes no change to the view.
 */
package messagepush.presenter

import com.fenvatia.haoqing.app.reminder.dao.SportReminderModel
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import io.reactivex.disposables.Disposable
import observer.HttpObserver

class SportReminderPresenter(private val mView: SportReminderContract.View2) : SportReminderContract.Presenter {

    private val model: SportReminderModel by lazy { createModel() }

    private fun createModel(): SportReminderModel {
        return SportReminderModel()
    }

    override fun saveSportReminder(sportReminderBean: SportReminderBean) {
        model.updateSportReminder(mView.context(), sportReminderBean).subscribe(object : HttpObserver<Boolean>() {
            override fun onNext(bean: Boolean) {
                // Both conditions must hold: a false result, or a view that has already finished,
                // leaves the screen untouched.
                if (bean && !mView.isFinish()) {
                    mView.updateSportReminder(sportReminderBean)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {

            }
        })
    }

    override fun addSportReminder(sportReminderBean: SportReminderBean) {
        // This calls addSportReminder on the model but ends in the same updateSportReminder call
        // as saving does, so the view cannot tell an add from an edit.
        model.addSportReminder(mView.context(), sportReminderBean).subscribe(object : HttpObserver<Boolean>() {

            override fun onNext(bean: Boolean) {
                if (bean && !mView.isFinish()) {
                    mView.updateSportReminder(sportReminderBean)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

}
