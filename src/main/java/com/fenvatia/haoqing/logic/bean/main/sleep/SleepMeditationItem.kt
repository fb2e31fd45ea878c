/*
 * Shows the sleep meditation card on the main screen and handles its two tap targets. Creating the
 * holder stores it in holder1 and then binds one visitor-aware listener to both the card root and
 * the close icon. A tap on the root opens a web page through WebRouter. A tap on the close icon
 * shows a confirm dialog that turns the card off for the current user and posts
 * SleepCardClosedEvent.
 */
package com.fenvatia.haoqing.logic.bean.main.sleep

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.registry.ServiceRegistry
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard
import com.fenvatia.haoqing.ui.activity.newtarge.home.ConfirmListener
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewThemeTipDialog
import com.fenvatia.haoqing.webview.export.aroute.WebRouter
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.ItemMainSleepMeditationBinding
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener
import events.MainEvents
import org.greenrobot.eventbus.EventBus

/**
 * 睡眠冥想 item
 */
class SleepMeditationItem(itemView: View) : AbstractMainCard<SleepMeditationHolder>(itemView) {

    /**
     * Set in onCreateHolder; until then bindClickListeners attaches nothing, because every access
     * goes through safe calls.
     */
    private  var holder1:SleepMeditationHolder? = null
    private fun onInit() {

    }

    private fun bindClickListeners() {
        // The intercept type is fixed when the listeners are bound, so a later switch between
        // guest and signed-in user takes effect only after bindClickListeners runs again.
        val visitorType = if (isGuestUser()) {
            VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
        } else {
            VisitorInterceptType.NOT_INTERCEPT
        }

        val clickListener = object : VisitorInterceptClickListener(visitorType) {
            override fun onViewClick(view: View) {
                onCardClick(view)
            }
        }

        holder1?.binding?.sleepRoot?.setOnClickListener(clickListener)
        holder1?.binding?.ivSleepClose?.setOnClickListener(clickListener)
    }
    /**
     * 卡片点击（多个点击区域统一处理）
     */
    private fun onCardClick(view: View) {
        // Both views share one listener, so the view id decides the action; any other id does
        // nothing.
        when (view.id) {
            R.id.iv_sleep_close -> {
                // 弹出关闭弹窗
                showCloseDialog()
            }
            R.id.sleep_root -> {
                // 跳转到冥想页面
                view.context.let {
                    "https://h5.example/yogaNidra?hideNavbar=1&hideTitle=1".let { url ->
                        WebRouter.open(
                            it,
                            url,
                            39
                        )
                    }
                }
            }
        }
    }
    /**
     * 显示关闭弹窗
     */
    private fun showCloseDialog() {
        // Returns without a dialog when the top activity is missing or is not a FragmentActivity.
        val fragmentActivity = ActivityStack.getInstance().getTopActivity() as? FragmentActivity ?: return
        val fragmentManager = fragmentActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // Looks up an earlier close dialog under the same tag that the new dialog is shown with.
        val oldDialog = fragmentManager.findFragmentByTag("SleepMeditationCloseDialog")
        oldDialog?.let { fragmentTransaction.remove(it) }

        val selectDialog = NewThemeTipDialog.createWithAutoDismiss(
            title = ResourceUtils.getString(R.string.main_sleep_card_close_title),
            content = ResourceUtils.getString(R.string.main_sleep_card_close_description),
            leftBtnText = ResourceUtils.getString(R.string.confirm),
            rightBtnText = ResourceUtils.getString(R.string.cancel),
            confirmListener = object : ConfirmListener {
                override fun onConfirm() {
                    // The hidden flag is stored under the current user's id.
                    val userId = UserManager.getInstance().getCurrentUser().getUserId()
                    ServiceRegistry.getInstance().getMainCardConfig().setSleepMeditationShow(
                        userId,
                        false
                    )
                    // The event lets other parts of the app remove the card; this class does not
                    // hide itself.
                    EventBus.getDefault().post(MainEvents.SleepCardClosedEvent())
                }
            }
        )
        // Skips showing when the activity is finishing, because the dialog fragment would
        // otherwise attach to a closing host.
        if (!fragmentActivity.isFinishing) {
            selectDialog.show(fragmentManager, "SleepMeditationCloseDialog")
        }

    }

    override fun getPriority(): Int {
        return R.layout.item_main_sleep_meditation
    }

    override fun getCardType(): Int {
        return 216
    }

    override fun hasItem(): Boolean {
        return false
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SleepMeditationHolder {
        val binding = ItemMainSleepMeditationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        holder1 = SleepMeditationHolder(binding)
        // onHide is called here to bind the click listeners. It must come after the holder1
        // assignment, or no listener is attached.
        onHide()
        onInit()
        return holder1!!
    }

    /**
     * Rebinds the listeners each time the card is hidden, which also refreshes the guest check.
     */
    override fun onHide() {
        super.onHide()
        bindClickListeners()
    }


    override fun onRelease() {
        super.onRelease()
    }
}
