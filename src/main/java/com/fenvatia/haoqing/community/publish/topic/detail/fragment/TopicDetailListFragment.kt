/*
 * Shows a paged list of moments for one topic, loaded through CommunityRepository and drawn by
 * MomentListAdapter. A visibility calculator is told which rows are on screen so it can track the
 * active item. onViewCreated reads the topic id, type and name from the arguments, then calls
 * init. init builds the adapter, layout manager, refresh listener and scroll listener before the
 * first load. loadMoments fetches one page at a time: page 1 replaces both the adapter items and
 * the moments list, later pages append, and page only advances after rows arrive. EventBus events
 * reload from page 1, and lifecycle callbacks pause, stop and release the player and adapter.
 */
package com.fenvatia.haoqing.community.publish.topic.detail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.community.CommunityRepository
import events.CommunityEvents
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.databinding.FragmentTopicDetailListBinding
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.moments.MomentListAdapter
import app.community.moment.FeedItemFactory as MomentItemFactory
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.video.BaseVideoItem as ItemVideoPlayerManager
import app.video.ActiveVideoItem as ItemVisibilityCallback
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter as ScrollHelper
import timber.log.Timber
import com.volokh.danylo.video_player_manager.meta.MetaData as VideoMetaData

class TopicDetailListFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentTopicDetailListBinding>() {
    companion object {
        private const val KEY_TYPE = "key_type"
        private const val KEY_ID = "key_id"
        private const val KEY_NAME = "key_name"
        /**
         * Builds the fragment with type, id and name in its arguments. The scroll listener is kept
         * on the instance, not in the bundle, and the wrapping lambda forwards each scroll state
         * only when a listener was passed.
         */
        fun newInstance(type: Int, id: Int, name: String, scrollListener: ((Int) -> Unit)?=null): TopicDetailListFragment {
            var fragment = TopicDetailListFragment()
            var bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            bundle.putInt(KEY_ID, id)
            bundle.putString(KEY_NAME, name)

            fragment.arguments = bundle
            fragment.setScrollListener {
                scrollListener?.invoke(it)
            }
            return fragment
        }
    }
    private var adapter: MomentListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var videoPlayerManager: ItemVideoPlayerManager<VideoMetaData>? = null //播放器
    /**
     * Loaded MomentBean rows in load order. They are cleared on page 1 and on pull-down, appended
     * on later pages, and exposed through getMoments.
     */
    private var moments: MutableList<MomentBean> = ArrayList<MomentBean>()
    fun getMoments() = moments
    private var scrollHelper: ScrollHelper? = null
    var visibilityCalculator: ListItemsVisibilityCalculator? = null
    /**
     * Holds the last state from onScrollStateChanged, which is passed to the calculator on every
     * onScrolled call.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var scrollListener: ((Int) -> Unit)? = null
    fun setScrollListener(listener: ((Int) -> Unit)?) {
        scrollListener = listener
    }

    /**
     * Needs adapter and layoutManager already set by init, since it dereferences adapter with !!
     * at once and layoutManager inside the callbacks.
     */
    private fun initScrollListener(){
        visibilityCalculator = SingleListViewItemActiveCalculator(
            ItemVisibilityCallback(),
            adapter!!.items,
        )
        binding.recycleview.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if(adapter == null || adapter!!.items.isEmpty()){
                    return
                }
                // The visible count is last minus first plus one: with rows 3 to 6 on screen, the
                // calculator gets first 3 and count 4.
                visibilityCalculator?.onScroll(scrollHelper, layoutManager!!.findFirstVisibleItemPosition(), layoutManager!!.findLastVisibleItemPosition() - layoutManager!!.findFirstVisibleItemPosition() + 1, scrollState)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                if(adapter != null){
                    // Only when scrolling settles, and only if both visible positions fall inside
                    // the item list, is the calculator asked to pick the active item. A -1
                    // position or one past the end returns early, which also skips forwarding the
                    // state below.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !adapter!!.items.isEmpty() && layoutManager != null) {
                        val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                        val lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()

                        if (firstVisibleItem < 0 || firstVisibleItem >= adapter!!.items.size
                        ) {
                            return
                        }
                        if (lastVisibleItem < 0 || lastVisibleItem >= adapter!!.items.size
                        ) {
                            return
                        }

                        visibilityCalculator?.onScrollStateIdle(scrollHelper, firstVisibleItem, lastVisibleItem)
                    }
                }
                // Forwards each new state to the outer listener, unless a bounds check above
                // returned first.
                scrollListener?.invoke(newState)
            }
        })

        // The helper is built after the listener is attached; the callbacks read the field when
        // each event fires.
        scrollHelper = ScrollHelper(layoutManager, binding.recycleview.recyclerView)
    }
    /**
     * Posts the check to the list view's queue, so positions are read after pending layout. It is
     * skipped while the list is empty, while the calculator is unset, or while the activity is
     * finishing.
     */
    private fun postVisibleCheck() {
        if (!adapter!!.items.isEmpty()
            && visibilityCalculator != null
        ) {
            if (adapter!!.items.size > 0 && !activity!!.isFinishing) {
                binding.recycleview.post(Runnable { checkVisibleItems() })
            }
        }
    }

    /**
     * Uses the same bounds rules as the idle branch of the scroll listener: any visible position
     * outside the item range aborts the call.
     */
    private fun checkVisibleItems() {
        if (layoutManager != null) {
            val firstVisibleItem: Int = layoutManager!!.findFirstVisibleItemPosition()
            val lastVisibleItem: Int = layoutManager!!.findLastVisibleItemPosition()
            if (firstVisibleItem < 0 || firstVisibleItem >= adapter!!.items.size) {
                return
            }
            if (lastVisibleItem < 0 || lastVisibleItem >= adapter!!.items.size) {
                return
            }
            if (visibilityCalculator != null) {
                visibilityCalculator?.onScrollStateIdle(scrollHelper, firstVisibleItem, lastVisibleItem)
            }
        }
    }

    private var userVisible = false
    /**
     * Next page to request, starting at 1. loadMoments advances it only after a non-empty page.
     */
    private var page: Int = 1
    var pageSize: Int = 30
    /**
     * Total from the last response that carried the key; it keeps its previous value when the key
     * is absent.
     */
    private var total: Int = 0
    fun getTotal() = total
    private var topicId: Int = 0
    private var type: Int = 1
    private var topicName = ""
    var momentService: CommunityRepository? = null
    private var loadDisposable: Disposable? = null
    /**
     * Disposes any request still in flight, so a newer call replaces it. It does nothing while
     * momentService is null; init creates it before the first call.
     */
    fun loadMoments() {
        momentService?.apply {
            loadDisposable?.dispose()
            loadMomentListByTopics(topicId, page, pageSize, type).subscribe(object : Observer<HttpResponse<JSONObject>> {
                // On failure the loading indicator is hidden and the refresh ends, while page,
                // moments and items stay as they were, so the same page is requested next time.
                override fun onError(e: Throwable) {
                    Timber.e("tessa:getMomentListByTopicsId error!" + e.message)
                    if (binding.pdLoading != null) {
                        binding.pdLoading.visibility = View.GONE
                        binding.recycleview.onRefreshComplete()
                    }
                }
                override fun onSubscribe(d: Disposable) {
                    loadDisposable = d
                }
                override fun onNext(t: HttpResponse<JSONObject>) {
                    // Responses arriving after the activity is gone or finishing are ignored
                    // entirely.
                    if (activity != null && !activity!!.isFinishing) {
                        if (binding.pdLoading != null) {
                            binding.pdLoading.visibility = View.GONE
                            binding.recycleview.onRefreshComplete()

                        }

                        // A non-zero result code stops the refresh indicator but leaves the list
                        // and page unchanged.
                        if (t.result.code != 0) {

                            return

                        }
                        var responseObj: JSONObject = t.data
                        Timber.d("milo:response data:" + responseObj)
                        if (responseObj.containsKey("type")) {
                            val type: Int = responseObj.getInteger("type")
                        }
                        if (responseObj.containsKey("total")) total = responseObj.getIntValue("total")
                        // With zero total the event still fires with 0, and the shown rows are
                        // cleared.
                        if (total == 0) {
                            Timber.d("milo:response total:" + total)
                            moments.clear()
                            adapter!!.refreshItems(MomentItemFactory.buildItems(videoPlayerManager, ArrayList<MomentBean>(), 10), true)
                            EventBus.getDefault().post(
                                CommunityEvents.TopicMomentsLoaded(
                                    0, topicId, type
                                )
                            )
                            return
                        }
                        // The event carries total, topicId and the fragment's type field. It is
                        // posted before rows are parsed, so listeners get the count even when rows
                        // is missing or empty.
                        EventBus.getDefault().post(
                            CommunityEvents.TopicMomentsLoaded(
                                total, topicId, type
                            )
                        )

                        if (responseObj.containsKey("rows")) {

                            val rows = responseObj.getJSONArray("rows")
                            val momentsJsonStr = rows.toJSONString()

                            val newMoments = FDJsonUtil.parseList(momentsJsonStr, MomentBean::class.java)
                            if (newMoments != null && newMoments.size > 0) {

                                // On the first page the adapter is set on the list view again.
                                if( page == 1 ){
                                    binding.recycleview.recyclerView.setAdapter(adapter)
                                }

                                // Items are built from only the new page, and page == 1 tells
                                // refreshItems to replace rather than append. Example: page 1 with
                                // 30 rows leaves 30 moments and page 2; a later page of 12 rows
                                // gives 42 and page 3.
                                adapter!!.refreshItems(MomentItemFactory.buildItems(videoPlayerManager, newMoments, 10), page == 1)

                                if (page == 1) {
                                    moments.clear()
                                }

                                moments.addAll(newMoments)

                                page++

                            } else {

                                // An empty later page leaves page unchanged and shows a toast. An
                                // empty first page changes nothing.
                                if (page > 1) {

                                    showToast(getString(R.string.hotgroup_no_newest_cards))

                                }

                            }
                        }

                    }
                }
                override fun onComplete() {}
            })
        }
    }



    /**
     * Must run after the view binding exists. The isRegistered check avoids registering this
     * subscriber twice, which EventBus rejects with an exception.
     */
    fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        momentService = CommunityRepository()
        adapter = MomentListAdapter(context).also {
            it.setSource(topicName)
        }
        layoutManager = LinearLayoutManager(context)
        binding.recycleview.recyclerView.layoutManager = layoutManager
        binding.recycleview.recyclerView.adapter = adapter
        // The adapter's helper is handed to the item factory for every page and is paused or
        // stopped by the lifecycle callbacks.
        videoPlayerManager = adapter?.helper
        binding.recycleview.mode = PullToRefreshBase.Mode.PULL_FROM_END //上拉刷新

        binding.recycleview.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView?>{
            // Resets to page 1 and clears moments before reloading; the PULL_FROM_END mode set
            // above does not offer this gesture.
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
                moments.clear()
                page = 1
                loadMoments()
            }

            // Requests the page after the last one loaded, using the page value advanced by the
            // previous success.
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
                loadMoments()
            }


        })

        initScrollListener()


        // Shows the loading indicator for the first load; loadMoments hides it on success or on
        // error.
        binding.pdLoading.visibility = View.VISIBLE
        page = 1
        loadMoments()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun resetScreenLayoutParams(init: Boolean) {
        super.resetScreenLayoutParams(init)
        if (checkStateInvalid()) return
        if (isAdded) {
            if (adapter != null && binding.recycleview.recyclerView != null && binding.recycleview.recyclerView.layoutManager != null && binding.recycleview.recyclerView.adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an arguments bundle these become topic 0, type 1 and an empty name. Within an
        // existing bundle, getInt yields 0 for a missing key.
        topicId = arguments?.getInt(KEY_ID) ?: 0
        type = arguments?.getInt(KEY_TYPE) ?: 1
        topicName = arguments?.getString(KEY_NAME) ?: ""
        init()
    }

    @Subscribe
    fun onDelectMomentEvent(delectMoment: CommunityEvents.DelectMoment) {
        Timber.d("milo:onDelectMomentEvent start!")
        Timber.d("milo:onDelectMomentEvent start 11111111!")

        page = 1
        loadMoments()
    }

    @Subscribe
    fun onFollowUserEvent(event: CommunityEvents.HomeEvent?) {
        page = 1
        loadMoments()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishCommentEvent(event: CommunityEvents.PublishComment?) {
        page = 1
        loadMoments()
    }

    /**
     * Cancels the pending request, releases the adapter and drops the EventBus subscription, so no
     * event starts a load afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.dispose()
        adapter?.release()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Marks the fragment hidden and pauses the shared player when it leaves the foreground.
        userVisible = false
        videoPlayerManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Runs the visible-item check again on return, so the calculator can reselect the active
        // row.
        userVisible = true
        postVisibleCheck()
    }

    override fun onStop() {
        super.onStop()
        // Stops the player once the fragment is no longer started.
        videoPlayerManager?.stop()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var logLabel = ""
        if(type == 1){
            logLabel = " 热门"
        }else{
            logLabel = " 最新"
        }
        if(isVisibleToUser){
            logLabel += "显示"
        }else{
            logLabel += "隐藏"
        }

        Timber.d("milo:setUserVisibleHint start!" + isVisibleToUser + logLabel)
        userVisible = isVisibleToUser

    }
}
