/*
 * Loads, deletes and updates a user's sport reminders through SportReminderDb and relays the
 * results to the view. Each action subscribes to a stream from the database helper using the
 * view's context. Each result first checks whether the view has finished, and then calls the
 * matching view method. Writes are only reflected in the view when their Boolean result is true.
 * Errors and completion are ignored throughout, so the view keeps its previous state on any
 * failure.
 */
package com.fenvatia.scale.ui.activity.messagepush.presenter

import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.scale.ui.activity.messagepush.db.SportReminderDb
import com.fenvatia.scale.ui.activity.messagepush.presenter.SportReminderContract.SportReminderPresenterContract
import com.fenvatia.scale.ui.activity.messagepush.presenter.SportReminderContract.SportReminderView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SportReminderPresenter(private val mView: SportReminderView):SportReminderPresenterContract {

    /**
     * Lazy, so the database helper is built on the first call that needs it.
     */
    private val sportReminderModel: SportReminderDb by lazy { SportReminderDb() }

    override fun loadSportReminderList() {
        // The user id is read from UserManager at call time, so the list belongs to whoever is
        // signed in when loading starts.
        sportReminderModel.querySportReminderList(mView.context(),UserManager.getInstance().getUserId())
            .subscribe(object : Observer<List<SportReminderBean>> {
                override fun onNext(list: List<SportReminderBean>) {
                    // Protects a finished view from an update that arrives after the asynchronous
                    // query.
                    if (mView.isFinish()) {
                        return
                    }
                    // The whole list replaces the view's list, and an empty result is passed on as
                    // empty.
                    mView.updateSportReminderlist(list)
                }

                override fun onSubscribe(d: Disposable) {
                }

                // A failed query leaves the view showing its previous list.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    override fun deleteSportReminder(sportReminderBean: SportReminderBean) {
        sportReminderModel.deleteSportReminder(mView.context(), sportReminderBean)
            .subscribe(object : Observer<Boolean> {
                override fun onNext(t: Boolean) {
                    // The reminder leaves the view only when t reports a stored delete.
                    if (mView.isFinish() || !t) {
                        return
                    }
                    // The view removes the same bean object that was passed in.
                    mView.removeSportReminder(sportReminderBean)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    override fun updateSportReminder(sportReminderBean: SportReminderBean) {
        sportReminderModel.updateSportReminder(mView.context(), sportReminderBean)
            .subscribe(object : Observer<Boolean> {
                override fun onNext(t: Boolean) {
                    // As with delete, the view is updated only when t reports a stored update.
                    if (mView.isFinish() || !t) {
                        return
                    }
                    // The view receives the bean as submitted rather than a copy re-read from
                    // storage.
                    mView.updateSportReminder(sportReminderBean)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

}
