/*
 * Supplies the application Context stored in MainApplication.mContext each time it is invoked, as
 * a function object callers can pass around.
 */
package com.fenvatia.scale.scale.api.ble.instance

import android.content.Context
import com.fenvatia.haoqing.MainApplication

object AppContextProvider : () -> Context {
    override fun invoke(): Context {
        return MainApplication.mContext as Context
    }
}
