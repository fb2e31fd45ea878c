/*
 * Drives the scale search-and-bind screen. It plays a looping guide animation, then calls the
 * presenter's onStop once the scale's Bluetooth permission is granted, and swaps result fragments
 * into bind_content as the presenter reports back through the SearchView methods. On create,
 * initView fills the title bar and the guide text. initData then posts a ScaleMessage event,
 * initialises the presenter and schedules startSearch 100 ms later. The success and wifi fragments
 * are cached in fields and reused, while a fail fragment is rebuilt on each failure and its retry
 * clears it and restarts the search at once. The help popup is closed before a new one is shown,
 * and again on search start, on back and on destroy.
 */
package com.fenvatia.haoqing.scale.activity.searchnew

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bind.BindControlListener
import bind.ScaleSearchBindFailFragment
import bind.ScaleSearchBindSuccessFragment
import com.fenvatia.haoqing.scale.activity.searchnew.fragment.BindWifiFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.activity.weighting.ScaleWeighingView
import com.fenvatia.haoqing.scale.databinding.ActivityScaleSearchNewBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.dialog.BindDeviceHelpPopupWindow
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import app.scale.config.ScaleModels
import app.date.DensityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.devicecontrol.ScaleCheckLogger
import org.libpag.PAGFile
import org.greenrobot.eventbus.EventBus
import app.routing.WebViewNavigator
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.StatusBarUtils

/**
 * Reachable through this router path as well as through launch; either way it starts with no
 * extras.
 */
