/*
 * A share card that shows a run's map image, user header and distance, time, pace and calorie
 * figures. Every constructor inflates the layout into this frame and caches its views. bindRecord
 * fills the images and figures, but only while ActivityStack reports a live current activity,
 * which it uses to build file URIs. setPrivateMode switches between the normal and private map
 * images and between a light and a dark color scheme. The Loader methods are empty.
 */
package com.fenvatia.haoqing.running.activity.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util7.FontCache;

import app.loader.Loader;

import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.Downloader;
import com.fenvatia.utils.common.EnumDateFormatter;

import running.RunningConfig;

import java.io.File;
import java.util.Date;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

public class RunShareCardView extends FrameLayout implements Loader {
    public TextView avgSpeedText;
    public TextView avgSpeedTitleText;
    public TextView calorieText;
    public TextView calorieTitleText;
    public View coverView;
    public TextView distanceUnitText;
    public TextView distanceValueText;
    public String linePath;
    public String mapPath;
    public ImageDraweeView normalMapView;
    public ImageDraweeView privateMapView;
    public YMShareHeaderView shareHeaderView;
    public TextView userTimeText;
    public TextView userTimeTitleText;

    public RunShareCardView(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * The layout is inflated with this view as its parent, so its children become children of the
     * card. Distance gets the bold font and time, pace and calories the regular one.
     */
    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.run_share_card_view, this);
        this.normalMapView = (ImageDraweeView) root.findViewById(R.id.map_img);
        this.privateMapView = (ImageDraweeView) root.findViewById(R.id.line_img);
        this.coverView = root.findViewById(R.id.view_cover);
        this.distanceValueText = (TextView) root.findViewById(R.id.tv_distance_value);
        this.distanceUnitText = (TextView) root.findViewById(R.id.tv_distance_unit);
        this.userTimeText = (TextView) root.findViewById(R.id.tv_user_time);
        this.userTimeTitleText = (TextView) root.findViewById(R.id.tv_user_time_title);
        this.avgSpeedText = (TextView) root.findViewById(R.id.tv_avg_speed);
        this.avgSpeedTitleText = (TextView) root.findViewById(R.id.tv_avg_speed_title);
        this.calorieText = (TextView) root.findViewById(R.id.tv_calorie);
        this.calorieTitleText = (TextView) root.findViewById(R.id.tv_calorie_title);
        this.shareHeaderView = (YMShareHeaderView) root.findViewById(R.id.ym_share_header);
        Typeface boldTypeface = FontCache.getBoldTypeface(getContext());
        Typeface regularTypeface = FontCache.getRegularTypeface(getContext());
        this.distanceValueText.setTypeface(boldTypeface);
        this.userTimeText.setTypeface(regularTypeface);
        this.avgSpeedText.setTypeface(regularTypeface);
        this.calorieText.setTypeface(regularTypeface);
    }

    @Override
    public void initData() {
    }

    /**
     * Returns before touching anything when there is no current activity or it is finishing. Empty
     * map paths leave that image unchanged. A null record binds only the map images.
     */
    @SuppressLint({"SetTextI18n"})
    public void bindRecord(RunRecordBean runRecordBean, String normalMapPath, String privateMapPath) {
        String dateText;
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (StringUtil.hasValue(normalMapPath)) {
            this.normalMapView.setImageURI(Downloader.getFileUri(activity, new File(normalMapPath)));
        }
        if (StringUtil.hasValue(privateMapPath)) {
            this.privateMapView.setImageURI(Downloader.getFileUri(activity, new File(privateMapPath)));
        }
        if (runRecordBean != null) {
            // The record timestamp is treated as seconds and multiplied by 1000 to get the
            // milliseconds Date expects.
            Date date = new Date(runRecordBean.getTimestamp() * 1000L);
            RunningUserInfo userInfo = RunningConfig.getUserInfo();
            // A missing avatar URL is passed as an empty string, so the header falls back to the
            // default drawable chosen below.
            String avatarUrl = "";
            if (!StringUtil.isNullOrEmpty(userInfo.getAvatarUrl())) {
                avatarUrl = userInfo.getAvatarUrl();
            }
            int defaultAvatarRes = com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg;
            // Sex value 1 selects the male default avatar; any other value keeps the female one.
            if (userInfo.getSex() == Short.parseShort("1")) {
                defaultAvatarRes = com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg;
            }
            dateText = DateUtils2.format2(date, EnumDateFormatter.DATE_MONTH_NUM);
            // The header subtitle is the formatted date followed by the sport suffix string.
            this.shareHeaderView.bind(defaultAvatarRes, avatarUrl, userInfo.getNickName(), dateText + getContext().getString(com.fenvatia.haoqing.base.view.R.string.ym_share_footer_desc_sport));
            // Distance is divided by 1000 and then formatted to two decimals; for example 5234
            // becomes 5.234 before formatting.
            this.distanceValueText.setText(NumberUtils.formatFloatHalfUp(runRecordBean.getDistance() / 1000.0f, 2));
            this.userTimeText.setText(DateUtils2.formatHms(runRecordBean.getDuration()));
            this.avgSpeedText.setText(DateUtils2.formatMinutesSeconds(runRecordBean.getAvgPace()));
            // Energy is rounded to a whole number and shown without decimals.
            this.calorieText.setText("" + NumberUtils.roundDoubleToInt(runRecordBean.getEnergy()));
        }
    }

    @Override
    public void load() {
    }

    /**
     * Private mode shows the private map and hides the normal one, gives the cover the privacy
     * color and switches the header and stats to the dark scheme. Normal mode uses the mask
     * drawable and theme colors.
     */
    public void setPrivateMode(boolean privateMode) {
        int headerBackgroundColor;
        int userNameColor;
        int timeColor;
        int distanceValueColor;
        int distanceUnitColor;
        int userTimeColor;
        int userTimeTitleColor;
        int avgSpeedColor;
        int avgSpeedTitleColor;
        int calorieColor;
        int calorieTitleColor;
        this.privateMapView.setVisibility(privateMode ? 0 : 8);
        this.normalMapView.setVisibility(privateMode ? 8 : 0);
        int privacyBgColor = ContextCompat.getColor(getContext(), R.color.run_privacy_bg_color);
        if (privateMode) {
            this.coverView.setBackgroundColor(privacyBgColor);
        } else {
            this.coverView.setBackgroundResource(R.drawable.run_share_card_normal_mask);
        }
        int white = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.resource.skin.R.color.white);
        int white50 = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.base.view.R.color.white50);
        int white70 = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.base.view.R.color.white70);
        int themeTextColor = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color);
        int themeTextColor50 = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color_50);
        int themeTextColor70 = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color_70);
        int darkHeaderColor = ContextCompat.getColor(getContext(), R.color.run_share_user_info_dark);
        YMShareHeaderView yMShareHeaderView = this.shareHeaderView;
        if (privateMode) {
            headerBackgroundColor = darkHeaderColor;
        } else {
            // -1 is the ARGB int for opaque white, used as the header background in normal mode.
            headerBackgroundColor = -1;
        }
        yMShareHeaderView.setBackgroundColor(headerBackgroundColor);
        YMShareHeaderView yMShareHeaderView2 = this.shareHeaderView;
        if (privateMode) {
            userNameColor = white;
        } else {
            userNameColor = themeTextColor;
        }
        yMShareHeaderView2.setUserNameTextColor(userNameColor);
        YMShareHeaderView yMShareHeaderView3 = this.shareHeaderView;
        if (privateMode) {
            timeColor = white70;
        } else {
            timeColor = themeTextColor70;
        }
        yMShareHeaderView3.setTimeTextColor(timeColor);
        // Only the distance value uses an accent color in private mode; the other values use plain
        // white.
        int distanceAccentColor = ContextCompat.getColor(getContext(), R.color.run_btn_normal4);
        int distanceNormalColor = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color);
        TextView textView5 = this.distanceValueText;
        if (privateMode) {
            distanceValueColor = distanceAccentColor;
        } else {
            distanceValueColor = distanceNormalColor;
        }
        textView5.setTextColor(distanceValueColor);
        TextView textView6 = this.distanceUnitText;
        if (privateMode) {
            distanceUnitColor = white;
        } else {
            distanceUnitColor = themeTextColor50;
        }
        textView6.setTextColor(distanceUnitColor);
        TextView textView7 = this.userTimeText;
        if (privateMode) {
            userTimeColor = white;
        } else {
            userTimeColor = themeTextColor;
        }
        textView7.setTextColor(userTimeColor);
        // Titles and the distance unit use the 50 color variants, while the header time uses the
        // 70 variants.
        TextView textView8 = this.userTimeTitleText;
        if (privateMode) {
            userTimeTitleColor = white50;
        } else {
            userTimeTitleColor = themeTextColor50;
        }
        textView8.setTextColor(userTimeTitleColor);
        TextView textView9 = this.avgSpeedText;
        if (privateMode) {
            avgSpeedColor = white;
        } else {
            avgSpeedColor = themeTextColor;
        }
        textView9.setTextColor(avgSpeedColor);
        TextView textView10 = this.avgSpeedTitleText;
        if (privateMode) {
            avgSpeedTitleColor = white50;
        } else {
            avgSpeedTitleColor = themeTextColor50;
        }
        textView10.setTextColor(avgSpeedTitleColor);
        TextView textView11 = this.calorieText;
        if (privateMode) {
            calorieColor = white;
        } else {
            calorieColor = themeTextColor;
        }
        textView11.setTextColor(calorieColor);
        TextView textView12 = this.calorieTitleText;
        if (privateMode) {
            calorieTitleColor = white50;
        } else {
            calorieTitleColor = themeTextColor50;
        }
        textView12.setTextColor(calorieTitleColor);
    }

    public RunShareCardView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public RunShareCardView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }
}
