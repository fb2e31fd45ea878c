/*
 * Shows the guide screen with a dark-text status bar and closes it when the start view is tapped.
 */
package com.fenvatia.scale.ui

import android.os.Bundle
import android.view.View
import com.fenvatia.scale.R
import com.fenvatia.utils.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityGuideBinding
import com.fenvatia.haoqing.ui.base.BaseMVPDataBindingActivity

class GuideActivity : BaseMVPDataBindingActivity<Nothing, ActivityGuideBinding>() {

    /**
     * The id of the clicked view picks the action, and ids not listed are ignored.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v!!.id) {
            R.id.iv_start ->
                finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_guide

    /**
     * With the type argument Nothing, null is the only presenter this screen can return.
     */
    override fun createPresenter(): Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)
        // Runs after super.onCreate so the binding exists when the listener is handed to it.
        binding.setClickListener(onClickListener)
    }

}
