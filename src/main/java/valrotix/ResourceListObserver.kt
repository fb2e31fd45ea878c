/*
 * Takes the list of resources that still need downloading and passes it to
 * ValroTixResourceHandler.downloadResources; a failure reported through handlerError is only
 * written to the file log, so nothing is downloaded.
 */
package valrotix

import android.content.Context
import app.logging.FileLogger
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.valrotix.YmValroTixResource

class ResourceListObserver(context: Context,private val handler: ValroTixResourceHandler):SimpleDisposableObserver<List<YmValroTixResource>>(context) {
    override fun onNext(t: List<YmValroTixResource>) {
        //下载
        handler.downloadResources(t)
    }

    override fun handlerError(errorMsg: String?, code: Int) {
        FileLogger.logDebug("tubage：checkWebResource onError = $errorMsg")
    }
}
