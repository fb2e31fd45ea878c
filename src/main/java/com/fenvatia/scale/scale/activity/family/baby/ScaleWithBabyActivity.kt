/*
 * Runs a two-step weighing: an adult first stands on the scale alone, then stands again holding a
 * baby, or a pet when the launch mode is 2. The screen shows the difference as the baby's or pet's
 * weight. The presenter drives the flow by calling back into the view methods here: live readings
 * go to onWeightingV2, the adult's result goes to onShowManWeightResult (which after one second
 * slides over to the combined step), and the final result goes to onShowChildResult. A 60-second
 * timer started in init shows a timeout dialog unless onShowChildResult, showDisConnectDialog or
 * onDestroy disposes it first. Labels, pictures and dialog texts switch between baby and pet
 * wording through lazy strings that read the mode from the launch intent.
 */
package com.fenvatia.scale.scale.activity.family.baby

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
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivityWithbabyBinding
import com.fenvatia.scale.logic.bean.UserBase
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.family.NewOwerEditMemberActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.scale.ui.dialog.ConfirmDialog2
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.scale.ui.view.MainTitleLayout
import com.fenvatia.utils.common.DensityUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import timber.log.Timber

import logging.Logger
import unnamed.MainScheduler

class ScaleWithBabyActivity : BaseMVPViewBindingActivity<ScaleWithBabyPresenter, ActivityWithbabyBinding>(),
    ScaleWithBabyContract.ScaleWithBabyView,
    View.OnClickListener {
    /**
     * Holds the add-user dialog while it is open. showAddUserDialog returns early when this is
     * non-null, and both dialog buttons reset it to null, so repeated presenter calls do not stack
     * dialogs.
     */
    var mNewYmDialogYesNo: ConfirmDialog? = null
    /**
     * Number font loaded in onCreate before init runs, so initView and getTextSpannable can use
     * it. When it is null, the weight text keeps the default font and the API 28+ branch adds no
     * typeface span.
     */
    var hqNumberTypeface: Typeface? = null
    /**
     * Subscription of the 60-second timeout. It is replaced each time init runs and disposed on a
     * child result, a disconnect or onDestroy.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Launch mode read from the intent, 0 when absent; only the value 2 selects pet mode.
     */
    private val modeType by lazy { intent.getIntExtra(MODE_TYPE_KEY, 0) }
    private val petFlag by lazy {
        modeType == 2
    }
    private val childrenStr by lazy {
        getString(R.string.scale_children)
    }
    /**
     * Picks the pet or baby variant once, on first use. It feeds the title, the toast and the
     * error dialog texts.
     */
    private val babySingleStr by lazy {
        if (isPetScale()) {
            getString(R.string.scale_pet_single)
        } else {
            getString(R.string.scale_baby_single)
        }
    }
    private val babyStr by lazy {
        if (isPetScale()) {
            getString(R.string.scale_pet)
        } else {
            getString(R.string.scale_baby)
        }
    }
    /**
     * Shared title of the timeout, charging and disconnect dialogs.
     */
    private val errorDialogTitle by lazy {
        getString(R.string.scale_with_baby_timeout_title, babySingleStr)
    }
    /**
     * Styles the first occurrence of readingWeight's Float text inside text as a larger,
     * theme-blue number. For example, with readingWeight 12.5 and text ending in 12.5kg, indexOf
     * finds 12.5 and the spans cover exactly those four characters, leaving the unit plain. The
     * match depends on text holding the same Float.toString form; the callers build it with string
     * templates on the same value.
     */
    fun getTextSpannable(readingWeight: Float, text: String): SpannableString {
        val startIndex = text.indexOf(readingWeight.toString())
        val endIndex = text.length
        val span = SpannableString(text)
        // Styles only when the matched number ends within the text.
        if (startIndex + readingWeight.toString().length <= endIndex) {
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.skin_new_theme_blue)), startIndex,
                startIndex + readingWeight.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.textSize_36)),
                startIndex,
                startIndex + readingWeight.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置特殊字体
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // TypefaceSpan taking a Typeface needs API 28. Older devices get a 0.7 horizontal
                // scale instead, which narrows the digits without changing the font.
                hqNumberTypeface?.apply {
                    span.setSpan(
                        TypefaceSpan(this),
                        startIndex,
                        startIndex + readingWeight.toString().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                span.setSpan(
                    ScaleXSpan(0.7f),
                    startIndex,
                    startIndex + readingWeight.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return span
    }

    /**
     * Starts one weighing session: resets the view to the adult step, lets the presenter begin,
     * and arms the 60-second timeout. It runs from onCreate and again when the user confirms the
     * zero-weight dialog; by then onShowChildResult has already disposed the earlier timer.
     */
    private fun init() {
        initView()
        mPresenter.init()
        Observable.timer(60L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : Observer<Long> {
                // Keeps the handle so later results or onDestroy can cancel the timeout.
                override fun onSubscribe(d: Disposable) {
                    timerDisposable = d
                }

                override fun onNext(aLong: Long) {
                    // The timer outlives the screen unless disposed, so a finishing activity shows
                    // no dialog.
                    if (isFinishing) {
                        return
                    }
                    showTimeoutDialog()
                }

                override fun onError(t: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Wires clicks, applies the number font and the tips picture's aspect ratio, and sets up the
     * title bar. It then shows the adult step as the starting state.
     */
    private fun initView() {
        binding.btnSave.setOnClickListener(this)
        // The back icon gets its own lambda, so its taps do not pass through onClick.
        findViewById<ImageDraweeView>(R.id.id_left_iv).setOnClickListener {
            finish()
        }
        binding.tvWeight.setTypeface(hqNumberTypeface)
        if (isPetScale()) {
            // Pet pictures use a 344:379 ratio and baby pictures a square one.
            setTipsRatio("344:379")
        } else {
            setTipsRatio("1:1")
        }
        // title
        findViewById<MainTitleLayout>(R.id.id_title_layout)
            .setTitleText(getString(R.string.scale_with_baby_title, babySingleStr))
            .setLeftImageVisibility(View.VISIBLE)
            .setLeftTextVisibility(View.INVISIBLE)
            .setLeftImageResource(R.drawable.btn_title_b_back)
            .setTitleColor(ContextCompat.getColor(this, R.color.guide_text_black))
            .setBarColor(ContextCompat.getColor(this, R.color.white))
            .setRightImageVisibility(View.GONE)
            .setBottomLineVisibility(View.INVISIBLE)
        showManWeightView()
    }

    private fun isPetScale() = petFlag

    /**
     * Copies the current constraints of rootLayout, changes only the ratio of img_tips, and
     * applies them back, so rootLayout must be a ConstraintLayout.
     */
    private fun setTipsRatio(value: String) {
        with(ConstraintSet()) {
            clone(binding.rootLayout)
            setDimensionRatio(R.id.img_tips, value)
            applyTo(binding.rootLayout)
        }
    }

    /**
     * Fades the save button in from 0 to 1 while its top margin shrinks from 100dp to 0, both over
     * 200ms linearly, so the button rises into place. The same LayoutParams object is edited on
     * each frame and assigned back, because the assignment is what requests a new layout.
     */
    private fun showSaveButtonAnimated() {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        binding.btnSave.visibility = View.VISIBLE
        binding.btnSave.alpha = 0f
        valueAnimator.addUpdateListener { animation ->
            binding.btnSave.alpha = animation.animatedValue as Float
        }
        val startMargin = DensityUtil.dip2px(context, 100f)
        val endMargin = DensityUtil.dip2px(context, 0f)
        val params = binding.btnSave.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = startMargin
        binding.btnSave.layoutParams = params
        val marginAnimator = ValueAnimator.ofInt(startMargin, endMargin)
        marginAnimator.addUpdateListener { animation ->
            params.topMargin = animation.animatedValue as Int
            binding.btnSave.layoutParams = params
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(valueAnimator, marginAnimator)
        animatorSet.duration = 200L
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }

    override fun finishActivity() {
        finish()
    }

    override fun hideLoading() {
        hideLoadDialog()
    }

    /**
     * Lets the presenter ask whether the screen is in pet mode.
     */
    override fun isPetMode(): Boolean = isPetScale()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.id_left_iv -> {
                finish()
            }
            R.id.btn_save -> {
                Timber.d("scalebaby:saveBtn click!!!")
                // The presenter performs the save; this branch only forwards the tap.
                mPresenter.save()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightStatusBar(this, true)
        // Loaded before init, because initView applies it to the weight text.
        hqNumberTypeface = FontUtils.getNumberTypeface(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.release()
        // Disposing here stops a pending timeout dialog from appearing after the screen is gone.
        timerDisposable?.dispose()
    }

    /**
     * Shows the final child weight. A weight of exactly 0 hides the save button and offers a
     * retry: confirming calls init again, which resets to the adult step and starts a new timeout,
     * while cancelling closes the screen. Any other weight brings in the save button with its
     * animation.
     */
    override fun onShowChildResult(childWeight: Float, unit: String) {
        ActivityStack.getInstance().post {
            binding.tvWeight.text = "$childWeight"
            showUnit(unit)
            if (childWeight == 0f) {
                showChildWeightView(false)
                val dialog = ConfirmDialog2(this)
                    .setTitleText("称重异常")
                    .setMessage("称重显示" + babyStr + "体重为0，请重试")
                    .setConfirmText(getString(R.string.menstruation_iknow))
                    .setCancelText(getString(R.string.cancel))
                    .setCloseVisibility(View.GONE)
                    .setListener(object : ConfirmDialog2.ConfirmDialogListener {
                        override fun onCancel() {
                            finish()
                        }

                        override fun onConfirm() {
                            init()
                        }

                    })
                if (!isFinishing) {
                    dialog.show()
                }
            } else {
                showChildWeightView(true)
            }
        }
        // Runs right away, before the posted block, so the timeout cannot fire once a result has
        // arrived.
        timerDisposable?.dispose()
    }

    /**
     * Moves from the adult result to the combined result. With isAnimator, rootLayout fades out
     * while sliding one screen width to the left, then fades back in while sliding from the right.
     * The content is swapped in the first animator's end listener, while the layout is off screen.
     * On a 1080px-wide screen, for example, translationX goes from 0 to -1080, then from 1080 to
     * 0.
     */
    override fun onShowManBabyWeightResult(manWeight: Float, allWeight: Float, unit: String, isAnimator: Boolean) {
        Logger.log("scale", "onShowManBabyWeightResult $manWeight allWeight:$allWeight")
        ActivityStack.getInstance().post {
            if (isAnimator) {
                val width = DensityUtil.getScreenWidth(context)
                val animator1 = PropertyValuesHolder.ofFloat("translationX", 0f, -width * 1f)
                val animator2 = PropertyValuesHolder.ofFloat("translationX", width * 1f, 0f)
                val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0f)
                val alphaIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1.0f)
                val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.rootLayout, alpha, animator1)
                val objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(binding.rootLayout, alphaIn, animator2)
                objectAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        Logger.log("scale", "onAnimationEnd onAnimationEnd!!")
                        showChildWeightView(false)
                        showBabyWeightResult(manWeight, allWeight, unit)
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }

                })
                // The 200ms duration applies to each child, so the whole swap takes 400ms; before
                // makes the slide-in wait for the slide-out to finish.
                AnimatorSet().apply {
                    duration = 200L
                    interpolator = LinearInterpolator()
                    play(objectAnimator).before(objectAnimator2)
                    start()
                }
            } else {
                showChildWeightView(false)
                showBabyWeightResult(manWeight, allWeight, unit)
            }
        }
    }

    /**
     * Shows the adult's own weight on the adult layout, then after a pause moves on to the
     * combined step.
     */
    override fun onShowManWeightResult(manWeight: Float, unit: String) {
        ActivityStack.getInstance().post {
            showManWeightView()
            showManWeightDelayed(manWeight, unit)
        }
    }

    /**
     * Handles a live reading. During the combined step the big number stays 0.0 and only the
     * description carries the running total, highlighted by getTextSpannable. During the adult
     * step the reading becomes the big number with its unit.
     */
    override fun onWeightingV2(readingWeight: Float, withBaby: Boolean, macNo: String, unit: String) {
        if (withBaby) {
            binding.tvWeight.text = "0.0"
            val str = getString(R.string.scale_man_baby_weight_desc, babyStr, "${readingWeight}") + unit
            binding.tvDesc.text = getTextSpannable(readingWeight, str)
        } else {
            binding.tvWeight.text = "${readingWeight}"
            showUnit(unit)
        }
    }

    /**
     * Sets the tips picture's top margin in pixels; both step views pass 2dp.
     */
    fun setMargin(margin: Int) {
        val params = binding.imgTips.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = margin
        binding.imgTips.layoutParams = params
    }

    /**
     * In pet mode the message uses the pet wording, otherwise the children wording. The right
     * button opens the member editor in the same mode.
     */
    override fun showAddUserDialog() {
        if (mNewYmDialogYesNo != null) {
            return
        }
        val childStr = if (isPetScale()) {
            getString(R.string.scale_with_baby_nochile, babyStr)
        } else {
            getString(R.string.scale_with_baby_nochile, childrenStr)
        }
        mNewYmDialogYesNo = ConfirmDialog(context, "", childStr)
        mNewYmDialogYesNo?.apply {
            setLeftButton(getString(R.string.cancel)) { dialogInterface, which ->
                dialogInterface.dismiss()
                mNewYmDialogYesNo = null
            }
                .setRightButton(getString(R.string.scale_family_manage_add_child)) { dialogInterface, which ->
                    dialogInterface.dismiss()
                    mNewYmDialogYesNo = null
                    NewOwerEditMemberActivity.start(this@ScaleWithBabyActivity.context, false, null, isPetScale())
                }
            if (!isFinishing) {
                show()
            }
        }
    }

    override fun showChargingDialog() {
        ConfirmDialog2(this)
            .setCloseVisibility(View.GONE)
            .setTitleText(errorDialogTitle)
            .setConfirmText(getString(R.string.menstruation_iknow))
            .setMessage(getString(R.string.scale_with_baby_charging_desc, babySingleStr))
            .setListener(object : ConfirmDialog2.ConfirmDialogListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    finish()
                }

            })
            .show()
    }

    /**
     * Switches labels and picture to the with-child step. When showBtn is true the save button is
     * animated in; when false it is removed with GONE.
     */
    override fun showChildWeightView(showBtn: Boolean) {
        val title = getString(R.string.scale_with_baby_weight, babyStr)
        val resultTitle = getString(R.string.scale_baby_weight, babyStr)
        val res = if (isPetScale()) R.drawable.ic_withpet_tips_woman_pet else R.drawable.ic_withbaby_tips_woman_baby
        binding.apply {
            tvTitle.text = title
            tvResultTitle.text = resultTitle
            if (showBtn) {
                showSaveButtonAnimated()
            } else {
                btnSave.visibility = View.GONE
            }
            imgTips.setImageResource(res)
        }
        setMargin(DensityUtil.dip2px(this, 2f))
    }

    /**
     * When the intent's from-type is the family-member value 777, the current user is chosen
     * directly without a dialog. If there is no current user, nothing is chosen and the dialog is
     * still skipped. Otherwise a bottom full-screen list lets the user pick a child or add one.
     */
    override fun showChoiceUserDialog(childList: List<UserBase>, allSize: Int) {
        // 从家庭成员页进入时直接选中当前用户
        if (getIntent().getIntExtra(INTENT_KEY_FROM_TYPE, 0) == SCALE_BABY_FROM_TYPE_FAMILY_MEMBER_MAIN) {
            val data = UserManager.getInstance().getCurrentUser()
            if (data != null) {
                mPresenter?.chooseUser(data)
            }
            return
        }
        ActivityStack.getInstance().post {
            Timber.d("scalebaby:showChoiceUserDialog ${childList.size}")
            val dialog = ChildChoiceDialogFragment()
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            dialog.setChildList(childList)
                .setChoiceListener(object : ChildChoiceAdapter.ChildChoiceListener {
                    override fun onAddUser() {
                        // At 15 or more members, adding is refused with a toast instead of opening
                        // the editor.
                        if (allSize >= 15) {
                            showToast(R.string.scale_family_user_limit_tip)
                        } else {
                            NewOwerEditMemberActivity.start(context, false, null, isPetScale())
                        }
                    }

                    override fun onUserChosen(userBase: UserBase) {
                        Timber.d("scalebaby:onChoice $userBase")
                        mPresenter.chooseUser(userBase)
                    }

                })
                .show(supportFragmentManager, "childDialogFragment")
        }

    }

    override fun showDisConnectDialog() {
        ConfirmDialog2(this)
            .setCloseVisibility(View.GONE)
            .setTitleText(errorDialogTitle)
            .setConfirmText(getString(R.string.menstruation_iknow))
            .setMessage(getString(R.string.scale_with_baby_bledisconnect_desc, babySingleStr))
            .setListener(object : ConfirmDialog2.ConfirmDialogListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    finish()
                }
            })
            .show()
        // Disposing here means the timeout dialog cannot also appear over this one.
        timerDisposable?.dispose()
    }

    override fun showLoading() {
        showLoadDialog(false)
    }

    /**
     * Adult step. INVISIBLE keeps the save button's space in the layout, whereas
     * showChildWeightView removes it with GONE.
     */
    override fun showManWeightView() {
        val res = if (isPetScale()) R.drawable.ic_withpet_tips_woman else R.drawable.ic_withbaby_tips_woman
        binding.apply {
            tvTitle.text = getString(R.string.scale_man_weight_first)
            tvDesc.text = getString(R.string.scale_man_weight_desc, babyStr)
            tvResultTitle.text = getString(R.string.scale_man_weight)
            imgTips.setImageResource(res)
            btnSave.visibility = View.INVISIBLE
        }
        setMargin(DensityUtil.dip2px(this, 2f))
    }

    override fun showOpenBabyModelToast() {
        showToast(
            getString(R.string.scale_with_baby_model_open,
            babySingleStr)
        )
    }

    /**
     * The big number is the combined weight minus the adult weight, rounded by the presenter; for
     * example, 72.5 and 60.0 give roundWeight(12.5). A combined weight of 0 or below is shown as
     * is, which is how the 0f call from showManWeightDelayed shows 0.0 at the start of the
     * combined step.
     */
    private fun showBabyWeightResult(manWeight: Float, allWeight: Float, unit: String) {
        binding.tvWeight.text = if (allWeight <= 0f) {
            "$allWeight"
        } else {
            "${mPresenter.roundWeight(allWeight - manWeight)}"
        }
        val str = getString(R.string.scale_man_baby_weight_desc, babyStr, "${allWeight}") + unit
        binding.tvDesc.text = getTextSpannable(allWeight, str)
        showUnit(unit)
    }

    override fun showUnit(unit: String) {
        Timber.d("scalebaby:showUnit $unit")
        binding.tvUnit.text = unit
    }

    /**
     * Shows the adult weight for one second, then starts the animated move to the combined step
     * with a combined weight of 0f. The check skips this if the screen is closing.
     */
    private fun showManWeightDelayed(manWeight: Float, unit: String) {
        binding.tvWeight.text = "$manWeight"
        showUnit(unit)
        ActivityStack.getInstance().postDelayed({
            if (!isFinishing) {
                onShowManBabyWeightResult(manWeight, 0f, unit, true)
            }
        }, 1000L)
    }

    /**
     * Shown when the 60-second timer fires; confirming closes the screen.
     */
    private fun showTimeoutDialog() {
        ConfirmDialog2(context)
            .setCloseVisibility(View.GONE)
            .setTitleText(errorDialogTitle)
            .setConfirmText(getString(R.string.menstruation_iknow))
            .setMessage(getString(R.string.scale_with_baby_timeout_desc, babySingleStr))
            .setListener(object : ConfirmDialog2.ConfirmDialogListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    finish()
                }

            })
            .show()
    }

    override fun createPresenter(): ScaleWithBabyPresenter {
        return ScaleWithBabyPresenter(this)
    }

    /**
     * Returns the activity itself, which is also the context these view methods pass to dialogs.
     */
    override fun getContext(): Context {
        return this
    }

    companion object {
        private const val MODE_TYPE_KEY = "BABY_MODE_TYPE"
        const val INTENT_KEY_FROM_TYPE = "intent_key_from_type"
        const val SCALE_BABY_FROM_TYPE_SCALE_MAIN = 888
        const val SCALE_BABY_FROM_TYPE_FAMILY_MEMBER_MAIN = 777

        /**
         * Launches the screen. A fromType of 777 makes showChoiceUserDialog pick the current user,
         * and a modeType of 2 selects pet mode.
         */
        fun start(context: Context, fromType: Int, modeType: Int) {
            val intent = Intent(context, ScaleWithBabyActivity::class.java)
                .putExtra(INTENT_KEY_FROM_TYPE, fromType)
                .putExtra(MODE_TYPE_KEY, modeType)
            context.startActivity(intent)
        }
    }
}
