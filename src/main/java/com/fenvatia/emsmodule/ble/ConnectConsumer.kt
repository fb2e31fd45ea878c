/*
 * Receives a nullable Boolean through RxConsumer and ignores it, since accept has an empty body.
 */
package com.fenvatia.emsmodule.ble

import unnamed.RxConsumer

/**
 * 描述：链接
 */
internal class ConnectConsumer : RxConsumer<Boolean?> {
    override fun accept(t: Boolean?) {

    }
}
