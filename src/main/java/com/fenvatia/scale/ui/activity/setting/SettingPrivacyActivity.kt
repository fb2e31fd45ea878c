/*
 * Shows one switch for the privacy recommendation setting and keeps it in step with the server
 * through StatisticsModel. On create, initData fetches the stored status and sets the switch. A
 * user tap sends the new status; success shows a toast and records the choice in analytics, and
 * failure shows an error toast and flips the switch back.
 */
package com.fenvatia.scale.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.utils.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivitySettingPrivacyBinding
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.main.setting.StatisticsModel
import com.fenvatia.scale.ui.activity.main.setting.bean.PrivacySettingBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2

class SettingPrivacyActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivitySettingPrivacyBinding>() {

    private val settingModel: StatisticsModel by lazy { StatisticsModel() }

    /**
     * No presenter is created; server calls go straight through settingModel.
     */
    override fun createPresenter(): BasePresenter2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)
        initData()
        binding.privacySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                settingModel.updatePrivacyStatus(if (isChecked) PrivacySettingBean.PRIVACY_OPEN else PrivacySettingBean.PRIVACY_CLOSE)
                    .subscribe(object : HttpResponseObserver<SimpleHttpResponse>(this) {
                        override fun onNext(t: SimpleHttpResponse) {
                            super.onNext(t)
                            showToast("设置成功")
                            // Analytics is recorded only after the server accepts the change.
                            SensorsTracker.getInstance().trackPrivacyRecommendSwitch(if(isChecked) "开" else "关")
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            showToast("设置失败，请稍后再试")
                            // Restores the state from before the tap; the isPressed guard keeps
                            // this write from sending a new request.
                            binding.privacySwitch.isChecked = !isChecked
                        }
                    })
            }
        }
    }

    private fun initData() {
        settingModel.getPrivacySetting()
            .subscribe(object : HttpResponseObserver<HttpResponse<PrivacySettingBean>>(this@SettingPrivacyActivity) {
                override fun onNext(response: HttpResponse<PrivacySettingBean>) {
                    super.onNext(response)
                    // Skips touching the binding once the activity is closing.
                    if (isFinishing) {
                        return
                    }

                    // 设置数据
                    if (response.result != null && response.result.code == 0 && response.data != null) {
                        binding.privacySwitch.isChecked =
                            response.data.recommendStatus == PrivacySettingBean.PRIVACY_OPEN
                    }
                }
            })
    }

    companion object{
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingPrivacyActivity::class.java))
        }
    }
}
