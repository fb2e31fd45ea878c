/*
 * Robolectric tests drive the AI agent chat screen through its real entry path: each test signs a
 * user in, navigates by the ARouter route, builds the activity from the intent Robolectric
 * captured, and then types and clicks on its views. Before each test, the process-wide OkHttp
 * client in HttpClientHolder is swapped for one whose interceptor decides every answer, and
 * ApiManager2's Retrofit is rebuilt on top of it. Replies arrive off the main thread, so the tests
 * poll in bounded loops: a short real sleep, then advancing the main looper so posted work runs.
 * Teardown puts the saved client back and drops the Retrofit instance so later tests start fresh.
 */
package com.fenvatia.haoqing.aiagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage;
import com.fenvatia.haoqing.aiagent.constants.AiChatMessageStatus;
import com.fenvatia.scale.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The AI agent chat: opened by its route with no server, a typed question shows as the user's message, marked failed when the reply stream fails; blank input sends nothing and asks for text; a streamed answer shows its text, its course cards and its follow-up questions; a new session shows the greeting over the input. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiAgentSessionActivityTest {

    /**
     * Client in place before the test, put back in restoreClient; HttpClientHolder is static, so
     * leaving the throwing client installed would leak into every later test in the process.
     */
    private OkHttpClient shared;

    /** No server: every call of the process, event streams included, fails at once. */
    @Before
    public void goOffline() throws Exception {
        shared = HttpClientHolder.getHttpClient();
        // An interceptor that throws IOException fails each call before any socket is opened, so
        // no test depends on a reachable server.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // The cached event-stream client is cleared together with the swap, so streams go through
        // the same interceptor as ordinary calls.
        resetStreamClient();
        // Retrofit is built after the swap so that its calls use the throwing client; a Retrofit
        // built before it would keep the old one.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void restoreClient() throws Exception {
        HttpClientHolder.setHttpClient(shared);
        resetStreamClient();
        // Nulling retrofit means the next setup's initRetrofit builds a new instance instead of
        // keeping one bound to this test's client.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    /**
     * Reflection writes null into the private static sseHttpClient field; the target object is
     * null because the field is static. It runs both after installing a test client and after
     * restoring the shared one.
     */
    private static void resetStreamClient() throws Exception {
        Field sse = HttpClientHolder.class.getDeclaredField("sseHttpClient");
        sse.setAccessible(true);
        sse.set(null, null);
    }

    @Test
    public void aSentQuestionShowsAsTheUsersMessageMarkedFailedOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9448, "Feng");
        // Under Robolectric, ARouter's navigation only records the intent; getNextStartedActivity
        // reads it back so the activity is built with the route's real component and extras.
        ARouter.getInstance().build("/aiagent/activity/AiAgentSessionActivity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        AiAgentSessionActivity chat = Robolectric.buildActivity(AiAgentSessionActivity.class, started).setup().get();
        ((EditText) chat.findViewById(R.id.et_content)).setText("What should I eat tonight?");
        // A phone's clock is long past the send button's tap guard; the test clock starts near 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        chat.findViewById(R.id.iv_send).performClick();

        // The adapter is read as a BaseQuickAdapter so its data list can be checked directly,
        // without depending on which rows are laid out.
        BaseQuickAdapter<?, ?> messages = (BaseQuickAdapter<?, ?>) ((RecyclerView) chat.findViewById(R.id.message_list_rv)).getAdapter();
        AiSessionUiMessage sent = null;
        // Up to 100 rounds of 20 ms real sleep and 50 ms looper time wait until the first message
        // exists and has reached the send-error status. The failed stream reports on a background
        // thread, so the status only changes once the main looper runs what it posted.
        for (int i = 0; i < 100 && (sent == null || sent.getStatus() != AiChatMessageStatus.MSG_STATUS_SEND_ERROR.getStatus()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Index 0 is the question, because the chat starts empty and the sent question is the
            // first row added.
            sent = messages.getData().isEmpty() ? null : (AiSessionUiMessage) messages.getData().get(0);
        }
        assertEquals("What should I eat tonight?", sent.getContent());
        // The reply stream fails: the question stays, marked failed so the user can send it again.
        assertEquals(AiChatMessageStatus.MSG_STATUS_SEND_ERROR.getStatus(), sent.getStatus());
    }

    /**
     * The interceptor answers by path suffix, so one client serves the stream, the follow-up
     * request and its poll. Any other path still fails offline, so the test only passes if these
     * three calls are enough to show the answer.
     */
    @Test
    public void aStreamedAnswerShowsItsTextCourseCardsAndFollowUpQuestions() throws Exception {
        // The reply stream: one event, the whole answer of the session the server opened (48001), finished, with a
        // recommended course, asking for follow-up questions; those are asked for and then polled.
        String answer = "{\"result\":{\"code\":0},\"data\":{\"chatSessionId\":48001,\"messageId\":5001,\"sendMsgId\":5000,\"styleType\":3,\"msgSource\":2,"
                + "\"content\":\"Try these\",\"finished\":1,\"needRecommendQuestion\":1,\"mediaExtra\":{\"recommendCourse\":[{\"name\":\"Core ten\",\"duration\":10,\"burn\":80,\"level\":\"L1\"}]}}}";
        // Collects the form body of each follow-up request so the session id it carried can be
        // checked at the end.
        List<String> asked = new ArrayList<>();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String type = "application/json";
            String body;
            if (path.endsWith("/aiChat/stream.d")) {
                type = "text/event-stream";
                // Server-sent events framing: a "data: " prefix, and the blank line ends the
                // single event.
                body = "data: " + answer + "\n\n";
            } else if (path.endsWith("/aiChat/recQuestion.d")) {
                Buffer form = new Buffer();
                // The request body is written into an okio Buffer and read back as UTF-8, giving
                // the url-encoded form text that the final assertion searches.
                chain.request().body().writeTo(form);
                asked.add(form.readUtf8());
                body = "{\"result\":{\"code\":0},\"data\":{\"uniqueCode\":\"rq1\"}}";
            } else if (path.endsWith("/aiChat/getRecQuestionResult.json")) {
                body = "{\"result\":{\"code\":0},\"data\":{\"status\":\"1\",\"chatSessionId\":48001,\"messageId\":5001,"
                        + "\"questions\":[\"How long is it?\",\"Any easier one?\"]}}";
            } else {
                throw new IOException("offline");
            }
            // Each stubbed answer is a 200 OK whose body is typed JSON or text/event-stream,
            // depending on the path.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get(type))).build();
        }).build());
        // The same rebuild as in goOffline is repeated because goOffline already built Retrofit
        // and the stream client on the throwing client.
        resetStreamClient();
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9449, "Wei");
        ARouter.getInstance().build("/aiagent/activity/AiAgentSessionActivity").navigation(app);
        // visible() attaches the activity to a window, so the RecyclerView lays out its rows and
        // getChildCount has children to search.
        AiAgentSessionActivity chat = Robolectric.buildActivity(AiAgentSessionActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        ((EditText) chat.findViewById(R.id.et_content)).setText("A short workout?");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        chat.findViewById(R.id.iv_send).performClick();

        RecyclerView messages = chat.findViewById(R.id.message_list_rv);
        View row = null;
        // Up to 150 rounds look for one row holding both the course name "Core ten" and non-empty
        // answer text, which shows the answer was bound together with its mediaExtra.
        for (int i = 0; i < 150 && row == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (int c = 0; c < messages.getChildCount(); c++) {
                TextView course = messages.getChildAt(c).findViewById(R.id.tv_course_name);
                TextView text = messages.getChildAt(c).findViewById(R.id.id_chat_typer_text_view);
                if (course != null && text != null && "Core ten".contentEquals(course.getText()) && text.getText().length() > 0) {
                    row = messages.getChildAt(c);
                }
            }
        }
        assertNotNull("the answer row shows its course card and text", row);
        // The text is trimmed before comparing, so surrounding whitespace in the shown answer does
        // not fail the test.
        assertEquals("Try these", ((TextView) row.findViewById(R.id.id_chat_typer_text_view)).getText().toString().trim());

        // The follow-up questions show under the answer (the poll answers after its one-second wait).
        List<String> shown = new ArrayList<>();
        // Only widget layouts that are visible count. Every title in them is gathered, so the list
        // equals the two questions in order only if exactly those widgets are shown, across all
        // rows.
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (int c = 0; c < messages.getChildCount(); c++) {
                ViewGroup widgets = messages.getChildAt(c).findViewById(R.id.id_chat_widget_layout);
                for (int w = 0; widgets != null && widgets.getVisibility() == View.VISIBLE && w < widgets.getChildCount(); w++) {
                    shown.add(((TextView) widgets.getChildAt(w).findViewById(R.id.tv_widget_title)).getText().toString());
                }
            }
        }
        assertEquals(Arrays.asList("How long is it?", "Any easier one?"), shown);
        // They were asked for in the session the stream named.
        assertTrue(asked.get(0), asked.get(0).contains("chatSessionId=48001"));
    }

    @Test
    public void aNewSessionShowsTheGreetingAndTheChatInputAsTheAiCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9458, "Lan");
        ARouter.getInstance().build("/aiagent/activity/AiAgentSessionActivity").navigation(app);
        AiAgentSessionActivity chat = Robolectric.buildActivity(AiAgentSessionActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        // A second of looper time lets startup work finish before the session icon is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The new-session icon: the greeting, and the input back in tracker mode as the inset AI card (applyAiChatLayout).
        chat.findViewById(R.id.iv_session).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNotNull(chat.findViewById(R.id.typewriter));
        View input = chat.findViewById(R.id.view_child_chat);
        // Under the xhdpi qualifier one dp is two pixels, so a start margin of 32 px is 16 dp.
        assertEquals(32, ((ViewGroup.MarginLayoutParams) input.getLayoutParams()).getMarginStart());
        assertEquals(chat.getString(com.fenvatia.haoqing.aiagent.R.string.ai_agent_content_generated_by_ai), ((TextView) chat.findViewById(R.id.tv_ai_tips)).getText().toString());
        // isShown requires the input and every ancestor to be visible. A width above zero shows
        // the text field was actually laid out, which depends on visible().
        assertTrue(input.isShown() && chat.findViewById(R.id.et_content).getWidth() > 0);
    }

    @Test
    public void blankInputSendsNothingAndAsksForText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9457, "Shen");
        ARouter.getInstance().build("/aiagent/activity/AiAgentSessionActivity").navigation(app);
        AiAgentSessionActivity chat = Robolectric.buildActivity(AiAgentSessionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With the input empty, iv_no_send is the tappable view; tapping it only raises the
        // empty-input toast.
        chat.findViewById(R.id.iv_no_send).performClick();
        assertEquals(chat.getString(com.fenvatia.haoqing.aiagent.R.string.ai_agent_empty_input_toast), ShadowToast.getTextOfLatestToast());

        // Spaces show the send button, but a tap on it sends nothing.
        ((EditText) chat.findViewById(R.id.et_content)).setText("   ");
        // The send button appears as soon as there is any text, blanks included.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_send).getVisibility());
        chat.findViewById(R.id.iv_send).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // An item count of zero means the blank tap added no message at all.
        assertTrue(((RecyclerView) chat.findViewById(R.id.message_list_rv)).getAdapter().getItemCount() == 0);
    }
}
