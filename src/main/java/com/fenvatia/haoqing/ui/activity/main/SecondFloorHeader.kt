/*
 * Pull-to-refresh header that gets its header behaviour from SimpleComponent and shows the
 * HeaderHomeSecondFloorBinding layout. JvmOverloads creates the one-, two- and three-argument
 * constructors used from code and XML.
 */
package com.fenvatia.haoqing.ui.activity.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.fenvatia.haoqing.app.databinding.HeaderHomeSecondFloorBinding
import kotlin.jvm.JvmOverloads
import com.scwang.smart.refresh.layout.api.RefreshHeader

class SecondFloorHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * attachToRoot is true, so the inflated layout becomes this component's own child.
     */
    private val binding: HeaderHomeSecondFloorBinding =
        HeaderHomeSecondFloorBinding.inflate(LayoutInflater.from(context), this, true)

}
