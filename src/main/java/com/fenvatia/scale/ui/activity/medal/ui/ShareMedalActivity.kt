/*
 * Shows the signed-in user's medal card, built from a MedalBean passed in the launching intent,
 * and lets the user share it to WeChat, Moments, QQ or Weibo, post it to the in-app community, or
 * save it to the gallery. onCreate registers with EventBus and then runs initData, initView and
 * initShare in that order. initData reads the bean, picks a temp image path and captures the card
 * view as a bitmap after a short delay. Every share action goes through one lazily built
 * MessageFlowShareManagerV2. Any IntPair or ShareCount event closes the screen, and onDestroy
 * unregisters and deletes the temp image file.
 */
package com.fenvatia.scale.ui.activity.medal.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.UserManager
import app.date.DensityUtils
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import app.util7.StatusBarUtils
import app.share.ShareHolders
import app.util2.ShareImageUtil
import app.image.AppImageManager
import com.fenvatia.scale.logic.share.PublishTypeEnum
import com.fenvatia.scale.logic.share.MessageFlowShareManagerV2
import check.AppInstallChecker
import analytics2.SensorsTracker
import unnamed.PermissionHelper
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import unnamed.DateUtils2
import com.fenvatia.haoqing.ui.base.BaseMVPActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Has no presenter: createPresenter returns null, and all the logic lives in the activity itself.
 */
class ShareMedalActivity : BaseMVPActivity<BasePresenter2>() {

    /**
     * Filled from the "MEDALBEAN" extra in initData; if it stays null, the date, medal image and
     * description read null.
     */
    var medalBeanDetail: MedalBean? = null
    var imgPath: String? = null
    /**
     * Stays null until the delayed capture in initData runs, so a click in the first 200 ms sees
     * no bitmap.
     */
    var shareBitmap: Bitmap? = null
    /**
     * Set in initData; the save button's listener uses it, so initData must run before initShare,
     * as onCreate does.
     */
    lateinit var rxPermissions: PermissionHelper

