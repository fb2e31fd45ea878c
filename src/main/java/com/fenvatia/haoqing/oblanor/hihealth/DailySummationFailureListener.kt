/*
 * Logs a failed Health Kit read and, only for an ApiException with status code 50005, calls
 * HwHealthManager.release().
 */
package com.fenvatia.haoqing.oblanor.hihealth

import app.logging.FileLogger
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hms.common.ApiException

object DailySummationFailureListener : OnFailureListener {
    override fun onFailure(e: Exception?) {
        FileLogger.logError("今日readDailySummation$e")
        if (e is ApiException && e.statusCode == 50005) {
            HwHealthManager.release()
        }

    }
}
