/*
 * Shows the skin center screen: a horizontal skin list driven by the view model's adapter, above a
 * tab bar whose tabs each host a fragment. bind() wires the title bar and item clicks, observes
 * two LiveData streams and starts both loads. When the skin list arrives, bindTabs() builds one
 * tab per entry. onTabSelected() then hides the previous fragment and shows or creates the one for
 * the chosen entry, with selectedTab and currentFragment carrying the selection between these
 * callbacks.
 */
package com.fenvatia.haoqing.skin

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.statestore.SkinLaunchListViewModel
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import app.ui.setThrottledClickListener
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean
import com.fenvatia.haoqing.skin.databinding.ActivityThemeSkinCenterBinding
import com.fenvatia.haoqing.skin.fragment.TabTypeOneFragment
import com.fenvatia.haoqing.skin.fragment.TabTypeTwoFragment
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmDataBindingActivity
import skin2.SkinRouter
import app.date.DensityUtils

@Route(path = "/skin_module/activity/skin_center")
class ThemeSkinCenterActivity :
    BaseMvvmDataBindingActivity<SkinLaunchListViewModel, ActivityThemeSkinCenterBinding>(),
    TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Bundle key under which onTabSelected hands each tab fragment its SkinCenterListBean.
         */
        const val KEY_SKIN_CENTER_LIST_BEAN = "KEY_SKIN_CENTER_LIST_BEAN"

        const val TAB_TYPE_ONE = "tab_type_one"
        const val TAB_TYPE_TWO = "tab_type_two"
    }

    /**
     * Index into the skin list of the last selected tab; bindTabs reselects it.
     */
    private var selectedTab = 0
    /**
     * Fragment currently visible in the container; it is hidden when the next tab is chosen.
     */
    private var currentFragment: Fragment? = null

    override fun bind() {
        StatusBarUtils.setFullScreenTransparent(this, true)

        binding.run {
            viewModel = vm
            titleView.run {
                setBackOnClickListener {
                    finish()
                }
                setRightTextColor(ResourceUtils.getContextColor(this@ThemeSkinCenterActivity, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                setRightText(getString(R.string.theme_skin_center_my))
                rightText.setThrottledClickListener {
                    SkinRouter.openSkinMainTab(it.context)
                }
            }
            recyclerview.addItemDecoration(SkinCenterItemDecoration())
        }

        vm.run {
            repository.run {
                //注册点击事件
                addChildClickViewIds(
                    R.id.tv_book_flag,
                    R.id.iv_cover
                )
                //item的子View点击事件
                setOnItemChildClickListener { adapter, view, position ->
                    if (!TouchAreaHelper.tryAcquireDefault(view.id)) return@setOnItemChildClickListener
                    // Clicks that TouchAreaHelper refuses for this view id have already been
                    // dropped above, before reaching this branch.
                    when (view.id) {
                        R.id.tv_book_flag -> {//点击订阅
                            val item = getItem(position)
                            // Only a bookFlag of 0 triggers updateStatus; any other value ignores
                            // the tap.
                            if (item.bookFlag == 0) {
                                updateStatus(item.skinId)
                            }
                        }
                        R.id.iv_cover -> {
                            val item = getItem(position)
                            SkinRouter.openSkinPreview(context, item.skinId)
                        }
                    }
                }
            }
            successLiveData.observe(this@ThemeSkinCenterActivity) {
                // A true value reloads the launching list; false does nothing.
                if (it) {
                    loadLaunchingList()
                }
            }
            skinListLiveData.observe(this@ThemeSkinCenterActivity) { skinList ->
                bindTabs(skinList)
            }
            // Both loads start together. Tabs appear only once skinListLiveData emits.
            loadLaunchingList()
            loadSkinList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the theme text color every time the screen resumes, not just once in bind().
        binding.titleView.setRightTextColor(ResourceUtils.getContextColor(this@ThemeSkinCenterActivity, com.fenvatia.haoqing.res.common.R.color.theme_text_color))

    }

    override fun viewModelClass(): Class<SkinLaunchListViewModel> =
        SkinLaunchListViewModel::class.java

    private fun bindTabs(dataList: List<SkinCenterListBean>) {
        val tabLayout = binding.tabLayout
        tabLayout.addOnTabSelectedListener(this)
        // Width is 100dp per entry, converted to pixels; for example, 3 entries give 300dp.
        tabLayout.layoutParams.width =
            dataList.size * DensityUtils.dp2px(this.application, 100f)
        var tab: TabLayout.Tab?
        for (i in dataList.indices) {
            tab = binding.tabLayout.newTab()
            tab.text = dataList[i].name
            tabLayout.addTab(tab, i)
        }

        // After the tabs are added, the tab at selectedTab is selected explicitly. If that index
        // lies beyond the new list, getTabAt returns null and nothing is selected here.
        tab = tabLayout.getTabAt(selectedTab)
        if (tab != null) {
            tabLayout.selectTab(tab)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        selectedTab = tab.position
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }

        // With no skin list yet, the transaction is never committed, so even the hide of the
        // previous fragment does not take effect.
        if (vm.skinListLiveData.value != null) {
            val skinCenterListBean = vm.skinListLiveData.value!![selectedTab]
            val tabTypeName = getTabTypeName(skinCenterListBean)
            val name = skinCenterListBean.name
            // The entry name is the fragment tag. Returning to a tab therefore shows its existing
            // fragment instead of building a new one.
            var fragment = supportFragmentManager.findFragmentByTag(name)
            if (fragment != null) {
                transaction.show(fragment)
            } else {
                fragment =
                    if (TAB_TYPE_ONE == tabTypeName) TabTypeOneFragment() else TabTypeTwoFragment()
                val bundle = Bundle()
                bundle.putSerializable(KEY_SKIN_CENTER_LIST_BEAN, skinCenterListBean)
                fragment.arguments = bundle
                transaction.add(R.id.container, fragment, name)
            }
            currentFragment = fragment
            // Allows the commit after the activity state is saved, at the cost that this change
            // can be lost if that state is later restored.
            transaction.commitAllowingStateLoss()
        }
        // Tab selection is reported to the analytics helper whether or not a fragment was
        // switched.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    fun getTabTypeName(dataBean: SkinCenterListBean): String {
        // A tabType of 1 maps to TAB_TYPE_ONE; every other value, including 0, maps to
        // TAB_TYPE_TWO.
        return if (dataBean.tabType == 1) TAB_TYPE_ONE else TAB_TYPE_TWO
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    class SkinCenterItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // Only adapter position 0 gets a 16dp left inset; a view with no adapter position (-1)
            // gets 0, like the rest. Every item, including the first, gets 10dp on the right.
            if (position == 0) {
                outRect.left = DensityUtils.dp2px(view.context, 16f)
            } else {
                outRect.left = 0
            }
            outRect.right = DensityUtils.dp2px(view.context, 10f)

        }
    }
}
