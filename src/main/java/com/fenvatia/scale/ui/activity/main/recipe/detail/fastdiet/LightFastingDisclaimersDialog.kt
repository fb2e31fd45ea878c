/*
 * Shows a bottom-anchored dialog that loads a fixed disclaimer web page and reports the user's
 * choice over EventBus. show() packs the time period and day string into arguments, onCreateView
 * binds views and starts the page load, and onActivityCreated sizes the window. Confirm posts a
 * DisclaimerConfirmEvent carrying the argument values, cancel posts a DisclaimerCancelEvent, and
 * close only dismisses.
 */
package com.fenvatia.scale.ui.activity.main.recipe.detail.fastdiet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.lib.util.NetworkUtils
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import com.fenvatia.utils.common.WebUtils
import org.greenrobot.eventbus.EventBus
import unnamed.FastDietEvents

/**
 * 断食模式／免责声明页
 */
class LightFastingDisclaimersDialog : BaseDialogFragment(), View.OnClickListener {


    private lateinit var confirmTv: TextView
    private lateinit var cancelTv: TextView
    private lateinit var webView: WebView
    private lateinit var closeIcon: ImageView
    /**
     * Read lazily from arguments on first use; a missing or null value becomes an empty string, so
     * the confirm event never carries null.
     */
    private val fastDietDays by lazy {
        getArguments()?.getString(FAST_DIET_DAYS_KEY) ?: ""
    }

    /**
     * Falls back to 0 when no arguments are set; getInt also returns 0 for a missing key.
     */
    private val timePeriod by lazy {
        getArguments()?.getInt(TIME_PERIOD_KEY) ?: 0
    }

    private fun initData() {
        // 系统条款
        val url = "https://knowledge.scale-app.example/page/202207/82f23ecec7324dd3ba16f8932fc6f23c.html"
        // The page loads only when NetworkUtils allows it; otherwise the web view stays empty
        // while the buttons still work.
        if (NetworkUtils.canLoadUrl(context, url)) {
            // The current user is serialized to JSON and stored as a cookie before loadUrl, so the
            // page can read it on its first request.
            val paramsJson = JSON.toJSONString(UserManager.getInstance().getCurrentUser())
            // 把用户信息以 userInfo 写给页面
            WebUtils.setCookie(context, url, "userInfo", paramsJson)
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)
        }
    }

    fun bindViews(mView: View) {
        closeIcon = mView.findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this)
        webView = mView.findViewById(R.id.web_view);
        confirmTv = mView.findViewById(R.id.tv_confirm);
        cancelTv = mView.findViewById(R.id.tv_cancel);

        confirmTv.setOnClickListener(this)
        cancelTv.setOnClickListener(this)
        // Runs after all views are found, since initData uses webView.
        initData()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        //没有标题栏
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);

        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            window!!.setBackgroundDrawableResource(android.R.color.transparent);
            val params = window!!.attributes;
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: on a 2000px screen at 3x density the dialog is 2000 − 150 = 1850px tall,
            // leaving a 50dp strip above it.
            params.height = DensityUtil2.getScreenHeight() - DensityUtil2.dp2px(50f);
            window!!.attributes = params;
        }
        dialog?.window?.setWindowAnimations(R.style.plan_calendar_dialog_anim)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                // Dismisses before posting, so subscribers handle the event with the dialog
                // already closing.
                dismiss()
                EventBus.getDefault().post(FastDietEvents.DisclaimerConfirmEvent(timePeriod, fastDietDays))
            }
            R.id.tv_cancel -> {
                dismiss()
                EventBus.getDefault().post(FastDietEvents.DisclaimerCancelEvent())
            }
        }
        // Every click, close included, is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Views are bound here, so the lateinit fields are set before onActivityCreated runs.
        val view = inflater.inflate(R.layout.light_fasting_disclaimers_dialog, container, true)
        bindViews(view)
        return view
    }

    companion object Launcher {
        private val TIME_PERIOD_KEY = "timePeriod"
        private val FAST_DIET_DAYS_KEY = "FAST_DIET_DAYS"

        /**
        * @param timePeriod  断食时间周期
        * @param fastDietDays 断食天数
        * */
        @JvmOverloads
        fun show(activity: FragmentActivity,
                 timePeriod: Int = 0,
                 fastDietDays: String? = null): LightFastingDisclaimersDialog? {

            val dialogFG =  LightFastingDisclaimersDialog()

            val args = Bundle()
            // These literal keys must stay equal to TIME_PERIOD_KEY and FAST_DIET_DAYS_KEY, which
            // the lazy fields read.
            args.putInt("timePeriod",timePeriod)
            args.putString("FAST_DIET_DAYS",fastDietDays)
            dialogFG.arguments = args
            dialogFG.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            dialogFG.show(activity.supportFragmentManager, "LightFastingDisclaimersDialog")
            return dialogFG
        }
    }
}
