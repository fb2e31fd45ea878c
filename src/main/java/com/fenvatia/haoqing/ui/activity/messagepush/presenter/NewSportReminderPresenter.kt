/*
 * Saves sport reminders through SportReminderModel and reports back to the view. Both methods
 * follow one path: call the model with the view's context, subscribe, and on a true result call
 * updateSportReminder with the same bean that was passed in, unless the view says it is finishing.
 * Errors show a short toast with the exception message, or its toString when the message is null,
 * again only while the view is still open.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.presenter

import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import model.SportReminderModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import android.widget.Toast

class NewSportReminderPresenter(private val mView: NewSportReminderContract.NewSportReminderView) :NewSportReminderContract.Presenter{
    /**
     * Built lazily on the first save and shared by both methods.
     */
    private val sportReminderModel:SportReminderModel by lazy { SportReminderModel() }
    /**
     * The view is refreshed with the bean given here, not with anything the model emits.
     */
    override fun saveSportReminder(sportReminderBean: SportReminderBean) {
        sportReminderModel.saveSportReminder(mView.context(), sportReminderBean)
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Any) {
                    // The model emits Any, which is cast to Boolean; a false result leaves the
                    // view untouched.
                    if(t as Boolean){
                        // Checked before touching the view so a closed screen gets no update.
                        if(mView.isFinish()){
                            return
                        }
                        mView.updateSportReminder(sportReminderBean)
                    }
                }

                // Guarded by isFinish because the toast needs the view's context.
                override fun onError(e: Throwable) {
                    if(!mView.isFinish()){
                        Toast.makeText(mView.context(), e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Same flow as saveSportReminder, but the model call is updateSportReminderStatus.
     */
    override fun saveSportReminderStatus(sportReminderBean: SportReminderBean) {
        sportReminderModel.updateSportReminderStatus(mView.context(), sportReminderBean)
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Any) {
                    // Same Boolean cast and isFinish guard as in saveSportReminder.
                    if(t as Boolean){

                        if(mView.isFinish()){
                            return
                        }

                        mView.updateSportReminder(sportReminderBean)
                    }
                }

                override fun onError(e: Throwable) {
                    if(!mView.isFinish()){
                        Toast.makeText(mView.context(), e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onComplete() {

                }

            })
    }
}
