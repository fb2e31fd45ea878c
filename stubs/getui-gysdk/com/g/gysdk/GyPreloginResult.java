// Stand-in for the Getui one-click login SDK class com.g.gysdk.GyPreloginResult (the operator's
// pre-login answer). The stand-in never pre-logs in, so the result names no operator terms.
package com.g.gysdk;

public class GyPreloginResult {
    private final String privacyName;
    private final String privacyUrl;

    GyPreloginResult(String privacyName, String privacyUrl) {
        this.privacyName = privacyName;
        this.privacyUrl = privacyUrl;
    }

    public String getPrivacyName() {
        return privacyName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
