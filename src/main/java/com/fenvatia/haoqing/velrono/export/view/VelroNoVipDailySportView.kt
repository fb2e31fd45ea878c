/*
 * Compound view that shows daily recommended sports in a four-column grid with 10dp spacing, and
 * lets callers swap the background of its content area. The layout is inflated into this view
 * during construction, and the grid layout manager, spacing and adapter are attached in
 * onFinishInflate. Data given to setDailyRecommendSports goes to the lazily created adapter, which
 * keeps that list until the adapter is attached to the RecyclerView.
 */
package com.fenvatia.haoqing.velrono.export.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvatia.haoqing.ui.activity.newtarge.bean.DailyRecommendSport
import com.fenvatia.haoqing.velrono.export.databinding.ViewVelroNoVipDailySportBinding
import app.date.DensityUtils
import decoration.GridSpacingItemDecoration
import appcontext.AppContextHolder

class VelroNoVipDailySportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val dailySportAdapter: VelroNoDailySportAdapter by lazy {
        VelroNoDailySportAdapter()
    }

    /**
     * Passing this view as the parent puts the layout's views inside this ConstraintLayout.
     * Because the binding exists from construction onward, setContentBackground works before
     * inflation finishes.
     */
    private val binding: ViewVelroNoVipDailySportBinding =
        ViewVelroNoVipDailySportBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The list is passed to the adapter's setList as-is, including null.
     */
    fun setDailyRecommendSports(list: List<DailyRecommendSport>?) {
        dailySportAdapter.setList(list)
    }

    fun setContentBackground(drawable: Drawable?) {
        binding.viewDailySportContentBg.background = drawable
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.rvVelroNoDailySport.layoutManager = GridLayoutManager(context, 4)
        // The count check stops a repeated onFinishInflate from stacking a second spacing
        // decoration. The layout manager and adapter are simply set again.
        if (binding.rvVelroNoDailySport.itemDecorationCount == 0) {
            binding.rvVelroNoDailySport.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtils.dp2px(AppContextHolder.getApplication(), 10f),
                    false,
                    false,
                    false,
                    false
                )
            )
        }
        binding.rvVelroNoDailySport.adapter = dailySportAdapter
    }
}
