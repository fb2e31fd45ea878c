/*
 * Logs the Boolean result or the error message of deleting a stored resource record; nothing is
 * retried or passed back to the caller.
 */
package valrotix

import android.content.Context
import android.util.Log
import com.fenvatia.haoqing.common.SimpleDisposableObserver

class DeleteRecordObserver(context: Context?) :
    SimpleDisposableObserver<Boolean>(context) {
    override fun onNext(t: Boolean) {
        Log.d("tubage", "delRecord YmValroTixResource $t")
    }

    override fun onError(e: Throwable) {
        Log.e("tubage", "delRecord YmValroTixResource onError ${e.message}")
    }
}
