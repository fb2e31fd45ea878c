/*
 * Provides a base for dashboard page fragments that pair a view model with a view binding, plus a
 * shared helper that switches pages inside one container. showFragment reuses a fragment already
 * registered under the tag: it asks the dashboard view model to reset and shows that fragment.
 * Otherwise it builds a new fragment by reflection and replaces the container's content with it.
 * Either way it commits a single transaction, even after the host's state has been saved.
 */
package train.dashboard

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.base.ViewModelViewBindingFragment

abstract class BaseDashboardFragment<VM : ViewModel, VB : ViewBinding> : ViewModelViewBindingFragment<VM, VB>() {

    companion object {

        /**
         * Shows the fragment tagged [tag]; when it is not there yet, creates it from [clazz] and puts it into [containerId].
         */
        @JvmStatic
        fun showFragment(
            containerId: Int,
            clazz: Class<*>,
            tag: String?,
            argBundle: Bundle?,
            fm: FragmentManager,
            viewModel: TrainDashboardViewModel?
        ) {
            val tr = fm.beginTransaction()
            // A fragment found under this tag that is not a BaseDashboardFragment makes this cast
            // throw ClassCastException.
            var currentFragment = fm.findFragmentByTag(tag) as BaseDashboardFragment<*, *>?
            if (currentFragment == null) {
                try {
                    // clazz needs a no-argument constructor. If construction fails, the two caught
                    // exceptions are printed and the empty transaction is still committed. A class
                    // of another type throws ClassCastException, which is not caught.
                    currentFragment = clazz.newInstance() as BaseDashboardFragment<*, *>
                    currentFragment.arguments = argBundle
                    tr.replace(containerId, currentFragment, tag)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                }
            } else {
                // Only the reuse path posts the reset event; a null viewModel skips it.
                viewModel?.triggerReset()
                tr.show(currentFragment)
                currentFragment.arguments = argBundle
            }
            // commitAllowingStateLoss schedules the transaction even after onSaveInstanceState, so
            // it may be lost if the activity is later restored.
            tr.commitAllowingStateLoss()
        }

    }


}
