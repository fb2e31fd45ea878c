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

/**
 * Share card for one run: map, distance, time, pace and calories. It has a normal and a private
 * colour scheme.
 */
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

    private void initViews() {
        // Inflates into this frame. The distance value uses the bold typeface; the other values
        // use the regular one.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.run_share_card_view, this);
        this.normalMapView = (ImageDraweeView) inflate.findViewById(R.id.map_img);
        this.privateMapView = (ImageDraweeView) inflate.findViewById(R.id.map_img);
        this.coverView = inflate.findViewById(R.id.view_cover);
        this.distanceValueText = (TextView) inflate.findViewById(R.id.tv_distance_value);
        this.distanceUnitText = (TextView) inflate.findViewById(R.id.tv_distance_unit);
        this.userTimeText = (TextView) inflate.findViewById(R.id.tv_user_time);
        this.userTimeTitleText = (TextView) inflate.findViewById(R.id.tv_user_time_title);
        this.avgSpeedText = (TextView) inflate.findViewById(R.id.tv_avg_speed);
        this.avgSpeedTitleText = (TextView) inflate.findViewById(R.id.tv_avg_speed_title);
        this.calorieText = (TextView) inflate.findViewById(R.id.tv_calorie);
        this.calorieTitleText = (TextView) inflate.findViewById(R.id.tv_calorie_title);
        this.shareHeaderView = (YMShareHeaderView) inflate.findViewById(R.id.ym_share_header);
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

    @SuppressLint({"SetTextI18n"})
    public void bindRecord(RunRecordBean runRecordBean, String normalMapPath, String privateMapPath) {
        String format;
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
            // The timestamp is in seconds; for example, 90 becomes 90000 ms.
            Date date = new Date(runRecordBean.getTimestamp() * 1000L);
            RunningUserInfo userInfo = RunningConfig.getUserInfo();
            String avatarUrl = "";
            // An empty or null avatar URL is passed on as "".
            if (!StringUtil.isNullOrEmpty(userInfo.getAvatarUrl())) {
                avatarUrl = userInfo.getAvatarUrl();
            }
            int defaultAvatarRes = com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg;
            // Sex code 1 selects the male background; any other value keeps the female one.
            if (userInfo.getSex() == Short.parseShort("1")) {
                defaultAvatarRes = com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg;
            }
            format = DateUtils2.format2(date, EnumDateFormatter.DATE_MONTH_NUM);
            this.shareHeaderView.bind(defaultAvatarRes, avatarUrl, userInfo.getNickName(), format + getContext().getString(com.fenvatia.haoqing.base.view.R.string.ym_share_footer_desc_sport));
            // Metres shown as kilometres with two decimals, rounded half up; for example, 10008 m
            // shows "10.01".
            this.distanceValueText.setText(NumberUtils.formatFloatHalfUp(runRecordBean.getDistance() / 1000.0f, 2));
            this.userTimeText.setText(DateUtils2.formatHms(runRecordBean.getDuration()));
            this.avgSpeedText.setText(DateUtils2.formatMinutesSeconds(runRecordBean.getAvgPace()));
            // Energy is rounded to a whole number before display.
            this.calorieText.setText("" + NumberUtils.roundDoubleToInt(runRecordBean.getEnergy()));
        }
    }

    @Override
    public void load() {
    }

    /**
     * Private mode shows the private map, a solid privacy-coloured cover, a dark header and white
     * text. Normal mode shows the normal map, a mask drawable, a white header (-1 is opaque white)
     * and theme text colours. Values, titles and header time each use the full, 50% and 70%
     * shades.
     */
    public void setPrivateMode(boolean z10) {
        int i10;
        int i11;
        int i12;
        int i13;
        int i14;
        int i15;
        int i16;
        int i17;
        int i18;
        int i19;
        int i20;
        this.privateMapView.setVisibility(z10 ? 0 : 8);
        this.normalMapView.setVisibility(z10 ? 8 : 0);
        int color2 = ContextCompat.getColor(getContext(), R.color.run_privacy_bg_color);
        if (z10) {
            this.coverView.setBackgroundColor(color2);
        } else {
            this.coverView.setBackgroundResource(R.drawable.run_share_card_normal_mask);
        }
        int color3 = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.resource.skin.R.color.white);
        int color4 = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.base.view.R.color.white50);
        int color5 = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.base.view.R.color.white70);
        int color6 = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color);
        int color7 = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color_50);
        int color8 = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color_70);
        int color9 = ContextCompat.getColor(getContext(), R.color.run_share_user_info_dark);
        YMShareHeaderView yMShareHeaderView = this.shareHeaderView;
        if (z10) {
            i10 = color9;
        } else {
            i10 = -1;
        }
        yMShareHeaderView.setBackgroundColor(i10);
        YMShareHeaderView yMShareHeaderView2 = this.shareHeaderView;
        if (z10) {
            i11 = color3;
        } else {
            i11 = color6;
        }
        yMShareHeaderView2.setUserNameTextColor(i11);
        YMShareHeaderView yMShareHeaderView3 = this.shareHeaderView;
        if (z10) {
            i12 = color5;
        } else {
            i12 = color8;
        }
        yMShareHeaderView3.setTimeTextColor(i12);
        // Only the distance value gets its own accent colour in private mode.
        int color10 = ContextCompat.getColor(getContext(), R.color.run_btn_normal4);
        int color11 = ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color);
        TextView textView5 = this.distanceValueText;
        if (z10) {
            i13 = color10;
        } else {
            i13 = color11;
        }
        textView5.setTextColor(i13);
        TextView textView6 = this.distanceUnitText;
        if (z10) {
            i14 = color3;
        } else {
            i14 = color7;
        }
        textView6.setTextColor(i14);
        TextView textView7 = this.userTimeText;
        if (z10) {
            i15 = color3;
        } else {
            i15 = color6;
        }
        textView7.setTextColor(i15);
        TextView textView8 = this.userTimeTitleText;
        if (z10) {
            i16 = color4;
        } else {
            i16 = color7;
        }
        textView8.setTextColor(i16);
        TextView textView9 = this.avgSpeedText;
        if (z10) {
            i17 = color3;
        } else {
            i17 = color6;
        }
        textView9.setTextColor(i17);
        TextView textView10 = this.avgSpeedTitleText;
        if (z10) {
            i18 = color4;
        } else {
            i18 = color7;
        }
        textView10.setTextColor(i18);
        TextView textView11 = this.calorieText;
        if (z10) {
            i19 = color3;
        } else {
            i19 = color6;
        }
        textView11.setTextColor(i19);
        TextView textView12 = this.calorieTitleText;
        if (z10) {
            i20 = color4;
        } else {
            i20 = color7;
        }
        textView12.setTextColor(i20);
    }

    public RunShareCardView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public RunShareCardView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i10) {
        super(context, attributeSet, i10);
        initViews();
    }
}
