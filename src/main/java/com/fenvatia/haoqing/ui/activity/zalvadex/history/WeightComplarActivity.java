/*
 * Shows two weight records side by side, read from Intent extras written by the static to()
 * method. The screen has two tabs: a comparison view and a change view, each built on first
 * selection and then swapped into one frame container. The title bar's share icon builds a fresh
 * view for the current tab and opens the share sheet with the absolute weight difference. onCreate
 * must copy the binding's views into fields before init, since init and setDefaultTitle use them.
 * If either record is missing, the activity finishes right away.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.scale.databinding.ActivityWeightHistoryComplarBinding;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.share.ShareWeightComparChangeView;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.share.ShareWeightComparView;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import app.date.NumberUtils;

import app.share2.ShareLauncher;

import app.loader.Loader;

import app.util2.ShareImageUtil;

import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.ClickUtils;

/**
 * Runs without a presenter, since createPresenter returns null.
 */
public class WeightComplarActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityWeightHistoryComplarBinding> implements TabLayout.OnTabSelectedListener {
    public FrameLayout contentContainer;
    public ShareWeightComparView comparView;
    public ShareWeightComparChangeView changeView;
    public boolean isBmi;
    public WeightEnhanceTabLayout tabLayout;

    public CustomTitleView titleView;

    public WeightInfo startWeight = null;

    public WeightInfo endWeight = null;

    /**
     * Absolute weight difference, formatted once in init; it stays null if init finishes early.
     */
    public String weightDiff;
    /**
     * Index of the selected tab: 0 for the comparison view, any other value for the change view;
     * shareComparison reads it to choose what to share.
     */
    public int tabPosition = 0;

    private final void init() {
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarTextDark(this, true);
        // Both records come back through getSerializableExtra under the same keys that to()
        // writes.
        WeightInfo weightInfo = (WeightInfo) getIntent().getSerializableExtra("startWeight");
        this.startWeight = weightInfo;
        this.endWeight = (WeightInfo) getIntent().getSerializableExtra("endWeight");
        this.isBmi = getIntent().getBooleanExtra("isBmi", false);
        setDefaultTitle();
        final String[] strArr = new String[]{getResources().getString(com.fenvatia.haoqing.scale.R.string.weight_data_complare), getResources().getString(com.fenvatia.haoqing.scale.R.string.weight_data_change)};
        // The tab fill is posted, so it runs from the view's message queue after the current
        // onCreate pass rather than inline.
        this.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                WeightComplarActivity.this.tabLayout.setFillTab(strArr);
            }
        });
        this.tabLayout.addOnTabSelectedListener(this);
        // Either record missing ends the screen before weightDiff is computed.
        if (weightInfo == null || this.endWeight == null) {
            finish();
            return;
        }
        // Example: a start of 60.5 and an end of 58.25 give |58.25 - 60.5| = 2.25, which is passed
        // to formatFloatHalfUp with 2.
        this.weightDiff = NumberUtils.formatFloatHalfUp(Math.abs(this.endWeight.getWeight() - weightInfo.getWeight()), 2);
    }

    private final void shareComparison() {
        Loader shareView;
        ShareCategoryEnum shareCategoryEnum;
        // Builds a new view for the share sheet rather than reusing the one on screen; only the
        // comparison view takes the BMI flag.
        if (this.tabPosition == 0) {
            ShareWeightComparView shareWeightComparView = new ShareWeightComparView(this);
            shareWeightComparView.setShareVisibility(0);
            shareWeightComparView.bindCompareData(this.startWeight, this.endWeight, this.isBmi);
            shareView = shareWeightComparView;
            // The share category differs by tab: SCROLL for the comparison view and IMAGE_SHOW for
            // the change view.
            shareCategoryEnum = ShareCategoryEnum.SCROLL;
        } else {
            ShareWeightComparChangeView shareWeightComparChangeView = new ShareWeightComparChangeView(this);
            shareWeightComparChangeView.setShareVisibility(0);
            shareWeightComparChangeView.bindCompareData(this.startWeight, this.endWeight);
            shareView = shareWeightComparChangeView;
            shareCategoryEnum = ShareCategoryEnum.IMAGE_SHOW;
        }
        YMShareKeyboardConfig yMShareKeyboardConfig = new YMShareKeyboardConfig(true, true);
        // The share config carries the formatted weightDiff, the image path from ShareImageUtil
        // and the view built above, and showShare then opens the sheet.
        new ShareLauncher(this, getSupportFragmentManager(), new YMShareConfig.Builder(this, 2, new ShareModuleBean(15, "体重对比", this.weightDiff), shareCategoryEnum, PublishTypeEnum.WEIGHT, yMShareKeyboardConfig).withImagePath(ShareImageUtil.getShareImagePath(this)).withShareView(shareView).withHQCommunityRamMode(4).build()).showShare();
    }

    private final void setDefaultTitle() {
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarTextDark(this, true);
        CustomTitleView customTitleView = this.titleView;
        // The right side must be in image mode before getRightImgMore is used to show the share
        // icon.
        customTitleView.setRightShowMode(CustomTitleView.MODE_RIGHT_IMAGE);
        ImageView imageView = customTitleView.getRightImgMore();
        // Clears the image view's background so only the share icon resource is drawn.
        imageView.setBackground(null);
        imageView.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.btn_share);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canClick is keyed by the view id and gates repeated taps; the analytics call
                // below runs whether or not sharing starts.
                if (ClickUtils.canClick(v.getId())) {
                    WeightComplarActivity.this.shareComparison();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are copied from the binding before init, which reads titleView and tabLayout.
        this.titleView = this.binding.titleLayout;
        this.tabLayout = this.binding.tabLayout;
        this.contentContainer = this.binding.content;
        init();
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        FrameLayout frameLayout;
        View view;
        // Records the position first so a later share matches the visible tab.
        this.tabPosition = tab.getPosition();
        if (tab.getPosition() == 0) {
            // Each tab view is created and bound only once, then reused on later switches;
            // removeAllViews ensures the container holds one view at a time.
            if (this.comparView == null) {
                ShareWeightComparView shareWeightComparView = new ShareWeightComparView(this);
                this.comparView = shareWeightComparView;
                shareWeightComparView.bindCompareData(this.startWeight, this.endWeight, this.isBmi);
            }
            this.contentContainer.removeAllViews();
            frameLayout = this.contentContainer;
            view = this.comparView;
        } else {
            if (this.changeView == null) {
                ShareWeightComparChangeView shareWeightComparChangeView = new ShareWeightComparChangeView(this);
                this.changeView = shareWeightComparChangeView;
                shareWeightComparChangeView.bindCompareData(this.startWeight, this.endWeight);
            }
            this.contentContainer.removeAllViews();
            frameLayout = this.contentContainer;
            view = this.changeView;
        }
        frameLayout.addView(view);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Entry point; the extra keys must match those read in init, and isBmi defaults to false when
     * absent.
     */
    public static void to(Context context, WeightInfo startInfo, WeightInfo endInfo, boolean isBmi) {
        Intent intent = new Intent(context, WeightComplarActivity.class);
        intent.putExtra("startWeight", startInfo);
        intent.putExtra("endWeight", endInfo);
        intent.putExtra("isBmi", isBmi);
        context.startActivity(intent);
    }
}
