/*
 * Drives the follow feed screen. initData resets paging and the cached cards, then starts the
 * topic, recommended-user and feed requests in that order, and loadMore fetches later pages. Each
 * feed response carries a type that chooses between a page of followed moments and a page of
 * recommended users. On page 1 the topic and recommendation cards are spliced in only if their
 * requests have already set them. When page 1 yields nothing, a one-off followed-moments request
 * takes over, after which the loading flag blocks paging until initData runs again.
 */
package com.fenvatia.scale.ui.activity.community.follow

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.scale.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.ui.activity.community.CommunityApi
import com.fenvatia.scale.ui.activity.community.CommunityPageKeys
import com.fenvatia.scale.ui.activity.community.bean.MomentBean
import com.fenvatia.scale.ui.activity.community.bean.RecommendFollowUserBean
import com.fenvatia.scale.ui.activity.community.bean.RecommendUserBean
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicBean
import com.fenvatia.utils.common.DateUtils2
import timber.log.Timber

/**
 * 关注动态Presenter
 */
class BBSFollowPresenter constructor(mView: BBSFollowView) : BBSFollowPresenterContract {

    val view: BBSFollowView = mView

    /**
     * Created on first use and reused for every request this presenter makes.
     */
    private val communityModel by lazy { CommunityApi() }

    /**
     * 页码
     */
    private var page = 1
    /**
     * Set true only by requestFollowedMoments, and cleared by feed responses, feed errors and
     * initData; while it is true, loadMore refuses to page.
     */
    private var loading = false

    /**
     * 推荐用户
     */
    private var recommendCard: MomentBean? = null

    /**
     * 话题卡片
     */
    private var topicCard: MomentBean? = null


