/*
 * Shows a full-width, bottom-anchored dialog with a disclaimer page in a WebView, and reports the
 * user's choice over EventBus. newInstance stores the time period in the fragment arguments and
 * shows the dialog. onCreateView then inflates the layout and hands it to initView, which binds
 * the views and click listeners and finally calls initData to load the page. onActivityCreated
 * sizes and positions the window. Confirm posts a confirm event carrying the time period, cancel
 * posts a cancel event, and close only dismisses.
 */
package com.fenvatia.scale.ui.activity.main.recipe.detail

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
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import app.date.DensityUtils
import com.fenvatia.scale.common.UserInfoCache
import com.fenvatia.scale.common.event.EventCenter
import com.fenvatia.scale.lib.util.H5Utils
import com.fenvatia.scale.lib.util.UrlUtils
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import org.greenrobot.eventbus.EventBus

/**
 * 轻断食免责声明弹窗
 */
class LightFastingDisclaimersDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * These lateinit views are assigned in initView and throw if touched before onCreateView has
     * run.
     */
    private lateinit var mCloseTv: ImageView
    private lateinit var mWebView: WebView
    private lateinit var mTvConfirm: TextView
    private lateinit var mTvCancel: TextView

    // 时间段
    private val timePeriod by lazy { arguments?.getInt(TIME_PERIOD_KEY) }

    /**
     * The page is loaded only when UrlUtils reports the address as available; otherwise the
     * WebView stays empty.
     */
    private fun initData() {
        if (UrlUtils.isUrlAvailable(
                context,
                "https://knowledge.healthapp.example/page/202202/fe2e22c706de4c48bc6f0c6d3116e207.html"
            )
        ) {
            // The cookie holding the cached user info as JSON is set before loadUrl, so it is
            // already stored when the page is requested.
            H5Utils.setCookie(
                context,
                "https://knowledge.healthapp.example/page/202202/fe2e22c706de4c48bc6f0c6d3116e207.html",
                "userInfo",
                JSON.toJSONString(UserInfoCache.getInstance().userInfo)
            )
            mWebView.loadUrl("https://knowledge.healthapp.example/page/202202/fe2e22c706de4c48bc6f0c6d3116e207.html")
            // The analytics helper is given the same WebView and address after the load starts.
            SensorsDataAutoTrackHelper.loadUrl2(
                mWebView,
                "https://knowledge.healthapp.example/page/202202/fe2e22c706de4c48bc6f0c6d3116e207.html"
            )
        }
    }


    /**
     * Listeners are attached before initData, and initData needs mWebView assigned, so it must
     * come last.
     */
    fun initView(mView: View) {
        mCloseTv = mView.findViewById(R.id.iv_close)
        mCloseTv.setOnClickListener(this)
        mWebView = mView.findViewById(R.id.web_view)
        mTvConfirm = mView.findViewById(R.id.tv_confirm)
        mTvCancel = mView.findViewById(R.id.tv_cancel)
        mTvConfirm.setOnClickListener(this)
        mTvCancel.setOnClickListener(this)
        initData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Window features must be requested before the dialog's content is set, which happens
        // inside super.onActivityCreated, so this call has to precede it.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val params: WindowManager.LayoutParams = dialog!!.window!!.attributes
        params.gravity = Gravity.BOTTOM    // 紧贴底部
        // -1 equals MATCH_PARENT, so the window fills the screen width.
        params.width = -1// 窗口水平满屏
        // Leaves a 50dp gap at the top; for example, a 2000px screen at density 3 gives 2000 - 150
        // = 1850px.
        params.height = DensityUtils.getScreenHeight() - DensityUtils.dpToPx(50f)
        dialog!!.window!!.attributes = params
        dialog!!.window!!.setWindowAnimations(com.fenvatia.scale.R.style.plan_calendar_dialog_anim)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                dismiss()
                // The time period comes from the arguments, read lazily on first use.
                EventBus.getDefault().post(timePeriod?.let { EventCenter.DisclaimerConfirmEvent(it) })
            }
            R.id.tv_cancel -> {
                dismiss()
                EventBus.getDefault().post(EventCenter.DisclaimerCancelEvent())
            }
        }
        // Click tracking runs for every click, after any dismiss and event post.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            com.fenvatia.scale.R.layout.light_fasting_disclaimers_dialog,
            container,
            true
        )
        initView(view)
        return view
    }

    companion object {

        private const val TIME_PERIOD_KEY = "timePeriod"    // Fragment 传参标识key


        /**
         * 创建并显示弹窗
         */
        fun newInstance(
            activity: FragmentActivity,
            timePeriod: Int
        ): LightFastingDisclaimersDialog? {
            val lightFastingFragment = LightFastingDisclaimersDialog()
            val bundle = Bundle()
            // Passing the value through the argument Bundle lets it survive fragment recreation,
            // unlike a constructor parameter.
            bundle.putInt(TIME_PERIOD_KEY, timePeriod)
            lightFastingFragment.arguments = bundle
            // The dialog is already shown when the caller receives it.
            lightFastingFragment.show(activity.supportFragmentManager, "LightFastingDisclaimersDialog")
            return lightFastingFragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
