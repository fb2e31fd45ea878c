/*
 * Shows the H5 preview of a special training plan in a WebView and adds a share button to the
 * title bar. The companion's fetchTrainDetail requests the plan detail for the start of today. It
 * then sends that detail as JSON to get a share page, and on success calls launch, which passes
 * both beans as Intent extras. onCreate registers with EventBus, builds the share button from
 * those extras, and loads the share bean's URL; without a URL a failure dialog closes the page.
 * EventBus events then finish the page, start the presenter's sport-risk check, or open the intro
 * dialog, and the presenter answers through showSportRiskStatus.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview

import com.fenvatia.haoqing.ui.ActivityStack
import analytics2.SensorsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.ActivitySpecialPlanPreviewBinding
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.NewTrainSetActivity
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import app.locator.Wrappers
import app.locator.htmlShareApi
import course.router.CourseService
import course.router.serviceOf
import display.DensityUtil
import domain.DomainChecker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import io.reactivex.disposables.Disposable
import logging.Logger
import app.train.CourseRepository
import org.greenrobot.eventbus.ThreadMode
import app.util7.SchemeRouter
import io.reactivex.Observer
import app.share3.HtmlShareApi
import app.share2.ShareLauncher
import app.date.CookieHelper
import app.date.DateUtils2
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import app.util7.UserInfoUtil
import java.util.Date

/**
 * 专项训练计划预览，加载预览H5，带分享按钮
 */
