/*
 * Drives the follow tab of the BBS home page. initData resets paging and the two optional cards,
 * then requests followed topics, recommended users and the first feed page, and loadMore asks for
 * the next page. The feed's "type" field decides whether rows become followed moments or
 * recommended-user cards, with the topic card and the recommended-user card spliced into page 1.
 * When page 1 shows nothing, the presenter falls back to hot moments and sets isLoading, so later
 * loadMore calls only end the refresh and show a toast.
 */
package com.fenvatia.haoqing.community.follow

import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import app.util7.ResourceUtils
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.MomentHelper
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.bean.RecommendFollowUserBean
import com.fenvatia.haoqing.community.export.bean.RecommendUserBean
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import com.fenvatia.utils.common.DateUtils
import timber.log.Timber

/**
 * 首页 - 关注 Presenter
 */
class BBSFollowPresenter(val mView: BBSFollowContract.View) : BBSFollowContract.Presenter {

    private val communityModel by lazy { CommunityRepository() }

    // 当前页码
    private var page = 1

    // 为 true 时已改为展示热门帖子，不再加载更多
    private var isLoading = false

    // 推荐用户卡片
    private var recommendCard: MomentBean? = null

    // 关注的话题卡片
    private var topicCard: MomentBean? = null

    /**
     * 加载首页数据
     */
    override fun initData() {
        // Every field is reset before any request, so a refresh starts again at page 1 and leaves
        // the hot-moments mode.
        page = 1
        isLoading = false
        recommendCard = null
        topicCard = null
        // These requests each set state in their own callbacks. The feed adds topicCard and
        // recommendCard only if they are already set when its page-1 response is handled.
        loadTopics()
        loadRecommendUsers()
        loadFeed()
    }

    /**
     * 加载更多
     */
    override fun loadMore() {
        // isLoading becomes true only after the page-1 fallback to hot moments. In that mode no
        // request is made.
        if (!isLoading) {
            loadFeed()
        } else {
            mView.onRefreshComplete()
            mView.showToast(ResourceUtils.getString(R.string.hotgroup_no_newest_cards))
        }
    }

    /*********************************** Private ExpandMethods ***********************************/

    private fun toRecommendMoments(userBeanList: List<RecommendUserBean>): MutableList<MomentBean> {
        val momentList = mutableListOf<MomentBean>()
        // Each user becomes a MomentBean of type -400, in the same order, and only the first is
        // flagged to show the banner. For example, three users give three moments, with the banner
        // on the first.
        for (i in userBeanList.indices) {
            val userBean = userBeanList[i]
            userBean.isShowBanner = i == 0
            val momentBean = MomentBean()
            momentBean.type = -400
            momentBean.recommendUserBean = userBean
            momentList.add(momentBean)
        }
        return momentList
    }

