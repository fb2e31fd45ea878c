/*
 * A non-cancelable, full-width dialog that shows the current user's avatar and name, a chart, a
 * declaration text and a seal image, with a confirm button that closes it and a share button.
 * Construction inflates the layout, binds every view, sizes the window and then fills in user data
 * and button handlers. Callers pass chart data through setReportBars and open the dialog with
 * showWithAnimation. Sharing reveals the QR-code layout, waits 300 ms, captures the share layout
 * as a bitmap and hands it to a ShareDialog on the top activity.
 */
package com.fenvatia.scale.ui.activity.newtarge.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.common.ViewAnimUtil
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.utils.common.FileUtils
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.scale.ui.activity.newtarge.charview.NewTargetPreviewCharView
import com.fenvatia.scale.ui.view.AvatarView

import app.registry.ServiceRegistry

class TargetPlanShareDialog(context: Context) : Dialog(context, R.style.dialog) {

    private lateinit var headImg: AvatarView // 头像
    private lateinit var nameTv: TextView // 名字
    private lateinit var chartView: NewTargetPreviewCharView // 图表
    private lateinit var declarationTv: TextView // 宣言
    private lateinit var sealImg: ImageView // 图章
    private lateinit var btnLayout: androidx.constraintlayout.widget.ConstraintLayout // 按钮
    private lateinit var btnYes: TextView // 好的，确认按钮
    private lateinit var btnShare: TextView // 分享按钮


    private lateinit var shareView: androidx.constraintlayout.widget.ConstraintLayout // 截图的整个布局view
    private lateinit var shareQrcodeLayout: LinearLayout // 二维码解释语

    /**
     * The views are bound here, so they are ready before any public method is called.
     */
    init {
        initView()
    }

    /**
     * 获取数据
     */
    private fun initData() {
        // 加载用户信息
        val userBase = UserManager.getInstance().getCurrentUser()
        // A sex value of 1 uses the male placeholder; any other value falls back to the female
        // one.
        headImg.loadImage(
            userBase.avatarUrl,
            if (userBase.sex == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        )
        nameTv.text = userBase.realName
        // 获取宣言
        declarationTv.text = ServiceRegistry.getInstance().getConfig().getDeclaration()

        // 好的、确认按钮
        btnYes.setOnClickListener {
            dismiss()
        }
        // 分享按钮
        btnShare.click {
            // The QR-code layout is made visible before the capture so that it is included in the
            // bitmap.
            shareQrcodeLayout.visibility = View.VISIBLE
            val bitmapSrc = FileUtils.getShareImagePath(MainApplication.mContext)
            // The top activity is read at click time. The delayed block checks again that it is
            // still running and is a FragmentActivity, because ShareDialog needs its
            // supportFragmentManager.
            val topActivity = ActivityStack.getInstance().getTopActivity()

            // 延时截图，等待二维码布局显示
            ActivityStack.getInstance().postDelayed({
                if (::shareView.isInitialized && topActivity != null && !topActivity.isFinishing() && topActivity is FragmentActivity) {
                    val bitmap = FileUtils.viewToBitmap(shareView)
                    val shareConfig = YMShareConfig.Builder(
                        topActivity, 2,
                        ShareModuleBean(11, "体重目标制定", "体重目标制定"),
                        ShareCategoryEnum.SCROLL,
                        keyboardConfig = YMShareKeyboardConfig(false, true, showLongPic = false),
                    )
                        .withImagePath(bitmapSrc)
                        .withShareBitmap(bitmap)
                        .withDismissAction {
                            // The action handed to the share dialog closes this target-plan dialog
                            // as well.
                            dismiss()
                        }
                        .build()
                    val supportFragmentManager = topActivity.supportFragmentManager
                    // The bitmap and the image path are both passed through the config. The path
                    // was worked out when the button was clicked.
                    ShareDialog(topActivity, supportFragmentManager, shareConfig).showShare()
                }
                // Hidden again once the share dialog has been opened, or when it cannot be, so
                // this dialog goes back to its plain look.
                shareQrcodeLayout.visibility = View.GONE
            }, 300)
        }
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with no parent and set as the whole content of the dialog.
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


        // The window attributes are copied, given a MATCH_PARENT width and written back. Setting
        // only the local params would not resize the window.
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // Touches outside the dialog and the back key are both ignored. It closes only through the
        // confirm button or the share flow.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // initData runs last because it writes into the views bound above.
        initData()
    }

    fun setReportBars(reportBarBeans: List<ReportBarBean>, animationType: Int) {
        if (::chartView.isInitialized) {
            // The bars and animationType are passed to the chart unchanged.
            chartView.setData(reportBarBeans, animationType)
        }
    }

    // 动画显示
    fun showWithAnimation() {
        // The dialog is shown first so the seal is on screen while it animates. The button layout
        // is animated in only after the seal animation ends.
        show()
        if (::sealImg.isInitialized && ::btnLayout.isInitialized) {
            ViewAnimUtil.animateSeal(sealImg, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    ViewAnimUtil.animateShow(btnLayout, null)
                }
            })
        }
    }
}
