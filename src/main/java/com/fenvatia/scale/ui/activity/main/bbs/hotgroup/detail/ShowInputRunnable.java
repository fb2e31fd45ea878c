package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import android.view.View;

/** Puts the focus in the comment field once the keyboard is up (older-version helper, from the card detail screens). */
public class ShowInputRunnable implements Runnable {

    private final View input;

    public ShowInputRunnable(View input) {
        this.input = input;
    }

    ShowInputRunnable(SignDetailActivity activity) {
        this(activity.commentEt);
    }

    @Override
    public void run() {
        input.requestFocus();
    }
}
