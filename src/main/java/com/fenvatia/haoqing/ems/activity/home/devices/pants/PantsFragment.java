/*
 * Builds a DevicesFragment whose device type is stored in its argument bundle under
 * "KEY_DEVICE_TYPE", where Android keeps it when the fragment is re-created.
 */
package com.fenvatia.haoqing.ems.activity.home.devices.pants;

import android.os.Bundle;

import com.fenvatia.haoqing.ems.activity.home.devices.DevicesFragment;

public class PantsFragment extends DevicesFragment {

    public static PantsFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_DEVICE_TYPE", type);
        PantsFragment fragment = new PantsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
