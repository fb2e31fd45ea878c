/*
 * Builds a share card for a finished course session from a CourseRecordBean. The card shows the
 * course name, completion count, completed actions, duration, burn, a header with the current
 * user's avatar, name and start date, and the course image as background. The constructor inflates
 * the layout and caches the child views. setData then fills them, and the image loads at screen
 * width.
 */
package com.fenvatia.scale.ui.activity.course.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvatia.imageselector.tool.TimeFormatUtil;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DateUtils2;

public class CourseTrainShareView extends FrameLayout {
    private LinearLayout actionLayout;
    private TextView actionNumTv;
    private ImageDraweeView backgroundImage;
    private LinearLayout burnLayout;
    private TextView burnTv;
    private TextView completeNumTv;
    private TextView courseNameTv;
    private final Context context;
    private TextView durationTv;
    private YMShareHeaderView shareHeader;

    /**
     * Only a context constructor exists, so this view is built in code rather than declared in an
     * XML layout.
     */
    public CourseTrainShareView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to the FrameLayout.
     * The cached fields must be set here before setData can use them.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.course_share_train_view, this);
        this.backgroundImage = (ImageDraweeView) findViewById(R.id.img_layout_bkg);
        this.completeNumTv = (TextView) findViewById(R.id.tv_complete_num);
        this.courseNameTv = (TextView) findViewById(R.id.tv_course_name);
        this.actionNumTv = (TextView) findViewById(R.id.tv_action_num);
        this.actionLayout = (LinearLayout) findViewById(R.id.layout_action);
        this.burnLayout = (LinearLayout) findViewById(R.id.burn_layout);
        this.durationTv = (TextView) findViewById(R.id.tv_duration);
        this.burnTv = (TextView) findViewById(R.id.tv_burn);
        this.shareHeader = (YMShareHeaderView) findViewById(R.id.ym_share_header);
        // The shared typeface applies only to the three numeric fields; the name and count texts
        // keep the layout's font.
        Typeface typeface = FontUtils.getTypeface(getContext());
        this.actionNumTv.setTypeface(typeface);
        this.durationTv.setTypeface(typeface);
        this.burnTv.setTypeface(typeface);
    }

    /**
     * A null record returns early and leaves the views as they were. Any other record overwrites
     * every text field.
     */
    public void setData(CourseRecordBean courseRecordBean) {
        if (courseRecordBean == null) {
            return;
        }
        this.courseNameTv.setText(courseRecordBean.getName());
        this.completeNumTv.setText(getResources().getString(R.string.course_share_complete_num, courseRecordBean.getCompleteCount() + ""));
        // A count of zero hides the action block (8 is View.GONE) and centres the burn block (17
        // is Gravity.CENTER), so the remaining stats sit in the middle of the row.
        if (courseRecordBean.getCompleteActionCount() == 0) {
            this.actionLayout.setVisibility(8);
            this.burnLayout.setGravity(17);
        }
        // The hidden action text is still set, so it holds the current count even when its block
        // is not shown.
        this.actionNumTv.setText(courseRecordBean.getCompleteActionCount() + "");
        // The duration is multiplied by 1000 in long arithmetic before formatting, so a large
        // value cannot overflow int.
        this.durationTv.setText(TimeFormatUtil.formatDuration(courseRecordBean.getDuration() * 1000L));
        this.burnTv.setText(courseRecordBean.getBurn() + "");
        // The header comes from the currently logged-in user, not from the record, so it reflects
        // whoever is signed in when the card is built.
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        String userName = userBase.getRealName();
        String avatarUrl = userBase.getAvatarUrl();
        String startDate = DateUtils2.formatDate(courseRecordBean.getStartTime());
        // A sex value of 1 selects the male background; every other value falls back to the female
        // one.
        int i = userBase.getSex() == 1 ? R.drawable.setting_male_bg : R.drawable.setting_female_bg;
        this.shareHeader.setShareInfo(i, avatarUrl, userName, startDate);
        AppImageManager.getInstance().displayImageWithOptions(courseRecordBean.getImgUrl(), this.backgroundImage, DensityUtil2.getScreenWidth(), -1, -1);
    }
}
