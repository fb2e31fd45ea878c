/*
 * Shows the full-screen, non-cancelable result of a rope challenge and runs an optional callback
 * when its button is pressed. newInstance puts the RopeV2RowDetailBean into the arguments and
 * keeps the callback in a field. onViewCreated wires the button first, then reads the bean lazily
 * and fills in the date, count, duration and burn. It also switches every background and icon
 * between success and fail drawables, tracks the result and plays the Lottie view only on success.
 * onStart stretches the window, and resetScreenLayoutParams adjusts the info panel width.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenvatia.haoqing.common.FontUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import analytics2.SensorsTracker
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.databinding.Ropev2ChallengeResultDialogBinding
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.haoqing.dralerex.utils.RopeTimeFormatter
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.NumberUtils
import java.util.Date

class RopeV2ChallengeResultDialog : BaseDialogFragment() {

    /**
     * Read once, on first access; a missing key or any object that is not a RopeV2RowDetailBean
     * yields null.
     */
    private val detailBean: RopeV2RowDetailBean? by lazy {
        val serializable = arguments?.getSerializable(CHALLENGE_BEAN_KEY)
        if (serializable is RopeV2RowDetailBean) {
            serializable
        } else {
            null
        }
    }

    private var lottieController: LottieAnimPlayer? = null

    private var action: (() -> Unit)? = null

    lateinit var vb: Ropev2ChallengeResultDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        vb = Ropev2ChallengeResultDialogBinding.inflate(inflater, container, false)
        // With isCancelable false, back and outside taps do not close the dialog, so the button's
        // dismiss() is the way out.
        isCancelable = false
        return vb.root
    }

    override fun onStart() {
        super.onStart()
        // The window is made transparent and stretched to match the parent in both directions, so
        // the layout's own backgrounds draw the card; onStart runs after the dialog window exists.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.tvBelleLorButton.click {
            action?.invoke()
            dismiss()
        }
        // Without a bean nothing below runs; the button still closes the dialog.
        if (detailBean == null) {
            return
        }
        val typeface = FontUtils.getNumberTypeface(context)
        vb.tvRopeCount.typeface = typeface
        vb.tvRopeBurn.typeface = typeface
        vb.tvRopeDuration.typeface = typeface

        // Only challengeStatus 1 counts as success; any other value, 0 included, takes every fail
        // branch below.
        val success = detailBean!!.challengeStatus == 1

        vb.tvBelleLorResult.text = if (success) {
            // A null courseName is formatted as an empty string.
            ResourceUtils.getFormattedString(
                R.string.dralerex_train_challenge_success,
                detailBean!!.courseName ?: ""
            )
        } else {
            ResourceUtils.getString(R.string.dralerex_train_challenge_fail)
        }
        vb.tvBelleLorDate.text =
            DateUtils.formatDate(Date(detailBean!!.startTime * 1000L), "yyyy.MM.dd HH:mm")

        vb.tvRopeCount.text = detailBean!!.count.toString()
        vb.tvRopeDuration.text = RopeTimeFormatter.formatDuration(detailBean!!.duration)
        // The energy is converted by NumberUtils before display, so the label shows an integer.
        val burn = NumberUtils.convertToInt(detailBean!!.energy)
        vb.tvRopeBurn.text = burn.toString()

        vb.challengeResultHeadBg.setBackgroundResource(
            if (success) R.drawable.shape_challenge_result_success_head else R.drawable.shape_challenge_result_fail_head
        )
        vb.challengeResultContentBg.setBackgroundResource(
            if (success) R.drawable.shape_challenge_result_success_content else R.drawable.shape_challenge_result_fail_content
        )
        vb.ivBelleLorResult.setImageResource(
            if (success) R.drawable.dralerex_challenge_success else R.drawable.dralerex_challenge_fail
        )

        // Tracks the same success flag that drove the texts and drawables above.
        SensorsTracker.getInstance().trackBelleLorResult(detailBean!!.courseName, success)

        // 撒花动画
        if (success) {
            // The player is created only on success, so lottieController stays null after a failed
            // challenge.
            lottieController = LottieAnimPlayer(vb.lvStrewFlowers).resetAnimation()
            lottieController!!.showAnimation()
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    /**
     * Returns early when checkStateInvalid() or isDestroy report the dialog unusable; otherwise it
     * gives challengeResultInfo the width from widthValue.
     */
    override fun resetScreenLayoutParams(horizontal: Boolean) {
        if (checkStateInvalid() || isDestroy) {
            return
        }
        vb.challengeResultInfo.layoutParams.width = widthValue
    }


    companion object {

        private const val CHALLENGE_BEAN_KEY = "ROPE_CHALLENGE_BEAN"

        @JvmStatic
        fun newInstance(bean: RopeV2RowDetailBean?, action: (() -> Unit)?): RopeV2ChallengeResultDialog {
            val dialog = RopeV2ChallengeResultDialog()
            val bundle = Bundle()
            bundle.putSerializable(CHALLENGE_BEAN_KEY, bean)
            dialog.arguments = bundle
            dialog.action = action
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return dialog
        }
    }
}
