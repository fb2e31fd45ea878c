package com.fenvatia.haoqing.ui.activity.main.setting.qrcode;

/**
 * Paired with the scanned text in ScanParams.ScanInfo to record which screen started the scan.
 */
public enum ScanSourceEnum {
    /**
     * 个人二维码扫描
     */
    USER_QR_CODE,
    /**
     * 添加食物 -> 扫码添加
     */
    FOOD_BAR_CODE_ADD,
    /**
     * 饮食 -> 扫码
     */
    FOOD_BAR_CODE_SCAN,
}
