/*
 * Drives the habit edit screen. It fetches one page of up to 30 cards of list type 3 from the
 * repository and pushes them to the view. It also sends add and delete requests keyed by the
 * card's punchType and customId. A successful add or delete posts an EventBus event for listeners
 * elsewhere and then reloads the list, so the screen reflects the change.
 */
package com.fenvatia.haoqing.health.habit

import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.HealthDataHolder
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.HabitCardBean

/**
 * 惯习打卡编辑
 */
class HealthHabitEditPresenter(private val view: HealthHabitContract.HabitCardView) : HealthHabitContract.Presenter {

    /**
     * The query is fixed to page 1 with at most 30 cards, so cards beyond the first 30 never reach
     * the screen.
     */
    private val listType = 3
    private val pageNum = 1
    private val pageSize = 30

    private val model: HealthRepository by lazy { HealthRepository() }


    override fun deleteHabit(cardBean: HabitCardBean) {
        model.exitHabitCard(cardBean.punchType, cardBean.customId).subscribe(object : SimpleDisposableObserver<Boolean>(view.context()) {
            override fun onNext(b: Boolean) {
                // A false result posts no event and skips the reload, so the lists stay unchanged.
                if (b) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(HealthDataHolder.DeleteHabitEvent())
                    loadHabits()
                }
            }
        })
    }

    override fun addHabit(cardBean: HabitCardBean) {
        model.addHabitCard2(cardBean.punchType, cardBean.customId).subscribe(object : SimpleDisposableObserver<Boolean>(view.context()) {
            override fun onNext(b: Boolean) {
                if (b) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(HealthDataHolder.AddHabitEvent());
                    loadHabits()
                }
            }
        })
    }

    override fun loadHabits() {
        model.getHabitCardList2(listType, pageNum, pageSize).subscribe(object : SimpleDisposableObserver<List<HabitCardBean>>(view.context()) {
            override fun onNext(t: List<HabitCardBean>) {
                // Results that arrive after the screen has started finishing are dropped rather
                // than bound to views.
                if (view.isFinish()) return
                view.showHabitCardList(t)
            }

            override fun onComplete() {

            }

            // Errors go to the base handling, and the list keeps its last content.
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }


}
