/*
 * Defines a DevicesFragment subclass whose only addition is a factory that stores the device type
 * in the arguments under KEY_DEVICE_TYPE.
 */
package com.fenvatia.haoqing.ems.activity.home.devices.jacket;

import android.os.Bundle;

import com.fenvatia.haoqing.ems.activity.home.devices.DevicesFragment;

public class JacketFragment extends DevicesFragment {

    public static JacketFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("KEY_DEVICE_TYPE", type);
        JacketFragment fragment = new JacketFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
