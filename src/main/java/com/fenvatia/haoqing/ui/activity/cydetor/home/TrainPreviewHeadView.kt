/*
 * A header view that inflates header_train_preview into itself and holds references to its
 * background, subtitle and two buttons. It picks a gender-based background at construction. Both
 * buttons route to one onClick. The history button is wired immediately, while the custom-train
 * button needs bindCydeTorClick. The click path first diverts one specific stored user id to a
 * login-confirm intercept, then drops repeated taps, then opens train history or notifies the
 * OnCydeTorListener.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util2.ClickInterceptListener
import app.util7.TouchAreaHelper
import app.util7.UserInfoUtil
import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.ui.activity.cydetor.train.TrainHistoryActivity

/**
 * 自定义训练预览
 */
class TrainPreviewHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * 预览背景
     */
    var ivTrainPreviewBg: ImageView? = null

    /**
     * 副标题提示
     */
    var tvPreviewSubTitle: TextView? = null

    /**
     * 自定义训练和一键训练计划按钮
     */
    var tvCydeTor: TextView? = null

    /**
     * 训练历史数据
     */
    var tvTrainHistoryPreview: TextView? = null
    /**
     * Receives custom-train clicks; while it is null, those clicks do nothing.
     */
    var onCydeTor: OnCydeTorListener? = null

    init {
        initViews(context, attrs, defStyleAttr)
    }

    /**
     * 根据性别设置预览背景
     */
    fun updatePreviewBackground() {
        // Only sex value 1 selects the male image; any other value falls back to the female image.
        // Call this again after the current user changes.
        if (UserInfoUtil.getInstance().currentUser.sex.toInt() == 1) { //男性
            ivTrainPreviewBg?.setImageResource(R.drawable.ic_custom_train_preview_male_bg)
        } else {// 女性，默认
            ivTrainPreviewBg?.setImageResource(R.drawable.ic_custom_train_preview_female_bg)
        }
    }

    /**
     * Inflating with this as the root attaches the layout directly, so findViewById on the
     * returned view finds its children.
     */
    private fun initViews(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.header_train_preview, this)
        ivTrainPreviewBg = view.findViewById(R.id.iv_train_preview_bg)
        tvPreviewSubTitle = view.findViewById(R.id.tv_preview_sub_title)
        tvCydeTor = view.findViewById(R.id.tv_custom_train)
        tvTrainHistoryPreview = view.findViewById(R.id.tv_train_history_preview)
        // The history button listens from construction on; the custom-train button only listens
        // once bindCydeTorClick has been called.
        tvTrainHistoryPreview?.setOnClickListener(this)
        updatePreviewBackground()
    }

    fun bindCydeTorClick() {
        tvCydeTor?.setOnClickListener(this)
    }

    /**
     * Replaces any previously set listener; it is the same as assigning the onCydeTor property.
     */
    fun setOnCydeTorListener(onCydeTor: OnCydeTorListener) {
        this.onCydeTor = onCydeTor
    }

    override fun onClick(v: View) {
        // For this stored user id, the click goes to a login-confirm intercept with a null view
        // and no navigation happens.
        if (UserInfoUtil.getInstance().storedUId == 199999999) {
            PreviewInterceptClick(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null)
            return
        }
        // Returns early when TouchAreaHelper reports a recent tap for this view id, so repeated
        // taps do not open screens twice.
        if (TouchAreaHelper.isRecentTap(v.id)) return
        when (v.id) {
            R.id.tv_train_history_preview -> {
                context?.let { TrainHistoryActivity.to(it) }
            }
            R.id.tv_custom_train -> {
                context?.let {
                    onCydeTor?.onCydeTorClick()
                }
            }
        }
    }

    /**
     * An intercept listener whose valid-click handler is empty; onClick uses it only for the
     * login-confirm case.
     */
    class PreviewInterceptClick(type: VisitorInterceptType) : ClickInterceptListener(type) {
        override fun onValidClick(v: View?) {
        }

    }

    /**
     * 自定义训练点击监听器
     */
    interface OnCydeTorListener {
        /**
         * 点击自定义训练
         */
        fun onCydeTorClick()
    }
}
