/*
 * Builds a full-width dialog that shows the current user's avatar, name, target declaration and a
 * chart, and lets the user either close it or share a picture of it. Construction inflates the
 * layout, binds every view and wires data and listeners in one pass, so callers only supply chart
 * data through setChartData and open the dialog with showWithSealAnimation. Sharing reveals a
 * QR-code strip, waits 300 ms, renders shareView to a bitmap, passes it with a share URL to
 * ShareDialogHelper on the top activity, then hides the strip again.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.UserInfoCache
import com.fenvatia.haoqing.common.fadeIn
import com.fenvatia.haoqing.common.scaleAnimStart
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.UiManager
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetPreviewCharView
import com.fenvatia.haoqing.ui.view.AvatarView
import com.fenvatia.scale.R
import com.fenvatia.scale.lib.util.BitmapUtil
import share.ShareDialogHelper
import targetplan.TargetPlanManager

/**
 * 体重目标计划分享对话框
 */
class TargetPlanShareDialog(
    context: Context
) : Dialog(context, R.style.dialog) {

    private lateinit var headImg: AvatarView
    private lateinit var nameTv: TextView
    private lateinit var chartView: NewTargetPreviewCharView
    private lateinit var declarationTv: TextView
    private lateinit var sealImg: ImageView
    private lateinit var btnLayout: ConstraintLayout
    private lateinit var btnYes: TextView
    private lateinit var btnShare: TextView
    private lateinit var shareView: ConstraintLayout
    private lateinit var shareQrcodeLayout: LinearLayout

    /**
     * initView runs from init, so every lateinit view is bound before any public method can be
     * reached.
     */
    init {
        initView()
    }

    private fun initData() {
        val user = UserInfoCache.getInstance().getCurrentUser()
        // A sex value of 1 picks the male placeholder; any other value falls back to the female
        // one.
        headImg.loadAvatar(user.avatarUrl, if (user.sex == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg)

        nameTv.text = user.realName
        declarationTv.text = TargetPlanManager.getInstance().getCurrentTarget().getDeclaration()

        btnYes.setOnClickListener {
            dismiss()
        }

        btnShare.click {
            // The QR strip is made visible only for the capture, so it appears in the shared image
            // but not in the dialog the user normally sees.
            shareQrcodeLayout.visibility = View.VISIBLE
            val url = BitmapUtil.getShareUrl(MainApplication.mContext)
            // The top activity is read at click time, not when the delayed task runs, so the check
            // below tests the activity captured here.
            val topActivity = UiManager.getInstance().getTopActivity()
            // The 300 ms delay gives the newly visible strip a layout and draw pass before
            // viewToBitmap captures shareView.
            UiManager.getInstance().postDelayed({
                // The dialog needs a FragmentActivity to get supportFragmentManager below; without
                // a live one the share is dropped and the strip is hidden again.
                if (!::shareView.isInitialized || topActivity == null || topActivity.isFinishing || topActivity !is FragmentActivity) {
                    shareQrcodeLayout.visibility = View.GONE
                    return@postDelayed
                }
                // 分享处理
                val bitmap: Bitmap = BitmapUtil.viewToBitmap(shareView)
                // Of the three share targets, only WeChat is enabled here.
                val keyboardConfig = YMShareKeyboardConfig(qqEnable = false, wxEnable = true, saveEnable = false)
                val pageName = ShareModuleBean(11, "体重目标制定", "体重目标制定")
                val shareConfig = YMShareConfig.Builder(activity = topActivity, 2, pageName, ShareCategoryEnum.SCROLL, keyboardConfig = keyboardConfig)
                    .setShareUrl(url)
                    .setShareBitmap(bitmap)
                    .setShareCallback { dismiss() }
                    .build()
                val supportFragmentManager: FragmentManager = topActivity.supportFragmentManager
                ShareDialogHelper(topActivity, supportFragmentManager, shareConfig).show()
                // The strip can be hidden at once, because the bitmap has already captured it.
                shareQrcodeLayout.visibility = View.GONE
            }, 300)
        }
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        setContentView(inflater.inflate(R.layout.layout_target_plan_share_dialog, null))
        headImg = findViewById(R.id.iv_target_plan_share_dialog_head)
        nameTv = findViewById(R.id.tv_target_plan_share_dialog_name)
        chartView = findViewById(R.id.chartView_target_plan_share_dialog)
        declarationTv = findViewById(R.id.tv_declaration_target_plan_share_dialog)
        sealImg = findViewById(R.id.seal_target_plan_share_dialog)
        btnLayout = findViewById(R.id.target_plan_share_dialog_btn_layout)
        btnYes = findViewById(R.id.target_plan_share_dialog_yes_btn)
        btnShare = findViewById(R.id.target_plan_share_dialog_share_btn)
        shareView = findViewById(R.id.target_plan_share_layout)
        shareQrcodeLayout = findViewById(R.id.target_plan_share_qrcode_layout)

        // The window attributes are written back after being edited, so the dialog spans the full
        // screen width.
        var mLayoutParams = window?.attributes
        mLayoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = mLayoutParams
        // With both set to false, the dialog can close only through the Yes button or the share
        // callback.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // initData comes last because it reads the views bound above.
        initData()
    }

    /**
     * The bars and the current coordinate go straight to the chart, which decides how they are
     * drawn.
     */
    fun setChartData(barBeans: MutableList<ReportBarBean>, mNowCoordinate: Int) {
        if (::chartView.isInitialized) {
            chartView.setData(barBeans, mNowCoordinate)
        }
    }

    /**
     * show() runs first so the views are attached before the seal's scale animation starts; the
     * button row fades in only when that animation ends.
     */
    fun showWithSealAnimation() {
        show()
        if (::sealImg.isInitialized && ::btnLayout.isInitialized) {
            sealImg.scaleAnimStart(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    btnLayout.fadeIn(null)
                }
            })
        }
    }
}
