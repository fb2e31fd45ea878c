package com.fenvatia.scale.logic.device;

import com.fenvatia.scale.logic.bean.ScalesBean;

/**
 * One row of the older device lists (the register guide's device step, RegisterHaveDeviceFragment); it stands
 * nowhere in the sources and is written from its callers: a device of the list the server gives (request 800) and
 * the row's type (0: a device the user can choose).
 */
public class BindDeviceItem {

    public static final int TYPE_DEVICE = 0;

    public final int type;
    public final ScalesBean scales;

    public BindDeviceItem(int type, ScalesBean scales) {
        this.type = type;
        this.scales = scales;
    }
}
