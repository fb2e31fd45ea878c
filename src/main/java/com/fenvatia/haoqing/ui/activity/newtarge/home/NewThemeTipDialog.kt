/*
 * Shows a configurable prompt dialog with a title, an optional title image, a description, a tip,
 * up to three action buttons and a close icon. Text, visibility flags, description gravity and the
 * cancel-button style travel through the fragment's arguments Bundle, which newInstanceWithAll
 * writes and lazy fields read. Listeners, button colours and backgrounds, the close icon, a
 * confirm countdown and an accessibility label are kept in plain fields set through setters. Those
 * fields are read when onViewCreated runs initView, so setters meant to change the first rendering
 * must be called before the view is created. When resetScreenLayoutParams runs, it picks a
 * bottom-sheet layout on pads or a centered card elsewhere and resizes padding, fonts and button
 * heights to match.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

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
import com.fenvatia.base.common.DeviceUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.expendfunction.startCountdown
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.StringUtils
import appcontext.AppContextHolder

/**
 * Instances are built through the companion factories, all of which funnel into
 * newInstanceWithAll, which fills the arguments Bundle, applies the dialog theme and attaches
 * listeners.
 */
class NewThemeTipDialog : BaseDialogFragment() {


    /**
     * 主标题
     */
    private val titleText: String by lazy {
        // Lazy, so the Bundle is read once, on first access in initView. A null title stored by
        // newInstanceWithAll comes back as null from getString and falls through to the
        // R.string.prompt text.
        arguments?.getString(ARG_TITLE) ?: ResourceUtils.getString(R.string.prompt)
    }

    /**
     * 描述/内容
     */
    private val descText: CharSequence by lazy {
        // Read as a CharSequence to match putCharSequence in newInstanceWithAll. Empty or
        // whitespace-only text makes initView hide the description view.
        arguments?.getCharSequence(ARG_DESC) ?: ""
    }

    /**
     * 提示
     */
    private val tipText: String by lazy {
        // A null value from the Bundle becomes "", which initView treats as no tip, hiding
        // tipView.
        arguments?.getString(ARG_TIP) ?: ""
    }

    /**
     * 确认按钮文案，默认为“确定”
     */
    private val confirmText: String by lazy {
        arguments?.getString(ARG_CONFIRM_TEXT) ?: ResourceUtils.getString(R.string.sure)
    }

    /**
     * Label for the optional second confirm button. Like the main confirm label, it falls back to
     * R.string.sure when no text was stored.
     */
    private val confirmSecondText: String by lazy {
        arguments?.getString(ARG_CONFIRM_SECOND_TEXT) ?: ResourceUtils.getString(R.string.sure)
    }

    /**
     * 取消按钮文案，默认为“取消”
     */
    private val cancelText: String by lazy {
        arguments?.getString(ARG_CANCEL_TEXT) ?: ResourceUtils.getString(R.string.cancel)
    }

    /**
     * 确认按钮是否显示，默认为true
     */
    private val confirmEnable: Boolean by lazy {
        arguments?.getBoolean(ARG_CONFIRM_ENABLE, true) ?: true
    }

    /**
     * 次要确认按钮是否显示，默认为false
     */
    private val confirmSecondEnable: Boolean by lazy {
        // newInstanceWithAll defaults this to false, so the second confirm button stays GONE
        // unless a caller asks for it.
        arguments?.getBoolean(ARG_CONFIRM_SECOND_ENABLE, false) ?: false
    }

    /**
     * 取消按钮是否显示，默认为true
     */
    private val cancelEnable: Boolean by lazy {
        arguments?.getBoolean(ARG_CANCEL_ENABLE, true) ?: true
    }

    /**
     * 弹窗是否可被取消
     */
    private val dialogCancelEnable: Boolean by lazy {
        arguments?.getBoolean(ARG_DIALOG_CANCEL_ENABLE, true) ?: true
    }

