package app.fasting4

import com.fenvatia.haoqing.ui.ActivityStack
import app.fasting2.FastingDataInstance
import app.fasting.route.navigateToMain
import app.fasting.route.navigateToModeDetail
import app.fasting.route.navigateToModeList
import app.routing.WebViewNavigator

class FastingNavigator {

    companion object {

        @JvmStatic
        fun openFastingPageIfAvailable() {
            // Nothing happens until fasting data exists, or when there is no current activity or
            // it is finishing.
            if (FastingDataInstance.hasNoData()) {
                return
            }
            val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
            if (activity.isFinishing) {
                return
            }
            val setting = FastingDataInstance.currentSetting
            when {
                // With no setting, the web page opens with request code 41. An invalid setting
                // goes to the mode list, and any other setting goes to the main page.
                setting == null -> {
                    WebViewNavigator.openMainForResult(
                        activity = activity,
                        url = "https://web.example/lightFasting/?hideNavbar=1&returnBtnStyle=2",
                        fromType = 0,
                        requestCode = 41,
                    )
                }

                !setting.isValid() -> {
                    navigateToModeList(activity)
                }

                else -> {
                    navigateToMain(activity)
                }
            }
        }

        /**
         * 延迟 200 毫秒后执行模式详情跳转。
         *
         * @param modeId 模式 id。
         */
        @JvmStatic
        fun openFastingModeDelayed(modeId: String?) {
            if (FastingDataInstance.hasNoData()) {
                // This only starts a fetch, and the 200 ms delay does not wait for it. If
                // templates are still empty when the delay ends, navigation is dropped.
                FastingDataInstance.fetchSetting()
            }
            ActivityStack.getInstance().postDelayed({
                navigateToFastingMode(modeId)
            }, 200)
        }

        /**
         * 使用模式模板跳转模式详情，id 为空或无效时使用模板 1。
         *
         * @param modeId 模式 id。
         */
        private fun navigateToFastingMode(modeId: String?) {
            val templates = FastingDataInstance.templates
            if (templates.isEmpty()) {
                return
            }
            val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
            // Null, empty or non-numeric ids become 0 and select template 1. A numeric id with no
            // matching template navigates nowhere.
            val targetModeId = modeId.orEmpty().toIntOrNull() ?: 0
            val template = if (targetModeId == 0) {
                templates.find { it.templateId == 1 }
            } else {
                templates.find { it.templateId == targetModeId }
            } ?: return
            if (!activity.isFinishing) {
                navigateToModeDetail(activity, template)
            }
        }
    }
}
