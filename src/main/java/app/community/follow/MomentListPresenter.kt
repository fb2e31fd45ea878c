/*
 * Loads the follow feed page by page and merges in extra cards built from side requests. initData
 * resets state and fires three requests without waiting between them. The followed-topics and
 * recommended-users requests each wrap their result in a synthetic MomentBean kept in a field.
 * requestRecommendPage fetches the page, and its response type decides whether moments or
 * recommended users are shown. The two side cards reach the first page only if their responses
 * arrived before it. If the first page yields nothing, refreshMoments loads another list and sets
 * isRefreshing, which makes loadMore stop paging.
 */
package app.community.follow

import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.MomentHelper
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.bean.RecommendFollowUserBean
import com.fenvatia.haoqing.community.export.bean.RecommendUserBean
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import logging.Logger
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import app.date.DateUtils2

/**
 * 动态列表 Presenter
 */
class MomentListPresenter(val mView: FollowContract.FollowView) : FollowContract.FollowPresenter {
    /**
     * Next page to request; it starts at 1 and is incremented only after a non-empty page reaches
     * the view, so a page with no items is asked for again on the next call.
     */
    private var page = 1
    /**
     * Set by refreshMoments; while it is true, loadMore only ends the refresh indicator and shows
     * the no-new-cards toast instead of paging.
     */
    private var isRefreshing = false
    /**
     * Card wrapping recommended users, inserted into the first page of moments; it is null until
     * loaded, after a failed request, or for user id 199999999.
     */
    private var recommendMoment: MomentBean? = null
    /**
     * Card wrapping followed topics; it is put at the head of the first page for either response
     * type and is also handed to insertMoments.
     */
    private var topicMoment: MomentBean? = null

    private val service: CommunityRepository by lazy { CommunityRepository() }

    override fun loadMore() {
        if (isRefreshing) {
            mView.onRefreshComplete()
            mView.showToast(ResourceUtils.getString(R.string.hotgroup_no_newest_cards))
            return
        }
        requestRecommendPage()
    }

