package com.fenvatia.scale.ui.activity.healthsignin;

import com.fenvatia.scale.ui.activity.healthsignin.calendar.HealthSignInViewPager;

import java.util.Calendar;

/**
 * What the older check-in calendars tell their host (written from its callers, the calendar dialog
 * and the week pager fragment, which tell a parent fragment implementing it): the week pager
 * switched (with its month's first day), a day of the week pager or of the month dialog tapped
 * (month 1-12), the month dialog closed.
 */
public interface DialogCallback {

    void onViewPagerCalendarSwitched(HealthSignInViewPager viewPager, Calendar month);

    void onFragmentCalendarClicked(int year, int month, int day);

    void onDialogCalendarClicked(int year, int month, int day);

    void onDialogCalendarDismiss();
}
