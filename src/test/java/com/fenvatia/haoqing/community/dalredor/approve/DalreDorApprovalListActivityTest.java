/*
 * Tests of the buddy join flow. They use the same offline client swap as the other screen tests:
 * the client is saved before each test and put back afterwards, and Retrofit is rebuilt around it.
 * The first test places one waiting request straight into the approval adapter, lays the list out
 * by hand, and taps agree. The second records each request body in an interceptor that still
 * fails, recreates the host activity while the join dialog is open, and checks the confirmed code
 * still went out.
 */
package com.fenvatia.haoqing.community.dalredor.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorApprovalBean;
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorApprovalStatus;
import com.fenvatia.haoqing.community.dalredor.splash.DalreDorSplashFragment;
import com.fenvatia.haoqing.community.databinding.DialogDalreDorJoinWithCodeBinding;
import com.fenvatia.haoqing.community.databinding.FragmentDalreDorSplashBinding;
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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;
import okio.Buffer;

/** The fat-loss buddy join requests: a request whose approval fails offline stays waiting with its buttons, and the user is told why; an invite code confirmed in a join dialog the system recreated is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DalreDorApprovalListActivityTest {

    /**
     * Client in place before the test; restoreClient puts it back in the static holder for later
     * tests.
     */
    private OkHttpClient shared;

    /** No server: every call of the process fails at once. */
    @Before
    public void goOffline() {
        shared = HttpClientHolder.getHttpClient();
        // Throwing from the interceptor fails every call at once, so the approval's outcome is
        // always the offline error path.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void restoreClient() {
        HttpClientHolder.setHttpClient(shared);
        // Nulling retrofit makes the next setup build a new instance rather than keep one bound to
        // the offline client.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void anApprovalThatFailsOfflineStaysWaiting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9446, "Wang");
        ARouter.getInstance().build("/communitymodule/buddy/dalreDorApproval").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        DalreDorApprovalListActivity approvals = Robolectric.buildActivity(DalreDorApprovalListActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // One waiting request, as the list would hold it.
        DalreDorApprovalBean request = new DalreDorApprovalBean();
        request.setId(77);
        request.setRealName("Li");
        request.setStatus(DalreDorApprovalStatus.WAITING.getStatus());
        ArrayList<DalreDorApprovalBean> list = new ArrayList<>();
        list.add(request);
        approvals.getAdapter().setList(list);
        RecyclerView rows = approvals.getAdapter().getRecyclerView();
        // The activity was not made visible, so the list is measured and laid out by hand at 720
        // by 1280 px, which is 360 by 640 dp at xhdpi. This is what creates a view holder for
        // position 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.tv_buddy_space_approval_agree).performClick();
        // The expected text comes from the same helper with the same kind of exception, so the
        // test follows its wording without hard-coding it.
        String told = HttpExceptionHelper.handleException(app, new IOException("offline")).getMsg();
        // Up to 100 rounds of sleeping and draining the looper wait for the failure toast, which
        // arrives after the background call fails.
        for (int i = 0; i < 100 && !told.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(told, ShadowToast.getTextOfLatestToast());
        // The status is unchanged and the agree button is still shown, so the user can try again.
        assertEquals(DalreDorApprovalStatus.WAITING.getStatus(), approvals.getAdapter().getData().get(0).getStatus());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_buddy_space_approval_agree).getVisibility());
    }

    @Test
    public void anInviteCodeConfirmedAfterTheJoinDialogIsRecreatedIsSent() throws Exception {
        // A CopyOnWriteArrayList is used because the interceptor adds from OkHttp's worker threads
        // while the test thread reads.
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer form = new Buffer();
            // A request with no body, such as a GET, adds an empty string, so every call is
            // recorded.
            if (chain.request().body() != null) {
                chain.request().body().writeTo(form);
            }
            asked.add(form.readUtf8());
            // The body is recorded before the call still fails, so the test sees what was sent
            // without needing an answer.
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9447, "Zhao");
        // A bare FragmentActivity hosts the splash fragment, which the test adds itself under a
        // known tag.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DalreDorSplashFragment(), "DalreDorSplashFragment").commitNow();
        Fragment splash = host.get().getSupportFragmentManager().findFragmentByTag("DalreDorSplashFragment");
        FragmentDalreDorSplashBinding.bind(splash.requireView()).tvJoinDalreDor.performClick();
        ShadowLooper.idleMainLooper();

        // The screen turns while the join dialog shows: the system makes both anew.
        host.recreate();
        // After recreate the old fragment objects are gone; the restored splash and its dialog
        // must be found again by tag. The dialog lives in the splash fragment's child manager.
        splash = host.get().getSupportFragmentManager().findFragmentByTag("DalreDorSplashFragment");
        DialogFragment join = (DialogFragment) splash.getChildFragmentManager().findFragmentByTag("JoinWithCodeDialogFragment");
        DialogDalreDorJoinWithCodeBinding dialog = DialogDalreDorJoinWithCodeBinding.bind(join.requireView());
        dialog.etInputCode.setText("AB12CD");
        // Two seconds of looper time run pending work from the recreation and move the clock
        // forward before the confirm tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        dialog.tvConfirm.performClick();
        // Up to 100 rounds wait for any request body to be recorded.
        for (int i = 0; i < 100 && asked.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The recorded bodies are the failure message, and the first must contain the typed code.
        assertTrue(asked.toString(), !asked.isEmpty() && asked.get(0).contains("AB12CD"));
    }
}
