package app.base.lazy

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.base.ViewModelViewBindingFragment

/**
 * A view-model tab page that loads its data the first time it is both resumed and shown, once per
 * view (the view-model twin of LazyLoadFragment).
 */
abstract class LazyLoadVmFragment<VM : ViewModel, VB : ViewBinding> : ViewModelViewBindingFragment<VM, VB>() {

    private var dataLoaded = false

    override fun onResume() {
        super.onResume()
        if (!dataLoaded && !isHidden) {
            dataLoaded = true
            loadData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !dataLoaded && isResumed) {
            dataLoaded = true
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view loads again.
        dataLoaded = false
    }

    abstract fun loadData()
}
