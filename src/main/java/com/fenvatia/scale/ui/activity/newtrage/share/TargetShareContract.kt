/*
 * Pairs a view interface that shows share windows with a presenter interface that exposes a
 * startUpgrade action.
 */
package com.fenvatia.scale.ui.activity.newtrage.share

import com.fenvatia.scale.ui.base.IBasePresenter

public class TargetShareContract {

    interface View2 {
        fun showShareWindows()
    }

    interface Presenter : IBasePresenter {
        fun startUpgrade()
    }
}
