package com.fenvatia.haoqing.dralerex.bind.main.guide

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
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopeV2GuideBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import device.export.AppConstants
import device.export.toJService
import rope.v2.openRopeV2Main
import rope.v2.openRopeV3Main
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper

@Route(path = "/ropemodule2/activity/guide")
class RopeV2GuideActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityRopeV2GuideBinding>(), ViewPager.OnPageChangeListener {

    companion object {
        @JvmStatic
        fun gotoActivity(context: Context, name: String, macNo: String, fromType: Int) {
            context.startActivity(
                Intent(
                    context,
                    RopeV2GuideActivity::class.java
                )
                    .putExtra("key_device_name", name)
                    .putExtra("key_device_mac", macNo)
                    .putExtra("key_from_type", fromType)
            )
        }
    }

    override fun createPresenter(): BasePresenter2? {
        return null
    }

    private var currentPage = 0
    var macNo: String = ""
    var deviceName: String = ""
    lateinit var list: ArrayList<GuideChildFragment>

    private var fromType = 0 //100是绑定过程进过来的，0是非绑定过程进来的


    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the first key-down of Back is swallowed, and only in the bind flow. Up and repeat
        // events still go to super.
        if (fromType == 100 && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            // 屏蔽物理返回键
            return false
        }
        return super.dispatchKeyEvent(event)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)

        macNo = intent.getStringExtra("key_device_mac") ?: ""
        deviceName = intent.getStringExtra("key_device_name") ?: ""
        fromType = intent.getIntExtra("key_from_type", 0)

        // Four pages always and a fifth only for V3 devices. The indicator group needs a fifth
        // child for that case, and the page count must match the per-page arrays in
        // GuideChildFragment.
        list = arrayListOf<GuideChildFragment>().apply {
            add(GuideChildFragment.newInstance(0, deviceName))
            add(GuideChildFragment.newInstance(1, deviceName))
            add(GuideChildFragment.newInstance(2, deviceName))
            add(GuideChildFragment.newInstance(3, deviceName))

            if (toJService(AppConstants).isRopeV3(deviceName)) {
                add(GuideChildFragment.newInstance(4, deviceName))
                binding.ropev2Rg.getChildAt(4).visibility = View.VISIBLE
            }
        }

        // A limit equal to the page count keeps every guide fragment alive, so swiping never
        // recreates them.
        binding.ropev2Viewpage.setOffscreenPageLimit(list.size)

        binding.ropev2Viewpage.setAdapter(GuidePagerAdapter(supportFragmentManager, list))
        binding.ropev2Viewpage.setCurrentItem(currentPage)
        binding.ropev2Viewpage.addOnPageChangeListener(this)

        //从绑定页面进来的才显示绑定成功的引导
        if (fromType == 100) {
            binding.bindSuccessLayout.visibility = View.VISIBLE
            binding.ropev2GuideStartBtn.setOnClickListener {
                onStartBtnClick(it)
            }
        }

        binding.ropev2GuideFinishBtn.setOnClickListener {
            onFinishBtnClick(it)
        }
        binding.ropev2GuideCloseBtn.setOnClickListener {
            onCloseBtnClick(it)
        }

        binding.ropev2GuideJumpBtn.setOnClickListener {
            onJumpBtnClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.ropev2Viewpage.removeOnPageChangeListener(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        (binding.ropev2Rg.getChildAt(currentPage) as RadioButton).isChecked = false
        currentPage = position
        (binding.ropev2Rg.getChildAt(currentPage) as RadioButton).isChecked = true
        // The finish button appears only on the last page, which is index 3 or 4 depending on
        // device type. INVISIBLE keeps its space reserved.
        binding.ropev2GuideFinishBtn.visibility = if (position == (list.size - 1)) View.VISIBLE else View.INVISIBLE
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    @SensorsDataInstrumented
    fun onStartBtnClick(view: View?) {
        binding.bindSuccessLayout.visibility = View.GONE
    }

    @SensorsDataInstrumented
    fun onFinishBtnClick(view: View?) {
        exitGuide(view)
    }

    @SensorsDataInstrumented
    fun onCloseBtnClick(view: View?) {
        exitGuide(view)
    }

    @SensorsDataInstrumented
    fun onJumpBtnClick(view: View?) {
        exitGuide(view)
    }

    private fun exitGuide(view: View?) {
        view?.let {
            // A null view skips the touch check and always exits.
            if (!TouchAreaHelper.tryAcquireDefault(it.id)) {
                return
            }
        }

        // Only the bind flow continues to the device main page, V3 or V2 by name; otherwise the
        // guide just closes.
        if (fromType == 100) {
            val jService = toJService(AppConstants)
            if (jService.isRopeV3(deviceName)) {
                openRopeV3Main(this, deviceName, macNo)
            } else {
                openRopeV2Main(this, deviceName, macNo)
            }
        }
        finish()
    }


    class GuidePagerAdapter(
        fm: FragmentManager,
        private val pages: ArrayList<GuideChildFragment>
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return pages[position]
        }

        fun clearPages() {
            pages.clear()
        }

        override fun getCount(): Int {
            return pages.size
        }
    }
}
