/*
 * Abstract RelativeLayout base for weighing views; every construction calls WeighingView's
 * initView() before subclass initializers run.
 */
package com.fenvatia.haoqing.ui.weight

import android.content.Context
import android.widget.RelativeLayout
import weighing.WeighingView

abstract class WeighingRootView(context: Context) :
    RelativeLayout(context),
    WeighingView {

    init {
        initView()
    }

}
