/*
 * Builds a shareable card for one training record. The constructor inflates the card layout into
 * this FrameLayout and caches its child views. setData then fills those views from a
 * GardaNiaRecordBean and from the current user's profile. A positive score shows the circular
 * score view and its number. A zero or negative score shows the record image instead.
 * getShareLayout returns the inner container found by id.
 */
package com.fenvatia.haoqing.gardania.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.Date;

import com.fenvatia.utils.common.DateUtils2;
import app.date.DensityUtils;

import app.util7.FontCache;
import app.util7.UserInfoUtil;

public class FasciaTrainShareView extends FrameLayout {

    public Context context;

    /**
     * Set by initViews; findViewById leaves it null if the inflated layout lacks that id.
     */
    public View shareLayout;

    public ImageDraweeView coverImage;

    public ImageView recordImage;

    public CircularView scoreView;

    public TextView scoreText;

    public TextView completeCountText;

    public TextView courseNameText;

    public TextView durationText;

    public Group scoreGroup;

    public YMShareHeaderView shareHeader;

    /**
     * This is the only constructor, so the card is created in code rather than inflated from XML.
     * initViews runs here, so the child fields are set before any setData call.
     */
    public FasciaTrainShareView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    @SuppressLint("SetTextI18n")
    public final void initViews() {
        // inflate with this as root attaches the layout's children to this FrameLayout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.fascia_course_share_record_view, this);
        shareLayout = findViewById(R.id.layout_share_fascia_record);
        coverImage = findViewById(R.id.iv_course_cover);

        recordImage = findViewById(R.id.iv_fascia_gun_share_record);
        scoreView = findViewById(R.id.score_view);

        completeCountText = findViewById(R.id.tv_complete_count);
        courseNameText = findViewById(R.id.tv_complete_course_name);
        durationText = findViewById(R.id.tv_record_duration);
        scoreText = findViewById(R.id.tv_score);
        scoreGroup = findViewById(R.id.group_score);

        shareHeader = findViewById(R.id.ym_share_header);

        //设置分数字体
        scoreText.setTypeface(FontCache.getBoldTypeface(getContext()));
        // The duration text uses the regular typeface, while the score number above it uses bold.
        durationText.setTypeface(FontCache.getRegularTypeface(getContext()));
    }

    @Nullable
    public View getShareLayout() {
        return shareLayout;
    }

    @SuppressLint("SetTextI18n")
    public void setData(GardaNiaRecordBean gardaNiaRecordBean) {
        // A null record returns early and leaves whatever the views already show.
        if(gardaNiaRecordBean == null){
            return;
        }

        // A score of 0 counts as no score. For example, a score of 85 shows the group with "85",
        // and 0 shows the record image.
        if (gardaNiaRecordBean.getScore() > 0) {
            // INVISIBLE keeps the image's space in the layout, while the score group below is
            // removed with GONE in the other branch.
            recordImage.setVisibility(View.INVISIBLE);
            scoreGroup.setVisibility(View.VISIBLE);
            scoreView.animateProgress(gardaNiaRecordBean.getScore(), 0L);
            scoreText.setText(gardaNiaRecordBean.getScore() + "");
        }else{
            recordImage.setVisibility(View.VISIBLE);
            scoreGroup.setVisibility(View.GONE);
        }


        courseNameText.setText(gardaNiaRecordBean.getCourseName());
        // The finish count is turned into a string and inserted into the share_complete_num format
        // string.
        completeCountText.setText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.share_complete_num, gardaNiaRecordBean.getCourseFinishTimes() + ""));
        durationText.setText(gardaNiaRecordBean.getDurationFormat());

        // The header's name, avatar and gender come from the logged-in user, not from the record.
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        String nickName = user.getRealName();
        String avatar = user.getAvatarUrl();
        // startTime is multiplied by 1000L, read as seconds and converted to the milliseconds Date
        // expects, then formatted as "yyyy.MM.dd HH:mm".
        String time = DateUtils2.formatDate(new Date(gardaNiaRecordBean.getStartTime() * 1000L), "yyyy.MM.dd HH:mm");
        // Only sex 1 selects the male background. Every other value selects the female one.
        int gender = user.getSex() == 1 ? com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg : com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg;
        shareHeader.bind(gender, avatar, nickName, time);
        // The cover is loaded resized to the screen width in pixels.
        coverImage.loadImageResized(gardaNiaRecordBean.getImgUrl(), DensityUtils.getScreenWidth(getContext()));
    }
}
