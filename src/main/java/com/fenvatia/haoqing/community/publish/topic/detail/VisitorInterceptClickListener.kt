/*
 * Visitor-intercept click listener that adds no action on a valid click and leaves interception to
 * ClickInterceptListener with the given type.
 */
package com.fenvatia.haoqing.community.publish.topic.detail

import android.view.View
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import app.util2.ClickInterceptListener

open class VisitorInterceptClickListener(type: VisitorInterceptType) : ClickInterceptListener(type) {
    override fun onValidClick(view: View) {
    }
}
