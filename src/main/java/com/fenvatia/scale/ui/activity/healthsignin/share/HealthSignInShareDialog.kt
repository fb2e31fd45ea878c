/*
 * Renders the user's health sign-in list into one long off-screen view, draws that view into a
 * bitmap, saves it as a PNG and shows the file in a scrollable image view with a close button and
 * four share buttons. newInstance packs the list and bmr into arguments, onCreateView reads them
 * back, and onViewCreated builds the picture and wires the buttons. The picture is built on an io
 * thread, waits until the avatar fetch has finished or failed, is drawn on the main thread, saved
 * on io and then shown on main. When the image view reports the image loaded, the progress bar
 * hides and the share menu slides in. Touches on the image feed three BehaviorSubjects that decide
 * when the menu slides down or back up, and every Rx subscription lives in one CompositeDisposable
 * that is cleared in onDestroyView.
 */
package com.fenvatia.scale.ui.activity.healthsignin.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.UserManager
import app.date.DensityUtils
import app.util2.ShareImageUtil
import check.AppInstallChecker
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.ui.activity.health.view.NoPaddingTextView
import share3.ShareHelper
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSICircleHeader
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSIHeader
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSIItem
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar
import java.util.concurrent.TimeUnit

import com.jakewharton.rxbinding2.view.RxView

import kotlinx.android.synthetic.main.fragment_dialog_health_sign_in_share.*

/**
 * @description  健康打卡分享dialog
 */

class HealthSignInShareDialog : BaseDialogFragment() {

    // Holds the close-click, share-click, gesture and long-picture subscriptions, so that clearing
    // it in onDestroyView stops all of them together.
    private val disposables: CompositeDisposable = CompositeDisposable()
    // Set only in onCreateView from the arguments. It must be set before the callable in
    // createInitialLongImageObservable runs, because that callable iterates it.
    private lateinit var adapterList: List<HealthSignIn>
    // Read from the arguments. It is used only to derive the 3% tolerance band that picks the
    // rest-calorie tip.
    private var bmr: Int = 0
    /**
     * 分享图片地址
     */
    private val shareImagePath: String by lazy {
        // Lazy, so requireContext is not called before the fragment is attached. The share config
        // in initShares and the save step in initLongPictureView both use this one path, so a
        // share sends whatever PNG was last saved there.
        ShareImageUtil.getImageDir(requireContext()) + "health_sign_in_share.png"
    }

    companion object {
        private const val KEY_ADAPTER_LIST = "KEY_ADAPTER_LIST"
        private const val KEY_BMR = "KEY_BMR"

        /**
         * Builds the dialog with its data in a Bundle so the values come back through arguments.
         * The list is cast to java.io.Serializable, and that cast throws ClassCastException if the
         * runtime list type is not serializable.
         */
        @JvmStatic
        fun newInstance(
            healthSignInAdapterList: List<HealthSignIn>,
            bmr: Int
        ): HealthSignInShareDialog {
            val args = Bundle()
            args.putSerializable(
                KEY_ADAPTER_LIST,
                healthSignInAdapterList as java.io.Serializable
            )
            args.putInt(KEY_BMR, bmr)
            val fragment = HealthSignInShareDialog()
            fragment.arguments = args
            return fragment
        }
    }

    // 下拉事件流
    private val downActionPublisher: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // 上拉事件流
    private val upActionPublisher: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // 动画事件流
    private val isAnimatingPublisher: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // 上次触摸Y值
    private var downY: Float = 0f

    // 分享菜单是否是下滑状态
    private var isShareMenuDown = false

