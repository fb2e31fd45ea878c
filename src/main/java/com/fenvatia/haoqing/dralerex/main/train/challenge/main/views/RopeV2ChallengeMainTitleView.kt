package com.fenvatia.haoqing.dralerex.main.train.challenge.main.views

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
import challenge.calendar.RopeV2ChallengeCalendarDialog
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.statistics.RopeV2ChallengeStatisticsActivity
import java.util.Calendar
import app.date.DensityUtils

class RopeV2ChallengeMainTitleView : ConstraintLayout {

  private lateinit var mView: View
  private var selectedDate: ChallengeDateBean? = null //当前选中的日期
  private var selectedCalendar: Calendar? = null//当前选中的日历
  private var dateDialog: RopeV2ChallengeCalendarDialog? = null

  constructor(context: Context) : super(context) {
    initView(context)
  }

  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    initView(context)
  }

  constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int
  ) : super(context, attributeSet, defStyleAttr) {
    initView(context)
  }

  private fun initView(context: Context) {
    mView = LayoutInflater.from(context)
      .inflate(R.layout.layout_dralerex_challenge_main_title, this)

    staticsImg.setOnClickListener {
      RopeV2ChallengeStatisticsActivity.start(context)
    }
  }


  private val bgView: View by lazy {
    mView.findViewById(R.id.bgView)
  }
  private val todayTv: TextView by lazy {
    mView.findViewById(R.id.todayTv)
  }
  private val todayImg: ImageView by lazy {
    mView.findViewById(R.id.todayArrow)
  }

  private val staticsImg: ImageView by lazy {
    mView.findViewById(R.id.ivStatics)
  }
  private val backImg: ImageView by lazy {
    mView.findViewById(R.id.ivBack)
  }
  private val dateBtn: LinearLayout by lazy {
    mView.findViewById(R.id.dateBtn)
  }

  /**
   * offset is the host's scroll distance in px. The background fades in over the first 60dp. For
   * example, at 3x density 60dp is 180px, so an offset of 90 gives alpha 0.5. Only the upper end
   * is capped at 1.
   */
  fun applyScrollOffset(
    offset: Int,
    stateChangeListener: (Boolean) -> Unit//isWhite: Boolean 是否是白色
  ) {
    var alpha: Float = offset.toFloat() / DensityUtils.dp2px(context, 60f)
    if (alpha > 1f) {
      alpha = 1f
    }
    bgView.alpha = alpha

    // Past 0.4, which is 24dp of scroll, the icons switch to their on-white variants. The listener
    // runs on every call, even if the state has not changed.
    var isWhite = if (alpha > 0.4f) true else false

    updateTheme(isWhite)
    stateChangeListener(isWhite)
  }

  fun updateTheme(
    isWhite: Boolean//是否是白色
  ) {

    //title颜色切换
    todayTv.setTextColor(
      if (isWhite)
        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color)
      else
        ContextCompat.getColor(
          context,
          com.fenvatia.haoqing.resource.skin.R.color.white
        )
    )

    // The today arrow and the back button share the same pair of drawables.
    todayImg.setImageResource(
      if (isWhite)
        com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_2
      else
        com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3
    )

    staticsImg.run {
      setImageResource(
        if (isWhite) {
          R.drawable.dralerex_challenge_title_statics_icon_black
        } else {
          R.drawable.dralerex_challenge_title_statics_icon_white
        }
      )
    }

    backImg.setImageResource(
      if (isWhite)
        com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_2
      else
        com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3)
  }


  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Closes a calendar dialog that is still showing, so it does not outlive this title.
    dateDialog?.dismiss()
  }

  fun setTitleTvText(text: String) {
    todayTv.text = text
  }

  fun bindListeners(
    finishListener: () -> Unit,
    backToTodayListener: () -> Unit,
    dateClickListener: (ChallengeDateBean) -> Unit,
    fragmentManager: FragmentManager
  ) {
    // 返回点击
    backImg.setOnClickListener {
      finishListener()
    }

    // 日历点击
    dateBtn.setOnClickListener {
      // Drops repeated taps on the same button id.
      if (ClickUtils.isFastClick(it.id)) {
        return@setOnClickListener
      }
      // A new dialog is built on every open. dateDialog keeps only the latest one, for the dismiss
      // on detach.
      val dialog = RopeV2ChallengeCalendarDialog()
      dateDialog = dialog
      // The previous pick is restored only when both the date and the calendar are set.
      if (selectedCalendar != null && selectedDate != null) {
        dialog.setSelectedDate(selectedDate!!, selectedCalendar!!)
      }

      dialog.show(fragmentManager, RopeV2ChallengeMainTitleView::class.simpleName)
      dialog.setDateClickCallback { bean: ChallengeDateBean, calendar: Calendar ->
        selectedDate = bean
        dateClickListener(bean)
        selectedCalendar = calendar
        dialog.dismiss()
      }
      dialog.setConfirmCallback {
        //选择了今天， 回到今日Tab
        selectedDate = null
        selectedCalendar = null
        backToTodayListener()
      }
    }
  }
}
