/*
 * Tests Plus membership under Robolectric through the PlusMemberService from RepositoryProvider.
 * Its loadMemberStatus decides membership from the row stored for the signed-in user. Helpers sign
 * a user in, write a membership row with an end time in epoch seconds and a number of free days,
 * and capture the activity that startMemberPage starts from a bare FragmentActivity. The
 * product-page tests push server answers straight into the page's view model LiveData, then check
 * toasts and view model state; the pay test answers through WXPayEntryActivity. The Me tab test
 * fakes the benefits request and polls the Plus card.
 */
package com.fenvatia.haoqing.member.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.db.HQMemberStatusDBManager;
import com.fenvatia.haoqing.member.HQMemberBean;
import com.fenvatia.haoqing.member.VipPayMethodEnum;
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean;
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.scale.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.di4.PlusMemberService;
import app.di4.RepositoryProvider;
import member.MemberStatusManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.member.repository.HaoqingPlusMemberInstance;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import java.io.IOException;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plus membership: a user who never joined is no member and the member entry shows the purchase offer
 * (nothing is bought: the store stand-ins answer unpaid); the stored membership decides: a running one is a
 * member, an ended one is not, and device benefits waiting lead to the member page to receive them; on the
 * product page a user the server does not let buy is refused, no order is asked, and an order WeChat reports paid
 * (through its entry activity) is taken as paid; the Me tab's Plus card shows a running membership the server
 * reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipMemberProductActivityTest {

    /**
     * The purchase offer page that the member entry opens, through the webUrl extra, for users who
     * are not members and have nothing waiting.
     */
    private static final String OFFER = "https://web.example/AIWeightManagement_v3/buyMember/?hideNavbar=2";
    /**
     * The member page, opened when free days are waiting to be received.
     */
    private static final String MEMBER_PAGE = "https://web.example/AIWeightManagement_v3/member/?hideNavbar=2";

    @After
    public void noMemberStateLeft() {
        // MemberStatusManager is a single shared instance, so without a reset one test's member
        // state would carry into the next test.
        MemberStatusManager.INSTANCE.resetMember();
    }

    @Test
    public void aUserWhoNeverJoinedIsNoMemberAndIsShownTheOffer() throws Exception {
        signIn(9540);
        PlusMemberService plus = RepositoryProvider.INSTANCE.getRepository(PlusMemberService.DEFAULT);
        // No row is stored for this user, so loadMemberStatus finds no membership.
        plus.loadMemberStatus();

        assertFalse(plus.isPlusMember());
        assertEquals(OFFER, memberEntry(plus).getStringExtra("webUrl"));
    }

    @Test
    public void theStoredMembershipDecidesMemberAndPage() throws Exception {
        // Epoch seconds, the unit store writes end times in.
        long now = System.currentTimeMillis() / 1000;
        PlusMemberService plus = RepositoryProvider.INSTANCE.getRepository(PlusMemberService.DEFAULT);

        // Each case signs in a new user, so loading reads only that case's row. Here the end is
        // 86,400 seconds (one day) ahead with no free days, which gives a running membership.
        store(signIn(9541), (int) (now + 86_400), 0);
        plus.loadMemberStatus();
        assertTrue(plus.isPlusMember());

        // An end one day back is not a member, yet isSubscribed is true, and the entry still opens
        // the offer.
        store(signIn(9542), (int) (now - 86_400), 0);
        plus.loadMemberStatus();
        assertFalse(plus.isPlusMember());
        assertTrue(plus.isSubscribed());
        assertEquals(OFFER, memberEntry(plus).getStringExtra("webUrl"));

        // No end time but 30 free days: still not a member, and the entry opens the member page in
        // WebActivity.
        store(signIn(9543), 0, 30);
        plus.loadMemberStatus();
        assertFalse(plus.isPlusMember());
        Intent page = memberEntry(plus);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MEMBER_PAGE, page.getStringExtra("webUrl"));
    }

    @Test
    public void aUserTheServerDoesNotLetBuyIsRefusedOnTheProductPage() throws Exception {
        signIn(9544);
        FragmentActivity center = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // start records an intent on center, and building the product activity from it gives the
        // page its extras.
        VipMemberProductActivity.start(center, 0);
        VipMemberProductActivity product = Robolectric.buildActivity(VipMemberProductActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        VipMemberProductPackageBean year = new VipMemberProductPackageBean();
        year.setPackageId("p12");
        year.setName("12 months");
        year.setPrice("198");
        year.setPayMethods(Arrays.asList(1, 2));
        // What the server answers: one package, and buying not allowed for this user.
        product.getVm().getPackages().setValue(Arrays.asList(year));
        product.getVm().getFellowCanBuy().setValue(false);
        // The buy button takes one tap a second (counted from the clock's start, which the test clock is near).
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        product.getBinding().memberVipBuyScroll.getBinding().tvVipMemberBuyBtn.performClick();
        ShadowLooper.idleMainLooper();

        // The refusal comes as a toast. Loading was never set and no order info exists, so no
        // order was requested.
        assertTrue(toldTheUser(product.getString(R.string.vip_member_buy_disable_text)));
        assertNull(product.getVm().getLoading().getValue());
        assertNull(product.getVm().getOrderInfo().getValue());
    }

    @Test
    public void anOrderWechatReportsPaidIsTakenAsPaid() throws Exception {
        signIn(9545);
        FragmentActivity center = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipMemberProductActivity.start(center, 0);
        VipMemberProductActivity product = Robolectric.buildActivity(VipMemberProductActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        VipMemberOrderInfoBean order = new VipMemberOrderInfoBean();
        order.setPlatform(VipPayMethodEnum.WECHAT_PAY);
        order.setOrderStr("{\"appid\":\"wx306f79327cd65ef6\",\"prepayid\":\"wx1\",\"sign\":\"s\"}");
        // The server's order: the page hands it to WeChat, then WeChat answers through the entry the manifest names.
        product.getVm().getOrderInfo().setValue(order);
        // The pay entry activity is built the way the pay SDK would open it, and onResp with
        // ERR_OK reports the payment as successful.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(paid);
        // Lets the posted result reach the product page before the checks.
        ShadowLooper.idleMainLooper();

        // The entry activity closes itself after handling the answer, and the product page shows
        // its paid toast.
        assertTrue(entry.isFinishing());
        assertTrue(toldTheUser(product.getString(R.string.vip_member_pay_success)));
    }

    /** Whether a toast with this text showed (the program's toasts carry it in their own view). */
    private static boolean toldTheUser(String text) {
        // A toast matches when its view holds an android.R.id.message TextView with this exact
        // text; toasts without a view are skipped.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the id, so a call can be passed straight into store.
     */
    private static int signIn(int userId) throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), userId, "Wu");
        return userId;
    }

    /** The membership row the benefits request stores (MemberStatusManager.saveMemberBenefits). */
    private static void store(int userId, int endTime, int freeDays) {
        Application app = RuntimeEnvironment.getApplication();
        HQMemberBean member = new HQMemberBean();
        member.setUserId(userId);
        member.setEndTime(endTime);
        member.setFreeDays(freeDays);
        // Written straight into the database, so loadMemberStatus sees the row without any
        // request.
        new HQMemberStatusDBManager(app).create(member);
    }

    private static Intent memberEntry(PlusMemberService plus) {
        // startMemberPage needs an activity to start from, and the intent it started is read from
        // that activity's shadow.
        FragmentActivity current = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        plus.startMemberPage(current);
        return shadowOf(current).getNextStartedActivity();
    }

    @Test
    public void theMeTabsPlusCardShowsARunningMembership() throws Exception {
        // An end 30 days from now in epoch seconds: 30 × 86,400 = 2,592,000 seconds after now.
        int end = (int) (System.currentTimeMillis() / 1000 + 30 * 86_400);
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only a path ending in /getWaitReceiveFreeDays.json gets an answer; all other calls
            // fail.
            if (!chain.request().url().encodedPath().endsWith("/getWaitReceiveFreeDays.json")) {
                throw new IOException("offline");
            }
            // The member's benefits: no free days waiting, membership running for a month.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"freeDays\":0,\"fellowEndTime\":" + end + "}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            signIn(9545);
            // Opens the main screen as a start from the launcher would, and returns it.
            NewMainActivity main = (NewMainActivity) Launch.fromLauncher(app, NewMainActivity.class);
            View me = main.findViewById(R.id.tab_me);
            long now = SystemClock.uptimeMillis();
            // A down and then an up at the same point deliver a tap through the tab's own touch
            // handling.
            me.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            me.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            TextView status = null;
            // Polls up to 100 times, in 20 ms steps, until the status text exists and is visible.
            for (int i = 0; i < 100 && (status == null || status.getVisibility() != View.VISIBLE); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                status = main.findViewById(R.id.tv_haoqing_plus_status_desc);
            }
            // The card reports the membership as in effect and shows its end time.
            assertEquals(main.getString(R.string.haoqing_plus_status_effecting), status.getText().toString());
            assertEquals(View.VISIBLE, main.findViewById(R.id.tv_haoqing_plus_end_time).getVisibility());
        } finally {
            // Restoring in finally keeps the fake client and its ApiManager2 state from reaching
            // later tests.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
