// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): plays a phone that has Samsung
// Health (its package installed) and a user who grants what the app asks; the platform's data lives in memory.
package com.samsung.android.sdk.healthdata;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Why the store could not connect, and whether the user can fix it (install the platform). */
public class HealthConnectionErrorResult {
    public static final int PLATFORM_NOT_INSTALLED = 2;

    static final String PLATFORM_PACKAGE = "com.sec.android.app.shealth";

    private final int errorCode;
    private final boolean resolvable;

    public HealthConnectionErrorResult(int errorCode, boolean resolvable) {
        this.errorCode = errorCode;
        this.resolvable = resolvable;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return resolvable;
    }

    /** Opens the store page of the platform app. */
    public void resolve(Activity activity) {
        if (!resolvable || activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PLATFORM_PACKAGE)));
        } catch (ActivityNotFoundException ignored) {
            // no store app on this device
        }
    }
}
