/*
 * Drives the flow that turns a user's WeChat push messages on or off, for sport reports or for
 * weight reminders depending on sportMode. Once attached to a lifecycle, it loads the current push
 * settings and a notify text on create; setObserverEnabled then posts a new status to the server.
 * The server reply decides the next step: a settings refresh with a success dialog or toast, a
 * prompt to bind WeChat, or a prompt to follow and subscribe through the WeChat SDK. Bind results
 * and subscribe openId events arrive over EventBus while the user may be away, so they are stored
 * in flags and acted on in onResume. Each dialog is built once when first needed, shown only
 * against a live activity, and dismissed on destroy.
 */
package app.messagepush.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvatia.haoqing.common.EnumRegisterType
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.messagepush.R
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSaveResultBean
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean
import com.fenvatia.haoqing.ui.activity.messagepush.bean.WeightNotifyTimeBean
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.fenvatia.haoqing.account.export.AccountEvents
import account.bind.AccountBinder
import appcontext.AppContextHolder
import app.lifecycle.LifecycleHandler
import app.locator.htmlShareApi
import app.logging.FileLogger
import app.share3.HtmlShareApi
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.ResourceUtils
import messagepush.state.MessagePushStates
import notify.MessagePushModel

/**
 * sportMode chooses the server field that every status read and write uses: sportReportStatus when
 * true, weightStatus when false. It also selects the stop-follow confirmation and the success
 * dialog in place of plain toasts.
 */
class WechatSubscribeObserver(val sportMode: Boolean) : DefaultLifecycleObserver, LifecycleHandler {
    /**
     * Each dialog field is built on first need and then reused, so its listener and content stay
     * as they were at creation; onDestroy dismisses all five.
     */
    private var bindDialog: YmThemeColorDialog? = null
    private var followDialog: YmThemeColorDialog? = null
    private var openWxDialog: YmThemeColorDialog? = null
    private var stopFollowDialog: YmThemeColorDialog? = null
    private var successDialog: YmThemeColorDialog? = null
    private val apiService by lazy { MessagePushModel() }
    /**
     * Holds the last settings loaded by requestMessagePushSetting. setObserverEnabled does nothing
     * while this is null, so a toggle made before the first successful load is dropped.
     */
    private var settingBean: MessagePushSettingBean? = null

    // 从第三方软件返回到本app标识
    private var actionFlag: Boolean = false
    /**
     * Set from OpenIdState in onSubscribeActionEvent. onResume submits this code only when both
     * actionFlag and onAppRunningFlag are true, and clears both flags first.
     */
    private var actionCode: String? = null

    // 从第三者返回本app标识
    private var onActionFlag: Boolean = false

    //  最新的通知文案
    private var notifyText: String? = null

    // 收到订阅操作事件的标识
    private var onAppRunningFlag = false

    // 绑定微信，并订阅的标识
    private var onWechatIngFlag = false

    /**
     * WeChat display name inserted into the already-bound and already-registered toasts in
     * onBindAccountState.
     */
    private val thirdWeixinName by lazy { ResourceUtils.getString(R.string.thrid_weixin) }
    // 默认文案
    private val defaultSubscribeText by lazy { ResourceUtils.getString(R.string.week_report_subscribe_def_dict) }

    /**
     * Captured once in onCreate from the top of ActivityStack, not from the lifecycle owner. The
     * dialogs and WeChat calls use it, and they skip their work or stop when it is null or
     * finishing.
     */
    private var mActivity: Activity? = null
    private var wxApi: IWXAPI? = null

    private fun showToast(msg: String?) {
        ToastUtils.showToast(msg, false)
    }

    /**
     * Fetches the current push settings and caches them in settingBean for setObserverEnabled. It
     * also posts them as SettingsHolder so other subscribers can refresh. A reply that fails the
     * check leaves the old cache in place.
     */
    private fun requestMessagePushSetting() {
        apiService.pushSetting
            .subscribe(object : SimpleDisposableObserver<HttpResponse<MessagePushSettingBean>>(AppContextHolder.getApplication()) {
                override fun onNext(messagePushSettingBeanHttpResult: HttpResponse<MessagePushSettingBean>) {
                    super.onNext(messagePushSettingBeanHttpResult)

                    if (messagePushSettingBeanHttpResult.checkIsAskSuccess(false)) {
                        val data: MessagePushSettingBean? = messagePushSettingBeanHttpResult.data
                        settingBean = data
                        EventBus.getDefault().post(MessagePushStates.SettingsHolder(data!!))
                    }
                }
            })
    }

