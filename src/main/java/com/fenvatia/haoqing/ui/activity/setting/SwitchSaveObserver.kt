/*
 * Observes the response to a setting save. onNext only defers to SimpleDisposableObserver and
 * touches no view, so the switch keeps the state the user gave it.
 */
package com.fenvatia.haoqing.ui.activity.setting

import android.content.Context
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse

internal class SwitchSaveObserver(context: Context): SimpleDisposableObserver<SimpleHttpResponse>(context) {
    override fun onNext(t: SimpleHttpResponse) {
        super.onNext(t)
        t.result?.code
    }
}
