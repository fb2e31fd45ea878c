/*
 * Opens device-module screens through ArouterHolder. Each method builds a route from one of the
 * private path constants, may attach a Bundle of extras, and navigates from the given Context.
 * Several destinations share key names such as bind_data_ble_address and bind_data_bind_id, so
 * each page gets the same keys whichever method launched it. Only startDeviceTypeList changes
 * flags for a non-Activity context; the other methods pass the context through unchanged. Methods
 * marked @JvmStatic can be called from Java as static methods, while startDeviceSearch and
 * startSearchGuide need DeviceRouter.INSTANCE from Java.
 */
package device.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import router.ArouterHolder

/**
 * Device 设备模块页面路由
 */
object DeviceRouter {

    // ==================== ARouter 路径 ====================

    private const val bindSuccessPath = "/devicemodule/activity/bindsuccess"
    /**
     * Each path has to match the route registered on its target page, or navigation finds no
     * destination.
     */
    private const val deviceMainPath = "/devicemodule/activity/devicemain"
    private const val deviceRenamePath = "/devicemodule/activity/devicerename"
    private const val deviceSearchPath = "/devicemodule/activity/devicesearch"
    private const val searchGuidePath = "/devicemodule/activity/searchguide"
    private const val deviceTypeListPath = "/devicemodule/activity/devicetypelist"
    private const val lesMillsGuidePath = "/devicemodule/activity/lesmillsguide"

    // ==================== 路由方法 ====================

    /**
     * 启动绑定成功页
     *
     * @param context 上下文
     * @param bindDataId 绑定 ID
     * @param bleName BLE 设备名称
     * @param bleAddress BLE 设备地址
     */
    @JvmStatic
    fun startBindSuccess(context: Context, bindDataId: Long, bleName: String?, bleAddress: String?) {
        // Both bind-success methods use this path. This one sends a bind id, while
        // startBindSuccessSubType sends a sub type in its place, so each launch sets only one of
        // bind_data_bind_id and bind_data_sub_type.
        val bundle = Bundle().apply {
            // A null name or address is stored as a null extra; the key is still written.
            putString("bind_data_ble_address", bleAddress)
            putString("bind_data_ble_name", bleName)
            putLong("bind_data_bind_id", bindDataId)
        }
        ArouterHolder.getInstance().build(bindSuccessPath)
            .with(bundle)
            .navigation(context)
    }

    /**
     * 启动绑定成功页（带 subType）
     *
     * @param context 上下文
     * @param macNo BLE 设备地址
     * @param deviceName BLE 设备名称
     * @param subType 设备 subType
     */
    @JvmStatic
    fun startBindSuccessSubType(context: Context, macNo: String, deviceName: String, subType: Int) {
        // Uses the same address and name keys as startBindSuccess, here with non-null values, plus
        // the sub type in place of the bind id.
        val bundle = Bundle().apply {
            putString("bind_data_ble_address", macNo)
            putString("bind_data_ble_name", deviceName)
            putInt("bind_data_sub_type", subType)
        }
        ArouterHolder.getInstance().build(bindSuccessPath)
            .with(bundle)
            .navigation(context)
    }

    /**
     * 启动设备主页
     */
    @JvmStatic
    fun startDeviceMain(context: Context) {
        ArouterHolder.getInstance().build(deviceMainPath).navigation(context)
    }

    /**
     * 启动设备重命名页
     */
    @JvmStatic
    fun startDeviceRename(context: Context, bean: DeviceCommonBean?) {
        val bundle = Bundle().apply {
            // A null bean is passed through as a null extra under this key.
            putSerializable("key_device_bean", bean)
        }
        ArouterHolder.getInstance().build(deviceRenamePath)
            .with(bundle)
            .navigation(context)
    }

    /**
     * 启动普通设备搜索页
     *
     * @param context 上下文
     * @param groupId 设备分组 ID
     */
    fun startDeviceSearch(context: Context, groupId: Long) {
        val bundle = Bundle().apply {
            // The group id is the only extra sent.
            putLong("key_group_id", groupId)
        }
        ArouterHolder.getInstance().build(deviceSearchPath)
            .with(bundle)
            .navigation(context)
    }

    /**
     * 启动搜索引导页
     */
    fun startSearchGuide(context: Context) {
        ArouterHolder.getInstance().build(searchGuidePath).navigation(context)
    }

    /**
     * 启动设备类型列表页
     */
    @JvmStatic
    fun startDeviceTypeList(context: Context) {
        val intent = ArouterHolder.getInstance().build(deviceTypeListPath)
        // A non-Activity context, such as the application context, has no task to start into, so
        // FLAG_ACTIVITY_NEW_TASK is added. Activity callers start in their current task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The flag is set before navigation, so it applies to this launch.
        intent.navigation(context)
    }

    /**
     * 启动 Les Mills 引导页
     *
     * @param context 上下文
     * @param bleName BLE 设备名称
     * @param bleAddress BLE 设备地址
     * @param showGuide 是否显示使用指南
     * @param bindId 绑定 ID
     * @param fromType 来源类型
     */
    @JvmStatic
    fun startLesMillsGuide(context: Context, bleName: String?, bleAddress: String?, showGuide: Boolean, bindId: Long, fromType: Int) {
        // Shares the name, address and bind-id keys with the bind-success page and adds the guide
        // flag and fromType.
        val bundle = Bundle().apply {
            putString("bind_data_ble_name", bleName)
            putString("bind_data_ble_address", bleAddress)
            putBoolean("bind_data_show_guide", showGuide)
            putInt("bind_data_from_type", fromType)
            putLong("bind_data_bind_id", bindId)
        }
        ArouterHolder.getInstance().build(lesMillsGuidePath)
            .with(bundle)
            .navigation(context)
    }
}
