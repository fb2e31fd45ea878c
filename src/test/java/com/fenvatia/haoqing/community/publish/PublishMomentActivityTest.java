package com.fenvatia.haoqing.community.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Job 43, publish a moment: publish opens only with content, text with emoji is refused before sending, and offline a text moment ends in the failure dialog with the page kept; a moment left unfinished comes back as a draft. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishMomentActivityTest {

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
    public void offlineATextMomentEndsInTheFailureDialog() throws Exception {
        PublishMomentActivity publish = open();
        EditText content = publish.findViewById(R.id.ed_content);
        assertFalse(publish.findViewById(R.id.tv_publish).isEnabled());
        content.setText("Lost 2 kg this month");
        assertTrue(publish.findViewById(R.id.tv_publish).isEnabled());

        publish.findViewById(R.id.tv_publish).performClick();
        Dialog shown = null;
        for (int i = 0; i < 100 && !(shown instanceof YmDialogYesNo); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            shown = ShadowDialog.getLatestDialog();
        }
        assertTrue(shown instanceof YmDialogYesNo && shown.isShowing());
        assertFalse(publish.isShowLoadDialog());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void textWithEmojiIsRefusedBeforeSending() throws Exception {
        PublishMomentActivity publish = open();
        ((EditText) publish.findViewById(R.id.ed_content)).setText("Lost 2 kg \uD83D\uDE00");
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals(publish.getString(R.string.publish_fail_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isShowLoadDialog());
    }

    @Test
    public void aMomentLeftUnfinishedComesBackAsADraft() throws Exception {
        PublishMomentActivity publish = open();
        ((EditText) publish.findViewById(R.id.ed_content)).setText("Half a plan");
        publish.findViewById(R.id.privacy_layout).performClick();
        publish.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof YmDialogYesNo && ask.isShowing());
        // "Keep" saves the draft and leaves.
        ask.findViewById(R.id.txtDlgBtnNo).performClick();
        assertTrue(publish.isFinishing());

        PublishMomentActivity again = open();
        assertEquals("Half a plan", ((EditText) again.findViewById(R.id.ed_content)).getText().toString());
        assertEquals(again.getString(R.string.bbs_public_privacy_close), ((TextView) again.findViewById(R.id.tv_privacy)).getText().toString());
    }

    private static PublishMomentActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9443, "Zheng");
        ARouter.getInstance().build("/communitymodule/activity/momentpublish")
                .withSerializable("publishType", PublishTypeEnum.COMMUNITY).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PublishMomentActivity.class, started).setup().get();
    }
}
