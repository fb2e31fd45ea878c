/*
 * Shows a bottom sheet that loads the fasting disclaimer page into a WebView and, on confirm,
 * publishes the chosen fasting period and days over EventBus. The companion show() packs
 * timePeriod and fastDietDays into the fragment arguments, and the lazy fields read them back
 * after creation. onCreateView inflates the layout and calls initView, which binds the views,
 * wires the three buttons and starts loading the page. onActivityCreated then sizes and positions
 * the window. Close and cancel only dismiss, while confirm dismisses and posts the event.
 */
package com.fenvatia.haoqing.health.recipe.detail.fastdiet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.export.RecipeEvents
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.date.DensityUtils
import domain.DomainChecker
import com.fenvatia.utils.common.ScreenUtils
import com.fenvatia.utils.common.ShareDataUtils
import org.greenrobot.eventbus.EventBus

/**
 *轻断食免责声明弹窗
 *
 */
class LightFastingDisclaimersDialog : BaseDialogFragment(), View.OnClickListener {
    private lateinit var mCloseTv: ImageView
    private lateinit var mWebView: WebView
    private lateinit var mTvConfirm: TextView
    private lateinit var mTvCancel: TextView

    /**
     * Without arguments this is 0. The setting dialog passes 1 or 2.
     */
    private val timePeriod: Int by lazy {
        arguments?.getInt(TIME_PERIOD_KEY) ?: 0
    }

    /**
     * show() may store null days, for example when it is called with only a period. The value then
     * falls back to an empty string before it goes into the event.
     */
    private val fastDietDays: String by lazy {
        arguments?.getString(FAST_DIET_DAYS_KEY) ?: ""
    }

    //初始化数据
    private fun initData() {
        // The page is loaded only when DomainChecker accepts the URL. Otherwise the WebView stays
        // empty, but the buttons still work.
        if (DomainChecker.check(context, "https://knowledge.fitscale.example/page/202207/82f23ecec7324dd3ba16f8932fc6f23c.html")) {

            // Before loading, the current user is serialized to JSON and stored under the
            // "userInfo" key for this page and the current user id.
            ShareDataUtils.putData(
                context,
                "https://knowledge.fitscale.example/page/202207/82f23ecec7324dd3ba16f8932fc6f23c.html",
                "userInfo",
                JSON.toJSONString(UserManager.getInstance().getCurrentUser()),
                UserManager.getInstance().currentUserId
            )

            val urlLightFasting = "https://knowledge.fitscale.example/page/202207/82f23ecec7324dd3ba16f8932fc6f23c.html"
            JSHookAop.loadUrl(mWebView, urlLightFasting)
            mWebView.loadUrl(urlLightFasting)
        }
    }

    //初始化视图
    fun initView(mView: View) {
        // All lateinit views are assigned here before initData runs, since initData reads mWebView
        // and would throw on an unassigned field.
        mCloseTv = mView.findViewById(R.id.iv_close)
        mCloseTv.setOnClickListener(this)
        mWebView = mView.findViewById(R.id.web_view)
        mTvConfirm = mView.findViewById(R.id.tv_confirm)
        mTvCancel = mView.findViewById(R.id.tv_cancel)
        mTvConfirm.setOnClickListener(this)
        mTvCancel.setOnClickListener(this)

        initData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = LinearLayout.LayoutParams.FILL_PARENT
            // With bottom gravity, the sheet fills the screen height minus 50dp, leaving that
            // strip visible above it.
            params.height = ScreenUtils.getScreenHeight(context) - DensityUtils.dpToPx(50f)
            window.attributes = params
        }
        dialog?.window?.setWindowAnimations(R.style.plan_calendar_dialog_anim)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.tv_cancel -> {
                dismiss()
            }

            // Subscribers receive the period and days read back from the arguments, so the event
            // carries whatever show() was given.
            R.id.tv_confirm -> {
                dismiss()
                EventBus.getDefault().post(RecipeEvents.FastDietSettingChanged(timePeriod, fastDietDays))
            }
        }
        // Every click is reported to the analytics tracker, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.light_fasting_disclaimers_dialog, container, true)
        initView(view)
        // This runs before DialogFragment attaches the returned view as the dialog content, which
        // requestFeature requires.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    companion object {
        private const val TIME_PERIOD_KEY = "timePeriod"
        private const val FAST_DIET_DAYS_KEY = "FAST_DIET_DAYS"

        /**
         * Lets Java callers use show with one, two or three arguments, with the defaults 0 and
         * null filled in.
         */
        @JvmOverloads
        fun show(
            activity: FragmentActivity,
            timePeriod: Int = 0,
            fastDietDays: String? = null
        ): LightFastingDisclaimersDialog? {
            val dialog = LightFastingDisclaimersDialog()
            val bundle = Bundle().apply {
                putInt(TIME_PERIOD_KEY, timePeriod)
                putString(FAST_DIET_DAYS_KEY, fastDietDays)
            }
            dialog.arguments = bundle
            dialog.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            dialog.show(activity.supportFragmentManager, "LightFastingDisclaimersDialog")
            return dialog
        }
    }
}
