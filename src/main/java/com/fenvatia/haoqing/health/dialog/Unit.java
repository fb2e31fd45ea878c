/*
 * Contract for a serializable unit that exposes an id, a quantity and a name.
 */
package com.fenvatia.haoqing.health.dialog;

import java.io.Serializable;

public interface Unit extends Serializable {
    int id();

    int quantity();

    String unitName();
}
