/*
 * Shows a user's medal categories in a vertical list, or an empty-state layout when no category
 * holds any medal. onCreateView inflates the layout once and sets up the list. showMedals must run
 * after that, because the lazy view lookups read rootView; it filters the data, toggles visibility
 * and installs a new adapter.
 */
package com.fenvatia.scale.ui.activity.medal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.scale.ui.activity.medal.bean.MedalCategoryBean
import com.fenvatia.scale.ui.base.BaseFragment
import com.fenvatia.utils.common.DensityUtil
import unnamed.MedalCategoryAdapter

class MyMedalFragment : BaseFragment() {
    private val dataRv by lazy {
        rootView.findViewById<RecyclerView>(R.id.dataRv)
    }

    private val noMedalLayout by lazy {
        rootView.findViewById<LinearLayout>(R.id.noMedalLayout)
    }

    /**
     * The list and the empty-state layout are always opposite: true shows dataRv and hides
     * noMedalLayout, and false does the reverse.
     */
    private fun updateVisibility(serverData: Boolean) {
        dataRv.run {
            if (serverData) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        noMedalLayout.run {
            if (serverData) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Categories with an empty medals list are dropped first. Three categories with only one
     * non-empty give a single row, and if all three are empty the empty-state layout appears.
     */
    fun showMedals(index: Int, dataList: List<MedalCategoryBean>) {
        //过滤掉空数据
        val temp = mutableListOf<MedalCategoryBean>().apply {
            dataList.forEach {
                if (it.medals.isNotEmpty()) {
                    add(it)
                }
            }
        }
        updateVisibility(temp.isNotEmpty())
        dataRv.adapter = MedalCategoryAdapter(context, temp, 1, index)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing an already inflated rootView keeps the lazily found dataRv and noMedalLayout
        // bound to the same views.
        rootView = rootView ?: inflater.inflate(R.layout.fragment_my_medal, container, false)
        dataRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Because rootView is reused, this check stops the spacing decoration from stacking up
        // each time onCreateView runs.
        if (dataRv.itemDecorationCount == 0) dataRv.addItemDecoration(
            MyMedalActivity.SpacingItemDecoration(
                DensityUtil.dip2px(
                    context,
                    12f
                )
            )
        )
        return rootView
    }
}
