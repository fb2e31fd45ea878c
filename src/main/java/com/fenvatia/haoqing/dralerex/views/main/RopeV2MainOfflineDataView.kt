/*
 * Shows a synchronization text with the offline record count and opens RopeV2OfflineActivity when
 * tapped anywhere on the view. The click is wired once at construction and setData only rewrites
 * the text, so setData can be called any number of times.
 */
package com.fenvatia.haoqing.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.offline.RopeV2OfflineActivity

class RopeV2MainOfflineDataView : LinearLayout {
    private lateinit var mView: View

    private val offlineCountTv: TextView by lazy {
        mView.findViewById(R.id.offlineCountTv)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i) {
        initView(context)
    }

    fun initView(context: Context) {
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_offline_data, this)
        // The listener sits on the whole view rather than the text, so a tap anywhere on the row
        // opens the offline screen.
        setOnClickListener { v ->
            onOfflineClick(context, v)
        }
    }

    private fun onOfflineClick(context: Context, view: View) {
        RopeV2OfflineActivity.toActivity(context)
    }

    fun setData(offlineCount: Int) {
        val dataSyn = context.getString(R.string.dralerex_main_data_synchronize)

        // The resource string works as a format template with offlineCount as its only argument,
        // formatted with the default locale; a count of 0 is shown like any other value.
        offlineCountTv.text = String.Companion.format(dataSyn, offlineCount)
    }
}
