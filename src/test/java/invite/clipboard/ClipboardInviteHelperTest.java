/*
 * Robolectric test of the clipboard invite check on the main screen. It swaps the shared OkHttp
 * client for one that answers only the bindingInvie.d path, with a refusal, and records each
 * URL-decoded request body. It then opens the main activity twice: first with ordinary copied
 * text, then with text holding the invite keyword. openMain advances the looper 400 ms so the
 * screen's delayed clipboard check runs. The finally block clears the clip, restores the client
 * and nulls Retrofit, so later tests see none of this state.
 */
package invite.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The clipboard invite: on the main screen a copied text with the invite keyword is sent as the invite code, other text is not; a code the server refuses as already used shows the invite dialog with the server's reason. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClipboardInviteHelperTest {

    @Test
    public void onlyACopiedInviteIsSentAndARefusalIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9607, "Chu");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The invite call alone is answered (refused: code already used); every other call fails.
        List<String> sent = new ArrayList<>();
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/bindingInvie.d")) {
                throw new java.io.IOException("offline");
            }
            Buffer body = new Buffer();
            // The form body is copied into a buffer and URL-decoded, so the assert can compare
            // plain text such as inviteCode=Join me! 邀请码 K7Q2.
            chain.request().body().writeTo(body);
            sent.add(URLDecoder.decode(body.readUtf8(), "UTF-8"));
            // Result code 1295 together with msgcn is the refusal; the dialog must show the msgcn
            // text.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":1295,\"msgcn\":\"Code already used\"}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            // Text without the keyword: once the main screen opens, nothing must be sent and no
            // dialog tagged InviteActivityClipboardDialog may be added.
            clipboard.setPrimaryClip(ClipData.newPlainText("", "see you at the gym"));
            NewMainActivity main = openMain();
            assertEquals(0, sent.size());
            assertNull(main.getSupportFragmentManager().findFragmentByTag("InviteActivityClipboardDialog"));

            // The spaces around the clip test trimming. The code sent is the whole clip with only
            // its outer spaces removed, not just K7Q2.
            clipboard.setPrimaryClip(ClipData.newPlainText("", " Join me! 邀请码 K7Q2 "));
            main = openMain();
            InviteDialog dialog = null;
            // Polls up to 50 rounds of 20 ms, because the invite answer arrives off the main
            // thread.
            for (int i = 0; i < 50 && dialog == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                dialog = (InviteDialog) main.getSupportFragmentManager().findFragmentByTag("InviteActivityClipboardDialog");
            }
            // Exactly one request was sent, since the first clip sent none.
            assertEquals(1, sent.size());
            assertEquals("inviteCode=Join me! 邀请码 K7Q2", sent.get(0));
            assertNotNull(dialog);
            // Idled once more so the dialog's content is set before tv_invite_content is read.
            ShadowLooper.idleMainLooper();
            assertEquals("Code already used", ((TextView) dialog.getView().findViewById(R.id.tv_invite_content)).getText().toString());
            dialog.dismiss();
            ShadowLooper.idleMainLooper();
        } finally {
            clipboard.clearPrimaryClip();
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /** Opens the main screen and lets its delayed clipboard check run. */
    private static NewMainActivity openMain() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Advances the main looper's clock by 400 ms, running everything posted with that delay or
        // less.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        return main;
    }
}