@Route(path = "/scale/activity/scalesearch")
class NewScaleSearchActivity :
    BaseMVPViewBindingActivity<ScaleSearchPresenter, ActivityScaleSearchNewBinding>(),
    SearchContract.SearchView {
    /**
     * Holds only the latest popup; showHelpPopup overwrites it, so the old one has to be dismissed
     * first or it loses its only reference.
     */
    private var helpWindow: BindDeviceHelpPopupWindow? = null //帮助弹窗
    private var guidePagFile: PAGFile? = null
    /**
     * Created lazily by getWeightView and reused for every later call.
     */
    var view: ScaleWeighingView? = null

    /**
     * Cached so that a repeated success reuses the same fragment; failFragment is instead rebuilt
     * on each failure and set to null on retry.
     */
    var successFragment: ScaleSearchBindSuccessFragment?=null
    var failFragment: ScaleSearchBindFailFragment?=null
    var wifiFragment: BindWifiFragment?=null

    /**
     * Asset path that playGuideAnimation loads each time the search is shown.
     */
    val fileName = "pag/scale_guide/device_guide_3.pag"

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, NewScaleSearchActivity::class.java)
            context.startActivity(intent)
        }

    }
    override fun createPresenter(): ScaleSearchPresenter {
        return ScaleSearchPresenter(this)
    }

    /**
     * Returns the application context rather than this activity; the presenter and the help link
     * both receive it.
     */
    override fun getContext(): Context {
        return getApplicationContext()
    }


    /**
     * 开启搜索
     */
    override fun showSearch() {
        // Closes any open help popup so it does not stay over the restarted guide.
        dismissHelpPopup()
        playGuideAnimation()
    }
    /**
     *显示绑定成功的ui
     */
    override fun showSuccessFragment(deviceId: Long, mac: String, deviceName: String) {
        // The first call creates the fragment. Later calls refresh the device info and put the
        // existing instance back in the content.
        val currentSuccessFragment = successFragment
        if(currentSuccessFragment!=null){
            ScaleCheckLogger.logInfo("second showSuccessFragment！！")
            currentSuccessFragment.onDeviceInfo(deviceId,mac,deviceName)
            replaceFragment(currentSuccessFragment)
        }else{
            ScaleCheckLogger.logInfo("showSuccessFragment！！")
            successFragment = ScaleSearchBindSuccessFragment.newInstance(10)
            // The listener is attached only on first creation; onWifiSetup uses the device of the
            // latest call, which onDeviceInfo stored in the fragment.
            successFragment?.attachBindControl(
                object: EmptyFragmentListener() {
                    // The popup is anchored to the title's right text, so it is closed whenever
                    // the fragment changes the title's visibility.
                    override fun setTitleVisibility(visibility: Int) {
                        findViewById<MainTitleLayout>(R.id.id_title_layout)
                            .visibility = visibility

                        dismissHelpPopup()
                    }

                    override fun onWifiSetup(activity: FragmentActivity?) {
                        // Reads the device info the fragment holds at tap time, so it follows the
                        // newest onDeviceInfo call; it does nothing if the field is null.
                        val fragment = successFragment ?: return
                        showWifiFragment(fragment.deviceId, fragment.deviceMac, fragment.deviceName)
                    }
                }
            )
            // The device info is set before the transaction is committed, so the fragment already
            // has it when it attaches.
            successFragment?.onDeviceInfo(deviceId,mac,deviceName)
            replaceFragment(successFragment!!)
        }


    }

    /**
     * The wifi fragment is created once, then only refreshed and shown.
     */
    fun showWifiFragment(deviceId: Long, mac: String, deviceName: String) {
        val currentWifiFragment = wifiFragment
        // A reused instance is refreshed and then shown with a show transaction, which leaves the
        // container as it is; a new instance replaces the container's content instead.
        if(currentWifiFragment!=null){
            currentWifiFragment.onBindSuccess(deviceId, mac, deviceName)
            showFragment(currentWifiFragment)
        }else{
            wifiFragment = BindWifiFragment.newInstance(12)
            wifiFragment?.onBindSuccess(deviceId, mac, deviceName)
            replaceFragment(wifiFragment!!)
        }

    }

    /**
     *显示绑定失败的ui
     */
    override fun showFailFragment(failMsg: String) {
        // A new instance is built on every failure and stored in the field that onRetry reads.
        failFragment = ScaleSearchBindFailFragment.newInstance(11)
        failFragment?.onBindFailed(failMsg)
        failFragment?.attachBindControl(object : EmptyFragmentListener() {
            override fun onHelp() {
                ScaleCheckLogger.logInfo("showBindHelpDialog!!!!!!")
                // The old popup must be closed first because showHelpPopup replaces the only
                // reference to it.
                dismissHelpPopup()
                showHelpPopup()
            }

            override fun onRetry() {
                // Removes the fail fragment and restarts the search with no delay, then clears the
                // field so the next failure builds a fresh fragment.
                removeFragment(failFragment!!)
                delayStartSearch(0)
                failFragment = null
            }
        })
        replaceFragment(failFragment!!)
    }
    override fun refreshCounDownText(counDownTime: String) {
        // The presenter supplies already formatted text, which is shown as it is.
        binding.fragmentDeviceGuide.tvTimeCountdown.text = counDownTime
    }

    /**
     * 延迟启动搜索
     */
    override fun delayStartSearch(delayMillis: Long) {
        // startSearch runs after the delay and checks isFinishing itself, since the screen may
        // close while waiting. For example, initData passes 100 ms and a retry passes 0.
        ActivityStack.getInstance().postDelayed({ startSearch() }, delayMillis)
    }
    /**
     *显示加载dialog
     */
    override fun showLoading(msg: String) {
        setLoadDialogPrefix(msg)
        showLoadDialog(false)
    }
    /**
     *关闭加载dialog
     */
    override fun closeLoading() {
        hideLoadDialog()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)
        // The views are set up before initData starts the presenter and schedules the search.
        initView()
        initData()
    }
    override fun onDestroy() {
        super.onDestroy()
        // After super, the popup is closed, the animation stopped and the presenter released, so
        // the window and the looping animation are not left running.
        dismissHelpPopup()
        stopGuideAnimation()
        mPresenter.release()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The popup is closed before the default back handling runs.
        dismissHelpPopup()
        super.onBackPressed()
    }

    private fun initView() {
        // Sets up the title bar; only a click on its right text opens the binding help page, and
        // other clicks are ignored.
        findViewById<MainTitleLayout>(R.id.id_title_layout)
            .setBottomLineVisibility(View.INVISIBLE)
            .setTitleResource(R.string.device_type_scale)
            .setRightTextResource(R.string.bind_device_help)
            .setRightTextVisibility(View.VISIBLE)
            .setTitleColor(
                ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color)
            )
            .setRightTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color_80
                )
            )
            .setOnClickListener { view ->
                if (view.id == com.fenvatia.haoqing.base.view.R.ViewIds.id_right_tv) {
                    // 体脂秤帮助
                    WebViewNavigator.openMain(getContext(), "https://www.vendor.example/others/binding-help/")
                }
            }
        val title = getString(R.string.scale_please_weight)
        binding.fragmentDeviceGuide.tvTitle.text = title
        val fullText = getString(R.string.scale_device_search_desc)
        // The bold 16dp span runs from index 0 up to the first comma, so the resource must contain
        // one, since indexOf returns -1 otherwise. For example, with the comma at index 7,
        // characters 0 to 6 are styled.
        val boldEndIndex = fullText.indexOf(",")
        val spannableString = SpannableString(fullText).apply {
            // 应用粗体样式
            setSpan(StyleSpan(Typeface.BOLD), 0, boldEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 应用字号样式
            setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(this@NewScaleSearchActivity, 16f)), 0, boldEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.fragmentDeviceGuide.tvDesc.text = spannableString


    }

    private fun initData() {
        // The order is: post the ScaleMessage event, initialise the presenter, then schedule the
        // search 100 ms later.
        EventBus.getDefault().post(ScaleModels.ScaleMessage())
        mPresenter.init()
        delayStartSearch(100)

    }

    private fun playGuideAnimation() {
        // The file is reloaded on each call, so a repeated showSearch starts from a fresh
        // composition.
        guidePagFile = PAGFile.Load(assets, fileName)
        binding.fragmentDeviceGuide.pagvDeviceTips.setComposition(guidePagFile)
        binding.fragmentDeviceGuide.pagvDeviceTips.setRepeatCount(-1)
        binding.fragmentDeviceGuide.pagvDeviceTips.play()

    }

    private fun stopGuideAnimation() {
        // stop is called only while the animation is playing, so onDestroy can call this even when
        // the guide never started.
        if (binding.fragmentDeviceGuide.pagvDeviceTips.isPlaying) {
            binding.fragmentDeviceGuide.pagvDeviceTips.stop()
        }
    }
    private fun startSearch() {
        // The delayed call can arrive after the activity has begun finishing; in that case it does
        // nothing.
        if (isFinishing) {
            return
        }
        // The permission result is observed on the main thread. Only a grant reaches the
        // presenter; a denial ends the attempt with no retry.
        BlePermissionUtils
            .requestPermissionForDevice(
                this,
                EnumDevicePermission.PERMISSION_SCALE
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe { granted ->
                if (granted) mPresenter.onStop()
            }
    }


    override fun showToastStr(info: String) {
        showToast(info)
    }

    override fun getWeightView(): View {
        // Built once and bound to the presenter's viewModel; later calls return the same view.
        if (view == null) {
            view = ScaleWeighingView(this)
            view?.setActivity(this)
            view?.setScaleBinder(mPresenter.viewModel)
        }
        return view!!
    }


    override fun handleWeighing(): Boolean = true

    /**
     * All four fragment helpers share the fade animations and commitAllowingStateLoss. This lets
     * them commit after the state is saved, but the change can then be lost if the activity is
     * restored.
     */
    fun removeFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                com.fenvatia.scale.R.anim.alpha_anim_in_1, com.fenvatia.scale.R.anim.alpha_anim_out_1
            )
            .remove(fragment)
            .commitAllowingStateLoss()
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                com.fenvatia.scale.R.anim.alpha_anim_in_1, com.fenvatia.scale.R.anim.alpha_anim_out_1
            )
            .show(fragment)
            .commitAllowingStateLoss()
    }
    fun hideFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                com.fenvatia.scale.R.anim.alpha_anim_in_1, com.fenvatia.scale.R.anim.alpha_anim_out_1
            )
            .hide(fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Swaps whatever is in bind_content for the given fragment; the success, first wifi and fail
     * screens all go through here.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                com.fenvatia.scale.R.anim.alpha_anim_in_1, com.fenvatia.scale.R.anim.alpha_anim_out_1
            )
            .replace(R.id.bind_content, fragment)
            .commitAllowingStateLoss()
    }
    /**
     * 显示帮助窗口
     */
    private fun showHelpPopup() {
        // A new window replaces the reference on each call. It is shown near the title's right
        // text only while isActive returns true; otherwise it is built but not displayed.
        helpWindow = BindDeviceHelpPopupWindow(this)
        helpWindow!!.isOutsideTouchable = true
        if (isActive()) {
            ScaleCheckLogger.logInfo("showHelpDialog showTips!")
            helpWindow!!.showNearView(findViewById<MainTitleLayout>(R.id.id_title_layout).rightTextView)
        }
    }

    fun dismissHelpPopup() {
        val currentHelpWindow = helpWindow
        // Does nothing when no popup exists or it is already closed, so every exit path can call
        // it.
        if (currentHelpWindow != null && currentHelpWindow.isShowing) {
            currentHelpWindow.dismiss()
            ScaleCheckLogger.logInfo("showHelpDialog dismiss!")
        }
    }




    /**
     * Gives no-op defaults for the BindControlListener callbacks, so each anonymous listener here
     * overrides only the callbacks it needs.
     */
    open class EmptyFragmentListener : BindControlListener {
        override fun setTitleVisibility(visibility: Int) {}

        override fun onRetry() {}

        override fun onHelp() {}

        override fun onWifiSetup(activity: FragmentActivity?) {}

        override fun onComplete() {}
    }

}
