/*
 * Runs the two-step guide shown before the scale search screen. initView shows the step-0 fragment
 * and posts a delayed runnable that reveals the next button. Tapping that button moves step to 1,
 * and advanceStep swaps in the step-1 fragment, reveals the right title text and starts a
 * one-second Rx interval. tick counts countDown to 0. After that the next button opens the scale
 * search and finishes this activity, which the right text does at any time during step 1.
 * onDestroy cancels both the interval and any pending runnable.
 */
package com.fenvatia.haoqing.device.ui.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.device.R
import com.fenvatia.haoqing.device.databinding.ActivityDeviceSaerchGuideBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import observer.HttpObserver
import io.reactivex.Observable
import app.extras.openScaleSearch
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.StatusBarUtils
import schedulers.RxSchedulers

@Route(path = "/devicemodule/activity/searchguide")
class DeviceSearchGuideActivity : BaseMVPViewBindingActivity<DeviceSearchGuidePresenter, ActivityDeviceSaerchGuideBinding>(),
    DeviceGuideContract.Host {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DeviceSearchGuideActivity::class.java))
        }
    }

    /**
     * Set by onPause so that onResume calls the fragment's onStart only after a pause, not on the
     * first resume.
     */
    var paused = false

    var step: Int = 0
    lateinit var deviceFragment: DeviceGuideFragment

    /**
     * Starts above 0 so the step-1 next button does nothing until tick brings the value to exactly
     * 0.
     */
    var countDown : Int = 5

    var timerDisposable: Disposable? = null
    private var elapsedSeconds: Long = 0L

    fun setRightText(str: String) {
        binding.titleLayout.setRightText(str)
    }

    private fun initView() {
        binding.titleLayout.setRightShowMode(1)
        binding.titleLayout.getRightTextView().setVisibility(View.INVISIBLE)
        binding.titleLayout.setRightTextColor(resources.getColor(R.color.color_4F596B))
        binding.titleLayout.getRightTextView().setOnClickListener {
            // The right text stays invisible during step 0 and only acts once step is 1.
            if (step == 1){
                openScaleSearch(this)
                finish()
            }
        }
        binding.clNext.setOnClickListener {
            if (step == 0) {
                step++
                advanceStep()
            } else if (step == 1 && countDown == 0) {
                openScaleSearch(this)
                finish()
            }
        }
        deviceFragment = DeviceGuideFragment.newInstance(step)
        supportFragmentManager.beginTransaction()
            .add(R.id.content, deviceFragment)
            .commit()
        // After 4 seconds showNextButton runs. It checks step and isFinishing itself because the
        // post may fire after the step changed or the activity began finishing.
        ActivityStack.getInstance().getHandler().postDelayed(showNextRunnable, 4_000)
    }


    private val showNextRunnable = Runnable { showNextButton() }
    private fun showNextButton() {
        if (step == 0 && !isFinishing) {
            binding.clNext.setVisibility(View.VISIBLE)
        }
    }
    override fun createPresenter(): DeviceSearchGuidePresenter {
        return DeviceSearchGuidePresenter(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopMonitor()
        ActivityStack.getInstance().getHandler().removeCallbacks(showNextRunnable)
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // deviceFragment is lateinit, but onCreate always assigns it through initView before any
        // pause or resume.
        deviceFragment.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            deviceFragment.onStart()
        }
    }

    override fun context(): Context {
        return this
    }

    override fun isFinish(): Boolean {
        return isFinishing
    }

    /**
     * The subscription's disposable is kept in timerDisposable so stopMonitor can cancel it.
     * Errors and completion are ignored.
     */
    fun startMonitor(initialDelaySec: Long, periodSec: Long) {
        Observable.interval(initialDelaySec, periodSec, TimeUnit.SECONDS)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : HttpObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    timerDisposable = d
                }

                override fun onNext(aLong: Long) {
                    tick()
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    // Counts down once per second; the next button becomes active when it reaches 0.
    private fun tick() {
        // With an initial delay of 0, the first tick sets elapsedSeconds to 1 and countDown to 5.
        // The sixth tick, about 5 seconds later, gives 0 and stops the interval.
        elapsedSeconds++
        countDown = (6 - elapsedSeconds).toInt()
        Log.d("tubage", "countDown:$countDown currentMillers:$elapsedSeconds");
        if (countDown > 0) {
            binding.tvGuide.text = "好的(${countDown}s)"
        } else if (countDown == 0) {
            binding.clNext.setBackgroundColor(resources.getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue))
            binding.tvGuide.text = "好的"
            stopMonitor()
        }
    }

    fun stopMonitor() {
        // elapsedSeconds is reset only when a live subscription is disposed, so a later
        // startMonitor shows 5 again on its first tick.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
            elapsedSeconds = 0
        }
    }

    fun advanceStep() {
        deviceFragment.stopAnimation()
        deviceFragment = DeviceGuideFragment.newInstance(step)
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, deviceFragment)
            .commit()
        // The step-1 next button gets a different background here until tick sets the theme colour
        // at 0.
        if (step == 1){
            binding.titleLayout.getRightTextView().setVisibility(View.VISIBLE)
            setRightText("跳过")
            binding.clNext.setBackgroundColor(resources.getColor(com.fenvatia.haoqing.base.view.R.color.app_theme_blue_30))
            startMonitor(0L, 1L)
        }
    }
}
