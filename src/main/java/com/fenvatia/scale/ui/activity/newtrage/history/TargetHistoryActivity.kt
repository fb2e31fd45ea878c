/*
 * Shows the current user's plan history as a vertical list. On creation it sets up the list with a
 * divider decoration and asks the presenter for data. The presenter then calls back either
 * refreshData with the items or showNoData, which swaps the list for an empty-state view. The
 * adapter is cleared when the activity is destroyed.
 */
package com.fenvatia.scale.ui.activity.newtrage.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvatia.scale.R
import com.fenvatia.scale.common.UserInfoCache
import display.DensityUtil
import com.fenvatia.scale.logic.bean.UserBase
import com.fenvatia.scale.ui.activity.bindaccount.BindAccountDecorations
import com.fenvatia.scale.ui.base.BaseMVPActivity

class TargetHistoryActivity : BaseMVPActivity<TargetHistoryPresenter>(), TargetHistoryContract.View {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TargetHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var historyAdapter: TargetHistoryAdapter
    /**
     * Both views are found lazily on first use, so the layout from getLayoutId must already be in
     * place when initView first touches them.
     */
    private val histroy_rcy: RecyclerView by lazy { findViewById(R.id.histroy_rcy) }
    private val nodata_layout: View by lazy { findViewById(R.id.nodata_layout) }
    lateinit var userbase: UserBase


    private fun initView() {
        userbase = UserInfoCache.getInstance().getCurrentPUser();
        historyAdapter = TargetHistoryAdapter(this)
        // Each divider is inset by 15dp and is 1dp tall; both are converted to pixels for this
        // screen's density before going to the decoration.
        var margin = DensityUtil.dp2px(this, 15f)
        var height = DensityUtil.dp2px(this, 1f)
        var cgap = resources.getColor(R.color.week_null_rect_color)
        var mlayoutmanager = LinearLayoutManager(this)
        histroy_rcy.layoutManager = mlayoutmanager;
        histroy_rcy.adapter = historyAdapter;
        histroy_rcy.addItemDecoration(BindAccountDecorations.SpacingItemDecoration(margin, height, cgap));
        // The data is requested last, after the adapter is attached, so refreshData and showNoData
        // find the list ready.
        mPresenter.getHistoryData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView();
    }


    override fun onDestroy() {
        super.onDestroy()
        historyAdapter.clear();
    }


    override fun createPresenter(): TargetHistoryPresenter {
        return TargetHistoryPresenter(this, this);
    }

    override fun getLayoutId(): Int {
        return R.layout.target_history_layout;
    }

    override fun refreshData(beanlist: List<PlanHistoryBean>) {
        historyAdapter.setData(beanlist)
    }

    override fun showNoData() {
        // Only visibility changes here; the adapter keeps whatever contents it had.
        histroy_rcy.visibility = View.GONE
        nodata_layout.visibility = View.VISIBLE
    }

}
