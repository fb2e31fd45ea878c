/*
 * Shows the special-plan list as the second dashboard tab and acts as the view that its
 * TrainPlanPresenter reports to. Data loads lazily through loadData, and later pages come from the
 * adapter's load-more hook. Each view callback returns early when checkStateInvalid reports that
 * the fragment can no longer show results. Tapping a plan either sends the visitor account to a
 * login intercept or starts the detail request, which ends in launching
 * SpecialPlanPreviewActivity.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.SensorsTracker
import app.base.lazy.LazyLoadFragment
import app.date.DateUtils2
import display.DensityUtil
import app.train.dashboard.SpecialPlanAdapter
import app.util2.ClickInterceptListener
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardSpecialPlanBinding
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.preview.SpecialPlanPreviewActivity
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import java.util.Date

class TrainSpecialPlanFragment :
    LazyLoadFragment<TrainPlanPresenter, FragmentTrainDashboardSpecialPlanBinding>(),
    RecipeContract.RecipeView {
    // region 属性
    val adapter by lazy {
        SpecialPlanAdapter()
    }
    // endregion

    // region 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is assigned before super.onCreate, so mPresenter is already set during any
        // base-class creation step.
        setPresenter(TrainPlanPresenter(this))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun loadData() {
        // Resets paging to page 1 and requests that page.
        mPresenter.initData()
    }
    // endregion
    // region 初始化方法
    private fun initView() {
        binding.rvMoreSpecialPlans.layoutManager = LinearLayoutManager(context)
        // The guard keeps repeated initView calls from stacking a second 6dp gap.
        if (binding.rvMoreSpecialPlans.itemDecorationCount == 0) {
            binding.rvMoreSpecialPlans.addItemDecoration(
                ItemSpaceDecoration()
            )
        }
        binding.rvMoreSpecialPlans.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            // visitor account: ask to log in first
            if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
                val visitorInterceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                // onValidClick below is empty, so the only effect comes from
                // ClickInterceptListener's handling of the intercept type.
                LoginInterceptClick(visitorInterceptType).onClick(null)
                return@setOnItemClickListener
            }
            // getItemOrNull ignores a position that no longer has an item.
            this.adapter.getItemOrNull(position)?.also {
                SensorsTracker.getInstance().trackTopicPlanClick(
                    it.trainId.toString(),
                    it.name
                )
                // The train day passed on is DateUtils2.startOfDaySeconds of the current date.
                mPresenter.requestTrainDetail(
                    trainDay =
                    DateUtils2.startOfDaySeconds(Date()),
                    trainId = it.trainId
                )
            }
        }
        // Each load-more trigger goes to release, which either fetches the next page or ends the
        // footer.
        adapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.release()
        }
    }
    // endregion
    // region RecipeView
    override fun showPlanList(
        list: List<SpecialPlanBean>?,
        isLoadMore: Boolean
    ) {
        if (checkStateInvalid()) return
        if (isLoadMore) {
            list?.let {
                adapter.addData(it)
            }
        } else {
            // A failed first page passes null here, which clears the list.
            adapter.setList(list)
        }
        // A failed next page leaves the footer in its retry state, so it is not asked for again
        // at once.
        if (isLoadMore && list == null) {
            adapter.loadMoreModule.loadMoreFail()
        } else {
            // After the last page the footer still only completes; loadMoreEnd comes on the next
            // trigger, when release finds hasMore false.
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun showTrainDetail(specialPlanPreviewBean: TrainDetailBean?) {
        if (checkStateInvalid()) return
        // A null detail stops the chain; otherwise the share HTML is fetched before anything
        // opens.
        specialPlanPreviewBean?.let { mPresenter.requestTrainPreview(it) }
    }

    override fun showNoMoreMsg() {
        if (checkStateInvalid()) return
        adapter.loadMoreModule.loadMoreEnd()
    }

    override fun showToastStr(msg: String) {
        if (checkStateInvalid()) return
        showToast(msg)
    }

    override fun showDetailWithShare(
        specialPlanPreviewBean: TrainDetailBean,
        shareData: HtmlShareBean
    ) {
        if (checkStateInvalid()) return
        // With no context after detaching, nothing is launched.
        context?.also {
            SpecialPlanPreviewActivity.launch(it, specialPlanPreviewBean, shareData)
        }
    }

    class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item, the last one included, gets a 6dp bottom gap.
            outRect.bottom = DensityUtil.dp2px(6f)
        }
    }

    class LoginInterceptClick(
        type: VisitorInterceptType
    ) :
        ClickInterceptListener(type) {
        override fun onValidClick(view: View) {
        }
    }
    // endregion

    companion object {
        fun newInstance(): TrainSpecialPlanFragment = TrainSpecialPlanFragment()
    }
}
