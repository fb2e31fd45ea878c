/*
 * Holds one callback for product-group lists. setRefreshListener stores it and at once delivers
 * the product-group JSON from device config, parsed with fastjson, or an empty list when there is
 * none. notifyRefresh pushes later lists to the same callback, and release replaces it with a
 * no-op.
 */
package com.fenvatia.haoqing.device.bridge

import android.text.TextUtils
import app.registry.ServiceRegistry
import logging.Logger
import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean

/**
 * 设备信息SharedPreferences桥接
 * 监听产品组信息的变化
 */
object DeviceInfoSpBridge {
    private var refreshListener: ((List<DeviceProductGroupBean>) -> Unit)? = null

    /**
     * 通知刷新
     */
    fun notifyRefresh(groupList: List<DeviceProductGroupBean>) {
        // Does nothing until setRefreshListener has been called.
        refreshListener?.invoke(groupList)
    }

    /**
     * 设置刷新监听器
     */
    fun setRefreshListener(refreshListener: (List<DeviceProductGroupBean>) -> Unit) {
        this.refreshListener = refreshListener

        val json = ServiceRegistry.getInstance().getDeviceConfig().getProductGroupJson()
        val list = ArrayList<DeviceProductGroupBean>()

        // Null or empty JSON delivers an empty list. A parse error is only logged, and the
        // callback then receives nothing.
        if (!TextUtils.isEmpty(json)) {
            try {
                val groupList = com.alibaba.fastjson.JSON.parseArray(json, DeviceProductGroupBean::class.java)
                this.refreshListener?.invoke(groupList)
            } catch (e: Exception) {
                Logger.e("DevicePreferences", "json转换异常 ：${e.message}")
            }
        } else {
            // 无数据，直接更新0条
            this.refreshListener?.invoke(list)
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        refreshListener = {}
    }
}
