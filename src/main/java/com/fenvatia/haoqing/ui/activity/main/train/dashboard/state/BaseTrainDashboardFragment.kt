/*
 * Gives dashboard fragments a shared helper that shows a fragment by tag: it creates the fragment
 * by reflection and replaces the container's content when none exists, or shows the existing one
 * and asks the shared view model to reload.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingFragment

abstract class BaseTrainDashboardFragment<VM : ViewModel, VB : ViewBinding> : BaseMvvmViewBindingFragment<VM, VB>() {

    companion object{
        @JvmStatic
        protected fun addOrShowFragment(containerViewId :Int, clz: Class<*>, tag: String?, bundle: Bundle?, fragmentManager: FragmentManager, sharedViewModel: TrainDashboardSharedViewModel?) {
            val fragmentTransition = fragmentManager.beginTransaction()
            // The tag lookup chooses between the create path and the reuse path; the cast assumes
            // any fragment under that tag is a dashboard fragment.
            var fb = fragmentManager.findFragmentByTag(tag) as BaseTrainDashboardFragment<*, *>?
            if (fb == null) {
                // 无缓存，新建并替换
                try {
                    // Needs a public no-argument constructor; if creation throws either caught
                    // exception, the commit below runs with nothing queued.
                    fb = clz.newInstance() as BaseTrainDashboardFragment<*, *>
                    fb.arguments = bundle
                    fragmentTransition.replace(containerViewId, fb, tag)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                }
                fragmentTransition
                    .commitAllowingStateLoss()
            } else {
                //有缓存
                sharedViewModel?.requestReload()
                // On reuse, the bundle replaces the existing fragment's arguments, and
                // requestReload signals observers of the shared view model.
                fragmentTransition.show(fb)
                fb!!.arguments = bundle
                fragmentTransition
                    .commitAllowingStateLoss()
            }
        }
    }

}
