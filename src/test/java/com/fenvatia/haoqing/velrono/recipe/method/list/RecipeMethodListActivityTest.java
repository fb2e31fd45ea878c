package com.fenvatia.haoqing.velrono.recipe.method.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.scale.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Job 17, the AI weight-loss plan's recipe methods: offline the method list stays empty, says there is no network in a dialog that cannot be cancelled, and its confirm button closes the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecipeMethodListActivityTest {

    private OkHttpClient shared;

    /** No server: every call of the process fails at once. */
    @Before
    public void goOffline() {
        shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void restoreClient() {
        HttpClientHolder.setHttpClient(shared);
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void offlineListSaysNoNetworkAndItsConfirmClosesTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9030, "Qin");
        Intent intent = new Intent(app, RecipeMethodListActivity.class).putExtra("key_target_train_name", "Plan A");
        RecipeMethodListActivity list = Robolectric.buildActivity(RecipeMethodListActivity.class, intent).setup().get();

        Dialog error = null;
        for (int i = 0; i < 200 && error == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            error = ShadowDialog.getLatestDialog();
        }
        assertNotNull(error);
        assertTrue(error.isShowing());
        assertEquals(app.getString(R.string.not_network), ((TextView) error.findViewById(R.id.txtDlgShowMsg)).getText().toString());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_recipe_method_list)).getAdapter().getItemCount());

        error.findViewById(R.id.txtDlgBtnYes).performClick();
        assertTrue(list.isFinishing());
    }
}
