/*
 * Writes to the file log the Boolean outcome of each package download and save step, or the
 * message of an error that ends the download chain.
 */
package valrotix

import android.content.Context
import app.logging.FileLogger
import com.fenvatia.haoqing.common.SimpleDisposableObserver

class PackageDownloadObserver(context:Context):SimpleDisposableObserver<Boolean>(context) {
    override fun onNext(t: Boolean) {
        FileLogger.logDebug("tubage：downloadPackage = $t")
    }

    override fun onError(e: Throwable) {
        FileLogger.logDebug("tubage：downloadPackage onError = ${e.message}")
    }
}
