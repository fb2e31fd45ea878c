/*
 * Loads one topic's details and builds a share link for it, and reacts to publish and count events
 * posted on EventBus. showTotalCount fetches the topic, stores it in topic and hands it to the
 * view. showMomentList reads that stored topic, so it does nothing until a detail load has
 * succeeded. It then posts the topic with up to ten moments to createHtmlShare and passes the
 * returned URL to the view. The presenter registers itself on EventBus when it is built, so
 * onDestory must be called to unregister it.
 */
package com.fenvatia.haoqing.community.publish.topic.detail

import android.content.Context
import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.community.CommunityDataHolder
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.bean.CommunityShareMomentBean
import com.fenvatia.haoqing.community.bean.CommunityShareUploadBean
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.Logger
import app.logging.FileLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util7.ResourceUtils

class TopicDetailPresenter(mContext: Context, val view: TopicDetailContract.TopicDetailCallback) :
    TopicDetailContract.TopicDetailView {

    /**
     * Set only by a successful loadTopicDetail response with code 0; showMomentList checks it, so
     * sharing needs a loaded topic.
     */
    private var topic: TopicBean? = null
    /**
     * The repository is created on the first access of communityApi, not when the presenter is
     * built.
     */
    private val communityLazy = lazy {
        CommunityRepository()
    }
    private val communityApi: CommunityRepository by communityLazy
    var isPending = false
    var page = 1
    var pageSize = 20
    var moments = ArrayList<MomentBean>()

    /**
     * Every instance registers here, and only onDestory removes it, so each presenter needs a
     * matching onDestory call.
     */
    init {
        EventBus.getDefault().register(this)
    }


    override fun showMomentList(momentList: List<MomentBean>) {
        // No share request is made while topic is null or when the topic has no image URL.
        topic?.let {
            if (it.imgUrl != null) {
                val shareBean = HtmlShareInfoBean().apply {
                    shareIcon = it.imgUrl
                    shareTitle = "#${it.topicName}"
                    shareContent = ResourceUtils.getString(R.string.share_topic_default_content)
                }
                val shareMomentBean = CommunityShareMomentBean<MomentBean>()
                // Both branches give the list size, and data keeps at most the first ten moments;
                // for example 25 moments give total 25 and data of 10.
                shareMomentBean.total = if (momentList.isEmpty()) 0 else momentList.size
                shareMomentBean.data =
                    if (momentList.isEmpty()) ArrayList<MomentBean>() else momentList.take(10)
                val param =
                    CommunityShareUploadBean(it,shareMomentBean)
                FileLogger.logError("======分享话题=")
                // The payload is serialized with fastjson and sent with the TOPIC share type;
                // onStart shows loading, and onNext or onError hides it.
                communityApi.createHtmlShare(JSON.toJSONString(param), HtmlShareTypeEnum.TOPIC)
                    .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<HtmlShareBean>>(AppContextHolder.getApplication()) {
                        override fun onNext(t: HttpResponse<HtmlShareBean>) {
                            super.onNext(t)
                            view.showLoading(false)
                            val data = t.getData()
                            // When the response has no data, loading is hidden but the view never
                            // receives share parameters.
                            if (data != null) {
                                // The title and URL are joined with no separator, for example
                                // "#Baking" followed by the link.
                                shareBean.shareSinaText = shareBean.shareTitle + data.shareUrl
                                shareBean.shareUrl = data.shareUrl
                                view.shareParam(shareBean)
                            }
                        }

                        override fun onStart() {
                            super.onStart()
                            view.showLoading(true)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            view.showLoading(false)
                        }
                    })
            }

        }
    }

    override fun showTotalCount(topicId: Int) {
        // A topic id of 0 is treated as no topic, and no request is sent.
        if (topicId == 0) {
            return
        }

        communityApi.loadTopicDetail(topicId)
            .subscribe(object : Observer<HttpResponse<TopicBean>> {
                // The Disposable is not kept, so this presenter cannot cancel the request.
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(response: HttpResponse<TopicBean>) {
                    // The response is dropped when the activity is finishing or the result code is
                    // non-zero, and topic then keeps its old value.
                    if (!view.isFinishActivity && response.getResult().getCode() == 0) {
                        topic = response.getData()
                        topic?.let {
                            Logger.writer.log("nadia:getTopicsDetails ${it}")
                            view.showTopicData(it)
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    Logger.writer.log("nadia:getChoiceList error!" + throwable.message)
                    // Only an HttpResultError with code 1331 switches the view to the expired
                    // state; any other failure is only logged.
                    if (throwable is HttpResultError) {
                        // 1331：话题已被删除
                        if (throwable.code == 1331) {
                            Logger.writer.log("nadia:getTopicsDetails 删除了")
                            view.showTopicExpired()
                        }
                    }
                }

                override fun onComplete() {

                }

            })
    }

    override fun onDestory() {
        EventBus.getDefault().let {
            // Checking isRegistered first means a repeated onDestory call does nothing instead of
            // unregistering twice.
            if (it.isRegistered(this)) {
                it.unregister(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishCommentEvent(publishNormalComment: CommunityDataHolder.PublishItem) {
        // Any publish of type TOPIC_DETAIL closes the page, whatever item was published.
        if (publishNormalComment.publishType == PublishTypeEnum.TOPIC_DETAIL)
            view.gofinishActivity()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicsTotalEvent(topicEvent: CommunityDataHolder.PageInfo) {
        // page is compared with the view's topic id, pageSize is the count and total is compared
        // with the view's show type. A count of 0 shows the empty state, a positive count is shown
        // only when both match, and a negative count is ignored. For example, page 42, pageSize 5
        // and a matching total on topic 42 show 5.
        if (topicEvent.pageSize == 0) {
            if (view.topicID == topicEvent.page) {
                Logger.writer.log("felix:onTopicsTotalEvent showTopicNoData!")
                view.showTopicNoData()
            }
        } else if (topicEvent.pageSize > 0) {
            if (view.topicID == topicEvent.page) {
                if (view.showType == topicEvent.total)
                    view.showTopicTotal(topicEvent.pageSize)
            }

        }

    }


}
