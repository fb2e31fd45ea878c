/*
 * Shows a membership entry row whose look depends on a Boolean carried by the item. Members see
 * the column view and a recent-plays link, and others see a cover image. Every click goes through
 * a visitor intercept listener built with the intercept type computed at the start of bind. Each
 * click opens either the member product screen or the recent plays screen. The cover image and its
 * aspect ratio follow the screen size of the current activity.
 */
package com.fenvatia.haoqing.course.home.outer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.recent.CourseRecentPlayActivity;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.member.product.VipLesmillsMemberProductActivity;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.community.publish.topic.detail.VisitorInterceptClickListener;

public class LesmillsCourseColumnHolder extends AbstCourseHolder<CourseHomeItem> {

    ImageView coverView;
    RelativeLayout columnView;

    VisitorInterceptType interceptType;

    public LesmillsCourseColumnHolder(@NonNull View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.iv_cover);
        columnView = itemView.findViewById(R.id.rl_column);
        // Setting the cover at construction gives it an image and ratio even before the first
        // non-member bind.
        updateCover();
    }

    // the visitor account has to confirm a login before going on
    private void updateInterceptType() {
        if (UserManager.getInstance().getUserId() == 199999999) {
            interceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        } else {
            interceptType = VisitorInterceptType.NOT_INTERCEPT;
        }
    }

    private void updateCover() {
        // Large screens get a wide banner with ratio 1436:368 and others get 343:184; the "h,"
        // prefix in a ConstraintLayout ratio makes the height follow the width.
        if (DeviceUtils.isLargeScreen(ActivityStack.getInstance().getCurrentActivity())) {
            ((ConstraintLayout.LayoutParams) coverView.getLayoutParams()).dimensionRatio = "h,1436:368";
            coverView.setImageResource(R.drawable.course_lesmills_join_large);
        } else {
            ((ConstraintLayout.LayoutParams) coverView.getLayoutParams()).dimensionRatio = "h,343:184";
            coverView.setImageResource(R.drawable.course_lesmills_join);
        }
    }

    @Override
    public void bind(CourseHomeItem item) {
        updateInterceptType();
        // An item whose data source is not a Boolean leaves every view and listener as an earlier
        // bind set it.
        if (item.getDataSource() instanceof Boolean) {
            Boolean isMember = (Boolean) item.getDataSource();

            if (isMember) {
                coverView.setVisibility(View.GONE);
                columnView.setVisibility(View.VISIBLE);
                columnView.setOnClickListener(new VisitorInterceptClickListener(interceptType) {
                    @Override
                    public void onValidClick(View v) {
                        VipLesmillsMemberProductActivity.start(context);
                    }
                });

                // The recent plays link is looked up and wired only in the member branch; the
                // other branch leaves its listener as it was.
                itemView.findViewById(R.id.fl_lately).setOnClickListener(new VisitorInterceptClickListener(interceptType) {
                    @Override
                    public void onValidClick(View v) {
                        float height = UserManager.getDimensions(context)[0];
                        CourseRecentPlayActivity.start(ActivityStack.getInstance().getCurrentActivity(), height);
                    }
                });
            } else {
                coverView.setVisibility(View.VISIBLE);
                // The cover is recomputed on each non-member bind, so it uses the current
                // activity's screen size.
                updateCover();
                columnView.setVisibility(View.GONE);
                coverView.setOnClickListener(new VisitorInterceptClickListener(interceptType) {
                    @Override
                    public void onValidClick(View v) {
                        VipLesmillsMemberProductActivity.start(context);
                    }
                });
            }
        }
    }

    @Override
    public void recycle() {

    }
}
