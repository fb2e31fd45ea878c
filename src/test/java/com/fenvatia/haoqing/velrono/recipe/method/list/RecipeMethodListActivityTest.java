package com.fenvatia.haoqing.velrono.recipe.method.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDataBean;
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

import java.util.Arrays;

import app.diet.recipe.RecipeMethodAdapter;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Job 17, the AI weight-loss plan's recipe methods: offline the method list stays empty, says there is no network in a dialog whose confirm closes the list; a row shows the in-use badge before the recommended one. */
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

    @Test
    public void rowBadgeShowsInUseOverRecommendedAndNoneOtherwise() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9031, "Qin");
        RecipeMethodListActivity list = Robolectric.buildActivity(RecipeMethodListActivity.class,
                new Intent(app, RecipeMethodListActivity.class)).setup().get();
        RecipeMethodAdapter adapter = list.getAdapter();
        adapter.setList(Arrays.asList(method(1, 1), method(0, 1), method(0, 0)));

        FrameLayout parent = new FrameLayout(list);
        String[] shown = new String[3];
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        for (int i = 0; i < 3; i++) {
            adapter.onBindViewHolder(holder, i);
            TextView state = holder.getView(R.id.tv_use_state);
            shown[i] = state.getVisibility() == View.VISIBLE ? state.getText().toString() : null;
        }
        assertEquals(app.getString(R.string.health_diet_vip_list_using), shown[0]);
        assertEquals(app.getString(R.string.health_diet_vip_list_recommend), shown[1]);
        assertEquals(null, shown[2]);
    }

    private static RecipeDietMethodDataBean method(int currUse, int recommend) {
        RecipeDietMethodDataBean bean = new RecipeDietMethodDataBean();
        bean.setName("Method " + currUse + recommend);
        bean.setCurrUse(currUse);
        bean.setRecommend(recommend);
        return bean;
    }
}
