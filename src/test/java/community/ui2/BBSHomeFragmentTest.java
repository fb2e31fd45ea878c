package community.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.community.publish.PublishMomentActivity;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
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

import java.io.IOException;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Job 42, the discover tab: it opens on the buddy space with no publish button; on the recommend feed the button shows and opens a community moment to publish. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BBSHomeFragmentTest {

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
    public void theRecommendFeedOffersToPublishAMoment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9442, "Chen");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.tab_service_layout));
        ShadowLooper.idleMainLooper();
        View discover = main.getSupportFragmentManager().findFragmentByTag("Main3").getView();
        ViewPager pages = discover.findViewById(R.id.viewpager);
        View publish = discover.findViewById(R.id.publishView);
        assertEquals(2, pages.getCurrentItem());
        assertEquals(View.GONE, publish.getVisibility());

        pages.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, publish.getVisibility());
        publish.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishMomentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PublishTypeEnum.COMMUNITY, next.getSerializableExtra("publishType"));
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
