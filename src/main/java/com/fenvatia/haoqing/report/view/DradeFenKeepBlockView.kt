/*
 * Shows keep entries in a vertical list, with bold max and average figures and an expand control
 * that opens the full keep report. setData stores the list and gives the adapter either all
 * entries or only the first seven. setKeepStats stores and shows the two figures. The expand click
 * reads the stored list and figures when tapped, so any figures not yet set are sent as 0.
 */
package com.fenvatia.haoqing.report.view

import dradefen.DradeFenKeepAdapter
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.rope.res.databinding.LayoutDradeFenChildKeepBinding
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.haoqing.expendfunction.click
import kotlin.jvm.JvmOverloads
import rope.v2.openReportKeep
import app.util7.FontCache

class DradeFenKeepBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val hqNumberBold: Typeface by lazy { FontCache.getBoldTypeface(context) }
    private val keepAdapter by lazy { DradeFenKeepAdapter() }
    /**
     * This property is declared before the init block because setupViews reads the binding.
     * Passing this as the parent puts the inflated views inside this layout.
     */
    private val binding = LayoutDradeFenChildKeepBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The full list is kept, not just the part shown, so the expand click can send every entry.
     */
    private var keepList: List<DradeFenKeepBean>? = null
    private var maxKeep = 0
    private var averageKeep = 0

    init {
        setupViews()
    }

    private fun setupViews() {
        binding.tvRopeKeepBlockMaxKeep.apply { typeface = hqNumberBold }
        binding.tvRopeKeepBlockAverageKeep.apply { typeface = hqNumberBold }
        binding.rvRopeKeepBlock.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = keepAdapter
        }
        binding.tvRopeKeepBlockMaxKeep.typeface = FontCache.getBoldTypeface(context)
        binding.tvRopeKeepBlockAverageKeep.typeface = FontCache.getBoldTypeface(context)
        binding.tvRopeKeepBlockExpand.click {
            // The list is turned into JSON with fastjson when tapped; a null list sends an empty
            // string instead.
            openReportKeep(context, maxKeep, averageKeep, keepList?.let { list -> JSON.toJSONString(list) } ?: "")
        }
    }

    fun setData(keepList: List<DradeFenKeepBean>?, showAll: Boolean) {
        this@DradeFenKeepBlockView.keepList = keepList
        // The expand control shows only when showAll is false and there are more than seven
        // entries: 10 entries show it, while 7 entries or a null list hide it.
        binding.tvRopeKeepBlockExpand.visibility = if (showAll || (keepList?.size ?: 0) <= 7) View.GONE else View.VISIBLE
        // An empty or null list has no maximum, so 100 is passed instead.
        keepAdapter.setMaxProgress(keepList?.maxOfOrNull { it.count } ?: 100)
        // take(7) on a shorter list returns every entry, so lists of up to seven are shown in full
        // either way.
        keepAdapter.setList(if (showAll) keepList else keepList?.take(7))
    }

    fun setKeepStats(maxKeep: Int, averageKeep: Int) {
        this@DradeFenKeepBlockView.maxKeep = maxKeep
        this@DradeFenKeepBlockView.averageKeep = averageKeep
        binding.tvRopeKeepBlockMaxKeep.text = maxKeep.toString()
        binding.tvRopeKeepBlockAverageKeep.text = averageKeep.toString()
    }
}
