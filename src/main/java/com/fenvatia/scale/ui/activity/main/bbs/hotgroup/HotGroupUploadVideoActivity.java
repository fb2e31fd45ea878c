/*
 * Lets the user review a recorded video, write a post around pre-filled topic tags, choose public
 * or private, and publish it. The video path, duration and origin come from the launching intent.
 * initView fills the editor and tag list and wires the controls, while one MediaPlayer drawn on
 * the SurfaceView previews the clip. Sending reads the file and uploads it through
 * OssUploadManager; on upload success postVideo sends the returned URL with the text, tags and
 * privacy to the server. sendCallback then updates credit and local punch-in state and closes this
 * screen together with HotGroupAddVideoActivity.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import logging.Logger;
import display.DensityUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.CreditEvents;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import app.date.StringUtil;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import app.upload.UploadCallback;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import oss.upload.OssUploadManager;
import com.fenvatia.scale.logic.appImage.oss.ossupload.OssUploadParams;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.Tags;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.data.bbs.BbsDataManager;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.preferences.BodyDataHelper;
import com.fenvatia.scale.prefs.BubblePrefs;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.util7.KeyboardUtil;
import app.util7.UserInfoUtil;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.CustomEditText;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.basic.FenvatiaBasicActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the thumbnail and the preview container; the cancel, submit and privacy
 * controls use their own anonymous listeners.
 */
public class HotGroupUploadVideoActivity extends FenvatiaBaseActivity implements OnClickListener {

    private static final String TAG = "HotGroupUploadVideoActivity";
    public static final String VIDEOPATH = "videopath";
    public static final String VIDEOTIME = "videotime";

    private TextView tvCancel;
    private TextView tvSubmit;
    private ImageView thumbView;
    private CustomEditText contentEdit;
    /**
     * Video duration sent as the third post parameter; it is replaced by the VIDEOTIME extra,
     * which also defaults to 10.
     */
    private int videoTime = 10;
    private SurfaceView surfaceView;
    private FrameLayout surfaceContainer;
    private MediaPlayer mediaPlayer;
    private LinearLayout container;
    private String videoPath;
    private ProgressBar uploadProgress;
    /**
     * Origin from the "from" extra, default 1. Value 1 lists only the small-video tag, and 2 may
     * also list the topic passed in "tag". Any other value leaves the tag list empty, while the
     * editor still shows the small-video tag.
     */
    private int from;
    private String privacyType = "0";// 0 公开 5 私密
    private RelativeLayout shareContainer;
    private TextView tbText;
    /**
     * Distribution URLs read from the server reply after a successful post; they stay null until
     * then.
     */
    public String videoHDURL;
    public String videoSDURL;
    public String videoDVURL;
    private RelativeLayout privateLayout;
    private ImageView qipaoView; // 泡泡view
    private CheckBox privateCheck;
    /**
     * Toggle state of the privacy control; privacyType is switched together with it.
     */
    private boolean isPrivate;

    /**
     * Serialized to JSON in postVideo; for origin 2 a topic tag, when present, is added before the
     * small-video tag, matching the order of the hash-wrapped names in the editor.
     */
    private ArrayList<Tags> tags = new ArrayList<Tags>();
    private TextView privacyText;

    /**
     * Drives setViewVisiblity: PLAYING hides the editing controls for the preview, and PLAY_END
     * brings them back.
     */
    public enum PlayStatus {
        PLAYING, PLAY_END
    }

