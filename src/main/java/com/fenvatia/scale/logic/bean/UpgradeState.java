/*
 * Three upgrade states, HASUPGRADE, UPGRADEING and UPGRADED, with ordinals 0, 1 and 2 in that
 * order.
 */
package com.fenvatia.scale.logic.bean;

public enum UpgradeState {
    HASUPGRADE,
    UPGRADEING,
    UPGRADED
}
