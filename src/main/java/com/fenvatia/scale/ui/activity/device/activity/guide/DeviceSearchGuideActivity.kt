/*
 * Walks the user through a two-step device search guide, swapping a guide fragment for each step
 * into the content container before restarting the scale search. At step 0 the next button is
 * revealed after four seconds through a delayed runnable, and tapping it moves to step 1. Step 1
 * shows a skip action and starts a one-second RxJava countdown that enables the next button when
 * it reaches zero. The click handlers and the timer share step, countDown and currentMillers, and
 * onDestroy disposes the timer and removes the runnable so neither fires after the screen is gone.
 */
package com.fenvatia.scale.ui.activity.device.activity.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityDeviceSaerchGuideBinding
import com.fenvatia.scale.scale.activity.searchnew.NewScaleSearchActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import unnamed.IoScheduler
import unnamed.MainScheduler

class DeviceSearchGuideActivity : BaseMVPViewBindingActivity<DeviceSearchGuidePresenter, ActivityDeviceSaerchGuideBinding>(), AppStoreHelper.FoodDetailContractView {
    /**
     * Fragment for the current step; showStepFragment calls release on the old one before
     * replacing it.
     */
    lateinit var deviceFragment: FoodCorrectionContractView
    private var step = 0
    /**
     * Starts at 5, so a tap on the next button at step 1 does nothing until the timer has counted
     * down to 0.
     */
    private var countDown = 5
    var timerDisposable: Disposable? = null
    /**
     * Count of timer ticks since the countdown started; stopMonitor resets it to 0.
     */
    private var currentMillers: Long = 0
    override fun createPresenter(): DeviceSearchGuidePresenter = DeviceSearchGuidePresenter(this)
    override fun isFinish(): Boolean = isFinishing
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(this, true)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopMonitor()
        ActivityStack.getInstance().handler.removeCallbacks(showNextRunnable)
    }

    fun startMonitor(delay: Long, period: Long) {
        //每秒更新一次倒计时
        Observable.interval(delay, period, TimeUnit.SECONDS)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        timerDisposable = d
                    }

                    // Ticks arrive on the main thread, and the first comes at once because
                    // startMonitor is called with delay 0.
                    override fun onNext(aLong: Long) {

                        currentMillers++
                        countDown = (6 - currentMillers).toInt()
                        Log.d("devtag", "countDown:$countDown currentMillers:$currentMillers")
                        if (countDown > 0) {
                            binding.tvGuide?.text = "好的($countDown" + "s)"
                        } else if (countDown == 0) {
                            binding.clNext?.setBackgroundColor(resources.getColor(R.color.new_text_blue))
                            binding.tvGuide?.text = "好的"

                            stopMonitor()
                        }

                    }

                    override fun onError(e: Throwable) {


                    }


                })
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // The fragment's onStop and onStart are forwarded by hand while the activity pauses and
        // resumes.
        deviceFragment.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Only a resume after a pause restarts the fragment, so the first onResume after creation
        // does not call onStart.
        if (paused) {
            paused = false
            deviceFragment.onStart()
        }
    }

    private var paused = false
    fun stopMonitor() {
        //停止定时
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
            currentMillers = 0
        }
    }

    private fun initView() {
        binding.titleLayout.setRightShowMode(1)
        binding.titleLayout.rightTextView.visibility = View.INVISIBLE
        binding.titleLayout.setRightTextColor(resources.getColor(R.color.color_4F596B))

        binding.titleLayout.rightTextView.setOnClickListener { v: View? ->
            if (step == 1) {
                NewScaleSearchActivity.restartSearch(this)
                finish()
            }
        }
        binding.clNext.setOnClickListener { v: View? ->
            if (step == 0) {
                step++
                showStepFragment()

            } else if (step == 1 && countDown == 0) {
                NewScaleSearchActivity.restartSearch(this)
                finish()

            }
        }
        deviceFragment = FoodCorrectionContractView.create(step)
        supportFragmentManager
                .beginTransaction()
                .add(R.id.content, deviceFragment)
                .commit()

        // Runs showNextButton after 4000 ms on a shared handler; onDestroy removes the runnable.
        ActivityStack.getInstance().handler.postDelayed(showNextRunnable, 4000L)
    }

    private fun showNextButton() {
        // The step 0 check keeps the button from being shown again once the user has moved on, and
        // a finishing activity is skipped.
        if ((step == 0) && (!isFinishing)) {
            binding.clNext.setVisibility(View.VISIBLE)
        }
    }

    override fun context(): Context = this


    private val showNextRunnable = Runnable {
        showNextButton()
    }

    private fun showStepFragment() {
        deviceFragment.release()
        deviceFragment = FoodCorrectionContractView.create(step)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, deviceFragment)
                .commit()
        if (step == 1) {
            binding.titleLayout.rightTextView.setVisibility(View.VISIBLE)
            setRightText("跳过")
            binding.clNext.setBackgroundColor(resources.getColor(R.color.app_theme_blue_30))
            // No delay and a one-second period, so the countdown label starts at 5 seconds
            // straight away.
            startMonitor(0, 1)



        }
    }

    fun setRightText(str: String) {
        binding.titleLayout.setRightText(str)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DeviceSearchGuideActivity::class.java))
        }
    }


}
