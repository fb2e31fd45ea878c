/*
 * Base activity that attaches a shared toolbar whenever a content view is set. Each setContentView
 * overload calls super first, then looks up the toolbar, centre title and right button by id. If
 * the toolbar is found, it becomes the support action bar with back navigation. Subclasses can
 * override two hooks to change the home button and the navigation click.
 */
package com.fenvatia.scale.ui.activity.zalvadex

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter

abstract class BaseZalvaDexActivity<T : BasePresenter, VB : ViewBinding> : BaseMVPViewBindingActivity<T, VB>() {

    var mToolbar: Toolbar? = null

    var mTitleTv: AppCompatTextView? = null

    var base_toolbar_right_button: AppCompatTextView? = null

    protected var toolbarActionBar: ActionBar? = null

    /**
     * The lookups run again on every setContentView. If the layout has no base_toolbar, mToolbar
     * stays null and action bar setup is skipped, but the title and right-button lookups still
     * run.
     */
    private fun initToolbar() {
        mToolbar = findViewById(R.id.base_toolbar)
        mTitleTv = findViewById(R.id.base_toolbar_center_title)
        base_toolbar_right_button = findViewById(R.id.base_toolbar_right_button)
        mToolbar?.let { bar ->
            setSupportActionBar(bar)
            setupToolbarNavigation(bar)
            toolbarActionBar = supportActionBar
            toolbarActionBar?.apply {
                // Hides the action bar's own title, then passes home-button setup to
                // configureActionBarHome.
                setDisplayShowTitleEnabled(false)
                configureActionBarHome(this)
            }
        }
    }

    /**
     * By default shows the up arrow with the common back drawable.
     */
    protected open fun configureActionBarHome(actionBar: ActionBar?) {
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setHomeAsUpIndicator(R.drawable.common_nav_back_3)
    }

    /**
     * By default a navigation icon click calls onBackPressed.
     */
    protected open fun setupToolbarNavigation(toolbar: Toolbar?) {
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, false)
    }

    override fun setContentView(layoutResID: Int) {
        // Runs after super so the ids resolve against the newly set layout.
        super.setContentView(layoutResID)
        initToolbar()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        initToolbar()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        initToolbar()
    }
}
