package com.fenvatia.scale.ui.activity.healthsignin.adapter.animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The check-in list's row animator (the class stands nowhere in the sources; written from its
 * caller, the check-in page, which turns it on or off for each state it draws): the platform's
 * default animations, or none (every change at once).
 */
public class HSIItemAnimator extends DefaultItemAnimator {

    private final long addDuration = getAddDuration();
    private final long removeDuration = getRemoveDuration();
    private final long moveDuration = getMoveDuration();
    private final long changeDuration = getChangeDuration();

    public void enableAnimation() {
        setDurations(addDuration, removeDuration, moveDuration, changeDuration);
    }

    public void disableAnimation() {
        setDurations(0, 0, 0, 0);
    }

    private void setDurations(long add, long remove, long move, long change) {
        setAddDuration(add);
        setRemoveDuration(remove);
        setMoveDuration(move);
        setChangeDuration(change);
    }
}
