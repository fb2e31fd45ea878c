/*
 * Shows a local video in a looping player and hands the same EditPhotoBean straight back to the
 * page that opened it. A caller starts it through goActivity, which packs the bean under
 * "key_video". onCreate reads the bean back and starts the player on its local path. Both the back
 * button and the next button wrap the unchanged bean in a one-item list under "photo_list" and
 * finish with result code 256, so the caller receives the same data either way. The player is
 * released in onDestroy.
 */
package com.fenvatia.scale.ui.activity.community.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.cydetor.player.VideoPlayer;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Map;

public class EditVideoActivity extends BaseMVPActivity implements VideoPlayer.PlayerListener {

    @BindView(R.id.picture_title)
    TextView mTitleTv;

    @BindView(R.id.playerView)
    PlayerView playerView;
    /**
     * Stays null when the bean's local path is empty, because startPlayer then returns before
     * creating it; onDestroy checks for that.
     */
    private VideoPlayer player = null;
    private EditPhotoBean editBean;

    @Override
    public int getLayoutId() {
        return R.layout.bbs_edit_video_activity;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editBean = (EditPhotoBean) getIntent().getSerializableExtra("key_video");
        StatusBarUtil.setupStatusBar(this);
        // Comes after super.onCreate because playerView is assigned by
        // EditVideoActivity_ViewBinding and has to exist before the player attaches to it.
        startPlayer(playerView, editBean.getLocalPath());
    }

    private void returnResult(EditPhotoBean bean) {
        ArrayList<EditPhotoBean> list = new ArrayList<>();
        list.add(bean);
        Intent intent = new Intent(EditVideoActivity.this, PublishMomentActivity.class);
        intent.putExtra("photo_list", list);
        // Result code 256 plus the "photo_list" extra is what the caller reads; the bean goes back
        // exactly as it arrived.
        setResult(256, intent);
        finish();
    }

    private void startPlayer(PlayerView playerView, String path) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        player = new VideoPlayer(this);
        // Configured with the largest int as loop count, volume 50, sound on and autoplay off;
        // prepare runs before play.
        player.setUrl(path)
                .setPlayerView(playerView)
                .setVolume(50)
                .setLoopCount(Integer.MAX_VALUE)
                .setMute(false)
                .setListener(this)
                .setAutoPlay(false);
        player.prepare();
        player.play(false, path);
    }

    @OnClick(R.id.fl_back)
    public void onBackClick() {
        returnResult(editBean);
    }

    @OnClick(R.id.picture_next)
    public void onNext() {
        returnResult(editBean);
    }

    public static void goActivity(Activity activity, EditPhotoBean editBean, int requestCode) {
        Intent intent = new Intent(activity, EditVideoActivity.class);
        intent.putExtra("key_video", editBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onLoadingComplete(Map<String, Long> info, int loop) {

    }

    @Override
    public void onPlayStart(int loop) {

    }

    @Override
    public void onPlayComplete(int loop) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releasing here keeps the player from outliving the page, and nulling the field stops
            // a repeat call from releasing it twice.
            player.release(true);
            player = null;
        }
    }
}
