/*
 * Shows a horizontally paged guide on a closed flip device and leads to login. The view model's
 * guide list arrives through the observer, which builds one indicator dot per guide, selects the
 * first dot and hands the list to the adapter. When a swipe settles, the scroll listener finds the
 * fully visible page and updates the dots only if the page changed. Reaching the last page hides
 * the dots and shows the login button. If the device is reported as not closed on a layout reset,
 * the activity opens login and finishes.
 */
package com.fenvatia.haoqing.ui.activity.flip.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.app.databinding.ActivityFlipFoldGuideBinding
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.scale.R
import app.date.DensityUtils
import com.fenvatia.haoqing.expendfunction.click
import ui.flipfold.FlipFoldGuideAdapter
import ui.flipfold.FlipFoldGuideViewModel
import fold.FoldUtil
import login.LoginRouter
import app.util7.ResourceUtils
import app.util7.StatusBarUtils

// 折叠屏上构建的引导页
class FlipFoldGuideActivity : BaseMvvmViewBindingActivity<FlipFoldGuideViewModel, ActivityFlipFoldGuideBinding>() {
    private val adapter: FlipFoldGuideAdapter by lazy {
        FlipFoldGuideAdapter()
    }

    /**
     * Starts at -1, which is never a real page, so the first settled swipe at any valid page
     * counts as a change.
     */
    private var currentPosition = -1

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FlipFoldGuideActivity::class.java))
        }
    }

    private fun initRecyclerView() {
        binding.rvFlipFoldGuide.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // 使用SnapHelper实现分页效果
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.rvFlipFoldGuide)
        binding.rvFlipFoldGuide.adapter = adapter

        // Acts only when scrolling becomes idle, after the snap helper has settled on a page, so
        // the dots do not change during a drag.
        binding.rvFlipFoldGuide.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当前显示的项目位置
                    val layoutManager = binding.rvFlipFoldGuide.layoutManager
                    val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
                    // This returns -1 when no item is fully on screen, for example mid-layout, and
                    // that case is ignored.
                    val currentPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    if (currentPosition < 0) {
                        return
                    }
                    // Skips repeat updates when a swipe settles back on the same page.
                    if (this@FlipFoldGuideActivity.currentPosition != currentPosition) {
                        this@FlipFoldGuideActivity.currentPosition = currentPosition
                        updateIndicator(this@FlipFoldGuideActivity.currentPosition)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置全屏状态栏
        StatusBarUtils.setFullScreenTransparent(this, true)
        StatusBarUtils.applyStatusBarPadding(binding.titleView)
        initRecyclerView()
        // Dots are built and the first is selected before the list is set, so the indicator
        // matches the new page count.
        observe(this, vm.guides) { guideList ->
            // 构造指示器
            buildIndicators(guideList.size)

            updateIndicator(0)

            // 更新列表数据
            adapter.setList(guideList)
        }
        vm.loadGuides()

        // 登录点击事件
        binding.tvFlipFoldGuideLogin.click {
            // 登录
            LoginRouter.openLogin(this@FlipFoldGuideActivity, 1)
        }
    }

    override fun resetScreenLayoutParams(isPortrait: Boolean) {
        super.resetScreenLayoutParams(isPortrait)
        // Once the flip device is no longer closed, this guide is left: login opens with the same
        // argument as the button, and the activity finishes.
        if (!FoldUtil.isFlipDeviceClosed(application)) {
            LoginRouter.openLogin(this, 1)
            finish()
        }
    }

    // 构造指示器
    private fun buildIndicators(size: Int) {
        // Clearing first keeps a reloaded list from adding dots to the old ones.
        binding.flipFoldGuideIndicatorLayout.removeAllViews()
        if (size > 0) {
            // Dots are 7dp squares, with a 7dp gap after every dot but the last, so 3 dots span
            // 7*3 + 7*2 = 35dp.
            val indicatorSize = DensityUtils.dpToPx(applicationContext, 7f)
            var childView: View
            for (i in 0..<size) {
                childView = View(this)
                childView.setBackground(ResourceUtils.getDrawable(R.drawable.selector_flip_fold_guide_indicator, null))
                val layoutParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize)
                if (i != size - 1) {
                    layoutParams.marginEnd = indicatorSize
                }
                childView.setLayoutParams(layoutParams)
                binding.flipFoldGuideIndicatorLayout.addView(childView)
            }
        }
    }

    // 更新指示器
    private fun updateIndicator(position: Int) {
        // The last page counts as the end of the guide: the login button replaces the dots.
        if (position == adapter.data.size - 1) {
            // 最后一个显示登录按钮
            binding.tvFlipFoldGuideLogin.visibility = View.VISIBLE

            binding.flipFoldGuideIndicatorLayout.visibility = View.GONE
        } else {
            val childCount = binding.flipFoldGuideIndicatorLayout.getChildCount()
            if (childCount > 0) {
                for (i in 0..<childCount) {
                    val childView: View? = binding.flipFoldGuideIndicatorLayout.getChildAt(i)
                    if (childView != null) {
                        // Only the dot at the given position is selected, and the selector
                        // drawable shows that state.
                        childView.setSelected(i == position)
                    }
                }
            }
        }
    }
}
