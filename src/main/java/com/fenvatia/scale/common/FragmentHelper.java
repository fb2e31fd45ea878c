package com.fenvatia.scale.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Finds and adds a screen's fragment (older-version helper, written from the message center screens, which reuse the
 * fragment a recreated screen already holds and add one only when none stands in the container).
 */
public class FragmentHelper {

    private FragmentHelper() {
    }

    public static Fragment findFragment(FragmentManager manager, int containerId) {
        return manager.findFragmentById(containerId);
    }

    public static Fragment findFragmentById(FragmentManager manager, int containerId) {
        return manager.findFragmentById(containerId);
    }

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commit();
    }
}
