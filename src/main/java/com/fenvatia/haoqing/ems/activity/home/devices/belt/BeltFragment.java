package com.fenvatia.haoqing.ems.activity.home.devices.belt;

import android.os.Bundle;

import com.fenvatia.haoqing.ems.activity.home.devices.DevicesFragment;

/** The page of the belt device; like the jacket and pants pages it reads its type from KEY_DEVICE_TYPE. */
public class BeltFragment extends DevicesFragment {

    public static BeltFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_DEVICE_TYPE", type);
        BeltFragment fragment = new BeltFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
