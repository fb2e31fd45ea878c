/*
 * Builds and runs a configurable prompt dialog with a title and optional image, a description, an
 * optional tappable tip row with a selection marker, a confirm button, an optional second confirm
 * button, a cancel button and a close icon. The companion factories write text, visibility flags
 * and gravity into the fragment's arguments Bundle and attach callbacks directly to fields. Lazy
 * properties read that Bundle once, bindViews applies it to the inflated views, and
 * resetScreenLayoutParams sizes the window and picks the tablet or phone sizing pass. Clicks go to
 * private handlers, which call the stored callbacks and then dismiss if auto-dismiss is on. The
 * public style properties are applied by bindViews, so later changes reach the screen only through
 * later calls to updateConfirmState or updateConfirmDescription.
 */
package app.dialog2

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import app.dialog.BaseDialogFragment
import app.dialog.BaseDialogFragment.DismissListener
import app.ui.setThrottledClickListener
import app.ui.startCountdown
import app.util7.ResourceUtils
import appcontext.AppContextHolder
import com.fenvatia.scale.R
import fold.FoldUtil
import com.fenvatia.base.common.DeviceUtils
import kotlin.jvm.JvmStatic
import app.date.DensityUtils
import app.date.StringUtil

//底部提示弹框
@StabilityInferred(parameters = 0)
class BottomTipDialog : BaseDialogFragment() {

    /**
     * Each of these values is read from the arguments Bundle on first access and then cached for
     * the life of this instance. The arguments must therefore be in place before bindViews or a
     * layout pass first touches them, and later edits to the Bundle are not seen. A missing key or
     * missing Bundle falls back to the default in the matching read function.
     */
    val title: String by lazy { readTitle() }
    val desc: CharSequence by lazy { readDesc() }
    val tip: String by lazy { readTip() }
    val confirmText: String by lazy { readConfirmText() }
    val confirmSecondText: String by lazy { readConfirmSecondText() }
    val cancelText: String by lazy { readCancelText() }
    val isConfirmEnabled: Boolean by lazy { readConfirmEnable() }
    val isConfirmTipEnabled: Boolean by lazy { readConfirmTipEnable() }
    val isConfirmSecondEnabled: Boolean by lazy { readConfirmSecondEnable() }
    val isCancelEnabled: Boolean by lazy { readCancelEnable() }
    /**
     * Copied into isCancelable by bindViews, so it governs back-press and outside-touch dismissal,
     * not the buttons.
     */
    val isDialogCancelEnabled: Boolean by lazy { readDialogCancelEnable() }
    /**
     * Gates the dismiss() call in all four click handlers; when false, the caller must close the
     * dialog itself.
     */
    val isAutoDismiss: Boolean by lazy { readAutoDismiss() }
    val descGravity: Int by lazy { readDescGravity() }
    val isTitleEnabled: Boolean by lazy { readTitleEnable() }
    /**
     * Only read by applyLargeLayout and applySmallLayout, where it switches the cancel control
     * between plain text and a filled pill row.
     */
    val isChangeCancelStyle: Boolean by lazy { readChangeCancelStyle() }
    /**
     * A value of 0 means no image; bindViews uses it both to hide the view and to skip loading.
     */
    val titleImageRes: Int by lazy { readTitleImage() }
    val isTitleImageEnabled: Boolean by lazy { readTitleImageEnable() }

    /**
     * These view references stay null until bindViews runs from onViewCreated. Every later use
     * goes through ?., so state updates and layout passes that run before binding, or on an id the
     * layout lacks, skip that view.
     */
    private var contentView: View? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var tipView: TextView? = null
    private var tipSelectView: View? = null
    private var tipLayout: View? = null
    private var confirmView: TextView? = null
    private var confirmLayout: View? = null
    private var confirmSecondView: TextView? = null
    private var cancelView: TextView? = null
    private var titleImageView: ImageView? = null
    /**
     * Callbacks are held only in these fields on this instance and are not stored in the arguments
     * Bundle. A fragment rebuilt from its arguments starts with none of them until the setters are
     * called again.
     */
    private var confirmListener: ConfirmCallback? = null
    private var checkListener: CheckCallback? = null
    /**
     * cancelListener is called by the second confirm button. cancelCallback serves both the cancel
     * button and the close icon.
     */
    private var cancelListener: ConfirmCallback? = null
    private var cancelCallback: CancelCallback? = null

    /**
     * 确认按钮背景资源
     */
    @DrawableRes
    var confirmBackgroundRes: Int = 0

    /**
     * 确认按钮文字颜色资源
     */
    @ColorRes
    var confirmTextColorRes: Int = 0

    /**
     * 第二确认按钮背景资源
     */
    @DrawableRes
    var secondConfirmBackgroundRes: Int = 0

