/*
 * Shows a skin center with two tabbed pages: theme skins and water-cup skins, in a view pager.
 * bind sets up the title bar, tab titles, pager and tab listeners. It then observes the view
 * model's skin list and only afterwards asks the view model to load it. Each emission hands one
 * list to each fragment and may switch to the tab index passed in the launch intent. onResume
 * re-applies the selected look to the current tab.
 */
package com.fenvatia.haoqing.skin

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.fenvatia.scale.R
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean
import com.fenvatia.haoqing.skin.databinding.ActivityThemeSkinCenterMySkinBinding
import com.fenvatia.haoqing.skin.fragment.ThemeSkinCenterDrinkSkinFragment
import com.fenvatia.haoqing.skin.fragment.ThemeSkinCenterThemeSkinFragment
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmDataBindingActivity
import adapter.SkinTabPagerAdapter
import app.statestore.MySkinViewModel
import app.util7.StatusBarUtils

@Route(path = "/skin_module/activity/skin_main")
class ThemeSkinCenterMySkinActivity : BaseMvvmDataBindingActivity<MySkinViewModel, ActivityThemeSkinCenterMySkinBinding>() {

    /**
     * Computed on first access, which happens inside the list observer, and reused for later
     * emissions.
     */
    private val tabIndex by lazy {
        readTabIndexFromIntent()
    }

    override fun bind() {
        StatusBarUtils.setFullScreenTransparent(this@ThemeSkinCenterMySkinActivity, true)
        with(binding) {
            titleView.setBackOnClickListener {
                finish()
            }
            val tabList = ArrayList<String>()
            tabList.add(resources.getString(R.string.theme_skin_center_theme))
            tabList.add(resources.getString(R.string.theme_skin_center_water_cup))
            // The runnable runs after bind returns, so the titles are applied after
            // setupWithViewPager below has created the tabs.
            tabLayout.post {
                setupTabTitles(this@with, tabList)
            }

            // Fragment order fixes page positions: theme at 0 and cup at 1. This must match the
            // tabList order and the list[0]/list[1] split in the observer.
            val listFragment = ArrayList<Fragment>()
            val themeFragment = ThemeSkinCenterThemeSkinFragment()
            val cupFragment = ThemeSkinCenterDrinkSkinFragment()
            listFragment.add(themeFragment)
            listFragment.add(cupFragment)
            viewpager.adapter = SkinTabPagerAdapter(supportFragmentManager, listFragment)
            // Equal to the page count (2), so both fragments stay retained while switching pages.
            viewpager.offscreenPageLimit = listFragment.size
            // Moves the tab indicator as pages are swiped.
            viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()))
            tabLayout.setupWithViewPager(viewpager)
            tabLayout.addTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                }

            })

            // Expects at least two entries, each a SkinCenterListBean. A shorter list throws
            // IndexOutOfBoundsException, and another element type throws ClassCastException.
            vm.skinListLiveData.observe(this@ThemeSkinCenterMySkinActivity) { list ->
                val themeSkinList = list[0] as SkinCenterListBean
                val cupSkinList = list[1] as SkinCenterListBean
                // 加载内部的皮肤
                themeFragment.showModuleSkins(themeSkinList)
                cupFragment.showModuleSkins(cupSkinList)

                // Index 0 is already the default page, so only 1 up to size-1 switches. For
                // example, an extra of 1 opens the cup tab, while 2 or -1 is ignored. This runs on
                // every emission.
                if (tabIndex > 0 && tabIndex < listFragment.size) {
                    viewpager.currentItem = tabIndex
                }
            }

            // Called after observe is registered, so the loaded result reaches the observer above.
            vm.loadSkinList()
        }
    }

    override fun viewModelClass(): Class<MySkinViewModel> {
        return MySkinViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        with(binding.tabLayout) {
            // Passes the tab at the current selected position back to the custom tab layout's
            // setTabSelected.
            setTabSelected(getTabLayout().getTabAt(getTabLayout().selectedTabPosition))
        }
    }

    private fun setupTabTitles(binding: ActivityThemeSkinCenterMySkinBinding, tabList: ArrayList<String>) {
        binding.tabLayout.setFillTab(tabList.toTypedArray())
    }

    /**
     * Returns 0 when there is no intent or no "KEY_SKIN_MAIN_TAB" extra.
     */
    private fun readTabIndexFromIntent(): Int {
        intent?.let {
            return it.getIntExtra("KEY_SKIN_MAIN_TAB", 0)
        }
        return 0
    }

}
