/*
 * Presents a bottom share sheet that sends an invitation to WeChat either as plain text or as a
 * web link card, using the five strings that newInstance packs into the arguments bundle. The
 * values are read lazily from arguments on first use, so they are also available after recreation.
 * Both share paths check checkStateInvalid and that WeChat is installed, and they do nothing on a
 * null or blank payload. Once the share call has been issued, they record an analytics event. The
 * dialog is its own share listener: results come back to onResult, onError and onCancel as toasts,
 * and a success also posts a count event.
 */
package share.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import analytics2.SensorsTracker
import appcontext.AppContextHolder
import app.share.ShareHolders
import app.logging.FileLogger
import jaldelio.JaldeLio
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import check.AppInstallChecker
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout
import kotlin.jvm.JvmStatic

/**
 * 邀请数据分享（内容：文字邀请）
 */
class WeChatTextShareDialog : BaseShareDialog(), UMShareListener {

    companion object {

        const val TEXT_KEY = "WECHAT_TEXT"
        const val TITLE_KEY = "SHARE_TITLE"
        const val DESC_KEY = "SHARE_DESC"
        const val IMG_KEY = "SHARE_IMG"
        const val LINK_KEY = "SHARE_LINK"

        @JvmStatic
        fun newInstance(
            text: String?,
            title: String?,
            desc: String?,
            img: String?,
            link: String?
        ): WeChatTextShareDialog {
            val fragment = WeChatTextShareDialog()
            // Keeping the strings in the arguments bundle rather than in fields preserves them
            // across fragment recreation. A null value is stored as null and read back as null.
            fragment.arguments = Bundle().apply {
                putString(TEXT_KEY, text)
                putString(TITLE_KEY, title)
                putString(DESC_KEY, desc)
                putString(IMG_KEY, img)
                putString(LINK_KEY, link)
            }
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            return fragment
        }
    }

    /**
     * This is null when arguments are missing or the key was stored as null, and the same holds
     * for the properties below.
     */
    private val text by lazy {
        arguments?.getString(TEXT_KEY)
    }

    private val title by lazy {
        arguments?.getString(TITLE_KEY)
    }

    private val desc by lazy {
        arguments?.getString(DESC_KEY)
    }

    private val image by lazy {
        arguments?.getString(IMG_KEY)
    }

    private val link by lazy {
        arguments?.getString(LINK_KEY)
    }

    /**
     * 微信分享内容布局
     */
    private var actionLayout: YMShareBottomLayout? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes.dimAmount = 0.7f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val actionView = inflater.inflate(R.layout.ym_share_dialog_wechat_text, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return actionView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        bindClicks()
    }

    override fun onStart(media: SHARE_MEDIA?) {

    }

    override fun onResult(media: SHARE_MEDIA?) {
        JaldeLio.makeShortToast(R.string.share_ok)
        // Success is broadcast on the default EventBus with the platform and the same module code
        // 39 that trackShare uses.
        org.greenrobot.eventbus.EventBus.getDefault().post(ShareHolders.ShareCount(media, 39))
    }

    override fun onError(media: SHARE_MEDIA?, throwable: Throwable) {
        FileLogger.error(
            WeChatTextShareDialog::class.java.simpleName,
            "分享失败：${throwable.message}"
        )
        // Uses the throwable's own message when there is one and falls back to the generic share
        // error string.
        JaldeLio.makeShortToast(throwable.message ?: ResourceUtils.getString(R.string.share_error))
    }

    override fun onCancel(media: SHARE_MEDIA?) {
        JaldeLio.makeShortToast(R.string.share_cancel)
    }

    private fun close() {
        dismiss()
    }

    private fun bindClicks() {
        actionLayout?.apply {
            // The text and link buttons share without dismissing the sheet; only cancel closes it.
            shareWeChatTextView.click { shareText() } // 微信文字分享
            shareWeChatView.click { shareLink() }  // 微信好友连接分享
            shareCancelView.click { dismiss() }     // 取消
        }
    }

    private fun initViews(view: View) {
        actionLayout = view.findViewById(R.id.ym_share_action_region)
    }

    /**
     * 发送统计分享事件
     */
    fun trackShare(trackTarget: String?) {
        // A null target is recorded as an empty string, and the platform label passed to the
        // tracker is fixed.
        val bean = ShareModuleBean(39, "邀请好友", trackTarget ?: "")
        SensorsTracker.getInstance().trackAppShare(bean, "微信")
    }

    /**
     * @desc 微信文字分享
     */
    fun shareText() {
        if (checkStateInvalid()) {
            return
        }

        if (!AppInstallChecker.isWeChatInstalled(AppContextHolder.getContext())) {
            JaldeLio.makeShortToast(R.string.hotgroup_card_share_no_app)
            return
        }

        // A null or blank text skips both the share and the tracking, and the user gets no
        // message.
        text?.takeIf {
            it.isNotBlank()
        }?.let {
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(this)
                .withText(it)
                .share()
            // Tracking runs straight after the share() call, so the event is recorded whether the
            // share later succeeds, fails or is cancelled.
            trackShare("口令邀请")
        }
    }

    /**
     * @desc 微信链接分享
     */
    fun shareLink() {
        if (checkStateInvalid()) {
            return
        }

        if (!AppInstallChecker.isWeChatInstalled(AppContextHolder.getContext())) {
            JaldeLio.makeShortToast(R.string.hotgroup_card_share_no_app)
            return
        }

        link?.takeIf {
            it.isNotBlank()
        }?.let {
            // Without an image string the thumbnail falls back to the bundled logo drawable.
            // Otherwise the string is passed to UMImage as given.
            val umImage = if (image.isNullOrBlank()) {
                UMImage(activity, com.fenvatia.haoqing.res.common.R.drawable.logo)
            } else {
                UMImage(activity, image)
            }

            val web = UMWeb(it)
            // The title and description may be null and are passed on unchanged.
            web.setTitle(title)
            web.setDescription(desc)
            web.setThumb(umImage)

            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(this)
                .withMedia(web)
                .share()
            trackShare("链接邀请")
        }
    }
}