    /**
     * 第二确认按钮文字颜色资源
     */
    @ColorRes
    var secondConfirmTextColorRes: Int = 0

    /**
     * 关闭按钮可见性
     */
    var closeIconVisible = false

    /**
     * 确认按钮内容描述
     */
    var confirmContentDescription: String? = null

    /**
     * 确认按钮倒计时秒数
     */
    var countDownSeconds = 0

    /**
     * 提示选中状态
     */
    private var tipSelected = false


    /**
     * getString yields null when the key is missing or was stored as null, which
     * newWithCheckListener does for an unset title. In either case the title falls back to
     * R.string.prompt. The elvis also covers a fragment with no arguments at all.
     */
    private fun readTitle(): String = arguments?.getString(ARG_TITLE) ?: ResourceUtils.getString(R.string.prompt)

    /**
     * A null description becomes an empty string, which bindViews treats as absent and uses to
     * hide the description view.
     */
    private fun readDesc(): CharSequence = arguments?.getCharSequence(ARG_DESC) ?: ""

    /**
     * Defaults to true both when the key is missing and when there are no arguments.
     */
    private fun readDialogCancelEnable(): Boolean = arguments?.getBoolean(ARG_DIALOG_CANCEL_ENABLE, true) ?: true

    /**
     * An empty tip hides the whole tip row in bindViews.
     */
    private fun readTip(): String = arguments?.getString(ARG_TIP) ?: ""

    private fun readTitleEnable(): Boolean = arguments?.getBoolean(ARG_TITLE_ENABLE, true) ?: true

    /**
     * Defaults to false, so the title image stays hidden unless a caller enables it explicitly.
     */
    private fun readTitleImageEnable(): Boolean = arguments?.getBoolean(ARG_TITLE_IMG_ENABLE, false) ?: false

    private fun readTitleImage(): Int = arguments?.getInt(ARG_TITLE_IMG, 0) ?: 0

    /**
     * Defaults to true, meaning every button tap closes the dialog after its callback runs.
     */
    private fun readAutoDismiss(): Boolean = arguments?.getBoolean(ARG_AUTO_DISMISS, true) ?: true

    private fun readCancelEnable(): Boolean = arguments?.getBoolean(ARG_CANCEL_ENABLE, true) ?: true

    /**
     * Falls back to R.string.cancel when no cancel text was stored or the stored value was null.
     */
    private fun readCancelText(): String = arguments?.getString(ARG_CANCEL_TEXT) ?: ResourceUtils.getString(R.string.cancel)

    private fun readChangeCancelStyle(): Boolean = arguments?.getBoolean(ARG_CHANGE_CANCEL_STYLE, false) ?: false

    private fun readConfirmEnable(): Boolean = arguments?.getBoolean(ARG_CONFIRM_ENABLE, true) ?: true

    /**
     * The second confirm button is hidden unless this flag is set to true.
     */
    private fun readConfirmSecondEnable(): Boolean = arguments?.getBoolean(ARG_CONFIRM_SECOND_ENABLE, false) ?: false

    /**
     * The second confirm button shares the R.string.sure fallback with the main confirm button, so
     * both read the same when neither text is given.
     */
    private fun readConfirmSecondText(): String = arguments?.getString(ARG_CONFIRM_SECOND_TEXT) ?: ResourceUtils.getString(R.string.sure)

    private fun readConfirmText(): String = arguments?.getString(ARG_CONFIRM_TEXT) ?: ResourceUtils.getString(R.string.sure)

    /**
     * Defaults to false: the tip row is shown but tapping it does not toggle anything, and no
     * check result is reported.
     */
    private fun readConfirmTipEnable(): Boolean = arguments?.getBoolean(ARG_CONFIRM_TIP_ENABLE, false) ?: false

    /**
     * Bundle.getInt returns 0 for a missing key, so Gravity.CENTER applies only when the fragment
     * has no arguments. Dialogs built by newWithCheckListener always store a gravity, which is
     * Gravity.CENTER unless one is passed.
     */
    private fun readDescGravity(): Int = arguments?.getInt(ARG_DESC_TEXT_GRAVITY) ?: Gravity.CENTER

    /***********************************             用户事件区域             ********************************************/

