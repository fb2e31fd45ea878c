// Stand-in for the Huawei HMS SDK's in-app bridge screen com.huawei.hms.activity.BridgeActivity (declared in the
// SDK's manifest, here in the app's), which the sign-in intent opens. HMS Core is not on this device, so it answers
// at once as the SDK does there: no sign-in (RESULT_CANCELED, no data), which AccountAuthManager reads as
// ApiException.SERVICE_MISSING.
package com.huawei.hms.activity;

import android.app.Activity;
import android.os.Bundle;

public class BridgeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
