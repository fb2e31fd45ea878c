/*
 * Shows a centered tip dialog with a title and a description, in one of two modes chosen by the
 * type argument. For TYPE_NOTIFICATION, the open button leads to the system notification settings
 * and both buttons report a tracking event. For TYPE_DRINK, the open button gets its own label and
 * opens the drink home screen, while cancel is hidden. newInstance stores the arguments and shows
 * the dialog at once, and onCreateView inflates the layout and wires the views from those
 * arguments.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.health4.openDrinkHome
import analytics2.SensorsTracker
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.util2.NetworkUtil

/**
 * @description:系统未开启提示
 */
class SystemNotificationTipDialog : BaseDialogFragment() {

    private lateinit var tvOpen: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvOpenTip: TextView
    private lateinit var tvTipDes: TextView
    /**
     * Reading this requires the arguments to have been set, as newInstance does; a missing key
     * yields an empty string, but missing arguments make the !! throw.
     */
    private val tipTitleValue by lazy {
        arguments?.getString(TIP_TITLE_KEY, "")!!
    }
    private val tipDesValue by lazy {
        arguments?.getString(TIP_DES_KEY, "")!!
    }
    /**
     * Read back as Any? so the boxed Int from newInstance can be compared with the type constants;
     * any other value leaves both buttons without listeners.
     */
    private val pageTypeValue: Any? by lazy {
        arguments?.get(PAGE_TYPE_KEY)
    }

    companion object {
        private const val TIP_TITLE_KEY = "KEY_TIP_TITLE"
        private const val TIP_DES_KEY = "KEY_TIP_DES"
        private const val PAGE_TYPE_KEY = "KEY_PAGE_TYPE"
        const val TYPE_NOTIFICATION = 0
        const val TYPE_DRINK = 1

        fun newInstance(
            activity: FragmentActivity,
            tipTitle: String,
            tipDes: String,
            type: Int
        ): SystemNotificationTipDialog? {

            val fragment = SystemNotificationTipDialog()

            val args = Bundle().apply {
                putSerializable(TIP_TITLE_KEY, tipTitle)
                putSerializable(TIP_DES_KEY, tipDes)
                putSerializable(PAGE_TYPE_KEY, type)
            }

            fragment.arguments = args
            fragment.show(activity.supportFragmentManager, "SystemNotificationTipDialog")
            return fragment
        }
    }

    private fun getPageType(): Any? = pageTypeValue
    private fun getTipDes(): String = tipDesValue
    private fun getTipTitle(): String = tipTitleValue


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        val mView = inflater.inflate(R.layout.dialog_system_notification_tip, container, true)
        initViews(mView)
        return mView
    }

    private fun trackClick(elementName: String) {
        // The tracking category is picked by matching the description text against two localized
        // strings; any other description, such as a drink tip, sends no event.
        when (tipDesValue) {
            getString(R.string.do_not_miss_likes_comments_attention) -> {
                SensorsTracker.getInstance().trackNotificationTipClick("动态", elementName)
            }
            getString(R.string.find_more_wonderful_knowledge_articles) -> {
                SensorsTracker.getInstance().trackNotificationTipClick("文章", elementName)
            }
            else -> {}
        }
    }

    fun initViews(mView: View) {
        tvOpen = mView.findViewById<TextView>(R.id.tv_open)
        tvCancel = mView.findViewById<TextView>(R.id.tv_cancel)
        tvOpenTip = mView.findViewById<TextView>(R.id.tv_open_tip)
        tvTipDes = mView.findViewById<TextView>(R.id.tv_tip_des)

        tvOpenTip.text = getTipTitle()
        tvTipDes.text = getTipDes()
        // Only these two types configure the buttons, and drink mode sends no tracking event.
        if (getPageType() == TYPE_NOTIFICATION) {
            tvOpen.setOnClickListener {
                dismiss()
                NetworkUtil.openNotificationSettings(context)
                trackClick("开启")
            }
            tvCancel.setOnClickListener {
                dismiss()
                trackClick("暂不")
            }
        } else if (getPageType() == TYPE_DRINK) {
            tvOpen.text = getString(R.string.drink_open_now)
            tvOpen.setOnClickListener {
                dismiss()
                // openDrinkHome runs only while a context is available; otherwise the tap just
                // closes the dialog.
                context?.let {
                    openDrinkHome(it)
                }
            }
            tvCancel.visibility = View.GONE
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isLand: Boolean) {
        if (checkStateInvalid()) {
            return
        }
        dialog?.window?.let { window ->
            val params = window.attributes
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Centered with a transparent background, using widthValue and heightValue from the
            // base class.
            params.gravity = Gravity.CENTER
            params.width = widthValue
            params.height = heightValue
            window.attributes = params
        }
    }
}