    private fun onTipClick(v: View){
        // The tip row is clickable whenever it is shown, but the selection toggles only when the
        // tip toggle is enabled; otherwise the tap is ignored.
        if (!isConfirmTipEnabled)
            return
        // tipSelected holds the state, the marker view's selected flag mirrors it, and
        // onConfirmClick reports it. Two taps go false, then true, then false.
        tipSelected = !tipSelected
        tipSelectView?.isSelected = tipSelected
    }
    /**
     * 确认点击处理
     */
    private fun onConfirmClick(v: View) {
        // The order matters. The confirm callback runs first, then the check callback receives the
        // tip selection, but only if the tip toggle is enabled. Only after both may the dialog
        // dismiss, so both callbacks run while it is still showing.
        confirmListener?.onConfirm()
        if (isConfirmTipEnabled)
            checkListener?.onCheckChanged(tipSelected)
        // Dismisses only when auto-dismiss is on and the dialog is currently showing, which avoids
        // dismissing a dialog that is already gone.
        if (isAutoDismiss && isShowing())
            dismiss()
    }

    /**
     * 第二确认点击处理
     */
    private fun onSecondConfirmClick(v: View) {
        // The second confirm button reports through cancelListener, which is a ConfirmCallback,
        // and never touches cancelCallback.
        cancelListener?.onConfirm()
        if (isAutoDismiss && isShowing())
            dismiss()
    }

    /**
     * 取消点击处理
     */
    private fun onCancelClick(v: View) {
        // Calls cancelCallback.cancel(), then applies the same auto-dismiss rule as the confirm
        // path.
        cancelCallback?.cancel()
        if (isAutoDismiss && isShowing())
            dismiss()
    }

    /**
     * 关闭点击处理
     */
    private fun onCloseClick(v: View) {
        // Same steps as onCancelClick, so the callbacks receive nothing that tells the close icon
        // apart from the cancel button.
        cancelCallback?.cancel()
        if (isAutoDismiss && isShowing())
            dismiss()
    }

    /**
     * 设置取消回调
     */
    fun setCancelCallback(callback: CancelCallback?) {
        // Each setter replaces the stored callback, and passing null detaches it. The handlers
        // read these fields at click time, so the setters take effect even after the view is
        // bound.
        cancelCallback = callback
    }

    /**
     * 设置确认点击回调
     */
    fun setConfirmListener(listener: ConfirmCallback?) {
        confirmListener = listener
    }

    /**
     * 设置第二确认点击回调
     */
    fun setCancelListener(listener: ConfirmCallback?) {
        // The listener set here runs when the second confirm button is tapped.
        cancelListener = listener
    }

    /**
     * 设置提示勾选回调
     */
    fun setCheckListener(listener: CheckCallback?) {
        // The check callback is only called from onConfirmClick, and only when the tip toggle is
        // enabled.
        checkListener = listener
    }

    /**
     * Clears the four click and check callbacks. The dismiss listener registered through
     * setDismissListener stays in place.
     */
    fun clearListeners() {
        confirmListener = null
        cancelListener = null
        cancelCallback = null
        checkListener = null
    }

    /**
     * This is the finish action handed to the confirm countdown. It undoes the disabled, 0.3-alpha
     * state set by updateConfirmState. It then refreshes the accessibility description, which
     * falls back to the current confirm text when no explicit description is set.
     */
    private fun enableConfirmAfterCountdown(v: View?) {
        confirmLayout?.isEnabled = true
        confirmLayout?.alpha = 1f
        updateConfirmDescription()
    }

    /***********************************             初始化视图             ********************************************/

