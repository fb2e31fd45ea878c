/*
 * Presenter for the sport reminder list. It loads, deletes and updates reminders through a model
 * that is created lazily, with each call making one subscription. Every onNext checks
 * mView.isFinish() before touching the view, so results that arrive after the screen ends are
 * dropped. Errors are ignored in all three calls.
 */
package messagepush.presenter

import com.fenvatia.haoqing.app.reminder.dao.SportReminderModel
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import io.reactivex.disposables.Disposable
import observer.HttpObserver

class SportReminderListPresenter(private val mView: SportReminderListContract.View2) : SportReminderListContract.Presenter {
    private val model: SportReminderModel by lazy { createModel() }

    private fun createModel(): SportReminderModel {
        return SportReminderModel()
    }

    override fun loadSportReminders() {
        // The user id is read from UserInfoUtil each time this runs, so the list always follows
        // the id stored at that moment.
        model.getSportReminders(mView.context(), UserInfoUtil.getInstance().getStoredUId())
            .subscribe(object : HttpObserver<List<SportReminderBean>>() {
                override fun onError(e: Throwable) {
                }

                // The emitted list goes to the view unchanged, so an empty list is passed on too.
                override fun onNext(sportReminderbeans: List<SportReminderBean>) {
                    // Skips the update once the view has finished, because the callback can arrive
                    // after the screen has closed.
                    if (mView.isFinish()) return
                    mView.updateSportReminderlist(sportReminderbeans)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Only the view's copy changes, and only after the model reports success, so a false or failed
     * delete keeps the row on screen.
     */
    override fun removeSportReminder2(sportReminderBean: SportReminderBean) {
        model.deleteSportReminder(mView.context(), sportReminderBean).subscribe(object : HttpObserver<Boolean>() {

            // A true result removes the reminder from the view, as long as the view has not
            // finished.
            override fun onNext(bean: Boolean) {
                if (mView.isFinish() || !bean) return
                // The view gets the same bean the caller passed in, not an object returned by the
                // model.
                mView.removeSportReminder(sportReminderBean)
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * The caller's bean is what the model stores and what the view receives, so any edits must
     * already be applied to it before this call.
     */
    override fun updateSportReminder2(sportReminderBean: SportReminderBean) {
        model.updateSportReminder(mView.context(), sportReminderBean).subscribe(object : HttpObserver<Boolean>() {

            // As with removal, a true result updates the view unless it has finished.
            override fun onNext(bean: Boolean) {
                if (mView.isFinish() || !bean) return
                mView.updateSportReminder(sportReminderBean)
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
