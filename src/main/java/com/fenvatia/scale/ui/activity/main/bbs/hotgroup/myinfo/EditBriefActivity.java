/*
 * Screen where the user edits a signature and submits it. goActivity starts it with a string
 * extra, and onCreate inflates the layout before initView wires the complete button. A tap checks
 * the text, shows a loading dialog and sends it through AppOkHttpManager. On a successful reply
 * the cached user, EventBus subscribers and the local account database all get the new text, and
 * then the screen closes.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import app.date.StringUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑签名
 *
 */

public class EditBriefActivity extends FenvatiaBaseActivity {

    private final String TAG = "EditBriefActivity";
    private String briefText;
    private EditText briefEditText = null;

    private TextView rightTextView = null;

    public static String birefTag = "Biref";

    public static void goActivity(Context context, String classId) {
        Intent intent = new Intent(context, EditBriefActivity.class);
        // Concatenating with an empty string turns a null classId into the text "null" rather than
        // a null extra.
        intent.putExtra(birefTag, "" + classId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editbrief);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        briefEditText = (EditText) findViewById(R.id.brief_et);
        rightTextView = (TextView) findViewById(R.id.rightText);
        rightTextView.setText(getResources().getString(R.string.btnComplete));
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input does nothing, with no toast and no request.
                if (StringUtil.isNotEmpty(briefEditText.getText().toString())) {
                    briefEditText.clearFocus();
                    // Rejects text longer than 12 chars or holding an emoji, so a 13-character
                    // signature shows the failure toast and no request is sent.
                    if (briefEditText.getText().toString().length() > 12 || StringUtil.containsEmoji(briefEditText.getText().toString())) {
                        showToast(getString(R.string.publish_fail_tip));
                        return;
                    }
                    showLoadDialog(false);
                    AppOkHttpManager.getInstance().send(0, new HttpCallback() {

                        @Override
                        protected void onResponse(Object obj, HttpResponse2 response) {
                            hideLoadDialog();
                            // Both the transport result and the body code must succeed, otherwise
                            // only the dialog is hidden and the screen stays open for another try.
                            if (response.getResponseCode() == ResponseCode.Succeed) {
                                //更新用户信息
                                if (response.getCode() == 0) {
                                    //更新用户数据
                                    UserBase userInfo = UserManager.getInstance().getUser();
                                    userInfo.setDescription(briefEditText.getText().toString());
                                    // Posts the raw string, so subscribers waiting for a String
                                    // event receive the new signature.
                                    EventBus.getDefault().post(briefEditText.getText().toString());
                                    //更新到数据库
                                    AccountDBManager userBaseDao = new AccountDBManager(MainApplication.mContext);
                                    // Saving the changed cached user to the database keeps the
                                    // in-memory and stored copies in step.
                                    userBaseDao.update(userInfo);
                                    finish();
                                }
                            }
                        }

                    }, 527, briefEditText.getText().toString());
                }
            }
        });
        // Reads the extra written by goActivity under the same birefTag key.
        briefText = getIntent().getStringExtra(birefTag);
    }

}
