package com.fenvatia.scale.ui.activity.sportsdiet;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The older sport and diet records list's row animator, written from its caller (it stands nowhere): rows fade
 * in and out as groups open and close (RecyclerView's default add and remove animations; the caller sets their
 * durations).
 */
public class SportDietItemAnimator<T> extends DefaultItemAnimator {
}
