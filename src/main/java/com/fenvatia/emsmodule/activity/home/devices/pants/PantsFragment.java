/*
 * Device fragment subclass whose only addition is a factory that stores the device type in its
 * arguments.
 */
package com.fenvatia.emsmodule.activity.home.devices.pants;

import android.os.Bundle;

import com.fenvatia.emsmodule.activity.home.devices.DevicesFragment;

public class PantsFragment extends DevicesFragment {

    public static PantsFragment newInstance(int  type) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_DEVICE_TYPE", type);
        final PantsFragment fragment = new PantsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
