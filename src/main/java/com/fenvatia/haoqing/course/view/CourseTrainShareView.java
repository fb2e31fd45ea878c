/*
 * Fills a card view with one course training record: course name, completion count, action count,
 * duration, calories burned, a user header and a background image. The constructor inflates the
 * layout into the view itself and looks up its children. setData then copies the record's values
 * and the current user's profile into them.
 */
package com.fenvatia.haoqing.course.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DateUtil;

import app.image.AppImageManager;

import app.date.DateUtils2;
import app.date.DensityUtils;

import app.util7.FontCache;
import app.util7.UserInfoUtil;

public class CourseTrainShareView extends FrameLayout {
    public ImageDraweeView imgLayoutBkg;
    public TextView tvCompleteNum;
    public TextView tvCourseName;
    public TextView tvActionNum;
    public LinearLayout layoutAction;
    public LinearLayout burnLayout;
    public TextView tvDuration;
    public TextView tvBurn;
    public YMShareHeaderView shareHeaderView;

    public final Context context;

    public CourseTrainShareView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.course_share_train_view, this);
        imgLayoutBkg = (ImageDraweeView) findViewById(R.id.img_layout_bkg);
        tvCompleteNum = (TextView) findViewById(R.id.tv_complete_num);
        tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        tvActionNum = (TextView) findViewById(R.id.tv_action_num);
        layoutAction = (LinearLayout) findViewById(R.id.layout_action);
        burnLayout = (LinearLayout) findViewById(R.id.burn_layout);
        tvDuration = (TextView) findViewById(R.id.tv_duration);
        tvBurn = (TextView) findViewById(R.id.tv_burn);
        shareHeaderView = (YMShareHeaderView) findViewById(R.id.ym_share_header);

        // The three numeric fields share the regular typeface from FontCache.
        Typeface typeface = FontCache.getRegularTypeface(getContext());
        tvActionNum.setTypeface(typeface);
        tvDuration.setTypeface(typeface);
        tvBurn.setTypeface(typeface);
    }

    public void setData(CourseRecordBean courseRecordBean) {
        // A null record leaves the views as they were inflated.
        if (courseRecordBean == null) {
            return;
        }
        tvCourseName.setText(courseRecordBean.getName());
        // The count is turned into text and placed into the share_complete_num string resource.
        tvCompleteNum.setText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.share_complete_num, "" + courseRecordBean.getCompleteCount()));

        // With no actions, the action block is hidden and the burn block centers its content.
        if (courseRecordBean.getCompleteActionCount() == 0) {// 不包含动作
            layoutAction.setVisibility(GONE);
            burnLayout.setGravity(Gravity.CENTER);
        }

        tvActionNum.setText("" + courseRecordBean.getCompleteActionCount());
        // The record's duration is in seconds.
        tvDuration.setText(DateUtil.formatDuration(courseRecordBean.getDuration()));
        tvBurn.setText(courseRecordBean.getBurn() + "");

        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        String userName = userBase.getRealName();
        String userIcon = userBase.getAvatarUrl();
        String date = DateUtils2.formatDotDate(courseRecordBean.getStartTime());
        // Sex code 1 picks the male placeholder and any other value picks the female one; it is
        // passed to the header along with the avatar URL.
        int userDefaultIconRes = userBase.getSex() == 1 ? com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg : com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg;

        shareHeaderView.bind(userDefaultIconRes, userIcon, userName, date);

        // The background image is requested scaled to the screen width.
        AppImageManager.getInstance().displayImageScaled(courseRecordBean.getImgUrl(), imgLayoutBkg, DensityUtils.getScreenWidth(context), -1, -1);
    }
}