    /**
     * Must run after setContentView because every view is looked up here; it also reads the intent
     * extras and ends by creating the player in initSurfaceView.
     */
    private void initView() {

        shareContainer = (RelativeLayout) findViewById(R.id.rl_share_cb_container);
        tbText = (TextView) findViewById(R.id.tv_tb);

        shareContainer.setVisibility(View.INVISIBLE);
        tbText.setVisibility(View.INVISIBLE);
        tvCancel = (TextView) findViewById(R.id.tv_cancle);
        tvSubmit = (TextView) findViewById(R.id.tv_video_submit);
        thumbView = (ImageView) findViewById(R.id.img);
        contentEdit = (CustomEditText) findViewById(R.id.content);
        // Puts the cursor at the end of any existing text before the tag span is appended below.
        contentEdit.setSelection(contentEdit.getText().length());
        uploadProgress = (ProgressBar) findViewById(R.id.video_upload_progress);
        uploadProgress.setVisibility(View.INVISIBLE);
        tvCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        thumbView.setOnClickListener(this);
        surfaceContainer = (FrameLayout) findViewById(R.id.fl_surfaceView);
        container = (LinearLayout) findViewById(R.id.ll_container);
        tvSubmit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The clickable check turns repeated taps into a single send; the flag is restored
                // by handleSuccess or handlefail on the UI thread.
                if (tvSubmit.isClickable()) {
                    tvSubmit.setClickable(false);
                    HotGroupUploadVideoActivity.this.sendData();
                }
            }
        });

        videoPath = getIntent().getStringExtra(VIDEOPATH);
        from = getIntent().getIntExtra("from", 1);
        videoTime = getIntent().getIntExtra(VIDEOTIME, 10);

        // Loads the thumbnail straight from the local video file, scaled to 60dp.
        AppImageManager.getInstance().loadImageWithScale("file://" + videoPath, thumbView,
                DensityUtil.dip2px(60.0F), 0, 0);

        // Example: with origin 2 and a "tag" extra of "Run", the editor receives "#Run#" followed
        // by the hash-wrapped small-video name. If the extra is missing or equals that name, only
        // the small-video tag is shown and listed.
        String tag = wrapWithHash(getResources().getString(R.string.small_video_tag));
        Tags smallVideoTag = new Tags();
        smallVideoTag.setType(1);
        smallVideoTag.setName(getResources().getString(R.string.small_video_tag));
        if (from == 1) {
            tags.add(smallVideoTag);
        } else if (from == 2) {
            String beforeTag = wrapWithHash(getIntent().getStringExtra("tag"));
            // A topic equal to the small-video tag name is dropped, so the same tag is neither
            // listed nor shown twice.
            if (getIntent().getStringExtra("tag") != null && !getIntent().getStringExtra("tag").equals(getResources().getString(R.string.small_video_tag))) {
                Tags topicTag = new Tags();
                topicTag.setType(1);
                topicTag.setName(getIntent().getStringExtra("tag"));
                tags.add(topicTag);
            } else {
                beforeTag = "";
            }
            tags.add(smallVideoTag);
            tag = beforeTag + tag;
        }
        // The whole tag text is coloured, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right
        // before or after it from taking the colour.
        SpannableString tagspan = new SpannableString(tag);
        tagspan.setSpan(
                new ForegroundColorSpan(
                        getResources().getColor(R.color.title_blue)), 0, tag.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentEdit.append(tagspan);

        initSurfaceView();

        privateLayout = (RelativeLayout) findViewById(R.id.rl_private_shere);
        qipaoView = (ImageView) findViewById(R.id.iv_qipao);
        privateCheck = (CheckBox) findViewById(R.id.private_share);
        privacyText = (TextView) findViewById(R.id.tv_private_or_public);
        privateLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips between private (privacyType "5", closed lock, green label) and
                // public ("0", open lock, grey label).
                if (!isPrivate) {
                    privateCheck.setBackgroundResource(R.drawable.private_lock);
                    privacyText.setText(getString(R.string.bbs_public_privacy_close));
                    privacyText.setTextColor(Color.parseColor("#25C998"));
                    isPrivate = true;
                    privacyType = "5";
                } else {
                    privateCheck.setBackgroundResource(R.drawable.private_lock_open);
                    isPrivate = false;
                    privacyText.setText(getString(R.string.bbs_public_privacy_open));
                    privacyText.setTextColor(Color.parseColor("#C1C1C1"));
                    privacyType = "0";
                }

                // The bubble tip is only shown once
                if (BubblePrefs.shouldShowBubble()) {
                    // The flag is cleared before animating, so a second tap does not replay the
                    // tip.
                    BubblePrefs.setShowBubble(false);

                    // The bubble scales out at once (below); 3000 ms later it scales back in and
                    // is hidden when that animation ends.
                    ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Animation anim = AnimationUtils.loadAnimation(HotGroupUploadVideoActivity.this, R.anim.qipao_scale_in);
                            qipaoView.startAnimation(anim);
                            anim.setAnimationListener(new AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    qipaoView.setVisibility(View.GONE);
                                }
                            });
                        }
                    }, 3000);
                    qipaoView.setVisibility(View.VISIBLE);

                    Animation anim = AnimationUtils.loadAnimation(HotGroupUploadVideoActivity.this, R.anim.qipao_scale_out);
                    qipaoView.startAnimation(anim);
                }
            }
        });

    }

    /**
     * Resets the submit button after a successful post; it is posted to the UI thread so it can be
     * called from the HTTP callback.
     */
    public void handleSuccess() {
        ActivityStack.getInstance().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                uploadProgress.setVisibility(View.INVISIBLE);
                tvSubmit.setText(getString(R.string.send));
                tvSubmit.setClickable(true);
            }
        });
    }

    /**
     * Runs on every upload progress report. It leaves clickability alone, so the button stays
     * disabled from the submit tap onward.
     */
    public void handleUploading() {
        ActivityStack.getInstance().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                KeyboardUtil.hideKeyboard(contentEdit);
                uploadProgress.setVisibility(View.VISIBLE);
                tvSubmit.setText(getString(R.string.video_sending));
            }
        });
    }

    /**
     * Restores the button and shows a failure toast on every failure path: file read error, upload
     * failure, transport error, non-success response or non-zero error code.
     */
    public void handlefail() {
        ActivityStack.getInstance().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                uploadProgress.setVisibility(View.INVISIBLE);
                tvSubmit.setText(getString(R.string.send));
                tvSubmit.setClickable(true);
                HotGroupUploadVideoActivity.this.showToast(getString(R.string.addMenberTipUploadFail));

            }
        });
        AnalyticsTracker.onEvent("c_hg_punchclock_video_succ");
    }

    /**
     * Sets the surface height to the screen width so the preview is square. It then creates the
     * MediaPlayer reused by every play() and registers the surface callback.
     */
    public void initSurfaceView() {
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        params.height = DensityUtil.getScreenSize().x;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer arg0) {
                // When the clip ends, the preview is hidden and the editing controls come back.
                surfaceContainer.setVisibility(View.INVISIBLE);
                setViewVisiblity(PlayStatus.PLAY_END);
            }
        });

        // Keeps the screen on while this surface is shown.
        surfaceView.getHolder().setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(new VideoSurfaceCallback());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotgroup_upload_video);
        // Cleared before initView, which reads the real path from the VIDEOPATH extra.
        videoPath = null;
        initView();
    }

    @Override
    public void onBackPressed() {
        // A back press during playback only stops the preview. Otherwise the player is released
        // and set to null before leaving, which onDestroy's null check relies on.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            surfaceContainer.setVisibility(View.INVISIBLE);
            setViewVisiblity(PlayStatus.PLAY_END);
        } else {
            mediaPlayer.release();
            mediaPlayer = null;
            exitPage();
        }
    }

    /**
     * play() needs a live surface for setDisplay, so it is started from surfaceCreated; exceptions
     * are printed and the screen stays usable.
     */
    private class VideoSurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                play();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }

    }

    @Override
    public void onClick(View v) {
        // Tapping the thumbnail hides the keyboard and editing controls and plays the clip;
        // tapping the preview container stops playback and hides it.
        switch (v.getId()) {
            case R.id.img:
                KeyboardUtil.hideKeyboard(contentEdit);
                surfaceContainer.setVisibility(View.VISIBLE);
                setViewVisiblity(PlayStatus.PLAYING);
                AnalyticsTracker.onEvent("c_hg_punchclock_video_preview");
                try {
                    play();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.fl_surfaceView:
                mediaPlayer.stop();
                surfaceContainer.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }

    }

    /**
     * Resets the player first so it can start again after a stop or completion. It then prepares
     * synchronously on the calling thread before starting, and any failure is thrown to the
     * caller.
     */
    public void play() throws IllegalArgumentException,
            SecurityException,
            IllegalStateException,
            IOException {
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDataSource(videoPath);
        mediaPlayer.setDisplay(surfaceView.getHolder());
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    /**
     * Blank text after trimming aborts with a toast, and a null videoPath does nothing. Otherwise
     * the whole file is read into memory and uploaded, with publishStarted paired with
     * publishEnded on both upload outcomes.
     */
    public void sendData() {
        if (StringUtil.isEmpty(contentEdit.getText().toString().trim())) {
            showToast(getString(R.string.publish_fail_tip));
            return;
        }
        if (videoPath != null) {
            byte[] bytes;
            try {
                bytes = FileUtils.readFileToByteArray(new File(videoPath));
                // Logs the size in whole kilobytes; for example, 2,560,000 bytes gives 2500k.
                Logger.debug(TAG, "bitmap:" + bytes.length / 1024 + "k");
                int userId = UserManager.getInstance().getUserId();
                OssUploadParams params = buildUploadParams(userId, HotGroupUploadVideoActivity.this);
                BbsDataManager.getInstance().publishStarted();
                OssUploadManager.getInstance().uploadAvatarImage(bytes,
                        userId,
                        BlucktType.video,
                        videoPath,
                        new UploadCallback() {

                            @Override
                            public void onUploaded(String name, String url, String fileName) {
                                BbsDataManager.getInstance().publishEnded();
                                // Only after the upload returns a URL is the post itself sent.
                                postVideo(url);
                            }

                            @Override
                            public void onProgress(String name, int percent, int retry) {
                                handleUploading();
                            }

                            @Override
                            public void onFailure(String name) {
                                BbsDataManager.getInstance().publishEnded();
                                handlefail();
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
                handlefail();
            }

        }

    }

    /**
     * PLAY_END does not hide the surface view itself; callers hide its container before calling.
     */
    public void setViewVisiblity(PlayStatus stauts) {

        switch (stauts) {
            case PLAYING:
                tvCancel.setVisibility(View.INVISIBLE);
                tvSubmit.setVisibility(View.INVISIBLE);
                container.setVisibility(View.INVISIBLE);
                surfaceView.setVisibility(View.VISIBLE);
                break;
            case PLAY_END:
                tvSubmit.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Example: "abc" becomes "#abc#", while null or "" gives "" so nothing is prepended.
     */
    private String wrapWithHash(String name) {
        if (!TextUtils.isEmpty(name)) {
            return "#" + name + "#";
        } else {
            return "";
        }
    }

    /**
     * Builds six positional parameters for AppOkHttpManager.send with 2 and 538. In order they are
     * an empty topic id, the full editor text including tags, the duration, the uploaded URL, the
     * tag list as a fastjson array, and privacyType.
     */
    private void postVideo(String url) {
        String[] params = new String[6];
        params[0] = ""; // topicid
        params[1] = contentEdit.getText().toString();
        params[2] = videoTime + ""; // 视频时间
        params[3] = url; // 视频地址
        params[4] = JSON.toJSON(tags).toString();
        params[5] = privacyType;// 隐私不隐私 0 公开 5 私密
        AppOkHttpManager.getInstance().send(2, sendCallback,
                538, params);
    }

    /**
     * Only a succeeded response with error code 0 runs the success path; a transport failure, a
     * non-success response or any other error code ends in handlefail.
     */
    private HttpCallback sendCallback = new HttpCallback() {
        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            if (response.getResponseCode() == ResponseCode.Succeed) {
                int errorCode = response.getErrorCode();
                if (errorCode == 0) {
                    handleSuccess();
                    AnalyticsTracker.onEvent("c_hg_punchclock_video_succ");
                    // 设置积分信息
                    try {
                        String body = response.getBody();
                        try {
                            // The body is URL-decoded when possible; a decoding error is ignored
                            // and the raw body is parsed.
                            body = URLDecoder.decode(body, "utf-8");
                        } catch (Exception e) {
                        }
                        // 设置打卡视频分发地址
                        JSONObject obj = (new JSONObject(body)).getJSONObject(
                                "result").getJSONObject("data");
                        if (obj != null) {
                            CardsDetailBean creditInfo = new CardsDetailBean(obj);
                            videoDVURL = obj.optString("videoDVUrl");
                            videoHDURL = obj.optString("videoHDUrl");
                            videoSDURL = obj.optString("videoSDUrl");
                            EventBus.getDefault().post(new CreditEvents.CreditChangedEvent(creditInfo.getGredit()));
                        }

                    } catch (JSONException e) {
                        Logger.debug(TAG, " HotGroupUploadVideoActivity card create error - "
                                + e.getMessage());
                    }

                    // 打卡逻辑
                    boolean todaySigned = BodyDataHelper.hasPunchedToday();
                    // The first post of the day adds one to the streak (4 becomes 5) and stores
                    // today's date and the punched flag; later posts that day leave them
                    // unchanged.
                    if (!BodyDataHelper.hasPunchedToday()) {
                        int signDays = BodyDataHelper.getSignDays();
                        BodyDataHelper.setSignDays(signDays + 1);
                        String today = DateUtil.format(new Date(System.currentTimeMillis()), EnumDateFormatter.DATE_NUM);
                        Logger.debug(TAG, "day:" + today);
                        BodyDataHelper.setLastPunchDay(today);
                        BodyDataHelper.setPunchedToday(true);
                    }
                    BbsDataManager.getInstance().updatePunchState(todaySigned);
                    // Receives the raw body, not the decoded one.
                    BbsDataManager.getInstance().handlePunchResult(response.getBody());

                    // Closes the earlier add-video screen through its static reference if it still
                    // exists, then this one.
                    FenvatiaBasicActivity addVideoActivity = HotGroupAddVideoActivity.hotGroupAddVideoActivity;
                    if (addVideoActivity != null) {
                        addVideoActivity.finish();
                    }
                    HotGroupUploadVideoActivity.this.finish();
                } else {
                    handlefail();
                }
            } else {
                handlefail();
            }

        }

        @Override
        protected void onFailure(IOException exception) {
            handlefail();
        }

    };

    /**
     * Takes today's weight, BMI and fat from this user's local record (zeros if none) and the
     * user's unit (3 if the user is unknown). The sign-day count is projected to include this
     * post. If today is not yet punched, 4 becomes 5; if it is, the count is kept, except that 0
     * becomes 1.
     */
    private OssUploadParams buildUploadParams(int userId, Context context) {
        long curTime = System.currentTimeMillis();
        Object[] queryArgs = new Object[2];
        queryArgs[0] = DateUtil.toDateNum(new Date(curTime));
        queryArgs[1] = userId;
        WeightChart record = new WeightChartDBManager(context, 2, queryArgs).queryOne(WeightChart.class);

        UserBase base = UserInfoUtil.getInstance().getUserById(userId);
        short unit = base != null ? base.getUnit() : (short) 3;
        float bmi = 0;
        float bodyFat = 0;
        float weight = 0;

        if (record != null) {
            bmi = record.getBmi();
            bodyFat = record.getFat();
            weight = record.getWeight();
        }
        int signDays = BodyDataHelper.getSignDays();
        if (!BodyDataHelper.hasPunchedToday()) {
            signDays++;
        } else {
            if (signDays == 0) {
                signDays++;
            }
        }
        int versionCode = BodyDataHelper.getVersionCode();
        OssUploadParams params = new OssUploadParams.OssUploadParamsBuilder().setSignDays(signDays)
                .setWeight(weight)
                .setBmi(bmi)
                .setFat(bodyFat)
                .setUnit(unit)
                .setVersionCode(versionCode)
                .setType(2)
                .build();
        return params;
    }

    /**
     * Hides the keyboard before finishing; used by cancel and by back when nothing is playing.
     */
    private void exitPage() {
        KeyboardUtil.hideKeyboard(contentEdit);
        finish();
    }

    /**
     * Releases the player unless onBackPressed already did.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
