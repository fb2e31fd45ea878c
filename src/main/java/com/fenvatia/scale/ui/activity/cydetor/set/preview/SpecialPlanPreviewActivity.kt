/*
 * Shows a training plan's preview web page and lets the user share it. fetchAndPreview chains two
 * requests: first the plan detail, then a share preview built from that detail as JSON. It then
 * opens this screen on the current top activity with both results as intent extras. The screen
 * reads those extras lazily. It builds the share button from both beans, attaches a JS bridge,
 * sets a userInfo cookie and loads the preview page for the share bean's id. While alive it stays
 * registered on EventBus and closes on a STATUS_SAVED TrainReportEvent.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.alibaba.fastjson.JSON
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivitySpecialPlanPreviewBinding
import com.fenvatia.scale.lib.util.NetworkUtils
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.scale.ui.activity.cydetor.bean.ShareTrainPreviewBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareInfoBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.WebUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.EventMessages.TrainReportEvent
import unnamed.JsBridge
import java.util.Date

/**
 * 专项计划预览页
 */
class SpecialPlanPreviewActivity : BaseMVPViewBindingActivity<ActivitySpecialPlanPreviewBinding, Nothing>() {
    companion object {


        /**
         * These are the extra keys shared by start and the two lazy readers below; both beans
         * travel in the same intent.
         */
        const val KEY_TRAIN_DETAIL_BEAN = "TRAIN_DETAIL_BEAN"
        const val KEY_SHARE_TRAIN_PREVIEW_BEAN = "KEY_SHARE_TRAIN_PREVIEW_BEAN"

        fun start(context: Context, trainDetailBean: TrainDetailBean?, shareTrainPreviewBean: ShareTrainPreviewBean?) {
            val intent = Intent(context, SpecialPlanPreviewActivity::class.java)
            intent.putExtra(KEY_SHARE_TRAIN_PREVIEW_BEAN, shareTrainPreviewBean)
            intent.putExtra(KEY_TRAIN_DETAIL_BEAN, trainDetailBean)
            context.startActivity(intent)
        }


        /**
         * 获取运动预览链接并且启动预览
         */
        fun fetchAndPreview(spt: Int) {
            // This method takes no context. The chain ends by launching on whatever ActivityStack
            // reports as current once both requests have answered in order.
            val module = TrainModel()
            val dateNow: String = DateUtils2.formatDate(Date())
            // The detail is requested for today's date, the given spt and the signed-in user's id.
            val fetchTrainCall = module.getTrainDetail(dateNow, spt, UserManager.getInstance().getUserId())
            fetchTrainCall.subscribe(TrainDetailSubscriber(module))
        }

        /**
         * 训练计划详情的订阅类
         */
        class TrainDetailSubscriber(private val trainModel: TrainModel) : Observer<HttpResponse<TrainDetailBean?>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(trainDetailBeanHttpResponse: HttpResponse<TrainDetailBean?>) {
                // A null body or a non-zero code ends the chain without any message. Only a
                // successful detail is serialized to JSON to request the share preview, and the
                // whole detail response is passed along to the next subscriber.
                if (trainDetailBeanHttpResponse.data != null && trainDetailBeanHttpResponse.result.code == 0) {
                    val json = JSON.toJSONString(trainDetailBeanHttpResponse.data)
                    trainModel.getShareTrainPreview(json)
                        .subscribe(ShareTrainPreviewSubscriber(trainDetailBeanHttpResponse))
                }
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "fetch train detail failed")
            }
            override fun onComplete() {}
        }

        /**
         * 获取运动计划预览链接的订阅类
         */
        class ShareTrainPreviewSubscriber(private val trainDetailResponse: HttpResponse<TrainDetailBean?>) :
            Observer<HttpResponse<ShareTrainPreviewBean>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(
                shareTrainPreviewBeanHttpResponse: HttpResponse<ShareTrainPreviewBean>
            ) {
                if (shareTrainPreviewBeanHttpResponse.data != null && shareTrainPreviewBeanHttpResponse.result.code == 0) {
                    // The launch context is the top activity at reply time, not the caller. If
                    // there is none, or it is finishing, no preview opens and nothing is reported.
                    val currentActivity: Activity? = ActivityStack.getInstance().getCurrentActivity()
                    if (currentActivity != null && !currentActivity.isFinishing) {
                        start(currentActivity, trainDetailResponse.data, shareTrainPreviewBeanHttpResponse.data)
                    }
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
    }


    val trainDetailBean: TrainDetailBean? by lazy {
        // The extra is read on first access; as? gives null when it is absent or of another type.
        intent?.getSerializableExtra(KEY_TRAIN_DETAIL_BEAN) as? TrainDetailBean
    }

    private val shareTrainPreviewBean: ShareTrainPreviewBean? by lazy {
        intent?.getSerializableExtra(KEY_SHARE_TRAIN_PREVIEW_BEAN) as? ShareTrainPreviewBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkText(this, true)
        // The guard avoids the exception EventBus throws on a second register, and onDestroy
        // mirrors it with a guarded unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initShareButton()
        initWebView()
    }

    private fun initShareButton() {
        // The title bar's right slot is switched to mode 4 and restyled as a 22 by 22 dp share
        // icon with a 10 dp right margin, converted to pixels.
        binding.targetTitle.setRightShowMode(4)
        binding.targetTitle.rightImgMore.background = null
        binding.targetTitle.rightImgMore.setImageResource(R.drawable.common_nav_share_3)
        val shareIcon = binding.targetTitle.rightImgMore
        // The cast requires the icon's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        val layoutParams = shareIcon.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = DensityUtil.dip2px(this, 22f)
        layoutParams.height = DensityUtil.dip2px(this, 22f)
        layoutParams.rightMargin = DensityUtil.dip2px(this, 10f)
        shareIcon.layoutParams = layoutParams
        // The share info is built once from the intent beans and captured by the click listener,
        // so every click shares the same values.
        val shareInfoBean = HtmlShareInfoBean()

        with(shareInfoBean) {
            this.shareIcon = trainDetailBean?.imgUrl
            shareTitle = "我在好轻发现 “${trainDetailBean?.name}”真的很棒，强烈推荐你使用"
            shareContent = "由专业运动师制定的专项训练计划，哪里需要练哪里！"
            // The Sina text is the title with the share URL appended directly, with no separator.
            shareSinaText = shareTitle + shareTrainPreviewBean?.shareUrl
            shareUrl = shareTrainPreviewBean?.shareUrl
        }

        shareIcon.setOnClickListener { v: View ->
            if (!ClickUtils.isValidClick(v.id)) {
                return@setOnClickListener
            }
            shareParam(shareInfoBean)
        }
    }

    private fun loadPreviewUrl() {
        // The page is chosen by the share preview bean's id, the same bean whose shareUrl the
        // share button sends.
        setUrl("https://share.example/share/exercisePlan/?id=" + shareTrainPreviewBean?.id)
    }


    private fun initJsBridge() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        val jsBridge = JsBridge(this, binding.webView)
        // Page scripts reach the bridge under the name "fenvatia_activity", so that name must match
        // what the page calls.
        binding.webView.addJavascriptInterface(jsBridge, "fenvatia_activity")
    }

    private fun syncUserInfo(url: String) {
        // The whole user info object is serialized to JSON and stored as the userInfo cookie for
        // the page URL.
        val responseUserInfo = JSON.toJSONString(UserManager.getInstance().getUserInfo())
        WebUtils.setCookie(this, url, "userInfo", responseUserInfo)
    }

    /**
     * 配置并加载网页
     * @param webUrl webUrl
     */
    private fun setUrl(webUrl: String) {
        Timber.d(SpecialPlanPreviewActivity::class.java.simpleName + " webUrl:" + webUrl)
        // The cookie is written and the page loaded only when NetworkUtils.checkDomain accepts the
        // URL; otherwise only a log line is written.
        if (NetworkUtils.checkDomain(this, webUrl)) {
            // The cookie is set before loadUrl so that the first request already carries it.
            syncUserInfo(webUrl)
            binding.webView.loadUrl(webUrl)
        } else {
            Timber.d(SpecialPlanPreviewActivity::class.java.simpleName + " webUrl checkDomain ok!" + webUrl)
        }
    }

    /**
     * 加载预览网页
     */
    fun initWebView() {
        // The bridge is attached before loadPreviewUrl, because an interface added with
        // addJavascriptInterface becomes visible only to pages loaded after it.
        initJsBridge()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            // Returning true stops the WebView from navigating on its own, and each link the page
            // follows goes to DensityUtil2.handleUrl instead.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                DensityUtil2.handleUrl(this@SpecialPlanPreviewActivity, url, 0)
                return true
            }
        }
        loadPreviewUrl()
    }



    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * With Nothing as the presenter type, null is the only possible value, so this screen has no
     * presenter.
     */
    override fun createPresenter(): Nothing? = null

    /**
     * 分享
     */
    fun shareParam(shareInfoBean: HtmlShareInfoBean) {
        // The module name falls back to an empty string when no detail bean was passed.
        val shareModuleBean = ShareModuleBean(
            27,
            "专项计划",
            trainDetailBean?.name ?: ""
        )
        val ymShareConfig = YMShareConfig.Builder(
            this, 1, shareModuleBean, ShareCategoryEnum.WEB
        )
            .withShareTitle(shareInfoBean.shareTitle)
            .withImageUrl(shareInfoBean.shareIcon)
            .withJumpUrl(shareInfoBean.shareUrl)
            .withShareDescription(shareInfoBean.shareContent)
            .withShareDescriptionInSina(shareInfoBean.shareSinaText)
            .build()
        ShareDialog(
            this@SpecialPlanPreviewActivity, supportFragmentManager, ymShareConfig
        ).show()
    }

    /**
     * 触发保存计划
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainStatusEvent(trainStatusEvent: TrainReportEvent) {
        // This runs on the main thread. Any STATUS_SAVED event closes the preview, whichever
        // screen posted it, and other statuses are ignored.
        if (trainStatusEvent.getStatus() == TrainReportEvent.STATUS_SAVED) {
            finish()
        }
    }
}
