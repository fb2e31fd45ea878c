package com.fenvatia.scale.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The older report screens' fragment host helper, written from its callers: find the fragment a
 * container holds (after a recreation the manager has restored it) and add one to a container.
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    public static Fragment findFragment(FragmentManager fragmentManager, int containerId) {
        return fragmentManager.findFragmentById(containerId);
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        fragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}
