/*
 * Shows a full-screen prompt that cannot be cancelled, for a returning user whose weight has
 * changed, and offers to go to target setting. Building the dialog inflates the layout and wires
 * the buttons. Showing it turns the shared ToggleState off, and every dismissal turns it back on.
 * Calling setIsWeightUp afterwards picks the background image. When the user has a target weight
 * and the weight went up, it also replaces the yes action with a fetch of the target plan, which
 * saves the plan locally and hands it to TargetPlanObserver on the main thread.
 */
package com.fenvatia.haoqing.ui.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.storage.UserDataFacade
import app.registry.ServiceRegistry
import app.locator.AppRouter
import app.util7.UserInfoUtil
import analytics2.ToggleState
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetHttpService
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository
import com.fenvatia.scale.R
import events.TargetDeletedEvent
import com.fenvatia.haoqing.ui.ActivityStack
import toast.ToastHelper

class ReturnUserWeightChangeJumpDialog(context: Context) : Dialog(context, R.style.dialog) {
    private lateinit var yesBtn: TextView
    private lateinit var noBtn: TextView
    private lateinit var bgView: ConstraintLayout
    private lateinit var imgBg: ImageView

    init {
        initView()
    }

    private fun initView() {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent, so the layout root's own size params are dropped; the
        // window size set just below makes the dialog fill the screen instead.
        setContentView(mInflater.inflate(R.layout.layout_return_user_jump_dialog, null))
        val window = window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        // Neither back nor an outside touch closes it, so only the click handlers below call
        // dismiss and reset ToggleState.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        yesBtn = findViewById(R.id.yes_btn)
        noBtn = findViewById(R.id.no_btn)
        bgView = findViewById(R.id.bgView)
        imgBg = findViewById(R.id.imgBg)

        // A tap on the backdrop counts as a decline and closes the dialog.
        bgView.setOnClickListener{
            dismiss()
        }

        noBtn.setOnClickListener {
            dismiss()
        }

        // Default yes action, kept unless setIsWeightUp takes its target-and-gain branch: it opens
        // the default target-setting screen with 0 and closes.
        yesBtn.setOnClickListener {
            AppRouter.openTargetSetDefault(context, 0)
            dismiss()
        }
    }

    /**
     * Paired with show: any dismissal, including the one in TargetPlanObserver.onNext, turns
     * ToggleState back on.
     */
    override fun dismiss() {
        super.dismiss()
        ToggleState.getInstance().isEnabled = true
    }

    /**
     * Needs the views bound in initView. Only the case where both flags are true changes the yes
     * action; the other two cases only swap the image.
     */
    fun setIsWeightUp(hasTargetWeight: Boolean, isWeightUp: Boolean) {
        if (hasTargetWeight && isWeightUp) {
            imgBg.setImageResource(R.drawable.retuen_user_jump_dialog_bg_has_target_weight_up)
            yesBtn.setOnClickListener {
                val repository = NewTargetRepository()
                // The request goes out only when yes is tapped, and each tap starts a new one; it
                // runs on the IO scheduler and the result arrives on the main thread.
                repository.getRetrofitService(NewTargetHttpService::class.java)
                    .getTargetPlan(2, 2)
                    .flatMap { t ->
                        val result = t.result
                        // A missing result becomes an empty stream, which completes without
                        // onNext, so the dialog neither navigates nor closes.
                        if (result == null) {
                            return@flatMap io.reactivex.Observable.empty<NewTargetBean>()
                        } else {
                            if (t.checkIsAskSuccess(false)) {
                                val newTargetBean = t.data as NewTargetBean
                                val userId = UserInfoUtil.getInstance().storedUId
                                newTargetBean.userId = userId
                                // The nested lists are stored as JSON strings so the local table
                                // row can hold them.
                                newTargetBean.ajustRecordGson = JSON.toJSONString(newTargetBean.ajustRecord)
                                newTargetBean.weekGoalsGson = JSON.toJSONString(newTargetBean.weekGoals)

                                // 更新本地新目标表
                                val local = repository.queryLocalTarget(MainApplication.mContext)
                                // For the same plan as the stored one, it reuses that row's id and
                                // keeps its hasAddWeight flag, so the update overwrites the row
                                // instead of adding one. Any other plan is created as a new row.
                                if (local != null && local.planId == newTargetBean.planId) {
                                    newTargetBean.id = local.id
                                    newTargetBean.hasAddWeight = local.hasAddWeight
                                    NewTargetDBManager(MainApplication.mContext).update(newTargetBean)
                                } else {
                                    NewTargetDBManager(MainApplication.mContext).create(newTargetBean)
                                }

                                // Saves this user's allowed upload deviation days, using -1 when
                                // the server sends none.
                                ServiceRegistry.getInstance().velroNo.setRange(
                                    userId,
                                    newTargetBean.uploadWeightDeviationDays ?: -1
                                )

                                return@flatMap io.reactivex.Observable.just(newTargetBean)
                            } else {
                                // Code 1501 marks the user as new before the failure is passed on.
                                if (result.code == 1501) {
                                    UserDataFacade.setNewUser(true)
                                }
                                // Wraps the Chinese message and code so TargetPlanObserver.onError
                                // can branch on the code.
                                io.reactivex.Observable.error(
                                    HttpResultError(
                                        result.msgcn, result.code
                                    )
                                )
                            }
                        }
                    }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(TargetPlanObserver(this, MainApplication.mContext))
            }
        } else if (isWeightUp) {
            imgBg.setImageResource(R.drawable.retuen_user_jump_dialog_bg_weight_up)
        } else {
            imgBg.setImageResource(R.drawable.retuen_user_jump_dialog_bg_weight_down)
        }
    }

    override fun show() {
        super.show()
        // The flag is cleared only after the dialog is actually shown.
        ToggleState.getInstance().isEnabled = false
    }

    /**
     * Holds the dialog so it can navigate from the dialog's context and then close it.
     */
    class TargetPlanObserver(private val dialog: ReturnUserWeightChangeJumpDialog, context: Context) :
        SimpleDisposableObserver<NewTargetBean>(context) {
        override fun onNext(t: NewTargetBean) {
            super.onNext(t)

            if (dialog.context != null) {
                // Opens target setting with 1 and a flag that is true only when the plan type is
                // 2.
                AppRouter.openTargetSetWithChange(dialog.context, 1, t.type == 2)
            }

            dialog.dismiss()
        }

        /**
         * Does not dismiss, so after a failure the dialog stays up for another tap or a decline.
         */
        override fun onError(e: Throwable) {
            if (e is HttpResultError) {
                // Code 1331 deletes the local plans for the stored user id and posts a
                // TargetDeletedEvent on the default EventBus.
                if (e.getCode() == 1331) {
                    NewTargetDBManager(MainApplication.mContext,0, arrayOf<Any>(UserInfoUtil.getInstance().storedUId))
                        .delete(NewTargetBean::class.java)
                    org.greenrobot.eventbus.EventBus.getDefault().post(TargetDeletedEvent())
                }
            }

            // The timeout toast is shown for every error, but only while some activity is current.
            if (ActivityStack.getInstance().currentActivity != null) {
                ToastHelper.makeShortToast(R.string.service_time_out_cn)
            }
        }
    }
}
