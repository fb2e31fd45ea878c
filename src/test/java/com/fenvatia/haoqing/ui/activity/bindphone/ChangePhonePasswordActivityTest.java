package com.fenvatia.haoqing.ui.activity.bindphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenvatia.haoqing.ServerKeys;
import com.fenvatia.haoqing.account.databinding.ActivityChangePhonePasswordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.registry.ServiceRegistry;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Changing the phone without the old number: number and password are checked once both are complete, and without network the check ends its progress and stays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangePhonePasswordActivityTest {

    @Test
    public void checkingNumberAndPasswordWithoutNetworkEndsItsProgressAndStays() throws Exception {
        // The server's key, fetched by an earlier sign-in, is kept (AccountService.fetchPublicKeyObservable).
        ServiceRegistry.getInstance().getAppConfig().setPublicKey(ServerKeys.publicKey());
        // No network: the program's shared client fails every call in the process, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            ChangePhonePasswordActivity activity = Robolectric.buildActivity(ChangePhonePasswordActivity.class).setup().get();
            ActivityChangePhonePasswordBinding screen = activity.getBinding();
            screen.edPhone.setText("13812345678");
            screen.edPassword.setText("abc12");
            assertFalse(screen.flSure.isEnabled());
            screen.edPassword.append("3");
            assertTrue(screen.flSure.isEnabled());

            screen.flSure.performClick();
            assertEquals(View.VISIBLE, screen.pbNextLoading.getVisibility());
            for (int i = 0; i < 50 && screen.pbNextLoading.getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(View.GONE, screen.pbNextLoading.getVisibility());
            assertFalse(activity.isFinishing());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
