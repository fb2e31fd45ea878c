/*
 * Shows one target as a tappable ball and moves it between a normal and a selected position in a
 * parent ConstraintLayout. The constructor inflates the item layout and loads the PAG animation.
 * bind supplies the bean, the parent layout and the FloatBallBean, and the tap and position code
 * reads all three. A tap on the logo flips the bean's select flag, shows or hides the check mask
 * and the animation, and moves the guide Space to the matching bias. The tap calls
 * checkClickListener with false before this update and with true after it, then passes the bean to
 * selectedListener.
 */
package com.fenvatia.scale.ui.activity.main.usetarget

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.fenvatia.scale.R
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.logic.bean.UserTargetBean
import com.fenvatia.haoqing.ui.ActivityStack
import org.libpag.PAGFile
import org.libpag.PAGView

class FloatBallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnTouchListener {

    /**
     * 目标的图标view
     */
    private var logoView: ImageView? = null

    /**
     * 选中mask
     */
    private var checkStatusView: ImageView? = null

    /**
     * 目标动画
     */
    private var pagView: PAGView? = null

    /**
     * 目标名称
     */
    private var nameView: TextView? = null

    /**
     * 目标副标题
     */
    private var descView: TextView? = null

    private var selectedListener: ItemSelectedListener? = null

    private var targetBean: UserTargetBean? = null

    private var layout: ConstraintLayout? = null

    private var ballBean: FloatBallBean? = null

    /**
     * Only the tap path calls this, so false and true always come as a pair around one toggle.
     */
    private var checkClickListener: ((isClick: Boolean) -> Unit)? = null

    @DrawableRes
    private var backgroundRes: Int = R.drawable.ic_use_target_other_bg

    /**
     * Set by setCenterItemSelect. When true, the guide keeps its selected bias even while the bean
     * is unselected.
     */
    private var centerSelect = false

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.item_use_app_target, this)
        logoView = findViewById(R.id.iv_app_target_logo)
        pagView = findViewById(R.id.pag_app_target)
        checkStatusView = findViewById(R.id.iv_app_target_check_status)
        nameView = findViewById(R.id.tv_app_target_name)
        descView = findViewById(R.id.tv_app_target_desc)
        logoView?.click {
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            // Before bind, or with a null bean, a tap only gives haptic feedback.
            targetBean?.let { userTargetBean ->
                userTargetBean.select = !userTargetBean.select
                checkClickListener?.invoke(false)
                updateSelectedView(userTargetBean.select)
                selectedListener?.onItemSelected(userTargetBean)
            }
        }
        pagView?.apply {
            composition = PAGFile.Load(context.assets, "pag/register/register_app_target.pag")
        }
    }

    fun bind(bean: UserTargetBean?, layout: ConstraintLayout?, ballBean: FloatBallBean) {
        targetBean = bean
        this.ballBean = ballBean
        this.layout = layout
        // Only the texts are set here. Visibility, animation and bias keep their current state.
        bean?.let {
            nameView?.text = bean.key
            descView?.text = bean.value
        }
    }

    fun getTargetBean() = targetBean

    private fun updateSelectedView(isSelected: Boolean) {
        checkStatusView?.visibility = if (isSelected) View.VISIBLE else View.GONE
        pagView?.visibility = if (isSelected) View.VISIBLE else View.GONE
        logoView?.let { imageView ->
            if (isSelected) {
                pagView?.play()
                // The background is cleared after 100 ms only if the bean is still selected then.
                // A second tap within that time that deselects keeps the restored background.
                ActivityStack.getInstance().postDelayed({
                    if (targetBean?.select == true) imageView.background = null
                }, 100)
            } else {
                imageView.setBackgroundResource(backgroundRes)
                pagView?.stop()
            }
        }
        updateGuideBias(isSelected, centerSelect)
        checkClickListener?.invoke(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pagView?.stop()
    }

    private fun updateGuideBias(isSelect: Boolean, isCenterSelect: Boolean) {
        // Clones the parent's current constraints, changes only the guide's two biases and applies
        // them back, so other constraints stay. Example: isSelect false and isCenterSelect true
        // give the select biases. Nothing happens if bind has not supplied a layout, ballBean or
        // guide.
        layout?.let { targetLayout ->
            ballBean?.let { bean ->
                bean.itemBallGuide?.let {
                    val set = ConstraintSet()
                    set.clone(targetLayout)
                    set.setHorizontalBias(it.id, if (isSelect || isCenterSelect) ballBean!!.selectHorizontalBias else ballBean!!.normalHorizontalBias)
                    set.setVerticalBias(it.id, if (isSelect || isCenterSelect) ballBean!!.selectVerticalBias else ballBean!!.normalVerticalBias)
                    set.applyTo(targetLayout)
                }

            }
        }
    }

    fun setCenterItemSelect(isCenterSelect: Boolean) {
        // Changes only the guide position. The mask, animation and listeners are left alone.
        centerSelect = isCenterSelect
        updateGuideBias(targetBean?.select ?: false, centerSelect)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returns false, so this listener never consumes a touch event.
        return false
    }

    fun setCheckClickListener(checkClickListener: ((isClick: Boolean) -> Unit)?) {
        this.checkClickListener = checkClickListener
    }

    fun setSelectedListener(selectedListener: ItemSelectedListener?) {
        this.selectedListener = selectedListener
    }

    fun setBackgroundRes(@DrawableRes backgroundRes: Int) {
        this.backgroundRes = backgroundRes
        // The background is applied to the logo right away and is also kept for later deselection.
        logoView?.setBackgroundResource(backgroundRes)
    }
}
