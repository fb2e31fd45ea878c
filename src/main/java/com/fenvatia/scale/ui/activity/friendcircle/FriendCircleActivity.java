/*
 * Hosts the friend-circle feed in one CircleFragment held in a static field and reused by later
 * instances. initFragment resets or creates that fragment, registers its deleteReceiver, and swaps
 * it into the content container, while onDestroy releases and unregisters it. Publishing goes
 * through AddPhotoActivity under request 11: a click picks a picture first, and a long press
 * writes text only. The feed reloads on a RESULT_OK for request 11 and on a new intent with
 * isNeedReload. dispatchTouchEvent lets the fragment hide its comment input when a finger lifts
 * outside that input.
 */
package com.fenvatia.scale.ui.activity.friendcircle;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.ImageLoader;
import com.fenvatia.scale.logic.share.ImageShareParams;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class FriendCircleActivity extends FenvatiaBaseActivity implements View.OnClickListener {


    /**
     * This field is static and outlives each activity instance. AddPhotoActivity sets it to null
     * to force a new fragment.
     */
    public static CircleFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.activity_friendcircle);
        initFragment();
        initListeners();
    }

    private void initFragment() {

        if (fragment == null) {
            fragment = new CircleFragment();
        } else {
            // A reused fragment is reset instead of being rebuilt.
            fragment.resetState();
        }

        // Registered on every create, and unregistered in onDestroy with the same receiver object.
        registerReceiver(fragment.deleteReceiver, new IntentFilter("com.scale.fenvatia.circlr.delete"));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.contentLl, fragment);
        // commitAllowingStateLoss lets the transaction commit even after the state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initListeners() {
        findViewById(R.id.rightBtn).setOnLongClickListener(new LongClickListener(this));
        findViewById(R.id.titleTv).setOnClickListener(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            // The fragment stays in the static field after release, for the next instance to
            // reuse.
            fragment.release();
            unregisterReceiver(fragment.deleteReceiver);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.leftLl) {
            finish();
        } else if (view.getId() == R.id.rightBtn) {
            ImageLoader.choose(this, new ImageShareParams(ImageLoader.ImageType.MAIQUAN), new ShareCallback(this));
        } else if (view.getId() == R.id.titleTv && !ClickUtils.isFastClick(view.getId())) {
            fragment.onTitleClick();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 is the request code used by both ways of opening AddPhotoActivity.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            fragment.loadData(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a lifted finger is checked. The event is still dispatched as usual afterwards.
        if (ev.getAction() == MotionEvent.ACTION_UP && !isClickEditeText(ev)) {
            fragment.hideInput();
        }

        return super.dispatchTouchEvent(ev);

    }


    public boolean isClickEditeText(MotionEvent ev) {
        // The default is true, so when there is no fragment or no comment input, hideInput is not
        // called.
        boolean isInside = true;
        if (fragment != null && fragment.commentInput != null) {
            View editView = fragment.commentInput;
            // 得到输入框在窗口中上下左右的位置
            int[] location = { 0, 0 };
            editView.getLocationInWindow(location);
            int top = location[1];
            int bottom = top + editView.getHeight();
            int left = location[0];
            int right = left + editView.getWidth();
            // Edges are exclusive. For an input at window y 800 that is 120 high, a lift at y 700
            // or at exactly y 800 counts as outside.
            if (!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)) {
                isInside = false;
            }
        }

        return isInside;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this new intent instead of the first one.
        setIntent(intent);
        if (intent != null && intent.getBooleanExtra("isNeedReload", false)) {
            isNeedRefreshData();
        }
    }

    public void isNeedRefreshData() {
        if (fragment != null) {
            fragment.loadData(true);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fragment != null) {
            fragment.onResumeRefresh();
        }

    }

    /** A long press on the publish button writes a post of text only. */
    static class LongClickListener implements View.OnLongClickListener {
        private final FriendCircleActivity activity;

        LongClickListener(FriendCircleActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLongClick(View v) {
            activity.startActivityForResult(new Intent(activity, AddPhotoActivity.class)
                    .putExtra(AddPhotoActivity.ONLY_TEXT, "1"), 11);
            // Returning true consumes the long press, so a click does not also fire.
            return true;
        }
    }

    /** The chosen picture opens the post writer with it. */
    static class ShareCallback implements ImageLoader.Callback {
        private final FriendCircleActivity activity;

        ShareCallback(FriendCircleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onImageChosen(String path) {
            activity.startActivityForResult(new Intent(activity, AddPhotoActivity.class)
                    .putExtra(AddPhotoActivity.PICPATH, path), 11);
        }
    }
}
