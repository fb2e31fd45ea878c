/*
 * The first guide screen, with two ways on. Login opens LoginMvvmActivity. Begin resets the stored
 * user, saves phone registration as the register type and opens GuideSetTrueNameActivity. Back
 * needs two presses within 2 seconds: the first press shows a toast and sets exitPending, and a
 * Timer clears the flag 2000 ms later. A second press while the flag is set ends every activity in
 * ActivityStack and kills the process.
 */
package com.fenvatia.scale.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.fenvatia.scale.R;
import com.fenvatia.scale.storage.UserManager;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.haoqing.common.EnumRegisterType;

import java.util.Timer;
import java.util.TimerTask;

public class GuideJumpActivity extends FenvatiaBaseActivity implements View.OnClickListener {

    final public String TAG = "GuideJumpActivity";
    private Button beginButton, loginButton;
    /**
     * Static, so every instance shares it; it is written from the Timer's own thread as well as
     * from the main thread.
     */
    static Boolean exitPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guidejumpactivity);
        ActivityStack.getInstance().addActivity(this);
        beginButton = (Button) this.findViewById(R.id.btnBeginUse);
        loginButton = (Button) this.findViewById(R.id.btnGotoLogin);
        beginButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        handleBackExit();
    }

    private void handleBackExit() {
        if (exitPending == false) {
            exitPending = true;
            showToast(getString(R.string.guideJumpExit)); // 提示退出信息
            // 2秒后重置退出标记
            Timer timer = new Timer();
            // Each first press makes a new Timer, whose single task clears the flag 2000 ms later.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            ActivityStack.getInstance().exitApp();
            // Killing the process right after exitApp ends it at once, so callbacks that have not
            // run yet do not run at all.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GuideJumpActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GuideJumpActivity");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGotoLogin:
                // 如果已经注册，跳到登陆界面
                Intent intent = new Intent(GuideJumpActivity.this, LoginMvvmActivity.class);
                startActivity(intent);
                break;
            case R.id.btnBeginUse:
                // 跳转到设置用户真实姓名

                Intent gotoSplash = new Intent(GuideJumpActivity.this, GuideSetTrueNameActivity.class);
                UserManager.resetUser(this);
                // Saves the same phone registration value that GuideRegisterActivity sends as
                // registerType.
                UserManager.saveRegisterType(this, EnumRegisterType.PHONE_REGITSTER.getVal());
                startActivity(gotoSplash);
                break;
            default:
                break;
        }
    }

}
