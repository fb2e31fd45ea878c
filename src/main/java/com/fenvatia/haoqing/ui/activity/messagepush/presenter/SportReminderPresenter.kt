/*
 * Connects the sport reminder list view to SportReminderModel: each presenter call starts one
 * model request and subscribes to it, passing results to the view only while mView.isFinish() is
 * false. Loading fetches the reminders of the user held by UserManager and hands the whole list to
 * updateSportReminderlist. Update and delete send one bean to the model and, on a true result,
 * give that same bean back to the view. The model is built on the first call that needs it and is
 * shared by all three calls.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.presenter

import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import model.SportReminderModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import android.widget.Toast

class SportReminderPresenter(private val mView: SportReminderContract.SportReminderListView) :
    SportReminderContract.Presenter {

    private val sportReminderModel by lazy { SportReminderModel() }

    override fun loadSportReminders() {
        sportReminderModel.getSportReminderList(
            mView.context(),
            UserManager.getInstance().getUserId()
        ).subscribe(object : Observer<List<SportReminderBean>> {
            override fun onNext(list: List<SportReminderBean>) {
                // A finished view is skipped, so a list that arrives after the screen closes
                // touches no views.
                if (mView.isFinish()) return
                mView.updateSportReminderlist(list)
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    override fun updateSportReminder2(sportReminderBean: SportReminderBean) {
        sportReminderModel.updateSportReminder(mView.context(), sportReminderBean).subscribe(
            object :
                Observer<Boolean> {
                // The view gets the bean that was passed in, not data from the result, once the
                // model reports a stored update.
                override fun onNext(result: Boolean) {
                    if (mView.isFinish() || !result) return
                    mView.updateSportReminder(sportReminderBean)
                }

                // A failed update shows a short toast with the exception message, or its toString
                // when the message is null, unless the view has finished.
                override fun onError(e: Throwable) {
                    if (!mView.isFinish()) {
                        Toast.makeText(mView.context(), e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            }
        )
    }

    /**
     * Follows the same flow as updateSportReminder2, except that an error here produces no toast.
     */
    override fun removeSportReminder2(sportReminderBean: SportReminderBean) {
        sportReminderModel.deleteSportReminder(mView.context(), sportReminderBean).subscribe(
            object :
                Observer<Boolean> {
                // As with updates, the removed row is the bean passed in, and it is removed only
                // once the model reports a stored delete.
                override fun onNext(result: Boolean) {
                    if (mView.isFinish() || !result) return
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


}