    /**
     * Built on first access, so it takes imgPath and shareBitmap as they are at that moment,
     * capturing the card itself if shareBitmap is not set yet; assigning either field later does
     * not reach this instance.
     */
    val mManagerV2 : MessageFlowShareManagerV2 by lazy {
        MessageFlowShareManagerV2(this, imgPath, "", shareBitmap ?: ShareImageUtil.captureView(findViewById<GeneralRoundConstraintLayout>(R.id.medal_view)), UMImage.CompressStyle.QUALITY).apply {
            // Type 26 is the same value the EventBus handlers check before tracking a share.
            shareType = 26
            setMaxSize(200)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bean: MedalBean) {
            val intent = Intent(context, ShareMedalActivity::class.java)
            intent.putExtra("MEDALBEAN", bean)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.acrivity_in_from_up, android.R.anim.fade_out)
            }
        }
    }

    /**
     * Only warns with a toast; it does not return a result, so callers go on with the share even
     * when no bitmap exists yet.
     */
    fun checkShareImage() {
        if (shareBitmap == null) {
            showToastL(getString(R.string.message_flow_share_bottom_text))
        }
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_medal
    }

    override fun finish() {
        // Runs the exit animation that pairs with the slide-in from start, so every close path,
        // including the event handlers, slides down.
        super.finish()
        overridePendingTransition(0, R.anim.activity_out_to_down)
    }

    fun initData() {
        //获取传的bean 对象
        this.intent?.let {
            // A missing extra leaves the field null rather than throwing, because the cast is to a
            // nullable type.
            medalBeanDetail = it.getSerializableExtra("MEDALBEAN") as MedalBean?
        }

        imgPath = ShareImageUtil.createCustomPicPath(this, "shareMedalPic.png")
        // Captures after a 200 ms delay rather than immediately, and delivers on the main thread,
        // where the view is read.
        Observable.timer(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val bitmap = ShareImageUtil.captureView(findViewById<GeneralRoundConstraintLayout>(R.id.medal_view))
                shareBitmap = bitmap
            }

        rxPermissions = PermissionHelper(this)
    }

    fun initShare() {
        val shareLayout: View = findViewById(R.id.layout_share)
        shareLayout.apply {
            findViewById<ImageView>(R.id.layout_wechat_circle).setOnClickListener {
                checkShareImage()
                // The share runs only when isFastClick returns true for this view id within a 2000
                // ms window; checkShareImage runs on every tap either way.
                if (ClickUtils.isFastClick(R.id.layout_wechat_circle, 2000)) {
                    share2WechatCircle()
                }
            }
            findViewById<ImageView>(R.id.layout_wechat).setOnClickListener {
                checkShareImage()
                if (ClickUtils.isFastClick(R.id.layout_wechat, 2000)) {
                    share2Wechat()
                }
            }
            findViewById<ImageView>(R.id.layout_qq).setOnClickListener {
                checkShareImage()
                if (ClickUtils.isFastClick(R.id.layout_qq, 2000)) {
                    share2QQ()
                }
            }
            findViewById<ImageView>(R.id.layout_sina).setOnClickListener {
                checkShareImage()
                if (ClickUtils.isFastClick(R.id.layout_sina, 2000)) {
                    share2Sina()
                }
            }
            findViewById<ImageView>(R.id.layout_hq_community).setOnClickListener {
                checkShareImage()
                if (ClickUtils.isFastClick(R.id.layout_hq_community, 2000)) {
                    // The community post goes through the same manager, so it uses the same image
                    // source as the other share targets.
                    mManagerV2.publish(PublishTypeEnum.NORMAL, 10)
                }
            }
            findViewById<ImageView>(R.id.layout_save).setOnClickListener {
                checkShareImage()
                if (ClickUtils.isFastClick(R.id.layout_save, 1000)) {
                    // Saving needs storage write permission: if it is already granted, the image
                    // is saved at once; otherwise it is requested, and a denial shows a tip toast.
                    if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        saveToGallery()
                    } else {
                        rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe {
                                if (it) {
                                    saveToGallery()
                                } else {
                                    showToast(R.string.img_save_to_local_permission_tip)
                                }
                            }
                    }
                }
            }

        }
    }

    fun initView() {
        val userBase = UserManager.getInstance().userBase
        findViewById<TextView>(R.id.tv_user_name).text = userBase.realName
        // An empty avatar URL becomes "", so displayImage falls back to the gender placeholder
        // given next.
        val uriStr = if (TextUtils.isEmpty(userBase.avatarUrl)) "" else userBase.avatarUrl
        // Only sex value 1 picks the male placeholder; any other value gets the female one.
        if (userBase.sex == "1".toShort()) {
            AppImageManager.getInstance().displayImage(
                uriStr, findViewById<ImageDraweeView>(R.id.iv_user_cover),
                R.drawable.setting_male_bg, R.drawable.setting_male_bg
            )
        } else {
            AppImageManager.getInstance().displayImage(
                uriStr, findViewById<ImageDraweeView>(R.id.iv_user_cover),
                R.drawable.setting_female_bg, R.drawable.setting_female_bg
            )
        }

        //打卡日期
        findViewById<TextView>(R.id.tv_punch_time).text =
            medalBeanDetail?.let { DateUtils2.formatDate(it.acquireTime.toLong(), "yyyy.MM.dd") }

        //勋章
        findViewById<ImageDraweeView>(R.id.iv_share_medal).setImageUrlResized(
            medalBeanDetail?.img,
            DensityUtils.dp2px(140f)
        )

        findViewById<TextView>(R.id.tv_record_weight_day).text = medalBeanDetail?.acquireDesc

        findViewById<TextView>(R.id.tv_medal_rank).text =
            getString(R.string.medal_get_rank, medalBeanDetail?.acquireNo.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard keeps a second register call from being made if this instance is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        StatusBarUtils.setStatusBarTransparent(this)
        // Tapping the backdrop around the card closes the screen.
        findViewById<FrameLayout>(R.id.content_bg).setOnClickListener {
            finish()
        }

        // initView reads medalBeanDetail and initShare uses rxPermissions, and both are set here,
        // so this call must come first.
        initData()
        initView()
        initShare()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Removes the file at the path made in initData, if anything was written there; the check
        // makes a missing file a no-op.
        imgPath?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareHQSuccess(event: ShareHolders.IntPair) {
        // Tracking happens only for events from this screen's share type; finish runs for every
        // IntPair event.
        if (event.fromType == 26) {
            track(medalBeanDetail?.name, "示例社区")
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareSuccess(event: ShareHolders.ShareCount) {
        if (event.count == 26) {
            // Maps the platform to the label sent to tracking; any other platform sends null.
            val word: String? = when {
                event.media === SHARE_MEDIA.WEIXIN_CIRCLE -> "朋友圈"
                event.media === SHARE_MEDIA.WEIXIN -> "微信"
                event.media === SHARE_MEDIA.QQ -> "QQ"
                event.media === SHARE_MEDIA.SINA -> "微博"
                else -> null
            }
            track(medalBeanDetail?.name, word)
        }
        finish()
    }

    fun saveToGallery() {
        // Renders medal_view directly and saves it under the name "sample_medal", rather than
        // using shareBitmap.
        mManagerV2.saveImage(findViewById<GeneralRoundConstraintLayout>(R.id.medal_view), "sample_medal")
            .subscribe(object : SimpleDisposableObserver<Boolean>(this@ShareMedalActivity) {
                override fun onNext(value: Boolean) {
                    onSaveResult(value)
                }

                override fun onError(e: Throwable) {
                    showToast(resources.getString(R.string.save_pic_in_local_failure))
                }

                // A false result shows the same failure toast as an error; only a true result is
                // tracked, with the save-image label.
                fun onSaveResult(success: Boolean) {
                    if (success) {
                        showToast(resources.getString(R.string.save_pic_in_local_success))
                        track(medalBeanDetail?.name, getString(R.string.hq_save_img))
                    } else {
                        showToast(resources.getString(R.string.save_pic_in_local_failure))
                    }
                }
            })
    }

    fun share2QQ() {
        // Each share2 method first checks that the target app is installed and, if not, shows the
        // same no-app toast.
        if (AppInstallChecker.isQqInstalled(this)) {
            mManagerV2.shareToQQ()
        } else {
            showToastL(getString(R.string.hotgroup_card_share_no_app))
        }
    }

    fun share2Sina() {
        if (AppInstallChecker.isWeiboInstalled(this)) {
            mManagerV2.shareToSina()
        } else {
            showToastL(getString(R.string.hotgroup_card_share_no_app))
        }
    }

    fun share2Wechat() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            mManagerV2.shareToWechat()
        } else {
            showToastL(getString(R.string.hotgroup_card_share_no_app))
        }
    }

    fun share2WechatCircle() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            mManagerV2.shareToWechatCircle()
        } else {
            showToastL(getString(R.string.hotgroup_card_share_no_app))
        }
    }

    /**
     * All tracking goes through here, with the medal name and a place label that may be null.
     */
    fun track(name: String?, place: String?) {
        SensorsTracker.getInstance().trackShare(name, place)
    }
}
