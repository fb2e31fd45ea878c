/*
 * Abstract base fragment for a device screen that keeps a numeric device type, with constants for
 * the positions that type can name.
 */
package com.fenvatia.emsmodule.activity.home.devices;

import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.ui.base.BaseFragment2;
import com.fenvatia.scale.ui.base.BasePresenter;

public abstract class BasicDevicesFragment<P extends BasePresenter, VB extends ViewBinding> extends BaseFragment2<P, VB> {

    public static final int DEVICES_TYPE_JACKET = 1;
    public static final int DEVICES_TYPE_PANTS = 2;
    public static final int DEVICES_TYPE_BELT = 3;
    public static final int DEVICES_TYPE_LEG = 4;
    public static final int DEVICES_TYPE_RIGHTLEG = 5;

    /**
     * Holds one of the DEVICES_TYPE_ values; DevicesFragment reads it from its arguments and keeps
     * 0 when none are given.
     */
    protected int mType;

}
