/*
 * Logs the Boolean result or the error message of inserting a resource record; callers of the save
 * get no success or failure signal back.
 */
package valrotix

import android.content.Context
import android.util.Log
import com.fenvatia.haoqing.common.SimpleDisposableObserver

class SaveRecordObserver(context: Context?) :
    SimpleDisposableObserver<Boolean>(context) {
    override fun onNext(t: Boolean) {
        Log.d("tubage", "saveRecord YmValroTixResource $t")
    }

    override fun onError(e: Throwable) {
        Log.e("tubage", "saveRecord YmValroTixResource onError ${e.message}")
    }
}
