/*
 * Runs the screen for posting a photo check-in to a group feed. It shows the chosen image and
 * prefills the edit box with saved topic tags and any passed text, and the user picks public or
 * private visibility and sharing to WeChat or Weibo. On submit, sendData reads the image file and
 * uploads it through OssUploadManager; on upload success sendPunchRequest posts the text, image
 * URL, tags and visibility. punchCallback then updates local check-in counters, parses the
 * returned card and schedules the selected shares before finishing. The tag helpers treat each
 * `#name#` tag as one unit: the cursor snaps to tag edges, selections widen to whole tags, and
 * delete at a tag's end selects the tag.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.common.util.Hex;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import display.DensityUtil;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.CreditEvents;
import logging.AppLogger;
import com.fenvatia.utils.common.DateUtil;
import app.date.DisplayUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import app.date.StringUtil;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import app.upload.UploadCallback;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import oss.upload.OssUploadManager;
import com.fenvatia.scale.logic.appImage.oss.ossupload.OssUploadParams;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.card.HabitCalendarContract;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.Tags;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.data.bbs.BbsDataManager;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.scale.modules.share.ShareAction;
import com.fenvatia.scale.modules.share.content.ShareContent;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.preferences.BodyDataHelper;
import com.fenvatia.scale.prefs.BubblePrefs;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.util7.KeyboardUtil;
import app.util7.UserInfoUtil;
import com.fenvatia.scale.ui.activity.habit.HabitEvents;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.HotGroupEditPhotoActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.CustomEditText;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.biz.config.EnumIntegralTask;
import com.fenvatia.haoqing.integral.IntegralTaskHelper;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotGroupAddPhotoActivity extends FenvatiaBaseActivity {
    public static final int HOTGROUP_ADD_PHOTO = 0;
    public static final String PICPATH = "picpath";    //文件地址
    public static final String PUNCH_ID_KEY = "PUNCH_ID_KEY";
    public static final String EXT_TYPE_KEY = "extType";
    public static final String EXT_DATA_ID_KEY = "extDataId";

    /**
     * Key under which exitWithResult returns restTagIds to the caller.
     */
    public static final String REMOVE_TAG_ID = "rest_tag";
    private static final String TAG = "HotGroupAddPhotoActivity";
    /**
     * Set from the PICPATH extra in initView; sendData uploads only when it is non-null.
     */
    String picPath;
    private TextView tv_cancle;
    private TextView tv_submit;

    private ImageView imageView;
    private CustomEditText content;
    private CheckBox wechatShare;
    private CheckBox weiboShare;
    private CheckBox privateShare;
    private TextView tv_private_or_public;
    /**
     * These two flags mirror the share checkboxes and are read by punchCallback to choose which
     * shares to run; the privacy toggle forces both to false.
     */
    private boolean wechatChecked;
    private boolean weiboChecked;
    private RelativeLayout rlPriateShere;
    private ImageView ivQipao;

    /**
     * Flips on each tap of the privacy row; while true, both share checkboxes are held unchecked.
     */
    private boolean isPrivate;

    private AppImageManager.AppImageSrc imageSrc = AppImageManager.AppImageSrc.NORMAL;

    /**
     * Filled and de-duplicated by loadTags; its order decides which tag wins when the tag helpers
     * look for a match at the cursor.
     */
    private ArrayList<Tags> tagList = new ArrayList<>();
    private ArrayList<Integer> restTagIds = new ArrayList<>();

    /**
     * Cleared on every delete key down and set after every emoji-free text change;
     * afterTextChanged reads it to decide whether to select text after a deletion.
     */
    private boolean tagEdited = false;

    private String visibility = "0"; // 可见类型：0公开(默认)，5私密

    private String publishContent;

    public static int height;
    /**
     * Set only from a successful check-in response; both share methods read it, so they are
     * reached only after the null check in punchCallback.
     */
    private CardsDetailBean cardDetail;
    /**
     * Package-visible so ShareRunnable can read it when it runs, after punchCallback has filled
     * it.
     */
    String cardText;

    /**
     * Looks views up by id, so it must run after setContentView; it wires all listeners first and
     * finishes by loading the image and the tags.
     */
    private void initView() {
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        imageView = (ImageView) findViewById(R.id.img);
        content = (CustomEditText) findViewById(R.id.content);
        wechatShare = (CheckBox) findViewById(R.id.wechat_share);
        weiboShare = (CheckBox) findViewById(R.id.weibo_share);
        rlPriateShere = (RelativeLayout) findViewById(R.id.rl_private_shere);
        ivQipao = (ImageView) findViewById(R.id.iv_qipao);
        privateShare = (CheckBox) findViewById(R.id.private_share);
        tv_private_or_public = (TextView) findViewById(R.id.tv_private_or_public);
        // A tap while private is undone both here and by the checked-change listener, and the
        // toast tells the user why.
        wechatShare.setOnClickListener(v -> {
            if (isPrivate) {
                wechatShare.setChecked(false);
                Toast.makeText(HotGroupAddPhotoActivity.this, getResources().getString(R.string.private_not_share), Toast.LENGTH_SHORT).show();
            }
        });
        weiboShare.setOnClickListener(v -> {
            if (isPrivate) {
                weiboShare.setChecked(false);
                Toast.makeText(HotGroupAddPhotoActivity.this, getResources().getString(R.string.private_not_share), Toast.LENGTH_SHORT).show();
            }
        });
        // Going private sets visibility to "5" and clears both share boxes and their flags; going
        // public sets "0" but leaves the share boxes unchecked until the user ticks them again.
        rlPriateShere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPrivate) {
                    privateShare.setBackgroundResource(R.drawable.private_lock);
                    tv_private_or_public.setText(getString(R.string.bbs_public_privacy_close));
                    tv_private_or_public.setTextColor(Color.parseColor("#25C998"));
                    isPrivate = true;
                    visibility = "5";
                    // 处于私密状态时 第三方分享不可能，取消选择
                    wechatShare.setChecked(false);
                    wechatChecked = false;
                    weiboShare.setChecked(false);
                    weiboChecked = false;
                } else {
                    privateShare.setBackgroundResource(R.drawable.private_lock_open);
                    isPrivate = false;
                    tv_private_or_public.setText(getString(R.string.bbs_public_privacy_open));
                    tv_private_or_public.setTextColor(Color.parseColor("#C1C1C1"));
                    visibility = "0";
                }
                // The bubble flag is cleared before animating, so the bubble plays only on the
                // first toggle while the preference allows it.
                if (BubblePrefs.shouldShowBubble()) {
                    BubblePrefs.setShowBubble(false);
                    // After 3000 ms the second animation runs, and the bubble is hidden when it
                    // ends; if it were not hidden it would stay on screen.
                    ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final Animation animScale = AnimationUtils.
                                    loadAnimation(HotGroupAddPhotoActivity.this, R.anim.qipao_scale_in);
                            ivQipao.startAnimation(animScale);
                            animScale.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    ivQipao.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                        }
                    }, 3000);
                    // The image is made visible before the first animation starts, otherwise the
                    // animation would run on a hidden view.
                    ivQipao.setVisibility(View.VISIBLE);
                    final Animation anim_scale = AnimationUtils.
                            loadAnimation(HotGroupAddPhotoActivity.this, R.anim.qipao_scale_out);
                    ivQipao.startAnimation(anim_scale);
                }
            }
        });
        // The image source only picks which analytics events fire; when the extra is absent it
        // stays NORMAL, which tracks nothing in the switches below.
        if (getIntent().getSerializableExtra("ImageSrc") != null) {
            imageSrc = (AppImageManager.AppImageSrc) getIntent().getSerializableExtra("ImageSrc");
        }

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitWithResult();
            }

        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (imageSrc) {
                    case ALBUM:
                        AnalyticsTracker.track("c_hg_punchclock_album_send");
                        break;
                    case CAMERA:
                        AnalyticsTracker.track("c_hg_punchclock_takepic_send");
                        break;
                }
                sendData();
            }
        });
        // setChecked calls from code also reach this listener, so the private check here keeps the
        // box and wechatChecked false whatever path changed it.
        wechatShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (isPrivate) {
                    wechatShare.setChecked(false);
                    return;
                }
                if (wechatShare.isChecked()) {
                    wechatChecked = true;
                } else {
                    wechatChecked = false;
                }
            }
        });
        // Besides the flag, the Weibo choice is saved so the next visit starts with the same
        // state.
        weiboShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (isPrivate) {
                    weiboShare.setChecked(false);
                    return;
                }
                if (weiboShare.isChecked()) {
                    weiboChecked = true;
                    BodyDataHelper.setWeiboShareChecked(true);
                } else {
                    weiboChecked = false;
                    AnalyticsTracker.track("c_hg_daka_cancel_weibo");
                    BodyDataHelper.setWeiboShareChecked(false);
                }
            }
        });
        // The listener is already attached, so setting the box to true here also runs it, which
        // sets weiboChecked and saves the choice; setting false on an unchecked box changes
        // nothing.
        if (BodyDataHelper.isWeiboBound()) {
            // 根据上次保存的选中状态来
            weiboShare.setChecked(BodyDataHelper.getWeiboShareChecked());
        } else {
            weiboShare.setChecked(BodyDataHelper.getWeiboShareDefault());
        }

        picPath = getIntent().getStringExtra(PICPATH);
        AppLogger.info(TAG, "bitmap:" + picPath);

        AppImageManager.getInstance().loadImageWithScale("file://"+picPath, imageView, DensityUtil.dip2px(60),0,0);

        // Called last because it writes into the edit box and attaches the text, key and selection
        // listeners to it.
        loadTags();
    }

    /**
     * Reads card days and image URL from cardDetail, so it must only run after that is set; the
     * share is posted 1000 ms later and uses the top activity from ActivityStack at that time.
     */
    private void shareCardToWxCircle() {
        String shareText = getString(R.string.share_sign_card_wxcircle, String.valueOf(cardDetail.getCardDays()));
        String imageUrl = cardDetail.getBigImgUrl();
        ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                (new ShareAction((new ShareContent.Builder(getCurrentActivity(),
                        1)).setTitle(shareText).setImageUrl(imageUrl).setCardText(cardText).build())).share();
            }
        }, 1000L);
    }
    /**
     * Shared failure path for a non-Succeed response and a transport error; the toast goes through
     * runOnUi so it shows on the main thread whichever thread calls this, and only ALBUM and
     * CAMERA sources are tracked.
     */
    public void handlefail() {
        hideLoadDialog();
        ActivityStack.getInstance().runOnUi(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.addMenberTipUploadFail));
            }
        });
        switch (imageSrc) {
            case ALBUM:
                AnalyticsTracker.track("c_hg_punchclock_album_send_neterror");
                break;
            case CAMERA:
                AnalyticsTracker.track("c_hg_punchclock_takepic_send_neterror");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exitWithResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotgroup_addphoto);
        Intent intent = getIntent();
        // Missing int extras default to 0; a punchId of 0 makes sendPunchRequest send one
        // parameter fewer.
        punchId = intent.getIntExtra(PUNCH_ID_KEY, 0);
        extDataId = intent.getIntExtra(EXT_DATA_ID_KEY, 0);
        extType = intent.getIntExtra(EXT_TYPE_KEY, 0);
        // Read before initView because loadTags, reached from initView, appends this text under
        // the tags.
        publishContent = intent.getStringExtra("PUBLISH_CONTENT_LEY");
        picPath = null;
        initView();
        // The Weibo hint is checked 1500 ms after creation, once the checkbox has its restored
        // state and a screen position.
        ActivityStack.getInstance().getHandler().postDelayed(showWeiboPopTask, 1500);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both delayed tasks are removed so neither runs against this activity's views after it is
        // destroyed.
        ActivityStack.getInstance().getHandler().removeCallbacks(showWeiboPopTask);
        ActivityStack.getInstance().getHandler().removeCallbacks(dismissPopTask);
    }


    /**
     * Empty text or text containing emoji stops here with a toast, before the loading dialog is
     * shown.
     */
    public void sendData() {
        if (TextUtils.isEmpty(content.getText().toString())) {
            showToast(getString(R.string.please_input_content));
            return;
        }
        if (StringUtil.containsEmoji(content.getText().toString())) {
            showToast(getString(R.string.publish_fail_tip));
            return;
        }
        // The dialog is shown before the file is read; each later path hides it again, either
        // here, in the upload failure handler, or in punchCallback.
        showLoadDialog(false);
        if (picPath != null) {
            try {
                // The whole file is read into memory; a read error is caught below and reported
                // with the upload-failed toast.
                byte[] byteArray = FileUtils.readFileToByteArray(new File(picPath));
                AppLogger.info(TAG, "bitmap:" + (byteArray.length / 1024) + "k");
                int userId = UserManager.getInstance().getUserId();
                OssUploadParams uploadInfo = buildUploadInfo(userId, this);
                OssUploadManager.getInstance()
                        .uploadAvatarImage(byteArray, userId, BlucktType.card, picPath, new UploadCallback() {
                            @Override
                            public void onUploaded(String name, String url, String fileName) {
                                sendPunchRequest(url);
                            }

                            // Same steps as handlefail: hide the dialog, toast on the main thread,
                            // track the network error by image source.
                            @Override
                            public void onFailure(String name) {
                                hideLoadDialog();
                                ActivityStack.getInstance().runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(getString(R.string.addMenberTipUploadFail));
                                    }
                                });
                                switch (imageSrc) {
                                    case ALBUM:
                                        AnalyticsTracker.track("c_hg_punchclock_album_send_neterror");
                                        break;
                                    case CAMERA:
                                        AnalyticsTracker.track("c_hg_punchclock_takepic_send_neterror");
                                        break;
                                }
                            }

                            @Override
                            public void onProgress(String name, int percent, int retry) {
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
                hideLoadDialog();
                showToast(getString(R.string.addMenberTipUploadFail));
            }
        } else {
            // With no image path the dialog is hidden and no request is sent.
            hideLoadDialog();
        }
    }

    /**
     * Holds the most recent hint popup so dismissPopTask can close it.
     */
    PopupWindow sharePopup;
    /**
     * Shows the hint only when the Weibo box is checked and Weibo is bound, then schedules its
     * dismissal 5000 ms later.
     */
    private Runnable showWeiboPopTask = new Runnable() {
        @Override
        public void run() {
            if (weiboShare.isChecked() && BodyDataHelper.isWeiboBound()) {
                showNeedSharedWeiboPop(weiboShare);
                ActivityStack.getInstance().getHandler().postDelayed(dismissPopTask, 5000);
            }
        }
    };
    /**
     * The null and isShowing checks cover a popup that was never created or that the user already
     * closed by touching outside it.
     */
    private Runnable dismissPopTask = new Runnable() {
        @Override
        public void run() {
            if (sharePopup != null && sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
        }
    };

    private HttpCallback punchCallback = new HttpCallback() {
        @Override
        protected void onSuccess(Object o, HttpResponse2 httpResponse) {
            // Outcomes: Succeed with code 0 is a check-in; code 802 shows the message from the
            // body in a dialog; any other code shows the upload-failed toast; a non-Succeed
            // response or IO failure goes to handlefail.
            if (httpResponse.getResponseCode() == ResponseCode.Succeed) {
                if (httpResponse.getCode() == 0) {
                    IntegralTaskHelper.completeTask(HotGroupAddPhotoActivity.this, EnumIntegralTask.TASK_SEND_DYNAMIC);// 完成发动态任务
                    BodyDataHelper.clearPunchCache();
                    AnalyticsTracker.track("c_hg_owner_record_succ");
                    // Local counters move only on the first check-in of a day, e.g. sign days 6
                    // and not yet punched become 7, today's date is stored and the punched flag is
                    // set; a second check-in the same day leaves 6 as is.
                    boolean todayPunched = BodyDataHelper.hasPunchedToday();
                    if (!todayPunched) {
                        int punchCount = BodyDataHelper.getSignDays();
                        BodyDataHelper.setSignDays(punchCount + 1);
                        Date date = new Date(System.currentTimeMillis());
                        String today = DateUtil.format(date, EnumDateFormatter.DATE_NUM);
                        AppLogger.info(TAG, "day:" + today);
                        BodyDataHelper.setLastPunchDay(today);
                        BodyDataHelper.setPunchedToday(true);
                    }
                    // Receives the value read before the update, so it is false on the first
                    // check-in of the day.
                    BbsDataManager.getInstance().updatePunchState(todayPunched);
                    BbsDataManager.getInstance().handlePunchResult(httpResponse.getBody());
                    hideLoadDialog();

                    // The edit screen is closed through its static reference, so both screens
                    // leave together.
                    if (HotGroupEditPhotoActivity.editphotoActivity != null) {
                        HotGroupEditPhotoActivity.editphotoActivity.finish();
                    }
                    AnalyticsTracker.track("c_hg_punchclock_succ");

                    try {
                        String data = httpResponse.getBody();
                        try {
                            data = URLDecoder.decode(data, "utf-8");
                        } catch (Exception e) {
                            // 解码失败时使用原始数据
                        }
                        JSONObject jsonObject = new JSONObject(data);
                        // The body is URL-decoded before parsing, and the raw body is used if
                        // decoding fails. If the JSON fails to parse, the error is logged and
                        // cardDetail and cardText keep their earlier values; sharing is skipped
                        // while cardDetail is null, and finish() still runs.
                        JSONObject jsonObjectData = jsonObject.getJSONObject("result").getJSONObject("data");
                        if (null != jsonObjectData) {
                            cardDetail = new CardsDetailBean(jsonObjectData);
                            EventBus.getDefault().post(new HabitEvents.RecordSuccessEvent(cardDetail));
                            HabitCalendarContract contract = new HabitCalendarContract(cardDetail);
                            cardText = contract.buildShareText();
                            EventBus.getDefault().post(new CreditEvents.CreditChangedEvent(cardDetail.getGredit()));
                        }
                    } catch (JSONException e) {
                        AppLogger.error(TAG, " HotGroupAddPhotoActivity card create error - " + e.getMessage());
                    }


                    // 第三方分享
                    if (cardDetail == null) {
                        AppLogger.error(TAG, " HotGroupAddPhotoActivity card detail missing, share skipped");
                    } else if (wechatChecked && !weiboChecked) {
                        // 微信，不分享微博
                        shareCardToWxCircle();
                    } else if (weiboChecked && !wechatChecked) {
                        // 微博，不分享微信
                        shareCardToWeibo(false);
                    } else if (wechatChecked && weiboChecked) {
                        // 微信、微博都勾选了
                        shareCardToWeibo(true);
                    }
                    // finish runs right away; the chosen shares were posted with a 1000 ms delay
                    // and run afterwards.
                    finish();
                } else if (httpResponse.getCode() == 802) {
                    // 禁言
                    String body = httpResponse.getBody();
                    hideLoadDialog();
                    try {
                        String data = URLDecoder.decode(body, "utf-8");
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject result = jsonObject.getJSONObject("result");
                        String msgcn = result.getString("msgcn");
                        showForbitSpeakDialog(msgcn);
                    } catch (Exception e) {
                        ActivityStack.getInstance().runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                showToast(getString(R.string.hotgroup_edit_photo_fail));
                            }
                        });
                    }
                } else {
                    hideLoadDialog();
                    ActivityStack.getInstance().runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            showToast(getString(R.string.addMenberTipUploadFail));
                        }
                    });
                }
            } else {
                handlefail();
            }
        }

        @Override
        protected void onFailure(IOException e) {
            handlefail();
        }
    };

    /**
     * A null or blank message is replaced with the generic failure text; the dialog has no title
     * or buttons and cannot be cancelled, so only a tap on its content closes it.
     */
    public void showForbitSpeakDialog(String content) {
        if (StringUtil.isEmpty(content == null ? null : content.trim())) {
            content = getString(R.string.hotgroup_edit_photo_fail);
        }
        final ConfirmDialog dialog = new ConfirmDialog(this, content);
        dialog.setCancelable(false);
        dialog.setOutsideCancelable(false);
        dialog.setTitleVisible(false);
        dialog.setBtnYesVisible(false).setBtnNoVisible(false);
        dialog.getContentView().setPadding(0, DensityUtil.dip2px(10), 0, DensityUtil.dip2px(10));
        dialog.getContentView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds a popup that holds a single 233 by 46 dp image on a transparent background and places
     * it above the given view.
     */
    public void showNeedSharedWeiboPop(View view) {
        // 一个自定义的布局，作为显示的内容
        LinearLayout contentView = new LinearLayout(this);
        contentView.setBackgroundColor(getResources().getColor(R.color.alpha));
        ImageView img = new ImageView(this);
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(getApplicationContext(), 233), DensityUtils.dp2px(getApplicationContext(), 46));
        img.setImageDrawable(getResources().getDrawable(R.drawable.shared_pop_img_bg));
        contentView.addView(img, imgLayoutParams);
        sharePopup = new PopupWindow(contentView,
                DensityUtils.dp2px(getApplicationContext(), 233), DensityUtils.dp2px(getApplicationContext(), 46));
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        sharePopup.setBackgroundDrawable(dw);

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // On dismissal the popup-shown preference is reset, but only while Weibo is still bound.
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (BodyDataHelper.isWeiboBound()) {
                    BodyDataHelper.setWeiboPopShown(false);
                }
            }
        });
        // Example: a checkbox at x 300 px with a popup 699 px wide gives x = 300 - 209.7,
        // truncated to 90, and y = the view's top minus the popup height, so the popup sits just
        // above and to the left.
        sharePopup.showAtLocation(view, Gravity.NO_GRAVITY,
                (int) (location[0] - sharePopup.getWidth() * 0.3), location[1] - sharePopup.getHeight());
    }

    /**
     * 找到cursor当前所对应的tag的index
     *
     * @param cursor 编辑框里的光标index
     */
    private int findTagIndexAt(int cursor) {
        // Tries tags in list order and returns the snapped edge from the first tag with an
        // occurrence around the cursor, or -1 when the cursor is in no tag.
        int count = tagList.size();
        int tagAt = -1;
        String allText = content.getText().toString();
        for (int i = 0; i < count; i++) {
            Tags tags = tagList.get(i);
            tagAt = locateTagEnd(allText, 0, wrapTagName(tags.getName()), cursor);
            if (tagAt != -1) {
                break;
            }
        }
        return tagAt;
    }

    private void loadTags() {
        String tagsJson = BodyDataHelper.getTagsJson();
        try {
            // If the stored string is not a JSON array, the exception is printed and no tags are
            // loaded.
            JSONArray jsonArray = new JSONArray(tagsJson);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                Tags tags = new Tags();
                tags.setId(object.optInt("id"));
                tags.setName(object.optString("name"));
                tags.setType(object.optInt("type"));
                tagList.add(tags);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (tagList == null) {
            return;
        }

        tagList = Tags.distinct(tagList);
        for (int i = 0; i < tagList.size(); i++) {
            Tags tags = tagList.get(i);
            // 当id为0时不用插入#标记
            if (tags.getId()==0){
                continue;
            }
            String name = wrapTagName(tags.getName());
            SpannableString value = new SpannableString(name);
            // The colour span covers the whole wrapped name, and appending the SpannableString
            // keeps it in the edit box.
            value.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_blue)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.append(value);
            // The saved tag text follows the entry at index 0 only; because entries with id 0 skip
            // the loop body, it is added only when that first entry has a nonzero id.
            if (i == 0 && !BubblePrefs.getSavedTag().equals("")) {
                content.append(BubblePrefs.getSavedTag());
            }
        }
        // 拼接上传过来的话题内容。
        if (publishContent != null && StringUtil.isNotEmpty(publishContent.trim())) {
            content.append("\n");
            content.append(publishContent);
        }
        String allText = content.getText().toString();
        // Focus and cursor go to the end so the user types after the prefilled tags and text.
        content.requestFocus();
        content.setSelection(allText.length());
        content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Example: in "#run#abc" with the cursor at 5 and no selection, matchTagEnd
                // returns 5, so characters 0 to 5 are selected and this key press is consumed; the
                // next delete removes the whole tag.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        tagEdited = false;
                        int cursor = content.getSelectionStart();
                        // With a selection the key is left to the default handling, which deletes
                        // the selection.
                        if (content.hasSelection()) {
                            return false;
                        }

                        String allText = content.getText().toString();
                        int count = tagList.size();
                        int length = -1;
                        for (int i = 0; i < count; i++) {
                            Tags tags = tagList.get(i);
                            length = matchTagEnd(0, allText, tags, cursor);
                            if (length != -1) {
                                break;
                            }
                        }

                        if (length != -1) {
                            content.requestFocus();
                            content.setSelection(cursor - length, cursor);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // Restores the previous text when emoji are typed, and after some deletions selects the
        // text before the cursor.
        content.addTextChangedListener(new TextWatcher() {
            private int lastLength = 0;
            private String lastString = "";
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                lastLength = content.getText().toString().length();
                //记录输入框改变前的字符串
                lastString = content.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int i = content.getText().toString().length();
                //判断是否含有emoji表情，如果有，设置输入框内字符串为输入表情之前的字符串
                if(editable!=null && StringUtil.containsEmoji(editable.toString())){
                    // setText calls this watcher again, and its beforeTextChanged overwrites
                    // lastString with the rejected text, which is why lastString is read back from
                    // the box afterwards.
                    content.setText(lastString);
                    //在主线程显示Toast提示语
                    ActivityStack.getInstance().runOnUi(new Runnable() {
                        public void run() {
                            showToast(getString(R.string.hotgroup_card_item_tag_name_noemoji));
                        }
                    });
                    lastString = content.getText().toString();
                    content.setSelection(lastString.length());
                } else {
                    // 没有选区时删除了文字，则选中光标之前的全部文本
                    if (content.hasFocus() && !content.hasSelection() &&
                        i < lastLength && tagEdited) {
                        // Focus is cleared first, then everything from the start of the text to
                        // the cursor is selected.
                        content.clearFocus();
                        int selectionStart = content.getSelectionStart();
                        content.setSelection(0, selectionStart);
                    }
                    tagEdited = true;
                }
            }
        });
        content.setOnSelectionChangedListener(new CustomEditText.SelectionChangedListener() {
            @Override
            public void onSelectionChanged2(int selStart, int selEnd) {
                // Each end is snapped to a tag edge, or -1 if outside any tag; for "#run#" a
                // cursor at 1 snaps to 0 and a cursor at 4 snaps to 5.
                int[] indexes = getTagSelectionRange(selStart, selEnd);
                AppLogger.info(TAG," onSelectionChanged  hasSelection = "+content.hasSelection());
                if (content.hasSelection()) {
                    int selStartNew = indexes[0] == -1 ? selStart : indexes[0];
                    int selEndNew = indexes[1] == -1 ? selEnd : indexes[1];
                    //光标在话题里面
                    if (selStartNew == selEndNew){
                        int currlength = findTagAt(selStart);
                        if (selStartNew<=selStart){
                            //光标在right位置
                            content.setSelection(selStartNew, selStartNew+currlength);
                        }else {
                            //光标在left位置
                            content.setSelection(selStartNew-currlength, selEndNew);
                        }
                    }else {
                        content.setSelection(selStartNew, selEndNew);
                    }

                } else {
                    // A bare cursor inside a tag moves to the nearer edge; an edge maps to itself,
                    // so the callback this setSelection triggers makes no further change.
                    if (indexes[0] == -1 && indexes[1] == -1) {
                        return;
                    }
                    content.setSelection(indexes[0]);
                }
            }
        });
    }

    /**
     * The share runnables run after this activity has called finish, so they take their context
     * from the top of ActivityStack at that time.
     */
    final Activity getCurrentActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    /**
     * Cancel and back both return RESULT_OK with restTagIds, after hiding the keyboard.
     */
    private void exitWithResult() {
        KeyboardUtil.hideKeyboard(content);
        Intent intent = new Intent();
        intent.putExtra(REMOVE_TAG_ID, restTagIds);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 检查cursor当前的位置是否在tag内, 在tag前半部分返回tag的开始，在后半部分返回tag的end，否则返回-1
     *
     * @param allText    编辑框里的全部文本
     * @param startIndex 开始查找的位置
     * @param tag        tag标记
     * @param cursor     编辑框里的光标index
     * @return 在tag内部返回tag的开始或end，否则返回-1
     */
    private int locateTagEnd(String allText, int startIndex, String tag, int cursor) {
        // Example: tag "#run#" (length 5, middle 2) starting at 3 returns 3 for cursors 3 to 5 and
        // 8 for cursors 6 to 8; any other cursor moves the search past this occurrence.
        int start = allText.indexOf(tag, startIndex);
        if (start == -1) {
            return -1;
        }
        int tagLength = tag.length();
        int middle = tagLength / 2;
        if (cursor >= start && cursor <= start + middle) {
            return start;
        }
        if (cursor > start + middle && cursor <= start + tagLength) {
            return start + tagLength;
        }

        return locateTagEnd(allText, start + tag.length(), tag, cursor);
    }

    /**
     * Every tag lookup builds its search string here, so the inserted text and the matching stay
     * in step.
     */
    private String wrapTagName(String tag) {
        return "#" + tag + "#";
    }

    /**
     * 分享Weibo
     *
     * @param wechatIsChecked 微信是否也勾选了，勾选时分享结束后设置缩略图和描述再分享一次
     */
    private void shareCardToWeibo(boolean wechatIsChecked) {
        // The Weibo text is the edit box text plus the card-days line and the app line; the
        // shorter card-days line becomes the description for the repeated share.
        String value = content.getText().toString() + getString(R.string.share_sign_card_weibo, Integer.valueOf(this.cardDetail.getCardDays()))
                + getString(R.string.website_app);
        String description = getString(R.string.share_sign_card_wxcircle, Integer.valueOf(this.cardDetail.getCardDays()));
        String imageUrl = this.cardDetail.getBigImgUrl();
        // The share runs 1000 ms later in a ShareRunnable, which captures the screen and, when the
        // flag is set, shares a second time with the image and description.
        ActivityStack.getInstance().getHandler()
                .postDelayed(new ShareRunnable
                        (HotGroupAddPhotoActivity.this, value, wechatIsChecked, imageUrl, description), 1000L);
    }

    /**
     * 判断输入框中的光标是否正好位于某个tag的末尾，如果是，则返回该tag的长度，否则返回-1
     */
    private int matchTagEnd(int start, String allText, Tags tags, int selectionStart) {

        String name = wrapTagName(tags.getName());

        // Example: in "#run# hi" a cursor at 5 returns 5; a cursor at 3 returns -1 unless a later
        // copy of the tag ends there, since the search continues past each occurrence.
        int count = allText.indexOf(name, start);
        if (count == -1) {
            return -1;
        }
        if (selectionStart == count + name.length()) {
            return name.length();
        }
        return matchTagEnd(count + name.length(), allText, tags, selectionStart);
    }

    /**
     * 发送打卡请求
     *
     * @param cardCoverUrl 上传后的图片地址
     */
    private void sendPunchRequest(String cardCoverUrl) {
        // The same uploaded image URL is sent as both the WeChat and the Weibo share image.
        String nodeText = content.getText().toString();
        // 微信和微博都传同一张图
        String wechatShareUrl = cardCoverUrl;
        String weiboShareUrl = cardCoverUrl;

        // A punchId of 0 sends 8 parameters; any other value sends 9 with the id last.
        int extraParams = punchId == 0 ? 8 : 9;
        String[] params = new String[extraParams];
        params[0] = "";
        params[1] = nodeText;
        params[2] = wechatShareUrl;
        params[3] = weiboShareUrl;
        // Tags are sent as the stored JSON string, not as the de-duplicated list shown in the edit
        // box.
        params[4] = BodyDataHelper.getTagsJson();
        params[5] = visibility;
        params[6] = String.valueOf(extType);
        params[7] = String.valueOf(extDataId);
        if (punchId != 0) {
            params[8] = String.valueOf(punchId);
        }
        AppOkHttpManager.getInstance().send(2, punchCallback, 502, params);
    }


    /**
     * Returns the full length of the first tag, in list order, whose occurrence contains the
     * cursor, or -1.
     */
    private int findTagAt(int cursor){
        int count = this.tagList.size();
        int currlength = -1;
        String allText = this.content.getText().toString();

        for(int i = 0; i < count; ++i) {
            Tags tags = this.tagList.get(i);
            currlength = this.matchTagEndSimple(allText, 0, this.wrapTagName(tags.getName()), cursor);
            if (currlength != -1) {
                break;
            }
        }
        return currlength;
    }
    private int matchTagEndSimple(String allText, int start, String name, int cursor) {
        int count = allText.indexOf(name, start);
        if (count == -1) {
            return -1;
        } else {
            int tagLength = name.length();
            // Both bounds are inclusive, so a cursor at either edge of "#run#" returns 5; unlike
            // locateTagEnd this returns a length, not a position.
            return cursor >= count && cursor <= count + tagLength ? tagLength : this.matchTagEndSimple(allText, count + name.length(), name, cursor);
        }
    }
    /**
     * A bare cursor is looked up once and copied into both slots; a range looks up each end on its
     * own.
     */
    private int[] getTagSelectionRange(int selStart, int selEnd) {
        int[] indexes = new int[2];
        if (selStart == selEnd) {
            indexes[0] = findTagIndexAt(selStart);
            indexes[1] = indexes[0];
        } else {
            indexes[0] = findTagIndexAt(selStart);
            indexes[1] = findTagIndexAt(selEnd);
        }
        return indexes;
    }

    /**
     * 获取上传图片时需要传递的参数
     */
    private OssUploadParams buildUploadInfo(int userId, Context context) {
        // Fills the upload parameters from the current weight chart record and the user's unit;
        // with no record, weight, BMI and fat are sent as 0.
        long currentTimeMillis = System.currentTimeMillis();
        WeightChart weightChart = new WeightChartDBManager(context, 2,
                new Object[]{DateUtil.toDateNum(new Date(currentTimeMillis)), userId})
                .queryOne(WeightChart.class);
        // 当天没有的话再按用户查询
        if (weightChart == null) {
            weightChart = new WeightChartDBManager(context, 4, new Object[]{
                    userId
            }).queryOne(WeightChart.class);
        }
        UserBase userBase = UserInfoUtil.getInstance().getUserById(userId);
        // The unit stays 3 when no user record is found.
        short unit = 3;
        if (userBase != null) {
            unit = userBase.getUnit();
        }

        float bmi = 0;
        float bodyFat = 0;
        float weight = 0;

        if (weightChart != null) {
            bmi = weightChart.getBmi();
            bodyFat = weightChart.getFat();
            weight = weightChart.getWeight();
        }

        // 用户累计天数+今天的如果已经打过卡那么就不用+1了, 累计为0时也要设置为1
        int dayCount = BodyDataHelper.getSignDays();
        // Example: sign days 4 with no check-in today gives 5; already checked in gives 4; already
        // checked in with 0 gives 1.
        if (!BodyDataHelper.hasPunchedToday()) {
            dayCount = dayCount + 1;
        } else {
            if (dayCount == 0) {
                dayCount = 1;
            }
        }
        int uploadType = BodyDataHelper.getUploadType();
        String uploadNickname = BodyDataHelper.getUploadNickname();
        // A non-blank nickname is hex-encoded from its bytes in the platform default charset; null
        // or blank values are passed on unchanged.
        if (uploadNickname != null && StringUtil.isNotEmpty(uploadNickname.trim())) {
            uploadNickname = Hex.encodeHex(uploadNickname.getBytes(), true);
        }
        return new OssUploadParams.OssUploadParamsBuilder()
                .setSignDays(dayCount).setWeight(weight).setBmi(bmi).setFat(bodyFat).setUnit(unit)
                .setType(uploadType).setFlag(1)
                .setNote(uploadNickname).build();
    }

    /**
     * Set from the intent in onCreate and read by sendPunchRequest; each is 0 when its extra is
     * absent.
     */
    private int punchId;
    private int extDataId;
    private int extType;
}
