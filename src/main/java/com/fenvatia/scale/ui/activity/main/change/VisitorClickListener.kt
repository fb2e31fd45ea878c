/*
 * Passes the intercept type to VisitorInterceptor, and when its onValidClick hook runs, calls the
 * activity's onRightClick.
 */
package com.fenvatia.scale.ui.activity.main.change

import android.view.View
import com.fenvatia.scale.lib.util.VisitorInterceptor
import com.fenvatia.scale.logic.bean.VisitorInterceptType

class VisitorClickListener(type: VisitorInterceptType?,  private val activity: NewPhysicalDataActivity) : VisitorInterceptor(type) {

    override fun onValidClick(view: View) {
        activity.onRightClick()
    }
}
