/*
 * Shares window insets through LiveData. postValue lets postInsets be called from any thread; if
 * several posts arrive before the main thread runs, only the latest value reaches observers.
 */
package window.insets

import androidx.core.graphics.Insets
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

class InsetsViewModel: BaseViewModel() {

    private val insetsLiveData = MutableLiveData<Insets>()

    fun getInsetsLiveData(): LiveData<Insets> = insetsLiveData

    fun postInsets(rect: Insets) {
        insetsLiveData.postValue(rect)
    }
}