    /**
     * 点击 确认，取消 自动关闭
     */
    private val autoDismiss: Boolean by lazy {
        // When false, neither the buttons nor the close icon dismiss the dialog, and the caller's
        // listener has to do it.
        arguments?.getBoolean(ARG_AUTO_DISMISS, true) ?: true
    }

    /**
     * desc text gravity 默认居中
     */
    private val descGravity: Int by lazy {
        // Passed straight to TextView.gravity in initView. newInstanceWithAll always stores a
        // value, Gravity.CENTER by default.
        arguments?.getInt(ARG_DESC_TEXT_GRAVITY) ?: Gravity.CENTER
    }

    /**
     * Title文字控制
     */
    private val titleEnable: Boolean by lazy {
        arguments?.getBoolean(ARG_TITLE_ENABLE, true) ?: true
    }

    /**
     * 更换 取消按钮样式
     */
    private val changeCancelStyle: Boolean by lazy {
        // Switches the cancel button between two looks. One is a filled pill: fixed height, top
        // margin, the shape_f3f3f7_corner_25 background and no padding. The other is a bare text
        // link: wrap-content height, vertical padding and no background. The flag also decides
        // whether the content view gets bottom padding.
        arguments?.getBoolean(ARG_CHANGE_CANCEL_STYLE, false) ?: true
    }

    /**
     * Drawable resource id for the title image. 0 means none, and initView then keeps the image
     * view GONE and sets no image.
     */
    private val titleImgRes: Int by lazy {
        arguments?.getInt(ARG_TITLE_IMG, 0) ?: 0
    }

    /**
     * Title图片控制
     */
    private val titleImgEnable: Boolean by lazy {
        // The image shows only when this flag is on and titleImgRes is non-zero. In the centered
        // layout this flag alone also cuts the content's top padding from 30dp to 20dp.
        arguments?.getBoolean(ARG_TITLE_IMG_ENABLE, false) ?: false
    }

    /**
     * View references filled by initView from the inflated layout. They stay null until
     * onViewCreated, and the layout methods skip any that are null through safe calls.
     */
    private var contentView: View? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var tipView: TextView? = null
    private var confirmView: TextView? = null
    private var confirmLayout: View? = null
    private var confirmSecondView: TextView? = null
    private var cancelView: TextView? = null
    private var titleImageViews: ImageView? = null


    /**
     * Listeners are looked up when a click happens, not captured at setup. Replacing or clearing
     * them while the dialog is visible changes what the next click does.
     */
    private var confirmListener: ConfirmListener? = null
    private var confirmSecondListener: ConfirmListener? = null
    private var cancelListener: CancelListener? = null
    
    // 按钮样式配置
    private var confirmBackgroundRes: Int = 0
    
    /**
     * Like confirmBackgroundRes above, 0 keeps the layout's own colour. Any other id is resolved
     * through ResourceUtils.getColor in initView, so it must name a colour resource.
     */
    private var confirmTextColorRes: Int = 0
    
    /**
     * Second-button counterparts of the two fields above, applied to confirmSecondView in initView
     * under the same non-zero rule.
     */
    private var confirmSecondBackgroundRes: Int = 0
    
    private var confirmSecondTextColorRes: Int = 0
    
    // 关闭按钮是否显示
    private var showCloseIcon: Boolean = false
    
    // 无障碍
    private var confirmContentDescription: String? = null
    
    // 倒计时
    private var countdownSeconds: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        // The layout is inflated without a parent, and the window's width, height and gravity are
        // set in resetScreenLayoutParams instead.
        return LayoutInflater.from(activity).inflate(R.layout.dialog_new_theme_blue_tip, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView calls findViewById on this view, so it can only run once the view exists. All
        // view references, texts and click handlers are set up there.
        initView(view)
    }

    /**
     * Always returns true. The base class receives this answer, and resetScreenLayoutParams below
     * supplies this dialog's window and content layout.
     */
    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    /**
     * Chooses the layout by device type. On a pad the window sits at the bottom with full width;
     * otherwise it is centered with getWidthValue() as its width. The height comes from
     * getHeightValue() either way.
     */
    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        // Returns before touching the dialog or its window when the base class reports an invalid
        // or destroyed state.
        if (checkStateInvalid()) return
        if (isDestroy) return

