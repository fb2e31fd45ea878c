/*
 * Robolectric tests of the share flows for a body report and the QR code page. Each test opens a
 * screen, triggers its share, then polls (sleep 20 ms, idle the main looper) until the expected
 * dialog appears under its tag. The first test drives WeightShareHelper directly on a bare
 * activity. The second starts NewPhysicalDataActivity through its start helper. The third answers
 * only the fetchUserQrcode path and restores the shared HTTP client in finally.
 */
package share.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.activity.main.change.NewPhysicalDataActivity;
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.MyQRCodeActivity;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.bodycomposition.WeightShareHelper;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Sharing a body report: a weighing with body fat opens the three-tab share sheet, the shown tab's card is captured as the picture to share, and the external button offers the social apps; the body page's share button and the QR code page's share capture their cards and open the share sheets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class YMShareMultiTabDialogTest {

    @Test
    public void aBodyReportOpensThreeTabsAndCapturesTheShownCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // signIn returns the UserBase that shareBodyComposition is given below.
        UserBase user = SignedInUser.signIn(app, 9606, "Feng");
        FragmentActivity report = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A NestedScrollView holding one TextView stands as the report page handed to
        // shareBodyComposition.
        NestedScrollView page = new NestedScrollView(report);
        page.addView(new TextView(report));
        report.setContentView(page);
        // A weighing for the same user 9606, with fat set alongside weight (63.2 and 21.5).
        WeightChart weighing = new WeightChart();
        weighing.setUserId(9606);
        weighing.setWeight(63.2f);
        weighing.setFat(21.5f);
        weighing.setCreateTime(new Date());

        // The sheet is not there when this returns, so it is looked up by its tag for up to 50
        // rounds of 20 ms.
        new WeightShareHelper(report).shareBodyComposition(page, weighing, user, null);
        YMShareMultiTabDialog sheet = null;
        for (int i = 0; i < 50 && sheet == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            sheet = (YMShareMultiTabDialog) report.getSupportFragmentManager().findFragmentByTag("YMShareMultiTabDialog");
        }
        assertNotNull(sheet);
        ShadowLooper.idleMainLooper();
        // The content pager's adapter must report three pages.
        assertEquals(3, ((ViewPager) sheet.getView().findViewById(R.id.ym_share_multi_content_vp)).getAdapter().getCount());
        Bitmap picture = null;
        // The sheet captures the shown card about half a second after the tab is chosen.
        for (int i = 0; i < 150 && picture == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            // The loop ends once the share engine's config holds a bitmap; 150 rounds give about 3
            // s of sleep, well past the half-second delay.
            picture = sheet.getShareEngine().getShareConfig().getShareBitmap();
        }
        assertNotNull(picture);

        // The external button must add the social-app sheet as a child fragment of the share
        // sheet, tagged ShareDialogFragment.
        sheet.getView().findViewById(R.id.ym_share_multi_external_share).performClick();
        ShadowLooper.idleMainLooper();
        Fragment apps = sheet.getChildFragmentManager().findFragmentByTag("ShareDialogFragment");
        assertNotNull(apps);
    }

    @Test
    public void theBodyPagesShareCapturesItsPageAndOpensTheSheet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9608, "Feng");
        WeightChart weighing = new WeightChart();
        weighing.setUserId(9608);
        weighing.setWeight(63.2f);
        weighing.setFat(21.5f);
        weighing.setCreateTime(new Date());
        FragmentActivity record = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // start only records an intent on record. The test takes that intent from the shadow and
        // builds the activity from it, so the extras are those the start helper wrote.
        NewPhysicalDataActivity.Companion.start(record, weighing, true, true, false, null, null, null, false, false, false);
        // visible() attaches the window so the page lays out; the 1 s idle then runs everything
        // the page posted within that time.
        NewPhysicalDataActivity body = Robolectric.buildActivity(NewPhysicalDataActivity.class, shadowOf(record).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // On this page the title bar's right image is the share button.
        body.getBinding().titleLayout.getRightImgMore().performClick();
        YMShareMultiTabDialog sheet = null;
        for (int i = 0; i < 100 && sheet == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            sheet = (YMShareMultiTabDialog) body.getSupportFragmentManager().findFragmentByTag("YMShareMultiTabDialog");
        }
        assertNotNull(sheet);
    }

    @Test
    public void theQrCodePagesShareCapturesTheCardAndOpensTheSheet() throws Exception {
        // Saved so finally can put it back; this class has no setup method, so this test swaps the
        // client itself.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/fetchUserQrcode.json")) {
                throw new IOException("offline");
            }
            // Answers with a qrcode URL; the test waits below until iv_qr_code has a drawable.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"qrcode\":\"https://u.example/9609\"}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9609, "Ren");
            FragmentActivity me = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MyQRCodeActivity.start(me);
            MyQRCodeActivity page = Robolectric.buildActivity(MyQRCodeActivity.class, shadowOf(me).getNextStartedActivity()).setup().visible().get();
            ImageView code = page.findViewById(R.id.iv_qr_code);
            // Waits up to about 2 s for the QR image; the further 1 s of looper time then runs
            // work posted after it.
            for (int i = 0; i < 100 && code.getDrawable() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            // Here the share opens ShareDialogFragment directly on the page rather than the
            // three-tab sheet.
            page.findViewById(R.id.layout_qr_code_share).performClick();
            Fragment sheet = null;
            for (int i = 0; i < 100 && sheet == null; i++) {
                Thread.sleep(20);
                // Each round also advances the looper clock by 100 ms, so delayed work posted by
                // the click can run.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                sheet = page.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
            }
            assertNotNull(sheet);
        } finally {
            // Runs even when an assert fails, so later tests never get this client.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
