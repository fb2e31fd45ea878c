/*
 * Forwards share-button clicks that ClickInterceptListener lets through, under the given intercept
 * type, to the activity's share().
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history.detail

import android.view.View
import app.util2.ClickInterceptListener
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType

class ShareClickListener(
    it: VisitorInterceptType,
    private val activity: NewWeightHistoryDetailActivity
): ClickInterceptListener(it)  {
    override fun onValidClick(view: View) {
        activity.share()
    }


}
