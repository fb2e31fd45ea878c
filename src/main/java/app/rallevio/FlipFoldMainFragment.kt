/*
 * Hosts a two-page ViewPager, home first and record second, under a custom tab bar whose text
 * colors and icons are repainted by updateTab to mark the selected page. onViewCreated makes the
 * status bar transparent, moves the pager below it, registers for user-change callbacks, builds
 * the pager, paints tab 0 and wires the tab clicks. Three paths feed updateTab with a page index:
 * the page-change listener, tab clicks, and onStart. A user change sends the pager back to the
 * first page, and onDestroyView unregisters the listener that onViewCreated added.
 */
package app.rallevio

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import account.AccountModule
import account.userChangeNotifier
import account.AccountChangeNotifier
import account.UserChangeListener
import app.base.BaseViewModel
import app.base.ViewModelViewBindingFragment
import app.base.lazy.ZendeRaPagerAdapter
import appcontext.AppContextHolder
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.app.databinding.FragmentFlipFoldMainBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.scale.R

@StabilityInferred(parameters = 0)
class FlipFoldMainFragment :
    ViewModelViewBindingFragment<BaseViewModel, FragmentFlipFoldMainBinding>(),
    UserChangeListener {

    companion object {
        const val TAG: String = "FlipFoldMainFragment"

        fun newInstance(): FlipFoldMainFragment = FlipFoldMainFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addAccountListener call in onViewCreated, so the notifier stops calling
        // resetUser once this view's binding is gone.
        AccountModule.userChangeNotifier().removeAccountListener(this)
    }

    override fun onStart() {
        super.onStart()
        if (checkStateInvalid()) return

        // 同步当前tab选中状态
        updateTab(binding.vpFlipFoldMain.currentItem)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(lifecycleActivity, true)
        // The top margin is set to the status bar height so pager content starts below the
        // transparent status bar; because of the as? cast, a layout without margin params keeps
        // its margin unchanged.
        val layoutParams = binding.vpFlipFoldMain.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            StatusBarUtils.getStatusBarHeight(AppContextHolder.getApplication())
        AccountModule.userChangeNotifier().addAccountListener(this)
        initViewPager()
        // Paints the tabs to match currentItem = 0, which initViewPager has just set.
        updateTab(0)
        bindTabClicks()
    }

    /**
     * Any user change, whatever its type, returns the pager to the first page; post queues the
     * switch to run later on the view's UI thread instead of during this callback.
     */
    override fun resetUser(userBase: UserBase, type: USER_ACTION_TYPE) {
        val activity = lifecycleActivity
        if (activity == null || activity.isFinishing || checkStateInvalid()) {
            return
        }
        binding.vpFlipFoldMain.post {
            binding.vpFlipFoldMain.setCurrentItem(0)
        }
    }

    private fun initViewPager() {
        // The fragment order must match the title list and the fixed indices 0 and 1 used by
        // bindTabClicks and updateTab.
        val fragments = arrayListOf<Fragment?>().apply {
            add(FlipFoldHomeFragment.create())
            add(RalleVioFragment.newInstance())
        }
        val adapter = ZendeRaPagerAdapter(
            childFragmentManager,
            fragments,
            arrayListOf<String?>().apply {
                add(ResourceUtils.getString(R.string.flip_fold_home_tab))
                add(ResourceUtils.getString(R.string.flip_fold_record_tab))
            }
        )
        binding.vpFlipFoldMain.adapter = adapter
        // With two pages the limit is 2, so both page fragments stay alive when the user switches
        // between them.
        binding.vpFlipFoldMain.offscreenPageLimit = fragments.size
        binding.vpFlipFoldMain.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateTab(position)
                }
            }
        )
        binding.vpFlipFoldMain.currentItem = 0
    }

    private fun bindTabClicks() {
        // A click sets the page and repaints the tabs directly; the page-change listener may
        // repaint again when the page actually changes, which gives the same result.
        batchViewOnClick(
            arrayOf<View>(binding.homeTab, binding.recordTab),
            200L
        ) {
            when (this) {
                binding.homeTab -> {
                    binding.vpFlipFoldMain.currentItem = 0
                    updateTab(0)
                }

                binding.recordTab -> {
                    binding.vpFlipFoldMain.currentItem = 1
                    updateTab(1)
                }
            }
        }
    }

    /**
     * Only 0 and 1 select a tab; any other index, for example 2, leaves both tabs in the normal
     * color and icon.
     */
    private fun updateTab(index: Int) {
        val selectedColor = ResourceUtils.getAppColor(R.color.flip_fold_tab_text_color_select)
        val normalColor = ResourceUtils.getAppColor(R.color.flip_fold_tab_text_color_normal)
        val homeSelected = index == 0
        val recordSelected = index == 1

        binding.tvFlipFoldMainTabHome.setTextColor(if (homeSelected) selectedColor else normalColor)
        binding.ivFlipFoldMainTabHome.setImageResource(
            if (homeSelected) {
                R.drawable.ic_flip_fold_tab_home_select
            } else {
                R.drawable.ic_flip_fold_tab_home_normal
            }
        )

        binding.tvFlipFoldMainTabRecord.setTextColor(
            if (recordSelected) selectedColor else normalColor
        )
        binding.ivFlipFoldMainTabRecord.setImageResource(
            if (recordSelected) {
                R.drawable.ic_flip_fold_tab_record_select
            } else {
                R.drawable.ic_flip_fold_tab_record_normal
            }
        )
    }
}
