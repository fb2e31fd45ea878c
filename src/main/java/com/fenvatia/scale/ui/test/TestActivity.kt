/*
 * Hosts a test screen on the MVVM data-binding activity base, with TestViewModel as its view
 * model.
 */
package com.fenvatia.scale.ui.test

import android.os.Bundle

import com.fenvatia.scale.databinding.TestactivityBinding
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmDataBindingActivity

class TestActivity :
        BaseMvvmDataBindingActivity<TestViewModel, TestactivityBinding>() {
    override fun viewModelClass() = TestViewModel::class.java

    override fun bind() {
        // Gives the layout's testViewModel variable the view model for its binding expressions.
        binding.testViewModel = vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
