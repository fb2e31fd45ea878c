/*
 * Runs a two-step weighing screen: an adult weighs alone, then weighs again holding a baby or pet,
 * and the screen shows the difference as the child's weight. The activity is the view side of
 * ChildWeightContract. BabyWeightPresenter, built in createPresenter, pushes results into
 * onShowManWeightResult, onShowManBabyWeightResult, onShowChildResult and onWeightingV2, and the
 * activity calls back into it for init, user selection, save, timeout and cancel. Many updates
 * coming from the presenter are re-posted through ActivityStack.getInstance() before they touch
 * views. A 60-second RxJava timer started in init shows a timeout dialog unless onShowChildResult,
 * showDisConnectDialog or onDestroy disposes it first.
 */
package com.fenvatia.haoqing.scale.activity.family.baby

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.databinding.ActivityWithbabyBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import app.date.DensityUtils
import io.reactivex.disposables.Disposable
import logging.Logger
import app.logging.FileLogger
import com.fenvatia.haoqing.ui.activity.family.NewOwerEditMemberActivity
import com.fenvatia.haoqing.ui.ActivityStack
import observer.HttpObserver
import io.reactivex.Observable
import schedulers.RxSchedulers
import app.ui.TypefaceSpanFactory
import app.util7.FontCache
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import java.util.concurrent.TimeUnit