        val isPad = DeviceUtils.isPad(AppContextHolder.get())

        val dialogWindow = dialog?.window
        if (dialogWindow != null) {
            // The transparent window background leaves only the rounded drawables set on
            // contentView visible.
            dialogWindow.setBackgroundDrawableResource(R.color.transparent)
            val lp = dialogWindow.attributes
            lp.gravity = if (isPad) Gravity.BOTTOM else Gravity.CENTER
            lp.width = if (isPad) WindowManager.LayoutParams.MATCH_PARENT else getWidthValue()
            lp.height = getHeightValue()
            dialogWindow.attributes = lp
        }

        // Both helpers set the same properties on the same views, so whichever runs last fully
        // decides the look. Calling this method again leaves no values behind from the other
        // branch.
        if (isPad) {
            applyBottomSheetLayout()
        } else {
            applyCenterLayout()
        }
    }

    /**
     * Bottom-sheet sizing for pads: a top-rounded white background, 16dp side and 20dp top
     * padding, smaller fonts (15sp title, 12sp description, 13sp buttons) and 36dp buttons.
     */
    private fun applyBottomSheetLayout() {
        val context = AppContextHolder.get()
        val margin10 = DensityUtils.dpToPx(context, 10f)
        val padding12 = DensityUtils.dpToPx(context, 12f)
        val padding16 = DensityUtils.dpToPx(context, 16f)
        val padding20 = DensityUtils.dpToPx(context, 20f)

        contentView?.apply {
            setBackgroundResource(R.drawable.shape_white_16_bg_top_corner)
            // Bottom padding is 20dp only with the pill cancel style. The plain cancel link brings
            // its own 20dp bottom padding instead.
            setPadding(
                padding16,
                padding20,
                padding16,
                if (changeCancelStyle) padding20 else 0
            )
        }

        // 标题字号调整
        titleView?.let { tv ->
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }

        // 描述字号调整
        descView?.let { tv ->
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }

        // The casts below require each button's parent to hand it MarginLayoutParams. Any other
        // params type makes the cast throw ClassCastException.
        val buttonHeight36 = DensityUtils.dpToPx(context, 36f)

        // 按钮高度调整
        confirmLayout?.let { view ->
            (view.layoutParams as android.view.ViewGroup.MarginLayoutParams).let { lp ->
                lp.height = buttonHeight36
                // The main confirm button gets the larger 20dp gap from the content above it. The
                // second confirm button and the pill cancel button follow with 10dp gaps.
                lp.topMargin = padding20
                view.layoutParams = lp
            }
            confirmView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
        
        confirmSecondView?.let { tv ->
            (tv.layoutParams as android.view.ViewGroup.MarginLayoutParams).let { lp ->
                lp.height = buttonHeight36
                lp.topMargin = margin10
                tv.layoutParams = lp
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }

        // With the pill style, cancel matches the other buttons: 36dp high, a 10dp gap, no padding
        // and a grey rounded background. Otherwise it wraps its text with 12dp above and 20dp
        // below, and its background is cleared so an earlier pill background does not remain.
        cancelView?.let { tv ->
            (tv.layoutParams as android.view.ViewGroup.MarginLayoutParams).let { lp ->
                lp.height = if (changeCancelStyle) buttonHeight36 else ViewGroup.LayoutParams.WRAP_CONTENT
                lp.topMargin = if (changeCancelStyle) margin10 else 0
                if (changeCancelStyle) {
                    tv.setPadding(0, 0, 0, 0)
                } else {
                    tv.setPadding(0, padding12, 0, padding20)
                }
                tv.layoutParams = lp
            }
            if (changeCancelStyle) {
                tv.setBackgroundResource(R.drawable.shape_f3f3f7_corner_25)
            } else {
                tv.background = null
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
    }

    /**
     * Centered-card sizing for phones: a 10dp-rounded white background, 24dp side padding, larger
     * fonts (20sp title, 14sp description, 16sp buttons) and 48dp buttons.
     */
    private fun applyCenterLayout() {
        val context = AppContextHolder.get()
        val margin10 = DensityUtils.dpToPx(context, 10f)
        val padding12 = DensityUtils.dpToPx(context, 12f)
        val padding16 = DensityUtils.dpToPx(context, 16f)
        val padding20 = DensityUtils.dpToPx(context, 20f)
        val padding24 = DensityUtils.dpToPx(context, 24f)
        val padding30 = DensityUtils.dpToPx(context, 30f)

        contentView?.apply {
            setBackgroundResource(R.drawable.shape_white_10_bg)
            // Top padding is 30dp without titleImgEnable and 20dp with it, whether or not an image
            // resource was given. For example, titleImgEnable=true with titleImg=0 hides the image
            // yet still uses 20dp. Bottom padding is 24dp only with the pill cancel style.
            setPadding(
                padding24,
                if (!titleImgEnable) padding30 else padding20,
                padding24,
                if (changeCancelStyle) padding24 else 0
            )
        }

        // 标题字号调整
        titleView?.let { tv ->
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }

        // 描述字号调整
        descView?.let { tv ->
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        val buttonHeight48 = DensityUtils.dpToPx(context, 48f)

        // 按钮高度调整
        confirmLayout?.let { view ->
            (view.layoutParams as android.view.ViewGroup.MarginLayoutParams).let { lp ->
                lp.height = buttonHeight48
                // Here the confirm button sits 10dp below the content and the following buttons
                // 12dp apart, the reverse of the bottom-sheet spacing.
                lp.topMargin = margin10
                view.layoutParams = lp
            }
            confirmView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        
        confirmSecondView?.let { tv ->
            (tv.layoutParams as android.view.ViewGroup.MarginLayoutParams).let { lp ->
                lp.height = buttonHeight48
                lp.topMargin = padding12
                tv.layoutParams = lp
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        // The same two cancel styles as in the bottom sheet, sized for this layout: the pill is
        // 48dp high with a 12dp gap, and the plain link has 16dp padding above and 24dp below.
        cancelView?.let { tv ->
            (tv.layoutParams as android.view.ViewGroup.MarginLayoutParams).let { lp ->
                lp.height = if (changeCancelStyle) buttonHeight48 else ViewGroup.LayoutParams.WRAP_CONTENT
                lp.topMargin = if (changeCancelStyle) padding12 else 0
                if (changeCancelStyle) {
                    tv.setPadding(0, 0, 0, 0)
                } else {
                    tv.setPadding(0, padding16, 0, padding24)
                }
                tv.layoutParams = lp
            }
            if (changeCancelStyle) {
                tv.setBackgroundResource(R.drawable.shape_f3f3f7_corner_25)
            } else {
                tv.background = null
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }

    /**
     * Gates the confirm button on countdownSeconds. A value of 0 or less leaves it enabled at full
     * opacity. A positive value disables it at 30% opacity and passes the count to startCountdown
     * on confirmView. Example: setCountdownSeconds(5) before showing gives a dimmed, disabled
     * button until the countdown's callback runs.
     */
    private fun updateConfirmState() {
        val isEnable = countdownSeconds <= 0
        confirmLayout?.isEnabled = isEnable
        confirmLayout?.alpha = if (isEnable) 1.0f else 0.3f
        
        // startCountdown is called on confirmView, but the enabled flag and alpha live on
        // confirmLayout, which carries the click handler. The callback therefore restores
        // confirmLayout and then refreshes the accessibility label.
        if (countdownSeconds > 0) {
            confirmView?.let {
                it.startCountdown(countdownSeconds, false, false) {
                    confirmLayout?.isEnabled = true
                    confirmLayout?.alpha = 1.0f
                    updateContentDescription()
                }
            }
        }
    }

    /**
     * 初始化View
     */
    private fun initView(view: View) {

        // DialogFragment.isCancelable controls whether back presses and outside touches cancel the
        // dialog. The buttons still dismiss it according to autoDismiss.
        isCancelable = dialogCancelEnable

        contentView = view.findViewById(R.id.dialog_content_view)
        titleView = view.findViewById(R.id.tv_title)
        titleImageViews = view.findViewById(R.id.iv_title)
        descView = view.findViewById(R.id.tv_desc)
        tipView = view.findViewById(R.id.tv_tip)
        confirmView = view.findViewById(R.id.tv_confirm)
        confirmLayout = view.findViewById(R.id.layout_confirm)
        confirmSecondView = view.findViewById(R.id.tv_confirm_second)
        cancelView = view.findViewById(R.id.tv_cancel)
        // Unlike the fields above, closeView is used below without a null check, so the layout
        // must contain iv_close.
        val closeView = view.findViewById<View>(R.id.iv_close)

        titleView?.let {
            it.visibility = if (titleEnable) View.VISIBLE else View.GONE
            it.text = titleText
        }
        titleImageViews?.let {
            // Visibility needs both titleImgEnable and a non-zero resource. The image is still
            // loaded whenever the resource is non-zero, even if the flag keeps the view GONE.
            it.visibility = if (titleImgEnable && titleImgRes != 0) View.VISIBLE else View.GONE
            // If setImageResource throws for the given id, the view is cleared to no drawable
            // instead of letting setup fail.
            try {
                if (titleImgRes != 0) {
                    it.setImageResource(titleImgRes)
                }
            } catch(e: Exception) {
                it.setImageDrawable(null)
            }
        }
        descView?.let {
            // Hidden for empty or whitespace-only text, such as the default "" or "  ".
            it.visibility = if (StringUtils.isEmpty(descText.toString()) || descText.isBlank()) View.GONE else View.VISIBLE
            it.text = descText
            it.gravity = descGravity
        }
        tipView?.let {
            it.visibility = if (StringUtils.isEmpty(tipText) || tipText.isBlank()) View.GONE else View.VISIBLE
            it.text = tipText
        }
        
        // The confirm button is two views. confirmLayout carries visibility, background, enabled
        // state and the click handler; confirmView holds the label and text colour.
        confirmLayout?.let {
            it.visibility = if (confirmEnable) View.VISIBLE else View.GONE
            confirmView?.text = confirmText
            if (confirmBackgroundRes != 0) {
                it.setBackgroundResource(confirmBackgroundRes)
            }
            if (confirmTextColorRes != 0) {
                confirmView?.setTextColor(ResourceUtils.getColor(confirmTextColorRes))
            }
            // Runs after the label is set and before the click handler is attached. A positive
            // countdown disables confirmLayout, so the handler below cannot fire until the
            // countdown's callback re-enables it.
            updateConfirmState()
            
            // The listener runs first. The dialog then closes only when autoDismiss is on and
            // isShowing reports it still shown.
            it.click {
                confirmListener?.onConfirm()
                if (autoDismiss && isShowing) {
                    dismiss()
                }
            }
        }

        confirmSecondView?.let {
            it.visibility = if (confirmSecondEnable) View.VISIBLE else View.GONE
            it.text = confirmSecondText
            if (confirmSecondBackgroundRes != 0) {
                it.setBackgroundResource(confirmSecondBackgroundRes)
            }
            if (confirmSecondTextColorRes != 0) {
                it.setTextColor(ResourceUtils.getColor(confirmSecondTextColorRes))
            }

            // Calls confirmSecondListener rather than confirmListener, so the two confirm buttons
            // can lead to different actions. Dismissal follows the same autoDismiss rule.
            it.click {
                confirmSecondListener?.onConfirm()
                if (autoDismiss && isShowing) {
                    dismiss()
                }
            }
        }

        cancelView?.let {
            it.visibility = if (cancelEnable) View.VISIBLE else View.GONE
            it.text = cancelText
            // Calls cancelListener.cancel(), the same callback the close icon uses.
            it.click {
                cancelListener?.cancel()
                if (autoDismiss && isShowing) {
                    dismiss()
                }
            }
        }
        
        // Because the close icon shares cancelListener with the cancel button, a listener cannot
        // tell which of the two was tapped.
        closeView.visibility = if (showCloseIcon) View.VISIBLE else View.GONE
        closeView.click {
            cancelListener?.cancel()
            if (autoDismiss && isShowing) {
                dismiss()
            }
        }
        
        // Runs last so the label can fall back to the confirmView text set above.
        updateContentDescription()
    }
    
    /**
     * A non-blank custom description wins. Null, "" or whitespace falls back to the confirm
     * button's current label, read at call time.
     */
    private fun updateContentDescription() {
        if (!confirmContentDescription.isNullOrBlank()) {
            confirmLayout?.contentDescription = confirmContentDescription
        } else {
            confirmLayout?.contentDescription = confirmView?.text
        }
    }

    fun setConfirmListener(listener: ConfirmListener?) {
        confirmListener = listener
    }

    fun setConfirmSecondListener(listener: ConfirmListener?) {
        confirmSecondListener = listener
    }

    fun setCancelListener(listener: CancelListener?) {
        cancelListener = listener
    }

    /**
     * After this, the buttons and the close icon still dismiss the dialog when autoDismiss is on,
     * but no callback runs.
     */
    fun clearListeners() {
        confirmListener = null
        confirmSecondListener = null
        cancelListener = null
    }

    /**
     * These setters only store fields, which are read during initView and, for the description,
     * when a countdown ends. Call them before the dialog's view is created for them to affect what
     * is shown.
     */
    fun setShowCloseIcon(show: Boolean) {
        showCloseIcon = show
    }

    fun setConfirmContentDescription(description: String?) {
        confirmContentDescription = description
    }

    /**
     * The value is handed to startCountdown. Zero or a negative value means no countdown and an
     * enabled button.
     */
    fun setCountdownSeconds(seconds: Int) {
        countdownSeconds = seconds
    }

    fun setConfirmSecondBackgroundRes(@DrawableRes res: Int) {
        confirmSecondBackgroundRes = res
    }

    fun setConfirmSecondTextColorRes(@ColorRes res: Int) {
        confirmSecondTextColorRes = res
    }

    /**
     * The drawable is applied to confirmLayout, not confirmView. 0 keeps the layout's own
     * background.
     */
    fun setConfirmBackgroundRes(@DrawableRes res: Int) {
        confirmBackgroundRes = res
    }

    fun setConfirmTextColorRes(@ColorRes res: Int) {
        confirmTextColorRes = res
    }

    /**
     * Bundle keys shared by newInstanceWithAll, which writes them, and the lazy fields, which read
     * them. Changing a key's string on only one side makes the reader fall back to its default.
     */
    companion object {

        /**
         * 主标题
         */
        const val ARG_TITLE = "title"

        /**
         * 描述/内容
         */
        const val ARG_DESC = "desc"

        /**
         * 提示
         */
        const val ARG_TIP = "tip"

        /**
         * 确认按钮文案，默认为“确定”
         */
        const val ARG_CONFIRM_TEXT = "confirm_text"

        const val ARG_CONFIRM_SECOND_TEXT = "confirm_second_text"

        /**
         * 取消按钮文案，默认为“取消”
         */
        const val ARG_CANCEL_TEXT = "cancel_text"

        /**
         * desc text gravity 默认居中
         */
        const val ARG_DESC_TEXT_GRAVITY = "desc_text_gravity"

        /**
         * 确认按钮是否显示，默认为true
         */
        const val ARG_CONFIRM_ENABLE = "confirm_enable"

        const val ARG_CONFIRM_SECOND_ENABLE = "confirm_second_enable"

        /**
         * 取消按钮是否显示，默认为true
         */
        const val ARG_CANCEL_ENABLE = "cancel_enable"

        /**
         * 标题是否显示，默认为true
         */
        const val ARG_TITLE_ENABLE = "title_enable"

        /**
         * 点击 确认，取消 自动关闭
         */
        const val ARG_AUTO_DISMISS = "auto_dismiss"

        /**
         * 更换 取消按钮样式
         */
        const val ARG_CHANGE_CANCEL_STYLE = "change_cancel_style"

        /**
         * Key for the title image's drawable id, stored with putInt and read with a default of 0.
         */
        const val ARG_TITLE_IMG = "title_img"

        /**
         * Title图片控制
         */
        const val ARG_TITLE_IMG_ENABLE = "title_img_enable"

        /**
         * 弹窗是否可被取消
         */
        const val ARG_DIALOG_CANCEL_ENABLE = "dialog_cancel_enable"

        /**
         * Uses every default. The title falls back to R.string.prompt, and confirm and cancel to
         * R.string.sure and R.string.cancel. The description and tip are empty and hidden, both
         * primary buttons are shown and the second confirm button is hidden.
         */
        @JvmStatic
        fun newInstance(): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll()

        /**
         * The factories below form a chain. Each takes the previous one's parameters plus one
         * more, in the same order, and forwards them by name to newInstanceWithAll, leaving the
         * rest at its defaults.
         */
        @JvmStatic
        fun newInstanceWithTitle(title: String?): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title)

        @JvmStatic
        fun newInstanceWithTitleEnable(title: String?, titleEnable: Boolean): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable)

        @JvmStatic
        fun newInstanceWithTitleImage(title: String?, titleEnable: Boolean, titleImg: Int): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg)

        @JvmStatic
        fun newInstanceWithTitleImageEnable(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable)

        @JvmStatic
        fun newInstanceWithDesc(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc)

        @JvmStatic
        fun newInstanceWithTip(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip)

        @JvmStatic
        fun newInstanceWithConfirmText(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText)

        @JvmStatic
        fun newInstanceWithCancelText(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText)

        @JvmStatic
        fun newInstanceWithDescGravity(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText, descGravity = descGravity)

        @JvmStatic
        fun newInstanceWithConfirmEnable(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable)

        @JvmStatic
        fun newInstanceWithCancelEnable(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable, cancelEnable = cancelEnable)

        @JvmStatic
        fun newInstanceWithDialogCancelEnable(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable, cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable)

        @JvmStatic
        fun newInstanceWithAutoDismiss(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable, cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss)

        @JvmStatic
        fun newInstanceWithConfirmListener(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmListener?): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable, cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss, confirmListener = confirmListener)

        @JvmStatic
        fun newInstanceWithCancelListener(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmListener?, cancelListener: CancelListener?): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable, cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss, confirmListener = confirmListener, cancelListener = cancelListener)

        @JvmStatic
        fun newInstanceWithChangeCancelStyle(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmListener?, cancelListener: CancelListener?, changeCancelStyle: Boolean): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable, cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss, confirmListener = confirmListener, cancelListener = cancelListener, changeCancelStyle = changeCancelStyle)

        /**
         * dismissListener is forwarded to the base class through setDismissListener.
         */
        @JvmStatic
        fun newInstanceWithDismissListener(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmListener?, cancelListener: CancelListener?, changeCancelStyle: Boolean, dismissListener: BaseDialogFragment.DismissListener?): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable, cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss, confirmListener = confirmListener, cancelListener = cancelListener, changeCancelStyle = changeCancelStyle, dismissListener = dismissListener)

        @JvmStatic
        fun newInstanceWithConfirmSecondText(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmListener?, cancelListener: CancelListener?, changeCancelStyle: Boolean, dismissListener: BaseDialogFragment.DismissListener?, confirmSecondText: String?): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable, cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss, confirmListener = confirmListener, cancelListener = cancelListener, changeCancelStyle = changeCancelStyle, dismissListener = dismissListener, confirmSecondText = confirmSecondText)

        /**
         * None of the chained factories take confirmSecondListener. Pair them with
         * setConfirmSecondListener, or call newInstanceWithAll directly.
         */
        @JvmStatic
        fun newInstanceWithConfirmSecondEnable(title: String?, titleEnable: Boolean, titleImg: Int, titleImgEnable: Boolean, desc: CharSequence?, tip: String?, confirmText: String?, cancelText: String?, descGravity: Int, confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean, confirmListener: ConfirmListener?, cancelListener: CancelListener?, changeCancelStyle: Boolean, dismissListener: BaseDialogFragment.DismissListener?, confirmSecondText: String?, confirmSecondEnable: Boolean): NewThemeTipDialog = NewThemeTipDialog.newInstanceWithAll(title = title, titleEnable = titleEnable, titleImg = titleImg, titleImgEnable = titleImgEnable, desc = desc, tip = tip, confirmText = confirmText, cancelText = cancelText, descGravity = descGravity, confirmEnable = confirmEnable, cancelEnable = cancelEnable, dialogCancelEnable = dialogCancelEnable, autoDismiss = autoDismiss, confirmListener = confirmListener, cancelListener = cancelListener, changeCancelStyle = changeCancelStyle, dismissListener = dismissListener, confirmSecondText = confirmSecondText, confirmSecondEnable = confirmSecondEnable)

        /**
         * Every Bundle value is written even when null or default, so each lazy reader finds its
         * key. Null strings still fall back to their resource defaults, because getString returns
         * the stored null.
         */
        @JvmStatic
        fun newInstanceWithAll(title: String? = null, titleEnable: Boolean = true, titleImg: Int = 0, titleImgEnable: Boolean = false, desc: CharSequence? = "", tip: String? = null, confirmText: String? = null, cancelText: String? = null, descGravity: Int = Gravity.CENTER, confirmEnable: Boolean = true, cancelEnable: Boolean = true, dialogCancelEnable: Boolean = true, autoDismiss: Boolean = true, confirmListener: ConfirmListener? = null, cancelListener: CancelListener? = null, changeCancelStyle: Boolean = false, dismissListener: BaseDialogFragment.DismissListener? = null, confirmSecondText: String? = null, confirmSecondEnable: Boolean = false, confirmSecondListener: ConfirmListener? = null): NewThemeTipDialog {
            val dialog = NewThemeTipDialog()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putBoolean(ARG_TITLE_ENABLE, titleEnable)
            args.putInt(ARG_TITLE_IMG, titleImg)
            args.putBoolean(ARG_TITLE_IMG_ENABLE, titleImgEnable)
            // desc defaults to "" rather than null; either way the description view ends up
            // hidden.
            args.putCharSequence(ARG_DESC, desc)
            args.putString(ARG_TIP, tip)
            args.putString(ARG_CONFIRM_TEXT, confirmText)
            args.putString(ARG_CONFIRM_SECOND_TEXT, confirmSecondText)
            args.putString(ARG_CANCEL_TEXT, cancelText)
            args.putBoolean(ARG_CONFIRM_ENABLE, confirmEnable)
            args.putBoolean(ARG_CONFIRM_SECOND_ENABLE, confirmSecondEnable)
            args.putBoolean(ARG_CANCEL_ENABLE, cancelEnable)
            args.putBoolean(ARG_DIALOG_CANCEL_ENABLE, dialogCancelEnable)
            args.putBoolean(ARG_AUTO_DISMISS, autoDismiss)
            args.putInt(ARG_DESC_TEXT_GRAVITY, descGravity)
            args.putBoolean(ARG_CHANGE_CANCEL_STYLE, changeCancelStyle)
            dialog.arguments = args
            // The theme supplies the window look before resetScreenLayoutParams resizes it.
            dialog.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2)
            // Listeners and the dismiss listener are set after the Bundle and theme. They live in
            // fields, so they are not part of the arguments.
            dialog.setConfirmListener(confirmListener)
            dialog.setConfirmSecondListener(confirmSecondListener)
            dialog.setCancelListener(cancelListener)
            dialog.setDismissListener(dismissListener)
            return dialog
        }
    }



}
