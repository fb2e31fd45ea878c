/*
 * Each test signs users in through SignedInUser, then drives a screen of the account and family
 * area, either by navigating from the main screen or by building the screen directly. Tests that
 * need the server swap the shared OkHttpClient for one whose interceptor answers a single path and
 * throws for every other, rebuild Retrofit, and restore both in finally. Wheel pickers are moved
 * by synthetic touch events from drag, and answers from background threads are awaited by sleeping
 * and draining the main looper up to a fixed count.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.scale.activity.family.bodydetail.ScaleFamilyMemberBodyDetailActivity;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberActivity;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberInfoBean;
import com.fenvatia.haoqing.ui.activity.family.NewOwerEditMemberActivity;
import com.fenvatia.haoqing.ui.dialog.UserFamilyBindWindow;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import app.util7.UserInfoUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saved accounts: the screen shows the current user (name, and the phone of a phone login) and lists
 * the other saved login; tapping a saved phone login that holds no token drops it and opens the login screen;
 * deleting the current account logs out; editing the user, height and birth year are picked on wheels; a family
 * member's body report shows its bands from the bundled standards; a member without a phone is bound to an 11-digit
 * number with a 6-digit code and a password on the server's answer; the family list's loading dialog goes once the
 * list answers, also when it answers while the screen is away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginAccountActivityTest {

    @Test
    public void tappingASavedLoginWithoutTokenDropsItAndOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two users are signed in; the later one, 602, is current, as the name check below shows,
        // and 601 stays as a saved login.
        SignedInUser.signIn(app, 601, "Wang");
        SignedInUser.signIn(app, 602, "Li");
        // Launch, the "me" tab, then its account icon.
        NewMainActivity main = (NewMainActivity) Launch.fromLauncher(app, NewMainActivity.class);
        Launch.tap(main.findViewById(R.id.tab_me));
        main.findViewById(R.id.iv_setting_account).performClick();
        LoginAccountActivity screen = (LoginAccountActivity) Launch.next(main);
        assertEquals("Li", screen.nameText.getText().toString());
        assertEquals("1380000602", screen.phoneText.getText().toString());
        RecyclerView list = screen.loginUserRecyclerView;
        int row = 0;
        // The scan stops at the first adapter row whose user id is 601.
        while (screen.loginUserAdapter.getItem(row).getUserId() != 601) {
            row++;
        }
        // Saved logins of earlier tests may stand before it: the row is scrolled into view.
        list.scrollToPosition(row);
        // Measuring and laying out the list creates its view holders, so
        // findViewHolderForAdapterPosition returns one for the row scrolled to.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginMvvmActivity.class.getName(), next.getComponent().getClassName());
        // The saved login of user 601 is gone from the database after the tap.
        assertTrue(new LoginUserDBManager(app, 5, new Object[]{601}).query(LoginUser.class).isEmpty());
    }

    @Test
    public void deletingTheCurrentAccountLogsOutToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 603, "Xu");
        LoginAccountActivity screen = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // A long press on the edit area opens a confirmation dialog, and its yes button starts the
        // delete.
        screen.editLayout.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(com.fenvatia.maiwidget.R.id.txtDlgBtnYes).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(new LoginUserDBManager(app, 5, new Object[]{603}).query(LoginUser.class).isEmpty());
        // The saved login and the user record of 603 are both gone, and login is started from the
        // application, so the intent is read from the application's shadow, not the screen's.
        assertNull(UserInfoUtil.getInstance().queryUserById(603));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginMvvmActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void editingTheUserTakesHeightAndBirthYearFromTheWheels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 604, "Zhao");
        LoginAccountActivity screen = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        screen.editLayout.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewOwerEditMemberActivity.class.getName(), next.getComponent().getClassName());

        NewOwerEditMemberActivity edit = Robolectric.buildActivity(NewOwerEditMemberActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // The expected base is the presenter's height, or 169 when it holds none (zero or less);
        // the wheel is dragged three rows up, so the saved height must be that base plus 3, for
        // example 169 becomes 172.
        int height = edit.getMPresenter().getHeight() <= 0 ? 169 : edit.getMPresenter().getHeight();
        edit.findViewById(com.fenvatia.scale.R.id.layout_height).performClick();
        ShadowLooper.idleMainLooper();
        drag(((NumberWheelLayout) edit.heightDialog.getPopup().getContentView()
                .findViewById(com.fenvatia.scale.R.id.height_wheel_picker)).getWheelView(), 3);
        edit.heightDialog.getPopup().getContentView().findViewById(com.fenvatia.scale.R.id.btn_save_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(height + 3, edit.getMPresenter().getHeight());
        // The label may carry a unit after the number, so only its start is compared.
        assertTrue(edit.heightText.getText().toString().startsWith(String.valueOf(height + 3)));

        // The birth year uses the same rule with 1991 as the fallback base; dragging two rows the
        // other way must save 2 less, for example 1991 becomes 1989.
        int year = edit.getMPresenter().getBirthYear() <= 0 ? 1991 : edit.getMPresenter().getBirthYear();
        edit.findViewById(com.fenvatia.scale.R.id.layout_birthday).performClick();
        ShadowLooper.idleMainLooper();
        View age = edit.birthdayDialog.getPopupWindow().getContentView();
        // The wheel dragged is the first child of the birth picker, and a negative row count moves
        // it toward earlier values.
        drag(((ViewGroup) age.findViewById(com.fenvatia.scale.R.id.birth_wheel_picker)).getChildAt(0), -2);
        age.findViewById(com.fenvatia.scale.R.id.btn_save_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(year - 2, edit.getMPresenter().getBirthYear());
    }

    @Test
    public void aFamilyMembersBodyReportShowsTheBundledStandardBands() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserBase owner = SignedInUser.signIn(app, 605, "Zhou");
        // The member is a copy of the owner with id set to 0, its own user id 606, and the owner
        // as its parent.
        UserBase member = (UserBase) owner.clone();
        member.setId(0);
        member.setUserId(606);
        member.setPUId(owner.getUserId());
        new AccountService(app).saveUserBase(member);
        // Making 606 the current family user is what the report reads its member from.
        UserInfoUtil.getInstance().setCurrentFamilyUId(606);
        WeightChart chart = new WeightChart();
        chart.setUserId(606);
        chart.setWeight(66.2f);
        chart.setBmi(22.4f);
        chart.setFat(18.5f);
        chart.setCreateTime(new java.util.Date());
        // The member's body data page opens its report as PhysicalFragment.openBodyDetail does in family mode.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // to starts the report from the host with the chart; the started intent is read from the
        // host's shadow and used to build the report.
        ScaleFamilyMemberBodyDetailActivity.to(host, chart, 1);
        ScaleFamilyMemberBodyDetailActivity report = Robolectric.buildActivity(ScaleFamilyMemberBodyDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertFalse(report.cardBmi.progressBar.valuesHolder.isHidden());
        // The BMI bar is shown with band edges 18.5, 24.0, 28.0 and 32.0, and the fat bar carries
        // five values.
        assertArrayEquals(new String[]{"18.5", "24.0", "28.0", "32.0"}, report.cardBmi.progressBar.valuesHolder.getTopLabels());
        assertEquals(5, report.cardFat.progressBar.valuesHolder.getValues().length);
    }

    @Test
    public void aMemberWithoutPhoneIsBoundWithASixDigitCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 611, "Zhou");
        // The server takes the member's phone, code and password (FamilyHttpService.updateFamily); every other call fails.
        String[] sent = new String[1];
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only the path ending in update-base.d is answered; every other request fails as if
            // offline.
            if (!chain.request().url().encodedPath().endsWith("/user/v4/update-base.d")) {
                throw new java.io.IOException("offline");
            }
            // The form body is written into an okio Buffer and read as UTF-8, so the test sees the
            // fields exactly as they were sent.
            okio.Buffer form = new okio.Buffer();
            chain.request().body().writeTo(form);
            sent[0] = form.readUtf8();
            // A code of 0 in the result with empty data is the success answer the screen is given.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            FamilyMemberActivity family = Robolectric.buildActivity(FamilyMemberActivity.class).setup().get();
            FamilyMemberInfoBean member = new FamilyMemberInfoBean();
            member.setUserId(612);
            // A member without a phone of its own, tapped in the list, offers registering and binding it.
            family.showAddWindow(member);
            UserFamilyBindWindow bind = (UserFamilyBindWindow) family.mCommonAbsWindow;
            bind.phoneEt.setText("13812345678");
            // Seven digits are typed but the field keeps six, so the code is capped at six digits.
            bind.codeEt.setText("1234567");
            assertEquals("123456", bind.codeEt.getText().toString());
            bind.pwdEt.setText("walnut26");
            bind.regTv.performClick();
            // The answer's toast follows the request on the IO thread: waited for itself, not for a fixed 100 ms.
            for (int i = 0; i < 100 && !ShadowToast.showedToast(app.getString(R.string.alone_request_success)); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            // The sent body is the assertion message, so a failure prints what actually went out.
            assertTrue(sent[0], sent[0].contains("smsCode=123456") && sent[0].contains("targetUserId=612"));
            assertTrue(ShadowToast.showedToast(app.getString(R.string.alone_request_success)));
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void theFamilyListArrivingWhileAwayHidesItsLoadingDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 613, "Zhou");
        // The server lists one member once the test lets it answer, and holds back the list asked for on return; every
        // other call fails.
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch later = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.atomic.AtomicInteger lists = new java.util.concurrent.atomic.AtomicInteger();
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/relative/list.json")) {
                throw new java.io.IOException("offline");
            }
            try {
                (lists.incrementAndGet() <= 2 ? answer : later).await();
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":[{\"id\":7,\"userId\":614,\"isIndependence\":0}]}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            org.robolectric.android.controller.ActivityController<FamilyMemberActivity> screen =
                    Robolectric.buildActivity(FamilyMemberActivity.class).setup();
            FamilyMemberActivity family = screen.get();
            // The loading dialog shows as soon as the screen is set up, while the list is still
            // held back.
            assertTrue(family.loadingDialog.isShowing());
            // The user leaves the screen before the list answers.
            screen.pause();
            // The list is released only after pause, so its answer arrives while the screen is
            // away.
            answer.countDown();
            // The loop polls up to 100 times, 100 ms apart, until the adapter holds the released
            // member.
            for (int i = 0; i < 100 && (family.mAdapter.members == null || family.mAdapter.members.isEmpty()); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            // Back on the screen, before the list asked for on return answers, the dialog is already gone.
            screen.resume();
            // Resuming asks for the list again, but that request is held on later, so the one
            // member and the hidden dialog both come from the answer received while away.
            assertEquals(1, family.mAdapter.members.size());
            assertFalse(family.loadingDialog.isShowing());
        } finally {
            // Releasing later in finally lets a request held on it finish instead of waiting past
            // the end of the test.
            later.countDown();
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /** Scrolls a wheel by rows (up, to later values, when positive) as a finger would. */
    private static void drag(View wheel, int rows) {
        // The wheel is measured with unspecified specs so it takes its natural height, and a row
        // is taken as a fifth of that height: for example 250 px gives 50 px per row, and 3 rows
        // move the finger from y 500 to 350.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float row = wheel.getMeasuredHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // All three events carry the same time t, so the gesture has no duration and the wheel
        // moves by the distance dragged.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 500 - rows * row, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 500 - rows * row, 0));
    }
}
