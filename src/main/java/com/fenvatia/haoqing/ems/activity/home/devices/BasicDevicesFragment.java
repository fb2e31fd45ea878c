/*
 * Abstract base for device fragments that fixes the presenter and view-binding types through its
 * parent class. It defines integer codes 1 to 5 for the worn device parts and keeps the current
 * part in mType.
 */
package com.fenvatia.haoqing.ems.activity.home.devices;

import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public abstract class BasicDevicesFragment<P extends BasePresenter2, VB extends ViewBinding> extends BaseMVPViewBindingFragment<P, VB> {
    public static final int DEVICES_TYPE_JACKET = 1; //背心
    public static final int DEVICES_TYPE_PANTS = 2; //盆枕
    public static final int DEVICES_TYPE_BELT = 3; //腰带
    public static final int DEVICES_TYPE_LEG = 4; //腿
    public static final int DEVICES_TYPE_RIGHTLEG = 5; //右腿
    /**
     * Subclasses assign this; unassigned it stays at the Java default 0, which matches none of the
     * codes above.
     */
    protected int mType;
}
