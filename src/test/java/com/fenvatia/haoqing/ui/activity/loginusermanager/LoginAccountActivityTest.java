package com.fenvatia.haoqing.ui.activity.loginusermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.ui.activity.family.NewOwerEditMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.util7.UserInfoUtil;

/**
 * Job 5, saved accounts: the screen shows the current user (name, and the phone of a phone login) and lists
 * the other saved login; tapping a saved phone login that holds no token drops it and opens the login screen;
 * deleting the current account logs out; the edit row opens the current user's profile editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginAccountActivityTest {

    @Test
    public void tappingASavedLoginWithoutTokenDropsItAndOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 601, "Wang");
        SignedInUser.signIn(app, 602, "Li");

        LoginAccountActivity screen = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Li", screen.nameText.getText().toString());
        assertEquals("1380000602", screen.phoneText.getText().toString());
        RecyclerView list = screen.loginUserRecyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        int row = 0;
        while (screen.loginUserAdapter.getItem(row).getUserId() != 601) {
            row++;
        }
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginMvvmActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new LoginUserDBManager(app, 5, new Object[]{601}).query(LoginUser.class).isEmpty());
    }

    @Test
    public void deletingTheCurrentAccountLogsOutToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 603, "Xu");
        LoginAccountActivity screen = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        screen.editLayout.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(com.fenvatia.maiwidget.R.id.txtDlgBtnYes).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(new LoginUserDBManager(app, 5, new Object[]{603}).query(LoginUser.class).isEmpty());
        assertNull(UserInfoUtil.getInstance().queryUserById(603));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginMvvmActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theEditRowOpensTheCurrentUsersProfileEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 604, "Zhou");
        LoginAccountActivity screen = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        screen.editLayout.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewOwerEditMemberActivity.class.getName(), next.getComponent().getClassName());
        NewOwerEditMemberActivity editor = Robolectric.buildActivity(NewOwerEditMemberActivity.class, next).setup().get();
        assertEquals("Zhou", editor.nameEdit.getText().toString());
    }
}
