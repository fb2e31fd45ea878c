/*
 * Observer for SimpleHttpResponse streams whose onNext only defers to SimpleDisposableObserver's
 * own handling, adding nothing.
 */
package com.fenvatia.haoqing.ai.chatroom

import android.content.Context
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse

class ChatSimpleResponseObserver(context: Context) : SimpleDisposableObserver<SimpleHttpResponse>(context) {

    override fun onNext(t: SimpleHttpResponse) {
        super.onNext(t)
    }
}