    // Requests the no-title window feature, restores adapterList and bmr from the arguments, then
    // inflates the layout without attaching it to the container.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature has to be requested before the dialog's content is set, so this runs
        // before inflation.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        arguments?.let {
            // The unchecked cast assumes the bundle holds the list that newInstance put there.
            @Suppress("UNCHECKED_CAST")
            adapterList = it.getSerializable(KEY_ADAPTER_LIST) as List<HealthSignIn>
            bmr = it.getInt(KEY_BMR)
        }
        return inflater.inflate(
            R.layout.fragment_dialog_health_sign_in_share,
            container, false
        )
    }

    // All three init methods use synthetic view references, so they can only run once the view has
    // been inflated. initLongPictureView also starts the pipeline that writes the file the share
    // buttons send.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLongPictureView()
        initEvents()
        initShares()
    }

    // Widens the dialog window to the full screen width and gives it a translucent black
    // background. The window is present only once the dialog exists, which is why this is done
    // here with safe calls.
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val attributes = it.attributes
            attributes.width = DensityUtils.getScreenSize(activity).x
            it.attributes = attributes
            // The colour is ARGB, so 0xCC is the alpha byte and the rest is black, which gives a
            // dim backdrop that is about 80% opaque.
            it.setBackgroundDrawable(ColorDrawable(0xCC000000.toInt()))
        }
    }


    /**
     * 关闭点击事件
     */
    private fun initEvents() {
        // throttleFirst handles only the first click in each 300 ms window, so a quick double tap
        // calls dismiss once.
        disposables.add(
            RxView.clicks(
                imgBtn_health_sign_in_share_close
            )
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // 关闭dialog
                    dismiss()
                }
        )
    }

    /**
     * 初始化分享内容
     */
    private fun initShares() {
        // The share content is built once with the fixed image path, an empty title and an empty
        // module bean. The file at that path is written later by the long-picture pipeline, not
        // here.
        val content = YMShareConfig.Builder(
            requireActivity(), YMShareConfig.Builder.TYPE_IMAGE, ShareModuleBean(0, "", ""),
            ShareCategoryEnum.IMAGE_SHOW, PublishTypeEnum.NORMAL
        )
            .withImagePath(shareImagePath)
            .withShareTitle("")
            .build()
        val shareHelper =
            ShareHelper(content)
        // Each click stream is mapped to its own button so that one subscriber can branch on the
        // emitted view's id. The 500 ms throttle applies to the merged stream, so taps on two
        // different buttons within 500 ms handle only the first.
        disposables.add(
            Observable.merge(
                RxView.clicks(
                    imgBtn_health_sign_in_share_wx
                ).map { imgBtn_health_sign_in_share_wx },
                RxView.clicks(
                    imgBtn_health_sign_in_share_wx_moment
                ).map { imgBtn_health_sign_in_share_wx_moment },
                RxView.clicks(
                    imgBtn_health_sign_in_share_qq
                ).map { imgBtn_health_sign_in_share_qq },
                RxView.clicks(
                    imgBtn_health_sign_in_share_weibo
                ).map { imgBtn_health_sign_in_share_weibo }
            )
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // When the matching client is not installed nothing is shared and a long toast
                    // is shown instead.
                    var isSharedSuccess = false
                    // Each branch checks for the matching client before calling the helper. The
                    // WeChat and Moments buttons share the same WeChat check.
                    when (it.id) {
                        R.id.imgBtn_health_sign_in_share_wx -> if (AppInstallChecker.isWeChatInstalled(activity)) {
                            shareHelper.shareToWeixin()
                            isSharedSuccess = true
                        }
                        R.id.imgBtn_health_sign_in_share_wx_moment -> if (AppInstallChecker.isWeChatInstalled(activity)) {
                            shareHelper.shareToWeixinCircle()
                            isSharedSuccess = true
                        }
                        R.id.imgBtn_health_sign_in_share_qq -> if (AppInstallChecker.isQqInstalled(activity)) {
                            shareHelper.shareToQq()
                            isSharedSuccess = true
                        }
                        R.id.imgBtn_health_sign_in_share_weibo -> if (AppInstallChecker.isWeiboInstalled(activity)) {
                            shareHelper.shareToSina()
                            isSharedSuccess = true
                        }
                    }
                    // isSharedSuccess only records that a share call was made, not that the share
                    // finished.
                    if (!isSharedSuccess) {
                        val toast = Toast.makeText(
                            activity,
                            activity?.getString(R.string.hotgroup_card_share_no_app),
                            Toast.LENGTH_LONG
                        )
                        toast.show()
                        // The same Toast object is passed to VdsAgent.showToast right after it is
                        // shown.
                        VdsAgent.showToast(toast)
                    }
                }
        )
    }

    // Sets up the image view and its gesture streams, then builds, saves and shows the long
    // picture. The later steps depend on the image view's load listener set here to trigger
    // enterAnimation.
    @SuppressLint("InflateParams")
    private fun initLongPictureView() {

        // 长图初始缩放方式
        bimg_long_image.setInitScaleType(4)

        // Zoom is turned off on the inner scale view, and its touch listener and image-load
        // listener are attached. The down stream, set just below, fires shareMenuAnimateDown when
        // a down event arrives, nothing is animating and the menu is not already down.
        bimg_long_image.ssiv.apply {
            this.isZoomEnabled = false

            // 初始化监听器
            this.setOnTouchListener { _: View, event: MotionEvent ->
                when (event.actionMasked) {
                    // Records where the finger first touched, so that move events can be compared
                    // against it.
                    MotionEvent.ACTION_DOWN -> downY = event.y
                    // Releasing the finger publishes an up event only when the menu has been slid
                    // down, so releases while the menu is visible are ignored.
                    MotionEvent.ACTION_UP -> if (isShareMenuDown) {
                        upActionPublisher.onNext(true)
                    }
                    // A decrease in y means the finger moved up the screen. For example, a touch
                    // at 800 followed by a move to 780 gives 20 > 0, and that counts as the down
                    // action that hides the menu. Every such move event publishes true again.
                    MotionEvent.ACTION_MOVE -> if (downY - event.y > 0) {
                        downActionPublisher.onNext(true)
                    }
                }
                // Returning false leaves the event unconsumed, so the image view still scrolls as
                // usual.
                false
            }

            // 执行下滑操作
            disposables.add(
                Observable.combineLatest(
                    downActionPublisher,
                    isAnimatingPublisher,
                    BiFunction<Boolean, Boolean, Boolean> { isDowAction, isAnimating ->
                        isDowAction && !isAnimating && !isShareMenuDown
                    }
                )
                    .filter { it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // 下滑
                        shareMenuAnimateDown()
                    }
            )
            // 处理上拉操作，加入防抖
            disposables.add(
                Observable.combineLatest(
                    upActionPublisher,
                    downActionPublisher,
                    isAnimatingPublisher,
                    Function3<Boolean, Boolean, Boolean, Boolean> { t1, t2, t3 ->
                        t1 && !t3 || (t1 && isShareMenuDown && t2 && !t3)
                    }
                )
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .filter { it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The second term of the combiner already requires t1 && !t3, so the
                        // combiner is true exactly when an up event is pending and no animation is
                        // running. debounce waits until the combination has stayed unchanged for
                        // 500 ms and passes on only that last value. So after a release with the
                        // menu down, the menu slides up half a second after the last change.
                        shareMenuAnimateUp()
                    }

            )

            // Only onImageLoaded does any work. The error and preview callbacks are empty, so a
            // load failure leaves the progress bar and hidden menu as they are.
            setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
                override fun onReady() {
                }

                override fun onImageLoaded() {
                    // Fires after the pipeline below calls showImage with the saved file and the
                    // image has loaded.
                    enterAnimation()
                }

                override fun onPreviewLoadError(e: Exception?) {
                }

                override fun onImageLoadError(e: Exception?) {
                }

                override fun onTileLoadError(e: Exception?) {
                }

                override fun onPreviewReleased() {
                }
            })
        }

        // 用于生成长图的View
        val longShareView: View =
            LayoutInflater.from(activity).inflate(
                R.layout.health_sign_in_share_long_layout,
                null
            )

        // Shows today's date, including the year, in the locale format that DateUtils picks.
        longShareView.findViewById<AppCompatTextView>(R.id.tv_dialog_share_date)?.apply {
            text =
                DateUtils.formatDateTime(
                    activity,
                    Calendar.getInstance().timeInMillis,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                )
        }

        // The same user base supplies the name, the sex used for the placeholder and the avatar
        // URL.
        val base = UserManager.getInstance().userBase
        longShareView.findViewById<AppCompatTextView>(R.id.tv_dialog_share_user_name)?.apply { text = base.realName }

        val avatarView = longShareView.findViewById<SimpleDraweeView>(R.id.dv_dialog_share_avatar)

        // A sex equal to the Short 1 gets the male placeholder, and any other value gets the
        // female one. The placeholder stays when there is no URL or the fetch fails.
        if (avatarView.hierarchy != null) {
            if (base.sex.equals(1.toShort())) {
                avatarView.setImageResource(R.drawable.setting_male_bg)
            } else {
                avatarView.setImageResource(R.drawable.setting_female_bg)
            }
        }

        // Acts as a gate that opens once the avatar is absent, loaded or failed. Being a
        // BehaviorSubject, it keeps its value, so the later take(1) subscriber still sees an
        // emission that happened before it subscribed.
        val avatarReady: BehaviorSubject<Boolean> = BehaviorSubject.create()
        if (base.avatarUrl == null) {
            avatarReady.onNext(true)
        }
        base.avatarUrl?.let {
            // The request is built from the URL string, and the result callbacks run on the UI
            // thread through the immediate executor, which is needed because they touch the view.
            Fresco.getImagePipeline().fetchDecodedImage(
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(it))
                    .setProgressiveRenderingEnabled(true)
                    .build(),
                avatarView.context
            )
                .subscribe(
                    object : BaseBitmapDataSubscriber() {
                        override fun onNewResultImpl(bitmap: Bitmap?) {
                            // The bitmap is copied because the one handed to onNewResultImpl
                            // belongs to the pipeline and is valid only during the callback. A
                            // null bitmap becomes a null copy, and setImageBitmap then receives
                            // null.
                            avatarView.setImageBitmap(bitmap?.copy(Bitmap.Config.ARGB_8888, false))
                            avatarReady.onNext(true)
                        }

                        // A failed fetch still opens the gate, so the long picture is built
                        // without the remote avatar instead of waiting forever.
                        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                            avatarReady.onNext(true)
                        }
                    }, UiThreadImmediateExecutorService.getInstance()
                )
        }

        // zipWith pairs the blank bitmap with the first avatar signal, so drawing waits for both.
        // The view is drawn on the main thread, the PNG is saved and the bitmap recycled on io,
        // and the file is shown back on main. The error handler is empty, so a failure anywhere
        // simply shows nothing.
        disposables.add(createInitialLongImageObservable(longShareView)
            .zipWith(avatarReady.take(1), BiFunction<Bitmap, Boolean, Bitmap> { bitmap, _ -> bitmap })
            .doOnNext { bitmap ->
                longShareView.draw(Canvas(bitmap))
            }
            .observeOn(Schedulers.io())
            .map(Function<Bitmap, String> { bitmap ->
                ShareImageUtil.saveBitmapAsPng(bitmap, shareImagePath)
                // Recycling is possible because the image view loads from the saved file, not from
                // this bitmap.
                bitmap.recycle()
                // The path goes downstream so the main-thread step can hand it to the image view
                // as a Uri.
                shareImagePath
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading this file triggers onImageLoaded and so enterAnimation.
                bimg_long_image
                    .showImage(Uri.parse(it))
            }, {
            }))

    }

    /**
     * 生成“初始”的长图分享Bitmap
     * @param longShareView 分享的View
     */
    @SuppressLint("InflateParams")
    private fun createInitialLongImageObservable(
        longShareView: View
    ): Observable<Bitmap> {

        // These lookups and the two asset fonts are done on the calling thread, before the
        // callable is scheduled.
        val itemsLayout = longShareView.findViewById<LinearLayout>(R.id.health_sign_in_share_items_layout)
        val tvDialogShareIntake = longShareView.findViewById<NoPaddingTextView>(R.id.tv_dialog_share_intake)
        val tvDialogShareBurn = longShareView.findViewById<NoPaddingTextView>(R.id.tv_dialog_share_burn)
        val tvHealthSignInShareTips = longShareView.findViewById<AppCompatTextView>(R.id.tv_health_sign_in_share_tips)
        val boldTypeface = Typeface.createFromAsset(activity?.assets, "fonts/DINCond-Bold.otf")
        val mediumTypeface = Typeface.createFromAsset(activity?.assets, "fonts/DINCond-Medium.otf")
        tvDialogShareIntake.typeface = boldTypeface
        tvDialogShareBurn.typeface = boldTypeface

        // The callable runs on io because of subscribeOn. It fills the detached view from
        // adapterList, appends the QR row, measures and lays out at screen width and returns a
        // blank bitmap of that size. The caller draws into it.
        return Observable.fromCallable {
            // A circle header sets the totals and the tip. A header with a non-empty sub list adds
            // one row. Entries of any other type add nothing.
            adapterList.forEachIndexed { index, it ->
                when (it) {
                    is HSICircleHeader -> {
                        val header = it
                        tvDialogShareIntake.text = header.dietIntakeCalories()
                        tvDialogShareBurn.text = header.exerciseCalories()
                        // This value is signed, and rest calories are truncated toward zero. The
                        // sign picks the branch, and kotlin.math.abs gives the number that is shown.
                        val restCalories = header.restCalories().toInt()
                        // The tolerance band is 3% of bmr. With bmr 1500 it is 45.0: rest
                        // -60 gives the less-intake tip with 60, rest 50 gives the more-intake tip
                        // with 50, and anything from -45 to 45 inclusive is just right. With bmr
                        // 0, only a rest of exactly 0 counts as just right.
                        val tolerance = bmr * 0.03
                        // restCalories is an Int compared with a Double tolerance, so the boundary
                        // values count as just right.
                        when {
                            restCalories < -tolerance ->
                                tvHealthSignInShareTips.apply {
                                text =
                                        activity?.getString(
                                            R.string.health_sign_in_share_less_intake,
                                            kotlin.math.abs(restCalories)
                                        )
                                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_health_sign_in_share_bulb, 0, 0, 0)
                            }
                            restCalories > tolerance ->
                                tvHealthSignInShareTips.apply {
                                text =
                                        activity?.getString(
                                            R.string.health_sign_in_share_more_intake,
                                            kotlin.math.abs(restCalories)
                                        )
                                setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_health_sign_in_share_exclamation_point,
                                    0,
                                    0,
                                    0
                                )
                            }
                            else ->
                                tvHealthSignInShareTips.apply {
                                text = activity?.getString(
                                    R.string.health_sign_in_share_just_right_intake
                                )
                                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_health_sign_in_share_bulb, 0, 0, 0)
                            }
                        }

                    }
                    is HSIHeader -> {
                        // A header whose sub list is empty adds no row at all.
                        val subList = it.subList()
                        if (subList.isNotEmpty()) {
                            val title = it.title()
                            // Exercise or diet headers get the item layout with names and
                            // calories, and every other punch type gets the habit layout.
                            val view = if (ExerciseDietUtils.isExerciseOrDiet(it.punchType())) {
                                val view =
                                    layoutInflater.inflate(R.layout.health_sign_in_share_item_layout, null)
                                // Only HSIItem children are kept, and their names are joined with
                                // a full-width comma. For example, items named rice and egg give
                                // rice，egg.
                                val values =
                                    it.subList().filterIsInstance<HSIItem>().joinToString("，") { it.name() }
                                view.findViewById<AppCompatTextView>(R.id.img_dialog_share_item_name)?.apply {
                                    text = title
                                }
                                view.findViewById<AppCompatTextView>(R.id.tv_dialog_share_item_value)?.apply {
                                    text = values
                                }
                                view.findViewById<AppCompatTextView>(R.id.tv_dialog_share_item_calories)?.apply {
                                    text = it.caloriesValue().toString()
                                    typeface = mediumTypeface
                                }
                                view.findViewById<AppCompatImageView>(R.id.img_dialog_share_item_icon)?.apply {
                                    setBackgroundResource(getShareIconRes(it.punchType()))
                                }
                                view
                            } else {
                                val view =
                                    layoutInflater.inflate(R.layout.health_sign_in_share_habit_item_layout, null)
                                view.findViewById<AppCompatImageView>(R.id.img_dialog_share_item_no_value_icon)
                                    ?.apply { setBackgroundResource(getShareIconRes(it.punchType())) }
                                view.findViewById<AppCompatTextView>(R.id.img_dialog_share_item_habit_name)
                                    ?.apply { text = title }
                                // For a replenish card, the day count and its unit are both
                                // hidden. Otherwise the day field shows caloriesValue.
                                if (!it.isReplenishCard()) {
                                    view.findViewById<AppCompatTextView>(R.id.tv_dialog_share_item_habit_day)
                                        ?.apply {
                                            typeface = mediumTypeface
                                            text = it.caloriesValue().toString()
                                        }
                                } else {
                                    view.findViewById<AppCompatTextView>(R.id.tv_dialog_share_item_habit_unit)
                                        ?.apply {
                                            visibility = View.GONE
                                        }
                                    view.findViewById<AppCompatTextView>(R.id.tv_dialog_share_item_habit_day)
                                        ?.apply {
                                            visibility = View.GONE
                                        }
                                }
                                view
                            }
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // The index counts every entry of adapterList, including skipped ones.
                            // In a list of a circle header, header A and header B, A at index 1
                            // gets no top margin and B at index 2 gets 15 dp.
                            if(index > 1){
                                layoutParams.topMargin = DensityUtils.dpToPx(activity, 15f)
                            }
                            itemsLayout?.addView(view, layoutParams)
                        }
                    }
                }
            }
            // The QR code row is always appended after all item rows.
            val view = layoutInflater.inflate(R.layout.health_sign_in_share_qr_code_layout, null)
            itemsLayout?.addView(view)

            // 测量，布局
            val measureWidth =
                View.MeasureSpec.makeMeasureSpec(
                    DensityUtils.getScreenSize(activity).x,
                    View.MeasureSpec.EXACTLY
                )
            // UNSPECIFIED with size 0 lets the view take its full content height, while the width
            // is pinned exactly to the screen width.
            val measureHeight =
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            // Measuring and then laying out gives the detached view a real size, and that size
            // decides the bitmap dimensions.
            longShareView.measure(measureWidth, measureHeight)
            longShareView.layout(
                0, 0, longShareView.measuredWidth,
                longShareView.measuredHeight
            )
            // RGB_565 uses 2 bytes per pixel and has no alpha, half the memory of ARGB_8888, which
            // matters for a tall image.
            val longShareBitmap =
                Bitmap.createBitmap(
                    longShareView.measuredWidth,
                    longShareView.measuredHeight, Bitmap.Config.RGB_565
                )
            // Returned still blank. The caller draws the view into it once the avatar gate opens.
            longShareBitmap

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * 分享菜单动画下滑
     * @param animationDuration 动画执行时间
     */
    private fun shareMenuAnimateDown(
        animationDuration: Long = 500L
    ) {
        // The flag is set before the view check, so from here on a finger release publishes up
        // events.
        isShareMenuDown = true
        // The synthetic reference is null once the view is gone, so a late emission does nothing.
        if (cv_health_sign_in_share_layout == null) {
            return
        }
        // Moves the menu from its resting place 110 dp down the screen.
        val animator = ObjectAnimator.ofFloat<View>(
            cv_health_sign_in_share_layout,
            View.TRANSLATION_Y,
            0f, DensityUtils.dpToPx(activity, 110f).toFloat()
        )
        animator.duration = animationDuration
        // Marking the animation as running blocks both gesture streams until onAnimationEnd clears
        // it.
        isAnimatingPublisher.onNext(true)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Resetting the down flag lets the next upward finger move emit a fresh true.
                downActionPublisher.onNext(false)
                isAnimatingPublisher.onNext(false)
            }
        })
        animator.start()
    }

    // Slides the menu back from 110 dp to its resting place. Both callers use the defaults, so
    // needNotify is always true here and the end listener always resets the up flag and
    // isShareMenuDown.
    private fun shareMenuAnimateUp(
        animationDuration: Long = 500L,
        needNotify: Boolean = true
    ) {

        if (cv_health_sign_in_share_layout == null) {
            return
        }
        val animator = ObjectAnimator.ofFloat<View>(
            cv_health_sign_in_share_layout,
            View.TRANSLATION_Y,
            DensityUtils.dpToPx(activity, 110f).toFloat(), 0f
        )
        animator.duration = animationDuration
        // As in the down animation, this blocks both gesture streams while the menu moves.
        isAnimatingPublisher.onNext(true)

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (needNotify) {
                    // Publishing false changes the debounced combination, so the same up event is
                    // not handled twice.
                    upActionPublisher.onNext(false)
                    isShareMenuDown = false
                }
                isAnimatingPublisher.onNext(false)
            }
        })
        animator.start()
    }


    /**
     * 数据加载结束，显示长图
     */
    private fun enterAnimation() {
        // The progress bar reference is null once the view is destroyed, and in that case nothing
        // is animated.
        if (pb_health_sign_in_share == null) {
            return
        }
        pb_health_sign_in_share.visibility = View.GONE
        cv_health_sign_in_share_layout.visibility = View.VISIBLE
        // The first call slides the menu in from 110 dp below, which is the entry motion seen once
        // the picture is ready.
        shareMenuAnimateUp()

        // 显示长图
        bimg_long_image.alpha = 0f
        // Fades the picture in from fully transparent over 400 ms.
        bimg_long_image.animate()
            .setDuration(400L)
            .alpha(1f)
            .start()
    }

    // Maps punch types 4 through 19 to their share icons and returns 0 for any other value.
    // Passing 0 to setBackgroundResource leaves the icon with no background.
    private fun getShareIconRes(punchType: Int): Int {
        return when (punchType) {
            4 -> R.drawable.ic_health_sign_in_share_aerobic_exercise
            5 -> R.drawable.ic_health_sign_in_share_strength_training
            6 -> R.drawable.ic_health_sign_in_share_breakfast
            7 -> R.drawable.ic_health_sign_in_share_lunch
            8 -> R.drawable.ic_health_sign_in_share_dinner
            9 -> R.drawable.ic_health_sign_in_share_snacks
            10 -> R.drawable.ic_health_sign_in_share_quit_smoking
            11 -> R.drawable.ic_health_sign_in_share_shit
            12 -> R.drawable.ic_health_sign_in_share_do_not_stay_up_late
            13 -> R.drawable.ic_health_sign_in_share_eat_fruit
            14 -> R.drawable.ic_health_sign_in_share_more_drink
            15 -> R.drawable.ic_health_sign_in_share_apply_mask
            16 -> R.drawable.ic_health_sign_in_share_gym
            17 -> R.drawable.ic_health_sign_in_share_take_a_nap
            18 -> R.drawable.ic_health_sign_in_share_get_up_early
            19 -> R.drawable.ic_health_sign_in_share_do_not_eat_supper
            else -> 0
        }
    }

    override fun onDestroyView() {
        // clear disposes every subscription but keeps the container usable, and this runs before
        // super tears the view down.
        disposables.clear()
        super.onDestroyView()
    }
}
