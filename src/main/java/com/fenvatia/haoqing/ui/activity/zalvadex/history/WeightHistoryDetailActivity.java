/*
 * Shows one weight record's body-composition breakdown for a user, titled with the record's time,
 * plus a share button in share mode. The record, user and share flag travel in the intent built by
 * to, and the user falls back to the current one when absent. The share dialog builds a fat or
 * no-fat share view. Share results come back through EventBus, and those tagged 16 are reported to
 * analytics. EventBus registration in init is matched by unregistering in onDestroy.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.scale.databinding.ActivityWeightHistoryDetailBinding;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.share.ShareWeightFatView;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.share.ShareWeightNoFatView;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompositionListLayout;

import app.util2.ShareImageUtil;
import app.share.ShareHolders;
import app.share2.ShareLauncher;
import app.loader.Loader;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import analytics2.SensorsTracker;
import app.date.NumberUtils;
import app.date.DateUtils2;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WeightHistoryDetailActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityWeightHistoryDetailBinding> {
    public CustomTitleView titleView;
    public BodyCompositionListLayout bodyCompositionLayout;

    public WeightInfo weightInfo;
    public boolean shareMode;
    public UserBase userBase;


    /**
     * WeightInfo and UserBase go in as extras that init reads back with getSerializableExtra.
     */
    public static void to(Context context, WeightInfo weightInfo, UserBase userBase, boolean isShareMode) {
        Intent intent = new Intent(context, WeightHistoryDetailActivity.class);
        intent.putExtra("userBase", userBase);
        intent.putExtra("weightInfo", weightInfo);
        intent.putExtra("isShare", isShareMode);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Returns no presenter; all work happens in this activity.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are taken from the binding before init, which uses them.
        titleView = binding.titleLayout;
        bodyCompositionLayout = binding.bodyComposition;
        init();
    }

    private void init() {
        shareMode = getIntent().getBooleanExtra("isShare", false);
        // May be null if the extra is missing; the title and share code check for it.
        weightInfo = (WeightInfo) getIntent().getSerializableExtra("weightInfo");
        userBase = (UserBase) getIntent().getSerializableExtra("userBase");
        if (userBase == null) {
            userBase = UserInfoUtil.getInstance().getCurrentUser();
        }
        bodyCompositionLayout.bindData(weightInfo, userBase);
        setDefaultTitle();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setDefaultTitle() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        // The share button is set up only in share mode, and only when no family user is set.
        if (shareMode) {
            titleView.setRightShowMode(CustomTitleView.MODE_RIGHT_IMAGE);
            ImageView moreBtn = titleView.getRightImgMore();
            moreBtn.setBackground(null);
            if (UserInfoUtil.getInstance().getFamilyUser() == null) {
                moreBtn.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.btn_share);
                moreBtn.setOnClickListener((v) -> {
                    // When tryAcquireDefault refuses the view id, the dialog is not opened, but
                    // the click is still tracked.
                    if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    showShareDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
        if (weightInfo != null) {
            // Records from the current year show month and time; older ones use the format with
            // the year.
            String currentTime = DateUtils2.format2(weightInfo.getCreateTime(), com.fenvatia.utils.common.EnumDateFormatter.DATE_MONTH_AND_TIME);
            if (!DateUtils2.isSameYear(weightInfo.getCreateTime(), new Date())) {
                currentTime = DateUtils2.format2(weightInfo.getCreateTime(), com.fenvatia.utils.common.EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME);
            }
            titleView.setTitleResource(currentTime);
        }
    }

    private void showShareDialog() {
        if (weightInfo == null) return;
        ShareCategoryEnum shareCategoryEnum;
        Loader loader;
        // A positive fat value picks the scrolling category with the fat view; zero or less picks
        // the image category with the no-fat view.
        if (weightInfo.getFat() > 0) {
            shareCategoryEnum = ShareCategoryEnum.SCROLL;
            loader = new ShareWeightFatView(this, weightInfo);
        } else {
            shareCategoryEnum = ShareCategoryEnum.IMAGE_SHOW;
            loader = new ShareWeightNoFatView(this, weightInfo);
        }
        YMShareKeyboardConfig pageConfig = new YMShareKeyboardConfig(true, true);
        // 16 is the module code that onMessageFlowShareEvent matches; the weight is formatted to
        // two decimals, half up.
        ShareModuleBean shareModuleBean = new ShareModuleBean(16, "体重详情", NumberUtils.formatFloatHalfUp(weightInfo.getWeight(), 2));
        YMShareConfig config = new YMShareConfig.Builder(this, 2, shareModuleBean, shareCategoryEnum, PublishTypeEnum.WEIGHT, pageConfig)
                .withImagePath(ShareImageUtil.createHealthPicPath(this))
                .withShareView(loader)
                .withHQCommunityRamMode(4).build();

        ShareLauncher launcher = new ShareLauncher(this, getSupportFragmentManager(), config);
        launcher.showShare();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageFlowShareEvent(ShareHolders.NamedCount event) {
        // Only events carrying 16, the code given to ShareModuleBean, are reported, using the
        // current weightInfo.
        if (event.getCount() == 16) {
            reportShare(weightInfo, event.getName());
        }
    }

    public final void reportShare(WeightInfo weightInfo, String shareName) {
        if (weightInfo == null) return;
        JSONObject sensorJsonData = new JSONObject();
        try {
            sensorJsonData.put("weight", NumberUtils.roundHalfUp(weightInfo.getWeight(), 2));
            sensorJsonData.put("BMI", NumberUtils.roundHalfUp(weightInfo.getBmi(), 2));
            // weight_comparison is always 0, and is_body_scale uses the same fat test as the
            // share-view choice.
            sensorJsonData.put("weight_comparison", 0);
            sensorJsonData.put("is_body_scale", (weightInfo.getFat() > 0.0f));
            sensorJsonData.put("share_type", shareName);
            SensorsTracker.getInstance().trackWeightShare(sensorJsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
