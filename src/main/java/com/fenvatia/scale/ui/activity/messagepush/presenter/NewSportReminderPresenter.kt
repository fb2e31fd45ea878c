/*
 * Adds or edits a sport reminder through SportReminderDb using the view's context. Each write
 * returns a Boolean stream, and a true value sends the same bean back to the view. The bean is not
 * sent if the view reports it has finished. A false value and any error produce no view callback,
 * so the view cannot tell a failed write from a pending one.
 */
package com.fenvatia.scale.ui.activity.messagepush.presenter

import com.fenvatia.scale.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.scale.ui.activity.messagepush.db.SportReminderDb
import com.fenvatia.scale.ui.activity.messagepush.presenter.NewSportReminderContract.NewSportReminderPresenterContract
import com.fenvatia.scale.ui.activity.messagepush.presenter.NewSportReminderContract.NewSportReminderView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class NewSportReminderPresenter(private val mView: NewSportReminderView) : NewSportReminderPresenterContract {
    /**
     * Lazy, so the database helper is only built on the first add or update.
     */
    private val sportReminderModel: SportReminderDb by lazy { SportReminderDb() }

    override fun addSportReminder(sportReminderBean: SportReminderBean) {
        sportReminderModel.addSportReminder(mView.context(), sportReminderBean)
            .subscribe(object : Observer<Boolean> {
                override fun onNext(t: Boolean) {
                    // Only a true result counts as a stored write, and false is silently dropped.
                    if (t) {
                        // Checked after the asynchronous write so a finished view is not touched.
                        if (mView.isFinish()) {
                            return
                        }
                        // Adding and updating both report through updateSportReminder, so the view
                        // handles a new reminder and an edited one the same way.
                        mView.updateSportReminder(sportReminderBean)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                // Errors are ignored, and the view is not told the write failed.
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
                    if (t) {
                        if (mView.isFinish()) {
                            return
                        }
                        mView.updateSportReminder(sportReminderBean)
                    }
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
