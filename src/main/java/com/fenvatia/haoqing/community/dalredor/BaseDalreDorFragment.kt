/*
 * Provides a generic fragment base over a view model and view binding, plus a static helper that
 * either creates a fragment from a class and places it in a container, or shows the fragment
 * already registered under a tag. Each call builds one transaction and commits it with
 * commitAllowingStateLoss in both branches.
 */
package com.fenvatia.haoqing.community.dalredor

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.base.ViewModelViewBindingFragment
import kotlin.jvm.JvmStatic

abstract class BaseDalreDorFragment<VM : ViewModel,VB : ViewBinding> : ViewModelViewBindingFragment<VM,VB>(){

    companion object {
        @JvmStatic
        fun addOrShowFragment(
            contain: Int, clz: Class<*>, tag: String?, args: Bundle?,
            fragmentManager: FragmentManager, model: DalreDorShareViewModel?
        ) {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            // The cast assumes that any fragment found under this tag extends
            // BaseDalreDorFragment. A fragment of another type throws ClassCastException.
            val fragment: BaseDalreDorFragment<*, *>? =
                fragmentManager.findFragmentByTag(tag) as BaseDalreDorFragment<*, *>?
            if (fragment == null) {
                try {
                    // clz needs a public no-argument constructor. Reflection errors are printed,
                    // and no fragment is placed.
                    val f: BaseDalreDorFragment<*, *> = clz.newInstance() as BaseDalreDorFragment<*, *>
                    f.setArguments(args)
                    // replace removes whatever fragments the container holds before it adds the
                    // new one under tag.
                    transaction.replace(contain, f, tag)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: java.lang.InstantiationException) {
                    e.printStackTrace()
                }
                transaction.commitAllowingStateLoss()
            } else {
                // The shared model is reset only on this reuse path, before the fragment is shown
                // again.
                model?.reset()

                transaction.show(fragment)
                fragment.setArguments(args)
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
