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
        // The fragment is only added on first creation; on recreation the restored one is kept.
        if (savedInstanceState == null) {
            val fragment = CydeTorFragment.newInstance()
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_custom_train_home

    override fun createPresenter() = null
}
