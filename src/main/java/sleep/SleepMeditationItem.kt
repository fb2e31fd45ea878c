/*
 * List card for sleep meditation that builds its own view holder, routes clicks through a
 * visitor-login interceptor and lets the user dismiss the card. onCreateHolder inflates the
 * binding, stores the holder, then attaches one shared listener to the root and close views. For
 * guests, that listener uses login-confirm interception. Tapping the card opens a web page, while
 * the close icon shows a confirm dialog. Confirming clears the user's checked flag in
 * ServiceRegistry and posts SleepCardCloseEvent.
 */
package sleep

import com.fenvatia.haoqing.ui.ActivityStack
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import app.dialog2.BottomTipDialog
import app.dialog2.ConfirmCallback
import app.list.holder.ExposureViewHolder
import app.registry.ServiceRegistry
import app.routing.WebViewNavigator
import app.util2.ClickInterceptListener
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.app.databinding.ItemMainSleepMeditationBinding
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.scale.R
import event.MainEvents
import org.greenrobot.eventbus.EventBus

/**
 * Sleep Meditation ExposureViewHolder - 继承 ExposureViewHolder
 */
@StabilityInferred(parameters = 0)
class SleepMeditationItem(view: View) :
    ExposureViewHolder<SleepMeditationViewHolder?>(view) {

    /**
     * Set in onCreateHolder; bindClickListeners reads its binding, so no listener is attached
     * before the holder exists.
     */
    private var viewHolder: SleepMeditationViewHolder? = null

    override fun getViewType(): Int {
        return 216
    }

    override fun getLayoutId(): Int {
        return R.layout.item_main_sleep_meditation
    }

    override fun hasData(): Boolean {
        return false
    }

    private fun initState() {
    }

    /**
     * Reached only through LoginInterceptClickListener.onValidClick. The card root opens the page
     * with type 39, the close icon opens the dialog, and any other id is ignored.
     */
    private fun onViewClick(view: View) {
        val viewId = view.id
        when (viewId) {
            R.id.sleep_root -> {
                WebViewNavigator.openMainWithType(
                    view.context,
                    "https://sq.app.example/yogaNidra?hideNavbar=2",
                    39
                )
            }

            R.id.iv_sleep_close -> showCloseDialog()
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup, itemCount: Int
    ): SleepMeditationViewHolder {
        val binding = ItemMainSleepMeditationBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        )
        viewHolder = SleepMeditationViewHolder(binding)
        // Must follow the assignment above, because bindClickListeners reads viewHolder's binding
        // and would find null otherwise.
        initViews()
        initState()
        return viewHolder!!
    }

    fun showCloseDialog() {
        // Only a FragmentActivity on top of ActivityStack can host the dialog; with any other top
        // activity, nothing is shown.
        val topActivity = ActivityStack.getInstance().getTopActivity()
        val activity = if (topActivity is FragmentActivity) topActivity else null
        activity?.let { activity ->
            val fm = activity.getSupportFragmentManager()
            val transaction = fm.beginTransaction()
            val prev = fm.findFragmentByTag("SleepMeditationCloseDialog")
            if (prev != null) {
                transaction.remove(prev)
            }

            val dialog = BottomTipDialog.newWithCheckListener(
                ResourceUtils.getString(R.string.main_sleep_card_close_title),
                desc = ResourceUtils.getString(R.string.main_sleep_card_close_description),
                confirmText = ResourceUtils.getString(R.string.confirm),
                cancelText = ResourceUtils.getString(R.string.cancel),
                confirmListener = SleepCloseConfirmCallback()
            )
            // A finishing activity gets no dialog.
            if (!activity.isFinishing()) {
                dialog.show(fm, "SleepMeditationCloseDialog")
            }
        }
    }

    class SleepCloseConfirmCallback : ConfirmCallback {
        /**
         * Runs only on confirmation, turning off the current user's checked flag before notifying
         * EventBus subscribers.
         */
        override fun onConfirm() {
            val userId: Int = UserInfoUtil.getInstance().getCurrentUser().getUserId()
            ServiceRegistry.getInstance().getRegister().setChecked(userId, false)
            EventBus.getDefault().post(MainEvents.SleepCardCloseEvent())
        }
    }

    /**
     * Forwards clicks that pass the visitor interception to [onViewClick].
     */
    class LoginInterceptClickListener(
        type: VisitorInterceptType,
        private val item: SleepMeditationItem
    ) : ClickInterceptListener(type) {
        override fun onValidClick(view: View) {
            item.onViewClick(view)
        }
    }

    override fun initViews() {
        super.initViews()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // For guests, ClickInterceptListener applies the login-confirm interception before any
        // onValidClick; signed-in users get NOT_INTERCEPT.
        val interceptType = if (isGuestUser()) {
            VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
        } else {
            VisitorInterceptType.NOT_INTERCEPT
        }
        // One listener serves both views; onViewClick tells them apart by view id.
        val loginInterceptClickListener =
            LoginInterceptClickListener(interceptType, this@SleepMeditationItem)
        val sleepRoot = viewHolder?.binding?.sleepRoot
        if (sleepRoot != null) {
            sleepRoot.setOnClickListener(loginInterceptClickListener)
        }

        val ivClose = viewHolder?.binding?.ivSleepClose
        if (ivClose != null) {
            ivClose.setOnClickListener(loginInterceptClickListener)
        }
    }

    override fun onUnbind() {
        super.onUnbind()
    }
}
