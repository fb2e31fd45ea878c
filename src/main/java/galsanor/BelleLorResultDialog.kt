/*
 * Shows a full-screen, non-cancelable dialog with the result of a rope challenge. newInstance
 * stores the detail bean in the arguments, and the bean is read lazily from there when the view is
 * created. onViewCreated switches the text, backgrounds and image between success and failure,
 * formats the count, duration and energy, reports the outcome to SensorsTracker and, on success,
 * plays a flower animation. The confirm button calls the optional callback and then dismisses the
 * dialog.
 */
package galsanor

import analytics2.SensorsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.dralerex.R
import com.fenvatia.haoqing.dralerex.databinding.Ropev2ChallengeResultDialogBinding
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer
import app.util7.FontCache
import app.util7.ResourceUtils
import app.rope.train.TimeFormatUtils
import app.date.DateUtils2
import app.date.NumberUtils
import app.ui.setThrottledClickListener
import java.util.Date

class BelleLorResultDialog : BaseDialogFragment() {

    lateinit var vb: Ropev2ChallengeResultDialogBinding

    /**
     * This is set only by newInstance and is not put in the arguments bundle. A dialog re-created
     * without newInstance therefore has no callback.
     */
    private var confirmCallback: ((() -> Unit)?) = null

    /**
     * This is resolved on first access, which happens in onViewCreated, once the arguments exist.
     */
    private val bean by lazy { readBeanArgument() }

    private var flowerAnimator: LottieAnimPlayer? = null

    /**
     * It returns null when there are no arguments, the key is missing, or the stored value is not
     * a RopeV2RowDetailBean.
     */
    private fun readBeanArgument(): RopeV2RowDetailBean? {
        val value = arguments?.getSerializable(BEAN_KEY)
        return value as? RopeV2RowDetailBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setFeatureNoTitle()
        vb = Ropev2ChallengeResultDialogBinding.inflate(inflater, container, false)
        // With this set, back presses and outside taps do not close the dialog, which leaves the
        // confirm button as its exit.
        isCancelable = false
        return vb.root
    }

    override fun onStart() {
        super.onStart()
        // The window background is made transparent and sized to the whole screen, so only the
        // drawn layout is visible.
        with(dialog?.window) {
            this?.setBackgroundDrawableResource(android.R.color.transparent)
            val params = this?.attributes
            params?.gravity = Gravity.CENTER
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.MATCH_PARENT
            this?.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no bean, the view is left unbound and the button gets no click listener.
        bean ?: return
        vb.tvBelleLorButton.setThrottledClickListener {
            onConfirmClick()
        }

        val typeface = FontCache.getRegularTypeface(context)
        vb.tvRopeCount.typeface = typeface
        vb.tvRopeBurn.typeface = typeface
        vb.tvRopeDuration.typeface = typeface

        // Only status 1 counts as success, and any other value is shown as a failure.
        val isSuccess = bean!!.challengeStatus == 1
        vb.tvBelleLorResult.text = if (isSuccess) {
            // A missing course name is inserted as an empty string.
            ResourceUtils.getFormattedString(R.string.dralerex_train_challenge_success, bean!!.courseName ?: "")
        } else {
            ResourceUtils.getString(R.string.dralerex_train_challenge_fail)
        }
        // start time is stored in seconds
        vb.tvBelleLorDate.text =
            DateUtils2.formatDate(Date(bean!!.startTime * 1000L), "yyyy.MM.dd HH:mm")
        vb.tvRopeCount.text = "${bean!!.count}"
        vb.tvRopeDuration.text = TimeFormatUtils.formatHoursMinutesSeconds(bean!!.duration)
        // Energy is a float shown as a whole number.
        vb.tvRopeBurn.text = NumberUtils.roundFloatToInt(bean!!.energy).toString()

        vb.challengeResultHeadBg.setBackgroundResource(
            if (isSuccess) {
                R.drawable.shape_challenge_result_success_head
            } else {
                R.drawable.shape_challenge_result_fail_head
            }
        )
        vb.challengeResultContentBg.setBackgroundResource(
            if (isSuccess) {
                R.drawable.shape_challenge_result_success_content
            } else {
                R.drawable.shape_challenge_result_fail_content
            }
        )
        vb.ivBelleLorResult.setImageResource(
            if (isSuccess) R.drawable.dralerex_challenge_success
            else R.drawable.dralerex_challenge_fail
        )
        SensorsTracker.getInstance().trackSkippingThreat(bean!!.courseName, isSuccess)

        // The player is kept in a field so the animation stays referenced while the dialog is
        // shown.
        if (isSuccess) {
            flowerAnimator = LottieAnimPlayer(vb.lvStrewFlowers).playHabitPunchStrewFlowers()
            flowerAnimator!!.showAnimation()
        }
    }

    /**
     * The callback runs before dismiss.
     */
    private fun onConfirmClick() {
        confirmCallback?.invoke()
        dismiss()
    }

    override fun resetScreenLayoutParams(needLandscape: Boolean) {
        // The info panel's width is changed only while the dialog's state is valid and not
        // destroyed.
        if (!checkStateInvalid() && !isDestroy()) {
            vb.challengeResultInfo.layoutParams.width = widthValue
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    /**
     * newInstance stores the bean as Serializable under BEAN_KEY. It keeps the callback in a field
     * and applies the full-screen dialog theme.
     */
    companion object {
        private const val BEAN_KEY = "ROPE_CHALLENGE_BEAN"

        @JvmStatic
        fun newInstance(
            bean: RopeV2RowDetailBean?,
            confirmCallback: (() -> Unit)?,
        ): BelleLorResultDialog {
            return BelleLorResultDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(BEAN_KEY, bean)
                this.arguments = bundle
                this.confirmCallback = confirmCallback
                this.setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)
            }
        }
    }

}
