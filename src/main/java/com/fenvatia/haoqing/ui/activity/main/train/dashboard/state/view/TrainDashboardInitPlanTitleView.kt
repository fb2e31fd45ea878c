/*
 * A ConstraintLayout that inflates a bound icon and title layout into itself and lets callers set
 * both from resource IDs.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.app.databinding.ViewTrainDashboardInitTitleBinding

/**
 * 训练仪表盘无计划时的标题icon + 文本的view
 */
@StabilityInferred(parameters = 0)
class TrainDashboardInitPlanTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as the parent attaches the layout's views here during construction.
     */
    private val binding =
        ViewTrainDashboardInitTitleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both arguments must be valid resource IDs of the annotated kinds.
     */
    fun setTitle(@DrawableRes iconResId: Int, @StringRes titleRes: Int) {
        binding.ivTrainDashboardInitTitleLogo.setImageResource(iconResId)
        binding.tvTrainDashboardInitTitle.setText(titleRes)
    }
}
