/*
 * Shows one tab of topics for a single typeId in a pull-to-refresh list with paging. The typeId
 * comes from the TopicHomeBean passed to newInstance and is read back in onCreate. Refresh,
 * load-more and follow events all send that typeId to the presenter, which answers through the
 * View2 callbacks that replace or append adapter rows. The fragment stays registered on EventBus
 * from onCreate to onDestroy so that a follow event can reload the list.
 */
package com.fenvatia.haoqing.community.topic.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.community.CommunityEvents
import com.fenvatia.haoqing.community.CommunityLazyFragment
import com.fenvatia.scale.R
import com.fenvatia.haoqing.community.databinding.FragmentTopicChildBinding
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum
import com.fenvatia.haoqing.community.publish.topic.detail.TopicDetailActivity
import com.fenvatia.haoqing.community.topic.adapter.TopicChildListAdapter
import com.fenvatia.haoqing.community.topic.bean.TopicChildTotalBean
import com.fenvatia.haoqing.community.topic.bean.TopicHomeBean
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicChildFragment () : CommunityLazyFragment<TopicChildPresenter, FragmentTopicChildBinding>(), TopicChildContract.View2 {

    /**
     * Stays 0 when the arguments hold no TopicHomeBean, and is sent to the presenter as is.
     */
    private var typeId = 0

    // 懒加载 Presenter
    private val topicHomePresenter by lazy { TopicChildPresenter(this) }
    // 懒加载 Adapter
    private val topicListAdapter by lazy { TopicChildListAdapter() }

    override fun onRefreshComplete() {
        binding.pullToRefreshRecyclerView?.onRefreshComplete()
    }

    /**
     * With loadMore the rows are appended; otherwise they replace the list, and an empty first
     * page clears the adapter and shows the empty-view layout.
     */
    override fun showTopicList(topicList: List<TopicChildTotalBean.TopicChildListBean>, loadMore: Boolean) {
        // 检查 Activity 是否存在且没有在销毁中
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }
        if (loadMore) {
            topicListAdapter.addData(topicList)
        } else {
            if (topicList.isEmpty()) {  // 使用 isEmpty() 判断是否为空
                topicListAdapter.setList(null)
                topicListAdapter.setEmptyView(R.layout.item_img_empty_view)
            } else {
                topicListAdapter.setList(topicList)
            }
        }
    }

    override fun showNoMore() {
        showToast(R.string.hotgroup_no_newest_cards)
    }

    companion object {
        private const val TYPE_BEAN_KEY = "typeBean"
        /**
         * The bean goes into the arguments as a Serializable so that onCreate can read its id
         * back, even after the fragment is recreated.
         */
        fun newInstance(typeBean: TopicHomeBean): TopicChildFragment {
            val fragment = TopicChildFragment()
            val args = Bundle()
            args.putSerializable(TYPE_BEAN_KEY, typeBean)
            fragment.arguments = args
            return fragment
        }

        private fun onTopicItemClick(
            fragment: TopicChildFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Looks up the row at the clicked position in this fragment's adapter and opens its
            // detail page, marked as coming from the topic list.
            val item = fragment.topicListAdapter.getItem(position)
            TopicDetailActivity.start(view.context, item.topicId, TopicSourceEnum.TOPIC_LIST)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setPresenter(topicHomePresenter)
        super.onCreate(savedInstanceState)
        // 订阅 EventBus 事件，避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 从参数中读取 typeBean，类型不符或为空时忽略
        val typeBean = (arguments?.getSerializable(TYPE_BEAN_KEY)) as? TopicHomeBean
        typeBean?.let {
            typeId = it.id
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // 取消注册 EventBus，避免内存泄漏
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; a reload resets the presenter to page 1 and replaces the whole
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicFollowEvent(event: CommunityEvents.TopicFollowEvent) {
        // 话题关注状态变化时，仅刷新类型为 101 的列表
        if (typeId == 101) {
            mPresenter?.refresh(typeId)  // 调用 Presenter 的刷新方法
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化 RecyclerView
        binding.pullToRefreshRecyclerView?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // BOTH enables pull-down and pull-up; the listener below maps pull-down to refresh (page
        // 1) and pull-up to loadMore (next page).
        binding.pullToRefreshRecyclerView?.mode = PullToRefreshBase.Mode.BOTH
        binding.pullToRefreshRecyclerView?.recyclerView?.adapter = topicListAdapter
        // 添加分割线
        binding.pullToRefreshRecyclerView?.recyclerView?.addItemDecoration(
            ListDividerItemDecoration(view.context, 16f)
        )
        // 设置下拉刷新和上拉加载
        binding.pullToRefreshRecyclerView?.setOnRefreshListener(
            object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
                override fun onRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                    mPresenter?.refresh(typeId)
                }
                override fun onLoadMore(refreshView: PullToRefreshBase<RecyclerView>) {
                    mPresenter?.loadMore(typeId)
                }
            }
        )
        // 设置 Adapter 的点击事件
        topicListAdapter.setOnItemClickListener { adapter, itemView, position ->
            onTopicItemClick(this, adapter, itemView, position)
        }
    }
    /**
     * Loads the first page for this tab through the same refresh path that pull-down uses.
     */
    override fun loadCommunityData() {
         mPresenter?.refresh(typeId)
    }
}
