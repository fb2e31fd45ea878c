/*
 * Shows one selectable target item and toggles it when its logo is tapped. The item has a logo, a
 * PAG animation, a check mark, a name and a description. bind supplies the bean, a parent
 * ConstraintLayout and a FloatBallBean. updateState then shows or hides the animation and check
 * mark, swaps the logo background, and moves a guide view's bias in that parent. Taps do nothing
 * until bind has set a bean, and the guide only moves when the layout, ballBean and its
 * itemBallGuide are all present.
 */
package com.fenvatia.haoqing.ui.activity.main.usetarget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.target.UserTargetListener
import app.ui.setThrottledClickListener
import com.fenvatia.haoqing.logic.bean.UserTargetBean
import com.fenvatia.scale.R
import org.libpag.PAGFile
import org.libpag.PAGView
import com.fenvatia.haoqing.ui.ActivityStack

class FloatBallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    private var logoView: ImageView? = null
    private var pagView: PAGView? = null
    private var checkStatusView: ImageView? = null
    private var nameView: TextView? = null
    private var descView: TextView? = null
    /**
     * Set only through bind. A tap flips this same object's select flag in place, so other holders
     * of the bean see the change.
     */
    var targetBean: UserTargetBean? = null
        private set
    private var selectedListener: UserTargetListener? = null

    // 外部注入的约束配置
    private var guideLayout: ConstraintLayout? = null
    private var ballBean: FloatBallBean? = null

    /**
     * The haptic flags differ by API level: on API 33 and above only FLAG_IGNORE_VIEW_SETTING is
     * passed, and below it FLAG_IGNORE_GLOBAL_SETTING is added.
     */
    private val HAPTIC_FEEDBACK = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
    } else {
        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    }

    /**
     * Kept so that updateState can reapply it. While it is true, the guide uses the select biases
     * even when this item is not selected.
     */
    private var centerSelected: Boolean = false

    // 动态设置资源ID (未选中时的背景)
    private var backgroundRes: Int = R.drawable.ic_use_target_other_bg

    /**
     * On a tap this fires twice: first with false before updateState, then with true at the end of
     * updateState. Direct updateState calls fire only the true call.
     */
    private var checkClickListener: ((Boolean) -> Unit)? = null

    init {
        initViews()
    }

    private fun initViews() {
        // The layout is attached to this view, so all five ids below must exist in
        // item_use_app_target.
        inflate(context, R.layout.item_use_app_target, this)
        logoView = findViewById(R.id.iv_app_target_logo)
        pagView = findViewById(R.id.pag_app_target)
        checkStatusView = findViewById(R.id.iv_app_target_check_status)
        nameView = findViewById(R.id.tv_app_target_name)
        descView = findViewById(R.id.tv_app_target_desc)

        logoView?.setThrottledClickListener {
            this.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HAPTIC_FEEDBACK)
            targetBean?.let {data ->
                data.select = !data.select
                checkClickListener?.invoke(false)
                updateState(data.select)
                selectedListener?.onTargetChanged(data)
            }
        }

        pagView?.let { pag ->
            pag.composition =
                PAGFile.Load(pag.context.assets, "pag/register/register_app_target.pag")
        }

    }

    fun updateState(isSelected: Boolean) {
        checkStatusView?.visibility = if (isSelected) View.VISIBLE else View.GONE
        pagView?.visibility = if (isSelected) View.VISIBLE else View.GONE

        //选中、未选中时修改背景图
        logoView?.let {
            if (isSelected) {
                pagView?.play()
                // Runs 100 ms later. The logo background is cleared only if the animation is still
                // visible by then, so a deselect inside that window keeps the background set by
                // the else branch.
                ActivityStack.getInstance().postDelayed({
                    if (pagView?.visibility == View.VISIBLE) it.background = null
                }, 100)
            } else {
                it.setBackgroundResource(backgroundRes)
                pagView?.stop()
            }
        }

        // The stored centerSelected value is passed here, so a center-selected item keeps the
        // select biases after being deselected.
        updateGuideBias(isSelected, centerSelected)
        checkClickListener?.invoke(true)
    }

    /**
     * Returns without change if the layout, the ballBean or the guide is missing. Example: with
     * isSelected false and centerSelected true, the select biases are used.
     */
    fun updateGuideBias(isSelected: Boolean, centerSelected: Boolean) {
        val layout = guideLayout ?: return
        val data = ballBean ?: return
        val guide = data.itemBallGuide ?: return

        val set = ConstraintSet()
        // The parent's current constraints are copied, the guide's bias is changed, and applyTo
        // writes them back, so the guide must be a child of that layout.
        set.clone(layout)

        val hBias = if (isSelected || centerSelected) {
            data.selectHorizontalBias
        } else {
            data.normalHorizontalBias
        }

        val vBias = if (isSelected || centerSelected) {
            data.selectVerticalBias
        } else {
            data.normalVerticalBias
        }

        set.setHorizontalBias(guide.id, hBias)
        set.setVerticalBias(guide.id, vBias)
        set.applyTo(layout)
    }

    /**
     * Does not call updateState, so the visuals stay as they are until it is called. A null bean
     * leaves the previous texts shown.
     */
    fun bind(bean: UserTargetBean?, layout: ConstraintLayout?, ballBean: FloatBallBean) {
        this.targetBean = bean
        this.ballBean = ballBean
        this.guideLayout = layout
        bean?.let {
            nameView?.text = it.key
            descView?.text = it.value
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the PAG animation so it does not keep running while off screen.
        pagView?.stop()
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Always returns false, so the touch event is never consumed.
        return false
    }

    fun setBackgroundRes(@DrawableRes backgroundRes: Int) {
        // Stored for the deselected state and applied right away, whatever the current selection.
        this.backgroundRes = backgroundRes
        logoView?.setBackgroundResource(backgroundRes)
    }

    fun setCenterItemSelect(centerSelected: Boolean) {
        this.centerSelected = centerSelected
        // Recomputes the bias from the bean's current select state without notifying either
        // listener.
        updateGuideBias(targetBean?.select ?: false, centerSelected)
    }

    fun setCheckClickListener(listener: ((Boolean) -> Unit)?) {
        checkClickListener = listener
    }

    fun setSelectedListener(listener: UserTargetListener?) {
        selectedListener = listener
    }

}
