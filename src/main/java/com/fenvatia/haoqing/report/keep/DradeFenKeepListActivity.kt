/*
 * Shows a list of keep records taken entirely from intent extras: a maximum count, an average
 * count and a JSON string holding the list. Each extra is read lazily once and exposed through a
 * getter. onCreate makes the status bar full-screen transparent, passes the two counts to the list
 * view, then parses the JSON into DradeFenKeepBean items, or passes null when it is blank.
 */
package com.fenvatia.haoqing.report.keep

import android.os.Bundle
import app.base.BaseViewModel
import app.util7.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.rope.res.databinding.ActivityDradeFenKeepListBinding
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity

@Route(path = "/ropemodule/activity/reportkeep")
class DradeFenKeepListActivity : BaseMvvmViewBindingActivity<BaseViewModel, ActivityDradeFenKeepListBinding>() {

    /**
     * Lazy, so the intent is first read when onCreate calls the getter; a missing extra gives 0.
     */
    private val maxKeepValue: Int by lazy { readMaxKeep() }

    private val averageKeepValue: Int by lazy { readAverageKeep() }

    private val keepListJson: String by lazy { readKeepList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, false)
        binding.dradeFenKeepList.setKeepStats(
            getMaxKeep(),
            getAverageKeep()
        )
        // A missing extra becomes "" in readKeepList, so it is sent to the view as null instead of
        // being parsed.
        val keepList = if (getKeepList().isBlank()) {
            null
        } else {
            FDJsonUtil.parseList(getKeepList(), DradeFenKeepBean::class.java)
        }
        binding.dradeFenKeepList.setData(keepList, true)
    }

    private fun readMaxKeep(): Int {
        return intent?.getIntExtra("key_rope_report_max_keep", 0) ?: 0
    }

    private fun readAverageKeep(): Int {
        return intent?.getIntExtra("key_rope_report_avg_keep", 0) ?: 0
    }

    private fun readKeepList(): String {
        return intent?.getStringExtra("key_rope_report_keep_list") ?: ""
    }

    fun getMaxKeep(): Int = maxKeepValue

    fun getAverageKeep(): Int = averageKeepValue

    fun getKeepList(): String = keepListJson
}
