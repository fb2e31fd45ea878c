/*
 * Shows a comparison of two WeightInfo records passed in the launching Intent. Two tabs swap a
 * comparison view and a change view into a FrameLayout, and a title-bar button opens a share
 * dialog. init reads both records and precomputes the weight difference. onTabSelected records the
 * chosen tab and lazily builds each content view. share() reads that tab index to build a fresh
 * view of the same kind for the dialog.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.lib.util.FileUtils;
import com.fenvatia.scale.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import com.fenvatia.scale.logic.share.PublishTypeEnum;
import app.loader.Loader;
import com.fenvatia.scale.logic.share.config.YMShareConfig;
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.scale.logic.share.ShareDialog;
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.scale.ui.activity.zalvadex.history.share.ShareWeightComparChangeView;
import com.fenvatia.scale.ui.activity.zalvadex.history.share.ShareWeightComparView;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;
import com.fenvatia.utils.common.NumberUtils;

import unnamed.AnalyticsTracker;

public class WeightComplarActivity extends BaseMVPActivity implements TabLayout.OnTabSelectedListener {
    /**
     * 标题栏
     */
    @BindView(R.id.title_layout)
    CustomTitleView customTitleView;

    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;

    @BindView(R.id.content)
    FrameLayout mContentFl;

    /**
     * Both records are required: init dereferences them to compute weightDiff, so the activity
     * should be launched through to().
     */
    private WeightInfo startWeight;
    private WeightInfo endWeight;

    /**
     * Absolute difference between end and start weight, computed once in init and handed to the
     * share module; e.g. start 70.5 and end 68.25 give Math.abs(-2.25) = 2.25 before formatting
     * with precision 2.
     */
    private String weightDiff;
    /**
     * Created on the first selection of its tab and then reused, so switching tabs back and forth
     * does not rebuild it or re-run setData.
     */
    private ShareWeightComparView weightCompareView;
    private ShareWeightComparChangeView weightChangeView;
    /**
     * Position of the last selected tab; it starts at 0, so sharing before any selection takes the
     * comparison branch in share().
     */
    private int selectedTab;

    private void init() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightStatusBar(this, true);

        startWeight = (WeightInfo) getIntent().getSerializableExtra("startWeight");
        endWeight = (WeightInfo) getIntent().getSerializableExtra("endWeight");
        setDefaultTitle();
        String[] titles = new String[]{
                getResources().getString(R.string.weight_data_complare),
                getResources().getString(R.string.share_tab_2)};
        // Filling the tabs is posted to the tab layout's queue, so it runs after the current setup
        // finishes rather than synchronously inside onCreate.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setFillTab(titles);
            }
        });
        tabLayout.addOnTabSelectedListener(this);

        weightDiff = NumberUtils.formatDecimal(Math.abs(endWeight.getWeight() - startWeight.getWeight()), 2);
    }


    /**
     * 初始化标题
     */
    private void setDefaultTitle() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightStatusBar(this, true);

        customTitleView.setRightShowMode(4);
        ImageView btnMore = customTitleView.getRightImgMore();
        btnMore.setBackground(null);
        btnMore.setImageResource(R.drawable.btn_share);
        // The cast assumes the more button sits in a LinearLayout; the button is sized to 22dp
        // square with a 10dp right margin, converted to pixels.
        LinearLayout.LayoutParams morParams = (LinearLayout.LayoutParams) btnMore.getLayoutParams();
        morParams.width = DensityUtil2.dpToPx(22.0F);
        morParams.height = DensityUtil2.dpToPx(22.0F);
        morParams.rightMargin = DensityUtil2.dpToPx(10.0F);
        btnMore.setLayoutParams(morParams);
        // The analytics event fires on every tap, while share() runs only when ClickUtils accepts
        // the click for this view id; the view click is tracked on both paths.
        btnMore.setOnClickListener(view -> {
            AnalyticsTracker.onEvent("c_Historydata_share_click");
            if (ClickUtils.isValidClick(view.getId())) {
                share();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Guests get INVISIBLE rather than GONE, so the hidden button still keeps its space in the
        // title bar.
        if (UserManager.getInstance().getGuestUser() != null) {
            btnMore.setVisibility(View.INVISIBLE);
        }
    }

    private void share() {
        Loader shareView;
        ShareCategoryEnum shareCategoryEnum;

        // Each share builds a new view instead of reusing the cached tab views, so the shared
        // content does not depend on what is currently attached to mContentFl.
        if (selectedTab == 0) { // 体重对比
            shareCategoryEnum = ShareCategoryEnum.SCROLL;
            ShareWeightComparView shareWeightComparView = new ShareWeightComparView(this);
            shareView = shareWeightComparView;
            shareWeightComparView.setData(startWeight, endWeight);
        } else { //体重变化
            shareCategoryEnum = ShareCategoryEnum.IMAGE_SHOW;
            ShareWeightComparChangeView shareWeightComparChangeView = new ShareWeightComparChangeView(this);
            shareView = shareWeightComparChangeView;
            shareWeightComparChangeView.setData(startWeight, endWeight);
        }

        YMShareKeyboardConfig keyboardConfig = new YMShareKeyboardConfig(true, true);
        ShareModuleBean shareModuleBean = new ShareModuleBean(
                15, "\u4f53\u91cd\u5bf9\u6bd4", weightDiff);
        // The config carries the chosen view, share category, keyboard options and weightDiff into
        // the ShareDialog.
        YMShareConfig shareConfig = new YMShareConfig.Builder(this,
                2, shareModuleBean,
                shareCategoryEnum, PublishTypeEnum.WEIGHT, keyboardConfig)
                .withImagePath(FileUtils.getShareImagePath(this))
                .withShareView(shareView)
                .withShareHQCommunityRamMode(4)
                .build();
        new ShareDialog(this, getSupportFragmentManager(), shareConfig).show();


    }

    /**
     * Extra keys must match the ones init reads, and both records must be non-null for init to
     * compute weightDiff.
     */
    public static void to(Context context, WeightInfo startWeight, WeightInfo endWeight) {
        Intent intent = new Intent(context, WeightComplarActivity.class);
        intent.putExtra("startWeight", startWeight);
        intent.putExtra("endWeight", endWeight);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads the bound view fields, so it is called only after super.onCreate.
        init();

    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weight_history_complar;
    }


    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // Stored before the content is swapped, so share() picks the same kind of view that is on
        // screen.
        selectedTab = tab.getPosition();
        if (tab.getPosition() == 0) {
            if (weightCompareView == null) {
                weightCompareView = new ShareWeightComparView(this);
                weightCompareView.setData(startWeight, endWeight);
            }
            // Removing all children first keeps exactly one content view in the frame at a time.
            mContentFl.removeAllViews();
            mContentFl.addView(weightCompareView);
        } else {
            if (weightChangeView == null) {
                weightChangeView = new ShareWeightComparChangeView(this);
                weightChangeView.setData(startWeight, endWeight);
            }
            mContentFl.removeAllViews();
            mContentFl.addView(weightChangeView);
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting a tab needs no handling; the current view stays attached as it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
