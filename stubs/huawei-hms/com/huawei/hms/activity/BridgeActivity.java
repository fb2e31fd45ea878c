// Stand-in for the Huawei HMS SDK's in-app bridge screen com.huawei.hms.activity.BridgeActivity (declared in the
// SDK's manifest, here in the app's), which the sign-in intent opens. It plays HMS Core's sign-in and grant screen
// with a user who grants what the app asks: the scopes the intent asks for are granted, and it answers at once with
// RESULT_OK and them, which AccountAuthManager reads as the signed-in account.
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.feature.service.AuthService;

import java.util.ArrayList;

public class BridgeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> asked = getIntent().getStringArrayListExtra(AuthService.EXTRA_SCOPES);
        AuthService.grant(asked);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(AuthService.EXTRA_SCOPES, asked));
        finish();
    }
}