    /**
     * 加载关注页面的帖子
     */
    private fun loadFeed() {
        communityModel.loadFollowRecommendList(page)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<JSONObject?>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<JSONObject?>) {
                    super.onNext(t)
                    t.data?.let {
                        var hasData = false
                        // A missing type reads as 0, which matches neither branch, so hasData
                        // stays false.
                        val type: Int = if (it.containsKey("type")) it.getInteger("type") else 0
                        when (type) {
                            // 1=关注用户；2=推荐用户
                            1 -> {
                                isLoading = false
                                if (it.containsKey("rows")) {
                                    val rows = it.getJSONArray("rows").toJSONString()
                                    val moments = FDJsonUtil.parseList(rows, MomentBean::class.java)
                                    if (moments != null && moments.size > 0) {
                                        // On page 1 the recommended-user card goes fifth (index
                                        // 4), or last when there are four or fewer moments. The
                                        // topic card is then put first, so with ten moments the
                                        // recommended card ends at index 5 in a list of 12.
                                        if (page == 1 && null != recommendCard) {
                                            Timber.d("=============添加推荐用户卡片")
                                            if (moments.size <= 4) {
                                                moments.add(recommendCard)
                                            } else {
                                                moments.add(4, recommendCard)
                                            }
                                        }
                                        if (page == 1 && null != topicCard) {
                                            Timber.d("=======关注动态======添加话题")
                                            moments.add(0, topicCard)
                                        }
                                        mView.showMoments(moments, page)
                                        // page only advances after a non-empty page, and the same
                                        // holds in the type-2 branch. After an empty page or an
                                        // error, the next loadMore asks for the same page again.
                                        page++
                                        hasData = true
                                    } else {
                                        // An empty page 1 shows no toast, because the hot-moments
                                        // fallback below takes over.
                                        if (page > 1) {
                                            mView.showToast(ResourceUtils.getString(R.string.hotgroup_no_newest_cards))
                                        }
                                    }
                                }
                                // Stores the current time in whole seconds. Only the
                                // followed-moments branch does this.
                                MomentHelper.setDraftSource((DateUtils.now().time / 1000).toInt())
                                mView.onRefreshComplete()
                            }

                            2 -> {
                                isLoading = false
                                if (it.containsKey("recommendUserList")) {
                                    val rows = it.getJSONArray("recommendUserList").toJSONString()
                                    val userBeanList = JSON.parseArray(rows, RecommendUserBean::class.java)
                                    // These moments go to showRecommendCards and never receive the
                                    // recommended-user card. Only the topic card is added, and
                                    // only on page 1.
                                    if (userBeanList != null && userBeanList.size > 0) {
                                        val moments = toRecommendMoments(userBeanList)
                                        if (page == 1 && null != topicCard) {
                                            Timber.d("========关注用户=====添加话题")
                                            moments.add(0, topicCard!!)
                                        }
                                        mView.showRecommendCards(moments, page)
                                        page++
                                        hasData = true
                                    } else {
                                        if (page > 1) {
                                            mView.showToast(ResourceUtils.getString(R.string.hotgroup_no_newest_cards))
                                        }
                                    }
                                }
                                mView.onRefreshComplete()
                            }
                        }
                        // Any page-1 response that showed nothing switches to hot moments. That
                        // covers empty rows, a missing key and an unknown type. Later pages never
                        // switch.
                        if (page == 1 && !hasData) {
                            loadHotMoments()
                        }
                    } ?: run {
                        isLoading = false
                        mView.onRefreshComplete()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    isLoading = false
                    mView.onRefreshComplete()
                }
            })
    }

    /**
     * 加载话题
     */
    private fun loadTopics() {
        // This method and loadRecommendUsers both skip their request for this user id. Here
        // topicCard is also cleared, while recommendCard keeps the null set by initData.
        if (UserManager.getInstance().userInfo.userId == 199999999) {
            topicCard = null
            return
        }
        communityModel.loadFollowTopics()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<List<TopicBean>?>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<List<TopicBean>?>) {
                    super.onNext(response)
                    // The type -300 card is built only for a non-empty list. An empty or missing
                    // list clears it.
                    if (response.data != null && response.data!!.isNotEmpty()) {
                        val moment = MomentBean()
                        moment.type = -300
                        moment.followTopicList = response.data
                        topicCard = moment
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
     * 没有关注帖子的情况下，展示热门帖子
     */
    private fun loadHotMoments() {
        // isLoading is set before the request, so paging stops even if this request fails. It
        // stays set until initData resets it.
        isLoading = true
        communityModel.loadFollowRecommendDynamicList()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<List<MomentBean>?>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<List<MomentBean>?>) {
                    super.onNext(t)
                    // t.data may be null, and it is passed on as is, with the current topicCard as
                    // the header.
                    mView.showMomentsWithHeader(t.data, topicCard)
                    mView.onRefreshComplete()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.onRefreshComplete()
                }
            })
    }

    /**
     * 加载推荐用户
     */
    private fun loadRecommendUsers() {
        if (UserManager.getInstance().userInfo.userId == 199999999) {
            return
        }
        communityModel.loadRecommendFollowUsers()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<List<RecommendFollowUserBean>?>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<List<RecommendFollowUserBean>?>) {
                    super.onNext(t)
                    // Unlike the topic list, a non-null but empty user list still produces a card
                    // of type -200.
                    if (t.data == null) {
                        recommendCard = null
                    } else {
                        val moment = MomentBean()
                        moment.type = -200
                        moment.recommendUserList = t.data
                        recommendCard = moment
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    recommendCard = null
                }
            })
    }

}
