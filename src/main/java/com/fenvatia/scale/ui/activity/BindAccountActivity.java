/*
 * Shows QQ and Weibo bind buttons for the current user and sends each tap to a bind or unbind
 * confirmation dialog. onCreate runs initViews, which reads the user from UserManager, passes two
 * flags to ThirdPartyBindHelper and enables or fades the buttons. It then runs initBindManager,
 * which builds the BindManager around loginCallback and loads the strings. Every onResume redraws
 * both buttons from ThirdPartyBindHelper.h and g, and the same two calls decide at tap time which
 * dialog opens. The package-visible fields and final helpers are there for the handler, callback
 * and dialog listener classes, each constructed with this activity.
 */
package com.fenvatia.scale.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatia.scale.R;
import com.fenvatia.scale.binding.BindManager;
import com.fenvatia.scale.common.Analytics;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.scale.common.ResourceUtil;
import com.fenvatia.haoqing.common.UserManager;
import logging.Logger;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.logic.account.AccountLoginProcessCallback;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.thirdparty.QqAuthHelper;
import com.fenvatia.scale.logic.thirdparty.WeiboAuthHelper;
import com.fenvatia.scale.preferences.ThirdPartyBindHelper;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class BindAccountActivity extends FenvatiaBaseActivity {
    private static final String TAG = "BindAccountActivity";

    private Button qqBindButton = null;
    private ProgressBar qqProgressBar = null;
    private QqAuthHelper qqAuthHelper = null;

    private WeiboAuthHelper weiboAuthHelper = null;
    /**
     * Set to 3 by the QQ button and to 2 by the Weibo button just before a dialog opens, and stays
     * -1 until the first tap; the dialog methods also get the value as a parameter.
     */
    byte bindType = -1;
    private Button weiboBindButton = null;
    private ProgressBar weiboProgressBar = null;

    /**
     * Built in initBindManager with loginCallback and set back to null in onDestroy.
     */
    BindManager bindManager = null;

    /**
     * Filled by loadTexts during onCreate; package-visible rather than private.
     */
    String bindSuccessText;
    String unbindSuccessText;

    private String cancelText;
    private String yesText;
    private String bindingText;
    private String unbindText;

    /**
     * Both the handler and loginCallback are built during field initialization with this activity,
     * so they exist before onCreate runs and before BindManager receives the callback.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new BindAccountHandler(this);

    private AccountLoginProcessCallback loginCallback = new BindLoginCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_account_activity);

        // Order matters: initViews finds the buttons, and initBindManager loads bindingText and
        // unbindText, which refreshBindState in the following onResume writes onto those buttons.
        initViews();
        initBindManager();

        Logger.e("gg", "bind userbase - " + UserManager.a().i());
    }


    @Override
    public void onPause() {
        super.onPause();

        Analytics.d("BindAccountActivity");
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only after creation, so the labels follow
        // ThirdPartyBindHelper.h and g again whenever the user comes back from another screen.
        refreshBindState();

        Analytics.c("BindAccountActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppOkHttpManager.getInstance().clear(30);

        bindManager = null;
        AccountLogicManager.a().h();
    }

    private void initViews() {
        ButtonClickListener listener = new ButtonClickListener();

        qqBindButton = (Button) super.findViewById(R.id.bind_Btn);
        qqProgressBar = (ProgressBar) super.findViewById(R.id.bind_account_loadingPb);

        weiboBindButton = (Button) super.findViewById(R.id.bind_Weibo_Btn);
        weiboProgressBar = (ProgressBar) super.findViewById(R.id.bind_account_Weibo_loadingPb);

        qqBindButton.setOnClickListener(listener);
        weiboBindButton.setOnClickListener(listener);


        UserBase userBase = UserManager.a().i();

        // Passes true to ThirdPartyBindHelper.a only when ResourceUtil.a(userBase.i()) is false
        // and the register type from n() is not the Weibo value, so a Weibo-registered user always
        // gets false.
        if (!ResourceUtil.a(userBase.i()) && userBase.n() != EnumRegisterType.WEIBO_REGITSTER.getVal()) {
            ThirdPartyBindHelper.a(true, this);
        } else {
            ThirdPartyBindHelper.a(false, this);
        }

        // Same rule for ThirdPartyBindHelper.b, using k() and the QQ register value; a
        // QQ-registered user always gets false here.
        if (!ResourceUtil.a(userBase.k()) && userBase.n() != EnumRegisterType.QQ_REGITSTER.getVal()) {
            ThirdPartyBindHelper.b(true, this);
        } else {
            ThirdPartyBindHelper.b(false, this);
        }

        // Both buttons are usable only when C() is 0 and the user registered by phone. Otherwise
        // both are disabled and drawn at half opacity; the enabled branch leaves alpha at the
        // layout value.
        if (userBase.C() == 0 && userBase.n() == EnumRegisterType.PHONE_REGITSTER.getVal()) {
            qqBindButton.setEnabled(true);
            weiboBindButton.setEnabled(true);
        } else {
            qqBindButton.setEnabled(false);
            qqBindButton.setAlpha(0.5f);
            weiboBindButton.setEnabled(false);
            weiboBindButton.setAlpha(0.5f);
        }

    }

    private void initBindManager() {
        // init bind manager
        bindManager = new BindManager(this, loginCallback);
        loadTexts();
    }

    private void loadTexts() {
        bindSuccessText = getResources().getString(R.string.bindactivity_qqhealth_bind_success);
        unbindSuccessText = getResources().getString(R.string.bindactivity_qqhealth_unbind_success);

        bindingText = getResources().getString(R.string.settingBanding);
        unbindText = getResources().getString(R.string.bindactivity_bind_btn_text_unbind);

        yesText = getResources().getString(R.string.btnYes);
        cancelText = getResources().getString(R.string.btnCancel);
    }


    /**
     * Builds a centred short toast from a custom layout inflated with no parent, putting text in
     * its TextView.
     */
    final void showCompleteToast(Context context, String text, boolean isBind) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.bind_account_complete_toast_layout, null);
        ImageView img = (ImageView) toastView.findViewById(R.id.bind_account_complete_toast_img);
        // The image appears only for bind results, so an unbind toast shows the text alone.
        if (isBind) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        TextView txt = (TextView) toastView.findViewById(R.id.bind_account_complete_toast_txt);
        txt.setText(text);

        toast.setView(toastView);
        toast.show();
    }

    /**
     * Look used when ThirdPartyBindHelper.h is false, per refreshBindState: binding background,
     * bindingText and white text. bindingText must already be loaded, or the label is set to null.
     */
    @SuppressWarnings("deprecation")
    final void setQqBinding() {
        qqBindButton.setBackgroundResource(R.drawable.bind_account_button_binding_bg);
        qqBindButton.setText(bindingText);
        qqBindButton.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Look used when ThirdPartyBindHelper.h is true, the same case in which a tap opens the unbind
     * dialog.
     */
    final void setQqUnbound() {
        qqBindButton.setBackgroundResource(R.drawable.bind_account_button_unbinding_bg);
        qqBindButton.setText(unbindText);
        qqBindButton.setTextColor(getResources().getColor(R.color.gray_text_light));
    }

    /**
     * Weibo counterpart of setQqBinding, chosen when ThirdPartyBindHelper.g is false.
     */
    @SuppressWarnings("deprecation")
    final void setWeiboBinding() {
        weiboBindButton.setBackgroundResource(R.drawable.bind_account_button_binding_bg);
        weiboBindButton.setText(bindingText);
        weiboBindButton.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Weibo counterpart of setQqUnbound, chosen when ThirdPartyBindHelper.g is true.
     */
    final void setWeiboUnbound() {
        weiboBindButton.setBackgroundResource(R.drawable.bind_account_button_unbinding_bg);
        weiboBindButton.setText(unbindText);
        weiboBindButton.setTextColor(getResources().getColor(R.color.gray_text_light));
    }

    /**
     * The button is set to GONE rather than disabled, so it cannot be tapped again until
     * hideQqLoading brings it back.
     */
    final void showQqLoading() {
        qqProgressBar.setVisibility(View.VISIBLE);
        qqBindButton.setVisibility(View.GONE);
    }

    final void hideQqLoading() {
        qqProgressBar.setVisibility(View.GONE);
        qqBindButton.setVisibility(View.VISIBLE);
    }

    final void hideWeiboLoading() {
        weiboProgressBar.setVisibility(View.GONE);
        weiboBindButton.setVisibility(View.VISIBLE);
    }

    final void showWeiboLoading() {
        weiboProgressBar.setVisibility(View.VISIBLE);
        weiboBindButton.setVisibility(View.GONE);
    }


    /**
     * A bindType of 3 picks the QQ text and 2 the Weibo text; any other value leaves the message
     * empty. The dialog has an empty title. Yes goes to BindConfirmListener with the type and
     * cancel goes to BindCancelListener.
     */
    private void showBindDialog(final byte bindType) {
        String message = "";
        if (bindType == 3) {
            message = getString(R.string.bind_account_qq_text);
        } else if (bindType == 2) {
            message = getString(R.string.bind_account_weibo_text);
        }

        new ConfirmDialog(BindAccountActivity.this, "", message).
                a(yesText, new BindConfirmListener(this, bindType))
                .b(cancelText, new BindCancelListener(this))
                .show();
    }

    private void showUnbindDialog(final byte bindType) {
        String message = "";

        // Read once, when the dialog opens; UnbindConfirmListener receives that UserBase, not
        // whatever UserManager holds when the user confirms.
        final UserBase userBase = UserManager.a().i();
        if (bindType == 3) {
            message = getString(R.string.unbind_account_qq_text);
        } else if (bindType == 2) {
            message = getString(R.string.unbind_account_weibo_text);
        }

        new ConfirmDialog(BindAccountActivity.this, "", message)
                .a(yesText, new UnbindConfirmListener(this, bindType, userBase))
                .b(cancelText, new UnbindCancelListener(this))
                .show();
    }


    /**
     * Shared by both bind buttons; it tells them apart by view id.
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            UserBase userBase = UserManager.a().i();

            if (v.getId() == R.id.bind_Btn) {
                // The field is written before the dialog opens so the other classes can read which
                // button was tapped.
                bindType = 3;
                if (ThirdPartyBindHelper.h(BindAccountActivity.this)) {
                    showUnbindDialog((byte) 3);
                } else  {
                    showBindDialog((byte) 3);
                }

                // Logged on every QQ tap, whether the bind or unbind dialog opened and whatever
                // the answer.
                Analytics.a("c_set_set_acount_bangqq");

            } else if (v.getId() == R.id.bind_Weibo_Btn) {

                bindType = 2;
                if (ThirdPartyBindHelper.g(BindAccountActivity.this)) {
                    showUnbindDialog((byte) 2);
                } else  {
                    showBindDialog((byte) 2);
                }

                Analytics.a("c_set_set_acount_bangweibo");

            }
        }

    }

    /**
     * The true branch shows the unbind look and the false branch the binding look.
     * ThirdPartyBindHelper.h controls QQ and g controls Weibo, the same checks the click listener
     * uses.
     */
    private void refreshBindState() {
        if (ThirdPartyBindHelper.h(this)) {
            setQqUnbound();
        } else {
            setQqBinding();
        }


        if (ThirdPartyBindHelper.g(this)) {
            setWeiboUnbound();
        } else {
            setWeiboBinding();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to AccountLogicManager, whatever the request code.
        AccountLogicManager.a().a(requestCode, resultCode, data);
    }
}
