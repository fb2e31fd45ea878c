package app.base.lazy

import androidx.viewbinding.ViewBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2

/**
 * A tab page that loads its data the first time it is both resumed and shown, once per view.
 */
abstract class LazyLoadFragment<T : BasePresenter2, VB : ViewBinding> : BaseMVPViewBindingFragment<T, VB>() {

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
