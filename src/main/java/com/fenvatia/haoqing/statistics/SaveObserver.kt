/*
 * Relays the lifecycle of the card-order save request to the statistics view. Note the inverted
 * flag: showLoading(false) opens the loading dialog, showLoading(true) closes it, matching the
 * activity's showLoading.
 */
package com.fenvatia.haoqing.statistics

import android.content.Context
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse

class SaveObserver(
    private val view: StatisticsContract.StatisticsView,
    context: Context
) : SimpleDisposableObserver<SimpleHttpResponse>(context) {

    override fun onNext(t: SimpleHttpResponse) {
        super.onNext(t)
        // Closes the dialog before saveSuccess, which finishes the screen.
        view.showLoading(true)
        view.saveSuccess()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Closes the dialog on failure; the screen stays open so the user can retry.
        view.showLoading(true)
    }

    override fun onStart() {
        super.onStart()
        // Opens the loading dialog as the request starts.
        view.showLoading(false)
    }
}
