/*
 * Shows a centered, fixed-width tip dialog whose title, description and button behaviour come from
 * fragment arguments. The companion show method packs the three values into a Bundle and displays
 * the fragment, and the lazy properties read them back when the views are built. onActivityCreated
 * styles the window, onCreateView inflates the layout and wires it through initViews, and each
 * button click dismisses the dialog before any further action. In notification mode, clicks are
 * reported through trackClick, which picks a category by comparing the description with two string
 * resources.
 */
package com.fenvatia.scale.ui.activity.messagepush.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.health.drink.DrinkClockActivity
import com.fenvatia.scale.ui.dialog.BaseDialogFragment

class SystemNotificationTipDialog : BaseDialogFragment() {
    private lateinit var mTvOpen: TextView
    private lateinit var mTvCancel: TextView
    private lateinit var tvOpenTip: TextView
    private lateinit var mTvTipDes: TextView

    /**
     * The empty-string default of getString covers a missing key, so the title and description
     * show blank instead of failing.
     */
    private val tipTitle by lazy { arguments?.getString(TIP_TITLE_KEY, "") as String }
    private val tipDes by lazy { arguments?.getString(TIP_DES_KEY, "") as String }
    /**
     * The page type is read as an untyped value, so initViews compares a boxed Int with the
     * constants, and any other value matches neither branch and leaves both buttons without click
     * handlers.
     */
    private val pageType by lazy { arguments?.get(PAGE_TYPE_KEY) }

    companion object {
        const val PAGE_TYPE_NOTIFICATION = 0
        const val PAGE_TYPE_DRINK = 1

        private const val TIP_TITLE_KEY = "KEY_TIP_TITLE"
        private const val TIP_DES_KEY = "KEY_TIP_DES"
        private const val PAGE_TYPE_KEY = "KEY_PAGE_TYPE"

        /**
         * Returns the same dialog that was just shown, so callers can keep a reference to it.
         */
        fun show(activity: FragmentActivity, tipTitle: String, tipDes: String, pageType: Int): SystemNotificationTipDialog? {
            val dialog = SystemNotificationTipDialog()
            val bundle = Bundle()
            bundle.putSerializable(TIP_TITLE_KEY, tipTitle)
            bundle.putSerializable(TIP_DES_KEY, tipDes)
            bundle.putSerializable(PAGE_TYPE_KEY, pageType)
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "SystemNotificationTipDialog")
            return dialog
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The no-title feature is requested before super.onActivityCreated, because a window
        // feature must be requested before the dialog's content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            // With a transparent window background, only the inflated layout's own background is
            // visible around the content.
            setBackgroundDrawableResource(
                com.fenvatia.scale.R.color.transparent
            )

            val lp = attributes
            // The width is fixed at 300 dp converted to pixels, and the height wraps the content.
            lp.apply {
                lp.gravity = Gravity.CENTER
                //对话框宽度
                lp.width = DensityUtil2.dpToPx(300f)
                //对话框高度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes = lp
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_system_notification_tip, container, true)
        initViews(view)
        return view
    }

    fun initViews(mView: View) {
        mTvOpen = mView.findViewById(R.id.tv_open)
        mTvCancel = mView.findViewById(R.id.tv_cancel)
        tvOpenTip = mView.findViewById(R.id.tv_open_tip)
        mTvTipDes = mView.findViewById(R.id.tv_tip_des)

        tvOpenTip.text = tipTitle
        mTvTipDes.text = tipDes

        // Notification mode keeps both buttons. Drink mode relabels the open button and hides
        // cancel, so that button is the only way to close the dialog there.
        if (pageType == PAGE_TYPE_NOTIFICATION) {
            mTvOpen.setOnClickListener {
                this.dismiss()
                DensityUtil2.openNotificationSettings(this.context)
                trackClick("开启")
            }

            mTvCancel.setOnClickListener {
                this.dismiss()
                trackClick("暂不")
            }
        } else if (pageType == PAGE_TYPE_DRINK) {
            mTvOpen.text = getString(R.string.drink_open_now)
            mTvOpen.setOnClickListener {
                this.dismiss()
                DrinkClockActivity.start(this.context)
            }

            mTvCancel.visibility = View.GONE
        }
    }

    private fun trackClick(title: String) {
        // A description that matches neither string resource sends no tracking event.
        if (tipDes == getString(R.string.do_not_miss_likes_comments_attention)) {
            SensorsTracker.getInstance().trackNotificationTipClick("动态", title)
        } else if (tipDes == getString(R.string.find_more_wonderful_knowledge_articles)) {
            SensorsTracker.getInstance().trackNotificationTipClick("文章", title)
        }
    }
}
