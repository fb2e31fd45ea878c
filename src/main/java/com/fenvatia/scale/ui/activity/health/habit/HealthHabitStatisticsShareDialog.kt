/*
 * Shows a bottom-anchored dialog that previews a health habit statistics image and lets the user
 * share it to several apps or save it to the gallery. The full bitmap is read once, lazily, from
 * StatisticsBitmapHolder's shared instance. The preview gets an 80% copy, while the full bitmap
 * goes to MessageFlowShareManagerV2 together with a file path built in initView. Every button
 * first checks that a bitmap exists, then lets ClickUtils throttle repeated taps, then hands off
 * to the manager; saving also needs storage write permission. initView must run before any button
 * is used, and the file at imgPath is deleted when the view is destroyed.
 */
package com.fenvatia.scale.ui.activity.health.habit

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.umeng.socialize.media.UMImage
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver as BaseSubscriber
import app.util2.ShareImageUtil
import com.fenvatia.scale.logic.share.MessageFlowShareManagerV2
import com.fenvatia.scale.logic.share.PublishTypeEnum
import check.AppInstallChecker
import app.permission.PermissionRequester
import com.fenvatia.scale.ui.activity.health.view.StatisticsBitmapHolder
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import io.reactivex.functions.Consumer
import java.io.File

class HealthHabitStatisticsShareDialog : BaseDialogFragment() {

    companion object {
        /**
         * 显示分享弹框
         */
        fun show(activity: FragmentActivity): HealthHabitStatisticsShareDialog {
            val dialog = HealthHabitStatisticsShareDialog()
            // The class name doubles as the fragment tag, and the caller gets the instance back so
            // it can keep a reference.
            dialog.show(activity.supportFragmentManager, "HealthHabitStatisticsShareDialog")
            return dialog
        }
    }

    /**
     * Set in initView, captured by mManagerV2 on its first access, and deleted in onDestroyView.
     */
    var imgPath: String? = null
    /**
     * Created in initView, so only the save button's handler, which is installed after that, may
     * touch it.
     */
    lateinit var rxPermissions: PermissionRequester

    /** 需要分享的bitmap  */
    val shareBitmap: Bitmap? by lazy { StatisticsBitmapHolder.instance.getBitmap() }

    /**
     * Being lazy, this reads activity, imgPath and shareBitmap on first use; that only happens
     * from click handlers, after initView has set imgPath, so the manager never sees a null path
     * from this class.
     */
    val mManagerV2: MessageFlowShareManagerV2 by lazy { MessageFlowShareManagerV2(activity, imgPath, "", shareBitmap, UMImage.CompressStyle.QUALITY).apply { setMaxSize(200) } }


    private fun showText(str: String) {
        // The toast is skipped only while the host is finishing; with no activity attached it is
        // still shown.
        if (activity != null && activity!!.isFinishing) {
            return
        }
        ToastUtils.showToast(str, true)
    }

    private fun showToast(toast: String) {
        if (activity != null && activity!!.isFinishing) {
            return
        }
        // Same guard as showText; the two differ only in the flag passed to ToastUtils.
        ToastUtils.showToast(toast, false)
    }

    // False, after a hint, when there is no image to share.
    private fun checkShareImage(): Boolean {
        if (shareBitmap == null) {
            showText(getString(R.string.message_flow_share_bottom_text))
            return false
        }
        return true
    }

