/*
 * Builds a share card for a completed course record. The constructor inflates the layout and binds
 * its views, and setData then fills them from a record and the signed-in user. getShareLayout
 * returns the inflated share container. Because initView runs in the constructor, the views are
 * always bound before setData can be called.
 */
package com.fenvatia.scale.gardania.record;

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

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.gardania.db.GardaNiaRecordBean;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.dralerex.main.train.views.CircularView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DateUtils2;

import java.util.Date;

public class FasciaTrainShareView extends FrameLayout {

    private View shareLayout;
    private TextView courseNameText;
    private TextView completeCountText;
    private TextView durationText;
    private TextView scoreText;
    private CircularView scoreView;
    private Group scoreGroup;
    private ImageDraweeView courseCover;
    private ImageView gunShareImage;
    private Context context;
    private YMShareHeaderView shareHeader;


    public FasciaTrainShareView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Inflating with this as root attaches the layout directly under the FrameLayout, so every
        // findViewById below searches it.
        LayoutInflater.from(getContext()).inflate(R.layout.fascia_course_share_record_view, this);
        shareLayout = findViewById(R.id.layout_share_fascia_record);
        courseCover = findViewById(R.id.iv_course_cover);
        gunShareImage = findViewById(R.id.iv_fascia_gun_share_record);
        scoreView = findViewById(R.id.score_view);
        completeCountText = findViewById(R.id.tv_complete_count);
        courseNameText = findViewById(R.id.tv_complete_course_name);
        durationText = findViewById(R.id.tv_record_duration);
        scoreText = findViewById(R.id.tv_score);
        scoreGroup = findViewById(R.id.group_score);
        shareHeader = findViewById(R.id.ym_share_header);
        // Score and duration get different fonts from FontUtils.
        scoreText.setTypeface(FontUtils.b(getContext()));
        durationText.setTypeface(FontUtils.a(getContext()));
    }

    /**
     * Null when the inflated layout has no view with that id.
     */
    public @Nullable View getShareLayout() {
        return shareLayout;
    }

    @SuppressLint("SetTextI18n")
    public void setData(GardaNiaRecordBean gardaNiaRecordBean) {
        // A null record leaves the views as they are.
        if (gardaNiaRecordBean == null) {
            return;
        }
        // A positive score shows the score group and hides the gun image, keeping its space with
        // INVISIBLE. Zero or a negative score shows the image and removes the score group with
        // GONE. For example, score 85 sets the ring to 85 with zero animation time and the text to
        // "85".
        if(gardaNiaRecordBean.getScore() > 0){
            gunShareImage.setVisibility(View.INVISIBLE);
            scoreGroup.setVisibility(VISIBLE);
            scoreView.setProgressAnimated(gardaNiaRecordBean.getScore(), 0L);
            scoreText.setText(gardaNiaRecordBean.getScore() + "");
        } else {
            gunShareImage.setVisibility(View.VISIBLE);
            scoreGroup.setVisibility(View.GONE);
        }
        courseNameText.setText(gardaNiaRecordBean.getCourseName());
        completeCountText.setText(getResources().getString(R.string.course_share_complete_num, gardaNiaRecordBean.getCourseFinishTimes() + ""));
        durationText.setText(gardaNiaRecordBean.getDurationFormat());

        UserBase userInfo = UserManager.s().p();
        String nickName = userInfo.getRealName();
        String avatarUrl = userInfo.getAvatarUrl();
        // The start time is in seconds and is scaled to milliseconds for Date, then formatted as
        // year.month.day hour:minute.
        String date = DateUtils2.z(new Date(gardaNiaRecordBean.getStartTime() * 1000L), "yyyy.MM.dd HH:mm");
        // Sex 1 picks the male background; any other value picks the female one.
        int sexBgResId = userInfo.getSex() == 1 ? R.drawable.setting_male_bg : R.drawable.setting_female_bg;
        shareHeader.setShareInfo(sexBgResId, avatarUrl, nickName, date);
        // The cover loads from the record's image URL into courseCover.
        AppImageManager.getInstance().displayImageWithOptions(gardaNiaRecordBean.getImgUrl(), courseCover,
                DensityUtil.u(), -1, -1);
    }

}