class SpecialPlanPreviewActivity : BaseMVPViewBindingActivity<SportRiskPresenter, ActivitySpecialPlanPreviewBinding>(),
    SportRiskContract.SportRiskView {

    /**
     * Built on first use. Both buttons finish the activity, so this dialog always ends the page
     * when there is nothing to preview.
     */
    private val themeDialog: YmThemeColorDialog by lazy {
        YmThemeColorDialog(this).setTitle(getString(R.string.load_data_failure))
            .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.sure))
            .setButtonListener(object : YmThemeColorDialog.ButtonListener {
                override fun onYesClick() {
                    finish()
                }

                override fun onNoClick() {
                    finish()
                }
            })
    }

    //从Intent中获取定制计划预览bean
    private val htmlShareBean: HtmlShareBean? by lazy {
        // The safe cast yields null when the extra is missing or of another type; initWebView then
        // shows themeDialog instead of loading anything.
        intent?.getSerializableExtra(KEY_SHARE_TRAIN_PREVIEW_BEAN) as? HtmlShareBean
    }

    /**
     * Filled by launch and may be null; the share text, the share module content and every
     * trainDetailBean?.let branch below depend on it.
     */
    val trainDetailBean: TrainDetailBean? by lazy {
        intent?.getSerializableExtra(KEY_TRAIN_DETAIL_BEAN) as? TrainDetailBean
    }

    /**
     * JavaScript is enabled so the page's scripts can reach the object registered under the name
     * returned by jsName().
     */
    private fun setupJavascriptBridge() {
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        val jsInterface = SpecialPlanPreviewJs()
        //开启js方法和app交互
        binding.webView.addJavascriptInterface(jsInterface, jsInterface.jsName())
    }

    private fun applyCookies(url: String) {
        // Sends the current user as a JSON string, the value of getKgPrecision, the status bar
        // height in dp, a zero and 50dp converted to px and back to dp. These values are read at
        // call time, just before each load.
        CookieHelper.setCookie(
            this, url, "userInfo", JSON.toJSONString(UserInfoUtil.getInstance().getCurrentUser()), UserInfoUtil.getInstance().getKgPrecision(),
            DensityUtil.px2dp(StatusBarUtils.getStatusBarHeight(application)), 0, DensityUtil.px2dp(DensityUtil.dp2px(50f))
        )
    }

    /**
     * 加载webviw url
     */
    private fun loadWebUrl(webUrl: String) {
        Logger.log("${SpecialPlanPreviewActivity::class.java.simpleName} webUrl:$webUrl")
        // Only URLs that DomainChecker accepts get the cookie and are loaded; a rejected URL is
        // only logged and the WebView stays empty.
        if (DomainChecker.check(this, webUrl)) {
            applyCookies(webUrl)
            // The Sensors JS bridge helper is handed the WebView and URL first, then the WebView
            // itself loads the URL.
            JSHookAop.loadUrl(binding.webView, webUrl)
            binding.webView.loadUrl(webUrl)
        } else {
            Logger.log("${SpecialPlanPreviewActivity::class.java.simpleName} webUrl checkDomain ok!$webUrl")
        }
    }

    fun initWebView() {
        //init js bridge module
        setupJavascriptBridge()

        //set webview client
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            // Always returns true, so the WebView never navigates by itself. App-scheme links go
            // to SchemeRouter, rejected domains are dropped, and accepted URLs are loaded
            // explicitly through the same two calls as loadWebUrl.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val jumpUrl = request.url.toString()
                if (jumpUrl.startsWith("haoqing://")) {
                    // 直接处理 haoqing:// 协议
                    SchemeRouter.handleSchemeUrl(jumpUrl)
                    return true
                }

                // 其他协议的 URL 正常加载
                if (!DomainChecker.check(this@SpecialPlanPreviewActivity, jumpUrl)) {
                    Logger.log("${SpecialPlanPreviewActivity::class.java.simpleName} jumpUrl checkDomain failed!$jumpUrl")
                    return true
                }
                JSHookAop.loadUrl(view, jumpUrl)
                view.loadUrl(jumpUrl)
                return true
            }
        }

        // 进入页面默认加载预览H5地址
        htmlShareBean?.let { bean ->
            val url = bean.shareUrl
            // The return leaves initWebView so the failure dialog is skipped; a null bean or a
            // null or empty shareUrl falls through to the dialog.
            if (!url.isNullOrEmpty()) {
                loadWebUrl(url)
                return
            }
        }
        // Prevents a second show and avoids showing a dialog on an activity that is already
        // closing.
        if (!themeDialog.isShowing && !isFinishing) {
            themeDialog.show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first walks the WebView's page history and closes the activity only when no earlier
        // page remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, true)

        // The check keeps register from being called twice for the same subscriber, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Both calls read the lazy beans from the Intent; the share info is fixed here, before the
        // page starts loading.
        setupShareButton()
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (themeDialog.isShowing) {
            themeDialog.dismiss()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun setupShareButton() {
        binding.targetTitle.setRightShowMode(4)
        // The right-side image is reused as the share icon, with its background cleared.
        binding.targetTitle.rightImgMore.let {
            it.background = null
            it.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_share_3)
            // Captured once at setup, so the values a click shares are those present when the page
            // opened. The Sina text is the title with the share URL appended directly after it.
            val shareInfoBean = HtmlShareInfoBean().apply {
                shareIcon = trainDetailBean?.imgUrl
                shareTitle = "我在好轻发现 “${trainDetailBean?.name}”真的很棒，强烈推荐你使用"
                shareContent = "由专业运动师制定的专项训练计划，哪里需要练哪里！"
                shareSinaText = "${shareTitle}${htmlShareBean?.shareUrl}"
                shareUrl = htmlShareBean?.shareUrl
            }
            it.setOnClickListener(shareClickListener(shareInfoBean))
        }
    }

    private fun shareClickListener(shareInfoBean: HtmlShareInfoBean) =
        View.OnClickListener { v: View ->
            if (!TouchAreaHelper.tryAcquireDefault(v.id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@OnClickListener
            }
            shareParam(shareInfoBean)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }


    /**
     * 组装分享配置并弹出分享
     * 模块内容：训练计划名称
     */
    fun shareParam(shareInfoBean: HtmlShareInfoBean) {
        // The module content is the plan name, or an empty string when no detail bean was passed.
        val bean = ShareModuleBean(
            27,
            "专项计划",
            trainDetailBean?.name ?: ""
        )
        // Every text and link field is copied from shareInfoBean; ShareLauncher then shows the
        // share UI with this config on the activity's fragment manager.
        val config = YMShareConfig.Builder(this, 1, bean, ShareCategoryEnum.WEB)
            .withShareTitle(shareInfoBean.shareTitle)
            .withImageUrl(shareInfoBean.shareIcon)
            .withJumpUrl(shareInfoBean.shareUrl)
            .withShareDescription(shareInfoBean.shareContent)
            .withShareDescriptionInSina(shareInfoBean.shareSinaText)
            .build()
        ShareLauncher(this, supportFragmentManager, config).showShare()
    }

    override fun createPresenter(): SportRiskPresenter {
        return SportRiskPresenter(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainStatusEvent(trainStatusEvent: Wrappers.Counter) {
        // Only MODE_FINISH closes the page; any other Counter value is ignored.
        if (trainStatusEvent.base == Wrappers.Counter.MODE_FINISH) {
            finish()
        }
    }

    companion object {
        const val KEY_SHARE_TRAIN_PREVIEW_BEAN = "KEY_SHARE_TRAIN_PREVIEW_BEAN"

        const val KEY_TRAIN_DETAIL_BEAN = "TRAIN_DETAIL_BEAN"

        /**
         * Chains two requests: the plan detail for the start of today in seconds, then a share
         * page built from that detail serialized as JSON. No Disposable is kept, errors in the
         * second request are ignored, and only a failure of the first request is logged.
         */
        fun fetchTrainDetail(trainId: Int) {
            val startOfDay = DateUtils2.startOfDaySeconds(Date())
            CourseRepository().getSpecialTrainPreview(startOfDay, trainId)
                .subscribe(object : Observer<HttpResponse<TrainDetailBean>> {
                    override fun onNext(trainDetailBeanHttpResponse: HttpResponse<TrainDetailBean>) {
                        // The second request is made only when the first response has data and a
                        // result code of 0.
                        if (trainDetailBeanHttpResponse.data != null && trainDetailBeanHttpResponse.result.code == 0) {
                            HtmlShareApi.INSTANCE.htmlShareApi
                                .getShareHtml(
                                    JSON.toJSONString(trainDetailBeanHttpResponse.data),
                                    HtmlShareTypeEnum.SPORT_PLAN
                                )
                                .subscribe(object : Observer<HttpResponse<HtmlShareBean>> {
                                    override fun onNext(shareTrainPreviewBeanHttpResponse: HttpResponse<HtmlShareBean>) {
                                        if (shareTrainPreviewBeanHttpResponse.data != null && shareTrainPreviewBeanHttpResponse.result.code == 0) {
                                            // No context is passed in, so the page opens from
                                            // whatever activity is on top when the response
                                            // arrives; if there is none or it is finishing,
                                            // nothing opens.
                                            val topActivity = ActivityStack.getInstance().topActivity
                                            if (topActivity != null && !topActivity.isFinishing) {
                                                launch(
                                                    topActivity,
                                                    trainDetailBeanHttpResponse.data,
                                                    shareTrainPreviewBeanHttpResponse.data
                                                )
                                            }
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                    }

                                    override fun onComplete() {
                                    }

                                    override fun onSubscribe(d: Disposable) {
                                    }
                                })
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.log("${SpecialPlanPreviewActivity::class.java.simpleName} fetch train detail failed: ${e.message}")
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
        }

        /**
         * Either bean may be null; with a null share bean the new activity shows the failure
         * dialog and closes.
         */
        fun launch(context: Context, trainDetail: TrainDetailBean?, shareTrainPreviewBean: HtmlShareBean?) {
            val intent = Intent(context, SpecialPlanPreviewActivity::class.java)
            intent.putExtra(KEY_SHARE_TRAIN_PREVIEW_BEAN, shareTrainPreviewBean)
            intent.putExtra(KEY_TRAIN_DETAIL_BEAN, trainDetail)
            context.startActivity(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainSetOrIntroEvent(event: Wrappers.IntPair) {
        trainDetailBean?.let {
            // A first value of 1 asks the presenter to check sport risk, and 2 opens the plan
            // intro dialog. Other values, and any event arriving without a detail bean, do
            // nothing.
            when (event.first) {
                1 -> {
                    mPresenter.checkSportRiskStatus()
                }

                2 -> {
                    PlanIntroDialog.show(this, it)
                }
            }
        }
    }

    override fun showSportRiskStatus(isRisk: Boolean) {
        // When there is no risk, the course service's player is initialised and the method
        // returns. Otherwise the click is tracked and NewTrainSetActivity opens with the detail
        // bean.
        if (!isRisk) {
            CourseService.DEFAULT.serviceOf().initPlayer(this)
            return
        }
        trainDetailBean?.let {
            SensorsTracker.getInstance().trackTrainClick("${it.trainId}", it.name)
            NewTrainSetActivity.startWithDetail(this, it, 7)
        }
    }
}
