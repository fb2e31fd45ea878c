/*
 * Shows a notification-permission prompt whose title, description and button behaviour come from
 * fragment arguments. The companion show() packs the arguments into a Bundle and shows the
 * fragment. onCreateView inflates the layout and then calls initView, which binds the text views
 * and picks click handlers by page type. Button handlers dismiss first, then open notification
 * settings or the drink clock, and report the choice through trackEvent. resetScreenLayoutParams
 * centres the window on a transparent background.
 */
package app.messagepush.dialog

import analytics2.SensorsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialogFragment
import app.health4.openDrinkClock
import app.util2.NetworkUtil
import com.fenvatia.scale.R

class SystemNotificationTipDialog:BaseDialogFragment() {

    /**
     * These are set only in initView; reading them before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTvOpen:TextView
    lateinit var mTvCancel:TextView
    lateinit var mTvTipTitle:TextView
    lateinit var mTvTipDes:TextView
    /**
     * Read once on first access; an absent key yields the empty string.
     */
    val tipTitle:String by lazy {
        arguments?.getString(TIP_TITLE_KEY,"") as String
    }
    val tipDes:String by lazy {
        arguments?.getString(TIP_DES_KEY,"") as String
    }
    /**
     * Kept as the raw Bundle value, so the when in initView compares a boxed Int against the TYPE_
     * constants.
     */
    val pageType by lazy { arguments?.get(PAGE_TYPE_KEY) }

    companion object{
        const val TIP_TITLE_KEY = "KEY_TIP_TITLE"
        const val TIP_DES_KEY = "KEY_TIP_DES"
        const val PAGE_TYPE_KEY = "KEY_PAGE_TYPE"
        const val TYPE_ENABLE = 0
        const val TYPE_OPEN_NOW = 1
        const val TYPE_INTELLIGENT = 2
        /**
         * The returned fragment is the same instance that was just shown, with its arguments
         * already attached.
         */
        fun show( activity:FragmentActivity,tipTitle:String,tipDes:String,pageType:Int): SystemNotificationTipDialog? {
            var createDialogFragment = SystemNotificationTipDialog()
            val bundle = Bundle()
            bundle.putSerializable(TIP_TITLE_KEY, tipTitle)
            bundle.putSerializable(TIP_DES_KEY, tipDes)
            bundle.putSerializable(PAGE_TYPE_KEY, pageType)
            createDialogFragment.arguments = bundle
            createDialogFragment.show(
                activity.supportFragmentManager,
                "SystemNotificationTipDialog"
            )
            return createDialogFragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        var root=inflater.inflate(R.layout.dialog_system_notification_tip,container,true)
        // initView must run after inflation because it looks up the views by id inside root.
        initView(root!!)
        return root
    }

    fun initView(mView: View) {
        mTvOpen=mView.findViewById(R.id.tv_open)
        mTvCancel=mView.findViewById(R.id.tv_cancel)
        mTvTipTitle=mView.findViewById(R.id.tv_open_tip)
        mTvTipDes=mView.findViewById(R.id.tv_tip_des)
        mTvTipTitle.text=tipTitle
        mTvTipDes.text=tipDes
        // A page type that matches no branch leaves both buttons without click listeners.
        when (pageType) {
            TYPE_ENABLE -> {
                mTvOpen.setOnClickListener {
                    dismiss()
                    NetworkUtil.openNotificationSettings(context)
                    trackEvent("开启")
                }
                mTvCancel.setOnClickListener {
                    dismiss()
                    trackEvent("暂不")
                }
            }
            // This branch hides the cancel button and records no tracking event.
            TYPE_OPEN_NOW -> {
                mTvOpen.text = getString(R.string.drink_open_now)
                mTvOpen.setOnClickListener {
                    dismiss()
                    context?.openDrinkClock()
                }
                mTvCancel.visibility = View.GONE
            }
            TYPE_INTELLIGENT -> {
                mTvOpen.text = getString(R.string.drink_open_now)
                mTvOpen.setOnClickListener {
                    dismiss()
                    NetworkUtil.openNotificationSettings(context)
                    trackEvent("开启")
                }
                // Unlike the TYPE_ENABLE branch, cancelling here records no tracking event.
                mTvCancel.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }
    override fun resetScreenLayoutParams(isOnResumeInvoked: Boolean) {
        // Returns early when checkStateInvalid reports that the dialog's state should not be
        // touched.
        if (checkStateInvalid()) return
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)

            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // The width and height come from the base class's getWidthValue and getHeightValue.
            lp.width =getWidthValue()
            lp.height= getHeightValue()
            window.attributes = lp
        }
    }

    fun trackEvent(btnTitle: String) {
        // The category is chosen by matching the description text against string resources. For
        // example, a TYPE_INTELLIGENT dialog whose description matches neither string falls
        // through to the last branch.
        if (tipDes == getString(R.string.do_not_miss_likes_comments_attention)) {
            SensorsTracker.getInstance().trackNewsRemindLead("动态", btnTitle)
        } else if (tipDes == getString(R.string.find_more_wonderful_knowledge_articles)) {
            SensorsTracker.getInstance().trackNewsRemindLead("文章", btnTitle)
        } else if (pageType == TYPE_INTELLIGENT) {
            // This branch ignores btnTitle and always passes the fixed open label.
            SensorsTracker.getInstance().trackNewsRemindLead("智能提醒", "开启")
        }
    }

}
