/*
 * Robolectric tests of the moment publishing screen and of the topic choice and photo edit screens
 * it opens, all run against a replaced HTTP client. Before each test, the process-wide OkHttp
 * client in HttpClientHolder is swapped for one whose interceptor fails every call. Some tests
 * then swap it again for one that answers chosen paths with canned JSON. Each swap is followed by
 * initRetrofit and clear on ApiManager2, and @After puts the saved client back. Answers come back
 * asynchronously, so tests poll: each round sleeps 20 ms and idles the main looper, and gives up
 * after 100 rounds. open() signs a user in and starts the screen through its ARouter path, so the
 * activity gets the same extras a real caller sends.
 */
package com.fenvatia.haoqing.community.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import app.topic.TopicChoiceAdapter;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import app.util7.UserInfoUtil;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** Publish a moment: publish opens only with content, text with emoji is refused before sending, and offline a text moment ends in the failure dialog with the page kept; a moment left unfinished comes back as a draft; picked topics show as chips that come off on a tap; picked photos ask for their upload with their sizes; the photo edit screen stores the personal home's day total; a failed second page of topics leaves the first one listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishMomentActivityTest {

    /**
     * Holds the client HttpClientHolder had before the test. restoreClient puts it back so that
     * tests in later classes of the same process do not inherit the failing client.
     */
    private OkHttpClient shared;

    /** No server: every call of the process fails at once. */
    @Before
    public void goOffline() {
        shared = HttpClientHolder.getHttpClient();
        // Throwing IOException inside the interceptor makes each request fail as a network error
        // without opening a socket, so only the screens' failure paths run.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // Every test that sets its own client repeats the same order: swap the client, then
        // initRetrofit, then clear.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void restoreClient() {
        HttpClientHolder.setHttpClient(shared);
        // Retrofit is left unset rather than rebuilt, so nothing built on a test client outlives
        // the test.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void offlineATextMomentEndsInTheFailureDialog() throws Exception {
        PublishMomentActivity publish = open();
        EditText content = publish.findViewById(R.id.ed_content);
        // Publish starts disabled while the content is empty, and a single line of text enables
        // it.
        assertFalse(publish.findViewById(R.id.tv_publish).isEnabled());
        content.setText("Lost 2 kg this month");
        assertTrue(publish.findViewById(R.id.tv_publish).isEnabled());

        publish.findViewById(R.id.tv_publish).performClick();
        Dialog shown = null;
        // Each round idles the main looper so that callbacks posted back from the failed
        // background call can run and show the dialog.
        for (int i = 0; i < 100 && !(shown instanceof YmDialogYesNo); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            shown = ShadowDialog.getLatestDialog();
        }
        assertTrue(shown instanceof YmDialogYesNo && shown.isShowing());
        // Once the failure dialog is up, the loading dialog must already be gone and the activity
        // still open, so the typed text is not lost.
        assertFalse(publish.isShowLoadDialog());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void textWithEmojiIsRefusedBeforeSending() throws Exception {
        PublishMomentActivity publish = open();
        ((EditText) publish.findViewById(R.id.ed_content)).setText("Lost 2 kg \uD83D\uDE00");
        publish.findViewById(R.id.tv_publish).performClick();
        // The toast is checked right after the click, with no looper idling, so the refusal
        // happens synchronously before any loading dialog or request.
        assertEquals(publish.getString(R.string.publish_fail_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isShowLoadDialog());
    }

    @Test
    public void aMomentLeftUnfinishedComesBackAsADraft() throws Exception {
        PublishMomentActivity publish = open();
        ((EditText) publish.findViewById(R.id.ed_content)).setText("Half a plan");
        // A tap on the privacy row changes the privacy shown. The reopened draft must carry this
        // change as well, as checked with bbs_public_privacy_close below.
        publish.findViewById(R.id.privacy_layout).performClick();
        publish.onBackPressed();
        // Going back with unsent content asks whether to keep it, and that question is a
        // YmDialogYesNo.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof YmDialogYesNo && ask.isShowing());
        // "Keep" saves the draft and leaves.
        ask.findViewById(R.id.txtDlgBtnNo).performClick();
        assertTrue(publish.isFinishing());

        // open() builds a new activity instance, so the text and privacy it shows can only come
        // from the saved draft.
        PublishMomentActivity again = open();
        assertEquals("Half a plan", ((EditText) again.findViewById(R.id.ed_content)).getText().toString());
        assertEquals(again.getString(R.string.bbs_public_privacy_close), ((TextView) again.findViewById(R.id.tv_privacy)).getText().toString());
    }

    /** The topic adder: what the topic choice page hands back shows as chips, and a tap on a chip takes that topic off again. */
    @Test
    public void pickedTopicsShowAsChipsThatComeOffOnTap() throws Exception {
        PublishMomentActivity publish = open();
        TopicBean run = new TopicBean();
        run.setTopicName("Morning run");
        List<TopicBean> picked = new ArrayList<>();
        picked.add(run);
        // TopicChoiceActivity posts the ticked topics with code 100 when it closes.
        EventBus.getDefault().post(new CommunityDataHolder.TopicListResult(100, picked));
        RecyclerView chips = publish.findViewById(R.id.rcy_topics);
        // The list is measured and laid out by hand at 1080 by 200 so that it creates child views.
        // Without this, getChildAt(0) would find no chip.
        chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 1080, 200);
        assertEquals(View.VISIBLE, chips.getVisibility());
        View chip = chips.getChildAt(0);
        // A chip shows the topic name with a leading "#", so "Morning run" becomes "#Morning run".
        assertEquals("#Morning run", ((TextView) chip.findViewById(R.id.tv_topics_name)).getText().toString());

        // Removing the only chip hides the chip list and brings back the row that opens topic
        // choice.
        chip.findViewById(R.id.bl_topic).performClick();
        assertEquals(View.GONE, chips.getVisibility());
        assertEquals(View.VISIBLE, publish.findViewById(R.id.cl_topics_content).getVisibility());
    }

    /** Two photos picked in the gallery, kept as they are on the edit screen: the upload credential request names each by its size. */
    @Test
    public void pickedPhotosAskForTheirUploadWithTheirSizes() throws Exception {
        // The list is written from OkHttp's thread inside the interceptor and read by the test
        // thread, so it is a CopyOnWriteArrayList.
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only the credential request is recorded. Its form body is copied into a Buffer and
            // URL-decoded so the assertion can search for the plain files value.
            if (chain.request().url().encodedPath().endsWith("/gen-oss-credentials.d")) {
                Buffer form = new Buffer();
                chain.request().body().writeTo(form);
                asked.add(URLDecoder.decode(form.readUtf8(), "UTF-8"));
            }
            // Every request fails after any recording, so the test checks only what was asked, not
            // what happens after the upload.
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        PublishMomentActivity publish = open();
        // addPhoto starts the gallery picker for a result. The test takes that intent and answers
        // it directly instead of running a gallery.
        publish.addPhoto();
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        // The ClipData carries two picks: a 640 by 480 JPEG first, then a 480 by 640 one.
        ClipData picked = ClipData.newRawUri(null, Uri.fromFile(picture("wide.jpg", 640, 480)));
        picked.addItem(new ClipData.Item(Uri.fromFile(picture("tall.jpg", 480, 640))));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, result);

        // The edit screen gives photos with no data laid on them back as they came.
        ShadowActivity.IntentForResult edit = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(EditPhotoActivity.class.getName(), edit.intent.getComponent().getClassName());
        // Result code 256 is returned with the very photo_list that the edit screen was started
        // with, so the photos come back unchanged.
        shadowOf(publish).receiveResult(edit.intent, 256, new Intent().putExtra("photo_list", edit.intent.getSerializableExtra("photo_list")));
        publish.findViewById(R.id.tv_publish).performClick();
        for (int i = 0; i < 100 && asked.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Each photo is named width-height.jpg in pick order, so the two picks give
        // "640-480.jpg,480-640.jpg". The message argument prints what was actually sent if this
        // fails.
        assertTrue(asked.toString(), !asked.isEmpty() && asked.get(0).contains("files=640-480.jpg,480-640.jpg"));
    }

    /** The topic choice page: a second page of topics that fails leaves the first page listed. */
    @Test
    public void aFailedSecondPageOfTopicsKeepsTheFirstListed() throws Exception {
        List<String> pages = new CopyOnWriteArrayList<>();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            // Only the topic list path is answered. Each page number asked is recorded before any
            // page other than "1" is failed.
            if (!url.encodedPath().endsWith("/momentsTopic/list.json")) {
                throw new IOException("offline");
            }
            pages.add(url.queryParameter("page"));
            if (!"1".equals(url.queryParameter("page"))) {
                throw new IOException("offline");
            }
            // The first 30 of 40 topics.
            StringBuilder rows = new StringBuilder();
            for (int id = 1; id <= 30; id++) {
                // A comma goes before every row except the first, which gives a JSON array of ids
                // 1 to 30.
                rows.append(id > 1 ? "," : "").append("{\"topicId\":").append(id).append(",\"topicName\":\"Topic ").append(id).append("\"}");
            }
            // total is 40 while only 30 rows come back, so the list sees more to load and asks for
            // page 2 once scrolled to its end.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"total\":40,\"rows\":[" + rows + "]}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        PublishMomentActivity publish = open();
        // A tap on the topic row starts the topic choice page.
        publish.findViewById(R.id.cl_topics_content).performClick();
        Activity choice = Launch.next(publish);
        RecyclerView topics = choice.findViewById(R.id.rcy_choice_topic);
        // Scrolled to the end, the list asks for page 2.
        for (int i = 0; i < 100 && pages.size() < 2; i++) {
            Thread.sleep(20);
            // Each round moves the looper clock 100 ms ahead and scrolls to the last loaded topic,
            // until the interceptor has seen a second page request.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            topics.scrollToPosition(topics.getAdapter().getItemCount() - 1);
        }
        // Ten more rounds let the failed page-2 answer reach the list before the rows are counted.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("2", pages.get(1));
        // The failure must leave the adapter holding exactly the 30 rows of page 1.
        assertEquals(30, ((TopicChoiceAdapter) topics.getAdapter()).getData().size());
    }

    /** The photo edit screen with no day total stored: the personal home's day total is stored as the days, its moment count as the cards. */
    @Test
    public void theEditScreenStoresTheDayTotalOfThePersonalHome() throws Exception {
        // Only the personal home request is answered, with dayNum 12 and momentCount 3.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/userHome.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"dayNum\":12,\"momentCount\":3}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9444, "Zheng");
        List<EditPhotoBean> photos = new ArrayList<>();
        photos.add(new EditPhotoBean(picture("day.jpg", 640, 480).getPath()));
        // A plain Activity launches the edit screen so that the intent it starts can be captured
        // and used to build EditPhotoActivity.
        Activity publish = Robolectric.buildActivity(Activity.class).setup().get();
        EditPhotoActivity.goActivity(publish, photos, 0, 1);
        Robolectric.buildActivity(EditPhotoActivity.class, shadowOf(publish).getNextStartedActivity()).setup();
        // The card total is still 0 until the home answer is stored, so the loop ends as soon as
        // it changes.
        for (int i = 0; i < 100 && UserInfoUtil.getInstance().getCardTotalNum() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // dayNum 12 must be stored as the total days and momentCount 3 as the card total.
        assertEquals(12, UserInfoUtil.getInstance().getTotalDays());
        assertEquals(3, UserInfoUtil.getInstance().getCardTotalNum());
    }

    /**
     * Writes an all-black RGB JPEG of the given size into the app's cache directory, replacing any
     * earlier file of the same name, and returns that file.
     */
    private static File picture(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    private static PublishMomentActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // User 9443 is signed in on every call, so the draft saved by one instance is found by the
        // next.
        SignedInUser.signIn(app, 9443, "Zheng");
        ARouter.getInstance().build("/communitymodule/activity/momentpublish")
                .withSerializable("publishType", PublishTypeEnum.COMMUNITY).navigation(app);
        // navigation with the Application context starts the activity through the shadow
        // application, where the started intent is picked up. setup() then runs create, start and
        // resume on it.
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PublishMomentActivity.class, started).setup().get();
    }
}
