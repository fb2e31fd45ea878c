/*
 * Pairs a presenter with a view that reports whether it is finishing, can finish, and supplies a
 * Context.
 */
package com.fenvatia.haoqing.health.drink

import android.content.Context

import com.fenvatia.haoqing.ui.base.IBasePresenter

class DrinkContract {
    interface Presenter : IBasePresenter

    interface View2 {
        fun isFinish(): Boolean
        fun finish()
        fun context(): Context
    }
}