    private fun bindViews(view: View) {
        // Controls back-press and outside-touch dismissal only. The button handlers call dismiss()
        // only when auto-dismiss is on.
        isCancelable = isDialogCancelEnabled
        // Lookups run against the inflated dialog layout. A field whose id is missing stays null,
        // and the blocks below skip it through ?.
        contentView = view.findViewById(R.id.dialog_content_view)
        titleView = view.findViewById(R.id.tv_title)
        titleImageView = view.findViewById(R.id.iv_title)
        descView = view.findViewById(R.id.tv_desc)
        tipView = view.findViewById(R.id.tv_tip)
        confirmView = view.findViewById(R.id.tv_confirm)
        confirmLayout = view.findViewById(R.id.layout_confirm)
        confirmSecondView = view.findViewById(R.id.tv_confirm_second)
        cancelView = view.findViewById(R.id.tv_cancel)
        tipSelectView = view.findViewById(R.id.iv_tip_select)
        tipLayout = view.findViewById(R.id.layout_tip)
        val closeView = view.findViewById<View>(R.id.iv_close)

        // The title text is set even when the flag hides the view.
        titleView?.apply {
            visibility = if (isTitleEnabled) View.VISIBLE else View.GONE
            text = title
        }

        // The image shows only when the enable flag is true and a non-zero resource id was given;
        // with the flag true and titleImg 0 it stays GONE. Any exception from setImageResource is
        // caught and the drawable cleared instead.
        titleImageView?.apply {
            visibility = if (isTitleImageEnabled && titleImageRes != 0) View.VISIBLE else View.GONE
            try {
                if (titleImageRes != 0) setImageResource(titleImageRes)
            } catch (e: Exception) {
                setImageDrawable(null)
            }
        }

        descView?.apply {
            // isNotBlank already implies isNotEmpty. A description of only spaces, such as "  ",
            // is hidden, yet its text and gravity are still applied to the hidden view.
            val hasDesc = desc.toString().isNotEmpty() && desc.isNotBlank()
            visibility = if (hasDesc) View.VISIBLE else View.GONE
            text = desc
            gravity = descGravity
        }

        tipLayout?.apply {
            // Row visibility follows the tip text, while the selection marker's visibility follows
            // the tip toggle flag. A visible tip with the toggle off shows text without a marker.
            val hasTip = tip.isNotEmpty() && tip.isNotBlank()
            visibility = if (hasTip) View.VISIBLE else View.GONE
            tipSelectView?.visibility = if (isConfirmTipEnabled) View.VISIBLE else View.GONE
            tipView?.text = tip
            // The listener is attached whether or not the tip is toggleable, and onTipClick does
            // the filtering.
            setThrottledClickListener { onTipClick(this) }
        }

        // A zero resource id means the layout's own background and text color are kept.
        // updateConfirmState runs after the text is set and before the click listener is attached,
        // so a pending countdown disables the button from its first frame.
        confirmLayout?.apply {
            visibility = if (isConfirmEnabled) View.VISIBLE else View.GONE
            confirmView?.text = confirmText
            if (confirmBackgroundRes != 0) setBackgroundResource(confirmBackgroundRes)
            if (confirmTextColorRes != 0) {
                confirmView?.setTextColor(ResourceUtils.getAppColor(confirmTextColorRes))
            }
            updateConfirmState()
            setThrottledClickListener { onConfirmClick(this) }
        }

        // Same zero-id rule as the confirm row, applied to the second confirm text view itself
        // rather than to a wrapping layout.
        confirmSecondView?.apply {
            visibility = if (isConfirmSecondEnabled) View.VISIBLE else View.GONE
            text = confirmSecondText
            if (secondConfirmBackgroundRes != 0) setBackgroundResource(secondConfirmBackgroundRes)
            if (secondConfirmTextColorRes != 0) {
                setTextColor(ResourceUtils.getAppColor(secondConfirmTextColorRes))
            }
            setThrottledClickListener { onSecondConfirmClick(this) }
        }

        // Only text and visibility are set here. The cancel control's shape, padding and
        // background come later from the sizing passes.
        cancelView?.apply {
            visibility = if (isCancelEnabled) View.VISIBLE else View.GONE
            text = cancelText
            setThrottledClickListener { onCancelClick(this) }
        }

        // The close icon stays hidden unless closeIconVisible was set to true before the view was
        // created.
        closeView.visibility = if (closeIconVisible) View.VISIBLE else View.GONE
        closeView.setThrottledClickListener { onCloseClick(it) }
        // Runs last, so the fallback description picks up the confirm text set above.
        updateConfirmDescription()
    }