    /**
     * 加载动态列表
     */
    private fun loadFeed() {
        // Requests the current page. page advances only when a response actually adds cards, so an
        // empty or failed page is requested again with the same number next time.
        communityModel.getFollowFeed(page).subscribe(object : ContextSubscriber<HttpResponse<JSONObject>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<JSONObject>) {
                super.onNext(t)
                var add = false
                t.data?.apply {
                    // A missing type is read as 0, which matches neither branch below, so add
                    // stays false.
                    val type = if (containsKey("type")) getInteger("type") else 0
                    when (type) {
                        1 -> {
                            // 关注动态
                            loading = false
                            if (containsKey("rows")) {
                                val moments = FDJsonUtil.parseList(getJSONArray("rows").toJSONString(), MomentBean::class.java)
                                if (moments != null && moments.size > 0) {
                                    add = true

                                    // 推荐用户
                                    if (page == 1 && recommendCard != null) {
                                        Timber.d("=============添加推荐用户卡片")
                                        // Example: with 10 moments the recommendation card goes to
                                        // index 4, and with 3 it is appended at index 3; the topic
                                        // card is inserted at 0 afterwards, shifting either
                                        // position by one.
                                        if (moments.size <= 4) {
                                            // 动态不足时追加到末尾
                                            moments.add(recommendCard)
                                        } else {
                                            moments.add(4, recommendCard)
                                        }
                                    }

                                    //话题卡片
                                    if (page == 1 && topicCard != null) {
                                        Timber.d("=======关注动态======添加话题")
                                        moments.add(0, topicCard)
                                    }

                                    view.showFeedMoments(moments, page)
                                    page++
                                } else {
                                    // An empty later page only shows a toast; an empty first page
                                    // falls through to the fallback check below.
                                    if (page > 1) {
                                        view.showToast(ResourceUtils.getString(R.string.hotgroup_no_newest_cards))

                                    }
                                }
                            }
                            // The read time is saved on every type-1 response, including those
                            // with no rows.
                            CommunityPageKeys.saveFollowReadTime(DateUtils2.now())
                            view.finishRefresh()
                        }
                        2 -> {
                            // 推荐用户列表
                            loading = false
                            if (containsKey("recommendUserList")) {
                                var cards: List<RecommendUserBean>? = JSON.parseArray(getJSONArray("recommendUserList").toJSONString(), RecommendUserBean::class.java)
                                if (cards != null && cards.size > 0) {
                                    add = true

                                    // Only the topic card is prepended for this type; the
                                    // recommendation card from loadRecommendUsers is not used
                                    // here.
                                    val recommendMoments = toRecommendMoments(cards)
                                    // 话题卡片
                                    if (page == 1 && topicCard != null) {
                                        Timber.d("========关注用户=====添加话题")
                                        recommendMoments.add(0, topicCard!!)
                                    }

                                    view.showRecommendUsers(recommendMoments, page)
                                    page++
                                } else {
                                    if (page > 1) {
                                        view.showToast(ResourceUtils.getString(R.string.hotgroup_no_newest_cards))
                                    }
                                }
                            }
                            view.finishRefresh()
                        }
                    }
                    // Covers empty lists, missing keys and unknown types alike on the first page.
                    if (page == 1 && !add) {
                        // 首页没有数据时改为请求关注动态
                        requestFollowedMoments()
                    }
                }
                // A null body clears the flag and ends the refresh without any fallback request.
                if (t.data == null) {
                    loading = false
                    view.finishRefresh()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loading = false
                view.finishRefresh()
            }
        })
    }

    /**
     * Builds the topic card from the followed-topics list. A null, empty or failed result clears
     * it, so page 1 is shown without a topic card.
     */
    private fun loadTopics() {
        // 该用户ID（199999999）不加载话题列表
        if (UserManager.getInstance().getCurrentUser().userId == 199999999) {
            topicCard = null
            return
        }
        communityModel.getFollowTopics().subscribe(object : ContextSubscriber<HttpResponse<List<TopicBean>>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<List<TopicBean>>) {
                super.onNext(t)
                if (t.data != null && t.data.isNotEmpty()) {
                    topicCard = MomentBean()
                    // -300 is the type this presenter gives the topic card.
                    topicCard!!.type = -300
                    topicCard!!.followTopicList = t.data
                } else {
                    topicCard = null
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                topicCard = null
            }
        })
    }


    /**
     * 关注动态
     */
    private fun requestFollowedMoments() {
        // Nothing in this method's callbacks resets the flag, so after this fallback loadMore
        // stops paging until initData resets it.
        loading = true
        communityModel.getFollowedMoments()
                .subscribe(object : ContextSubscriber<HttpResponse<List<MomentBean>>>(MainApplication.mContext) {
                    override fun onNext(t: HttpResponse<List<MomentBean>>) {
                        super.onNext(t)
                        // topicCard is passed as it stands and may be null if the topic request
                        // has not finished or returned nothing.
                        view.showFollowedMoments(t.data, topicCard)
                        view.finishRefresh()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.finishRefresh()
                    }
                })
    }

    /**
     * 加载推荐用户
     */
    private fun loadRecommendUsers() {
        // 该用户ID（199999999）不加载推荐用户
        if (UserManager.getInstance().getCurrentUser().userId == 199999999) {
            return
        }
        communityModel.getRecommendFollowUsers().subscribe(object : ContextSubscriber<HttpResponse<List<RecommendFollowUserBean>>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<List<RecommendFollowUserBean>>) {
                super.onNext(t)
                // Only a null list clears the card; an empty list still produces a card with no
                // users.
                t.data?.run {
                    recommendCard = MomentBean()
                    recommendCard!!.type = -200
                    recommendCard!!.recommendUserList = this
                } ?: kotlin.run {
                    recommendCard = null
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                recommendCard = null

            }
        })
    }


    /**
     * 将推荐用户逐个包装成动态卡片，第一个显示横幅
     */
    private fun toRecommendMoments(list: List<RecommendUserBean>): ArrayList<MomentBean> {
        // Example: three users give three cards of type -400, and only the first user's
        // isShowBanner is true. The flag is written onto the passed-in beans themselves.
        val moments = ArrayList<MomentBean>()
        list.forEachIndexed { index, item ->
            item.isShowBanner = index == 0
            var bean = MomentBean()
            bean.type = -400
            bean.recommendUserBean = item
            moments.add(bean)
        }
        return moments
    }

    /**
     * 加载更多
     */
    override fun loadMore() {
        // While the fallback request is running or after it has run, paging is refused with the
        // no-newer-cards toast.
        if (loading) {
            view.finishRefresh()
            view.showToast(ResourceUtils.getString(R.string.hotgroup_no_newest_cards))
            return
        }
        loadFeed()

    }

    /**
     * Clears both cached cards before requesting them again, so a feed response that arrives
     * before those requests finish gets no cards inserted.
     */
    override fun initData() {
        page = 1
        loading = false
        recommendCard = null
        topicCard = null

        // 加载话题列表
        loadTopics()

        // 加载推荐用户
        loadRecommendUsers()

        // 加载动态列表
        loadFeed()


    }
}
