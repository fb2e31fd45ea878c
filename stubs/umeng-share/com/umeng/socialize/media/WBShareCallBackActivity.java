// Stand-in for the Umeng Share SDK class com.umeng.socialize.media.WBShareCallBackActivity (Weibo share
// callback page). No Weibo SDK is present, so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
