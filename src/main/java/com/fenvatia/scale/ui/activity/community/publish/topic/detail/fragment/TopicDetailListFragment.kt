/*
 * Shows a paged list of moments for one topic and sort order, fetched through CommunityApi and
 * rendered by MomentsAdapter inside a pull-to-refresh RecyclerView. newInstance packs the topic
 * into arguments, onViewCreated reads them, and init registers on the EventBus, wires the adapter,
 * refresh callbacks and scroll handling, then requests page 1. Each successful response replaces
 * or extends the rows, advances `page`, mirrors the beans in `moments` and posts the topic total
 * as a TopicsTotalEvent. Scroll and lifecycle callbacks drive a visibility handler over the
 * adapter's items, and the item cache is paused and stopped along with the fragment.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter
import com.fenvatia.scale.R
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.databinding.FragmentTopicDetailListBinding
import com.fenvatia.scale.ui.activity.community.CommunityApi
import com.fenvatia.scale.ui.activity.community.CommunityEvent
import com.fenvatia.scale.ui.activity.community.bean.MomentBean
import com.fenvatia.scale.ui.activity.community.moments.MomentsAdapter
import com.fenvatia.scale.ui.activity.community.viewholder.MomentItem
import com.fenvatia.scale.ui.activity.community.viewholder.MomentItemBuilder
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.ItemCache
import unnamed.ItemData
import unnamed.ListVisibilityHandler
import unnamed.OneArgFunction
import unnamed.ScrollConfig
import unnamed.VisibilityHandler

class TopicDetailListFragment : BaseFragment2<BasePresenter, FragmentTopicDetailListBinding>() {

    private var adapter: MomentsAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Item cache taken from the adapter in init; it is handed to MomentItemBuilder for every built
     * row and paused or stopped in onPause and onStop.
     */
    private var listHelper: ItemCache<ItemData>? = null
    /**
     * Created in setupRecyclerView over the adapter's baseItems list, so it sees the rows that
     * setData later puts into that list.
     */
    private var visibilityListener: VisibilityHandler? = null
    private var scrollCalculator: RecyclerViewItemPositionGetter? = null
    /**
     * Last state seen by onScrollStateChanged, passed on each onScrolled so the handler knows
     * whether the list is dragging or settling.
     */
    private var scrollState = 0

    private var topicId = 0  //话题id
    private var sortType = 1   //排序类型，1-热门，否则最新
    private var topicName = ""  //话题标题
    private var total = 0  //总数
    /**
     * Next page to request, starting at 1; it only advances after a non-empty page is added, so an
     * empty, failed or rejected response leaves it set to retry the same page.
     */
    private var page = 1
    /**
     * Read on every loadMoments call, so a change through setPageSize applies from the next
     * request.
     */
    private var pageSize = 30

    /**
     * Beans in load order across all pages; cleared when page 1 arrives or when the server reports
     * a total of 0.
     */
    private var moments = mutableListOf<MomentBean>()

    private var momentService: CommunityApi? = null
    /**
     * Held so a new loadMoments call, or onDestroy, can cancel the request still in flight.
     */
    private var loadDisposable: Disposable? = null

    private var userVisible = false

    companion object {
        private const val KEY_TYPE="key_type"
        private const val KEY_ID="key_id"
        private const val KEY_NAME="key_name"
        /**
         * `type` is stored under KEY_TYPE and becomes sortType. The optional listener is wrapped
         * in a non-null lambda, so a null argument simply makes each forwarded scroll state a
         * no-op.
         */
        fun newInstance(type:Int,id:Int,name:String,scrollListener: OneArgFunction<Int, Unit>?=null) : TopicDetailListFragment {
            val fragment = TopicDetailListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE,type)
            bundle.putInt(KEY_ID,id)
            bundle.putString(KEY_NAME,name)
            fragment.arguments = bundle
            fragment.setScrollListener { state ->
                scrollListener?.invoke(state)
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before init because init hands topicName to the adapter and
        // loadMoments sends topicId and sortType; a missing int key yields 0, which counts as the
        // latest sort.
        arguments?.let {
            topicId = it.getInt(KEY_ID)
            sortType = it.getInt(KEY_TYPE)
            topicName = it.getString(KEY_NAME) ?: ""
        }
        init()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Timber.d("${"dana:setUserVisibleHint start!"+isVisibleToUser}${if (sortType == 1) " 热门" else " 最新"}${if(isVisibleToUser)"显示" else "隐藏"}")
        userVisible = isVisibleToUser
    }

    override fun onResume() {
        super.onResume()
        userVisible = true
        // Re-checks visibility of the rows already on screen when the fragment comes back to the
        // foreground.
        scheduleVisibilityCheck()
    }

    override fun onPause() {
        super.onPause()
        userVisible = false
        listHelper?.pause()
    }

    override fun onStop() {
        super.onStop()
        listHelper?.stop()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing the pending request keeps its callbacks from reaching this fragment after
        // destruction.
        loadDisposable?.dispose()
        adapter?.release()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Must run after the binding exists, which is why onViewCreated calls it; the isRegistered
     * check keeps repeated calls from registering twice.
     */
    fun init() {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        momentService = CommunityApi()

        adapter = MomentsAdapter(context)
        adapter?.topicName = topicName
        layoutManager = LinearLayoutManager(context)
        binding.recycleview.recyclerView.layoutManager = layoutManager
        binding.recycleview.recyclerView.adapter = adapter
        listHelper = adapter?.itemCache()

        binding.recycleview.setMode(PullToRefreshBase.Mode.PULL_FROM_END)
        binding.recycleview.setOnRefreshListener(object : PullToRefreshBase.g<RecyclerView>{
            // Continues from the current page without clearing, appending the next batch.
            override fun a(refreshView: PullToRefreshBase<RecyclerView>) {
                loadMoments()
            }

            // Starts over: the bean list is emptied and page 1 is requested, which then replaces
            // the adapter's rows.
            override fun b(refreshView: PullToRefreshBase<RecyclerView>) {
                moments.clear()
                page = 1
                loadMoments()
            }
        })

        setupRecyclerView()

        // Stays visible until the first onNext or onError hides it.
        binding.pdLoading.visibility = View.VISIBLE

        page = 1
        loadMoments()
    }

    private var scrollListener: OneArgFunction<Int, Unit>?=null
    fun setScrollListener(listener: OneArgFunction<Int, Unit>?){
        this.scrollListener = listener
    }

    /**
     * Uses adapter with !!, so it has to be called after init has created the adapter.
     */
    private fun setupRecyclerView() {
        val visibilityConfig = ScrollConfig()
        val items: List<MomentItem> = adapter!!.baseItems
        visibilityListener = ListVisibilityHandler(visibilityConfig, items)
        binding.recycleview.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                // A full visibility check runs only once scrolling stops and there are rows to
                // check.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE  && !adapter!!.baseItems.isEmpty()) {
                    visibilityListener?.checkVisibility(scrollCalculator, layoutManager!!.findFirstVisibleItemPosition(), layoutManager!!.findLastVisibleItemPosition())
                }
                scrollListener?.invoke(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (adapter != null && !adapter!!.baseItems.isEmpty()) {
                    // The second argument is the visible row count, e.g. first 3 and last 6 give 6
                    // - 3 + 1 = 4.
                    visibilityListener?.checkScrollVisibility(
                        scrollCalculator,
                        layoutManager!!.findFirstVisibleItemPosition(),
                        layoutManager!!.findLastVisibleItemPosition() - layoutManager!!.findFirstVisibleItemPosition() + 1,
                        scrollState
                    )
                }
            }
        })
        scrollCalculator = RecyclerViewItemPositionGetter(layoutManager, binding.recycleview.recyclerView)
    }

    /**
     * Skips the check when either position is -1 (nothing laid out) or beyond baseItems, e.g. 5
     * items and last position 5.
     */
    private fun dispatchVisibilityChanges() {
        if(layoutManager != null) {
            val first = layoutManager!!.findFirstVisibleItemPosition()
            val last = layoutManager!!.findLastVisibleItemPosition()
            if (first < 0 || first >= adapter!!.baseItems.size) return
            if (last < 0 || last >= adapter!!.baseItems.size) return
            visibilityListener?.checkVisibility(scrollCalculator, first, last)
        }
    }

    private fun scheduleVisibilityCheck() {
        // Requires adapter and activity to be non-null; posting to the view defers the check until
        // the pending layout has run, so the visible positions reflect the current rows.
        if (!adapter!!.baseItems.isEmpty() && visibilityListener != null && adapter!!.baseItems.size > 0 && !activity!!.isFinishing) {
            binding.recycleview.post { dispatchVisibilityChanges() }
        }
    }

    fun loadMoments() {
        // Cancels any earlier request so only the latest one can change the list.
        loadDisposable?.dispose()
        momentService?.getMomentListByTopicsId(page, pageSize, sortType, topicId)?.subscribe(object : Observer<HttpResponse<JSONObject>> {
                    override fun onComplete() {

                    }
                    override fun onSubscribe(d: Disposable) {
                        loadDisposable = d
                    }
                    override fun onNext(t: HttpResponse<JSONObject>) {
                        // Responses arriving after the activity is gone or finishing are ignored
                        // entirely.
                        if (activity != null && !activity!!.isFinishing) {
                            binding.pdLoading?.let {
                                binding.pdLoading.setVisibility(View.GONE)
                                binding.recycleview.d()
                            }
                            // A non-zero result code hides the loading state but leaves the list,
                            // total and page unchanged.
                            if (t.result.code != 0) {
                                return
                            }
                            Timber.d("${"dana:response data:"+t.data}")
                            val data = t.data!!
                            if (data.containsKey("type")) {
                                val bean = data.getInteger("type")
                                val type = bean.toInt()
                            }
                            // When the key is missing, total keeps the value from the previous
                            // response.
                            if (data.containsKey("total")) {
                                total = data.getIntValue("total")
                            }
                            // A total of 0 is still reported, so listeners learn this topic and
                            // sort have no moments, and the shown rows are cleared.
                            if(total == 0){
                                Timber.d("${"dana:response total:"+total}")
                                moments.clear()
                                adapter!!.setData(MomentItemBuilder.build(listHelper, ArrayList<MomentBean>(), 10), true)
                                EventBus.getDefault().post(CommunityEvent.TopicsTotalEvent(0,topicId,sortType))
                                return
                            }else{
                                EventBus.getDefault().post(CommunityEvent.TopicsTotalEvent(total,topicId,sortType))
                            }
                            if (data.containsKey("rows")) {
                                val list = FDJsonUtil.parseList(data.getJSONArray("rows").toJSONString(), MomentBean::class.java)
                                if (list != null && list.size > 0) {
                                    // Example: page 1 returns 30 beans, so rows are replaced,
                                    // moments holds 30 and page becomes 2; page 2 with 30 more
                                    // appends, giving 60 and page 3.
                                    if (page == 1) {
                                        binding.recycleview.recyclerView.adapter = adapter
                                    }
                                    adapter!!.setData(MomentItemBuilder.build(listHelper, list, 10), page == 1)
                                    if (page == 1) {
                                        moments.clear()
                                    }
                                    moments.addAll(list)
                                    page++
                                } else if (page > 1) {
                                    showToast(getString(com.fenvatia.scale.R.string.hotgroup_no_newest_cards))
                                }
                            }
                        }
                    }

                    // Only hides the loading state; page is untouched, so the next pull retries
                    // the same page.
                    override fun onError(e: Throwable) {
                        Timber.e("milo:getMomentListByTopicsId error!"+e.message)
                        binding.pdLoading?.let {
                            binding.pdLoading.setVisibility(View.GONE)
                            binding.recycleview.d()
                        }
                    }
                })
    }

    /**
     * Last total reported by the server, 0 until a response carries one.
     */
    fun getTotal():Int{
        return total
    }

    fun getPageSize():Int{
        return pageSize
    }

    fun setPageSize(size: Int){
        this.pageSize = size
    }

    fun getMomentService():CommunityApi?{
        return momentService
    }

    fun setMomentService(service: CommunityApi?){
        this.momentService = service
    }

    fun getVisibilityListener():VisibilityHandler?{
        return visibilityListener
    }

    fun setVisibilityListener(listener: VisibilityHandler?){
        this.visibilityListener = listener
    }

    /**
     * Returns the live list, so later loads change what callers already hold.
     */
    fun getMoments():List<MomentBean>{
        return moments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }



    /**
     * Comment, follow and delete events all reload from page 1; old rows stay shown until the
     * response replaces them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishCommentEvent(commentEvent: CommunityEvent.PublishCommentEvent?) {
        page = 1
        loadMoments()
    }

    @Subscribe
    fun onFollowUserEvent(followEvent: CommunityEvent.FollowUserEvent?) {
        page = 1
        loadMoments()
    }

    @Subscribe
    fun onDelectMomentEvent(delectMoment: CommunityEvent.DynamicsDeletedEvent) {
        Timber.d("dana:onDelectMomentEvent start!")
        Timber.d("dana:onDelectMomentEvent start 11111111!")
        page = 1
        loadMoments()
    }
}