    /**
     * Returns false without a toast when there is no live activity. Otherwise it asks the SDK and
     * shows the not-installed toast before returning false, so callers only need to return.
     */
    private fun checkWxInstalled(): Boolean {
        if (mActivity == null || (mActivity?.isFinishing == true)) return false

        val isAppInstalled = getOrCreateWxApi(mActivity!!).isWXAppInstalled
        if (!isAppInstalled) {
            showToast(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.wechat_not_install_tip))
        }
        return isAppInstalled
    }

    /**
     * Creates and registers the SDK handle only on the first call and caches it in wxApi, so later
     * calls ignore the context they pass. onCreate calls this early so the handle exists before
     * any dialog needs it.
     */
    private fun getOrCreateWxApi(context: Context): IWXAPI {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
        }

        return wxApi!!
    }

    /**
     * Shown after the server accepts the submitted openId. Confirming opens the WeChat app if it
     * is installed; declining ends the in-progress toggle.
     */
    private fun showOpenWxDialog() {
        if (openWxDialog == null) {
            openWxDialog = createServiceDialog(mActivity, object : YmThemeColorDialog.ButtonListener {
                override fun onYesClick() {
                    if (checkWxInstalled()) {
                        mActivity?.let {
                            getOrCreateWxApi(it).openWXApp()
                        }
                    }
                }

                override fun onNoClick() {
                    onWechatIngFlag = false
                }
            })
        }

        showDialog(openWxDialog)
    }

    /**
     * Catches and prints any exception from dismiss, so onDestroy can dismiss every dialog in turn
     * even if one of them throws.
     */
    private fun dismissDialog(dialog: YmThemeColorDialog?) {
        try {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sport-mode confirmation before WeChat reports are turned off. Only confirming posts status 2
     * through postMessagePushSetting; cancelling clears onWechatIngFlag and leaves the server
     * unchanged.
     */
    private fun showStopFollowDialog() {
        if (stopFollowDialog == null) {
            stopFollowDialog = createStopFollowDialog(mActivity, object : YmThemeColorDialog.ButtonListener {
                override fun onYesClick() {
                    val postParams = buildStatusJson(false)
                    postMessagePushSetting(postParams)
                }

                override fun onNoClick() {
                    onWechatIngFlag = false
                }
            })
        }

        showDialog(stopFollowDialog)
    }

    /**
     * The content is fixed when the dialog is first built: the loaded notify text if it has
     * arrived by then, otherwise the default subscribe text. Later changes to notifyText do not
     * reach a dialog that already exists.
     */
    private fun showSuccessDialog() {
        if (successDialog == null) {
            successDialog = createSuccessDialog(mActivity, notifyText ?: defaultSubscribeText, EmptyDialogListener())
        }

        showDialog(successDialog)
    }

    /**
     * Loads the sport notify text from the common dictionary under the key sport_notify_txt.
     * notifyText changes only when the reply passes its check and carries a value key; otherwise
     * the default text is used later.
     */
    private fun loadSportNotifyText() {
        if (mActivity == null || (mActivity?.isFinishing == true)) {
            return
        }

        HtmlShareApi.INSTANCE.htmlShareApi.getCommonDictList("sport_notify_txt")
            .subscribe(object : SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<JSONObject>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        val jsonObject = t.getData()
                        if (jsonObject.containsKey("value")) {
                            notifyText = jsonObject.getString("value")
                        }
                    }
                }
            })
    }

    /**
     * Builds the request body for a single on/off change. On maps to 1 and off to 2, written to
     * sportReportStatus in sport mode and to weightStatus otherwise. For example, sportMode true
     * with isOpen false gives {"sportReportStatus":2}.
     */
    private fun buildStatusJson(isOpen: Boolean): String {
        val params: MutableMap<String, Any> = HashMap()
        val status = if (isOpen) 1 else 2
        if (sportMode) {
            params["sportReportStatus"] = status
        } else {
            params["weightStatus"] = status
        }

        return JSON.toJSONString(params)
    }

    /**
     * Turns the raw save reply into an HttpResponse by hand, because the type of data depends on
     * the result code. A missing result becomes an empty Result. Code 0 reads data as
     * MessagePushSettingBean and BIND_REQUIRED_CODE reads it as MessagePushSaveResultBean. Any
     * other code, or a null data, sets data to null, and with no data key data is not set at all.
     * Parse errors are only printed, and whatever was filled in so far is returned.
     */
    private fun parseResponse(json: String): HttpResponse<Any?> {
        val result = HttpResponse<Any?>()
        try {
            val jsonObject: JSONObject = JSON.parseObject(json)
            var resultBean: HttpResponse.Result? = null
            if (jsonObject.containsKey("result")) {
                val resultJson: String? = jsonObject.getJSONObject("result").toString()
                resultBean = JSON.parseObject(resultJson, HttpResponse.Result::class.java)
            }
            if (resultBean == null) {
                resultBean = HttpResponse.Result()
            }

            result.result = resultBean

            if (jsonObject.containsKey("data")) {
                val data = jsonObject.getJSONObject("data")
                if (data == null) {
                    result.data = null
                    return result
                }
                when (resultBean.code) {
                    BIND_REQUIRED_CODE -> {
                        val dataBean = JSON.parseObject(data.toJSONString(), MessagePushSaveResultBean::class.java)
                        result.data = dataBean
                    }

                    0 -> {
                        val dataBean = JSON.parseObject(data.toJSONString(), MessagePushSettingBean::class.java)
                        result.data = dataBean
                    }

                    else -> {
                        result.data = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Returns this object, since the class is its own lifecycle observer.
     */
    override fun getLifecycleObserver(): LifecycleObserver {
        return this
    }

    /**
     * Entry point for a toggle. Turning off always marks a WeChat change as in progress; turning
     * on acts only when onWechatIngFlag is already set, for example by an earlier off call that
     * has not finished. If the stored status is 1, off shows the stop-follow dialog in sport mode
     * or posts status 2 directly in weight mode, and on does nothing. For any other stored status
     * the call posts status 1.
     */
    override fun setObserverEnabled(isOpen: Boolean) {
        if (settingBean == null) return

        if (!isOpen) {
            onWechatIngFlag = true
        }

        if (onWechatIngFlag) {
            val status = if (sportMode) settingBean!!.sportReportStatus else settingBean!!.weightStatus

            // 需要弹出提示
            if (status == 1) {
                if (!isOpen) {
                    if (sportMode) {
                        showStopFollowDialog()
                    } else {
                        // 关闭微信接收，直接拼接请求数据发送出去
                        val postParams = buildStatusJson(false)
                        postMessagePushSetting(postParams)
                    }
                }
            } else {
                // 开启
                val postParams = buildStatusJson(true)
                postMessagePushSetting(postParams)
            }
        }
    }

    /**
     * Posts a settings change and branches on the parsed reply. A success carrying settings
     * refreshes the cache, reports the outcome if a WeChat change is in progress, and posts
     * EmptyState for other listeners. A failure with any code other than BIND_REQUIRED_CODE shows
     * only a retry toast. With BIND_REQUIRED_CODE, the save result decides between the follow
     * dialog and the bind dialog.
     */
    private fun postMessagePushSetting(postParams: String) {
        apiService.saveSetting(postParams)
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(json: String) {
                    val response: HttpResponse<Any?>? = parseResponse(json)

                    if (response!!.result != null) {
                        if (response.checkIsAskSuccess(false)) {
                            val data = response.data
                            val resultBean = if (data is MessagePushSettingBean) {
                                data
                            } else {
                                null
                            }

                            // Only a success whose data parsed as settings reaches this block; any
                            // other success reply ends the method with no toast and no event.
                            resultBean?.let {
                                // 更新通知状态
                                requestMessagePushSetting()

                                // The flag is cleared before the outcome is shown, so a later
                                // onResume does not retry the toggle. The message follows the
                                // status the server returned, not the one that was requested.
                                if (onWechatIngFlag) {
                                    onWechatIngFlag = false

                                    // 练动 展示成功弹窗
                                    if (sportMode) {
                                        if (it.sportReportStatus == 1) {
                                            showSuccessDialog()
                                        } else {
                                            showToast(ResourceUtils.getString(R.string.wechat_subscribe_stop_follow_tip))
                                        }
                                    } else {
                                        // 显示Toast
                                        val strId = if (it.weightStatus == 1) {
                                            R.string.health_push_wechat_open_tip
                                        } else {
                                            R.string.health_push_wechat_close_tip
                                        }
                                        showToast(ResourceUtils.getString(strId))
                                    }
                                }

                                // 通知其他地方刷新
                                EventBus.getDefault().post(MessagePushStates.EmptyState())
                                return
                            }
                        } else {
                            // Any failure other than BIND_REQUIRED_CODE ends here with the retry
                            // toast and leaves onWechatIngFlag as it was.
                            if (response.result.code != BIND_REQUIRED_CODE) {
                                showToast(ResourceUtils.getString(R.string.net_request_error_delay_retry))
                                return
                            }
                            // Here the code is BIND_REQUIRED_CODE; if data is null, nothing is
                            // shown.
                            if (response.result.code == BIND_REQUIRED_CODE && response.data != null) {
                                FileLogger.logError("========${response.result.code}======${response.result.msgcn}")

                                val saveResult = if (response.data is MessagePushSaveResultBean) {
                                    response.data as MessagePushSaveResultBean
                                } else {
                                    null
                                }

                                saveResult?.let {
                                    // If bind is nonzero and unionId is not blank, no binding is
                                    // needed: the follow dialog appears only when subscribe is 0,
                                    // and nothing happens otherwise. Any other save result, such
                                    // as bind 0 or a blank unionId, falls through to the bind
                                    // dialog.
                                    if (it.bind != 0 && !it.unionId.isNullOrBlank()) {
                                        if (it.subscribe == 0) {
                                            // 弹出公众号关注窗口
                                            showSubscribeDialog(it)
                                        }
                                        return
                                    }

                                    // 没有绑定 触发绑定 弹窗
                                    showBindDialog()
                                }
                            }
                        }
                    }
                }

                // Request errors end the flow with a generic retry toast.
                override fun onError(e: Throwable) {
                    onWechatIngFlag = false
                    showToast(ResourceUtils.getString(R.string.net_request_error_delay_retry))
                }

                override fun onComplete() {}
            })
    }

    /**
     * Saves the three weight reminder times and the weight on/off status in one request. Inputs
     * are minutes stored as seconds, so a morning time of 480 becomes 28800. The times bean is
     * serialised to a JSON string and nested as the value of weightNotifyTimes. This method does
     * not touch onWechatIngFlag, so a successful reply gives user feedback only if a toggle is
     * already in progress.
     */
    fun setNotifyTimes(morning: Int, noon: Int, afternoon: Int, isOpen: Boolean) {
        val weightNotifyTimeBean = WeightNotifyTimeBean()

        // 分钟转秒
        weightNotifyTimeBean.morningNotifyTime = morning * 60
        weightNotifyTimeBean.noonNotifyTime = noon * 60
        weightNotifyTimeBean.afternoonNotifyTime = afternoon * 60

        val params: MutableMap<String, Any?> = HashMap()
        params["weightNotifyTimes"] = JSON.toJSONString(weightNotifyTimeBean)
        params["weightStatus"] = if (isOpen) 1 else 2
        val postParams: String? = JSON.toJSONString(params)
        postMessagePushSetting(postParams!!)
    }

    /**
     * Sends the openId captured from the subscribe return to the server, and does nothing without
     * a live activity or a code. A result code of 0 leads to the open-WeChat dialog; other replies
     * are not acted on here.
     */
    private fun submitActionCode() {
        if (mActivity == null || (mActivity?.isFinishing == true)) return

        val code = actionCode ?: return
        apiService.sendWeChatSubscribePush(code)
            .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(AppContextHolder.getApplication()) {
                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    if (t.getResult() != null && t.getResult().code == 0) {
                        showOpenWxDialog()
                    }
                }
            })
    }

    /**
     * Asks the user to bind WeChat. Confirming starts the bind through AccountBinder, but only if
     * WeChat is installed. onBindAccountState handles the bind result events.
     */
    private fun showBindDialog() {
        if (bindDialog == null) {
            bindDialog = createBindDialog(mActivity, object : YmThemeColorDialog.ButtonListener {
                override fun onYesClick() {
                    if (!checkWxInstalled()) return
                    // 发起绑定微信请求
                    AccountBinder().bindAccount(EnumRegisterType.WEIXIN_REGITSTER.getVal().toInt())
                }

                override fun onNoClick() {
                    onWechatIngFlag = false
                }
            })
        }

        showDialog(bindDialog)
    }

    /**
     * Handles bind results on the main thread, and treats a null event as a failure. State 1
     * leaves onWechatIngFlag unchanged and calls setObserverEnabled(true), which goes ahead only
     * if that flag is set. States 3 and 6 show the already-bound or already-registered toast with
     * the WeChat name. Any other state shows the event message, or a default failure text when the
     * message is blank. Every path except state 1 clears onWechatIngFlag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindAccountState(event: AccountEvents.BindResultEvent?) {
        // 绑定失败 提示用户
        if (event == null) {
            onWechatIngFlag = false
            showToast(ResourceUtils.getString(R.string.week_report_wechat_bind_failure))
            return
        }
        FileLogger.logError(" 绑定微信 onBindAccountstate = ${event.state} ==== desc = ${event.message}")
        when (event.state) {
            1 -> {
                setObserverEnabled(true)
                return
            }

            3 -> {
                showToast(
                    ResourceUtils.getFormattedString(
                        R.string.bind_account_already_bind_dialog_title,
                        thirdWeixinName
                    )
                )
            }

            6 -> {
                showToast(
                    ResourceUtils.getFormattedString(
                        R.string.bind_account_already_register_dialog_title,
                        thirdWeixinName
                    )
                )
            }

            else -> {
                val msg = if (event.message.isNullOrBlank()) ResourceUtils.getString(R.string.week_report_wechat_bind_failure) else event.message
                showToast(msg)
            }
        }
        onWechatIngFlag = false
    }

    /**
     * Registers with EventBus before the first requests so that bind and openId events are
     * received, and the check avoids a second registration. The activity and SDK handle are
     * captured before the two loads, because loadSportNotifyText returns early when there is no
     * live activity.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mActivity = ActivityStack.getInstance().topActivity
        if (mActivity != null) {
            getOrCreateWxApi(mActivity!!)
        }
        // 获取通知文案
        loadSportNotifyText()
        requestMessagePushSetting()
    }

    /**
     * Unregisters so that no events reach this observer after destroy, then dismisses any dialog
     * that may still be showing.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        dismissDialog(bindDialog)
        dismissDialog(followDialog)
        dismissDialog(openWxDialog)
        dismissDialog(stopFollowDialog)
        dismissDialog(successDialog)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    /**
     * Handles two kinds of return, checked in this order. If an OpenIdState event with enabled
     * true arrived, all three flags are cleared and the openId is submitted, and the retry below
     * is skipped. Otherwise, if a WeChat change is in progress and the owner was stopped since,
     * onActionFlag is cleared and the on toggle is retried, for example after a trip to WeChat
     * from one of the dialogs.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        if (actionFlag && onAppRunningFlag) {
            this.actionFlag = false
            this.onAppRunningFlag = false
            this.onActionFlag = false

            // 提交openId
            submitActionCode()
            return
        }

        if (onWechatIngFlag && onActionFlag) {
            onActionFlag = false
            setObserverEnabled(true)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    /**
     * Records that the owner was stopped; onResume uses this to decide whether to retry a pending
     * toggle.
     */
    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)

        onActionFlag = true
    }

    /**
     * Only records the event; the openId is submitted in onResume once the owner resumes. An event
     * with enabled false still sets onAppRunningFlag but not actionFlag, so nothing is submitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeActionEvent(action: MessagePushStates.OpenIdState) {
        onAppRunningFlag = true
        actionFlag = action.enabled
        actionCode = action.openId
    }

    /**
     * Shows a dialog only against a live activity and never twice. A null dialog, which the
     * factories return when there is no context, is ignored.
     */
    private fun showDialog(dialog: YmThemeColorDialog?) {
        if (mActivity != null && mActivity?.isFinishing != true) {
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        }
    }

    /**
     * The dialog is built on the first call using that call's save result, so later calls reuse
     * the first result's scene. Confirming checks for a live activity and an installed WeChat,
     * then sends a WeChat subscribe-message request with that scene and the template id.
     */
    private fun showSubscribeDialog(result: MessagePushSaveResultBean) {
        if (followDialog == null) {
            followDialog = createFollowDialog(mActivity, object : YmThemeColorDialog.ButtonListener {
                override fun onYesClick() {
                    if (mActivity == null || (mActivity != null && mActivity!!.isFinishing)) return

                    if (!checkWxInstalled()) return

                    val req = SubscribeMessage.Req()
                    req.scene = result.getScene()
                    req.templateID = "YOUR_WECHAT_TEMPLATE_ID"
                    getOrCreateWxApi(mActivity!!).sendReq(req)
                }

                override fun onNoClick() {
                    onWechatIngFlag = false
                }
            })
        }
        showDialog(followDialog)
    }

    companion object {
        /**
         * A save reply with this result code is routed to the bind or follow handling, and
         * parseResponse reads its data as MessagePushSaveResultBean.
         */
        const val BIND_REQUIRED_CODE = 1337

        /**
         * Each factory returns null for a null context; otherwise it returns a themed dialog wired
         * to the given listener. Callers store the result, and showDialog skips a null one.
         */
        fun createFollowDialog(context: Context?, listener: YmThemeColorDialog.ButtonListener): YmThemeColorDialog? {
            if (context == null) {
                return null
            }

            return YmThemeColorDialog(context)
                .setOutHeadImg(com.fenvatia.haoqing.res.common.R.drawable.logo)
                .setTitle(ResourceUtils.getString(R.string.wechat_subscribe_follow_title))
                .setContent(ResourceUtils.getString(R.string.wechat_subscribe_follow_desc))
                .setYesBtnText(ResourceUtils.getString(R.string.wechat_subscribe_follow_receive_message))
                .setNoBtnText(ResourceUtils.getString(R.string.wechat_subscribe_bind_wechat_cancel))
                .setButtonListener(listener)
        }

        /**
         * The no button is hidden, leaving a single acknowledge button that calls the listener's
         * yes handler.
         */
        fun createSuccessDialog(context: Context?, content: String, listener: YmThemeColorDialog.ButtonListener): YmThemeColorDialog? {
            if (context == null) {
                return null
            }

            return YmThemeColorDialog(context)
                .setOutHeadImg(R.drawable.ic_health_push_suscribe_compleate)
                .setTitle(ResourceUtils.getString(R.string.wechat_subscribe_follow_success_title))
                .setContent(content)
                .setYesBtnText(ResourceUtils.getString(R.string.i_know))
                .setNoBtnVisible(View.GONE)
                .setButtonListener(listener)
        }

        fun createBindDialog(context: Context?, listener: YmThemeColorDialog.ButtonListener): YmThemeColorDialog? {
            if (context == null) {
                return null
            }

            return YmThemeColorDialog(context)
                .setOutHeadImg(R.drawable.ic_health_push_wechat_menu_select)
                .setTitle(ResourceUtils.getString(R.string.wechat_subscribe_bind_wechat_title))
                .setContent(ResourceUtils.getString(R.string.wechat_subscribe_bind_wechat_desc))
                .setYesBtnText(ResourceUtils.getString(R.string.wechat_subscribe_bind_wechat_confirm))
                .setNoBtnText(ResourceUtils.getString(R.string.wechat_subscribe_bind_wechat_cancel))
                .setButtonListener(listener)
        }

        fun createStopFollowDialog(context: Context?, listener: YmThemeColorDialog.ButtonListener): YmThemeColorDialog? {
            if (context == null) {
                return null
            }

            return YmThemeColorDialog(context)
                .setOutHeadImg(R.drawable.ic_health_push_wechat_menu_select)
                .setTitle(ResourceUtils.getString(R.string.wechat_subscribe_stop_follow_title))
                .setContent(ResourceUtils.getString(R.string.wechat_subscribe_stop_follow_desc))
                .setYesBtnText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.sure))
                .setNoBtnText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                .setButtonListener(listener)
        }

        fun createServiceDialog(context: Context?, listener: YmThemeColorDialog.ButtonListener): YmThemeColorDialog? {
            if (context == null) {
                return null
            }

            return YmThemeColorDialog(context)
                .setOutHeadImg(R.drawable.ic_health_push_wechat_menu_select)
                .setTitle(ResourceUtils.getString(R.string.wechat_subscribe_service_title))
                .setContent(ResourceUtils.getString(R.string.wechat_subscribe_service_desc))
                .setYesBtnText(ResourceUtils.getString(R.string.wechat_subscribe_service_view))
                .setNoBtnText(ResourceUtils.getString(R.string.wechat_subscribe_service_after))
                .setButtonListener(listener)
        }
    }
}
