package com.fenvatia.scale.ui.test

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Model of the test screen: the layout's title shows [times], and its button calls [onClick].
 */
class TestViewModel : ViewModel() {
    val times = MutableLiveData(0)

    fun onClick() {
        times.value = (times.value ?: 0) + 1
    }
}
