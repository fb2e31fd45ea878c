/*
 * Presenter for a topic detail screen: it fetches one topic by ID and hands it to the view, builds
 * a share payload from that topic plus up to ten moments and requests a share link, and reacts to
 * EventBus events for published comments and topic totals. It registers itself on the bus when
 * constructed, so onDestory must be called to unregister it. shareTopic reads the topic cached by
 * loadTopicDetail, so sharing does nothing until a detail load has succeeded.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.detail

import android.content.Context

import com.alibaba.fastjson.JSON
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import app.util7.ResourceUtils
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.scale.logic.share.PublishTypeEnum
import com.fenvatia.scale.ui.activity.community.CommunityApi
import com.fenvatia.scale.ui.activity.community.CommunityEvent
import com.fenvatia.scale.ui.activity.community.bean.CommunityShareMomentBean
import com.fenvatia.scale.ui.activity.community.bean.CommunityShareUploadBean
import com.fenvatia.scale.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.scale.ui.activity.community.bean.MomentBean
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareInfoBean

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

import logging.Logger

class TopicDetailPresenter(mContext: Context,val view: RecordDetailListener) : TopicDetailPresenterContract {
    private val httpModel by lazy {
        CommunityApi()
    }

    var dataLoaded = false

    /**
     * Null until a successful detail response arrives; shareTopic silently does nothing while it
     * is null.
     */
    private var topic: TopicBean? = null

    var page = 1
    var pageSize = 20
    var moments = arrayListOf<MomentBean>()

    /**
     * Registration happens on construction, so the bus holds this presenter until onDestory
     * unregisters it.
     */
    init {
        EventBus.getDefault().register(this)
    }


    override fun loadTopicDetail(topicID: Int) {
        // An ID of 0 means no topic: no request is made and the view is left untouched.
        if (topicID == 0) {
            return
        }
             
        httpModel.getTopicDetail(topicID).subscribe(object : io.reactivex.Observer<HttpResponse<TopicBean?>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: HttpResponse<TopicBean?>) {
                // Responses that arrive after the screen has finished are dropped, so a closing
                // activity is never updated.
                if(view.isFinishActivity()) return
                // Only result code 0 replaces the cached topic, and a null data field clears it
                // without showing anything.
                if (t.result.code == 0) {
                    topic = t.data
                    topic?.let {
                        Timber.d("mira:getTopicsDetails $it")
                        view.showTopicData(it)
                    }
                }
            }

            override fun onError(e: Throwable) {
                Timber.d("mira:getChoiceList error!" + e.message)

                // Only HttpResultError with the matched code has a visible effect; every other
                // error is just logged.
                if (e is HttpResultError) {
                    when (e.code) {
                        // the server reports the topic as deleted
                        1331 -> {
                            Timber.d("mira:getTopicsDetails 删除了")
                            view.showTopicExpired()
                        }

                    }
                }
            }

            override fun onComplete() {

            }

        })


    }

    override fun shareTopic(momentList:MutableList<MomentBean>) {
        topic?.let {bean->
            if(bean.imgUrl == null){
                return
            }
            val infoBean = HtmlShareInfoBean().apply {
                shareIcon = bean.imgUrl
                shareTitle = "#${bean.topicName}"
                shareContent = ResourceUtils.getString(R.string.share_topic_default_content)
            }
            val shareMomentBean = CommunityShareMomentBean<MomentBean>().apply {
              // Total is the full list size while data keeps the first ten, e.g. 25 moments give
              // total 25 and 10 entries.
              total = if(momentList.isNotEmpty()) momentList.size else 0
              data = if(momentList.isEmpty()) arrayListOf() else momentList.take(10)
            }
            val shareUploadBean = CommunityShareUploadBean(bean, shareMomentBean)

    Logger.d("======分享话题=")
            // The whole upload bean, topic and moments together, is serialized to JSON with
            // fastjson as the request body.
            httpModel.getHtmlShare(JSON.toJSONString(shareUploadBean),HtmlShareTypeEnum.TOPIC)
              .subscribe(object : HttpResponseObserver<HttpResponse<HtmlShareBean>>(MainApplication.mContext) {
                  override fun onStart() {
                      super.onStart()
                      view?.showLoading(true)
                  }

                  override fun onNext(t: HttpResponse<HtmlShareBean>) {
                      super.onNext(t)
                      view?.showLoading(false)
                      t.data?.let { data ->
                          infoBean.apply {
                              // The title and URL are joined with no separator, e.g. "#Baking"
                              // followed directly by the link.
                              shareSinaText = shareTitle + data.shareUrl
                              shareUrl = data.shareUrl
                              view?.shareParam(this)
                          }
                      }
                  }

                  override fun onError(e: Throwable) {
                      super.onError(e)
                      // Loading is hidden here, and also in onNext before data is checked, so a
                      // response with null data stops the spinner without sharing.
                      view?.showLoading(false)
                  }
              })

        }
    }

    override fun onDestory() {
        // The isRegistered check makes repeated calls harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishCommentEvent(publishNormalComment: CommunityEvent.PublishCommentEvent) {
        when (publishNormalComment.type) {
            // Only a comment published from topic detail closes the screen; other publish types
            // are ignored.
            PublishTypeEnum.TOPIC_DETAIL -> {
                view.gofinishActivity()
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicsTotalEvent(topicEvent: CommunityEvent.TopicsTotalEvent) {
        // Events for other topic IDs are ignored; a zero count shows the empty state whatever the
        // showType, a positive count also needs a matching showType, and a negative count does
        // nothing.
        if (topicEvent.count == 0 && view.getTopicID() == topicEvent.topicId) {
            Timber.d("jonas:onTopicsTotalEvent showTopicNoData!")
            view.showTopicNoData()

        } else if (topicEvent.count > 0 && view.getTopicID() == topicEvent.topicId && view.getShowType() == topicEvent.showType) {
            view.showTopicTotal(topicEvent.count)

        }

    }
}
