/*
 * Serves the habit edit screen by turning add and remove requests into model calls and fetching
 * the habit list for the view. Each call subscribes with a subscriber built from the view's
 * context. A true result from add or remove posts an event on the default EventBus and then
 * reloads the list, so the view redraws from fresh data rather than changing its lists in place.
 */
package com.fenvatia.scale.ui.activity.health.habit

import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.scale.ui.activity.health.HabitEvents
import com.fenvatia.haoqing.health.HealthModel as HabitRepository
import com.fenvatia.haoqing.health.bean.HabitCardBean
import org.greenrobot.eventbus.EventBus

class HealthHabitEditPresenter(private val mView: HealthHabitEditContract.View2) :
    HealthHabitEditContract.Presenter {

    /**
     * The model is created on first use by any of the three calls.
     */
    private val healthModel by lazy { HabitRepository() }

    /**
     * Every load passes this same query type together with page 1 and size 30, and no later page
     * is ever requested.
     */
    private val queryType = 3

    private val pageIndex = 1
    private val pageSize = 30

    /**
     * Sends the card's punchType and customId. Only a true result posts the exit event and
     * reloads, and any other result leaves the screen as it was.
     */
    fun removeHabit(cardBean: HabitCardBean) {
        healthModel.removeHabit(
            cardBean.punchType,
            cardBean.customId
        ).subscribe(object : ContextSubscriber<Any>(mView.context()) {
            override fun onNext(t: Any?) {
                if (t as Boolean) {
                    EventBus.getDefault().post(HabitEvents.ExitHabitEvent())
                    loadHabits()
                }
            }

        })
    }

    /**
     * This mirrors removeHabit, but a true result posts the added event instead.
     */
    fun addHabit(cardBean: HabitCardBean) {
        healthModel.addHabit(cardBean.punchType, cardBean.customId)
            .subscribe(object : ContextSubscriber<Any>(mView.context()) {
                override fun onNext(t: Any) {
                    if ((t as Boolean)) {
                        EventBus.getDefault().post(HabitEvents.HabitAddedEvent())
                        loadHabits()
                    }
                }

            })
    }

    fun loadHabits() {
        healthModel.getHabitList(queryType, pageIndex, pageSize).subscribe(object :
            ContextSubscriber<List<HabitCardBean>>(mView.context()) {
            override fun onNext(t: List<HabitCardBean>) {
                // The result is dropped once the view is finishing, so no views are touched on a
                // closing activity.
                if (mView.isFinish()) {
                    return
                }
                mView.showHabitCardList(t)
            }

            // Load errors go to the base handling, and the lists stay as they last were.
            override fun onError(e: Throwable) {
                super.onError(e)
            }


            // Completion needs no action, because the list arrives through onNext.
            override fun onComplete() {
            }
        })
    }


}
