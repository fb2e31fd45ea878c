package com.fenvatia.scale.ui.activity.cydetor.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.ui.base.BaseMVPActivity

/**
 * Hosts CydeTorFragment; this screen has no presenter of its own.
 */
class CydeTorHomeActivity : BaseMVPActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CydeTorHomeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this, true)
        // savedInstanceState is not checked, so on recreation a new fragment replaces any restored
        // one.
        val fragment = CydeTorFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, fragment)
            .commit()
    }

    override fun getLayoutId(): Int = R.layout.activity_custom_train_home

    override fun createPresenter() = null
}
