/*
 * Base view model that gives subclasses an overridable tag and a LiveData for text messages.
 */
package com.fenvatia.haoqing.ui.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel(){

    open val tag: String = BaseViewModel::class.java.simpleName


    open var liveMessage: MutableLiveData<String> = MutableLiveData<String>()

}