    private fun requestRecommendPage() {
        val obs = service.loadFollowRecommendList(page)
        obs.subscribe(object: SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getAppContext()){
            override fun onNext(response: HttpResponse<JSONObject>) {
                super.onNext(response)
                val jsonObj = response.data

                if (jsonObj == null) {
                    isRefreshing = false
                    mView.onRefreshComplete()
                    return
                }

                var loaded = false
                // A missing type reads as 0, which matches no branch below, so on the first page
                // control falls through to refreshMoments.
                val type = if (jsonObj.containsKey("type")) jsonObj.getInteger("type") else 0

                when (type) {
                    1 -> {
                        isRefreshing = false
                        if (jsonObj.containsKey("rows")) {
                            val jsonArray = jsonObj.getJSONArray("rows")
                            val momentList = FDJsonUtil.parseList<MomentBean>(jsonArray.toJSONString(), MomentBean::class.java)
                            if (momentList != null && momentList.size > 0) {
                                // With 10 moments the user card goes in at index 4; with 3 moments
                                // it is appended at index 3. The topic card inserted at index 0
                                // afterwards pushes it one place further down.
                                if (page == 1 && recommendMoment != null) {
                                    Logger.d("=============添加推荐用户卡片")
                                    if (4 >= momentList.size) {
                                        momentList.add(recommendMoment!!)
                                    } else {
                                        momentList.add(4, recommendMoment!!)
                                    }
                                }

                                if (page == 1 && topicMoment != null) {
                                    Logger.d("=======关注动态======添加话题")
                                    momentList.add(0, topicMoment!!)
                                }

                                mView.displayMoreMoments(momentList, page)
                                page++
                                loaded = true
                            } else {
                                // An empty later page keeps the page number and only tells the
                                // user there is nothing new; an empty first page is handled by
                                // refreshMoments below.
                                if (page > 1) {
                                    mView.showToast(ResourceUtils.getString(R.string.hotgroup_no_newest_cards))
                                }
                            }
                        }
                        MomentHelper.setDraftSource(DateUtils2.nowSeconds())
                        mView.onRefreshComplete()
                    }
                    // This type carries recommended users instead of moments; each user becomes
                    // its own card through toMomentList, and the list is shown with displayMoments
                    // rather than displayMoreMoments.
                    2 -> {
                        isRefreshing = false
                        if (jsonObj.containsKey("recommendUserList")) {
                            val jsonArray = jsonObj.getJSONArray("recommendUserList")
                            val recommendUserList = JSON.parseArray(jsonArray.toJSONString(), RecommendUserBean::class.java)

                            if (recommendUserList != null && recommendUserList.size > 0) {
                                val list = toMomentList(recommendUserList)

                                if (page == 1 && topicMoment != null) {
                                    Logger.d("========关注用户=====添加话题")
                                    list.add(0, topicMoment!!)
                                }

                                mView.displayMoments(list, page)
                                page++
                                loaded = true
                            } else {
                                //没有 新鲜事儿了
                                if (page > 1) {
                                    mView.showToast(ResourceUtils.getString(R.string.hotgroup_no_newest_cards))
                                }
                            }
                        }
                        mView.onRefreshComplete()
                    }
                }

                // first page came back empty: load the moments by topics instead
                if (page == 1 && !loaded) {
                    refreshMoments()
                }
            }

            // A failed request only clears the flag and ends the refresh; page is kept, so the
            // next loadMore asks for the same page again.
            override fun onError(e: Throwable) {
                super.onError(e)
                isRefreshing = false
                mView.onRefreshComplete()
            }
        })
    }

    /**
     * Clearing both cards first drops those of an earlier load; the three requests then run in
     * parallel, and their callbacks write the shared fields in whatever order they return.
     */
    override fun initData() {
        page = 1
        isRefreshing = false
        recommendMoment = null
        topicMoment = null
        loadFollowTopic()
        loadRecommendUsers()
        requestRecommendPage()
    }

    /**
     * 加载话题
     */
    fun loadFollowTopic() {
        // For this user id the topic card is cleared and no request is made.
        if (UserInfoUtil.getInstance().currentUser.userId == 199999999) {
            topicMoment=null
            return
        }

        service.loadFollowTopics().subscribe(object : SimpleDisposableObserver<HttpResponse<List<TopicBean?>>>(AppContextHolder.getAppContext()){
            override fun onNext(response: HttpResponse<List<TopicBean?>>) {
                super.onNext(response)
                // A null or empty list clears the card, so an earlier topic card does not survive
                // an empty reload.
                if (response.data != null && response.data?.isNotEmpty() == true) {
                    val moment = MomentBean()
                    moment.setType(-300)
                    moment.followTopicList = response.data
                    topicMoment = moment
                } else {
                    topicMoment = null
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                topicMoment = null
            }
        })
    }

    /**
     * 刷新所有
     */
    fun refreshMoments() {
        // The flag stays set after this request finishes, so later loadMore calls stop paging
        // until initData resets it.
        isRefreshing = true
        service.loadFollowRecommendDynamicList().subscribe(object : SimpleDisposableObserver<HttpResponse<List<MomentBean?>?>>(AppContextHolder.getAppContext()){
            override fun onNext(response: HttpResponse<List<MomentBean?>?>) {
                super.onNext(response)
                // The response data may be null and is passed through as it is, along with
                // whatever topic card is loaded at that moment.
                mView.insertMoments(response.data, topicMoment)
                mView.onRefreshComplete()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.onRefreshComplete()
            }
        })
    }

    private fun loadRecommendUsers() {
        if (UserInfoUtil.getInstance().currentUser.userId == 199999999) return

        service.loadRecommendFollowUsers().subscribe(object : SimpleDisposableObserver<HttpResponse<List<RecommendFollowUserBean?>?>>(AppContextHolder.getAppContext()){
            override fun onNext(response: HttpResponse<List<RecommendFollowUserBean?>?>) {
                super.onNext(response)
                // Unlike the topic card, an empty but non-null list still produces a card.
                if (response.data != null) {
                    val moment = MomentBean()
                    moment.setType(-200)
                    moment.recommendUserList = response.data
                    recommendMoment = moment
                } else {
                    recommendMoment = null
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                recommendMoment = null
            }
        })
    }

    /**
     * Wraps each recommended user in a card of type -400, and only the first user has its banner
     * flag set; three users give flags true, false, false.
     */
    private fun toMomentList(recommendUserList: List<RecommendUserBean>): MutableList<MomentBean> {
        val result: MutableList<MomentBean> = ArrayList<MomentBean>()

        for (i in recommendUserList.indices) {
            val userBean: RecommendUserBean = recommendUserList[i]
            userBean.setShowBanner(i == 0)
            val moment: MomentBean = MomentBean()
            moment.setType(-400)
            moment.recommendUserBean = userBean

            result.add(moment)
        }

        return result
    }
}
