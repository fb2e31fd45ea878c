package com.fenvatia.scale.logic.login;

import android.content.Context;

/**
 * The older version's login helper as AccountLogicManager uses it, written from that caller: it is
 * told when the login screens come to the front and leave it (notifyResume / notifyPause). The
 * sources name nothing it does beyond that, so it keeps only whether they are in front.
 */
public class LoginHelper {

    private final Context context;
    private boolean resumed;

    public LoginHelper(Context context) {
        this.context = context;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }
}
