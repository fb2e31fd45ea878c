/*
 * Runs the help screen, the feedback form and the feedback history while every network call fails.
 * Both tests swap the shared OkHttpClient for one whose interceptor throws IOException, rebuild
 * Retrofit, and restore the client and clear Retrofit in finally. The first test goes from a plain
 * Activity through FeedbackAndHelpActivity.toActivity to both tabs and then the form. The second
 * opens the history directly and polls until its loading dialog has closed.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Feedback and help: the help page's feedback tab opens the form with the phone user's number as contact, and without a loaded feedback type typed text cannot be sent; its history tab opens the history, which offline ends its progress and stays on its first page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackAndHelpActivityTest {

    @Test
    public void feedbackTabOpensAFormThatNeedsATypeBeforeSending() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9603, "Zhou");
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            // A plain Activity acts as the caller; the intent that toActivity starts from it is
            // used to build the help screen.
            Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
            FeedbackAndHelpActivity.toActivity(settings);
            FeedbackAndHelpActivity help = Robolectric.buildActivity(FeedbackAndHelpActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();

            help.findViewById(R.id.ll_feedback_history).performClick();
            // Taking the history intent off the queue first means the next read returns the form's
            // intent.
            assertEquals(FeedbackHistoryActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
            help.findViewById(R.id.ll_feedback).performClick();
            Intent form = shadowOf(help).getNextStartedActivity();
            assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());

            FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, form).setup().get();
            ShadowLooper.idleMainLooper();
            // The contact field starts filled with "u9603" for signed-in user 9603.
            assertEquals("u9603", ((EditText) feedback.findViewById(R.id.ed_photo)).getText().toString());
            ((EditText) feedback.findViewById(R.id.ed_input)).setText("The scale shows no fat");
            // "The scale shows no fat" is 22 characters, so the counter reads 22 over
            // MAX_INPUT_LENGTH.
            assertEquals("22/" + FeedbackActivity.MAX_INPUT_LENGTH, ((TextView) feedback.findViewById(R.id.tv_input_num)).getText().toString());
            // Sending stays disabled despite the typed text, because offline no feedback type was
            // loaded.
            assertFalse(feedback.findViewById(R.id.tv_next).isEnabled());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void historyWithoutNetworkEndsItsProgressAndStaysOnTheFirstPage() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9617, "Kong");
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            // The failing request may already be answered while the screen starts.
            FeedbackHistoryActivity history = Robolectric.buildActivity(FeedbackHistoryActivity.class).setup().get();
            // Up to 50 rounds of 20 ms; the loop may not run at all when the dialog has already
            // closed.
            for (int i = 0; i < 50 && history.isShowLoadDialog(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(history.isShowLoadDialog());
            // The failed load leaves the history on page 1.
            assertEquals(1, history.pageIndex);
            // The screen stays open after the failure.
            assertFalse(history.isFinishing());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
