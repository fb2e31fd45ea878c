/*
 * A title bar for the challenge screen. It inflates its own layout, fades its background and
 * switches between light and dark icons as the host passes in scroll offsets, and opens a calendar
 * dialog from its date button. The statistics icon is wired during construction, but the back and
 * date buttons respond only after the host calls setListeners. The last date picked in the dialog
 * is kept so that reopening the dialog restores it, and back-to-today clears it.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.scale.dralerex.main.train.challenge.statistics.RopeV2ChallengeStatisticsActivity
import com.fenvatia.utils.common.DensityUtil
import java.util.Calendar

class RopeV2ChallengeMainTitleView : ConstraintLayout {

    /**
     * Every constructor assigns this in initView, and the lazy lookups below read it only on first
     * access, which comes after that assignment.
     */
    private lateinit var rootView: View
    private val bgViewLazy: Lazy<View> = lazy { rootView.findViewById(R.id.bgView) }

    private val todayTvLazy: Lazy<TextView> =
        lazy { rootView.findViewById(R.id.todayTv) }
    private val todayImgLazy: Lazy<ImageView> =
        lazy { rootView.findViewById(R.id.todayArrow) }
    private val staticsImgLazy: Lazy<ImageView> =
        lazy { rootView.findViewById(R.id.ivStatics) }
    private val backImgLazy: Lazy<ImageView> = lazy { rootView.findViewById(R.id.ivBack) }
    private val dateBtnLazy: Lazy<LinearLayout> =
        lazy { rootView.findViewById(R.id.dateBtn) }

    /**
     * This and challengeDateBean are set together by a date click and cleared together by
     * back-to-today; the dialog's selection is restored only when both are non-null.
     */
    private var calendar: Calendar? = null
    private var challengeDateBean: ChallengeDateBean? = null
    private var calendarDialog: RopeV2ChallengeCalendarDialog? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(
        context: Context, attributeSet: AttributeSet, defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the root attaches the inflated layout to this view, and inflate then
        // returns that root, so rootView is this view itself.
        rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_dralerex_challenge_main_title, this)
        getStaticsImg().setOnClickListener {
            onStaticsImgClick(context, it)
        }
    }

    private fun getBackImg() = backImgLazy.value

    private fun getBgView() = bgViewLazy.value

    private fun getDateBtn() = dateBtnLazy.value

    private fun getStaticsImg() = staticsImgLazy.value

    private fun getTodayImg() = todayImgLazy.value

    private fun getTodayTv() = todayTvLazy.value

    // Fades the title background in over the first 60dp of scrolling; past 0.4 alpha the dark icons are used.
    fun onScroll(it: Int, stateChangeListener: (Boolean) -> Unit) {
        // Example: if 60dp is 180px, a scroll of 90 gives 0.5, so alpha is 0.5 and the dark theme
        // is used; a scroll of 360 gives 2, alpha is clamped to 1, and the unclamped 2 still
        // passes the 0.4 test.
        val font = it.toFloat() / DensityUtil.dpToPx(context, 60f)
        var fontNew = if (font > 1) 1f else font
        getBgView().alpha = fontNew
        if (font > 0.4f) {
            updateTheme(true)
        } else {
            updateTheme(false)
        }
        // The listener gets the same flag that was passed to updateTheme, on every scroll call,
        // even when the flag has not changed.
        stateChangeListener.invoke(font > 0.4f)
    }

    /**
     * When b is true, the text and icons use theme-coloured or black variants for the opaque
     * background; when false, they use white variants.
     */
    private fun updateTheme(b: Boolean) {
        getTodayTv().setTextColor(
            if (b) {
                ContextCompat.getColor(context, R.color.theme_text_color)
            } else {
                ContextCompat.getColor(context, R.color.white)
            }
        )

        getTodayImg().setImageResource(
            if (b) {
                R.drawable.common_nav_back_2
            } else {
                R.drawable.common_nav_back_3
            }
        )

        getStaticsImg().setImageResource(
            if (b) {
                R.drawable.dralerex_challenge_title_statics_icon_black
            } else {
                R.drawable.dralerex_challenge_title_statics_icon_white
            }
        )

        // The back icon uses the same drawable choice as the today arrow, with the condition
        // written inverted.
        getBackImg().setImageResource(if (!b) R.drawable.common_nav_back_3 else R.drawable.common_nav_back_2)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes any calendar dialog this view opened once the view leaves the window.
        calendarDialog?.dismiss()
    }

    fun setTitleTvText(text: String) {
        getTodayTv().text = text
    }

    fun setListeners(
        finishListener: Function0<Unit>,
        backToTodayListener: Function0<Unit>,
        dateClickListener: (ChallengeDateBean) -> Unit,
        fragmentManager: FragmentManager,
    ) {
        getBackImg().setOnClickListener {
            finishListener.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        getDateBtn().setOnClickListener {
            // A fast repeat click is tracked but opens no dialog.
            if (ClickUtils.isFastDoubleClick(it.id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Each accepted click creates a new dialog and replaces the earlier reference, so only
            // the latest one is dismissed on detach.
            calendarDialog = RopeV2ChallengeCalendarDialog()
            calendarDialog?.let {
                // The earlier pick is restored before show, so the dialog opens on the date the
                // user last chose.
                if (challengeDateBean != null && calendar != null) {
                    it.updateSelection(challengeDateBean!!, calendar!!)
                }
                calendarDialog!!.show(fragmentManager, RopeV2ChallengeMainTitleView::class.simpleName)
                it.setClickDateListener { bean: ChallengeDateBean, calendars: Calendar ->
                    challengeDateBean = bean
                    dateClickListener.invoke(bean)
                    calendar = calendars
                    // Picking a date closes the dialog, but going back to today leaves it to the
                    // dialog or the host.
                    it.dismiss()
                }
                it.setBackToTodayListener {
                    challengeDateBean = null
                    calendar = null
                    backToTodayListener.invoke()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SensorsDataInstrumented
    private fun onStaticsImgClick(context: Context, it: View) {
        // Uses the context the view was built with, as captured in initView.
        RopeV2ChallengeStatisticsActivity.start(context)

        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
