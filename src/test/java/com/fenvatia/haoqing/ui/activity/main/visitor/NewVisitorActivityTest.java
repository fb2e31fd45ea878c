/*
 * Drives visitor mode through Robolectric: an owner signs in, the visitor profile screen is
 * finished so the stored user id switches to the visitor id 199999999, and the visitor screen is
 * built from the intent the profile screen started or from extras made by hand. Each test then
 * leaves by the close button or the back key and checks that the owner's id is stored again, the
 * screen finishes and the main screen is started. The tests share the stored user id, the weighing
 * database and the default EventBus, so each signs in its own owner id first. Robolectric records
 * started intents without launching them, so each next screen is built by hand from its intent.
 */
package com.fenvatia.haoqing.ui.activity.main.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.ui.activity.family.NewAddMemberActivity;
import com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import app.scale.config.ScaleModels;
import app.util7.UserInfoUtil;

/**
 * Visitor weighing: the account screen's visitor button opens the visitor profile; finishing it makes
 * the visitor the current user and opens the visitor screen, which shows the visitor's weighing; leaving it
 * gives the account back to the owner, drops the visitor's weighings and returns to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewVisitorActivityTest {

    @Test
    public void visitorModeOpensFromTheAccountScreenAndLeavesToTheOwnersMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 701, "Chen");

        // Launch, the "me" tab, its account icon; the account screen's "visitor" button opens the visitor profile.
        NewMainActivity main = (NewMainActivity) Launch.fromLauncher(app, NewMainActivity.class);
        Launch.tap(main.findViewById(R.id.tab_me));
        main.findViewById(R.id.iv_setting_account).performClick();
        LoginAccountActivity accounts = (LoginAccountActivity) Launch.next(main);
        // The footer holds the visitor button; it follows every account saved by the tests before this one.
        accounts.loginUserRecyclerView.scrollToPosition(accounts.loginUserRecyclerView.getAdapter().getItemCount() - 1);
        // The list is measured and laid out by hand at 1080 by 1920 pixels so that the row at the
        // scrolled-to end is bound and the visitor button inside it can be found and clicked.
        accounts.loginUserRecyclerView.measure(1080, 1920);
        accounts.loginUserRecyclerView.layout(0, 0, 1080, 1920);
        accounts.findViewById(R.id.login_user_visitor_layout).performClick();
        // The profile screen is built from this recorded intent, so it gets exactly the extras the
        // account screen put on it.
        Intent profile = shadowOf(accounts).getNextStartedActivity();
        NewAddMemberActivity form = Robolectric.buildActivity(NewAddMemberActivity.class, profile).setup().get();
        form.findViewById(R.id.member_finish).performClick();
        // Queued main-looper work runs before the stored id and the next started intent are read.
        ShadowLooper.idleMainLooper();
        assertEquals(199999999, UserInfoUtil.getInstance().getStoredUId());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertNotNull("the visitor screen opens by its route", next);
        assertEquals(NewVisitorActivity.class.getName(), next.getComponent().getClassName());

        NewVisitorActivity visitor = Robolectric.buildActivity(NewVisitorActivity.class, next).setup().get();
        // Closing gives the account back, so the stored id reads the owner's signed-in id again.
        visitor.findViewById(R.id.close_button).performClick();
        assertEquals(701, UserInfoUtil.getInstance().getStoredUId());
        assertEquals(NewMainActivity.class.getName(), shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void visitorSeesTheirWeighingAndLeavingDropsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 702, "Zhou");
        // The profile screen is opened directly with the visitor id, without going through the
        // account screen.
        Intent profile = new Intent(app, NewAddMemberActivity.class).putExtra("key_userid", 199999999).putExtra("key_is_gomain", false);
        NewAddMemberActivity form = Robolectric.buildActivity(NewAddMemberActivity.class, profile).setup().get();
        form.findViewById(R.id.member_finish).performClick();
        ShadowLooper.idleMainLooper();
        // The extras the profile screen hands the visitor screen (NewAddMemberActivity.navigateToMain).
        Intent visit = new Intent(app, NewVisitorActivity.class).putExtra("exUser", form.exUser).putExtra("isGoToMain", false);
        // The visitor screen gets the profile screen's exUser field and a false "isGoToMain" extra
        // rather than the intent the profile screen started.
        NewVisitorActivity visitor = Robolectric.buildActivity(NewVisitorActivity.class, visit).setup().get();

        // A weighing is stored and announced, as ScaleWeighingView does when its result closes.
        WeightInfo weighing = new WeightInfo();
        weighing.setUserId(199999999);
        weighing.setWeight(58.2f);
        weighing.setFat(22.5f);
        weighing.setCreateTime(new Date());
        new WeightInfoService(app).save(weighing, false);
        // The chart posted on the default EventBus reaches the visitor screen; idling the looper
        // lets a main-thread delivery land before the content fragment is read.
        EventBus.getDefault().post(new ScaleModels.ChartShareData(weighing.entityToWeightChart()));
        ShadowLooper.idleMainLooper();
        Fragment report = visitor.getSupportFragmentManager().findFragmentById(R.id.visitor_content);
        // The report fragment receives the chart in its arguments under "key_weightchart"; the
        // 0.01 tolerance absorbs float rounding of 58.2.
        assertEquals(58.2f, ((WeightChart) report.getArguments().getSerializable("key_weightchart")).getWeight(), 0.01f);

        visitor.findViewById(R.id.close_button).performClick();
        // A count of zero after closing shows that leaving deletes the visitor's stored weighings,
        // including the one saved above.
        assertEquals(0, new WeightInfoService(app).getChartCount(199999999));
        assertEquals(702, UserInfoUtil.getInstance().getStoredUId());
        assertTrue(visitor.isFinishing());
    }

    @Test
    public void oneBackKeyPressLeavesVisitorModeOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 703, "Wang");
        // Without the "key_is_gomain" extra, the profile screen starts the visitor screen itself,
        // and that started intent is checked and used.
        Intent profile = new Intent(app, NewAddMemberActivity.class).putExtra("key_userid", 199999999);
        NewAddMemberActivity form = Robolectric.buildActivity(NewAddMemberActivity.class, profile).setup().get();
        form.findViewById(R.id.member_finish).performClick();
        ShadowLooper.idleMainLooper();
        Intent visit = shadowOf(form).getNextStartedActivity();
        assertEquals(NewVisitorActivity.class.getName(), visit.getComponent().getClassName());
        NewVisitorActivity visitor = Robolectric.buildActivity(NewVisitorActivity.class, visit).setup().get();

        // One press of the device's back key: key down, then key up, through the screen's window.
        View window = visitor.getWindow().getDecorView();
        // A back press is sent as a key-down followed by a key-up on the decor view, the way a
        // device delivers it.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();

        assertEquals(703, UserInfoUtil.getInstance().getStoredUId());
        // isFinishing is true once finish has been called on the visitor screen.
        assertTrue(visitor.isFinishing());
        assertEquals(NewMainActivity.class.getName(), shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());
        // Each read removes one intent from the queue, so a second null read shows that one press
        // started the main screen exactly once.
        assertNull("one press opens the main screen once", shadowOf(visitor).getNextStartedActivity());
    }
}
