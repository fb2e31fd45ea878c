/*
 * Subclasses ClickInterceptListener for a given VisitorInterceptType; a click that passes
 * interception does nothing here, because onValidClick is empty.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import android.view.View
import app.util2.ClickInterceptListener
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType

class CydeTorVisitorIntercept(type: VisitorInterceptType) : ClickInterceptListener(type){
    override fun onValidClick(v: View) {
    }
}
