/*
 * Abstract RelativeLayout base for weighing views; runs initView() during construction.
 */
package com.fenvatia.scale.ui.weight

import android.content.Context
import android.widget.RelativeLayout

abstract class WeighingRootView @JvmOverloads constructor(context: Context) :
    RelativeLayout(context), WeighingContract {

    init {
        // Runs before subclass property initializers, so overrides can't rely on them.
        initView()
    }

}
