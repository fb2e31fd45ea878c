package com.fenvatia.haoqing.logic.bean;

/**
 * Constants follow the upgrade's progress, and ordinal() and compareTo depend on this order.
 */
public enum  UpgradeState {
    /**  有新版本*/
    HASUPGRADE,
    /**  更新中*/
    UPGRADEING,
    /**  已更新*/
    UPGRADED
}
