/*
 * Holds a fixed tag and a message LiveData, exposed through open accessors.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    @JvmField
    val TAG: String = "BaseViewModel"

    @JvmField
    var message: MutableLiveData<String> = MutableLiveData()

    open fun getTAG(): String {
        return TAG
    }

    open fun getMessage(): MutableLiveData<String> {
        return message
    }

    /**
     * Replaces the holder itself, so observers of the old one miss later values.
     */
    open fun setMessage(message: MutableLiveData<String>) {
        this.message = message
    }
}
