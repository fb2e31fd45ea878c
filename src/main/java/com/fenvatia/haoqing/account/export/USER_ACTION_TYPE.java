/*
 * Seven constants naming kinds of user action; no behaviour is attached.
 */
package com.fenvatia.haoqing.account.export;

public enum USER_ACTION_TYPE {
    RESET,
    ADD,
    DETELE,
    UPDATE,
    RESETDATA,
    DELETE_WEIGHT_DATA,
    RESET_PRECISION;
}
