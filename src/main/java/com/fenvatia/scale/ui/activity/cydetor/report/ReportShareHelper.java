package com.fenvatia.scale.ui.activity.cydetor.report;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;

import app.share2.ShareLauncher;
import app.util2.ShareImageUtil;

/**
 * Opens the share sheet for a captured train report (TrainReportActivity); it stands nowhere in the sources and is
 * written from that caller: the sheet is the program's, set up as its own train report share does
 * (NewTrainReportActivity: an image share of fromType 11, at most 800 KB).
 */
public class ReportShareHelper {

    private final FragmentActivity activity;
    private final int fromType;

    public ReportShareHelper(FragmentActivity activity, int fromType) {
        this.activity = activity;
        this.fromType = fromType;
    }

    public void share(Bitmap bitmap) {
        YMShareConfig config = new YMShareConfig.Builder(activity, YMShareConfig.Builder.TYPE_TEXT,
                new ShareModuleBean(fromType, "", ""), ShareCategoryEnum.SCROLL, PublishTypeEnum.NORMAL,
                new YMShareKeyboardConfig(false, true))
                .withImagePath(ShareImageUtil.createTrainReportPicPath(activity))
                .withShareBitmap(bitmap)
                .withShareMaxSize(800)
                .build();
        new ShareLauncher(activity, activity.getSupportFragmentManager(), config).showShare();
    }
}
