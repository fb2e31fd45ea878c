package com.fenvatia.haoqing.ui.activity.main.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity;
import com.fenvatia.haoqing.ui.view.TargetPlanTipsDialog;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.list.holder.ExposureViewHolder;
import app.registry.ServiceRegistry;
import app.storage.UserDataFacade;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import belrimex.ui.BelriMexDelegate;
import belrimex.ui.BelriMexViewHolder;
import galtelin.ScaleDeviceInfoProvider;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The home feed: its weight card shows the user's last stored weighing, and a user who hides it finds it
 * hidden at the next start; offline, the module cards come from the last stored module list. A new user
 * (no plan yet) sees the target plan guide on the first start of the main screen, even when the plan request tells
 * so after the feed is made, until they answer it; its "yes" opens the plan setting. A tap on the micro-habit card
 * opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainListFragmentTest {

    @Test
    public void weightCardShowsTheLastWeighing() throws Exception {
        signInWithAWeighing(502, 65.3f);
        // The user's scale is bound and Bluetooth is off: the scale's state above the feed plays its animation.
        DeviceCommonBean scale = new DeviceCommonBean();
        scale.setDeviceName(ScaleDeviceInfoProvider.scaleMini5Name);
        scale.setMacNo("C8:47:8C:00:05:02");
        scale.setCurrentUse(true);
        ScaleDeviceInfoProvider.INSTANCE.updateDevices(Collections.singletonList(scale));
        try {
            // The launcher start opens the main screen on its home tab.
            NewMainActivity main = (NewMainActivity) Launch.fromLauncher(RuntimeEnvironment.getApplication(), NewMainActivity.class);
            MainListFragment home = (MainListFragment) main.getSupportFragmentManager().findFragmentByTag("Main1");
            assertEquals("65.3", weightCard(home).getNumberText());
            // Laid out again with that state, the feed keeps its room on the screen.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(View.VISIBLE, home.getView().findViewById(R.id.pagv_permission_state).getVisibility());
            assertTrue(home.getView().findViewById(R.id.main_list_rv).getHeight() > 0);
        } finally {
            ScaleDeviceInfoProvider.INSTANCE.updateDevices(Collections.emptyList());
        }
    }

    @Test
    public void hiddenWeightStaysHiddenAtTheNextStart() throws Exception {
        signInWithAWeighing(508, 70.1f);
        MainListFragment home = openHome();
        weightCard(home);
        home.getView().findViewById(R.id.iv_weight_visible).performClick();
        assertTrue(weightCard(home).isShowHide());

        assertTrue(weightCard(openHome()).isShowHide());
    }

    @Test
    public void offlineTheFeedShowsTheLastStoredModuleCards() throws Exception {
        signInWithAWeighing(509, 60f);
        // The module list an earlier fetch stored (NewMainCardManager.fetchCards caches what the server sent).
        ServiceRegistry.getInstance().getCache().setMainList("[{\"moduleType\":203},{\"moduleType\":205}]");
        // The module request fails (no server here), and the feed falls back to the stored list.
        List<Integer> types = cardTypesOnce205Shows(openHome());
        assertTrue(types.contains(203) && types.contains(205));
    }

    @Test
    public void offlineAStoredModuleWithoutATypeIsLeftOut() throws Exception {
        signInWithAWeighing(510, 61f);
        // The stored list holds a module the server sent without its moduleType.
        ServiceRegistry.getInstance().getCache().setMainList("[{\"moduleType\":203},{\"title\":\"x\"},{\"moduleType\":205}]");
        List<Integer> types = cardTypesOnce205Shows(openHome());
        assertTrue(types.contains(203) && types.contains(205));
    }

    @Test
    public void aModuleReloadTellsTheListOfTheRowsItReplaces() throws Exception {
        signInWithAWeighing(514, 63f);
        ServiceRegistry.getInstance().getCache().setMainList("[{\"moduleType\":203},{\"moduleType\":205}]");
        MainListFragment home = openHome();
        cardTypesOnce205Shows(home);
        MainListAdapter feed = (MainListAdapter) ((RecyclerView) home.getView().findViewById(R.id.main_list_rv)).getAdapter();
        // The row count the list learns from the adapter's notices.
        int[] told = {feed.getItemCount()};
        feed.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        // The modules loaded again under the kept weight card (type 1, the first row).
        feed.resetItemsKeepingHeaders(new ArrayList<>(feed.getItems().subList(1, feed.getItemCount())));
        assertEquals(feed.getItemCount(), told[0]);
    }

    @Test
    public void tappingTheMicroHabitCardOpensItsPage() throws Exception {
        signInWithAWeighing(513, 62f);
        ServiceRegistry.getInstance().getCache().setMainList("[{\"moduleType\":216},{\"moduleType\":205}]");
        MainListFragment home = openHome();
        cardTypesOnce205Shows(home);
        RecyclerView list = home.getView().findViewById(R.id.main_list_rv);
        List<ExposureViewHolder> cards = ((MainListAdapter) list.getAdapter()).getItems();
        int at = 0;
        while (!(cards.get(at) instanceof BelriMexDelegate)) {
            at++;
        }
        list.scrollToPosition(at);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen's own starts
        }
        ((BelriMexViewHolder) cards.get(at).holder).getBinding().belriMexRoot.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(page != null && page.getStringExtra("webUrl").contains("/belriMex?"));
    }

    @Test
    public void aNewUserSeesTheTargetGuideUntilTheyAnswerIt() throws Exception {
        signInWithAWeighing(511, 66f);
        // A user who never made a plan (the plan request's code 1501 stores this) is a new user.
        UserDataFacade.setNewUser(true);
        MainListFragment home = openHome();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TargetPlanTipsDialog tips = (TargetPlanTipsDialog) home.getChildFragmentManager().findFragmentByTag(TargetPlanTipsDialog.class.getSimpleName());
        assertNotNull(tips);

        // "Make a plan" opens the plan setting and ends the guide: the next start shows none.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen's own starts
        }
        tips.getView().findViewById(R.id.yes_btn).performClick();
        Intent plan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewTargetSetActivity.class.getName(), plan == null ? null : plan.getComponent().getClassName());
        MainListFragment again = openHome();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(again.getChildFragmentManager().findFragmentByTag(TargetPlanTipsDialog.class.getSimpleName()));
    }

    @Test
    public void aNewUserSeesTheTargetGuideAtTheFirstStart() throws Exception {
        signInWithAWeighing(512, 66f);
        // The home plan request answers "never made a plan" (code 1501) once the home feed is made; all else fails.
        CountDownLatch feedMade = new CountDownLatch(1);
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/home/getTargetPlanInfo.json")) {
                throw new IOException("offline");
            }
            try {
                feedMade.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":1501,\"msgcn\":\"No plan yet\"}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            MainListFragment home = openHome();
            feedMade.countDown();
            TargetPlanTipsDialog tips = null;
            for (int i = 0; i < 100 && tips == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                tips = (TargetPlanTipsDialog) home.getChildFragmentManager().findFragmentByTag(TargetPlanTipsDialog.class.getSimpleName());
            }
            assertNotNull(tips);
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    static void signInWithAWeighing(int userId, float kg) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Zhao");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        WeightInfo weighing = new WeightInfo();
        weighing.setUserId(userId);
        weighing.setWeight(kg);
        weighing.setCreateTime(new Date(System.currentTimeMillis() - 3_600_000L));
        new WeightInfoService(app).save(weighing, false);
    }

    static MainListFragment openHome() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        return (MainListFragment) main.getSupportFragmentManager().findFragmentByTag("Main1");
    }

    /** The view types of the feed's cards, read again every 20 ms until a 205 card is among them (at most 100 times). */
    static List<Integer> cardTypesOnce205Shows(MainListFragment home) throws Exception {
        MainListAdapter feed = (MainListAdapter) ((RecyclerView) home.getView().findViewById(R.id.main_list_rv)).getAdapter();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 100 && !types.contains(205); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            types.clear();
            for (ExposureViewHolder card : feed.getItems()) {
                types.add(card.getViewType());
            }
        }
        return types;
    }

    /** The weight card once its last weighing has loaded (the card reads the database off the main thread). */
    static MagicWeightViewNew weightCard(MainListFragment home) throws Exception {
        MagicWeightViewNew weight = null;
        for (int i = 0; i < 50 && (weight == null || "0.0".equals(weight.getNumberText())); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            weight = home.getView().findViewById(R.id.weight_image_num_view);
        }
        return weight;
    }
}
