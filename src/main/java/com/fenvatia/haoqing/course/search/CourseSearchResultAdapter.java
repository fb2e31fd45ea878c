/*
 * Renders course search results as a RecyclerView list, with an optional leading no-result row
 * whose click records feedback for the current keyword. updateResults replaces or appends the
 * course list and sets the flag that inserts that row, which shifts every course row down by one,
 * so counting, view types, binding and clicks all account for that offset. Each course row binds
 * cover, name, device icon, info text and a hot or new badge, then rebuilds its action tags to fit
 * one line and re-links the info text above the tag row. Tapping a course opens its detail screen
 * and sends a search-click event.
 */
package com.fenvatia.haoqing.course.search;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import app.locator.SportTextUtils;
import app.date.DensityUtils;
import analytics2.SensorsTracker;
import app.logging.FileLogger;
import jaldelio.JaldeLio;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the leading no-result row; course rows use 0.
     */
    public static final int TYPE_NO_RESULT = 1;


    /**
     * When true, position 0 is the no-result row and course i sits at adapter position i + 1.
     */
    public boolean showNoResult = false;
    public final List<CourseBean> courseList;
    public String keyword;
    public final Context context;

    /**
     * Screen width minus 32dp, used both as the cover's resize width and as the width budget for
     * one line of action tags.
     */
    public final int layoutWidth;// 布局宽度
    public final int itemMargin;//间距
    public final int actionBottomMargin;//action 有动作标签的高度
    public final int emptyActionBottomMargin;//action 无动作标签的高度

    /**
     * All dimensions are converted from dp to pixels once for this context; at density 3 on a
     * 1080px-wide screen, layoutWidth is 1080 - 96 = 984.
     */
    public CourseSearchResultAdapter(Context context) {
        this.courseList = new ArrayList<>();
        this.context = context;

        layoutWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 32);
        itemMargin = DensityUtils.dpToPx(context, 16);
        actionBottomMargin = DensityUtils.dpToPx(context, 8);
        emptyActionBottomMargin = DensityUtils.dpToPx(context, 18);
    }

    @Override
    public int getItemCount() {
        // One extra row for the no-result header: 5 courses with showNoResult give 6 items.
        return showNoResult ? courseList.size() + 1 : courseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showNoResult && position == 0) {
            return TYPE_NO_RESULT;
        }
        return 0;
    }

    /**
     * cleanData true replaces the list, false appends the next page; showNoResult and keyword are
     * replaced on every call, dataList must not be null because it is passed to addAll, and the
     * whole list is redrawn.
     */
    public void updateResults(List<CourseBean> dataList, boolean showNoResult, boolean cleanData, String keyword) {
        this.showNoResult = showNoResult;
        this.keyword = keyword;
        if (cleanData) {
            this.courseList.clear();
        }
        this.courseList.addAll(dataList);
        FileLogger.debug("mila", " addDatas = " + courseList.toString());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The no-result row and course rows inflate different layouts and holder classes, chosen
        // by getItemViewType.
        if (viewType == TYPE_NO_RESULT) {
            view = LayoutInflater.from(context).inflate(R.layout.course_search_no_result, parent, false);
            return new NoResultViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.course_home_item, parent, false);
            return new CourseViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // Removes the header offset: with showNoResult set, adapter position 3 reads
            // courseList index 2.
            CourseBean course = courseList.get(showNoResult ? position - 1 : position);
            ((CourseViewHolder) holder).coverImage.loadImageResized(course.getImgUrl(), layoutWidth);
            ((CourseViewHolder) holder).nameText.setText(course.getName());
            ((CourseViewHolder) holder).deviceImage.setVisibility(course.getType() == 4 || course.getType() == 3 ? View.VISIBLE : View.GONE);
            ((CourseViewHolder) holder).infoText.setText(SportTextUtils.describeRun(context, course.getDuration(), course.getLevel(), course.getBurn()));

            // Hot outranks new, so a course flagged as both shows only the hot badge; with neither
            // flag the badge is hidden, so a recycled holder does not keep an earlier badge
            // visible.
            if (course.getIsHot() == 1) {
                ((CourseViewHolder) holder).tagImage.setVisibility(View.VISIBLE);
                ((CourseViewHolder) holder).tagImage.setImageResourceId(R.drawable.ic_course_tag_hot_large);
            } else if (course.getIsNew() == 1) {
                ((CourseViewHolder) holder).tagImage.setVisibility(View.VISIBLE);
                ((CourseViewHolder) holder).tagImage.setImageResourceId(R.drawable.ic_course_tag_new_large);
            } else {
                ((CourseViewHolder) holder).tagImage.setVisibility(View.GONE);
                ((CourseViewHolder) holder).tagImage.loadImage(null);
            }

            // Margins are reset on every bind because holders are recycled; adapter position 0
            // gets 16dp above and below, and every other row gets only 16dp below, so rows sit
            // 16dp apart. The check uses the adapter position, so when the no-result row holds
            // position 0 the first course takes the else branch.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((CourseViewHolder) holder).itemView.getLayoutParams();
            if (position == 0) {
                layoutParams.topMargin = itemMargin;
                layoutParams.bottomMargin = itemMargin;
            } else {
                layoutParams.bottomMargin = itemMargin;
                layoutParams.topMargin = 0;
            }
            ((CourseViewHolder) holder).itemView.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams actionLayoutParams = (ConstraintLayout.LayoutParams) ((CourseViewHolder) holder).infoText.getLayoutParams();

            if (course.getActionNameList() != null && course.getActionNameList().size() != 0) {
                // actionLayoutParams is taken from this holder's infoText on each bind. Each bind
                // resets its margins before assigning it to infoText, giving an 8dp bottom margin
                // with tags and 18dp without.
                actionLayoutParams.setMargins(itemMargin, 0, itemMargin, actionBottomMargin);
                ((CourseViewHolder) holder).actionLayout.setVisibility(View.VISIBLE);
                ((CourseViewHolder) holder).actionLayout.removeAllViews();
                // Tags are rebuilt from scratch on each bind after removeAllViews, one TextView
                // per action name.
                List<String> actions = course.getActionNameList();
                // Running width of all tags so far, including tags already skipped, each counted
                // with its 6dp right margin.
                int allmeasuredWidth = 0;
                for (int i = 0; i < actions.size(); i++) {
                    TextView textView = new TextView(context);
                    textView.setText(actions.get(i));
                    // -1 is the ARGB int for opaque white.
                    textView.setTextColor(-1);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setGravity(Gravity.CENTER);
                    textView.setSingleLine();
                    textView.setLines(1);
                    textView.setPadding(DensityUtils.dpToPx(context, 10), 0, DensityUtils.dpToPx(context, 10), 0);
                    textView.setBackgroundResource(R.drawable.course_shape_search_action_bg);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(context, 18));
                    params.rightMargin = DensityUtils.dpToPx(context, 6);

                    // Measuring with unspecified specs (0, 0) gives the tag's natural single-line
                    // width before it is attached, so it can be checked against the budget.
                    textView.measure(0, 0);

                    int measuredWidth = textView.getMeasuredWidth() + params.rightMargin;
                    allmeasuredWidth += measuredWidth;
                    FileLogger.debug("otto10", "measuredWidth:" + measuredWidth + " allmeasuredWidth:" + allmeasuredWidth);
                    // A tag is added only while the running total stays strictly below
                    // layoutWidth; the total keeps growing, so once one tag overflows every later
                    // tag is dropped too. Example: with a 984px budget and tags of 218px each
                    // including margin, the totals are 218, 436, 654, 872 and 1090, so four tags
                    // fit and the fifth and later are left out.
                    if (layoutWidth > allmeasuredWidth) {
                        FileLogger.debug("otto10", "layoutWidth:" + layoutWidth + " allmeasuredWidth:" + allmeasuredWidth);
                        ((CourseViewHolder) holder).actionLayout.addView(textView, params);
                    }
                }

            } else {
                ((CourseViewHolder) holder).actionLayout.setVisibility(View.GONE);
                actionLayoutParams.setMargins(itemMargin, 0, itemMargin, emptyActionBottomMargin);
            }

            ((CourseViewHolder) holder).infoText.setLayoutParams(actionLayoutParams);


            // Re-links infoText's bottom to actionLayout's top on every bind, in both branches;
            // when actionLayout is GONE, ConstraintLayout treats it as a zero-size point, so the
            // bottom margin set above is what spaces the info text.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(((CourseViewHolder) holder).itemLayout);
            constraintSet.connect(((CourseViewHolder) holder).infoText.getId(), ConstraintSet.BOTTOM, ((CourseViewHolder) holder).actionLayout.getId(), ConstraintSet.TOP);
            constraintSet.applyTo(((CourseViewHolder) holder).itemLayout);
        }
    }

    /**
     * Feedback row shown at position 0 when showNoResult is set.
     */
    public class NoResultViewHolder extends RecyclerView.ViewHolder {

        public final CustomBlockLayout blockLayout;


        public NoResultViewHolder(@NonNull View itemView) {
            super(itemView);
            blockLayout = itemView.findViewById(R.id.block_layout);
            // Reads the adapter's keyword field at click time, so the feedback event carries the
            // keyword from the latest updateResults call.
            blockLayout.setOnClickListener(v -> {
                // 点击提交
                SensorsTracker.getInstance().trackSearchNullFeedback(keyword, "课程");
                JaldeLio.INSTANCE.makeShortToast(com.fenvatia.haoqing.res.common.R.string.common_search_feedback_sensor);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Holds the views of one course row, looked up once per inflated layout and filled by
     * onBindViewHolder.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout itemLayout;
        public final ImageDraweeView coverImage;
        public final TextView nameText;
        public final TextView infoText;
        public final LinearLayout actionLayout;
        public final ImageView deviceImage;//支持设备图标
        public final ImageDraweeView tagImage;

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_item_layout);
            coverImage = itemView.findViewById(R.id.iv_course_cover);
            nameText = itemView.findViewById(R.id.tv_course_name);
            infoText = itemView.findViewById(R.id.tv_course_info);
            actionLayout = itemView.findViewById(R.id.ll_action);
            deviceImage = itemView.findViewById(R.id.deviceImg);
            tagImage = itemView.findViewById(R.id.iv_course_tag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder that is being removed or is not yet laid out has no position, and
                    // the click is ignored then.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int position;
                    // Same header offset as binding: adapter position 1 maps to course index 0
                    // when showNoResult is set.
                    if (showNoResult) {
                        position = getAdapterPosition() - 1;
                    } else {
                        position = getAdapterPosition();
                    }
                    // A negative index is clamped to 0 before the list is read.
                    CourseBean courseBean = courseList.get(position < 0 ? 0 : position);
                    // Opens the detail screen with the course number and the value 1002, then
                    // sends the click event using the course index, not the adapter position, as
                    // its position string.
                    CourseDetailActivity.goActivity(context, courseBean.getCourseNo(), 1002);
                    SensorsTracker.getInstance().trackSearchResultClick(new String[]{"课程", position + "", "course",
                            courseBean.getCourseNo(),
                            courseBean.getName()});
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }
    }


}