    /**
     * This is the sizing pass for non-tablet devices, chosen by resetScreenLayoutParams, and it
     * expects bindViews to have run. Sizes are converted from dp with DensityUtils.dpToPx against
     * the application context. Buttons are 48dp tall with 16sp text, the title is 20sp and the
     * description 14sp.
     */
    fun applyLargeLayout(){

        val ml_10dp = DensityUtils.dpToPx(AppContextHolder.get(), 10f)
        val ml_12dp = DensityUtils.dpToPx(AppContextHolder.get(), 12f)
        val pl_16dp = DensityUtils.dpToPx(AppContextHolder.get(), 16f)
        val pl_20dp = DensityUtils.dpToPx(AppContextHolder.get(), 20f)
        val pl_24dp = DensityUtils.dpToPx(AppContextHolder.get(), 24f)
        val pl_30dp = DensityUtils.dpToPx(AppContextHolder.get(), 30f)
        contentView?.apply {
            setBackgroundResource(R.drawable.shape_white_10_bg)
            // Top padding is 20dp with a title image and 30dp without. Bottom padding is 24dp only
            // for the changed cancel style, because the plain cancel text carries its own bottom
            // padding.
            val pl_depends_img = if (isTitleImageEnabled) pl_20dp else pl_30dp
            val pb_depends_cancel = if (isChangeCancelStyle) pl_24dp else 0
            setPadding(pl_24dp, pl_depends_img, pl_24dp, pb_depends_cancel)
        }

        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        descView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val item_height = DensityUtils.dpToPx(AppContextHolder.get(), 48f)

        confirmLayout?.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                it.height = item_height
                it.topMargin = ml_10dp
                this.layoutParams = it
            }
            confirmView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        confirmSecondView?.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                it.height = item_height
                it.topMargin = ml_12dp
                this.layoutParams = it
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        cancelView?.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                // Changed style gives a 48dp pill with a 12dp top margin, no padding and a rounded
                // background. Plain style gives wrap-content text with 16dp above, 24dp below and
                // no background, which is why the container adds no bottom padding in that case.
                it.height = if (isChangeCancelStyle) item_height else ViewGroup.LayoutParams.WRAP_CONTENT
                it.topMargin = if (isChangeCancelStyle) ml_12dp else 0
                if (isChangeCancelStyle){
                    setPadding(0,0,0,0)
                }else{
                    setPadding(0,pl_16dp,0,pl_24dp)
                }
                this.layoutParams = it
            }
            if (isChangeCancelStyle){
                setBackgroundResource(com.fenvatia.haoqing.res.common.R.drawable.shape_f3f3f7_corner_25)
            }else{
                setBackground(null)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

    }

    /**
     * This is the tablet counterpart of applyLargeLayout, with smaller metrics: 36dp rows, 13sp
     * buttons, a 15sp title and a 12sp description. It uses a background with only the top corners
     * rounded, matching the bottom-anchored window set in resetScreenLayoutParams.
     */
    fun applySmallLayout() {
        val ml_10dp = DensityUtils.dpToPx(AppContextHolder.get(), 10f)
        val ml_12dp = DensityUtils.dpToPx(AppContextHolder.get(), 12f)
        val pl_16dp = DensityUtils.dpToPx(AppContextHolder.get(), 16f)
        val pl_20dp = DensityUtils.dpToPx(AppContextHolder.get(), 20f)
        contentView?.apply {
            setBackgroundResource(R.drawable.shape_white_10_bg_top_corner)
            val pb_depends_cancel = if (isChangeCancelStyle) pl_20dp else 0
            // Side padding is 16dp and top padding 20dp whether or not there is a title image.
            // Bottom padding is 20dp only with the changed cancel style.
            setPadding(pl_16dp, pl_20dp, pl_16dp, pb_depends_cancel)
        }

        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        descView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val item_height = DensityUtils.dpToPx(AppContextHolder.get(), 36f)

        confirmLayout?.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                it.height = item_height
                // The confirm row's top margin reuses the 20dp value here, compared with 10dp in
                // the large layout.
                it.topMargin = pl_20dp
                this.layoutParams = it
            }
            confirmView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
        confirmSecondView?.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                it.height = item_height
                it.topMargin = ml_10dp
                this.layoutParams = it
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
        cancelView?.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                // Changed style gives a 36dp pill with a 10dp margin and no padding. Plain style
                // gives wrap-content text with 12dp above and 20dp below.
                it.height = if (isChangeCancelStyle) item_height else ViewGroup.LayoutParams.WRAP_CONTENT
                it.topMargin = if (isChangeCancelStyle) ml_10dp else 0
                if (isChangeCancelStyle){
                    setPadding(0,0,0,0)
                }else{
                    setPadding(0,ml_12dp,0,pl_20dp)
                }
                this.layoutParams = it
            }
            if (isChangeCancelStyle){
                setBackgroundResource(com.fenvatia.haoqing.res.common.R.drawable.shape_f3f3f7_corner_25)
            }else{
                setBackground(null)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
    }

    /**
     * 初始化视图内容
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base helper runs before inflation.
        setFeatureNoTitle()
        // The layout is inflated from the activity with a null root, so its root gets no parent
        // layout params. The dialog's size comes from the window setup in resetScreenLayoutParams
        // instead.
        return LayoutInflater.from(activity)
            .inflate(R.layout.dialog_new_theme_blue_tip, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews runs after the base class's onViewCreated, and this is where the lazy argument
        // values are first read.
        bindViews(view)
    }

    /*******************************************              样式调整              ***********************************************************/
    /***
     * 是否需要重新设置参数
     */
    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    /***
     * 设置屏幕
     */
    override fun resetScreenLayoutParams(isOrientationChange: Boolean) {
        // Returns before touching the window or any view when the base reports an invalid state or
        // the dialog is destroyed.
        if (checkStateInvalid() || isDestroy) return
        // The device class drives both window placement and the sizing pass. On a tablet the
        // window is full width at the bottom and uses applySmallLayout; otherwise it is centered,
        // takes its width from getWidthValue and uses applyLargeLayout.
        val tablet = DeviceUtils.isTablet(AppContextHolder.get())

        dialog?.window?.let {
            // A transparent window background leaves the content view's shape drawable as the only
            // visible background, so its rounded corners show.
            it.setBackgroundDrawableResource(R.color.transparent)
            val attach: WindowManager.LayoutParams = it.attributes
            attach.gravity = if (tablet) Gravity.BOTTOM else Gravity.CENTER
            attach.width = if (tablet) WindowManager.LayoutParams.MATCH_PARENT else getWidthValue()
            attach.height = getHeightValue()
            // The attributes are written back because editing the returned object alone does not
            // update the window.
            it.attributes = attach
        }

        // The sizing pass runs after the window setup and on every call, so one call can switch
        // the views between the two layouts.
        if (tablet){
            applySmallLayout()
        }else{
            applyLargeLayout()
        }
    }

    /**
     * 根据倒计时更新确认按钮状态
     */
    fun updateConfirmState() {
        // A count of zero or less means no countdown, so the row is enabled and fully opaque. With
        // countDownSeconds = 5, the row is disabled at 0.3 alpha and a 5-second countdown starts
        // on the confirm text; its finish callback re-enables the row.
        val enable = countDownSeconds <= 0
        confirmLayout?.isEnabled = enable
        confirmLayout?.alpha = if (enable) 1f else 0.3f
        if (countDownSeconds > 0) {
            confirmView?.startCountdown(countDownSeconds,
                false, false, finishCallback = {
                    enableConfirmAfterCountdown(it)
                })
        }
    }

    /**
     * 更新确认按钮无障碍描述
     */
    fun updateConfirmDescription() {
        // An explicit description is used unless it is null or blank; otherwise the confirm label
        // is used, so " " falls back to the button text. Calling this before bindViews does
        // nothing, because confirmLayout is still null.
        if (confirmContentDescription.isNullOrBlank()) {
            confirmLayout?.contentDescription = confirmView?.text
        } else {
            confirmLayout?.contentDescription = confirmContentDescription
        }
    }

    /**
     * These argument keys are shared by newWithCheckListener, which writes them, and the read
     * functions, which read them. Both sides must use the same key and value type.
     */
    companion object {
        /** 标题 */
        const val ARG_TITLE = "title"

        /** 描述 */
        const val ARG_DESC = "desc"

        /** 提示文案 */
        const val ARG_TIP = "tip"

        /** 确认按钮文案 */
        const val ARG_CONFIRM_TEXT = "confirm_text"

        /** 第二确认按钮文案 */
        const val ARG_CONFIRM_SECOND_TEXT = "confirm_second_text"

        /** 取消按钮文案 */
        const val ARG_CANCEL_TEXT = "cancel_text"

        /** 描述文字对齐方式 */
        const val ARG_DESC_TEXT_GRAVITY = "desc_text_gravity"

        /** 是否显示确认按钮 */
        const val ARG_CONFIRM_ENABLE = "confirm_enable"

        /**
         * Decides whether tapping the tip row toggles its selection marker and whether
         * onConfirmClick reports that selection to the check callback.
         */
        const val ARG_CONFIRM_TIP_ENABLE = "confirm_tip_enable"

        /** 是否显示第二确认按钮 */
        const val ARG_CONFIRM_SECOND_ENABLE = "confirm_second_enable"

        /** 是否显示取消按钮 */
        const val ARG_CANCEL_ENABLE = "cancel_enable"

        /** 是否显示标题 */
        const val ARG_TITLE_ENABLE = "title_enable"

        /** 点击后是否自动关闭 */
        const val ARG_AUTO_DISMISS = "auto_dismiss"

        /** 是否改变取消按钮样式 */
        const val ARG_CHANGE_CANCEL_STYLE = "change_cancel_style"

        /** 标题图片资源 */
        const val ARG_TITLE_IMG = "title_img"

        /** 是否显示标题图片 */
        const val ARG_TITLE_IMG_ENABLE = "title_img_enable"

        /** 弹框是否可取消 */
        const val ARG_DIALOG_CANCEL_ENABLE = "dialog_cancel_enable"

        @JvmStatic
        /**
         * 没有标题 带确认事件的弹框
         */
        fun newInstance21(): BottomTipDialog = newWithCheckListener()

        /**
         * A null title is stored as null and falls back to the prompt string when read.
         */
        @JvmStatic
        /**
         * 有标题 带点击事件的弹框
         */
        fun newWithTitle(title: String?): BottomTipDialog = newWithCheckListener(title = title)

        /**
         * With titleEnable false the title view is GONE, but the text is still stored and set.
         */
        @JvmStatic
        /**
         * 标题是否显示
         */
        fun newWithTitleEnable(title: String?, titleEnable: Boolean): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable)

        @JvmStatic
        /**
         * 标题图片，和标题一块显示
         */
        fun newWithTitleImage(title: String?, titleEnable: Boolean, titleImg: Int): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg)

        /**
         * The title image appears only when titleImgEnable is true and titleImg is a non-zero
         * resource id.
         */
        @JvmStatic
        /**
         * 标题图片，和标题一块显示
         */
        fun newWithTitleImageEnable(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable)

        @JvmStatic
        /**
         * 标题图片，内容的显示和隐藏
         */
        fun newWithDesc(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc)

        /**
         * A non-blank tip shows the tip row, but it becomes toggleable only through
         * confirmTipEnable in a later overload.
         */
        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议
         */
        fun newWithTip(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip)

        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议
         */
        fun newWithConfirmText(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText)

        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议
         */
        fun newWithCancelText(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText)

        /**
         * descGravity is any android.view.Gravity value and is applied directly to the description
         * view.
         */
        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议、描述居中
         */
        fun newWithDescGravity(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity)

        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议、描述居中、确定按钮是否展示
         */
        fun newWithConfirmEnable(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable)

        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议、描述居中、确定按钮是否展示、取消按钮是否展示
         */
        fun newWithCancelEnable(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable,
            cancelEnable = cancelEnable)

        /**
         * dialogCancelEnable ends up in isCancelable, controlling back-press and outside-touch
         * dismissal only.
         */
        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议、描述居中、确定按钮是否展示、取消按钮是否展示、Dialog点击事件
         */
        fun newWithDialogCancelEnable(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable,
            cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable)

        /**
         * With autoDismiss false, no button or close tap closes the dialog, and the callbacks must
         * do it.
         */
        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议、描述居中、确定按钮是否展示、取消按钮是否展示、Dialog点击事件、[ARG_AUTO_DISMISS]是否展示
         */
        fun newWithAutoDismiss(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable,
            cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss)

        /**
         * confirmListener is assigned to the new instance's field, not stored in the arguments.
         */
        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议、描述居中、确定按钮是否展示、取消按钮是否展示、Dialog点击事件、[ARG_AUTO_DISMISS]是否展示、点击事件处理
         */
        fun newWithConfirmListener(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmCallback?): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable,
            cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss,
            confirmListener = confirmListener)

        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议、描述居中、确定按钮是否展示、取消按钮是否展示、Dialog点击事件、[ARG_AUTO_DISMISS]是否展示、点击事件处理、取消事件处理
         */
        fun newWithCancelCallback(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmCallback?, cancelCallback: CancelCallback?): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable,
            cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss,
            confirmListener = confirmListener, cancelCallback = cancelCallback)

        /**
         * changeCancelStyle only changes how the two sizing passes style the cancel control.
         */
        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议、描述居中、确定按钮是否展示、取消按钮是否展示、Dialog点击事件、[ARG_AUTO_DISMISS]是否展示、点击事件处理、取消事件处理, 是否改变取消按钮的样式
         */
        fun newWithChangeCancelStyle(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmCallback?, cancelCallback: CancelCallback?, changeCancelStyle: Boolean): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable,
            cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss,
            confirmListener = confirmListener, cancelCallback = cancelCallback, changeCancelStyle = changeCancelStyle)


        /**
         * dismissListener is handed to the base class through setDismissListener.
         */
        @JvmStatic
        /**
         * 标题图片，描述事件、tip协议、描述居中、确定按钮是否展示、取消按钮是否展示、Dialog点击事件、[ARG_AUTO_DISMISS]是否展示、点击事件处理、取消事件处理, 是否改变取消按钮的样式
         */
        fun newWithDismissListener(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmCallback?, cancelCallback: CancelCallback?, changeCancelStyle: Boolean, dismissListener: DismissListener?): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable,
            cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss,
            confirmListener = confirmListener, cancelCallback = cancelCallback, changeCancelStyle = changeCancelStyle,
            dismissListener = dismissListener)

        @JvmStatic
        /**
         * 第二确认按钮文案
         */
        fun newWithConfirmSecondText(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmCallback?, cancelCallback: CancelCallback?, changeCancelStyle: Boolean, dismissListener: DismissListener?, confirmSecondText: String?): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable,
            cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss,
            confirmListener = confirmListener, cancelCallback = cancelCallback, changeCancelStyle = changeCancelStyle,
            dismissListener = dismissListener, confirmSecondText = confirmSecondText)

        @JvmStatic
        /**
         * 第二确认按钮是否展示
         */
        fun newWithConfirmSecondEnable(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmCallback?, cancelCallback: CancelCallback?, changeCancelStyle: Boolean, dismissListener: DismissListener?, confirmSecondText: String?, confirmSecondEnable: Boolean): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable,
            cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss,
            confirmListener = confirmListener, cancelCallback = cancelCallback, changeCancelStyle = changeCancelStyle,
            dismissListener = dismissListener, confirmSecondText = confirmSecondText,
            confirmSecondEnable = confirmSecondEnable)


        /**
         * cancelListener here is the handler of the second confirm button.
         */
        @JvmStatic
        /**
         * 第二确认按钮点击事件
         */
        fun newWithCancelListener(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmCallback?, cancelCallback: CancelCallback?, changeCancelStyle: Boolean, dismissListener: DismissListener?, confirmSecondText: String?, confirmSecondEnable: Boolean, cancelListener: ConfirmCallback?): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable,
            cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss,
            confirmListener = confirmListener, cancelCallback = cancelCallback, changeCancelStyle = changeCancelStyle,
            dismissListener = dismissListener, confirmSecondText = confirmSecondText,
            confirmSecondEnable = confirmSecondEnable, cancelListener = cancelListener)

        /**
         * confirmTipEnable makes the tip row toggleable; the check result then needs
         * newWithCheckListener's checkListener to be received.
         */
        @JvmStatic
        /**
         * tip处理点击事件
         */
        fun newWithConfirmTipEnable(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmCallback?, cancelCallback: CancelCallback?, changeCancelStyle: Boolean, dismissListener: DismissListener?, confirmSecondText: String?, confirmSecondEnable: Boolean, cancelListener: ConfirmCallback?, confirmTipEnable: Boolean): BottomTipDialog = newWithCheckListener(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable,
            desc = desc, tip = tip,
            confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable,
            cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss,
            confirmListener = confirmListener, cancelCallback = cancelCallback, changeCancelStyle = changeCancelStyle,
            dismissListener = dismissListener, confirmSecondText = confirmSecondText,
            confirmSecondEnable = confirmSecondEnable, cancelListener = cancelListener, confirmTipEnable = confirmTipEnable)

        /**
         * This is the single builder every factory uses, and the only one that accepts
         * checkListener. Plain values go into the arguments Bundle, nulls included, so the read
         * functions apply their fallbacks. Callbacks are set on fields of the new instance.
         */
        @JvmStatic
        /**
         * confirm tip事件
         */
        fun newWithCheckListener(title: String? = null,
                                 titleEnable: Boolean = true,
                                 titleImg: Int = 0,
                                 titleImgEnable: Boolean = false,
                                 desc: CharSequence? = "",
                                 tip: String? = null,
                                 confirmText: String? = null,
                                 cancelText: String? = null,
                                 descGravity: Int =  Gravity.CENTER,
                                 confirmEnable: Boolean = true,
                                 cancelEnable: Boolean = true,
                                 dialogCancelEnable: Boolean = true,
                                 autoDismiss: Boolean = true,
                                 confirmListener: ConfirmCallback? = null,
                                 cancelCallback: CancelCallback? = null,
                                 changeCancelStyle: Boolean = false,
                                 dismissListener: DismissListener? = null,
                                 confirmSecondText: String? = null,
                                 confirmSecondEnable: Boolean = false,
                                 cancelListener: ConfirmCallback? = null,
                                 confirmTipEnable: Boolean = false,
                                 checkListener: CheckCallback? = null

        ): BottomTipDialog {
            return BottomTipDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putBoolean(ARG_TITLE_ENABLE, titleEnable)
                    putInt(ARG_TITLE_IMG, titleImg)
                    putBoolean(ARG_TITLE_IMG_ENABLE, titleImgEnable)
                    putCharSequence(ARG_DESC, desc)
                    putString(ARG_TIP, tip)
                    putString(ARG_CONFIRM_TEXT, confirmText)
                    putString(ARG_CONFIRM_SECOND_TEXT, confirmSecondText)
                    putString(ARG_CANCEL_TEXT, cancelText)
                    putBoolean(ARG_CONFIRM_ENABLE, confirmEnable)
                    putBoolean(ARG_CONFIRM_TIP_ENABLE, confirmTipEnable)
                    putBoolean(ARG_CONFIRM_SECOND_ENABLE, confirmSecondEnable)
                    putBoolean(ARG_CANCEL_ENABLE, cancelEnable)
                    putBoolean(ARG_DIALOG_CANCEL_ENABLE, dialogCancelEnable)
                    putBoolean(ARG_AUTO_DISMISS, autoDismiss)
                    putInt(ARG_DESC_TEXT_GRAVITY, descGravity)
                    putBoolean(ARG_CHANGE_CANCEL_STYLE, changeCancelStyle)
                }
                // The style is set on the fresh instance before it is shown, so the fragment uses
                // it when it creates its dialog.
                setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2)

                // These callbacks are set before any view exists. The handlers read them at click
                // time, so later setter calls replace them.
                this.confirmListener = confirmListener
                this.cancelListener = cancelListener
                this.cancelCallback = cancelCallback
                setDismissListener(dismissListener)
                this.checkListener = checkListener
            }
        }
    }
}
