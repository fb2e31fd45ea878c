/*
 * Routes into the fasting pages through ARouter. Each function builds one of the internal path
 * constants, optionally attaches an extra, and navigates from the given context. The target pages
 * must read the extras with the same key strings used here.
 */
package app.fasting.route

import android.content.Context
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean

internal const val MAIN_PATH = "/fasting/main/FastingMainActivity"
internal const val MODE_LIST_PATH = "/fasting/mode/FastingModeListActivity"
internal const val MODE_DETAIL_PATH = "/fasting/mode/FastingModeDetailActivity"
internal const val EXPLAIN_PATH = "/fasting/explain/FastingStatusExplainActivity"
internal const val SETTING_PATH = "/fasting/setting/FastingSettingActivity"

/**
 * 跳转至空腹主页
 */
fun navigateToMain(context: Context) {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(MAIN_PATH).navigation(context)
}

/**
 * 跳转至模型详情页
 */
fun navigateToModeDetail(context: Context, fastingModeBean: FastingModeBean?) {
    // A null bean is passed through as is, under the KEY_FASTING_MODE_BEAN key.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(MODE_DETAIL_PATH).withSerializable("KEY_FASTING_MODE_BEAN", fastingModeBean).navigation(context)
}

/**
 * 跳转至选择模式列表
 */
fun navigateToModeList(context: Context) {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(MODE_LIST_PATH).navigation(context)
}

/**
 * 跳转至空腹设置页
 */
fun navigateToSetting(context: Context) {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(SETTING_PATH).navigation(context)
}

/**
 * 跳转至阶段解读
 */
fun navigateToExplain(context: Context, index: Int) {
    // The index travels as an Int extra under KEY_FASTING_STATUS_INDEX.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(EXPLAIN_PATH).withInt("KEY_FASTING_STATUS_INDEX", index).navigation(context)
}
