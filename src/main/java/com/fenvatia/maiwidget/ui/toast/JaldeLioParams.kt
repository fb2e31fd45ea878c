package com.fenvatia.maiwidget.ui.toast

import java.io.Serializable
import widget.toast.ToastStyle

/**
 * desc   :Toast类
 *
 */
data class JaldeLioParams(

    var text: CharSequence? = "",
    var duration: Int = -1,
    var style: ToastStyle<*>? = null
) : Serializable {

}
