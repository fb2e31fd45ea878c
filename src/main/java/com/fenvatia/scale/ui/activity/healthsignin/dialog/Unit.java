/*
 * Describes a serializable unit by an integer id, a name and a quantity.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import java.io.Serializable;

/**
 * 描述：单位
 */
public interface Unit extends Serializable {
    int id();
    String unitName();
    int quantity();
}
