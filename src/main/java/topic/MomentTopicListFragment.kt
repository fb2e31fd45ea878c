package topic

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.community.CommunityDataHolder
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.databinding.FragmentTopicDetailListBinding
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.moments.MomentListAdapter
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator as ExposureTracker
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator as ExposureTrackerImpl
import app.community.moment.FeedItemFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter as ScrollTracker
import logging.Logger
import observer.HttpObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.volokh.danylo.video_player_manager.meta.MetaData as PlayerHelper
import app.video.ActiveVideoItem
import app.video.BaseVideoItem

class MomentTopicListFragment :
    BaseMVPViewBindingFragment<BasePresenter2, FragmentTopicDetailListBinding>() {
    companion object {
        const val KEY_TYPE = "key_type"
        const val KEY_ID = "key_id"
        const val KEY_NAME = "key_name"

        fun newInstance(
            type: Int,
            id: Int,
            name: String,
            callback: ((Int) -> Unit)? = null
        ): MomentTopicListFragment {
            val output = MomentTopicListFragment()
            val inputBundle = Bundle().apply {
                putInt(KEY_TYPE, type)
                putInt(KEY_ID, id)
                putString(KEY_NAME, name)
            }
            output.arguments = inputBundle
            // The callback is wrapped rather than stored directly, so passing no callback still
            // installs a listener that simply does nothing.
            output.setOnScrollStateListener { callback?.invoke(it) }
            return output
        }
    }

    private var userVisible = false
    /**
     * Taken from the response's "total" field; if a response lacks that key, the earlier value
     * stays and drives the empty-result check in loadMoments.
     */
    var total = 0
        private set
    private var adapter: MomentListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var playerHelper: BaseVideoItem<PlayerHelper>? = null
    private var scrollTracker: ScrollTracker? = null
    var visibleItemListener: ExposureTracker? = null

    /**
     * Holds the latest state reported by onScrollStateChanged so that onScrolled can pass it on to
     * the exposure tracker.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * One-based page index sent with each request. Full reloads reset it to 1, and it only
     * advances after a non-empty batch is shown. For example, after page 1 returns 30 rows it
     * becomes 2, and a pull-up then asks for page 2.
     */
    private var page = 1
    var pageSize = 30
    /**
     * Defaults to 1, is overwritten from KEY_TYPE in onViewCreated, and is sent both to the
     * repository and in every PageInfo event.
     */
    private var sortType = 1
    private var topicId = 0
    private var topicName = ""
    /**
     * Mirrors the beans shown in the list: emptied when page 1 is loaded, or when a pull-down or
     * an empty first page occurs, and appended to for later pages.
     */
    val moments: MutableList<MomentBean> = ArrayList()

    var topicRepository: CommunityRepository? = null

    /**
     * Holds the subscription of the request in flight; clearing it disposes that request, so only
     * the latest loadMoments call delivers results.
     */
    private val requestDisposables = CompositeDisposable()

    //监听RecyclerView的滚动状态
    private var onScrollStateListener: ((Int) -> Unit)? = null

    /**
     * Replaces any listener set earlier, including the one newInstance installs, so only the most
     * recent caller receives scroll states.
     */
    fun setOnScrollStateListener(listener: ((Int) -> Unit)?) {
        onScrollStateListener = listener
    }

    /**
     * Must run after the adapter and layout manager exist: the tracker is built from
     * adapter!!.items, and the scroll callbacks read layoutManager.
     */
    private fun setupRecyclerView() {
        // The tracker is given adapter!!.items, so the adapter must be assigned before this runs.
        visibleItemListener = ExposureTrackerImpl(
            ActiveVideoItem(),
            adapter!!.items
        )
        binding.recycleview.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Stored first, so that later onScrolled calls report the state that is now in
                // effect.
                scrollState = newState
                adapter?.let { adapter ->
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !adapter.items.isEmpty() && layoutManager != null) {
                        // Only a full stop with a non-empty list is reported to the exposure
                        // tracker; moving states just update scrollState.
                        val firstVisible = layoutManager!!.findFirstVisibleItemPosition()
                        val lastVisible = layoutManager!!.findLastVisibleItemPosition()
                        // Positions are -1 when nothing is laid out, and may also run past
                        // items. Such ranges are not reported.
                        if (firstVisible < 0
                            || firstVisible >= adapter.items.size
                            || lastVisible < 0
                            || lastVisible >= adapter.items.size
                        ) {
                            // This return leaves only the let block, so onScrollStateListener
                            // is still called for this state.
                            return@let
                        }

                        // With 10 items, first 2 and last 5 pass the bounds check, and positions 2
                        // to 5 are reported.
                        visibleItemListener?.onScrollStateIdle(
                            scrollTracker,
                            firstVisible, lastVisible
                        )
                    }
                }
                // Runs for every state change, whether or not the visible range was reported.
                onScrollStateListener?.invoke(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // For first visible 3 and last visible 7, the count passed is 7 - 3 + 1 = 5.
                adapter?.let { adapter ->
                    if (adapter.items.isEmpty()) {
                        // Because let is inline, this return leaves onScrolled itself, so nothing
                        // is reported while the list is empty.
                        return
                    }
                    // third argument is the number of visible items
                    visibleItemListener?.onScroll(
                        scrollTracker,
                        layoutManager!!.findFirstVisibleItemPosition(),
                        layoutManager!!.findLastVisibleItemPosition() - layoutManager!!.findFirstVisibleItemPosition() + 1,
                        scrollState
                    )
                }
            }
        })
        // Built last, from the same layout manager and RecyclerView that the scroll callbacks
        // query.
        scrollTracker = ScrollTracker(
            layoutManager,
            binding.recycleview.recyclerView
        )
    }

    /**
     * Called from onResume to report what is on screen without waiting for a scroll. It stops at
     * once when there are no items or no tracker.
     */
    private fun postVisibleCheck() {
        if (adapter!!.items.isEmpty() || visibleItemListener == null) {
            return
        }
        if (adapter!!.items.size > 0 && !activity!!.isFinishing) {
            // Posting defers the check until after the pending layout pass, when the first and
            // last visible positions are up to date.
            binding.recycleview.post {
                reportVisibleItems()
            }
        }
    }

    /**
     * Uses the same bounds check as the idle-scroll path; with no layout manager it does nothing.
     */
    private fun reportVisibleItems() {
        layoutManager?.let { mgr ->
            val firstVisible = mgr.findFirstVisibleItemPosition()
            val lastVisible = mgr.findLastVisibleItemPosition()
            if (firstVisible < 0
                || firstVisible >= adapter!!.items.size
                || lastVisible < 0
                || lastVisible >= adapter!!.items.size
            ) {
                return
            }

            visibleItemListener?.onScrollStateIdle(
                scrollTracker,
                firstVisible, lastVisible
            )
        }
    }

    /**
     * Requests one page for topicId using the current page, pageSize and sortType, so callers set
     * page beforehand (1 for a full reload). Nothing happens when topicRepository is null.
     */
    fun loadMoments() {
        // Disposes the previous request before starting a new one, so a slow earlier page cannot
        // arrive after a reload.
        requestDisposables.clear()
        topicRepository?.loadMomentListByTopics(
            topicId,
            page,
            pageSize,
            sortType
        )
            ?.subscribe(object : HttpObserver<HttpResponse<JSONObject>>() {
                // Registering the subscription lets clear() in loadMoments and onDestroyView
                // cancel it.
                override fun onSubscribe(d: Disposable) {
                    requestDisposables.add(d)
                }
                override fun onNext(response: HttpResponse<JSONObject>) {
                    // Results are dropped once the host activity is gone or finishing, because the
                    // views below may no longer be usable.
                    if (activity == null || activity!!.isFinishing) {
                        return
                    }
                    if (binding.pdLoading != null) {
                        // The spinner is hidden and pull-to-refresh is ended for every response,
                        // even when the code is not 0.
                        binding.pdLoading.visibility = View.GONE
                        binding.recycleview.onRefreshComplete()
                    }

                    // Only code 0 is processed; any other code leaves the list, moments and page
                    // unchanged.
                    if (response.result.code == 0) {
                        Logger.i("tom:response data:" + response.data)
                        val resultVoJSONObj = response.data
                        var type = 0
                        resultVoJSONObj!!.let { result ->
                            if (result.containsKey("type")) {
                                type = result.getInteger("type")
                            }
                            if (result.containsKey("total")) {
                                total = result.getIntValue("total")
                            }
                            // With no results, a zero PageInfo is still posted, and a first
                            // page reload empties the adapter and moments.
                            if (total == 0) {
                                Logger.i("tom:response total:$total")
                                // Only a first-page reload empties the list; a later page
                                // reporting total 0 keeps what was already loaded.
                                if (page == 1) {
                                    moments.clear()
                                    adapter?.clearItems()
                                }
                                EventBus.getDefault().post(
                                    CommunityDataHolder.PageInfo(
                                        0,
                                        topicId,
                                        sortType
                                    )
                                )
                                return
                            }
                            // Posted as soon as total is non-zero, before the rows are parsed,
                            // even if the batch then turns out to be empty.
                            EventBus.getDefault().post(
                                CommunityDataHolder.PageInfo(
                                    total,
                                    topicId,
                                    sortType
                                )
                            )
                            // Without a "rows" key nothing is added and page does not advance.
                            if (result.containsKey("rows")) {
                                val momentBeans = FDJsonUtil.parseList(
                                    result.getJSONArray(
                                        "rows"
                                    )
                                        .toJSONString(), MomentBean::class.java
                                )
                                if (momentBeans != null && momentBeans.size > 0) {
                                    if (page == 1) {
                                        // On page 1 the adapter is attached to the RecyclerView
                                        // again before its items are refreshed.
                                        binding.recycleview.recyclerView.setAdapter(adapter)
                                    }
                                    // Beans become feed items through FeedItemFactory using the
                                    // adapter's player helper. The flag passed is true only for
                                    // page 1.
                                    adapter!!.refreshItems(
                                        FeedItemFactory.buildItems(
                                            playerHelper, momentBeans, 10
                                        ), if (page == 1) true else false
                                    )
                                    if (page == 1) {
                                        moments.clear()
                                    }
                                    moments.addAll(momentBeans)
                                    // Advancing only here means a failed or empty response leaves
                                    // page on the same value, so the next pull asks for it again.
                                    page++
                                } else {
                                    // An empty batch after page 1 shows a toast; on page 1 nothing
                                    // is shown and the existing items stay.
                                    if (page > 1) {
                                        showToast(getString(R.string.hotgroup_no_newest_cards))
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Only logs and stops the spinner; page and moments are left as they were, so
                    // the next pull retries the same page.
                    Logger.i("ann:getMomentListByTopicsId error!" + e.message)
                    if (binding.pdLoading != null) {
                        binding.pdLoading.visibility = View.GONE
                        binding.recycleview.onRefreshComplete()
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Called from onViewCreated once topicName is set. The steps run in a fixed order: EventBus
     * registration, repository, adapter and layout manager, then setupRecyclerView (which needs
     * both) and finally the first page-1 load.
     */
    fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        topicRepository = CommunityRepository()
        adapter = MomentListAdapter(context).apply {
            setSource(topicName)
        }
        layoutManager = LinearLayoutManager(context)
        binding.recycleview.recyclerView.layoutManager = layoutManager
        binding.recycleview.recyclerView.adapter = adapter
        // The adapter's helper is passed to FeedItemFactory and is paused and stopped in onPause
        // and onStop.
        playerHelper = adapter?.helper
        // Pulling from the end triggers onPullUpToRefresh, which loads the next page.
        binding.recycleview.mode = PullToRefreshBase.Mode.PULL_FROM_END
        binding.recycleview.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener<RecyclerView?> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
                // A pull-down drops the loaded beans and restarts from page 1.
                moments.clear()
                page = 1
                loadMoments()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
                // page already points at the next page not yet loaded, because it is incremented
                // after each successful batch.
                loadMoments()
            }
        })
        setupRecyclerView()
        // The spinner stays visible until the first response or error hides it.
        binding.pdLoading.visibility = View.VISIBLE
        page = 1
        loadMoments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Each subscribed event restarts loading from page 1; the result replaces the list rather than
     * appending to it.
     */
    @Subscribe
    fun onDelectMomentEvent(delectMoment: CommunityDataHolder.TextHolder) {
        Logger.i("tom:onDelectMomentEvent start!")
        Logger.i("tom:onDelectMomentEvent start 11111111!")
        page = 1
        loadMoments()
    }

    override fun onDestroyView() {
        // Disposing here stops a late response from touching the binding after the view is gone.
        requestDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Clears requests and items, and unregisters from EventBus, so no event can start a load after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        requestDisposables.clear()
        adapter?.clearItems()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onFollowUserEvent(item: CommunityDataHolder.ResultItem?) {
        page = 1
        loadMoments()
    }

    override fun onPause() {
        super.onPause()
        userVisible = false
        // Playback through the shared helper is paused whenever the fragment leaves the
        // foreground.
        playerHelper?.pause()
    }

    /**
     * Unlike the other two handlers, this one is delivered on the main thread rather than on the
     * posting thread, which is EventBus's default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishCommentEvent(publishItem: CommunityDataHolder.PublishItem?) {
        page = 1
        loadMoments()
    }

    override fun onResume() {
        super.onResume()
        userVisible = true
        // Reports the items visible on return, since no scroll event fires just because the
        // fragment resumed.
        postVisibleCheck()
    }

    override fun onStop() {
        super.onStop()
        playerHelper?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the fallbacks 0 and 1 apply only when
        // there are no arguments at all.
        topicId = arguments?.getInt(KEY_ID) ?: 0
        sortType = arguments?.getInt(KEY_TYPE) ?: 1
        topicName = arguments?.getString(KEY_NAME) ?: ""
        // Runs after the arguments are read, because init passes topicName to the adapter and
        // loadMoments uses topicId and sortType.
        init()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun resetScreenLayoutParams(fullScreen: Boolean) {
        super.resetScreenLayoutParams(fullScreen)
        // Redraws all rows only when the fragment is attached and in a valid state, and the
        // RecyclerView has both a layout manager and an adapter.
        if (!checkStateInvalid() && isAdded && adapter != null
            && binding.recycleview.recyclerView != null
            && binding.recycleview.recyclerView.layoutManager != null
            && binding.recycleview.recyclerView.adapter != null
        ) {
            adapter!!.notifyDataSetChanged()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The log text varies with whether sortType is 1 and with the visibility flag.
        Logger.i(
            "tom:setUserVisibleHint start!" + isVisibleToUser +
                    (if (sortType == 1)
                        " 热门"
                    else " 最新") +
                    if (isVisibleToUser) "显示" else "隐藏"
        )
        // Mirrors the visibility hint into userVisible, which onPause and onResume also set.
        userVisible = isVisibleToUser
    }
}