class ScaleWithBabyActivity : BaseMVPViewBindingActivity<BabyWeightPresenter, ActivityWithbabyBinding>(),
    ChildWeightContract.ChildWeightView, View.OnClickListener {

    /**
     * Read once from the launching intent and defaults to 0 when the extra is absent. Only the
     * value 2 changes behaviour, through mPetFlag.
     */
    val babyModeType: Int by lazy {
        intent.getIntExtra(BABY_MODE_TYPE_KEY, 0)
    }

    /**
     * Kept as a Lazy object rather than a delegated property, so isPetType reads it through
     * .value. It is evaluated on the first call and never changes afterwards.
     */
    private val mPetFlag = lazy {
        babyModeType == 2
    }

    val childrenName: String by lazy {
        getString(R.string.scale_children)
    }

    /**
     * Like babyName below, this is lazy, so the pet or baby wording is fixed by the mode when it
     * is first read.
     */
    val singleName: String by lazy {
        if (isPetType()) getString(R.string.scale_pet_single) else getString(R.string.scale_baby_single)
    }

    val babyName: String by lazy {
        if (isPetType()) getString(R.string.scale_pet) else getString(R.string.scale_baby)
    }

    /**
     * Used as the title for the timeout, charging and disconnect dialogs alike.
     */
    val timeoutTitle: String by lazy {
        getString(R.string.scale_with_baby_timeout_title, singleName)
    }

    /**
     * Holds the add-user dialog while it is open, so showAddUserDialog does not stack a second
     * one. Both of its buttons reset it to null.
     */
    var mNewYmDialogYesNo: YmDialogYesNo? = null

    /**
     * Subscription of the 60-second timer from init. Disposing it stops the timeout dialog from
     * appearing later.
     */
    private var timeoutDisposable: Disposable? = null
    /**
     * Loaded in onCreate before init, because initView applies it to tvWeight. getTextSpannable
     * also reads it on Android P and above.
     */
    var hqNumberTypeface: Typeface? = null

    fun isPetType(): Boolean {
        return mPetFlag.value
    }

    /**
     * The order matters: views are set up first, then the presenter starts, and the timer starts
     * last. RestartOrFinishListener calls this again, which repeats the view setup and presenter
     * init and starts a new timer. The new timer's disposable replaces the stored one.
     */
    private fun init() {
        initView()
        mPresenter.init()
        // Emits a single value after 60 seconds on the main thread. Errors and completion are
        // ignored.
        Observable
            .timer(60L, TimeUnit.SECONDS)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : HttpObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    timeoutDisposable = d
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}

                override fun onNext(t: Long) {
                    // Stops the presenter call and the dialog from running on an activity that is
                    // already closing.
                    if (isFinishing) return
                    mPresenter.timeout()
                    showTimeoutDialog()
                }
            })
    }

    fun showTimeoutDialog() {
        YmThemeColorDialog(context)
            .setNoBtnVisible(View.GONE)
            .setTitle(timeoutTitle)
            .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.iknow))
            .setContent(getString(R.string.scale_with_baby_timeout_desc, singleName))
            .setButtonListener(object : YmThemeColorDialog.ButtonListener {
                override fun onYesClick() {
                    finish()
                }

                override fun onNoClick() {
                }

            }).show()
    }

    /**
     * Only btnSave uses this activity as its click listener. The back icon gets its own lambda.
     * Pet mode gives the tip image a 344:379 ratio, and baby mode makes it square. The method ends
     * in the first-step (adult only) view.
     */
    private fun initView() {
        binding.btnSave.setOnClickListener(this)
        findViewById<ImageDraweeView>(com.fenvatia.haoqing.base.view.R.ViewIds.id_left_iv).setOnClickListener { finish() }
        binding.tvWeight.typeface = hqNumberTypeface
        if (isPetType()) {
            setImageRatio("344:379")
        } else {
            setImageRatio("1:1")
        }
        findViewById<MainTitleLayout>(R.id.id_title_layout)
            .setTitleText(getString(R.string.scale_with_baby_title, singleName))
            .setLeftTextVisibility(View.VISIBLE)
            .setRightTextVisibility(View.INVISIBLE)
            .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
            .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
            .setTitleBarColor(ContextCompat.getColor(this, com.fenvatia.haoqing.resource.skin.R.color.white))
            .setRightIconVisibility(8)
            .setBottomLineVisibility(View.INVISIBLE)
        showManWeightView()
    }

    /**
     * Used by the zero-weight dialog. Yes restarts the whole flow through init, and No finishes
     * the activity. That dialog hides its No button, so only the restart path can be reached from
     * it.
     */
    private class RestartOrFinishListener(private val activity: ScaleWithBabyActivity) : YmThemeColorDialog.ButtonListener {
        override fun onYesClick() {
            activity.init()
        }

        override fun onNoClick() {
            activity.finish()
        }

    }

    /**
     * Save hands the current weighing to mPresenter.onWeightingFinished. The presenter decides
     * what follows.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.fenvatia.haoqing.base.view.R.ViewIds.id_left_iv -> {
                finish()
            }

            R.id.btn_save -> {
                Logger.i("scalebaby:saveBtn click!!!")
                mPresenter.onWeightingFinished()
            }
        }
    }

    /**
     * The typeface must be assigned before init, because initView reads hqNumberTypeface at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)
        hqNumberTypeface=FontCache.getRegularTypeface(this)
        init()
    }

    /**
     * Tells the presenter to cancel weighing and disposes the timer, so the timeout dialog cannot
     * show after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onCancelWeighing()
        timeoutDisposable?.dispose()
    }

    /**
     * The timer is disposed right away on the calling thread, while the view changes run later in
     * the posted block. A weight of exactly 0 keeps the save button hidden and shows a dialog that
     * leads to a restart. Any other value fades the save button in through animateSaveButtonIn.
     */
    override fun onShowChildResult(weight: Float, unit: String) {
        ActivityStack.getInstance().post {
            binding.tvWeight.text = mPresenter.formatWeight(weight)
            showUnit(unit)
            // 可能出现0的情况，更新文字提醒用户
            if (weight == 0f) {
                showChildWeightView(false)
                YmThemeColorDialog(this)
                    .setTitle("称重异常")
                    .setContent("称重显示${babyName}体重为0，请重试")
                    .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.iknow))
                    .setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                    .setNoBtnVisible(View.GONE)
                    .setButtonListener(RestartOrFinishListener(this))
                    .apply {
                        // The dialog is only shown while the activity is not finishing, because
                        // the post may run after finish has begun.
                        if (!this@ScaleWithBabyActivity.isFinishing) {
                            show()
                        }
                    }
                return@post
            }
            showChildWeightView(true)
        }
        timeoutDisposable?.dispose()

    }

    /**
     * Resets to the first-step view and shows the adult weight there. postManWeightResult then
     * moves on to the combined step after one second.
     */
    override fun onShowManWeightResult(weight: Float, unit: String) {
        ActivityStack.getInstance().post {
            showManWeightView()
            postManWeightResult(weight, unit)
        }
    }

    /**
     * A second call while the dialog is open does nothing. Pet mode fills the message with
     * babyName, and baby mode fills it with childrenName. Yes opens the member editor with the pet
     * flag passed along.
     */
    override fun showAddUserDialog() {
        if (mNewYmDialogYesNo == null) {
            val msg = if (isPetType()) getString(R.string.scale_with_baby_nochile, babyName) else getString(
                R.string.scale_with_baby_nochile,
                this.childrenName
            )
            YmDialogYesNo(
                context,
                "",
                msg
            ).apply {
                mNewYmDialogYesNo = this
            }.setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel)) { dialog, which ->
                dialog.dismiss()
                mNewYmDialogYesNo = null
            }.setBtnYesText(getString(R.string.family_manage_add_child)) { dialog, which ->
                dialog.dismiss()
                mNewYmDialogYesNo = null
                NewOwerEditMemberActivity.start(context, false, null, isPetType())
            }.apply {
                if (!this@ScaleWithBabyActivity.isFinishing) {
                    show()
                }
            }
        }
    }

    /**
     * Launched with fromType SCALE_BABY_FROM_TYPE_FAMILY_MEMBER_MAIN, the screen shows no list. It
     * passes the current family user straight to the presenter, and if that user is null nothing
     * happens. Otherwise a bottom dialog fragment lists childList, and ChildChoiceListener handles
     * both picking a child and adding one.
     */
    override fun showChoiceUserDialog(childList: MutableList<UserBase>, childCount: Int) {
        if (intent.getIntExtra(INTENT_KEY_FROM_TYPE, 0) == SCALE_BABY_FROM_TYPE_FAMILY_MEMBER_MAIN) {
            val curFamilyUser = UserInfoUtil.getInstance().getFamilyUser()
            curFamilyUser?.let {
                mPresenter?.onUserSelected(it)
            }

        } else {
            ActivityStack.getInstance().post {
                Logger.i("scalebaby:showChoiceUserDialog " + childList.size)
                val fragment = ChoiceChildDialogFragment()
                fragment.setStyle(DialogFragment.STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme)
                fragment.setChildren(childList).setListener(
                    ChildChoiceListener(
                        this,
                        childCount
                    )
                )
                    .show(getSupportFragmentManager(), "childDialogFragment")
            }
        }
    }

    /**
     * Built the same way as the timeout dialog and reuses timeoutTitle. Only the content string
     * differs.
     */
    override fun showChargingDialog() {
        YmThemeColorDialog(context)
            .setNoBtnVisible(View.GONE)
            .setTitle(timeoutTitle)
            .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.iknow))
            .setContent(getString(R.string.scale_with_baby_charging_desc, singleName))
            .setButtonListener(object : YmThemeColorDialog.ButtonListener {
                override fun onYesClick() {
                    finish()
                }

                override fun onNoClick() {
                }

            }).show()
    }

    /**
     * With showSaveBtn true the save button slides and fades in. With false it becomes GONE and
     * gives up its layout space, whereas showManWeightView uses INVISIBLE and keeps that space.
     */
    override fun showChildWeightView(showSaveBtn: Boolean) {
        val childWeightTitle = getString(R.string.scale_with_baby_weight, babyName)
        val resultChildWeight = getString(R.string.scale_baby_weight, babyName)
        val imgRes = if (isPetType()) R.drawable.ic_withpet_tips_woman_pet else R.drawable.ic_withbaby_tips_woman_baby
        binding.tvTitle.text = childWeightTitle
        binding.tvResultTitle.text = resultChildWeight
        if (showSaveBtn) animateSaveButtonIn() else binding.btnSave.visibility = View.GONE
        binding.imgTips.setImageResource(imgRes)
        setMargin(DensityUtils.dpToPx(this, 2.0f))
    }

    override fun showDisConnectDialog() {
        // Returns early on a finishing activity. The timer is disposed after the dialog is shown,
        // so the timeout dialog cannot appear on top of this one.
        if (isFinishing) return
        YmThemeColorDialog(context)
            .setNoBtnVisible(View.GONE)
            .setTitle(timeoutTitle)
            .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.iknow))
            .setContent(getString(R.string.scale_with_baby_bledisconnect_desc, singleName))
            .setButtonListener(object : YmThemeColorDialog.ButtonListener {
                override fun onYesClick() {
                    finish()
                }

                override fun onNoClick() {
                }

            }).show()
        timeoutDisposable?.dispose()
    }

    /**
     * Puts the screen back to its first step. The big number becomes the formatted zero, and the
     * save button is hidden but keeps its space.
     */
    override fun showManWeightView() {
        val imgRes = if (isPetType()) R.drawable.ic_withpet_tips_woman else R.drawable.ic_withbaby_tips_woman
        binding.tvTitle.text = getString(R.string.scale_man_weight_first)
        binding.tvDesc.text = getString(R.string.scale_man_weight_desc, babyName)
        binding.tvResultTitle.text = getString(R.string.scale_man_weight)
        binding.tvWeight.text = mPresenter.formatWeight(0f)
        binding.imgTips.setImageResource(imgRes)
        binding.btnSave.visibility = View.INVISIBLE
        setMargin(DensityUtils.dpToPx(this, 2.0f))
    }

    /**
     * Shows the adult weight at once. After 1000 ms, unless the activity is finishing, it calls
     * onShowManBabyWeightResult with allWeight 0 and animate true. For example, weight 60 slides
     * to the combined step, and showBabyWeightDiff(60, 0, unit) then shows formatWeight(0) because
     * allWeight <= 0.
     */
    fun postManWeightResult(weight: Float, unit: String) {
        binding.tvWeight.text = mPresenter.formatWeight(weight)
        showUnit(unit)
        ActivityStack.getInstance().postDelayed({
            if (this.isFinishing) return@postDelayed
            onShowManBabyWeightResult(weight, 0f, unit, true)
        }, 1000L)
    }

    /**
     * Attached only to the outgoing half of the slide. When that half ends, the content is swapped
     * to the child view while the root layout is off-screen and transparent. The incoming half
     * then reveals the new content.
     */
    private class WeightAnimatorListener(
        private val activity: ScaleWithBabyActivity,
        private val manWeight: Float,
        private val allWeight: Float,
        private val unit: String
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            FileLogger.debug("scale", "onAnimationEnd onAnimationEnd!!")
            activity.showChildWeightView(false)
            activity.showBabyWeightDiff(manWeight, allWeight, unit)
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }

    /**
     * With animate, the root layout slides left by the screen width while fading out, then slides
     * in from the right while fading in. The set's 200 ms duration applies to each half, and
     * play(...).before(...) runs the halves in sequence, about 400 ms in total. Without animate,
     * the same two calls the listener makes are applied directly.
     */
    override fun onShowManBabyWeightResult(weight: Float, allWeight: Float, unit: String, animate: Boolean) {
        FileLogger.debug("scale", "onShowManBabyWeightResult $weight allWeight:$allWeight")
        ActivityStack.getInstance().post {
            if (animate) {
                val screenWith = DensityUtils.getScreenWidth(context)
                val translationXOut = PropertyValuesHolder.ofFloat("translationX", 0f, -1f * screenWith)
                val translationXIn = PropertyValuesHolder.ofFloat("translationX", 1f * screenWith, 0f)
                val alphaOut = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f)
                val alphaIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
                val rootLayoutOutAnimation = ObjectAnimator.ofPropertyValuesHolder(binding.rootLayout, alphaOut, translationXOut)
                val rootLayoutInAnimation = ObjectAnimator.ofPropertyValuesHolder(binding.rootLayout, alphaIn, translationXIn)
                rootLayoutOutAnimation.addListener(
                    WeightAnimatorListener(this, weight, allWeight, unit)
                )
                AnimatorSet().apply {
                    duration = 200
                    interpolator = LinearInterpolator()
                    play(rootLayoutOutAnimation).before(rootLayoutInAnimation)
                    start()
                }

            } else {
                showChildWeightView(false)
                showBabyWeightDiff(weight, allWeight, unit)
            }
        }
    }


    /**
     * The child weight is the combined weight minus the adult's. For example, adult 60.0 and
     * combined 72.5 give formatWeight(12.5). When allWeight is 0 or less, the formatted allWeight
     * is shown instead of a negative difference. The description embeds the formatted total
     * followed by the unit.
     */
    fun showBabyWeightDiff(manWeight: Float, allWeight: Float, unit: String) {
        binding.tvWeight.text = if (allWeight <= 0) {
            mPresenter.formatWeight(allWeight)
        } else {
            mPresenter.formatWeight(allWeight - manWeight).toString()
        }
        val resultChildWeight = getString(R.string.scale_man_baby_weight_desc, babyName, mPresenter.formatWeight(allWeight)) + unit
        binding.tvDesc.text = getTextSpannable(allWeight, resultChildWeight)
        showUnit(unit)
    }

    /**
     * Styles the first place where the formatted weight appears in text: theme blue, the
     * textSize_36 pixel size, and a number face or narrowing. The spans are skipped when the
     * computed end index would pass the text length.
     */
    fun getTextSpannable(weight: Float, text: String): SpannableString {
        val resultText = mPresenter.formatWeight(weight)
        val resultStartIndex: Int = text.indexOf(resultText)
        val shownResultLength = text.length
        val resultEndIndex = resultStartIndex + resultText.length
        val spannableString = SpannableString(text)
        if (resultEndIndex <= shownResultLength) {
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue)), resultStartIndex, resultEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(com.fenvatia.haoqing.base.view.R.dimen.textSize_36)), resultStartIndex, resultEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // On P and above the loaded number typeface is applied, and nothing extra happens if
            // it is null. Older versions instead compress the digits horizontally to 70% with
            // ScaleXSpan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                 hqNumberTypeface?.run {
                    spannableString.setSpan(
                        TypefaceSpanFactory.create(this), resultStartIndex, resultEndIndex,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                spannableString.setSpan(ScaleXSpan(0.7f), resultStartIndex, resultEndIndex,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableString
    }

    override fun showLoading() {
        showLoadDialog(false)
    }

    override fun hideLoading() {
        hideLoadDialog()
    }

    override fun createPresenter(): BabyWeightPresenter {
        return BabyWeightPresenter(this)
    }

    /**
     * Returns the activity itself, and the dialogs built with `context` use it as their owner.
     */
    override fun getContext(): Context {
        return this
    }

    override fun showUnit(unit: String) {
        Logger.i("scalebaby:showUnit $unit")
        binding.tvUnit.text = unit
    }

    override fun showOpenBabyModelToast() {
        this.showToast(this.getString(R.string.scale_with_baby_model_open, singleName))
    }

    override fun isPetMode(): Boolean {
        return isPetType()
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * During the combined weighing, the big number stays at zero and the live total appears inline
     * in the description, styled by getTextSpannable. Otherwise the live value goes to the big
     * number along with its unit.
     */
    override fun onWeightingV2(weight: Float, isManBaby: Boolean, macNo: String, unit: String) {
        if (isManBaby) {
            binding.tvWeight.text = mPresenter.formatWeight(0f)
            val resultChildWeight = getString(R.string.scale_man_baby_weight_desc, babyName, mPresenter.formatWeight(weight)) + unit
            binding.tvDesc.text = getTextSpannable(weight, resultChildWeight)
        } else {
            binding.tvWeight.text = mPresenter.formatWeight(weight)
            showUnit(unit)
        }
    }

    /**
     * 设置图片的margin
     */
    fun setMargin(topMargin: Int) {
        // The layout params are assigned back to the view so the new margin takes effect.
        val layoutParams = binding.imgTips.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = topMargin
        binding.imgTips.layoutParams = layoutParams
    }

    /**
     * 出宝宝体重动画
     */
    fun animateSaveButtonIn() {
        // The button is made visible at alpha 0 before the animator starts, so it does not flash
        // at full opacity for a frame.
        val alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        binding.btnSave.visibility = View.VISIBLE
        binding.btnSave.alpha = 0.0f
        alphaAnimator.addUpdateListener {
            val alphaValue = it.animatedValue as Float
            binding.btnSave.alpha = alphaValue
        }

        // The top margin falls from 100 dp to 0 while the alpha rises from 0 to 1. Both run
        // together over 200 ms, and the same layoutParams object is mutated and reassigned on
        // every frame.
        val initialTopMargin = DensityUtils.dpToPx(this.context, 100f)
        val finalTopMargin = DensityUtils.dpToPx(this.context, 0f)
        val layoutParams = (binding.btnSave.layoutParams) as ConstraintLayout.LayoutParams
        layoutParams.topMargin = initialTopMargin
        binding.btnSave.layoutParams = layoutParams
        val topMarginAnimator = ValueAnimator.ofInt(initialTopMargin, finalTopMargin);
        topMarginAnimator.addUpdateListener {
            val topMryValue = it.animatedValue as Int
            layoutParams.topMargin = topMryValue
            binding.btnSave.layoutParams = layoutParams
        }

        AnimatorSet().apply {
            playTogether(alphaAnimator, topMarginAnimator)
            duration = 200
            interpolator = LinearInterpolator()
            start()
        }

    }

    /**
     * Clones the current constraints of rootLayout, changes only the dimension ratio of img_tips,
     * and applies the result back.
     */
    private fun setImageRatio(ratio: String) {
        val rootLayout = binding.rootLayout
        val set = ConstraintSet()
        set.clone(rootLayout)
        set.setDimensionRatio(R.id.img_tips, ratio)
        set.applyTo(rootLayout)
    }

    companion object {
        /**
         * Intent Key：来源类型
         */
        const val INTENT_KEY_FROM_TYPE = "intent_key_from_type"

        /**
         * 从成员中心进入
         */
        const val SCALE_BABY_FROM_TYPE_FAMILY_MEMBER_MAIN = 777

        /**
         * 从称重主页进入
         */
        const val SCALE_BABY_FROM_TYPE_SCALE_MAIN = 888
        const val BABY_MODE_TYPE_KEY = "BABY_MODE_TYPE"

        /**
         * Adding a member is refused with a toast once childCount is 15 or more. Selecting a child
         * forwards the UserBase to the presenter.
         */
        private class ChildChoiceListener(private val activity: ScaleWithBabyActivity, private val childCount: Int) : ChoiceChildDialogAdapter.OnChildSelectListener {

            override fun onAddClick() {
                if (childCount >= 15) {
                    activity.showToast(R.string.family_user_limit_tip)
                    return
                }
                NewOwerEditMemberActivity.start(activity.context, false, null, activity.isPetType())
            }

            override fun onChildSelected(userBase: UserBase) {
                Logger.i("scalebaby:onChoice $userBase")
                activity.mPresenter.onUserSelected(userBase)
            }
        }

        /**
         * fromType is only compared with SCALE_BABY_FROM_TYPE_FAMILY_MEMBER_MAIN in
         * showChoiceUserDialog. type becomes babyModeType, where 2 switches every text and image
         * to pet mode.
         */
        fun start(context: Context, fromType: Int, type: Int) {
            context.startActivity(
                Intent(context, ScaleWithBabyActivity::class.java)
                    .putExtra(INTENT_KEY_FROM_TYPE, fromType)
                    .putExtra(BABY_MODE_TYPE_KEY, type)
            )
        }

    }

}
