/*
 * Shows the dashboard's special plans as a paged list, with TrainDashboardSpecialPlanPresenter
 * doing the loading and calling back through SpecialPlanContract.View. The first page is requested
 * on lazy load; later pages come from the adapter's load-more listener, and both arrive in
 * showPlans. Tapping a plan goes through two presenter round trips: loadTrainDetail answers in
 * onTrainDetailLoaded, which passes the detail to shareTrainPreview, which answers in showPreview
 * to open the preview screen. Every callback first checks checkStateInvalid() and does nothing
 * when it is true.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.community.CommunityLazyFragment
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.preview.SpecialPlanPreviewActivity
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import app.date.DensityUtils
import com.fenvatia.scale.databinding.FragmentTrainDashboardSpecialPlanBinding
import com.fenvatia.scale.lib.util.ActivityComponent
import com.fenvatia.utils.common.DateUtils

import java.util.Date

class TrainDashboardSpecialPlanFragment :
    CommunityLazyFragment<TrainDashboardSpecialPlanPresenter, FragmentTrainDashboardSpecialPlanBinding>(),
    SpecialPlanContract.View {

    companion object {
        fun newInstance(): TrainDashboardSpecialPlanFragment {
            return TrainDashboardSpecialPlanFragment()
        }
    }

    private val planAdapter: TrainDashboardSpecialPlanAdapter by lazy { TrainDashboardSpecialPlanAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is handed to the base class before its onCreate runs.
        setPresenter(TrainDashboardSpecialPlanPresenter(this))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMoreSpecialPlans.layoutManager = LinearLayoutManager(context)
        // The check keeps repeated onViewCreated calls on the same RecyclerView from stacking
        // another 6dp gap under every item.
        if (binding.rvMoreSpecialPlans.itemDecorationCount == 0) {
            binding.rvMoreSpecialPlans.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.bottom = DensityUtils.dp2px(6f)
                }
            })
        }
        binding.rvMoreSpecialPlans.adapter = planAdapter
        planAdapter.setOnItemClickListener { adapter, view, position ->
            onPlanItemClick(adapter, view, position)
        }
        // Later pages come back through showPlans with more set to true, or through showNoMoreMsg
        // when the list is exhausted.
        planAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
    }

    override fun onLazyLoad() {
        mPresenter.initData()
    }

    private fun onPlanItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 游客账号需先确认登录
        if (UserManager.getInstance().userId == 199999999) {
            // The empty onViewClick means nothing runs here beyond the intercept itself, and the
            // return below stops the plan from opening.
            object : ActivityComponent(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                override fun onViewClick(view: View) {
                }
            }.intercept(null)
            return
        }
        // A position that no longer matches an item yields null and the click is ignored.
        val plan = planAdapter.getItemOrNull(position) ?: return
        SensorsTracker.getInstance().trackPlanClick(plan.trainId.toString(), plan.name)
        // Today's date and the plan id form the request, and the detail comes back in
        // onTrainDetailLoaded.
        mPresenter.loadTrainDetail(DateUtils.formatDate(Date()), plan.trainId)
    }

    private fun onLoadMore() {
        mPresenter.loadMore()
    }

    /**
     * 没有更多数据
     */
    override fun showNoMoreMsg() {
        if (checkStateInvalid()) {
            return
        }
        // Marks paging as finished, so the load-more listener stops asking for pages.
        planAdapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * 显示计划
     *
     * @param specialPlanBeans 特殊计划 beans
     * @param more             more
     */
    override fun showPlans(specialPlanBeans: List<SpecialPlanBean>?, more: Boolean) {
        if (checkStateInvalid()) {
            return
        }
        // A later page is appended, and a null page adds nothing; a first page replaces the whole
        // list.
        if (more) {
            specialPlanBeans?.let { planAdapter.addData(it) }
        } else {
            planAdapter.setList(specialPlanBeans)
        }
        // Runs after both appends and replacements, so the load-more footer leaves its loading
        // state and the next scroll can request another page.
        planAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * 显示 toast消息
     *
     * @param msg msg
     */
    override fun showToastStr(msg: String) {
        if (checkStateInvalid()) {
            return
        }
        showToast(msg)
    }

    /**
     * 显示预览页面
     *
     * @param specialPlanPreviewBean 特殊计划预览 bean
     */
    override fun showPreview(
        specialPlanPreviewBean: TrainDetailBean,
        shareData: HtmlShareBean
    ) {
        if (checkStateInvalid()) {
            return
        }
        // Without a context the preview activity is not started.
        context?.let {
            SpecialPlanPreviewActivity.start(
                it,
                specialPlanPreviewBean,
                shareData
            )
        }
    }

    override fun onTrainDetailLoaded(specialPlanPreviewBean: TrainDetailBean?) {
        if (checkStateInvalid()) {
            return
        }
        // A null detail ends the click flow; otherwise the presenter builds share data and calls
        // showPreview.
        specialPlanPreviewBean?.let {
            mPresenter.shareTrainPreview(it)
        }
    }
}
