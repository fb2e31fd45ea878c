package com.fenvatia.haoqing.health.sport;

import androidx.fragment.app.Fragment;

/**
 * The tabs of the sport-add page, by index: 0 all sports, 1 collected sports, 2 the user's own
 * sports (the index each fragment checks against getTabIndex before toasting).
 */
public final class SportTabFragments {
    private SportTabFragments() {
    }

    public static Fragment newInstance(int bmr, int index, HealthSportAddActivity.SportActionListener listener) {
        if (index == 1) {
            SportAddFragment fragment = new SportAddFragment();
            fragment.setBmr(bmr);
            fragment.setItemClickListener(listener);
            return fragment;
        }
        if (index == 2) {
            SportAddCustomFragment fragment = new SportAddCustomFragment();
            fragment.setItemClickListener(listener);
            return fragment;
        }
        SportCollectFragment fragment = new SportCollectFragment();
        fragment.setBmr(bmr);
        fragment.setItemClickListener(listener);
        return fragment;
    }
}
