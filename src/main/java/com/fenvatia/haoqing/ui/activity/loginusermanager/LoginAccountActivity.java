/*
 * Shows the current user's header, a vertical list of stored login accounts and a horizontal list
 * of family members, and handles switching, deleting and adding accounts. initView binds the
 * views, builds both lists and asks the presenter to load data. The view callbacks showLoginUsers,
 * showFamilyUserList and showFamilyUserError then fill the lists. onResume refreshes the header
 * from UserInfoUtil and reloads family members only after a FamilyUserChangeEvent has arrived.
 * Switching an account records its login type, then either requests a verify code through
 * loginManager with the presenter's callback, or deletes the stored record and opens the login
 * screen.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivityLoginAccoutBinding;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.BindAccountInfo;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.logic.thirdparty.ThirdPartyLogicManager;
import com.fenvatia.haoqing.ui.activity.family.NewOwerEditMemberActivity;
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.manage.ScaleFamilyManageActivity;
import com.fenvatia.haoqing.ui.dialog.YmDialogLoadingNew;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.List;

import javax.inject.Inject;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import display.DensityUtil;

import app.date.StringUtil;

import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import app.util7.HttpClientManager;

import app.account.session.LoginSession;
import account.di.LoginManager;
import analytics2.SensorsTracker;
import app.extras.ScaleRouter;
import app.registry.ServiceRegistry;
import app.locator.SessionManagerServiceKt;
import app.session.SessionManager;
import app.logging.FileLogger;
import app.storage.AlertFacade;
import com.fenvatia.haoqing.ui.ActivityStack;
import navigation.ScaleSettingNavigator;
import com.fenvatia.haoqing.account.export.AccountEvents;

@dagger.hilt.android.AndroidEntryPoint
public class LoginAccountActivity extends Hilt_LoginAccountActivity<LoginUserManagerPresenter, ActivityLoginAccoutBinding> implements LoginUserManagerView {
    public static final String TAG = "LoginAccountActivity";
    /**
     * Avatar edge length in pixels, converted once from 60dp and passed to loadImageResized for
     * non-GIF avatars.
     */
    public final int avatarSize = DensityUtil.dp2px(60.0F);
    public ImageDraweeView avatarImage;
    public UserBase currentUser;
    public YmDialogYesNo deleteDialog;
    public View editLayout;
    /**
     * Set by familyUserChangeEvent and consumed in onResume, so a change made on another screen
     * triggers one family reload when this screen comes back.
     */
    public boolean familyUserChanged = false;
    /**
     * True only while the last family load has succeeded; together with the adapter's data it
     * decides whether the manage button opens anything.
     */
    public boolean hasFamilyUsers = false;
    public LoginUserAdapter loginUserAdapter;
    public RecyclerView loginUserRecyclerView;
    public LoginUserManagerPresenter presenter = null;
    /**
     * Login type of the account being switched to. It stays -1 until switchUser runs, and
     * onActivityResult reads it to decide whether loginManager also receives the result.
     */
    public int pendingLoginType = -1;

    @Inject
    public LoginSession ymPushManager;

    @Inject
    public LoginManager loginManager;
    public RecyclerView scaleFamilyRecyclerView;
    public TextView loadFailureTip;
    public LinearLayout scaleFamilyManageLayout;
    public ScaleFamilyUserAdapter scaleFamilyAdapter;
    public TextView nameText;
    public TextView phoneText;

    public Context context;
    public YmDialogLoadingNew loadingDialog;

    /**
     * Shared click handler that dispatches on the view id. Every path, including each early
     * return, reports the click to SensorsDataAutoTrackHelper exactly once.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            int id = view.getId();
            // Rapid repeated taps on the same id are dropped after tracking, so a double tap does
            // not open two screens.
            if (TouchAreaHelper.isRapidRepeat(id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (id == R.id.login_user_edit_layout) {
                NewOwerEditMemberActivity.start(LoginAccountActivity.this);
            } else if (id == R.id.login_user_add_layout) {
                LoginMvvmActivity.Companion.start(LoginAccountActivity.this, 2);
            } else if (id == R.id.login_user_visitor_layout) {
                ScaleSettingNavigator.openVisitorMode(LoginAccountActivity.this, 199999999, true);
            } else if (id == R.id.layout_scale_family_manage) {
                // Opens family management only if the last load succeeded or the adapter still
                // holds items. For example, after showFamilyUserError the list is null and the
                // flag is false, so the tap is ignored.
                if (!hasFamilyUsers && scaleFamilyAdapter.getData().isEmpty()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ScaleFamilyManageActivity.start(LoginAccountActivity.this);
                SensorsTracker.getInstance().trackMemberManageButtonClick("账号管理", "成员管理");
            } else if (id == R.id.layout_add_scale_family) {
                // 家庭成员数量上限
                if (scaleFamilyAdapter.getData().size() >= 15) {
                    // Example: with 15 members in the adapter, 15 >= 15 holds, so the limit toast
                    // appears and no edit screen opens.
                    LoginAccountActivity.this.showToast(R.string.scale_family_user_limit_tip);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                NewOwerEditMemberActivity.start(LoginAccountActivity.this, false, null);
                SensorsTracker.getInstance().trackMemberManageButtonClick("账号管理", "添加键");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Long-pressing the current-user header offers to delete that account with pos -1 and isLogout
     * true, so confirming logs out instead of editing the list. The event is always consumed.
     */
    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (view.getId() == R.id.login_user_edit_layout) {
                LoginAccountActivity.this.showDeleteConfirm(LoginAccountActivity.this.currentUser.getUserId(), -1, true);
            }
            return true;
        }
    };

    /**
     * Builds the vertical stored-account list with 16/16 dividers and an add/visitor footer. Items
     * whose login type is 0 ignore both tap and long-press.
     */
    public final void initLoginUserList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        loginUserRecyclerView.setLayoutManager(layoutManager);
        loginUserRecyclerView.addItemDecoration(new ListDividerItemDecoration(this, 16.0F, 16.0F));
        loginUserAdapter = new LoginUserAdapter();
        loginUserRecyclerView.setNestedScrollingEnabled(false);
        loginUserRecyclerView.setAdapter(loginUserAdapter);
        loginUserAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LoginUser user = loginUserAdapter.getItem(position);
                if (user == null || user.getLoginType() == 0) {
                    return;
                }
                switchUser(user);
            }
        });
        loginUserAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                LoginUser user = loginUserAdapter.getItem(position);
                if (user == null || user.getLoginType() == 0) {
                    return false;
                }
                // Passes the row position so that a confirmed delete can remove just that row from
                // the adapter.
                showDeleteConfirm(user.getUserId(), position, false);
                return true;
            }
        });
        loginUserAdapter.addFooterView(createAddOrVisitorFooter());
    }

    // 家庭成员列表
    public final void initScaleFamilyList() {
        // Family members scroll horizontally. Tapping one sets it as the current user in both
        // UserManager and UserInfoUtil, then opens the scale main screen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        scaleFamilyRecyclerView.setLayoutManager(layoutManager);
        scaleFamilyRecyclerView.setNestedScrollingEnabled(false);
        scaleFamilyAdapter = new ScaleFamilyUserAdapter();
        scaleFamilyRecyclerView.setAdapter(scaleFamilyAdapter);
        scaleFamilyAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserBase user = scaleFamilyAdapter.getItem(position);
            if (user == null) {
                return;
            }
            UserManager.getInstance().setCurrentUserId(user.getUserId());
            UserInfoUtil.getInstance().setCurrentUser(user);
            ScaleRouter.openScaleMain(context);
            SensorsTracker.getInstance().trackMemberManageButtonClick("账号管理", "家庭成员");
        });
        // The footer goes in at footer index 0 with horizontal orientation to match the horizontal
        // list.
        scaleFamilyAdapter.addFooterView(createScaleFamilyFooter(), 0, LinearLayout.HORIZONTAL);
    }

    /**
     * Maps login types 4, 5, 6 and 9 to fixed header labels. Any other type yields an empty
     * string, which leaves the phone line blank.
     */
    public final String getLoginTypeName(int loginType) {
        switch (loginType) {
            case 4:
                return "微博登录";
            case 5:
                return "微信登录";
            case 6:
                return "QQ登录";
            case 9:
                return "百度登录";
            default:
                return "";
        }
    }

    /**
     * Inflated without attaching to the list. Its click goes through clickListener, which
     * dispatches on the clicked view's id.
     */
    public final View createScaleFamilyFooter() {
        View footer = LayoutInflater.from(this).inflate(R.layout.item_scale_family_user_avatar_footer, scaleFamilyRecyclerView, false);
        footer.setOnClickListener(clickListener);
        return footer;
    }

    // 添加登录用户
    public final View createAddOrVisitorFooter() {
        // Both footer entries share clickListener, which tells them apart by the ids
        // login_user_add_layout and login_user_visitor_layout.
        View footer = LayoutInflater.from(this).inflate(R.layout.item_login_account_add_or_visitor_footer, loginUserRecyclerView, false);
        TextView addText = footer.findViewById(R.id.login_user_add_layout);
        TextView visitorText = footer.findViewById(R.id.login_user_visitor_layout);
        addText.setOnClickListener(clickListener);
        visitorText.setOnClickListener(clickListener);
        return footer;
    }

    @Override
    public void initEvent() {
        // The header's edit area gets both handlers: a tap opens NewOwerEditMemberActivity and a
        // long-press offers to delete the current account.
        editLayout.setOnLongClickListener(longClickListener);
        editLayout.setOnClickListener(clickListener);
        scaleFamilyManageLayout.setOnClickListener(clickListener);
    }

    public final void deleteLoginUser(int userId) {
        // Deletes the stored login record matching userId through LoginUserDBManager with selector
        // 1, then asks the presenter to reload its data.
        new LoginUserDBManager(LoginAccountActivity.this, 1, new Object[]{userId}).delete(LoginUser.class);
        this.presenter.initData();
    }

    public final void logout3() {
        // Calls start on the registry's family entry, unbinds the push alias, ends the session,
        // clears the HTTP client on a background thread, deletes all stored UserBase rows, opens
        // the login screen with mode 4 and finishes every activity in ActivityStack.
        ServiceRegistry.getInstance().getFamily().start();
        ymPushManager.unbindAlias();
        SessionManagerServiceKt.getSessionManager(SessionManager.SessionDefaults).logout();
        // Eviction and cancellation run on a new thread, off the UI thread, and the rest of the
        // logout does not wait for them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClientManager.evictAndCancel();
            }
        }).start();
        new AccountDBManager(this).delete(UserBase.class);
        LoginMvvmActivity.Companion.start(context, 4);
        ActivityStack.getInstance().finishAll();
    }

    public final void showDeleteConfirm(final int i, final int pos, final boolean isLogout) {
        // i is the user id to delete, pos is the adapter row to remove or negative when there is
        // none, and isLogout turns a confirmed delete into a full logout. A dialog that is already
        // showing blocks a second one.
        YmDialogYesNo ymDialogYesNo = this.deleteDialog;
        if (ymDialogYesNo != null && ymDialogYesNo.isShowing()) {
            return;
        }
        this.deleteDialog = new YmDialogYesNo(this, StringUtil.getStringRes(R.string.menberDeltitle, this), StringUtil.getStringRes(R.string.login_user_delete_content, this));
        this.deleteDialog.setCanceledOnTouchOutside(true);
        this.deleteDialog.setBtnNoText(StringUtil.getStringRes(com.fenvatia.maiutils.R.string.btnCancel, this), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int in) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, in);
            }
        });
        this.deleteDialog.setBtnYesText(StringUtil.getStringRes(R.string.btnYes, this), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int in) {
                // The record is deleted before the branch, so the logout path also removes the
                // stored login entry first.
                new LoginUserDBManager(LoginAccountActivity.this, 1, new Object[]{i}).delete(LoginUser.class);
                if (isLogout) {
                    LoginAccountActivity.this.logout3();
                } else {
                    // When not logging out, a negative pos means there is no list row to remove,
                    // so only the database record is deleted.
                    if (pos < 0) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, in);
                        return;
                    }
                    // Removes just the confirmed row from the list rather than reloading from the
                    // database.
                    LoginAccountActivity.this.loginUserAdapter.removeAt(pos);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, in);
            }
        });
        this.deleteDialog.show();
    }

    /**
     * Delivered on the main thread. It only sets a flag, so the reload waits until onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void familyUserChangeEvent(AccountEvents.FamilyUserChangeEvent event) {
        this.familyUserChanged = true;
    }

    @Override
    public void initData() {
        // Runs on every onResume, so the header follows the current user each time the screen
        // returns. With no current user, the header keeps its previous content.
        this.currentUser = UserInfoUtil.getInstance().getCurrentUser();
        UserBase userBase = this.currentUser;
        if (userBase != null) {
            int defaultAvatarRes = com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg;
            // Sex 1 picks setting_male_bg and any other value picks setting_female_bg. The chosen
            // image serves as placeholder, failure image and the image shown for an empty URL.
            if (userBase.getSex() != 1) {
                defaultAvatarRes = com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg;
            }
            if (this.avatarImage != null) {
                String avatarUrl = this.currentUser.getAvatarUrl();
                if (StringUtil.isEmpty(avatarUrl)) {
                    this.avatarImage.setImageResource(defaultAvatarRes);
                } else {
                    this.avatarImage.setPlaceholderRes(defaultAvatarRes).setFailureImageRes(defaultAvatarRes);
                    // URLs containing .gif, in any letter case, load as a static image; all others
                    // load resized to avatarSize.
                    if (avatarUrl.toLowerCase().contains(".gif")) {
                        this.avatarImage.loadStaticImage(avatarUrl);
                    } else {
                        this.avatarImage.loadImageResized(avatarUrl, this.avatarSize);
                    }
                }
            }
            // The real name is used unless it is empty or blank. For example, a real name of three
            // spaces falls back to the user name.
            if (StringUtil.isEmpty(this.currentUser.getRealName()) || StringsKt.isBlank(this.currentUser.getRealName())) {
                this.nameText.setText(this.currentUser.getUserName());
            } else {
                this.nameText.setText(this.currentUser.getRealName());
            }
            // Looks up the last stored login record for the current user id. If none exists, one
            // is built from currentUser and saved, so later visits find it.
            LoginUser loginUser = new LoginUserDBManager(this, 5, new Object[]{Integer.valueOf(this.currentUser.getUserId())}).queryLast(LoginUser.class);
            LoginUser user = new LoginUser();
            if (loginUser == null) {
                user.toLogUser(this.currentUser);
                new LoginUserDBManager(this).create(user);
                loginUser = user;
            }
            short loginType = loginUser.getLoginType();
            // Phone-register, SMS and ELOGIN accounts show the phone number; every other type
            // shows the label from getLoginTypeName.
            if (loginType == EnumRegisterType.PHONE_REGITSTER.getVal() || loginType == EnumRegisterType.SMS_LOGIN.getVal() || loginType == EnumRegisterType.ELOGIN.getVal()) {
                this.phoneText.setText(this.currentUser.getPhoneNo());
            } else {
                this.phoneText.setText(getLoginTypeName(loginType));
            }
        }
    }

    @Override
    public void showLoginUsers(List<LoginUser> users) {
        // Guarded because the adapter exists only once initLoginUserList has run.
        if (this.loginUserAdapter != null) {
            loginUserAdapter.setList(users);
        }
    }

    @Override
    public void showFamilyUserList(List<UserBase> list) {
        // Success path: shows the list, hides the failure tip and lets the manage button open.
        this.scaleFamilyAdapter.setList(list);
        this.loadFailureTip.setVisibility(View.GONE);
        this.hasFamilyUsers = true;
    }

    @Override
    public void showFamilyUserError() {
        // Clears the list with null and shows the failure tip. With hasFamilyUsers false, manage
        // taps then depend on adapter data alone.
        this.scaleFamilyAdapter.setList(null);
        this.loadFailureTip.setVisibility(View.VISIBLE);
        this.hasFamilyUsers = false;
    }

    @Override
    public void initView() {
        // View fields are bound first because both list builders read them. The loading dialog is
        // built before the presenter loads data, so showLoadingDialog has a dialog to show from
        // then on.
        this.avatarImage = binding.loginUserCurrImage;
        this.nameText = binding.loginUserCurrName;
        this.phoneText = binding.loginUserCurrPhone;
        this.editLayout = binding.loginUserEditLayout;
        this.loginUserRecyclerView = binding.loginUserRecyclerView;
        this.scaleFamilyRecyclerView = binding.rvScaleFamilyList;
        this.scaleFamilyManageLayout = binding.layoutScaleFamilyManage;
        this.loadFailureTip = binding.tvLoadFailureTip;
        initLoginUserList();
        initScaleFamilyList();
        this.loadingDialog = new YmDialogLoadingNew.Builder(this).build(false);
        this.presenter.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches UMShareAPI. loginManager also receives it, but only when
        // pendingLoginType equals WEIBO_REGITSTER.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (this.pendingLoginType == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
            this.loginManager.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initView needs binding and presenter, so it follows super.onCreate, which also runs the
        // Hilt injection. context is stored before the click handlers can use it. The isRegistered
        // check avoids registering with EventBus twice.
        super.onCreate(savedInstanceState);
        this.context = this;
        StatusBarUtils.setFullScreenTransparent(this, true);
        initView();
        initEvent();
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no further FamilyUserChangeEvent is delivered while the screen
        // is torn down.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // With loadingDialog null, later showLoadingDialog calls do nothing.
        this.loadingDialog = null;
        YmDialogYesNo ymDialogYesNo = this.deleteDialog;
        if (ymDialogYesNo != null && ymDialogYesNo.isShowing()) {
            this.deleteDialog.dismiss();
        }
        this.deleteDialog = null;
        this.presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        // The flag is cleared before loading, so one event triggers exactly one reload.
        if (this.familyUserChanged) {
            this.familyUserChanged = false;
            this.presenter.loadFamilyUsers();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public LoginUserManagerPresenter createPresenter() {
        // Also stored in a field because initView, deleteLoginUser, onResume and switchUser use it
        // directly.
        this.presenter = new LoginUserManagerPresenter(this, this);
        return this.presenter;
    }

    public void switchUser(final LoginUser user) {
        // Records the login type and shows the loading dialog, then picks a path by type.
        // Phone-register and SMS accounts need a login token, ELOGIN accounts also need a token
        // but are verified as SMS_LOGIN, and other types need a matching bound third-party
        // account. If the account meets its condition, a verify-code request goes out with
        // presenter.getCallback() and the dialog stays up. If not, the dialog is hidden, the
        // stored record is deleted and the login screen opens with mode 3.
        if (user == null) {
            return;
        }
        FileLogger.debug("mira", "   切换帐号 " + user.toString());
        showLoadingDialog(true);
        short loginType = user.getLoginType();
        this.pendingLoginType = loginType;
        if (loginType == EnumRegisterType.SMS_LOGIN.getVal() || loginType == EnumRegisterType.PHONE_REGITSTER.getVal()) {
            if (loginType != EnumRegisterType.SMS_LOGIN.getVal()) {
                if (StringUtil.isNotEmpty(user.getUserId() + "") && StringUtil.isNotEmpty(user.getLoginToken())) {
                    this.loginManager.requestVerifyCode(user.getUserId(), user.getLoginToken(), EnumRegisterType.PHONE_REGITSTER, this.presenter.getCallback());
                    return;
                }
                showLoadingDialog(false);
                // The normal-login flag is set before the record is deleted and the login screen opens.
                AlertFacade.setNormalLogin(true);
                deleteLoginUser(user.getUserId());
                LoginMvvmActivity.Companion.start(this, 3);
                return;
            }
            if (StringUtil.isNotEmpty(user.getLoginToken())) {
                this.loginManager.requestVerifyCode(user.getUserId(), user.getLoginToken(), EnumRegisterType.SMS_LOGIN, this.presenter.getCallback());
                return;
            } else {
                showLoadingDialog(false);
                deleteLoginUser(user.getUserId());
                LoginMvvmActivity.Companion.start(this, 3);
                return;
            }
        } else if (loginType == EnumRegisterType.ELOGIN.getVal()) {
            if (StringUtil.isNotEmpty(user.getLoginToken())) {
                this.loginManager.requestVerifyCode(user.getUserId(), user.getLoginToken(), EnumRegisterType.SMS_LOGIN, this.presenter.getCallback());
                return;
            } else {
                showLoadingDialog(false);
                AlertFacade.setNormalLogin(true);
                deleteLoginUser(user.getUserId());
                LoginMvvmActivity.Companion.start(this, 3);
                return;
            }
        } else if (!hasBindAccount(user.getUserId(), loginType)) {
            showLoadingDialog(false);
            deleteLoginUser(user.getUserId());
            LoginMvvmActivity.Companion.start(this, 3);
            return;
        } else {
            // For third-party types, the account's user name is stored in AlertFacade before the
            // verify-code request.
            AlertFacade.setLoginUserName(user.getUserName());
            this.loginManager.requestVerifyCode(user.getUserId(), user.getLoginToken(), EnumRegisterType.get(loginType), this.presenter.getCallback());
        }
    }

    public final boolean hasBindAccount(int userId, int type) {
        // Scans the third-party accounts bound to userId for one whose type equals type; an empty
        // list yields false.
        for (BindAccountInfo bindAccountInfo : ThirdPartyLogicManager.loadBindAccountsOf(userId)) {
            if (type == bindAccountInfo.getType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showLoadingDialog(boolean needShow) {
        // Showing is skipped when the dialog is null or already visible. Hiding tolerates a null
        // dialog, so calls made after onDestroy do nothing.
        if (needShow) {
            YmDialogLoadingNew ymDialogLoadingNew = this.loadingDialog;
            if (ymDialogLoadingNew == null || ymDialogLoadingNew.isShowing()) {
                return;
            }
            this.loadingDialog.show();
            return;
        }
        YmDialogLoadingNew ymDialogLoadingNew2 = this.loadingDialog;
        if (ymDialogLoadingNew2 != null) {
            ymDialogLoadingNew2.dismiss();
        }
    }
}
