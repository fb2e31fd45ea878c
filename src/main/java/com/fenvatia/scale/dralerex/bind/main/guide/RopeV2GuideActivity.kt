/*
 * Shows a four-page swipe guide for the rope device, with a radio-group page indicator and a
 * finish button on the last page. A fromType of 100, passed through the intent, switches the
 * screen into post-bind mode. In that mode it shows a bind-success overlay, blocks the back key,
 * and opens the rope main screen when any guide button is pressed. In any other mode the buttons
 * simply close the guide.
 */
package com.fenvatia.scale.dralerex.bind.main.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityRopeV2GuideBinding
import com.fenvatia.scale.dralerex.main.main.RopeV2MainActivityNew
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.IMvpBaseView
import com.fenvatia.scale.ui.base.MvpBasePresenter

class RopeV2GuideActivity : BaseMVPViewBindingActivity<ActivityRopeV2GuideBinding, IMvpBaseView, MvpBasePresenter<IMvpBaseView>>(), ViewPager.OnPageChangeListener {
    /**
     * 100 selects post-bind mode; it defaults to 0 when the extra is absent.
     */
    private var fromType: Int = 0
    /**
     * Index of the indicator button that is currently checked; onPageSelected uses it to uncheck
     * the old button.
     */
    private var currentPage = 0;
    lateinit var list: ArrayList<GuideStep>
    override fun createPresenter(): Nothing? {
        return null
    }

    var macNo: String = ""

    var deviceName: String = ""

    companion object {
        private const val BIND_DATA_BLE_ADDRESS = "bind_data_ble_address"
        private const val BIND_DATA_BLE_NAME = "bind_data_ble_name"
        private const val BIND_DATA_FROM_TYPE = "bind_data_from_type"
        @JvmStatic
        fun gotoActivity(context: Context, name: String, macNo: String, fromType: Int) {
            context.startActivity(Intent(context, RopeV2GuideActivity::class.java)
                    .putExtra(BIND_DATA_BLE_NAME, name)
                    .putExtra(BIND_DATA_BLE_ADDRESS, macNo)
                    .putExtra(BIND_DATA_FROM_TYPE, fromType)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)
        // Steps 0 to 3; index 3 is the last page, which onPageSelected treats as the one showing
        // the finish button.
        list = ArrayList<GuideStep>()
        list.add(GuideStep.newInstance(0))
        list.add(GuideStep.newInstance(1))
        list.add(GuideStep.newInstance(2))
        list.add(GuideStep.newInstance(3))
        // With four pages, a limit of 4 keeps every step fragment alive instead of recreating it
        // on swipe.
        binding.ropev2Viewpage.setOffscreenPageLimit(4)
        binding.ropev2Viewpage.setAdapter(GuidePagerAdapter(supportFragmentManager, list))
        binding.ropev2Viewpage.setCurrentItem(currentPage)
        binding.ropev2Viewpage.c(this)
        macNo = intent.getStringExtra(BIND_DATA_BLE_ADDRESS)
        deviceName = intent.getStringExtra(BIND_DATA_BLE_NAME)
        fromType = intent.getIntExtra(BIND_DATA_FROM_TYPE, 0)
        // In post-bind mode the success overlay covers the guide until its start button hides it.
        if(fromType == 100){
            binding.bindSuccessLayout.visibility = View.VISIBLE
            binding.ropev2GuideStartBtn.setOnClickListener {
                binding.bindSuccessLayout.visibility = View.GONE
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        binding.ropev2GuideFinishBtn.setOnClickListener {
            onGuideButtonClicked(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ropev2GuideCloseBtn.setOnClickListener {
            onGuideButtonClicked(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ropev2GuideJumpBtn.setOnClickListener {
            onGuideButtonClicked(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.ropev2Viewpage.O(this)
    }

    /**
     * The finish, close and jump buttons all share this handler. Only in post-bind mode does it
     * open the main screen with the stored name and address before finishing.
     */
    private fun onGuideButtonClicked(view: View){
        if (!ClickUtils.isValidClick(view.getId())) {
            return
        }
        if(fromType == 100) {
            RopeV2MainActivityNew.gotoActivity(this@RopeV2GuideActivity, deviceName, macNo)
        }
        finish()
    }

    /**
     * Holds the same list instance the activity built, so clearFragments empties that list too and
     * getCount drops to 0.
     */
    class GuidePagerAdapter(fm: FragmentManager, list: ArrayList<GuideStep>) : FragmentPagerAdapter(fm) {
        private val fragments: ArrayList<GuideStep> = list

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position] as Fragment
        }

        fun clearFragments() {
            fragments.clear()
        }
    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Moving from page 1 to page 3 unchecks indicator child 1, checks child 3 and shows the finish
     * button. The indicator group needs a RadioButton child for each of the four pages.
     */
    override fun onPageSelected(position: Int) {
        (binding.ropev2Rg.getChildAt(currentPage) as RadioButton).isChecked = false
        currentPage = position
        (binding.ropev2Rg.getChildAt(currentPage) as RadioButton).isChecked = true
        binding.ropev2GuideFinishBtn.visibility = if(position == 3) View.VISIBLE else View.INVISIBLE
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * In post-bind mode the first back-key press is consumed without reaching super, so back
     * cannot leave the screen. Repeats, key-up and all other keys still go to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return if(fromType != 100){
            super.dispatchKeyEvent(event)
        }else{
            if((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)){
                false;
            }else{
                super.dispatchKeyEvent(event)
            }
        }

    }
}
