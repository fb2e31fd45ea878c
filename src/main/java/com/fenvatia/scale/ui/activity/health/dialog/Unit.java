/*
 * Serializable unit that reports its quantity, name and id.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

import java.io.Serializable;

public interface Unit extends Serializable {
    int quantity();
    String unitName();
    int id();
}
