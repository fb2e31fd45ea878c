/*
 * Builds a full-screen, non-cancellable dialog asking the user to turn on sport reminders. All
 * view setup runs in initView from init, so the lateinit views are bound as soon as the dialog is
 * constructed. The yes button fills a SportReminderBean with the current user, a fixed weekday set
 * and a fixed time, passes it to openSportReminder, then dismisses; the no button and the
 * background only dismiss.
 */
package com.fenvatia.haoqing.course.home.outer

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.base.common.R
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import messagepush.route.openSportReminder
import app.util7.UserInfoUtil

/**
 * 提示用户开启运动提醒的弹窗
 */
class SportPlanAlertRemindDialog(context: Context) : Dialog(context, R.style.dialog) {

    private lateinit var yesBtn: TextView
    private lateinit var noBtn: TextView
    private lateinit var bgView: ConstraintLayout

    init {
        initView()
    }

    private fun initView() {
        val inflate =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        setContentView(
            inflate.inflate(
                com.fenvatia.haoqing.course.R.layout.layout_sport_plan_alert_remind_dialog,
                null
            )
        )

        val dialogWindow = window
        val lp = dialogWindow?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT //控制弹框宽度
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the attributes applies the MATCH_PARENT size; on a null window every step
        // here is skipped.
        dialogWindow?.attributes = lp
        setCanceledOnTouchOutside(false) //点击外部不消失
        setCancelable(false)

        yesBtn = findViewById(com.fenvatia.haoqing.course.R.id.yes_btn) as TextView
        noBtn = findViewById(com.fenvatia.haoqing.course.R.id.no_btn) as TextView
        bgView = findViewById(com.fenvatia.haoqing.course.R.id.bgView)

        // A tap on bgView still closes the dialog, although outside-touch and back cancelling are
        // turned off.
        bgView.setOnClickListener { dismiss() }
        yesBtn.setOnClickListener {
            val bean = SportReminderBean()
            // weekDaySet stores this array as a JSON string and weekdayCount becomes 5; the
            // weekDayString label must be kept in step with these numbers by hand.
            val weeks: IntArray = intArrayOf(1, 3, 4, 5, 7)
            bean.userId =
                UserInfoUtil.getInstance().currentUser.userId
            val weekSet = FDJsonUtil.toJSONString(weeks)
            bean.weekDaySet = weekSet
            // 19 hours 30 minutes in seconds: 68400 + 1800 = 70200.
            bean.sportReminderSecond = 19 * 60 * 60 + 30 * 60
            bean.weekdayCount = weeks.size
            bean.weekDayString = "一 三 四 五 日"

            openSportReminder(context, bean)
            dismiss()
        }
        noBtn.setOnClickListener { dismiss()}
    }
}
