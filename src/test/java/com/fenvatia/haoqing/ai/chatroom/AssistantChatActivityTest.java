/*
 * Robolectric tests of the assistant chat room and its push settings screen, driven through the
 * same route, views and HTTP client a user would reach. Before each test the process-wide
 * OkHttpClient is swapped for one whose interceptor waits on a latch for at most 5 s and then
 * throws. Most tests open the latch first so every call fails at once; one test holds it shut to
 * see a question while it is still pending. After each test the latch is opened, the saved client
 * is put back and the stream client and Retrofit references are cleared. Asynchronous results are
 * awaited with bounded loops that sleep real time and idle the main looper.
 */
package com.fenvatia.haoqing.ai.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ai.ChatMessageBean;
import com.fenvatia.haoqing.ai.bean.ChatMessageMediaPunchFoodInfoBean;
import com.fenvatia.haoqing.ai.bean.ChatMessageTipsParentBean;
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean;
import com.fenvatia.haoqing.ai.chatroom.invalid.AssistantInvalidNameDialog;
import com.fenvatia.haoqing.ai.chatroom.menu.recipe.preview.AssistantChatRecipePreviewActivity;
import com.fenvatia.haoqing.ai.message.receive.tips.AssistantMessageTipsType;
import com.fenvatia.haoqing.ai.setting.AssistantPushSettingActivity;
import com.fenvatia.haoqing.ai.view.AssistantChatWeightCurveLineView;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.scale.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.registry.ServiceRegistry;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The older AI assistant chat room: opened by its route, a typed question shows as the user's own bubble and clears the input, and offline it is marked unsent, and resent it is kept once; send stays shut for blank text; stored history shows each message in its style, a streamed reply grows in place, and a food it could not read asks for its name; the recipe menu of a user with a custom recipe opens its preview; the title's settings menu leads to the push settings, where a switch the server refuses to save turns back; a weight curve of a week without weighings draws without a curve. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AssistantChatActivityTest {

    /**
     * A count of 1 means one countDown opens it for good. await has a timeout, so a test that
     * never opens it slows each call by up to 5 s rather than hanging.
     */
    private final CountDownLatch noReply = new CountDownLatch(1);
    /**
     * The client in place before the test, put back in restoreClient so later test classes get it
     * again.
     */
    private OkHttpClient shared;

    /** No server: every call of the process, the reply stream included, fails, once the test lets it. */
    @Before
    public void goOffline() throws Exception {
        shared = HttpClientHolder.getHttpClient();
        // Each request through this client ends in an IOException after the wait, whatever its
        // URL. An interrupt during the wait is swallowed, so the call still fails.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            try {
                noReply.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            throw new IOException("offline");
        }).build());
        // The static sseHttpClient field is cleared, so no stream client left over from an earlier
        // test stays in place.
        resetStreamClient();
        // Called only after the client swap. The push-switch test repeats the same pair after
        // swapping in its own client.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void restoreClient() throws Exception {
        // Opens the latch so calls still waiting in the interceptor end now instead of sitting out
        // their 5 s after the test.
        noReply.countDown();
        HttpClientHolder.setHttpClient(shared);
        resetStreamClient();
        // The public retrofit field is set to null rather than rebuilt with the restored client.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    private static void resetStreamClient() throws Exception {
        // The field is found by name, so renaming it makes getDeclaredField throw
        // NoSuchFieldException, and every test then fails in setup or teardown.
        Field sse = HttpClientHolder.class.getDeclaredField("sseHttpClient");
        sse.setAccessible(true);
        // The null receiver works only because the field is static.
        sse.set(null, null);
    }

    @Test
    public void theTitleSettingsMenuLeadsToThePushSettings() throws Exception {
        // The latch is opened first, so calls made while the room loads fail at once instead of
        // holding the test up.
        noReply.countDown();
        Application app = RuntimeEnvironment.getApplication();
        // Each test signs in with its own user id and grants privacy for that same id, so saved
        // state keyed by one test's user does not reach another test.
        SignedInUser.signIn(app, 9459, "Tao");
        ServiceRegistry.getInstance().getAssistantConfig().setPrivacyGranted(9459, true);
        // Robolectric records started activities instead of launching them; the route's Intent is
        // taken from the application and used to build the room, so the room gets whatever extras
        // the route adds.
        ARouter.getInstance().build("/ai/chatroom/AssistantChatActivity").navigation(app);
        AssistantChatActivity room = Robolectric.buildActivity(AssistantChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Advances the main looper's clock by a second so tasks the room delayed during setup run
        // before the title is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        room.getBinding().titleView.saveContainer.performClick();
        // The tap on the title's save container shows a PopupWindow, which Robolectric exposes as
        // the application's latest popup.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        menu.getContentView().findViewById(R.id.tv_push_setting).performClick();
        // The push settings screen counts as opened once an Intent naming its class is recorded.
        assertEquals(AssistantPushSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedMessagesShowEachInItsStyleAndUnknownOnesAsUndefined() throws Exception {
        noReply.countDown();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9450, "Xu");
        ServiceRegistry.getInstance().getAssistantConfig().setPrivacyGranted(9450, true);
        // One page of history, as earlier chats stored it: a question, replies of several styles,
        // and one of a style this version does not know.
        int[] styles = {-2, 1, 5, 6, 7, 11, 12, 15, 16, 42};
        long now = System.currentTimeMillis();
        AssistantChatDbModel db = new AssistantChatDbModel();
        for (int i = 0; i < styles.length; i++) {
            ChatMessageBean stored = new ChatMessageBean();
            stored.setOwnerUserId(9450);
            stored.setMsgId("m" + i);
            // Only the style -2 entry is stored with type 3; every other entry is stored with type
            // 2.
            stored.setMsgType(styles[i] == -2 ? 3 : 2);
            stored.setMsgStyle(styles[i]);
            stored.setContent("reply " + styles[i]);
            stored.setReplyIsFinish(true);
            // Times step up by a minute per entry, so with 10 styles entry 0 is 10 minutes old and
            // entry 9, style 42, is 1 minute old and is the newest.
            stored.setCreateTime(now - 60_000L * (styles.length - i));
            // Saved before the room opens, so the history is already in place when the room loads.
            db.saveMessage(stored);
        }
        ARouter.getInstance().build("/ai/chatroom/AssistantChatActivity").navigation(app);
        AssistantChatActivity room = Robolectric.buildActivity(AssistantChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = room.findViewById(R.id.rv_chat_room);
        // Polls for up to 100 rounds of 20 ms real time, idling the main looper each round, until
        // all 10 stored rows are in the adapter.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < styles.length; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        list.measure(0, 0);
        // The 40000 px height lays out all 10 rows; findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        list.layout(0, 0, 720, 40000);

        // Newest first: position 0 holds the unknown style, drawn by the undefined row.
        for (int pos = 0; pos < styles.length; pos++) {
            // Reading styles backwards matches newest-first order: position 0 gets styles[9] = 42
            // and position 9 gets styles[0] = -2.
            int style = styles[styles.length - 1 - pos];
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(pos);
            // A known style becomes the row's view type, and 42 is expected as -1.
            assertEquals(style == 42 ? -1 : style, row.getItemViewType());
            // Only the plain-text style 1 has its text checked.
            if (style == 1) {
                assertEquals("reply 1", ((TextView) row.itemView.findViewById(R.id.tv_assistant_chat_normal_text)).getText().toString());
            }
        }
    }

    @Test
    public void aStreamedReplyGrowsInPlace() throws Exception {
        noReply.countDown();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9451, "He");
        ServiceRegistry.getInstance().getAssistantConfig().setPrivacyGranted(9451, true);
        ARouter.getInstance().build("/ai/chatroom/AssistantChatActivity").navigation(app);
        AssistantChatActivity room = Robolectric.buildActivity(AssistantChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = room.findViewById(R.id.rv_chat_room);
        // The reply stream hands the room the same reply twice, as its text grows (AssistantChatPresenter.streamChatReply).
        ChatMessageUIBean reply = new ChatMessageUIBean();
        reply.setMsgId("r1");
        reply.setMsgType(2);
        reply.setMsgStyle(1);
        reply.setNeedTyperAnim(true);
        reply.setContent("Drink");
        room.receiveReplyData(reply);
        list.measure(0, 0);
        // The first version is laid out and bound before the text grows, so the check covers an
        // existing row being updated.
        list.layout(0, 0, 720, 1280);
        // The same object is changed and handed over again instead of building a new bean.
        reply.setContent("Drink two more glasses");
        room.receiveReplyData(reply);
        // Three seconds of looper time let the delayed tasks scheduled for the typed text run
        // before the row is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);

        // Chat rows only: the list's load-more row shows while it asks for older history.
        assertEquals(1, ((AssistantChatMessageAdapter) list.getAdapter()).getData().size());
        TextView text = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_assistant_chat_normal_text);
        assertEquals("Drink two more glasses", text.getText().toString());
    }

    @Test
    public void aFoodTheAssistantCouldNotReadAsksForItsName() throws Exception {
        noReply.countDown();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9452, "Lu");
        ServiceRegistry.getInstance().getAssistantConfig().setPrivacyGranted(9452, true);
        ARouter.getInstance().build("/ai/chatroom/AssistantChatActivity").navigation(app);
        AssistantChatActivity room = Robolectric.buildActivity(AssistantChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = room.findViewById(R.id.rv_chat_room);
        // A diet punch reply whose food name the assistant could not read, with its tip (AssistantChatPresenter.streamChatReply).
        FoodAddBean unread = new FoodAddBean();
        unread.setName("blorp");
        ChatMessageUIBean reply = new ChatMessageUIBean();
        reply.setMsgId("r2");
        reply.setMsgType(2);
        reply.setMsgStyle(14);
        // An empty punch-food bean is set, so the reply carries food info with nothing in it.
        reply.setPunchFoods(new ChatMessageMediaPunchFoodInfoBean());
        reply.setTipsList(new ArrayList<>(Collections.singletonList(new ChatMessageTipsParentBean(
                AssistantMessageTipsType.INVALID_FOOD_NAME.getTipsType(), null, unread, null, "I ate"))));
        room.receiveReplyData(reply);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // The tips are a list nested inside the reply's row, laid out with the outer list, so its
        // first child is the first tip.
        RecyclerView tips = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_chat_once_diet_punch_tips);
        View tip = tips.getChildAt(0);
        assertEquals("blorp", ((TextView) tip.findViewById(R.id.tv_tips_content)).getText().toString());

        tip.findViewById(R.id.tv_tips_button).performClick();
        // Idling lets the dialog's fragment transaction commit, so the fragment manager can find
        // it by its tag.
        ShadowLooper.idleMainLooper();
        Fragment asked = room.getSupportFragmentManager().findFragmentByTag("AssistantInvalidNameDialog");
        assertTrue(asked instanceof AssistantInvalidNameDialog);
        // The dialog receives the unread food's name under the INVALID_NAME argument.
        assertEquals("blorp", asked.getArguments().getString("INVALID_NAME"));
    }

    @Test
    public void aQuestionResentAfterAFailureIsKeptOnce() throws Exception {
        // The latch is opened before sending, so the first send fails at once.
        noReply.countDown();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9458, "Yao");
        ServiceRegistry.getInstance().getAssistantConfig().setPrivacyGranted(9458, true);
        ARouter.getInstance().build("/ai/chatroom/AssistantChatActivity").navigation(app);
        AssistantChatActivity room = Robolectric.buildActivity(AssistantChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) room.findViewById(R.id.et_chat_content)).setText("Any tips for dinner?");
        // Moves the test clock past the send button's tap guard, as in the offline test.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        room.findViewById(R.id.iv_chat_send).performClick();
        RecyclerView list = room.findViewById(R.id.rv_chat_room);
        AssistantChatMessageAdapter chat = (AssistantChatMessageAdapter) list.getAdapter();
        // The user taps the unsent mark once it shows (the first send has failed and is saved as
        // unsent): the question goes out again, and fails again.
        View unsent = waitForUnsentMark(list).findViewById(R.id.iv_chat_send_error);
        assertEquals(View.VISIBLE, unsent.getVisibility());
        unsent.performClick();
        // 300 ms of looper time let the resend start before the mark is awaited again.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, waitForUnsentMark(list).findViewById(R.id.iv_chat_send_error).getVisibility());
        // A single row after the resend shows the failed question was reused, not added a second
        // time.
        assertEquals(1, chat.getData().size());

        // Back in the room later, the history holds the question once.
        ARouter.getInstance().build("/ai/chatroom/AssistantChatActivity").navigation(app);
        // A second room is built while the first stays alive, so both read the same stored
        // history.
        AssistantChatActivity later = Robolectric.buildActivity(AssistantChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AssistantChatMessageAdapter history = (AssistantChatMessageAdapter) ((RecyclerView) later.findViewById(R.id.rv_chat_room)).getAdapter();
        // Polls up to 250 rounds of 20 ms for the stored history to load.
        for (int i = 0; i < 250 && history.getData().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // One stored message means the resend replaced the unsent question instead of saving a
        // copy.
        assertEquals(1, history.getData().size());
    }

    /** Waits, a bounded while, until the newest row shows its unsent mark; returns that row. */
    private static View waitForUnsentMark(RecyclerView list) throws Exception {
        View row = null;
        // Each round sleeps 20 ms of real time so the background call can finish, then advances
        // the looper 50 ms. At most 250 rounds, about 5 s of real time and 12.5 s of looper time.
        for (int i = 0; i < 250 && (row == null || row.findViewById(R.id.iv_chat_send_error).getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            list.measure(0, 0);
            // Position 0 is the newest row, so the list must be laid out again each round before
            // it is read.
            list.layout(0, 0, 720, 1280);
            RecyclerView.ViewHolder newest = list.findViewHolderForAdapterPosition(0);
            row = newest == null ? null : newest.itemView;
        }
        // May return null, or a row whose mark never showed, once the rounds run out; callers'
        // asserts then report the failure.
        return row;
    }

    @Test
    public void aSentQuestionShowsAsTheUsersBubbleMarkedUnsentOffline() throws Exception {
        // The latch stays shut here, so the send's call waits in the interceptor and the pending
        // state can be checked.
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9449, "Qian");
        ServiceRegistry.getInstance().getAssistantConfig().setPrivacyGranted(9449, true);
        ARouter.getInstance().build("/ai/chatroom/AssistantChatActivity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        AssistantChatActivity room = Robolectric.buildActivity(AssistantChatActivity.class, started).setup().get();
        EditText input = room.findViewById(R.id.et_chat_content);

        // Text that is only spaces counts as empty, so send stays disabled.
        input.setText("   ");
        assertFalse(room.findViewById(R.id.iv_chat_send).isEnabled());
        input.setText("How much water today?");
        assertTrue(room.findViewById(R.id.iv_chat_send).isEnabled());
        // A phone's clock is long past the send button's 200 ms tap guard; the test clock starts near 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        room.findViewById(R.id.iv_chat_send).performClick();

        RecyclerView list = room.findViewById(R.id.rv_chat_room);
        // The question shows while it is sent; then the reply stream fails and the same row is
        // marked unsent, so the user can send it again.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // While the call is still held by the latch, the new bubble shows no unsent mark.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_chat_send_error).getVisibility());
        // Opening the latch lets the held call throw, which is what marks the row unsent.
        noReply.countDown();
        View bubble = waitForUnsentMark(list);
        assertEquals("How much water today?", ((TextView) bubble.findViewById(R.id.tv_chat_send_content)).getText().toString());
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.iv_chat_send_error).getVisibility());
        // The input is empty again after the send.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void theRecipeMenuOfAUserWithACustomRecipeOpensItsPreview() throws Exception {
        noReply.countDown();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9461, "Pan");
        ServiceRegistry.getInstance().getAssistantConfig().setPrivacyGranted(9461, true);
        // Marks this user as having a custom recipe, which the custom recipe menu entry clicked
        // below relies on.
        ServiceRegistry.getInstance().getUserConfig().setRecipeCustomCreated(9461, true);
        ARouter.getInstance().build("/ai/chatroom/AssistantChatActivity").navigation(app);
        ActivityController<AssistantChatActivity> room = Robolectric.buildActivity(AssistantChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        room.get().findViewById(R.id.fl_assistant_chat_menu_recipe_custom).performClick();
        // The preview is started from the room itself, so its Intent is recorded on the activity,
        // not the application.
        Intent next = shadowOf(room.get()).getNextStartedActivity();
        assertEquals(AssistantChatRecipePreviewActivity.class.getName(), next.getComponent().getClassName());
        // The preview is built from the recorded Intent, so it receives whatever extras the room
        // put there.
        AssistantChatRecipePreviewActivity preview = Robolectric.buildActivity(AssistantChatRecipePreviewActivity.class, next).setup().get();
        String drink = app.getString(R.string.assistant_recipe_preview_meal_other_drink_single);
        // The preview's meal text must include the single-drink string.
        assertTrue(((TextView) preview.findViewById(R.id.tv_meal_other_content1)).getText().toString().contains(drink));
        // The room is left as the user leaves it, so it hears no later test's events.
        room.pause().stop().destroy();
    }

    @Test
    public void aWeightCurveWithNoValuesAndNoTipDrawsWithoutACurve() {
        // A week with no weighings, its holder built without the empty tip.
        AssistantChatWeightCurveLineView curve = new AssistantChatWeightCurveLineView(RuntimeEnvironment.getApplication());
        curve.setValueHolder(new AssistantChatWeightCurveLineView.ValueHolder.ValueHolderBuilder()
                .withNoValues(true).withBottomDates(new String[]{"06/01", "06/07"}).build());
        // Layout gives the view its 600 by 200 size before drawing; the bitmap matches that size.
        curve.layout(0, 0, 600, 200);
        curve.draw(new Canvas(Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aPushSwitchTheServerRefusesToSaveTurnsBack() throws Exception {
        noReply.countDown();
        // The server lists one push switch, on, and refuses to save a change.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only a path ending in /notifySettings.json gets the one-setting list with settingVal
            // 1; every other request gets result code 1 with the message "busy".
            String body = chain.request().url().encodedPath().endsWith("/notifySettings.json")
                    ? "{\"result\":{\"code\":0},\"data\":{\"settings\":[{\"settingCode\":\"daily\",\"settingTxt\":\"Daily tips\",\"settingVal\":1}]}}"
                    : "{\"result\":{\"code\":1,\"msgen\":\"busy\"}}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        // The same rebuild and clear as in goOffline, now for this client.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9462, "Mo");
        // Built directly, not through the route, with a user already signed in.
        AssistantPushSettingActivity settings = Robolectric.buildActivity(AssistantPushSettingActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.rv_assistant_push_setting);
        // Polls up to 250 rounds until the list shows its first row.
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
        }
        Switch push = list.getChildAt(0).findViewById(R.id.switch_push);
        // The setting from the server, with settingVal 1, shows as on.
        assertTrue(push.isChecked());

        // The switch is marked pressed, as a finger would leave it, before the click.
        push.setPressed(true);
        push.performClick();
        // The switch flips off at once, before the server answers.
        assertFalse(push.isChecked());
        // Polls up to 250 rounds of 20 ms until the refused save turns the switch back on.
        for (int i = 0; i < 250 && !push.isChecked(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
        }
        assertTrue(push.isChecked());
    }
}
