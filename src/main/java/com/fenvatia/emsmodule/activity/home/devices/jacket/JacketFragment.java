/*
 * Builds a DevicesFragment whose arguments bundle carries the given device type under
 * KEY_DEVICE_TYPE, and adds nothing else to the parent class.
 */
package com.fenvatia.emsmodule.activity.home.devices.jacket;

import android.os.Bundle;

import com.fenvatia.emsmodule.activity.home.devices.DevicesFragment;

public class JacketFragment extends DevicesFragment {

    public static JacketFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("KEY_DEVICE_TYPE", type);
        JacketFragment fragment = new JacketFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
