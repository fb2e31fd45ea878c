/*
 * Shows one topic category's list in a pull-to-refresh RecyclerView and fills it page by page
 * through TopicChildPresenter. newInstance stores the category bean in the arguments, and onCreate
 * reads its id into typeId, which every request passes to the presenter. The first lazy load and
 * pull-down restart at page one, while pull-up asks for the next page. The presenter answers
 * through showChildList, onRefreshComplete and showNoMore. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy, so a Point2 event can reload the tab with id 101 while
 * the fragment exists.
 */
package community.topic.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.lazy.LazyLoadFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.community.CommunityDataHolder
import com.fenvatia.haoqing.community.databinding.FragmentTopicChildBinding
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum
import com.fenvatia.haoqing.community.publish.topic.detail.TopicDetailActivity
import com.fenvatia.haoqing.community.topic.bean.TopicChildTotalBean
import com.fenvatia.haoqing.community.topic.bean.TopicHomeBean
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import topic2.TopicChildAdapter

class TopicChildFragment : LazyLoadFragment<TopicChildPresenter, FragmentTopicChildBinding>(), TopicContract.TopicChildListView {
    companion object {
        const val ARG_TYPE_BEAN = "typeBean"

        /**
         * The bean is stored as a Serializable argument so that onCreate can read it back,
         * including after the fragment is recreated.
         */
        fun newInstance(typeBean: TopicHomeBean): TopicChildFragment {
            val fragment = TopicChildFragment()
            val args = Bundle()
            args.putSerializable(ARG_TYPE_BEAN, typeBean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Category id sent with every request. It stays 0 when the arguments hold no TopicHomeBean.
     */
    var typeId = 0

    /**
     * Created on first access, which happens in onCreate. The other calls go through mPresenter
     * with a safe call, so they do nothing while it is null.
     */
    val presenter: TopicChildPresenter by lazy { createPresenter() }
    val adapter: TopicChildAdapter by lazy { createAdapter() }

    /**
     * Called by the lazy-load base class. onTabSelected resets paging, so the first load always
     * asks for page one.
     */
    override fun loadData() {
        mPresenter?.onTabSelected(typeId)
    }

    private fun createPresenter(): TopicChildPresenter {
        return TopicChildPresenter(this)
    }

    private fun createAdapter(): TopicChildAdapter {
        return TopicChildAdapter()
    }

    /**
     * loadMore true appends a further page to the rows already shown. False replaces the whole
     * list. For example, an empty first page clears the adapter and shows the empty-image layout.
     */
    override fun showChildList(list: MutableList<TopicChildTotalBean.TopicChildListBean>, loadMore: Boolean) {
        // Responses can arrive after the activity is gone or finishing. In that case they are
        // dropped instead of touching the adapter.
        if (activity == null || activity!!.isFinishing) return
        if (loadMore) {
            adapter.addData(list)
        } else {
            if (list.isEmpty()) {
                adapter.setList(null)
                adapter.setEmptyView(R.layout.item_img_empty_view)
            } else {
                adapter.setList(list)
            }
        }
    }

    /* =========================
      * lifecycle
      * ========================= */

    override fun onCreate(savedInstanceState: Bundle?) {
        setPresenter(presenter)
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The safe cast yields null when the argument is missing or of another type, which leaves
        // typeId at 0.
        val bean = arguments?.getSerializable(ARG_TYPE_BEAN) as? TopicHomeBean
        if (bean != null) {
            typeId = bean.id
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Matches the registration in onCreate, so the bus stops holding and calling this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onRefreshComplete() {
        binding.pullToRefreshRecyclerView?.onRefreshComplete()
    }

    /* =========================
      * event
      * ========================= */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicFollowEvent(event: CommunityDataHolder.Point2) {
        // Only the tab whose typeId is 101 reacts to this event. It reloads from page one.
        if (typeId == 101) {
            mPresenter?.onTabSelected(typeId)
        }
    }

    /* =========================
     * view
     * ========================= */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pullToRefreshRecyclerView?.recyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // BOTH enables pull-down and pull-up, which the listener below maps to reload and next
        // page.
        binding.pullToRefreshRecyclerView?.mode =
            PullToRefreshBase.Mode.BOTH

        binding.pullToRefreshRecyclerView?.recyclerView?.adapter = adapter

        binding.pullToRefreshRecyclerView?.recyclerView?.addItemDecoration(
            ListDividerItemDecoration(view.context, 16f)
        )

        binding.pullToRefreshRecyclerView?.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // Pull-down resets the presenter's paging state and refetches page one.
                mPresenter?.onTabSelected(typeId)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // Pull-up fetches the next page, or shows the no-more toast once the total is
                // reached.
                mPresenter?.onTabCountChanged(typeId)
            }
        })

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The lambda's adapter parameter shadows the field, so the field is named explicitly to
        // get the typed item at the tapped position.
        val data = this.adapter.getItem(position)
        TopicDetailActivity.gotoActivity(view.context, data.topicId, TopicSourceEnum.TOPIC_LIST)
    }

    override fun showNoMore() {
        showToast(com.fenvatia.haoqing.community.R.string.hotgroup_no_newest_cards)
    }
}
