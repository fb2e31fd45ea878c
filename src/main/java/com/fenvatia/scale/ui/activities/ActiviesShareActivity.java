/*
 * Full-screen activity that shows a challenge card for a given day count and shares a picture of
 * it to WeChat Moments, WeChat, QQ or Weibo, with one caption picked at random from a fixed list.
 * onCreate binds the views and fills the captions, then passes the days to the view and builds a
 * share helper with no image. Half a second later the card is captured and the helper is rebuilt
 * with that bitmap. A tap before then shares through the helper that has no image. Each share
 * button first passes a click check and then checks that the target app is installed; if it is
 * not, a toast is shown.
 */
package com.fenvatia.scale.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import share3.ShareHelper;
import check.AppInstallChecker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import app.util2.ShareImageUtil;
import app.util7.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActiviesShareActivity extends BaseMVPActivity {

    @BindView(R.id.shareview)
    ActiviesShareView shareView;

    private Bitmap shareBitmap;

    /**
     * The day count travels as the "days" extra. The slide-in from the top pairs with the
     * slide-down in finish.
     */
    public static void to(Activity activity,int days) {
        Intent intent = new Intent(activity,ActiviesShareActivity.class);
        intent.putExtra("days",days);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.acrivity_in_from_up, android.R.anim.fade_out);
    }

    private int days;

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter: the activity drives everything itself.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_activies_month7;
    }

    private List<String> shareTexts = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Captions must be filled before setupShareHelper runs, because Random.nextInt throws on a
        // size of 0.
        initShareTexts();
        StatusBarUtils.setStatusBarTransparent(this);
        // With no extra, the card shows day 1.
        days = getIntent().getIntExtra("days",1);
        shareView.setDays(days);
        setupShareHelper();
        captureShareView();
    }

    private void initShareTexts() {
        shareTexts.add("#悦享7月称重挑战# 今日打卡成功！明天继续，奥利给！@青柠悦享 ");
        shareTexts.add("不努力，连个「或许」都没有！@青柠悦享 我还有机会吗？ #悦享7月称重挑战# ");
        shareTexts.add("#悦享7月称重挑战# 我可以接受失败，但不能接受未奋斗过的自己！@青柠悦享 麦麦我来咯！");
        shareTexts.add("减肥的起点是行动，终点是坚持！#悦享7月称重挑战# 打卡成功 @青柠悦享 ");
        shareTexts.add("减肥第一步，先知道自己胖在哪里！#悦享7月称重挑战# 麦麦，今天我称重咯@青柠悦享 ");
        shareTexts.add("想要好身材，必须严于律己@青柠悦享 ，我在参加#悦享7月称重挑战# ，来和我一起吗？");
        shareTexts.add("再长的路，一步一步也能走完，再短的路，不迈开双脚也无法到达。 打卡#悦享7月称重挑战# 坚持！@青柠悦享 ");
        shareTexts.add("养成固定的称重习惯，才能更全面的知道自己的变化。#悦享7月称重挑战# get！@青柠悦享 ");
        shareTexts.add("称重，已经成为每天必做的一件事。#悦享7月称重挑战# 麦麦你打卡了没？ @青柠悦享 ");
        shareTexts.add("@青柠悦享 今日任务已完成！今天为之努力，都是为了明天的回忆。一起来打卡叭 #悦享7月称重挑战#");
        shareTexts.add("称重称重称重，叮！@青柠悦享 麦麦，猜猜我今天有没有变瘦呀？ #悦享7月称重挑战");
        shareTexts.add("不是所有的热爱都显而易见，但所有的力量都值得被看见，今日#悦享7月称重挑战# 打卡完成！@青柠悦享 ");
        shareTexts.add("减肥不能急于就成，先从每天坚持称重开始叭 #悦享7月称重挑战#  青柠体脂秤能读取29项身体数据，可以知道到底胖在哪里，太棒了也@青柠悦享 ");
        shareTexts.add("如果脂肪能化成知识，我现在一定是个学霸@青柠悦享 今日脂肪消消消～#悦享7月称重挑战# ");
        shareTexts.add("打卡卡卡卡卡#悦享7月称重挑战# 本月愿望：称重掉秤！掉秤！掉！秤！@青柠悦享");
        shareTexts.add("@青柠悦享 你嗦：努力和遗憾，哪个更让人痛苦？又是打卡的一天#悦享7月称重挑战# ");
    }
    
    private String shareContent;
    
    protected ShareHelper shareHelper;
    
    private void setupShareHelper() {
        // With the 16 captions, nextInt returns 0 to 15, so each caption is equally likely; for
        // example, 3 picks the fourth one.
        int i = new Random().nextInt(shareTexts.size());
        
        shareContent = shareTexts.get(i);
        // A helper exists right away, so share taps never meet a null helper even before the
        // capture.
        shareHelper = newShareHelper(null);
    }

    /** The program's image share of the captured view, with the picked text, at most 1200 KB. */
    private ShareHelper newShareHelper(Bitmap bitmap) {
        // The same caption goes to both the general and the Sina description, so every platform
        // shows one text.
        return new ShareHelper(new YMShareConfig.Builder(this, YMShareConfig.Builder.TYPE_IMAGE,
                new ShareModuleBean(2, "称重挑战", "称重挑战"), ShareCategoryEnum.IMAGE_SHOW, PublishTypeEnum.NORMAL)
                .withShareDescription(shareContent)
                .withShareDescriptionInSina(shareContent)
                .withShareBitmap(bitmap)
                .withShareMaxSize(1200)
                .build());
    }
    
    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to come right after super.finish to replace the default
        // exit animation.
        overridePendingTransition(0, R.anim.activity_out_to_down);
    }

    @OnClick(R.id.ll_close)
    public void onClose() {
        finish();
    }
    
    @OnClick({R.id.layout_wechat_circle, R.id.layout_wechat, R.id.layout_qq, R.id.layout_sina})
    public void onCliceEvent(View view) {
        switch (view.getId()) {
            case R.id.layout_wechat_circle: // 微信朋友圈 
                // Each branch passes its own view id and 2000 to ClickUtils.isValidClickWithin and
                // shares only when it returns true.
                if (ClickUtils.isValidClickWithin(R.id.layout_wechat_circle, 2000)) {
                    shareToWechatCircle();
                }
                break;
            case R.id.layout_wechat: // 微信好友
                if (ClickUtils.isValidClickWithin(R.id.layout_wechat, 2000)) {
                    shareToWechat();
                }
                break;
            case R.id.layout_qq: // qq
                if (ClickUtils.isValidClickWithin(R.id.layout_qq, 2000)) {
                    shareToQq();
                }
                break;
            case R.id.layout_sina: // 新浪
                if (ClickUtils.isValidClickWithin(R.id.layout_sina, 2000)) {
                    shareToSina();
                }
                break;
        }
    }
    
    protected void shareToQq() {
        // Sharing goes through only when QQ is installed; otherwise a long toast is shown and also
        // handed to VdsAgent. The other three share methods follow the same pattern.
        if (AppInstallChecker.isQqInstalled(this)) {
            shareHelper.shareToQq();
        } else {
            Toast toast = Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
    
    protected void shareToWechat() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            shareHelper.shareToWeixin();
        } else {
            Toast toast = Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
    
    protected void shareToWechatCircle() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            shareHelper.shareToWeixinCircle();
        } else {
            Toast toast = Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
    
    protected void shareToSina() {
        if (AppInstallChecker.isWeiboInstalled(this)) {
            shareHelper.shareToSina();
        } else {
            Toast toast = Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
    
    // 延迟截取分享视图作为分享图片
    private void captureShareView() {
        // The runnable is posted through ActivityStack and runs 500 ms later, possibly after the
        // activity has closed.
        ActivityStack.getInstance().postDelayed(new Runnable() {

            @Override
            public void run() {
                // If the view binding or the helper is already gone, the capture is skipped.
                if (shareView == null || shareHelper == null) {
                    return;
                }
                shareBitmap = ShareImageUtil.captureView(shareView);
                if (shareHelper != null) {
                    // The rebuilt helper keeps the same caption and now carries the captured
                    // bitmap, replacing the image-less one.
                    shareHelper = newShareHelper(shareBitmap);
                }
            }
        }, 500L);
    }

}
