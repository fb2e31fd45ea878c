/*
 * Groups the habit-card screen's interfaces. The presenter loads, adds and deletes habit cards,
 * and the view receives the resulting lists and reports its context and finishing state.
 */
package com.fenvatia.haoqing.health.habit

import android.content.Context
import com.fenvatia.haoqing.health.bean.HabitCardBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class HealthHabitContract {
    interface HabitCardView {
        fun isFinish(): Boolean
        fun context(): Context
        fun showHabitCardList(list: List<HabitCardBean>)

        /**
         * It has an empty default body, so implementers may leave it out.
         */
        open fun showHabitCardList2(mList: List<HabitCardBean>) {}
    }

    interface Presenter : IBasePresenter, com.fenvatia.haoqing.ui.base.BasePresenter2 {
        fun deleteHabit(cardBean: HabitCardBean)
        fun addHabit(cardBean: HabitCardBean)
        fun loadHabits()
    }
}
