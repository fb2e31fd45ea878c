/*
 * Runs a two-page ViewPager (FlipFoldHomeFragment, then RalleVioFragment) under a custom bar of
 * two tab views, and keeps the bar's look in step with the pager. Tab clicks, page swipes and
 * onStart all pass the current position to updateTab, which recolors each tab's text and swaps its
 * icon. The fragment also listens for account actions from registration in onViewCreated until
 * removal in onDestroyView, and sends the pager back to page 0 on each action.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import appcontext.AppContextHolder
import com.fenvatia.haoqing.account.export.AccountChangeListener
import com.fenvatia.haoqing.account.export.AccountMonitorSource
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.account.export.getAccountMonitor
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.community.CommunityLazyStatePageAdapter
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingFragment
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.FragmentFlipFoldMainBinding

class FlipFoldMainFragment : BaseMvvmViewBindingFragment<BaseViewModel, FragmentFlipFoldMainBinding>(), AccountChangeListener {

    companion object {
        const val TAG = "FlipFoldMainFragment"

        fun create(): FlipFoldMainFragment {
            return FlipFoldMainFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setTranslucent(lifecycleActivity, true)
        // 添加topMargin适配statusBar高度
        (binding.vpFlipFoldMain.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.topMargin = StatusBarUtils.getStatusBarHeight(AppContextHolder.get())
        }
        // Registered after the view exists and removed in onDestroyView, so callbacks only arrive
        // while binding is usable.
        AccountMonitorSource.getAccountMonitor().addListener(this)

        setupViewPager()
        // Called directly because the pager already starts on page 0, so setting currentItem to 0
        // in setupViewPager is not a page change and onPageSelected does not paint the tabs.
        updateTab(0)
        initTabClick()
    }

    private fun initTabClick() {
        // Inside the lambda the receiver is the clicked view. The click sets the page and the tab
        // look itself; the later onPageSelected call repeats updateTab with the same index and
        // changes nothing.
        arrayOf<View>(binding.homeTab, binding.recordTab).batchViewOnClick(200) {
            if (this == binding.homeTab) {
                binding.vpFlipFoldMain.currentItem = 0
                updateTab(0)
            } else if (this == binding.recordTab) {
                binding.vpFlipFoldMain.currentItem = 1
                updateTab(1)
            }
        }
    }

    private fun setupViewPager() {
        // The order of fragmentList and titleList fixes the indices: 0 is home and 1 is record,
        // matching initTabClick and updateTab.
        val fragmentList: MutableList<Fragment> = mutableListOf(FlipFoldHomeFragment.create(),
            RalleVioFragment.create())
        val titleList: MutableList<String> = mutableListOf()
        titleList.add(ResourceUtils.getString(R.string.flip_fold_home_tab))
        titleList.add(ResourceUtils.getString(R.string.flip_fold_record_tab))

        binding.vpFlipFoldMain.adapter =
            CommunityLazyStatePageAdapter(childFragmentManager, fragmentList, titleList)
        // A limit equal to the page count (2) keeps both pages alive, so switching tabs never
        // destroys the other page.
        binding.vpFlipFoldMain.offscreenPageLimit = fragmentList.size

        // Swipes reach the tab bar only through this listener.
        binding.vpFlipFoldMain.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTab(position)
            }
        })

        binding.vpFlipFoldMain.currentItem = 0
    }

    /**
     * Index 0 selects home and 1 selects record. Any other index leaves both tabs in the normal
     * color and icon.
     */
    private fun updateTab(index: Int) {
        val selectColor = ResourceUtils.getColor(R.color.flip_fold_tab_text_color_select)
        val normalColor = ResourceUtils.getColor(R.color.flip_fold_tab_text_color_normal)
        val isHomeSelected = index == 0
        val isRecordSelected = index == 1
        binding.tvFlipFoldMainTabHome.setTextColor(if (isHomeSelected) selectColor else normalColor)
        binding.ivFlipFoldMainTabHome.setImageResource(
            if (isHomeSelected) R.drawable.ic_flip_fold_tab_home_select
            else R.drawable.ic_flip_fold_tab_home_normal
        )
        binding.tvFlipFoldMainTabRecord.setTextColor(if (isRecordSelected) selectColor else normalColor)
        binding.ivFlipFoldMainTabRecord.setImageResource(
            if (isRecordSelected) R.drawable.ic_flip_fold_tab_record_select
            else R.drawable.ic_flip_fold_tab_record_normal
        )
    }

    override fun onUserActionChanged(userBase: UserBase, type: USER_ACTION_TYPE) {
        // Leaves without touching binding when the activity is gone or finishing, or when
        // checkStateInvalid reports true.
        if (lifecycleActivity == null || lifecycleActivity!!.isFinishing || checkStateInvalid()) return
        // 登录、退出登录等都重置 tab

        binding.vpFlipFoldMain.run {
            // Posting runs the reset on the pager's message queue after the current account
            // callback returns, instead of changing pages inside it.
            post {
                resetViewPager()
            }
        }
    }

    private fun resetViewPager() {
        // Moving from page 1 to 0 fires onPageSelected(0), which repaints the tabs. If the pager
        // is already on 0, nothing fires.
        binding.vpFlipFoldMain.currentItem = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AccountMonitorSource.getAccountMonitor().removeListener(this)
    }

    override fun onStart() {
        super.onStart()
        if (!checkStateInvalid()) {
            // Repaints the tabs from the pager's own position each time the fragment becomes
            // visible.
            updateTab(binding.vpFlipFoldMain.currentItem)
        }
    }

    override fun onStop() {
        super.onStop()
    }

}