    /**
     * 删除没用的图片文件
     */
    private fun deleteImgFile() {
        // Does nothing when no path was created; the result of delete is ignored.
        imgPath?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    private lateinit var shareImageView: ImageDraweeView

    fun initShare() {
        // Every handler checks for a bitmap before the throttle, so the missing-image hint appears
        // on each tap. Share buttons use a 2000 ms window per view id, e.g. a second tap on the
        // same icon 1500 ms later is dropped.
        requireView().findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_wechat_circle)
                .setOnClickListener {
                    if (!checkShareImage()) return@setOnClickListener
                    if (ClickUtils.isValidClickWithin(R.id.layout_wechat_circle, 2000)) {
                        share2WechatCircle()
                    }
                }
        requireView().findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_wechat)
                .setOnClickListener {
                    if (!checkShareImage()) return@setOnClickListener
                    if (ClickUtils.isValidClickWithin(R.id.layout_wechat, 2000)) {
                        share2Wechat()
                    }
                }
        requireView().findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_qq)
                .setOnClickListener {
                    if (!checkShareImage()) return@setOnClickListener
                    if (ClickUtils.isValidClickWithin(R.id.layout_qq, 2000)) {
                        share2QQ()
                    }
                }
        requireView().findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_sina)
                .setOnClickListener {
                    if (!checkShareImage()) return@setOnClickListener
                    if (ClickUtils.isValidClickWithin(R.id.layout_sina, 2000)) {
                        share2Sina()
                    }
                }
        requireView().findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_hq_community)
                .setOnClickListener {
                    if (!checkShareImage()) return@setOnClickListener
                    if (ClickUtils.isValidClickWithin(R.id.layout_hq_community, 2000)) {
                        // Publishes through the same manager rather than an app-install check like
                        // the other targets.
                        mManagerV2.publish(PublishTypeEnum.NORMAL, 14)
                    }
                }
        requireView().findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_save)
                .setOnClickListener {
                    if (!checkShareImage()) return@setOnClickListener
                    // Save uses a shorter 1000 ms throttle window than the share buttons.
                    if (ClickUtils.isValidClickWithin(R.id.layout_save, 1000)) {
                        // When permission is already held, the save runs at once; otherwise it
                        // runs from the request's callback, and a denial shows a hint instead.
                        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            saveToGallery()
                        } else {
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Consumer<Boolean> {
                                override fun accept(isGranted: Boolean) {
                                    if (isGranted) {
                                        saveToGallery()
                                    } else {
                                        val noPermissionString = ResourceUtils.getString(R.string.img_save_to_local_permission_tip)
                                        showToast(noPermissionString)
                                    }
                                }
                            })
                        }
                    }
                }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, and DialogFragment attaches its
        // view in super.onActivityCreated, so this call has to come first.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // A transparent background, bottom gravity and full width make the dialog sit as a
        // full-width sheet at the screen's bottom.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val param = window.attributes
            param.gravity = Gravity.BOTTOM
            param.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = param
        }
        dialog?.window?.setWindowAnimations(R.style.plan_calendar_dialog_anim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.health_habit_statistics_share_dialog, container, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the temporary image file once the view is gone, whether or not anything was
        // shared.
        deleteImgFile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun saveToGallery() {
        // Saves from the preview view iv_share rather than from shareBitmap. A false result and an
        // error both end in the same failure toast.
        mManagerV2.saveImage(requireView().findViewById(R.id.iv_share), "examplecorp_habit_statistics")
                .subscribe(object : BaseSubscriber<Boolean>(context) {
                    override fun onError(e: Throwable) {
                        showToast(resources.getString(R.string.save_pic_in_local_failure))
                    }

                    override fun onNext(isSuccess: Boolean) {
                        if (isSuccess) {
                            showToast(resources.getString(R.string.save_pic_in_local_success))
                        } else {
                            showToast(resources.getString(R.string.save_pic_in_local_failure))
                        }
                    }
                })
    }

    /**
     * QQ分享
     */
    fun share2QQ() {
        // Each share method checks that the target app is installed and otherwise shows one shared
        // no-app hint.
        if (AppInstallChecker.isQqInstalled(context)) {
            mManagerV2.shareToQQ()
        } else {
            showText(getString(R.string.hotgroup_card_share_no_app))
        }
    }

    /**
     * 分享到新浪微博
     */
    fun share2Sina() {
        // Same pattern as share2QQ, using the Weibo install check.
        if (AppInstallChecker.isWeiboInstalled(context)) {
            mManagerV2.shareToSina()
        } else {
            showText(getString(R.string.hotgroup_card_share_no_app))
        }
    }

    /**
     * 分享到微信
     */
    fun share2Wechat() {
        // Checks WeChat, like share2WechatCircle does, before sharing.
        if (AppInstallChecker.isWeChatInstalled(context)) {
            mManagerV2.shareToWechat()
        } else {
            showText(getString(R.string.hotgroup_card_share_no_app))
        }
    }

    /**
     * 分享到微信朋友圈
     */
    fun share2WechatCircle() {
        if (AppInstallChecker.isWeChatInstalled(context)) {
            mManagerV2.shareToWechatCircle()
        } else {
            showText(getString(R.string.hotgroup_card_share_no_app))
        }
    }

    fun initView(mView: View) {
        // Order matters: imgPath and rxPermissions must be set before initShare installs handlers
        // that reach mManagerV2 and rxPermissions.
        imgPath = ShareImageUtil.createCustomPicPath(activity, "shareHabitStatisticsPic.png")
        rxPermissions = PermissionRequester(this)
        shareImageView = mView.findViewById(R.id.iv_share)

        mView.findViewById<View>(R.id.iv_close).setOnClickListener { v ->
            dismiss()
        }
        // With no bitmap the preview stays empty, and each button then shows the missing-image
        // hint.
        shareBitmap?.let {
            shareImageView.setImageBitmap(smallBitmap(it))
        }

        initShare()
    }

    private fun smallBitmap(bitmap: Bitmap): Bitmap {
        //获得图片的宽高
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        //这里修改图片大小
        matrix.postScale(0.8f, 0.8f)
        // Scales both sides by 0.8 with filtering, e.g. a 1000×1600 bitmap becomes 800×1280, and
        // returns a new bitmap for the preview only.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

}
