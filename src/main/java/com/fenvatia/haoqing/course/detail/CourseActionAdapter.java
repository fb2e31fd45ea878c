/*
 * Binds CourseActionBean items into RecyclerView rows, with the row kind taken from each bean's
 * type: 1 action, 2 rest, 3 title, and anything else a blank row. getItemViewType feeds
 * onCreateViewHolder, which inflates the matching layout, and onBindViewHolder casts the holder by
 * the same type. specialMode only switches the text colours of action and title rows to white.
 * Tapping an action row opens a CourseActionPreviewDialog with that item's memo URL on the topmost
 * activity. When memoText is set, the dialog also gets a bottom button that closes it and then
 * calls memoClickListener.
 */
package com.fenvatia.haoqing.course.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.resource.skin.R;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

import app.ui.ViewClickKt;

import app.date.DensityUtils;

import app.course.CourseActionPreviewDialog;

import com.fenvatia.haoqing.ui.ActivityStack;

public class CourseActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate row layouts and to read string resources.
     */
    public final FragmentActivity activity;
    /**
     * Shared by binding and the row click handler. The two-argument constructor keeps the caller's
     * list, so that list's contents are what get rendered.
     */
    public List<CourseActionBean> courseActions;
    /**
     * Called after the preview dialog's bottom button has dismissed the dialog; null means the
     * button only dismisses.
     */
    public CourseActionPreviewDialog.ClickListener memoClickListener;
    /**
     * The bottom button is added only when this is non-null and non-empty.
     */
    public String memoText;

    public CourseActionAdapter(FragmentActivity activity) {
        this.activity = activity;
        courseActions = new ArrayList<>();
    }

    public CourseActionAdapter(FragmentActivity activity, List<CourseActionBean> courseActions) {
        this.activity = activity;
        this.courseActions = courseActions;
    }

    public enum SpecialMode{
        NORMAL, // 正常
        TYPE_COURSE_FROM_TRAIN_FASCIA_GUN // 跟练的筋膜枪
    }

    public SpecialMode specialMode = SpecialMode.NORMAL;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return courseActions == null ? 0 : courseActions.size();
    }

    // 使用的动作是1，休息是2，标题行是3
    @Override
    public int getItemViewType(int position) {
        // A null list yields type 0, which onCreateViewHolder maps to the blank row.
        return courseActions == null ? 0 : courseActions.get(position).getType();
    }

    public void setCourseActions(List<CourseActionBean> courseActions) {
        this.courseActions = courseActions;
        notifyDataSetChanged();
    }

    public void setMemoClickListener(CourseActionPreviewDialog.ClickListener memoClickListener) {
        this.memoClickListener = memoClickListener;
    }

    public void setMemoText(String memoText) {
        this.memoText = memoText;
    }

    /**
     * No notify call here, so the new mode only affects rows bound after this call.
     */
    public void setSpecialMode(SpecialMode specialMode) {
        this.specialMode = specialMode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Returns early for positions outside the current list.
        if (courseActions == null || position < 0 || position >= courseActions.size()) {
            return;
        }
        CourseActionBean bean = courseActions.get(position);
        if (bean == null) {
            // A null bean returns without setting anything, so the holder keeps whatever it showed
            // before.
            return;
        }

        if (getItemViewType(position) == 1) {
            // 使用的动作
            ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
            View view = actionViewHolder.itemView;
            // Colours are set in both branches because holders are recycled; setting them only in
            // one mode would let a white row reappear in the other mode.
            if (specialMode == SpecialMode.TYPE_COURSE_FROM_TRAIN_FASCIA_GUN){
                actionViewHolder.nameView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
                actionViewHolder.durationView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            }else{
                actionViewHolder.nameView.setTextColor(ContextCompat.getColor(view.getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                actionViewHolder.durationView.setTextColor(ContextCompat.getColor(view.getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            }

            // The target size is 136 dp converted to pixels for the row's density.
            actionViewHolder.coverImage.loadImageResized(bean.getImgUrl(), DensityUtils.dp2px(view.getContext(), 136.0F));
            actionViewHolder.nameView.setText(bean.getName());
            // Action type 1 is counted: the count plus the "num" string. Other actions show a
            // duration in whole seconds as mm:ss, e.g. 30.5 becomes 00:30.
            if (bean.getActionType() == 1) {
                // For example, an action count of 12 shows "12" followed by the num string.
                actionViewHolder.durationView.setText(bean.getActionCount() + activity.getResources().getString(com.fenvatia.maiutils.R.string.num));
            } else {
                actionViewHolder.durationView.setText(DateUtil.formatDuration((int) bean.getDuration()));
            }
        } else if (getItemViewType(position) == 3) {
            // 大标题
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            View view = titleViewHolder.itemView;
            if (specialMode == SpecialMode.TYPE_COURSE_FROM_TRAIN_FASCIA_GUN){
                titleViewHolder.titleView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            }else{
                titleViewHolder.titleView.setTextColor(ContextCompat.getColor(view.getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            }
            titleViewHolder.titleView.setText(bean.getName());
        } else if (getItemViewType(position) == 2) {
            //休息
            RestViewHolder restViewHolder = (RestViewHolder) holder;
            View restView = restViewHolder.itemView;
            // The duration is rounded to the nearest whole number before being put into the rest
            // format string, e.g. 29.6 becomes "30".
            restViewHolder.restTimeView.setText(activity.getResources().getString(com.fenvatia.haoqing.course.R.string.course_section_rest, String.valueOf(Math.round(bean.getDuration()))));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new TitleViewHolder(LayoutInflater.from(activity).inflate(com.fenvatia.haoqing.course.R.layout.course_action_title_item, parent, false));
        } else if (viewType == 2) {
            return new RestViewHolder(LayoutInflater.from(activity).inflate(com.fenvatia.haoqing.course.R.layout.course_action_rest_item, parent, false));
        } else {
            if (viewType == 1) {
                return new ActionViewHolder(LayoutInflater.from(activity).inflate(com.fenvatia.haoqing.course.R.layout.course_action_item, parent, false));
            } else {
                // Type 0 or any value other than 1, 2 or 3 inflates the empty item layout.
                return new EmptyViewHolder(LayoutInflater.from(activity).inflate(com.fenvatia.haoqing.course.R.layout.course_action_empty_item, parent, false));
            }
        }

    }

    /**
     * Non-static so the click handler reads the adapter's current list, memoText and listener at
     * tap time.
     */
    public class ActionViewHolder extends RecyclerView.ViewHolder {

        public final ImageDraweeView coverImage;
        public final TextView nameView;
        public final TextView durationView;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = (ImageDraweeView) itemView.findViewById(com.fenvatia.haoqing.course.R.id.iv_cover);
            nameView = (TextView) itemView.findViewById(com.fenvatia.haoqing.course.R.id.tv_action_name);
            durationView = (TextView) itemView.findViewById(com.fenvatia.haoqing.course.R.id.tv_action_duration);

            // Clicks are throttled to one per 1000 ms.
            ViewClickKt.setThrottledClickListener(itemView, 1000L, view -> {
                // getAdapterPosition returns -1 when the holder is not bound to a position, so
                // both bounds are checked before indexing.
                if (courseActions == null || getAdapterPosition() < 0 || getAdapterPosition() >= courseActions.size()) {
                    return null;
                }

                // The dialog attaches to whichever activity ActivityStack reports on top, not to
                // the adapter's activity; a top that is not a FragmentActivity does nothing.
                Activity top = ActivityStack.getInstance().getTopActivity();
                if (top instanceof FragmentActivity){
                    String fragmentTag = CourseActionPreviewDialog.class.getSimpleName();
                    FragmentTransaction ft = ((FragmentActivity)top).getSupportFragmentManager().beginTransaction();
                    //先移除指定的Fragment,避免出现两个相同的Fragment
                    Fragment prev = ((FragmentActivity)top).getSupportFragmentManager().findFragmentByTag(fragmentTag);
                    if (prev != null) {
                        ft.remove(prev);
                        ft.commit();
                    }
                    // Uses the memo URL of the tapped item.
                    CourseActionPreviewDialog courseActionPreviewDialog = CourseActionPreviewDialog.newInstance5(courseActions.get(getAdapterPosition()).getMemoUrl());
                    // The dialog is not shown on a top activity that is finishing.
                    if (!courseActionPreviewDialog.isShowing() && !top.isFinishing()) {
                        courseActionPreviewDialog.show(((FragmentActivity) top).getSupportFragmentManager(), fragmentTag);

                        if (memoText != null && memoText.length() > 0) {
                            // The bottom button is attached 100 ms after show instead of in the
                            // same step; its handler dismisses the dialog before calling the
                            // listener.
                            ActivityStack.getInstance().postDelayed(() -> {
                                courseActionPreviewDialog.setBottomButton(memoText, () -> {
                                    courseActionPreviewDialog.dismiss();
                                    if (memoClickListener != null) {
                                        memoClickListener.onClick();
                                    }
                                });
                            }, 100L);
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            });

        }
    }

    public static class RestViewHolder extends RecyclerView.ViewHolder {
        public final TextView restTimeView;

        public RestViewHolder(@NonNull View itemView) {
            super(itemView);
            restTimeView = (TextView) itemView.findViewById(com.fenvatia.haoqing.course.R.id.tv_rest_time);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        /**
         * Looked up but never changed during binding.
         */
        public final View titleLine;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.fenvatia.haoqing.course.R.id.tv_title);
            titleLine = itemView.findViewById(com.fenvatia.haoqing.course.R.id.title_line);
        }
    }

    /**
     * Bare holder for the blank row used for unknown item types.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
