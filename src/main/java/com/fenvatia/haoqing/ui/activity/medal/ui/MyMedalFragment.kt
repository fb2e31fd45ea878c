/*
 * Displays medal categories in a vertical list and shows an empty-state layout when there is
 * nothing to list. The view is inflated once in onCreateView. showCategories is then called from
 * outside to filter the categories and build a new adapter.
 */
package com.fenvatia.haoqing.ui.activity.medal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.medal.R
import com.fenvatia.haoqing.medal.export.bean.MedalCategoryBean
import com.fenvatia.haoqing.ui.base.BaseMVPFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.activity.medal.adapter.MedalListAdpater as MedalMallAdapter
import app.date.DensityUtils

class MyMedalFragment : BaseMVPFragment<BasePresenter2>() {

    /**
     * These lookups are cached on first use. Because rootView is inflated only once, the cached
     * views stay the ones on screen.
     */
    private val medalRecycler by lazy { rootView.findViewById<RecyclerView>(R.id.dataRv) }
    private val noMedalLayout by lazy { rootView.findViewById<LinearLayout>(R.id.noMedalLayout) }

    fun showCategories(type: Int, dataList: List<MedalCategoryBean>) {
        // Only categories with at least one medal are kept. For example, three categories holding
        // 2, 0 and 1 medals give two rows.
        val showData = ArrayList<MedalCategoryBean>()
        for (item in dataList) {
            if (item.medals.isNotEmpty()) {
                showData.add(item)
            }
        }
        if (showData.isNotEmpty()) {
            medalRecycler.visibility = View.VISIBLE
            noMedalLayout.visibility = View.GONE
        } else {
            medalRecycler.visibility = View.GONE
            noMedalLayout.visibility = View.VISIBLE
        }

        // A new adapter is set even when showData is empty, so rows from an earlier call are
        // dropped.
        medalRecycler.adapter = MedalMallAdapter(context, showData, 1, type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_medal, container, false)
        }


        medalRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The count check stops the 12dp spacing from being added again when onCreateView runs
        // again on the kept rootView.
        if (medalRecycler.itemDecorationCount == 0) medalRecycler.addItemDecoration(MyMedalActivity.MedalSpaceDecoration(DensityUtils.dpToPx(context, 12f)))

        return rootView
    }


}
