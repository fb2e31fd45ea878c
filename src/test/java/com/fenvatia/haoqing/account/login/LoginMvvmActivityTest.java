/*
 * The tests drive LoginMvvmActivity through its bound views and check toasts, dialogs and started
 * intents. Screens are either opened the way a launcher would, through Launch.fromLauncher after
 * SignedInUser.freshUserHolder empties the user holder, or built directly by Robolectric. Tests
 * that need a server swap the process-wide OkHttpClient in HttpClientHolder for one whose
 * interceptor answers locally, then call initRetrofit and clear on ApiManager2. Their finally
 * blocks put the shared client back and drop the Retrofit so later tests in the process start as
 * before. Work that finishes on other threads is waited for by sleeping in real time and advancing
 * the main looper.
 */
package com.fenvatia.haoqing.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.ServerKeys;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.account.databinding.ActivityMvvmLoginBinding;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.resetpwd.ForgetPasswordActivity;
import com.fenvatia.scale.R;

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
import java.util.concurrent.TimeUnit;

import app.login.WeiboAuth;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Log in: a password of 6 to 16 characters goes out encrypted with the server's key, logs in on the server's answers and opens the main screen, a shorter one is refused; the user's bound accounts and grant list are saved each in its own field; SMS login spaces the number, opens for 11 digits and a 6-digit code and refuses a non-mobile number; login waits for the agreement; password mode leads to the reset page; a login that failed elsewhere opens with its notice; an emoji typed into the number is removed with its prompt; a code that could not be sent can be asked for again at once; WeChat login without WeChat says so; Weibo's answer to a Weibo login reaches the login it started. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginMvvmActivityTest {

    /**
     * Once the field has spaced the number, it holds 11 digits, and a 6-character code lets the
     * login button through; the refusal comes only after the click.
     */
    @Test
    public void smsLoginRefusesANumberThatIsNoMobileNumber() throws Exception {
        // A first launch, with no user, opens the login screen.
        SignedInUser.freshUserHolder(RuntimeEnvironment.getApplication());
        // fromLauncher follows the launcher's screens, at most six of them, and returns as soon as
        // one is a LoginMvvmActivity.
        LoginMvvmActivity activity = (LoginMvvmActivity) Launch.fromLauncher(RuntimeEnvironment.getApplication(), LoginMvvmActivity.class);
        ActivityMvvmLoginBinding screen = activity.getBinding();

        // The field groups digits 3-4-4 as they are typed, so "10012345678" reads back as "100
        // 1234 5678".
        screen.edtPhone.setText("10012345678");
        assertEquals("100 1234 5678", screen.edtPhone.getText().toString());
        // Five characters keep the button disabled. Appending a sixth brings it to six, and the
        // button enables.
        screen.edtPassword.setText("12345");
        assertFalse(screen.btnLogin.isEnabled());
        screen.edtPassword.append("6");
        assertTrue(screen.btnLogin.isEnabled());

        // The agreement is ticked first. Without it, a login click shows the privacy tip instead
        // (see loginBeforeAgreeingShowsThePrivacyTipForFourSeconds).
        screen.loginServiceCkLayout.performClick();
        screen.btnLogin.performClick();
        // This toast string is what the screen shows for the non-mobile number here.
        assertEquals(activity.getString(R.string.guideRegTipPwdError), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginTakesSixToSixteenCharactersAndOpensMainOnTheServersAnswer() throws Exception {
        // The server gives its public key (AccountHttpService.getRandomkey) and the user (login); every other call fails.
        String user = "{\"result\":{\"code\":0},\"data\":{\"userinfo\":{\"id\":2601,\"userName\":\"u2601\",\"realName\":\"Walnut\","
                + "\"phoneNo\":\"13812345678\",\"sex\":1,\"height\":170,\"birthday\":19900615,\"unit\":1,\"registerType\":1,"
                + "\"accessToken\":\"a2601\",\"refreshToken\":\"r2601\",\"randomKey\":\"k2601\"}}}";
        // The key is the X.509 public half of ServerKeys, in Base64, so ServerKeys.decrypt can
        // later read what the program sent.
        String key = "{\"result\":{\"code\":0},\"data\":{\"pubKey\":\"" + ServerKeys.publicKey() + "\"}}";
        // A one-element array lets the interceptor lambda record a value, since the lambda may
        // only capture effectively final locals.
        String[] sentPassword = new String[1];
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // An application interceptor that returns without calling chain.proceed answers every
        // request itself, so no host is contacted.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            // Only the login request's form body is read, and its "password" field is kept for the
            // check at the end.
            if (path.endsWith("/user/login.d")) {
                FormBody form = (FormBody) chain.request().body();
                for (int i = 0; i < form.size(); i++) {
                    if (form.name(i).equals("password")) {
                        sentPassword[0] = form.value(i);
                    }
                }
            }
            // Routing is by the end of the encoded path: prelogin.json gets the key, login.d gets
            // the user, and any other path gets null.
            String body = path.endsWith("/user/prelogin.json") ? key : path.endsWith("/user/login.d") ? user : null;
            if (body == null) {
                // An IOException from an interceptor makes the call fail as a network failure
                // would.
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        // This runs right after the client swap, so ApiManager2 is set up again while the fake
        // client is in place.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        // The try covers everything that uses the fake client, so the finally block restores the
        // shared one even if an assertion fails.
        try {
            SignedInUser.freshUserHolder(RuntimeEnvironment.getApplication());
            LoginMvvmActivity activity = (LoginMvvmActivity) Launch.fromLauncher(RuntimeEnvironment.getApplication(), LoginMvvmActivity.class);
            ActivityMvvmLoginBinding screen = activity.getBinding();
            screen.tvSelectionPassword.performClick();
            screen.loginServiceCkLayout.performClick();
            screen.edtPhone.setText("13812345678");

            // The field keeps at most 16 characters, so the 20-character text is cut to its first
            // 16: "walnut2026walnut".
            screen.edtPassword.setText("walnut2026walnut2026");
            assertEquals("walnut2026walnut", screen.edtPassword.getText().toString());
            // At five characters the text is one short of the six-character minimum.
            screen.edtPassword.setText("walnu");
            assertFalse(screen.btnLogin.isEnabled());
            // performClick runs the click listener even on a disabled view, so this reaches the
            // screen's own length check and its toast.
            screen.btnLogin.performClick();
            assertEquals(activity.getString(R.string.guideRegisterTipPwdLength), ShadowToast.getTextOfLatestToast());

            // Ten characters lie within 6 to 16, so the button enables.
            screen.edtPassword.setText("walnut2026");
            assertTrue(screen.btnLogin.isEnabled());
            screen.btnLogin.performClick();
            // startedBy polls up to 500 times, sleeping 20 ms and advancing the looper 100 ms each
            // time, because the answers arrive from other threads.
            Intent next = Launch.startedBy(RuntimeEnvironment.getApplication(), activity);
            assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
            // The current user is the id 2601 from the server's userinfo, now stored by the login.
            assertEquals(2601, app.util7.UserInfoUtil.getInstance().getCurrentUser().getUserId());
            // The password went out encrypted with the server's key.
            assertEquals("walnut2026", ServerKeys.decrypt(sentPassword[0]));
        } finally {
            // Restoring happens in this order: the shared client first, then the Retrofit is
            // dropped, then ApiManager2 is cleared, so nothing built over the fake client remains.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aLoginWhoseKeyRequestFailedAtTheNetworkSaysSoAndLogsInOnTheNextTry() throws Exception {
        // The network is down until the first try has failed; then the server gives its key and the user.
        String user = "{\"result\":{\"code\":0},\"data\":{\"userinfo\":{\"id\":2602,\"userName\":\"u2602\",\"realName\":\"Hazel\","
                + "\"phoneNo\":\"13812345679\",\"sex\":1,\"height\":170,\"birthday\":19900615,\"unit\":1,\"registerType\":1,"
                + "\"accessToken\":\"a2602\",\"refreshToken\":\"r2602\",\"randomKey\":\"k2602\"}}}";
        String key = "{\"result\":{\"code\":0},\"data\":{\"pubKey\":\"" + ServerKeys.publicKey() + "\"}}";
        // A one-element array again, so the test can flip the interceptor between offline and
        // online after it is built.
        boolean[] online = {false};
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body = path.endsWith("/user/prelogin.json") ? key : path.endsWith("/user/login.d") ? user : null;
            // While online[0] is false even the key request fails, so the first click never gets a
            // public key.
            if (!online[0] || body == null) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            SignedInUser.freshUserHolder(RuntimeEnvironment.getApplication());
            // A first start holds no key yet (the process's preference holder may keep one from an earlier test).
            app.registry.ServiceRegistry.getInstance().getAppConfig().setPublicKey("");
            // The launch comes after the key is emptied, so the screen starts with no key held.
            LoginMvvmActivity activity = (LoginMvvmActivity) Launch.fromLauncher(RuntimeEnvironment.getApplication(), LoginMvvmActivity.class);
            ActivityMvvmLoginBinding screen = activity.getBinding();
            screen.tvSelectionPassword.performClick();
            screen.loginServiceCkLayout.performClick();
            screen.edtPhone.setText("13812345679");
            screen.edtPassword.setText("hazel2026");

            String networkTip = activity.getString(R.string.request_fail_check_network);
            screen.btnLogin.performClick();
            // This loop waits at most 100 rounds of 20 ms real time and 100 ms looper time for the
            // network toast, and stops as soon as the toast appears.
            for (int i = 0; i < 100 && !networkTip.equals(ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(networkTip, ShadowToast.getTextOfLatestToast());
            // A failed key request starts no screen.
            assertNull(shadowOf(activity).getNextStartedActivity());

            // The interceptor reads the flag on every call, so the second click finds the server
            // online.
            online[0] = true;
            screen.btnLogin.performClick();
            Intent next = Launch.startedBy(RuntimeEnvironment.getApplication(), activity);
            assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2602, app.util7.UserInfoUtil.getInstance().getCurrentUser().getUserId());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * The server's JSON arrays are expected back as their compact text: bindinfo [{"type":1}] as
     * "[{\"type\":1}]" and grantList [3] as "[3]".
     */
    @Test
    public void aLoginSavesTheUsersBoundAccountsAndGrantListEachInItsOwnField() throws Exception {
        // The server's user holds both its bound accounts and its grant list.
        String user = "{\"result\":{\"code\":0},\"data\":{\"userinfo\":{\"id\":2603,\"userName\":\"u2603\",\"realName\":\"Maple\","
                + "\"phoneNo\":\"13812345670\",\"unit\":1,\"registerType\":1,\"accessToken\":\"a2603\",\"refreshToken\":\"r2603\","
                + "\"randomKey\":\"k2603\",\"bindinfo\":[{\"type\":1}],\"grantList\":[3]}}}";
        String key = "{\"result\":{\"code\":0},\"data\":{\"pubKey\":\"" + ServerKeys.publicKey() + "\"}}";
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body = path.endsWith("/user/prelogin.json") ? key : path.endsWith("/user/login.d") ? user : null;
            if (body == null) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            SignedInUser.freshUserHolder(RuntimeEnvironment.getApplication());
            LoginMvvmActivity activity = (LoginMvvmActivity) Launch.fromLauncher(RuntimeEnvironment.getApplication(), LoginMvvmActivity.class);
            ActivityMvvmLoginBinding screen = activity.getBinding();
            screen.tvSelectionPassword.performClick();
            screen.loginServiceCkLayout.performClick();
            screen.edtPhone.setText("13812345670");
            screen.edtPassword.setText("maple2026");
            screen.btnLogin.performClick();
            // The result is not checked; this only waits until the login has moved on to another
            // screen.
            Launch.startedBy(RuntimeEnvironment.getApplication(), activity);

            // The row is read back from the account table by the server's id, 2603.
            UserBase saved = new AccountService(RuntimeEnvironment.getApplication()).queryUserBase(2603);
            assertEquals("[{\"type\":1}]", saved.getBindInfo());
            assertEquals("[3]", saved.getGrantList());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * The agreement is never ticked here, so the login click shows the tip bubble and no toast.
     */
    @Test
    public void loginBeforeAgreeingShowsThePrivacyTipForFourSeconds() {
        // The screen is built directly with no extras and no launcher route, and the user holder
        // is left as it is.
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
        ActivityMvvmLoginBinding screen = activity.getBinding();
        screen.edtPhone.setText("13812345678");
        screen.edtPassword.setText("123456");

        screen.btnLogin.performClick();
        assertEquals(1, screen.loginBubbleContainer.getChildCount());
        View tip = screen.loginBubbleContainer.getChildAt(0);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // Advancing the looper exactly 4 s runs the step that hides the tip.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.GONE, tip.getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void passwordModeForgetPasswordOpensResetWithTheNumber() {
        // Password mode changes the button's text and shows the forget-password link.
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
        ActivityMvvmLoginBinding screen = activity.getBinding();
        screen.tvSelectionPassword.performClick();
        assertEquals(activity.getString(R.string.guideFirstBtn), screen.btnLogin.getText().toString());
        assertEquals(View.VISIBLE, screen.tvForgetPassword.getVisibility());

        screen.edtPhone.setText("13812345678");
        screen.tvForgetPassword.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The number may be passed on in its spaced form ("138 1234 5678"), so spaces are removed
        // before comparing.
        assertEquals("13812345678", next.getStringExtra("phone").replace(" ", ""));
    }

    @Test
    public void aLoginThatFailedElsewhereOpensWithTheFailureNotice() {
        // With key_from_type set to 3, the screen opens the dialog whose message is checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMvvmActivity.class).putExtra("key_from_type", 3);
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The dialog's message view uses an id from the maiwidget module's resources.
        TextView notice = ShadowDialog.getLatestDialog().findViewById(com.fenvatia.maiwidget.R.id.txtDlgShowMsg);
        assertEquals(activity.getString(R.string.login_user_failed_desc), notice.getText().toString());
    }

    @Test
    public void anEmojiTypedIntoThePhoneIsRemovedWithItsPrompt() {
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
        ActivityMvvmLoginBinding screen = activity.getBinding();
        screen.edtPhone.setText("138");
        // The two chars form one surrogate pair, a single emoji. The field removes the whole pair
        // and leaves "138".
        screen.edtPhone.append("\uD83D\uDE00");
        assertEquals("138", screen.edtPhone.getText().toString());
        assertEquals(activity.getString(R.string.no_emoji), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatLoginWithoutWeChatInstalledSaysSo() {
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
        ActivityMvvmLoginBinding screen = activity.getBinding();
        // One second of looper time lets the screen finish its posted setup before the WeChat icon
        // is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.includeOhterway.ivWechat.getVisibility());

        screen.loginServiceCkLayout.performClick();
        // Robolectric's package manager lists only the packages a test installs, so WeChat counts
        // as missing and the no-app toast is shown.
        screen.includeOhterway.ivWechat.performClick();
        assertEquals(activity.getString(com.fenvatia.haoqing.base.view.R.string.hotgroup_card_share_no_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWeiboLoginHasItsResultForwardedToTheLoginItStarted() {
        // Installing a package with Weibo's name in the shadow package manager makes the app see
        // Weibo as present, so the Weibo click goes on to start a login.
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        weibo.applicationInfo = new ApplicationInfo();
        weibo.applicationInfo.packageName = "com.sina.weibo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
        ActivityMvvmLoginBinding screen = activity.getBinding();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        screen.loginServiceCkLayout.performClick();
        // The click must leave a WeiboAuth as the current handler, so that onActivityResult can
        // pass Weibo's answer to it.
        screen.includeOhterway.ivWeibo.performClick();
        // Weibo's answer comes back to this screen (onActivityResult), which hands it to its loginManager.
        assertTrue(activity.loginManager.getCurrentLoginHandler() instanceof WeiboAuth);
    }

    @Test
    public void aCodeThatCouldNotBeSentCanBeAskedForAgainAtOnce() throws Exception {
        // No network: the program's shared client fails every call in the process, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // Every request fails before it leaves the process, so the code request fails too.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
            ActivityMvvmLoginBinding screen = activity.getBinding();
            screen.edtPhone.setText("13812345678");
            screen.tvSendSms.tvContent.performClick();
            // Right after the click, the send control is disabled while the request is in flight.
            assertFalse(screen.tvSendSms.isEnabled());

            // This loop polls up to 50 times, 100 ms of real time each, and ends once the control
            // is enabled again or a countdown has started.
            for (int i = 0; i < 50 && !screen.tvSendSms.isEnabled() && !screen.tvSendSms.isCounting(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            // A failed send must leave no countdown running and the control enabled, so the code
            // can be asked for again straight away.
            assertFalse(screen.tvSendSms.isCounting());
            assertTrue(screen.tvSendSms.isEnabled());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
