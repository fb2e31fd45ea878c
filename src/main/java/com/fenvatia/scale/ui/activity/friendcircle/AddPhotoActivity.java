package com.fenvatia.scale.ui.activity.friendcircle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import app.date.StringUtil;
import app.util7.StatusBarUtils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.share.ImageLoader;
import com.fenvatia.scale.logic.share.ImageShareParams;
import com.fenvatia.scale.ui.adapter.PhotoGridAdapter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;
import com.fenvatia.utils.common.KeyboardUtils;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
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

    ConfirmDialog2             dialog;
    private boolean            showMainFlag             = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.activity_addphoto);
        initViews();
    }

    private void initViews() {
        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(onItemClickListener);

        adapter = new PhotoGridAdapter(getApplicationContext(), gridView, StatusBarUtils.getStatusBarHeight(this));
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

            if (!StringUtil.isEmpty(share_title)) {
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
    public void onDestroy() {
        super.onDestroy();
        // Uses the same request id 2 as the posts in sendData and send, so a publish still in
        // flight is cancelled along with this screen.
        AppOkHttpManager.getInstance().clear(2);
    }

    private void showFailDialog(int msgId) {

        dialog = new ConfirmDialog2(this).setTitleText(getString(R.string.ym_alert)).setMessage(getString(msgId))
                .setConfirmText(getString(R.string.btnYes)).setListener(new ConfirmClickListener(this));

        dialog.show();
    }

    public AdapterView.OnItemClickListener onItemClickListener = new ItemClickListener(this);

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftTv) { // back
            if (showMainFlag) {
                // A non-empty share title marks an entry through third-party sharing. That case
                // returns to the main page instead of the friend circle.
                boolean  isShared = !StringUtil.isEmpty(getIntent().getStringExtra(SHARE_TITLE));// 第三方分享
                returnToMain(isShared);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.rightTv) { // 点击发布按钮
            
            KeyboardUtils.hideSoftInput(v);
            sendData();
        }
    }

    /**
     * 如果发布文字和图片同时为空则提示
     */
    public void sendData() {
        // A list of one item counts as having no photo, matching the >= 2 check below. So empty
        // text with no photo is rejected before anything is sent.
        if (StringUtil.isEmpty(contentEt.getText().toString()) && selectedList.size() == 1) {
            showToast(getString(R.string.please_input_content));
            return;
        }
        // The visible loading bar, shown by showLoadPb before each post, is the only guard here
        // against a second publish while one is pending.
        if (findViewById(R.id.loadingPb).getVisibility() == View.VISIBLE) {
            showToast(getString(R.string.sending));
        } else if (StringUtil.containsEmoji(contentEt.getText().toString())) {
            showFailDialog(R.string.publish_fail_tip);
        } else {
            findViewById(R.id.loadingPb).setVisibility(View.VISIBLE);
            // Re-read so the post uses the adapter's current selection.
            selectedList = adapter.getSelectedList();
            // 多于一项时连同图片发布,否则只发布文本
            if (selectedList.size() >= 2) {
                AppOkHttpManager.getInstance().send(//
                        2, new PublishCallback(this), //
                        308, adapter.getPhotoPaths());
            } else {
                HashMap<String, String> param = new HashMap<String, String>();
                String content = contentEt.getText().toString();
                param.put("news", content);
                send(param);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }


    public void send(HashMap<String, String> param) {
        AppOkHttpManager.getInstance().send(2, new SendCallback(this), 309,
                param);

    }

    /**
     * 回到主页或朋友圈页
     */
    private void returnToMain(boolean isSharedBySuccess) {
        KeyboardUtils.hideSoftInput(contentEt);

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

    /** The text changed: the publish button (rightTv) can publish while there is text or a picture. */
    static class ContentTextWatcher implements TextWatcher {
        private final AddPhotoActivity activity;

        ContentTextWatcher(AddPhotoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            View publish = activity.findViewById(R.id.rightTv);
            if (publish != null) {
                publish.setEnabled(s.length() > 0 || activity.selectedList.size() > 1);
            }
        }
    }

    /** The alert's button closes it. */
    static class ConfirmClickListener implements ConfirmDialog2.ConfirmDialogListener {
        private final AddPhotoActivity activity;

        ConfirmClickListener(AddPhotoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            activity.dialog.dismiss();
        }

        @Override
        public void onCancel() {
        }
    }

    /** The add tile (the last) chooses one more picture; a picture's tile takes it out. */
    static class ItemClickListener implements AdapterView.OnItemClickListener {
        private final AddPhotoActivity activity;

        ItemClickListener(AddPhotoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == activity.adapter.getCount() - 1) {
                ImageLoader.choose(activity, new ImageShareParams(ImageLoader.ImageType.MAIQUAN),
                        path -> activity.adapter.addPhoto(path));
            } else {
                activity.adapter.removePhoto(position);
            }
        }
    }

    /** Request 308 (text and pictures) answered. */
    static class PublishCallback extends HttpCallback<Object> {
        private final AddPhotoActivity activity;

        PublishCallback(AddPhotoActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onResponse(Object data, HttpResponse2 response) {
            activity.onPublished();
        }

        @Override
        protected void onFailure(IOException e) {
            activity.onPublishFailed();
        }
    }

    /** Request 309 (text only) answered. */
    static class SendCallback extends HttpCallback<Object> {
        private final AddPhotoActivity activity;

        SendCallback(AddPhotoActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onResponse(Object data, HttpResponse2 response) {
            activity.onPublished();
        }

        @Override
        protected void onFailure(IOException e) {
            activity.onPublishFailed();
        }
    }

    /** Published: the screen goes back as the back button does, the friend circle reloading. */
    final void onPublished() {
        findViewById(R.id.loadingPb).setVisibility(View.GONE);
        setResult(RESULT_OK);
        if (showMainFlag) {
            returnToMain(!StringUtil.isEmpty(getIntent().getStringExtra(SHARE_TITLE)));
        } else {
            finish();
        }
    }

    final void onPublishFailed() {
        findViewById(R.id.loadingPb).setVisibility(View.GONE);
        showToast(getString(R.string.publish_failure));
    }
}
