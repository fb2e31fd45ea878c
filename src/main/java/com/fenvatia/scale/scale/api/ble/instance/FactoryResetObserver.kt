/*
 * Logs whether the factory-reset command was written. Only a non-empty reply is treated as
 * success; both outcomes are logged at info level.
 */
package com.fenvatia.scale.scale.api.ble.instance

import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.DebugLogger

/**
 * 用于恢复出厂指令写入的观察者
 * Observer write factory reset.
 */
class FactoryResetObserver : Observer<String> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: String) {
        // An empty reply produces no log line at all, neither success nor failure.
        if (StringUtils.isNotEmpty(result)) {
            DebugLogger.info("恢复出厂指令写入成功！！")
        }
    }

    override fun onError(e: Throwable) {
        DebugLogger.info("恢复出厂指令写入失败！！${e.message}")
    }
}
