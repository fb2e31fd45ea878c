package com.fenvatia.scale.ui.activity.friendcircle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.component.CommonDialog;
import com.fenvatia.scale.logic.RequestHelper;
import com.fenvatia.scale.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.adapter.PhotoGridAdapter;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.util.ActivityHelper;
import com.fenvatia.scale.util.PageStatistics;
import com.fenvatia.scale.util.PhotoUtil;
import com.fenvatia.scale.util.StatusBarUtil;
import com.fenvatia.scale.util.StringUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 发布图文消息 Activity
 */
public class AddPhotoActivity extends FenvatiaBaseActivity implements View.OnClickListener {

    public static final String PICPATH         = "picpath";
    public static final String SHARE_TITLE     = "share_title";
    public static final String PUBLISH_DATA    = "data";
    public static final String ONLY_TEXT       = "only_text";       // 只有文本消息
    public static final String SHOW_LIMT       = "show_main";
    PhotoGridAdapter           adapter;
    protected static final String TAG                   = "AddPhotoActivity";
    private GridView           gridView;
    EditText                   contentEt;
    List<PhotoGridAdapter.PhotoItem> selectedList;

    CommonDialog               dialog;
    private boolean            showMainFlag             = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setupActivity(this);
        setContentView(R.layout.activity_addphoto);
        initViews();
    }

    private void initViews() {
        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(onItemClickListener);

        adapter = new PhotoGridAdapter(getApplicationContext(), gridView, StatusBarUtil.getStatusBarHeight(this));
        gridView.setAdapter(adapter);

        selectedList = adapter.getSelectedList();

        contentEt = (EditText) findViewById(R.id.editText);
        contentEt.addTextChangedListener(textWatcher);

        // Calling equals on the literal keeps a missing extra (null) on the photo branch instead
        // of throwing.
        if ("1".equals(getIntent().getStringExtra(ONLY_TEXT))) { // 只有文本消息,无图片
            gridView.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.titleTv)).setText(getString(R.string.publish_text));
        } else {
            String path = getIntent().getStringExtra(PICPATH);
            String share_title = getIntent().getStringExtra(SHARE_TITLE);
            adapter.addPhoto(path);

            if (!PhotoUtil.isEmpty(share_title)) {
                contentEt.setText(share_title);
                // Puts the cursor after the shared title so typing appends to it.
                contentEt.setSelection(contentEt.getText().toString().length());
            }
        }

        // 返回时是否回到主页或朋友圈页,默认true
        showMainFlag = getIntent().getBooleanExtra(SHOW_LIMT, true);
    }

    private TextWatcher textWatcher = new ContentTextWatcher(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same request id 2 as the posts in sendData and send, so a publish still in
        // flight is cancelled along with this screen.
        RequestHelper.HttpRequestManager.getInstance().cancelRequest(2);
    }

    private void showFailDialog(int msgId) {

        dialog = new CommonDialog.Builder(this, getString(R.string.deluser_dialog_title),
                getString(R.string.deluser_dialog_message))
                .setPositiveButton(getString(R.string.btnYes), new ConfirmClickListener(this))
                .setIcon(msgId).setMessageTextSize(12).setTitle(R.string.ym_alert).build();

        dialog.show();
    }

    public AdapterView.OnItemClickListener onItemClickListener = new ItemClickListener(this);

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftTv) { // back
            if (showMainFlag) {
                // A non-empty share title marks an entry through third-party sharing. That case
                // returns to the main page instead of the friend circle.
                boolean  isShared = !PhotoUtil.isEmpty(getIntent().getStringExtra(SHARE_TITLE));// 第三方分享
                returnToMain(isShared);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.rightTv) { // 点击发布按钮
            
            ActivityHelper.hideSoftKeyboard(v);
            sendData();
        }
    }

    /**
     * 如果发布文字和图片同时为空则提示
     */
    public void sendData() {
        // A list of one item counts as having no photo, matching the >= 2 check below. So empty
        // text with no photo is rejected before anything is sent.
        if (PhotoUtil.isEmpty(contentEt.getText().toString()) && selectedList.size() == 1) {
            showToast(getString(R.string.please_input_content));
            return;
        }
        // The visible loading bar, shown by showLoadPb before each post, is the only guard here
        // against a second publish while one is pending.
        if (findViewById(R.id.loadingPb).getVisibility() == View.VISIBLE) {
            showToast(getString(R.string.sending));
        } else if (StringUtil.isInvalidText(contentEt.getText().toString())) {
            showFailDialog(R.string.publish_fail_tip);
        } else {
            showLoadPb();
            // Re-read so the post uses the adapter's current selection.
            selectedList = adapter.getSelectedList();
            // 多于一项时连同图片发布,否则只发布文本
            if (selectedList.size() >= 2) {
                RequestHelper.HttpRequestManager.getInstance().post(//
                        2, new PublishCallback(this), //
                        308, selectedList);
            } else {
                HashMap<String, String> param = new HashMap<String, String>();
                String content = contentEt.getText().toString();
                param.put("news", content);
                send(param);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStatistics.onPageEnd(TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStatistics.onPageStart(TAG);
    }


    public void send(HashMap<String, String> param) {
        RequestHelper.HttpRequestManager.getInstance().post(2, new SendCallback(this), 309,
                param);

    }

    /**
     * 回到主页或朋友圈页
     */
    private void returnToMain(boolean isSharedBySuccess) {
        ActivityHelper.hideSoftKeyboard(contentEt);

        Intent intent = null;
        // 通过第三方分享进入
        if (isSharedBySuccess) {
            // Clearing the shared static fragment makes the next FriendCircleActivity build a
            // fresh CircleFragment instead of resetting the old one.
            FriendCircleActivity.fragment = null;
            intent = new Intent(AddPhotoActivity.this, NewMainActivity.class);
        } else {
            intent = new Intent(AddPhotoActivity.this, FriendCircleActivity.class);
        }
        // REORDER_TO_FRONT brings a running instance forward. It receives isNeedReload through
        // onNewIntent and reloads its data.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("isNeedReload", true);
        startActivity(intent);
        finish();
    }

}
