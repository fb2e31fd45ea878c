/*
 * Hosts one CydeTorFragment in R.id.content under a transparent full-screen status bar. It shows
 * an optional plan-type title taken from the launching intent. The activity registers with the
 * default EventBus in onCreate and unregisters in onDestroy. While registered, an IntHolder event
 * carrying 2 opens the course home on the main thread.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import android.os.Bundle
import app.base.BaseViewModel
import app.util7.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.scale.R
import com.fenvatia.haoqing.cydetor.databinding.ActivityCydeTorHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import course.router.CourseNavigator
import app.locator.Wrappers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 自定义课表主页
 */
@Route(path = "/customtrainmodule/activity/trainhome")
@AndroidEntryPoint
class CydeTorHomeActivity :
    Hilt_CydeTorHomeActivity<BaseViewModel, ActivityCydeTorHomeBinding>() {
    /**
     * Reads the intent extra only on first access, so the title stays the same for the activity's
     * lifetime; it is null when the extra is absent.
     */
    private val titleLazy = lazy {
        intent?.getStringExtra("key_train_plan_type_name")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // The isRegistered check keeps a second register call from happening if onCreate runs
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A null or blank extra leaves the layout's default title in place.
        getTitleName()?.takeIf { it.isNotBlank() }?.let {
            binding.title.setTitleText(getTitleName())
        }
        // The fragment is only added on first creation; on recreation the restored one is kept.
        if (savedInstanceState == null) {
            val fragment = CydeTorFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenPlanTabEvent(event: Wrappers.IntHolder) {
        // Every other int value is ignored by this activity.
        if (event.value == 2) {
            CourseNavigator.navigateToCourseHome(this)
        }
    }

    fun refreshTitleName(title: String?) {
        // Title updates that arrive while the activity is finishing are dropped; blank titles are
        // also ignored.
        if (isFinishing) {
            return
        }
        title?.takeIf { it.isNotBlank() }?.let {
            binding.title.setTitleText(title)
        }
    }

    fun getTitleName() = titleLazy.value
}
