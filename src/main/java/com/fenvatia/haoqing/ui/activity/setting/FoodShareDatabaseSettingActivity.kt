/*
 * Shows one switch that mirrors a food-share-database setting stored on the server. onCreate
 * requests the current value through HealthRepository and then attaches a listener that sends user
 * changes back. The listener ignores changes not made by a press, so the load writing the switch
 * never triggers a save. Each save is observed by a new SwitchSaveObserver.
 */
package com.fenvatia.haoqing.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.base.BaseViewModel
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.app.databinding.ActivityFoodShareDatabaseSettingBinding
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.FoodShareDatabaseConfigBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.lib.application.BaseApplication

@StabilityInferred(parameters = 0)
class FoodShareDatabaseSettingActivity : BaseMvvmViewBindingActivity<BaseViewModel, ActivityFoodShareDatabaseSettingBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FoodShareDatabaseSettingActivity::class.java))
        }
    }

    /**
     * Created on first use, in the load started from onCreate, and then shared by the load and
     * every save.
     */
    private val healthRepository by lazy {
        HealthRepository()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        loadFoodDatabaseConfig()
        // Setting isChecked in code, as loadFoodDatabaseConfig does, also fires this listener. The
        // isPressed check drops those calls, so only a user touch reaches
        // updateFoodDatabaseSwitch.
        binding.switchFoodDatabase.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            updateFoodDatabaseSwitch(isChecked)
        }
    }

    fun loadFoodDatabaseConfig() {
        healthRepository.getFoodShareDatabaseConfig2().subscribe(object : SimpleDisposableObserver<HttpResponse<FoodShareDatabaseConfigBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<FoodShareDatabaseConfigBean>) {
                super.onNext(t)
                // The switch changes only when the response passes checkIsAskSuccess and otherwise
                // keeps its state. A switchOn of 1 checks it, and any other value, such as 0,
                // unchecks it.
                if (t.checkIsAskSuccess(false)) {
                    binding.switchFoodDatabase.isChecked = t.data.switchOn == 1
                }
            }
        })
    }

    fun updateFoodDatabaseSwitch(isOpen: Boolean) {
        // The boolean is sent as 1 for on and 0 for off, the same encoding the load reads back
        // from switchOn.
        healthRepository.saveFoodShareDatabaseConfig2("", if (isOpen) 1 else 0).subscribe(SwitchSaveObserver(BaseApplication.mContext))
    }
}
