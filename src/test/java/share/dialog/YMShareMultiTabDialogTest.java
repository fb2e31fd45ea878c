package share.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import app.bodycomposition.WeightShareHelper;

/** Job 66, sharing a body report: a weighing with body fat opens the three-tab share sheet, the shown tab's card is captured as the picture to share, and the external button offers the social apps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class YMShareMultiTabDialogTest {

    @Test
    public void aBodyReportOpensThreeTabsAndCapturesTheShownCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserBase user = SignedInUser.signIn(app, 9606, "Feng");
        FragmentActivity report = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NestedScrollView page = new NestedScrollView(report);
        page.addView(new TextView(report));
        report.setContentView(page);
        WeightChart weighing = new WeightChart();
        weighing.setUserId(9606);
        weighing.setWeight(63.2f);
        weighing.setFat(21.5f);
        weighing.setCreateTime(new Date());

        new WeightShareHelper(report).shareBodyComposition(page, weighing, user, null);
        YMShareMultiTabDialog sheet = null;
        for (int i = 0; i < 50 && sheet == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            sheet = (YMShareMultiTabDialog) report.getSupportFragmentManager().findFragmentByTag("YMShareMultiTabDialog");
        }
        assertNotNull(sheet);
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((ViewPager) sheet.getView().findViewById(R.id.ym_share_multi_content_vp)).getAdapter().getCount());
        Bitmap picture = null;
        // The sheet captures the shown card about half a second after the tab is chosen.
        for (int i = 0; i < 150 && picture == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            picture = sheet.getShareEngine().getShareConfig().getShareBitmap();
        }
        assertNotNull(picture);

        sheet.getView().findViewById(R.id.ym_share_multi_external_share).performClick();
        ShadowLooper.idleMainLooper();
        Fragment apps = sheet.getChildFragmentManager().findFragmentByTag("ShareDialogFragment");
        assertNotNull(apps);
    }
}
