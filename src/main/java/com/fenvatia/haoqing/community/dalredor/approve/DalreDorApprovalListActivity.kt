/*
 * Shows a paged list of approval requests whose rows can each be agreed or refused. onCreate sets
 * up the views, subscribes to the view model and then requests the first page. Pages arrive on
 * vm.liveData as a pair of a refresh flag and a list of items. One-off events (toasts, ending the
 * pull spinner, replacing one row) come from a UI event flow that is collected only while the
 * screen is started. Pulling down reloads the first page, and pulling up passes the last row's
 * applicationTime as the cursor for the next page.
 */
package com.fenvatia.haoqing.community.dalredor.approve

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.databinding.ActivityDalreDorApprovalListBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.registry.ServiceRegistry
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.base.view.R as BaseR
import com.fenvatia.haoqing.res.common.R as CommonR

@AndroidEntryPoint
@Route(path = "/communitymodule/buddy/dalreDorApproval")
class DalreDorApprovalListActivity :
    Hilt_DalreDorApprovalListActivity<DalreDorApproveViewModel, ActivityDalreDorApprovalListBinding>() {

    /**
     * Built on first access, which also reads fromSourceName, so the source name is fixed for the
     * adapter's lifetime.
     */
    val adapter: DalreDorApprovalAdapter by lazy {
        DalreDorApprovalAdapter(fromSourceName)
    }

    private val currentUser: UserBase by lazy {
        UserInfoUtil.getInstance().getCurrentUser()
    }

    /**
     * Null when the extra is absent; the value is handed to the adapter unchanged.
     */
    private val fromSourceName: String? by lazy {
        intent?.getStringExtra("KEY_FROM_SOURCE_NAME")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and observers are set up before initData asks for the first page.
        initView()
        initObserver()
        initData()
    }
    private fun initObserver() {
        vm.liveData.observe(this) {
            val isRefresh = it.first
            // A null list is treated the same as an empty one.
            val datas = it.second.orEmpty()
            if (isRefresh) {
                if (datas.isEmpty()) {
                    // 空页面
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.item_buddy_space_approval_list_empty_view)
                } else {
                    // 有数据
                    adapter.setList(datas)
                    // The first row is treated as the newest application. For example, if its time
                    // is 1700 and the stored time is 1500, the stored time becomes 1700. A missing
                    // time becomes 0 and is never saved unless the stored value is negative.
                    val firstData = datas.getOrNull(0)
                    val applicationTime: Long = firstData?.applicationTime ?: 0L
                    val lastApprovalTime = ServiceRegistry.getInstance().community.getTimestamp(currentUser.userId)
                    if (applicationTime > lastApprovalTime) {
                        ServiceRegistry.getInstance().community.setTimestamp(currentUser.userId, applicationTime)
                    }
                }
            } else {
                // 加载更多
                if (datas.isEmpty()) {
                    // An empty load-more page means there is nothing left to append.
                    showToast(BaseR.string.no_moredata)
                } else {
                    adapter.addData(datas)
                }
            }
        }

        lifecycleScope.launch {
            // Collection is cancelled when the screen stops and restarts on the next start, so
            // events are not handled while it is in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    vm.getUiEventFlow().collect(object : FlowCollector<DalreDorApprovalEvent> {
                        override suspend fun emit(value: DalreDorApprovalEvent) {
                            // Events that arrive while the activity is finishing are dropped.
                            if (isFinishing) return
                            when (value) {
                                is DalreDorApprovalEvent.DalreDorApprovalToastEvent -> {
                                    if (!value.message.isNullOrEmpty()) {
                                        showToast(value.message)
                                    }
                                }
                                is DalreDorApprovalEvent.DalreDorApprovalRefreshEvent -> {
                                    binding.rvApprovalList.onRefreshComplete()
                                }
                                is DalreDorApprovalEvent.DalreDorApprovalItemUpdateEvent -> {
                                    // The row is replaced only when the position still exists in
                                    // the current data.
                                    if (adapter.data.getOrNull(value.position) != null) {
                                        adapter.data.set(value.position, value.item)
                                    }
                                    adapter.notifyItemChanged(value.position)
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    private fun initData() {
        vm.loadFirstPage()
    }

    private fun initView() {
        val activity = this
        StatusBarUtils.setFullScreenTransparent(activity, true)
        window?.apply {
            navigationBarColor = ResourceUtils.getAppColor(CommonR.color.color_F8F9FB)
        }
        adapter.addChildClickViewIds(R.id.tv_buddy_space_approval_agree, R.id.tv_buddy_space_approval_refuse)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (!TouchAreaHelper.tryAcquireDefault(view.id)) {
                return@setOnItemChildClickListener
            }
            // Uses this.adapter because the lambda's adapter parameter shadows the property. A
            // stale position gives null and the click does nothing.
            val item = this.adapter.getItemOrNull(position)
            if (item != null) {
                when (view.id) {
                    R.id.tv_buddy_space_approval_agree -> {
                        vm.agree(position, item)
                    }
                    R.id.tv_buddy_space_approval_refuse -> {
                        vm.refuse(position, item)
                    }
                }
            }
        }
        binding.rvApprovalList.apply {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
            adapter.setEmptyView(R.layout.item_buddy_space_approval_list_empty_view)
            // BOTH turns on pull-down refresh as well as pull-up paging.
            setMode(PullToRefreshBase.Mode.BOTH)
            setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
                override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                    vm.loadFirstPage()
                }
                override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                    // With an empty list there is no cursor, so no request is made and the spinner
                    // is stopped here.
                    val lastDataApplicationTime = adapter.data.lastOrNull()?.applicationTime
                    if (lastDataApplicationTime != null) {
                        vm.reload(lastDataApplicationTime)
                    } else {
                        binding.rvApprovalList.onRefreshComplete()
                    }
                }
            })
        }
    }

}
