/*
 * Shows a prepared view inside a share card with a QR code, and lets the user send it to social
 * apps, post it to the community or save it to the gallery. A caller uses to(), which stores the
 * view and form type in static fields and starts this activity. onCreate then reads the extras,
 * sets the description text and publish type, moves the view into the card and captures a bitmap
 * after a delay. Sharing and saving go through a MessageFlowShareManagerV2 built around a
 * temporary image path. EventBus share events close the page, and onDestroy deletes the temp image
 * and clears the static view.
 */
package com.fenvatia.scale.logic.share.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.media.UMImage;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.ClickUtils;
import app.util7.StatusBarUtils;
import app.registry.ServiceRegistry;
import app.share.ShareHolders;
import app.util2.ShareImageUtil;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.MessageFlowShareManagerV2;
import com.fenvatia.scale.logic.share.PublishTypeEnum;
import check.AppInstallChecker;
import unnamed.AnalyticsTracker;
import unnamed.PermissionHelper;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.utils.common.DensityUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewShareBitmapActivity extends BaseMVPActivity {
    /**
     * Set from formType by updatePublishType and passed to shareHelper.publish when the community
     * button is used.
     */
    private PublishTypeEnum publishType = PublishTypeEnum.NORMAL;  //属于哪种报告

    protected MessageFlowShareManagerV2 shareHelper;
    FrameLayout shareLayout;
    CardView cardView;
    ImageView qrCodeImage;
    ImageView saveLayoutImage;
    TextView descText;

    /**
     * A View cannot be put into Intent extras, so to() hands it over through this static field
     * before starting the activity; onDestroy sets it back to null.
     */
    public static View shareView;  //要展示的截图布局
    /**
     * Static, so to() and setFromType write it for whichever instance reads it next; onCreate
     * overwrites it from the intent extra, defaulting to 0 when the extra is missing.
     */
    private static int formType;   //页面类型

    /**
     * Config key whose string value is the URL of the QR code image loaded by loadQrCode.
     */
    public static final String SP_SHARE_RECOMMEND_URL_2 = "share_recommendUrl_2";

    /**
     * Temporary image path handed to shareHelper; the file is deleted in onDestroy.
     */
    private String picPath; //分享图片时保存生成bitmap的位置
    /**
     * Stays null until captureShareBitmap's delayed runnable has run, and the save button ignores
     * clicks while it is null.
     */
    private Bitmap shareBitmap;
    /**
     * Read from the "ramMoode" extra, which must match the key that to() writes, and passed on to
     * publish.
     */
    private int ramMode;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_bitmap_new;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setStatusBarLightMode(this, true);

        shareLayout = findViewById(R.id.target_plan_share_layout);
        cardView = findViewById(R.id.card_view);
        qrCodeImage = findViewById(R.id.img_qr);
        saveLayoutImage = findViewById(R.id.layout_save);
        descText = findViewById(R.id.tv_share_desc);
        formType = getIntent().getIntExtra("formType", 0);
        ramMode = getIntent().getIntExtra("ramMoode", 0);
        // Both helpers branch on formType, so they must run after it is read from the intent.
        updateDescText();
        updatePublishType();
        // Form type 18 is the run detail card: 200 ms later the card gets full width with 40 dp
        // side margins and 20 dp top and bottom margins.
        if (formType == 18) {
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    int marginTopBottom = DensityUtil.dip2px(NewShareBitmapActivity.this.getApplicationContext(), 20f);
                    int marginLeftRight = DensityUtil.dip2px(NewShareBitmapActivity.this.getApplicationContext(), 40f);
                    params.setMargins(marginLeftRight, marginTopBottom, marginLeftRight, marginTopBottom);
                    cardView.setLayoutParams(params);
                    Log.d("tubage", "挫骨扬灰.....");
                }
            }, 200);

            Log.d("tubage", "挫骨扬灰.....11111");
        }
        // The helper is built with this path and takes its share type from formType, so formType
        // must be read before this point.
        picPath = ShareImageUtil.createCustomPicPath(NewShareBitmapActivity.this, "shareBitmapPic.png");
        shareHelper = new MessageFlowShareManagerV2(NewShareBitmapActivity.this, picPath, "", null, UMImage.CompressStyle.QUALITY);
        shareHelper.setMaxSize(800);
        shareHelper.setShareType(formType);
        saveLayoutImage.setVisibility(View.VISIBLE);

        loadQrCode();
        if (shareView != null) {
            // A view that still has a parent cannot be added to another ViewGroup, so it is
            // detached from its previous parent first.
            if (shareView.getParent() != null && shareView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) (shareView.getParent());
                if (parent != null) {
                    parent.removeView(shareView);
                }
            }
            shareLayout.removeAllViews();
            shareLayout.addView(shareView);
            // Capture is only scheduled when a view was handed over; otherwise shareBitmap stays
            // null and saving does nothing.
            captureShareBitmap();
        }
        ////////////////////////////////事件绑定//////////////////////////////////////////
        findViewById(R.id.close_fl).setOnClickListener(e -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(e);
        });

        //朋友圈
        findViewById(R.id.layout_wechat_circle).setOnClickListener(e -> {
            // The share runs only when isValidClickWithin accepts this click for this id with a
            // 2000 ms window; the click is tracked either way.
            if (ClickUtils.isValidClickWithin(R.id.layout_wechat_circle, 2000)) {
                share2WechatCircle();
                AnalyticsTracker.trackEventWithValue("c_Historydata_sharechannel", "朋友圈");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(e);
        });

        //微信
        findViewById(R.id.layout_wechat).setOnClickListener(e -> {
            if (ClickUtils.isValidClickWithin(R.id.layout_wechat, 2000)) {
                share2Wechat();
                AnalyticsTracker.trackEventWithValue("c_Historydata_sharechannel", "微信");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(e);
        });

        //qq
        findViewById(R.id.layout_qq).setOnClickListener(e -> {
            if (ClickUtils.isValidClickWithin(R.id.layout_qq, 2000)) {
                AnalyticsTracker.trackEventWithValue("c_Historydata_sharechannel", "QQ");
                share2QQ();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(e);
        });

        //微博
        findViewById(R.id.layout_sina).setOnClickListener(e -> {
            if (ClickUtils.isValidClickWithin(R.id.layout_sina, 2000)) {
                share2Sina();
                AnalyticsTracker.trackEventWithValue("c_Historydata_sharechannel", "微博");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(e);
        });

        // 社群
        findViewById(R.id.layout_hq_community).setOnClickListener(e -> {
            if (ClickUtils.isValidClickWithin(R.id.layout_hq_community, 2000)) {
                // Posts to the community using the publish type chosen from formType and the
                // ramMode extra.
                shareHelper.publish(publishType, ramMode);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(e);
        });

        //保存
        findViewById(R.id.layout_save).setOnClickListener(e -> {
            // Clicks before the bitmap is captured are tracked and then ignored.
            if (shareBitmap == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(e);
                return;
            }
            if (ClickUtils.isValidClickWithin(R.id.layout_save, 1000)) {
                AnalyticsTracker.trackEventWithValue("c_Historydata_sharechannel", "保存");
                //检测读写权限
                PermissionHelper rxPermissions = new PermissionHelper(this);
                // Saves at once when write permission is already held; otherwise it asks, then
                // saves on grant or shows a toast on denial.
                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    saveToGallery();
                } else {
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            saveToGallery();
                        } else {
                            showToast("亲，需要读写权限才能分享哦～");
                        }
                    });
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(e);
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Slide-down exit that pairs with the slide-in-from-up enter animation used by to().
        overridePendingTransition(0, R.anim.activity_out_to_down);
    }

    /**
     * Maps form types to publish types: 15 and 16 give WEIGHT, 18 and 19 give RUNNING, and
     * anything else, including the default 0, gives NORMAL.
     */
    private void updatePublishType() {
        switch (formType) {
            case 16://体重详情
            case 15://体重对比
                publishType = PublishTypeEnum.WEIGHT;
                break;
            case 18://跑步详情
            case 19: //运动完成卡片
                publishType = PublishTypeEnum.RUNNING;
                break;

            default:
                publishType = PublishTypeEnum.NORMAL;
                break;
        }
    }

    private void updateDescText() {
        // Run types 18 and 19 get the sports text; every other type gets the body-data text.
        if (formType == 18
                || formType == 19) {
            descText.setText("在乐秤记录运动");
        } else {
            descText.setText("轻松管理您的身体数据");
        }
    }

    private void loadQrCode() {
        String qrUrl = ServiceRegistry.getInstance().getConfig().getStr(SP_SHARE_RECOMMEND_URL_2);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // With no URL configured, the bundled QR drawable is shown and no request is made.
        if (TextUtils.isEmpty(qrUrl)) {
            qrCodeImage.setImageResource(R.drawable.health_sign_in_share_qr_code);
            return;
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                imagePipeline.fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(qrUrl))
                        .setProgressiveRenderingEnabled(true).build(), this);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (qrCodeImage != null && bitmap != null) {
                    // Fresco only keeps the callback bitmap valid during this call, so a copy is
                    // handed to the view.
                    qrCodeImage.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (qrCodeImage != null) {
                    qrCodeImage.setImageResource(R.drawable.health_sign_in_share_qr_code);
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * The gallery file name follows formType, e.g. 19 gives "acmefit_run_card"; unlisted types
     * keep "acmefit".
     */
    private void saveToGallery() {
        String fileName = "acmefit";
        switch (formType) {
            case 15://体重对比
                fileName = "acmefit_weight_compare";
                break;
            case 16://体重详情
                fileName = "acmefit_weight_detail";
                break;
            case 19://跑步卡片
                fileName = "acmefit_run_card";
                break;
            case 18://跑步详情
                fileName = "acmefit_run_full";
                break;

        }
        // Saves the card view itself, not shareBitmap; on success an IndexHolder carrying formType
        // is posted on EventBus.
        shareHelper.saveImage(cardView, fileName).subscribe(new SimpleDisposableObserver<Boolean>(NewShareBitmapActivity.this) {
            @Override
            public void onNext(Boolean bool) {
                super.onNext(bool);
                if (bool) {
                    showToast(getString(R.string.save_pic_in_local_success));
                    EventBus.getDefault().post(new ShareHolders.IndexHolder(formType));
                } else {
                    showToast(getString(R.string.save_pic_in_local_failure));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(getString(R.string.save_pic_in_local_failure));
            }
        });
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes the temporary share image written under picPath.
        if (picPath != null) {
            File file = new File(picPath);
            if (file.exists()) {
                file.delete();
            }
        }
        super.onDestroy();
        // Detaches the shared view from the layout before the static reference is cleared, so the
        // next launch gets a view without this parent.
        if (shareLayout != null) {
            shareLayout.removeAllViews();
        }
        shareView = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSuccess(ShareHolders.ShareCount event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareHQSuccess(ShareHolders.IntPair event) {
        finish();
    }

    public void setFromType(int fromType) {
        // Writes the static field, so it affects the next onCreate only if the intent carries no
        // extra to overwrite it.
        formType = fromType;
    }

    protected void share2QQ() {
        // Each share method first checks that the target app is installed; otherwise it shows the
        // same long toast.
        if (AppInstallChecker.isQqInstalled(this)) {
            shareHelper.shareToQQ();
        } else {
            Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG).show();
        }
    }

    protected void share2Sina() {
        if (AppInstallChecker.isWeiboInstalled(this)) {
            shareHelper.shareToSina();
        } else {
            Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG).show();
        }
    }

    protected void share2Wechat() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            shareHelper.shareToWechat();
        } else {
            Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG).show();
        }
    }

    protected void share2WechatCircle() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            shareHelper.shareToWechatCircle();
        } else {
            Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG).show();
        }
    }

    private void captureShareBitmap() {
        // Captures cardView when the runnable runs 500 ms later and passes the bitmap to
        // shareHelper for the share channels; the guard returns early if either is null.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cardView == null || shareHelper == null) {
                    return;
                }
                shareBitmap = ShareImageUtil.captureView(cardView);
                if (shareHelper != null) {
                    shareHelper.setShareBitmap(shareBitmap);
                }
            }
        }, 500);
    }

    public static void to(Activity activity, View shareV) {
        // This overload puts no extras, so onCreate reads formType and ramMode as 0 and uses the
        // NORMAL publish type.
        Intent intent = new Intent(activity, NewShareBitmapActivity.class);
        shareView = shareV;
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.acrivity_in_from_up, android.R.anim.fade_out);
        AnalyticsTracker.trackEvent("s_bottom_home_bodydata_share");
    }

    /**
     * 显示截图页面（无需重新截图，显示正在展示的内容）
     *
     * @param activity
     */
    public static void to(Activity activity, View shareV, int fromType, int ramMode) {
        Intent intent = new Intent(activity, NewShareBitmapActivity.class);
        shareView = shareV;
        // Also set statically here, but onCreate reads the value again from the extra below.
        formType = fromType;
        intent.putExtra("formType", fromType);
        intent.putExtra("ramMoode", ramMode);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.acrivity_in_from_up, android.R.anim.fade_out);
        AnalyticsTracker.trackEvent("s_bottom_home_bodydata_share");
    }
}
