package com.fenvatia.haoqing.aiagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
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
import java.util.concurrent.TimeUnit;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Job 48, the AI agent chat: opened by its route with no server, a typed question shows as the user's message, marked failed when the reply stream fails; blank input sends nothing and asks for text; a streamed answer shows its text and its course cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiAgentSessionActivityTest {

    private OkHttpClient shared;

    /** No server: every call of the process, event streams included, fails at once. */
    @Before
    public void goOffline() throws Exception {
        shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        resetStreamClient();
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void restoreClient() throws Exception {
        HttpClientHolder.setHttpClient(shared);
        resetStreamClient();
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    private static void resetStreamClient() throws Exception {
        Field sse = HttpClientHolder.class.getDeclaredField("sseHttpClient");
        sse.setAccessible(true);
        sse.set(null, null);
    }

    @Test
    public void aSentQuestionShowsAsTheUsersMessageMarkedFailedOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9448, "Feng");
        ARouter.getInstance().build("/aiagent/activity/AiAgentSessionActivity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        AiAgentSessionActivity chat = Robolectric.buildActivity(AiAgentSessionActivity.class, started).setup().get();
        ((EditText) chat.findViewById(R.id.et_content)).setText("What should I eat tonight?");
        // A phone's clock is long past the send button's tap guard; the test clock starts near 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        chat.findViewById(R.id.iv_send).performClick();

        BaseQuickAdapter<?, ?> messages = (BaseQuickAdapter<?, ?>) ((RecyclerView) chat.findViewById(R.id.message_list_rv)).getAdapter();
        AiSessionUiMessage sent = null;
        for (int i = 0; i < 100 && (sent == null || sent.getStatus() != AiChatMessageStatus.MSG_STATUS_SEND_ERROR.getStatus()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            sent = messages.getData().isEmpty() ? null : (AiSessionUiMessage) messages.getData().get(0);
        }
        assertEquals("What should I eat tonight?", sent.getContent());
        // The reply stream fails: the question stays, marked failed so the user can send it again.
        assertEquals(AiChatMessageStatus.MSG_STATUS_SEND_ERROR.getStatus(), sent.getStatus());
    }

    @Test
    public void aStreamedAnswerShowsItsTextAndCourseCards() throws Exception {
        // The reply stream: one event, the whole answer, finished, with a recommended course.
        String answer = "{\"result\":{\"code\":0},\"data\":{\"messageId\":5001,\"sendMsgId\":5000,\"styleType\":3,\"msgSource\":2,"
                + "\"content\":\"Try these\",\"finished\":1,\"mediaExtra\":{\"recommendCourse\":[{\"name\":\"Core ten\",\"duration\":10,\"burn\":80,\"level\":\"L1\"}]}}}";
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/aiChat/stream.d")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("data: " + answer + "\n\n", MediaType.get("text/event-stream"))).build();
        }).build());
        resetStreamClient();
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9449, "Wei");
        ARouter.getInstance().build("/aiagent/activity/AiAgentSessionActivity").navigation(app);
        AiAgentSessionActivity chat = Robolectric.buildActivity(AiAgentSessionActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        ((EditText) chat.findViewById(R.id.et_content)).setText("A short workout?");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        chat.findViewById(R.id.iv_send).performClick();

        RecyclerView messages = chat.findViewById(R.id.message_list_rv);
        View row = null;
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
        assertEquals("Try these", ((TextView) row.findViewById(R.id.id_chat_typer_text_view)).getText().toString().trim());
    }

    @Test
    public void blankInputSendsNothingAndAsksForText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9457, "Shen");
        ARouter.getInstance().build("/aiagent/activity/AiAgentSessionActivity").navigation(app);
        AiAgentSessionActivity chat = Robolectric.buildActivity(AiAgentSessionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        chat.findViewById(R.id.iv_no_send).performClick();
        assertEquals(chat.getString(com.fenvatia.haoqing.aiagent.R.string.ai_agent_empty_input_toast), ShadowToast.getTextOfLatestToast());

        // Spaces show the send button, but a tap on it sends nothing.
        ((EditText) chat.findViewById(R.id.et_content)).setText("   ");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_send).getVisibility());
        chat.findViewById(R.id.iv_send).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((RecyclerView) chat.findViewById(R.id.message_list_rv)).getAdapter().getItemCount() == 0);
    }
}
